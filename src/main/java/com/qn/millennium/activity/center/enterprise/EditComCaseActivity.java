/*
 * Edits or deletes one company case whose id, date, name, description and file path arrive in the
 * launching Intent's extras. initValues relabels the layout's rows for case fields and reads the
 * token and user id, and initData fills the fields and loads the stored image from Api.URL_BASE
 * plus the file path. The image flow is a chain of activity results: a permission screen, then the
 * camera or gallery, then a system crop whose output path is kept in imgPath. Saving validates the
 * fields and issues request 117 (modify), and deleting issues request 118. When the server message
 * equals the expected success text, the activity sets that code as its result and finishes.
 */
package com.qn.millennium.activity.center.enterprise;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 企业案例的删除和修改
 */


public class EditComCaseActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;

    @BindView(R.id.tvDeleteIndividual)
    TextView tvDeleteIndividual;
    @BindView(R.id.imgOriginalUploadWorks)
    ImageView imgOriginalUploadWorks;
    @BindView(R.id.rlOriginalUploadWorks)
    RelativeLayout rlOriginalUploadWorks;
    @BindView(R.id.tvCaseUpload)
    TextView tvCaseUpload;
    @BindView(R.id.imgUploadWorks)
    ImageView imgUploadWorks;

    @BindView(R.id.tvT5)
    TextView tvT5;
    @BindView(R.id.tvWorksTime)
    TextView tvWorksTime;
    @BindView(R.id.llWorksTime)
    LinearLayout llWorksTime;
    /**
     * initValues hides this row and shows llCaseName, so etCaseName, not etWorksName, is the field
     * read when saving.
     */
    @BindView(R.id.llWorksName)
    LinearLayout llWorksName;
    @BindView(R.id.etWorksName)
    EditText etWorksName;
    @BindView(R.id.etCaseName)
    EditText etCaseName;
    @BindView(R.id.llCaseName)
    LinearLayout llCaseName;
    @BindView(R.id.tvCaseDescription)
    TextView tvCaseDescription;
    @BindView(R.id.etWorksDescri)
    EditText etWorksDescri;

    private Dialog dialog;
    //使用相机拍照(激活相机)
    private static final int PHOTO_PICKED_FROM_CAMERA = 1;
    //从文件中选择图片
    private static final int PHOTO_PICKED_FROM_FILE = 2;
    //使用系统裁剪拍照
    private static final int CROP_FROM_CAMERA = 3;
    //上传到我们自己服务器的图片文件
    private File mCropImageFile;
    /**
     * imageCapture writes the camera shot to this name under PictureUtil's root directory, and
     * startSystemCamera reads the same file back for cropping, so both depend on this one value.
     */
    private String imageFileName = "individual.jpg";
    /**
     * Stays empty until a crop succeeds; empty means the modify request carries no new picture,
     * and validation then requires caseFile from the extras.
     */
    private String imgPath = "";
    /**
     * 拍照与读写权限
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;//照相机权限
    /**
     * Requested through PermissionsActivity before the camera opens; its answer comes back under
     * REQUEST_CODE_CAMERA_PERMISSION.
     */
    static final String[] PERMISSIONS_CAMERA = new String[]{
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * 读写权限
     */
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 102;
    static final String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Rebuilt on each staTime call and kept as a field so the custom layout's buttons can reach
     * the current picker.
     */
    private TimePickerView pvDate;
    private Bundle mBundle;
    private String caseDate;//案例时间
    private String caseName;//案例名称
    private String caseDescription;//案例描述
    private String caseFile;//案例文件
    private String token;
    /**
     * Read from the extras (0 if the key is absent) and sent with both the modify and the delete
     * request.
     */
    private long caseId;//案例ID
    private long personalUserId;
    private String tag = "IndividualWorks";
    /**
     * Serialising a null response body gives the text "null", so it is compared here to skip
     * parsing an empty reply.
     */
    private String nullValue = "null";
    /**
     * The server message must equal this text exactly for the edit to count as done; any other
     * message is only toasted.
     */
    private String modifySuccess = "修改成功";
    private String delSuccess = "删除成功";

    private String huaWei = "HUAWEI";
    /**
     * The same numbers are passed to getRequest by onClick and used as the activity result on
     * success.
     */
    private int judge117 = 117;
    private int judge118 = 118;

    @Override
    protected int getLayoutId() {
        // Besides naming the layout, this sets a white status bar, and on API 23+ it uses dark
        // status icons drawn over the layout.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_edit_individual_works;
    }

    @Override
    protected void initValues() {

        llWorksName.setVisibility(View.GONE);
        llCaseName.setVisibility(View.VISIBLE);
        tvDeleteIndividual.setBackground(ContextCompat.getDrawable(this, R.drawable.company_case_selector));
        tvCaseUpload.setText("案例上传");
        tvT5.setText("案例时间");
        tvWorksTime.setHint("选择时间");
        tvCaseDescription.setText("案例描述");
        etWorksDescri.setHint("输入1000字以内案例描述");
        tvTitle.setText(getResources().getString(R.string.edit_company_case));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        // Read once here and sent with every request; a missing user id defaults to 0.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
    }

    @Override
    protected void initData() {
        // Without extras the case fields stay null or 0 and the views keep the hints set in
        // initValues.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            caseId = mBundle.getLong("caseId");
            caseDate = mBundle.getString("caseDate");
            caseName = mBundle.getString("caseName");
            caseFile = mBundle.getString("caseFile");
            caseDescription = mBundle.getString("caseDescription");

            tvWorksTime.setText(caseDate);//案例时间
            etCaseName.setText(caseName);//案例名称
            etWorksDescri.setText(caseDescription);//案例描述
            String userFileUrls = Api.URL_BASE + caseFile;
            String userFileUrl = Api.URL_BASE + caseFile;
            Glide.with(this).load(userFileUrls).load(userFileUrl).dontAnimate().into(imgOriginalUploadWorks);
        }
    }

    /**
     * Back button and back row both close the keyboard and finish without setting a result.
     */
    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlAddRight, R.id.tvAdd, R.id.llWorksTime, R.id.tvDeleteIndividual
            , R.id.imgUploadWorks, R.id.rlOriginalUploadWorks})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                closeKeyBoard();
                EditComCaseActivity.this.finish();
                break;
            case R.id.rlOriginalUploadWorks:
            case R.id.imgUploadWorks:
                // The photo dialog opens only from the success callback once camera and storage
                // permissions are granted.
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog();
                    }
                });
                break;
            case R.id.llWorksTime:
                staTime();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Nothing is sent unless validation passes; 117 matches judge117, which the
                // request and response methods test.
                if (addIndiviWorks()) {
                    getRequest(117, Api.URL_BASE);
                }
                break;
            case R.id.tvDeleteIndividual:
                // Sends the delete right away using caseId from the extras.
                getRequest(118, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 时间选择器(不显示未来时间)
     */
    private void staTime() {
        // Today's date becomes the upper bound of the picker range, so no future date can be
        // chosen.
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted date goes into tvWorksTime, which addIndiviWorks later reads as
                // caseDate.
                tvWorksTime.setText("" + getTime(date, 1));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTimeCancel = v.findViewById(R.id.tvTimeCancel);
                TextView tvTimeSure = v.findViewById(R.id.tvTimeSure);
                tvTimeSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheels' current date to onTimeSelect before the
                        // picker closes; cancel only dismisses.
                        pvDate.returnData();
                        pvDate.dismiss();
                    }
                });
                tvTimeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)                        //设置间距的倍数
                .setTextXOffset(40, 0, -10, 0, 0, 0)        //设置x轴上各个标签的偏移位置
                .isCenterLabel(false)                        //是否只显示中间的标签,true则在文字的后边显示单位
                .setRangDate(null, calendar)//可选范围截止到当前时间
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))                        //分割线颜色
                .build();
        pvDate.show();
    }

    /**
     * Copies the three inputs into the case fields that the modify request sends, then stops at
     * the first empty one with a toast. The image check passes if either a new crop exists or the
     * case already had a file, e.g. imgPath "" with caseFile set still passes.
     */
    private boolean addIndiviWorks() {
        caseDate = tvWorksTime.getText().toString();
        caseName = etCaseName.getText().toString();
        caseDescription = etWorksDescri.getText().toString();
        if (StringUtils.isEmpty(caseDate)) {
            showToast("请选择时间");
            return false;
        }
        if (StringUtils.isEmpty(caseName)) {
            showToast("请输入50字以内案例名称");
            return false;
        }
        if (StringUtils.isEmpty(caseDescription)) {
            showToast("请输入1000字以内案例描述");
            return false;
        }
        if (StringUtils.isEmpty(imgPath) && StringUtils.isEmpty(caseFile)) {
            showToast("请上传案例文件");
            return false;
        }
        return true;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int what) {
        if (what == judge117) {
            // When imgPath is empty the part built here is not used, because the overload without
            // a picture is chosen below.
            File file = new File(imgPath);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), body);

            if (StringUtils.isEmpty(imgPath)) {
                return service.companyCaseModify(token, caseId, caseDate, caseName, caseDescription, personalUserId);
            } else {
                return service.companyCaseModify(token, caseId, caseDate, caseName, part, caseDescription, personalUserId);
            }
        } else if (what == judge118) {
            return service.companyCaseDelete(token, caseId);
        }
        // Any other request code is left to the base class.
        return super.getApiServiceMethod(service, what);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int what) {
        super.putNetSuccessMethod(call, response, what);
        if (what == judge117) {
            // The body is serialised back to JSON and parsed into ModifyNickBean to read its msg.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json117==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean bean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = bean.getMsg();
                // Success is decided by the message text, not by an HTTP status.
                if (msg.equals(modifySuccess)) {
                    showToast(msg);
                    // Result 117 tells the caller the case was changed; 118 below tells it the
                    // case was removed.
                    setResult(117);
                    closeKeyBoard();
                    EditComCaseActivity.this.finish();
                } else {
                    showToast(msg);
                }
            }
        }
        if (what == judge118) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json118==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean bean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = bean.getMsg();
                if (msg.equals(delSuccess)) {
                    showToast(msg);
                    setResult(118);
                    closeKeyBoard();
                    EditComCaseActivity.this.finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int what) {
        // After the base class handles the failure, this screen only logs the error, with no
        // toast.
        super.putNetFailureMethod(call, t, what);
        if (what == judge117) {
            String error = t + "";
            Logger.i(tag + "117" + error);
        }
        if (what == judge118) {
            String error = t + "";
            Logger.i(tag + "118" + error);
        }
    }

    // 选择照片的对话框
    private void showBottomDialog() {
        // A new dialog is created on each call; every option dismisses it.
        dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.photo_album_each, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //宽度充满全屏,高度自适应
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //显示对话框
        dialog.show();
        TextView tvTake = (TextView) inflate.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = (TextView) inflate.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = (TextView) inflate.findViewById(R.id.tvSecCancel);
        //相机拍照
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission result 101 is handled in onActivityResult, which then starts
                // imageCapture.
                PermissionsActivity.startActivityForResult(EditComCaseActivity.this,
                        REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });
        //相册选择
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(EditComCaseActivity.this,
                        REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two chains meet at the crop: 101 leads to imageCapture, then 1 leads to
        // startSystemCamera, and 102 leads to chooseImageSys, then 2 leads to startPhotoZoom. Both
        // then reach CROP_FROM_CAMERA (3), where the cropped file is recorded.
        super.onActivityResult(requestCode, resultCode, data);
        //从相机选择
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Any result except RESULT_FIRST_USER continues, RESULT_CANCELED included.
            if (resultCode != RESULT_FIRST_USER) {
                imageCapture();
            }
        }
        //拍完照片开始裁剪
        if (requestCode == PHOTO_PICKED_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                startSystemCamera();
            }
        }
        //裁剪结束之后显示到页面并记录路径
        if (requestCode == CROP_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                // mCropImageFile was created in startPhotoZoom just before the crop started; the
                // path is kept only when the crop returns RESULT_OK.
                imgPath = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath-->" + imgPath);
                Glide.with(this).load(imgPath).dontAnimate().into(imgOriginalUploadWorks);
            }
        }
        //从相册选择
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION) {
            if (resultCode != RESULT_FIRST_USER) {
                chooseImageSys();
            }
        }
        //拿到照片开始裁剪
        if (requestCode == PHOTO_PICKED_FROM_FILE) {
            if (resultCode == RESULT_OK) {
                // With no returned data the gallery pick is dropped and no crop starts.
                if (data != null) {
                    Uri uri = PictureUtil.getImageUri(this, data);
                    startPhotoZoom(uri);
                }
            }
        }
    }

    /**
     * 从相册选择
     */
    private void chooseImageSys() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_PICKED_FROM_FILE);
    }


    /**
     * 相机拍摄
     */

    private void imageCapture() {
        File file = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);
    }

    /**
     * 开始系统裁剪拍照
     */
    public void startSystemCamera() {
        // Same file that imageCapture told the camera to write.
        File file = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EditComCaseActivity.this, "com.qn.millennium.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        //拿到照片之后进行裁剪
        startPhotoZoom(uri);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri 要裁剪的图片抽象成的Uri，uri内部组成了图片的路径信息
     */
    public void startPhotoZoom(Uri uri) {
        try {
            // Without external storage nothing happens: no crop starts and imgPath stays
            // unchanged.
            if (AppUtils.existSdCard()) {
                // A fresh temporary file is made for every crop, and its path becomes imgPath on
                // success.
                mCropImageFile = FileUtils.createTmpFile(EditComCaseActivity.this);

                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");    // 是否可裁剪
                // 宽高比
                if (Build.MANUFACTURER.equals(huaWei)) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                }
                // 长宽尺寸大小
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", false);
                intent.putExtra("circleCrop", false);// 是否是圆形裁剪区域
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImageFile));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                startActivityForResult(intent, CROP_FROM_CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
