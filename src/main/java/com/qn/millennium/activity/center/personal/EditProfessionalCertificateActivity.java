/*
 * Lets the user edit or delete one professional certificate record whose values arrive as Intent
 * extras. initValues fills the form and loads the stored image, then two date pickers, a title
 * dropdown and a photo dialog change the form. Saving runs addProCerti, which copies the form into
 * fields, before getRequest with flag judge80; deleting sends judge81 directly. The same flag
 * picks the branch in getApiServiceMethod and in the success and failure callbacks. Photos go
 * through a chain of onActivityResult steps: permission screen, camera or gallery, crop. The crop
 * sets imgPath, which switches the save request to one that carries a picture part.
 */
package com.qn.millennium.activity.center.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.AppUtils;
import com.qn.millennium.activity.center.personal.perutil.FileUtils;
import com.qn.millennium.activity.center.personal.perutil.PermissionsActivity;
import com.qn.millennium.activity.center.personal.perutil.PictureUtil;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.SpinerProfePopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfessionalCertificateActivity extends BaseActivity {

    /**
     * Anchor for the title dropdown; its current width also sets the dropdown's width.
     */
    @BindView(R.id.rlAddPro)
    RelativeLayout rlAddPro;

    //上传原始证件复印件
    @BindView(R.id.rlOriginalCertificates)
    RelativeLayout rlOriginalCertificates;

    /**
     * Shows the stored certificate image on open, and is reloaded with the cropped file after a
     * crop.
     */
    @BindView(R.id.imgOriginalCertificates)
    ImageView imgOriginalCertificates;

    /**
     * Its trimmed text must be non-empty and at most judge50 characters for a save to go ahead.
     */
    @BindView(R.id.etCertificatesName)
    EditText etCertificatesName;

    //职业证书开始时间
    @BindView(R.id.rlDateIssue)
    RelativeLayout rlDateIssue;

    @BindView(R.id.tvSelectDateIssue)
    TextView tvSelectDateIssue;

    @BindView(R.id.rlback)
    RelativeLayout rlback;

    /**
     * Tapping it sends the delete request with flag judge81.
     */
    @BindView(R.id.tvDeleteCert)
    TextView tvDeleteCert;
    //职业证书结束时间
    @BindView(R.id.rlEffectiveTime)
    RelativeLayout rlEffectiveTime;

    /**
     * May hold the longTerm label; addProCerti sends 2100-12-31 in its place while the label stays
     * on screen.
     */
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;

    /**
     * Filled only from professList through itemClickListener.
     */
    @BindView(R.id.tvSelectProfe)
    TextView tvSelectProfe;

    @BindView(R.id.imgCertificates)
    ImageView imgCertificates;

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * Bottom sheet for choosing camera or album; showBottomDialog builds a new one on each call.
     */
    private Dialog dialog;

    /**
     * Empty until a crop finishes. While empty, saving sends no picture part, and addProCerti then
     * requires originalCertificatel instead.
     */
    private String imgPath = "";

    /**
     * Read once in initValues and sent with both the modify and the delete request.
     */
    private String token;

    /**
     * Request codes for the camera, album and crop steps; onActivityResult tells the steps apart
     * only by these values, so they must stay distinct.
     */
    private static final int PHOTO_PICKED_FROM_CAMERA = 1;

    private static final int PHOTO_PICKED_FROM_FILE = 2;

    private static final int CROP_FROM_CAMERA = 3;

    /**
     * Passed to PermissionsActivity; when it returns, onActivityResult goes on to the camera or
     * the album.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;

    public static final int REQUEST_CODE_PHOTO_PERMISSION = 102;

    private String tag = "AddProCertificate";

    /**
     * Temporary crop output created in startPhotoZoom; its path becomes imgPath when the crop
     * returns RESULT_OK.
     */
    private File mCropImageFile;

    /**
     * imageCapture and startSystemCamera both build their file from this name, so the photo the
     * camera writes is the one sent to crop. Each new capture overwrites it.
     */
    private String imageFilName = "zhengshu.jpg";

    private Bundle mBundle;

    //证书开始时间
    private String cerStartDates;
    //证书结束时间
    private String cerEndDates;
    //证书名称
    private String certificatelName;
    //职称
    private String professionalQualifications;
    //原始证书图片路径
    private String originalCertificatel;

    /**
     * Identifies the record for both modify and delete; it stays 0 when the extras lack it.
     */
    private long certificationId;

    //长期
    private String longTerm = "长期";

    /**
     * fastjson serialises a null body to this text, so a response equal to it is treated as having
     * no content.
     */
    private String nullValue = "null";

    /**
     * The server's msg must equal this text exactly for a modify to count as successful;
     * delSuccess plays the same role for delete.
     */
    private String modifySuccess = "修改成功";

    private String delSuccess = "删除成功";

    /**
     * Kept in fields so the custom layout's buttons can call returnData and dismiss on the picker
     * that contains them.
     */
    private TimePickerView pvDate;

    private TimePickerView endDate;

    //定义接收本地时间计算的时间
    private long startTime;

    private long endTime;

    /**
     * Read with a default of 0 and sent with the modify request.
     */
    private long personalUserId;

    /**
     * Upper limit on the certificate name's length.
     */
    private int judge50 = 50;

    private String huaWei = "HUAWEI";

    private SpinerProfePopWindow<String> mSpinerProfePopWindow;

    private List<String> professList;

    /**
     * Flag that selects the modify branch; judge81 selects delete.
     */
    private int judge80 = 80;

    private int judge81 = 81;


    //定义两个相机权限
    static final String[] PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The album path asks only for storage permission; the camera path also asks for CAMERA.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Besides returning the layout, sets a white status bar. On M and later the light-status-bar
     * flag draws dark icons so they stay visible on the white background.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // 设置状态栏黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_edit_professional_certificate;
    }

    /**
     * Reads the token and user id, then fills every field and view from the extras.
     */
    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.eidt_certificates));
        //显示确定
        rlAddRight.setVisibility(View.VISIBLE);

        tvAdd.setText(getResources().getString(R.string.preserve));

        token = preferencesUtils.getStringValue(Api.TOKEN);

        //获取appuser下的userId
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0L);

        //定义bundle（跳转至当前界面）
        mBundle = getIntent().getExtras();
        // With no extras, the form stays empty and certificationId stays 0.
        if (mBundle != null) {
            certificationId = mBundle.getLong("certificationId");
            cerStartDates = mBundle.getString("certificateStartDate");
            cerEndDates = mBundle.getString("certificateEndDate");
            certificatelName = mBundle.getString("certificatelName");
            professionalQualifications = mBundle.getString("professionalQualifications");
            originalCertificatel = mBundle.getString("originalCertificatel");

            //填充数据
            tvSelectDateIssue.setText(cerStartDates);
            tvEffectiveTime.setText(cerEndDates);
            etCertificatesName.setText(certificatelName);
            tvSelectProfe.setText(professionalQualifications);

            // The stored value is a path relative to Api.URL_BASE, so it is prefixed to form the
            // image URL.
            String cir = Api.URL_BASE + originalCertificatel;
            String picture2 = Api.URL_BASE + originalCertificatel;
            Glide.with(this)
                    .load(cir)
                    .load(picture2)
                    .dontAnimate()
                    .into(imgOriginalCertificates);
        }
    }

    /**
     * The five title options in dropdown order; itemClickListener indexes this list by position.
     */
    @Override
    protected void initData() {
        professList = new ArrayList<>();
        professList.add("正高");
        professList.add("高级");
        professList.add("中级");
        professList.add("初级");
        professList.add("无");
    }

    /**
     * Two controls save and two close, so each pair shares a case body.
     */
    @OnClick({R.id.rlDateIssue,R.id.rlEffectiveTime
            ,R.id.rlOriginalCertificates,R.id.imgBtnBack,R.id.tvDeleteCert,R.id.rlAddPro
            ,R.id.imgCertificates,R.id.rlback,R.id.tvAdd,R.id.rlAddRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlEffectiveTime:
                //结束时间
                enTime();
                break;

            case R.id.rlDateIssue:
                //时间选择器
                staTime();
                break;

            //拍摄上次复印件
            case  R.id.rlOriginalCertificates:

                //弹出拍照对话框
                showBottomDialog();

                break;

            case R.id.rlAddPro:

                //显示窗口
                mSpinerProfePopWindow = new SpinerProfePopWindow<>(this, professList, itemClickListener);

                //监听
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);

                mSpinerProfePopWindow.setWidth(rlAddPro.getWidth());

                mSpinerProfePopWindow.showAsDropDown(rlAddPro);

                break;

            case R.id.tvAdd:
                //校验
                if (addProCerti()){

                    //进行网络请求
                    getRequest(judge80, Api.URL_BASE);

                }

                break;

            case R.id.rlAddRight:
                //校验
                if (addProCerti()){

                    //进行网络请求
                    getRequest(judge80, Api.URL_BASE);

                }

                break;

            case R.id.tvDeleteCert:
                //删除职业证书
                getRequest(judge81,Api.URL_BASE);

                break;

            case R.id.imgCertificates:

                //显示拍照
                showBottomDialog();

                break;

            case R.id.rlback:

                // Hides the soft keyboard before the activity finishes.
                closeKeyBoard();

                finish();

                break;

            case R.id.imgBtnBack:

                closeKeyBoard();

                finish();

                break;

            default:
                break;
        }
    }

    /**
     * Builds a new start-date picker on each call. Its upper limit is today, so a future start
     * date cannot be chosen.
     */
    private void staTime() {
        //系统当前时间
        final Date data = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.setTime(data);
        //时间选择器
        pvDate = new TimePickerBuilder(EditProfessionalCertificateActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = date.getTime();
                tvSelectDateIssue.setText("" + getTime(date, 1));
                // With no end date picked yet (endTime 0), any start date is accepted.
                if (endTime != 0L) {
                    long time = endTime - startTime;
                    // Whole days from start to end; the division truncates toward zero. Example:
                    // end two days before start gives -172,800,000 / 86,400,000 = -2, so the date
                    // is rejected. End 12 hours before start gives 0, so it is accepted.
                    long land = time / (60 * 60 * 24 * 1000);
                    Logger.e("TAGtet-->" + land);
                    //如果开始-结束时间小于0则弹出提示信息
                    if (land < 0) {
                        // Only the text is cleared; startTime keeps the rejected value for later
                        // comparisons.
                        tvSelectDateIssue.setText("");
                        tvSelectDateIssue.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeSure);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current date to onTimeSelect above, and
                        // dismiss then closes the picker.
                        pvDate.returnData();
                        pvDate.dismiss();
                    }
                });


                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pvDate.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setRangDate(null, selectedDate)
                .setDividerColor(ContextCompat.getColor(EditProfessionalCertificateActivity.this, R.color.divider))
                .build();

        pvDate.show();
    }

    /**
     * Builds a new end-date picker on each call, ranging from 1900-01-01 to 2100-01-01 and opening
     * on today.
     */
    private void enTime() {
        //系统当前时间
        final Date data = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.setTime(data);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDateTime = Calendar.getInstance();
        endDateTime.set(2100, 0, 1);

        endDate = new TimePickerBuilder(EditProfessionalCertificateActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = date.getTime();
                // If no start date has been picked, startTime is 0, so any end date after the
                // epoch gives a positive difference and is accepted.
                long time = endTime - startTime;
                long land = time / (60 * 60 * 24 * 1000);
                //如果开始-结束时间小于0则弹出提示信息
                if (land < 0) {
                    tvEffectiveTime.setText("");
                    tvEffectiveTime.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                } else {
                    // The end date is displayed only when it passes the check; endTime is set
                    // either way.
                    tvEffectiveTime.setText("" + getTime(date, 1, true));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeSure);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDate.returnData();
                        endDate.dismiss();
                    }
                });


                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        endDate.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDateTime)
                .setDividerColor(ContextCompat.getColor(EditProfessionalCertificateActivity.this, R.color.divider))
                .build();

        endDate.show();
    }

    //显示底部拍照
    private void showBottomDialog() {
        //1、使用Dialog、设置style
        dialog = new Dialog(this, R.style.DialogTheme);

        View view = View.inflate(this, R.layout.photo_album_each, null);
        //设置弹出的视图
        dialog.setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗体动画和尺寸
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框

        //初始化
        TextView tvTake = (TextView) view.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = (TextView) view.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = (TextView) view.findViewById(R.id.tvSecCancel);

        //拍摄
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does not open the camera directly. The permission screen's result arrives in
                // onActivityResult as REQUEST_CODE_CAMERA_PERMISSION, which then calls
                // imageCapture.
                PermissionsActivity.startActivityForResult(EditProfessionalCertificateActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });

        //从相册选取
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise, the REQUEST_CODE_PHOTO_PERMISSION result leads to chooseImageSys.
                PermissionsActivity.startActivityForResult(EditProfessionalCertificateActivity.this, REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
                dialog.dismiss();
            }
        });

        //取消
        tvSecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //校验职业证书
    private boolean addProCerti() {

        //证书开始时间
        cerStartDates = tvSelectDateIssue.getText().toString();

        //证书结束时间
        cerEndDates = tvEffectiveTime.getText().toString();

        //获取证书名称
        certificatelName = etCertificatesName.getText().toString().trim();

        //获取职称
        professionalQualifications = tvSelectProfe.getText().toString();

        if (StringUtils.isEmpty(cerStartDates)) {
            showToast("请选择起始时间");
            return false;
        }

        if (StringUtils.isEmpty(cerEndDates)) {
            showToast("请选择结束时间");
            return false;
        }

        //当等于长期的时候，转换为2100-12-31
        if (cerEndDates.equals(longTerm)) {
            cerEndDates = "2100-12-31";
        }

        // Length counts Java chars, so a 51-character name is rejected and a 50-character name
        // passes.
        if (StringUtils.isEmpty(certificatelName) || certificatelName.length() > judge50) {
            showToast("请输入50字以内证书名称");
            return false;
        }

        if (StringUtils.isEmpty(professionalQualifications)) {
            showToast("请选择职称");
            return false;
        }

        // An image already stored on the server is enough, so other fields can be edited without
        // taking a new photo.
        if (StringUtils.isEmpty(imgPath) && StringUtils.isEmpty(originalCertificatel)) {
            showToast("请上传证书文件");
            return false;
        }

        return true;
    }

    /**
     * Maps a flag to the Retrofit call; any other flag is handed to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        if (flag == judge80) {
            // The file part is built on every save, but it is sent only when imgPath is non-empty.
            File file1 = new File(imgPath);
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part part1 = MultipartBody.Part.createFormData("picture", file1.getName(), requestBody1);
            //当路径为空时
            if (StringUtils.isEmpty(imgPath)) {
                return myService.vocCerModify(token, certificationId, cerStartDates, cerEndDates, certificatelName
                        , professionalQualifications, personalUserId);
            } else {
                //修改职业证书
                return myService.vocCerModify(token, certificationId, cerStartDates, cerEndDates, certificatelName
                        , professionalQualifications, part1, personalUserId);
            }
        }

        //删除职业证书
        if (flag == judge81) {
            return myService.vocCerDelete(token, certificationId);
        }

        return super.getApiServiceMethod(myService, flag);
    }

    /**
     * Turns the body back into JSON text and parses it as ModifyNickBean; the msg text alone
     * decides success.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);

        //修改职业证书
        if (flag == judge80) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json80==>" + json);

            // An empty or null body is ignored: no toast and the activity stays open.
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean resultBean = JSON.parseObject(json, ModifyNickBean.class);
                String codeRs = resultBean.getMsg();

                if (codeRs.equals(modifySuccess)) {

                    // On success the message is shown and result code 19 is set for both modify
                    // and delete before the activity closes.
                    showToast(codeRs);

                    //结果回调至上个页面
                    setResult(19);

                    closeKeyBoard();

                    finish();

                } else {
                    // Any other message is shown as-is and the form stays open for another try.
                    showToast(codeRs);
                }

            }
        }

        //删除职业证书
        if (flag == judge81) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json81==>" + json);

            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean resultBean = JSON.parseObject(json, ModifyNickBean.class);
                String codeRs = resultBean.getMsg();

                if (codeRs.equals(delSuccess)) {

                    showToast(codeRs);

                    //结果回调至上个页面
                    setResult(19);

                    closeKeyBoard();

                    finish();

                } else {
                    showToast(codeRs);
                }

            }
        }

    }

    /**
     * For both flags this override only logs the throwable's string form.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        super.putNetFailureMethod(call, t, flag);

        //修改职业证书
        if (flag == judge80) {

            String info = t + "";
            Logger.i(tag + info);

        }

        //删除职业证书
        if (flag == judge81) {

            String info = t + "";
            Logger.i(tag + info);

        }

    }

    /**
     * Drives the photo chain. Camera: permission, then imageCapture, then
     * PHOTO_PICKED_FROM_CAMERA, then startSystemCamera, then crop. Album: permission, then
     * chooseImageSys, then PHOTO_PICKED_FROM_FILE, then crop. The crop result sets imgPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Any result code other than 1 continues to the camera; a result of 1 stops here.
            if(resultCode != 1){
                imageCapture();
            }
        }

        if (requestCode == PHOTO_PICKED_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                //回调到界面
                startSystemCamera();
            }
        }

        if (requestCode == CROP_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri uri = Uri.fromFile(mCropImageFile);
                // The only place imgPath is set; after it, saving sends the new image as a
                // multipart picture.
                imgPath = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath-->" + imgPath);
                Glide.with(this)
                        .load(imgPath)
                        .dontAnimate()
                        .into(imgOriginalCertificates);

            }

        }

        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION) {
            if(resultCode != 1){
                chooseImageSys();
            }
        }

        if (requestCode == PHOTO_PICKED_FROM_FILE) {
            if (resultCode == RESULT_OK) {
                // With no result Intent there is no image URI, so the crop step is skipped.
                if (data != null) {
                    startPhotoZoom(PictureUtil.getImageUri(this, data));
                }
            }

        }
    }

    //从相册选取
    private void chooseImageSys() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_PICKED_FROM_FILE);
    }

    //拍摄照片（放在拍摄页面完成）
    private void imageCapture() {
        //1、创建指定路径
        File file = new File(PictureUtil.getMyPetRootDirectory(), imageFilName);
        //启动系统相机
        Intent intent;
        Uri uri;
        //判断Android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android 7.0以上
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
        } else {
            //android 7.0以下
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);
    }

    /*回调到页面*/
    public void startSystemCamera() {
        File file = new File(PictureUtil.getMyPetRootDirectory(), imageFilName);
        Uri uri;
        //判断Android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android 7.0以上
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
        } else {
            //android 7.0以下
            uri = Uri.fromFile(file);
        }
        // 照相之后的裁剪
        startPhotoZoom(uri);
    }

    // 裁剪裁剪图片
    public void startPhotoZoom(Uri uri) {
        try {
            if (AppUtils.existSdCard()) {
                mCropImageFile = FileUtils.createTmpFile(this);
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                // aspectX aspectY 是宽高的比例，判断是否是华为手机
                if (Build.MANUFACTURER.equals(huaWei)) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                }
                // outputX outputY 是裁剪图片宽高
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", false);
                intent.putExtra("circleCrop", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImageFile));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true); // no face detection
                startActivityForResult(intent, CROP_FROM_CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *弹窗OnDismissListener
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    /**
     * Closes the dropdown and shows the chosen title; the position indexes professList, the same
     * list the popup was built from.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerProfePopWindow.dismiss();
            tvSelectProfe.setText(professList.get(position));
        }
    };
}
