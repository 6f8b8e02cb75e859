/*
 * Collects a trade certificate's name, issue date, expiry date and a cropped photo, then uploads
 * them as one multipart request. Tapping the image area checks camera permission and opens a
 * bottom sheet; the camera or album choice goes through PermissionsActivity, and onActivityResult
 * routes each returned request code to the next step until the crop result sets imgPath and shows
 * a preview. The two date pickers share startTime and endTime so that each can reject an end date
 * before the start date. Saving runs addTradeCer, which validates the inputs and stores the form
 * values in fields; getApiServiceMethod then reads those fields for request code 83, and
 * putNetSuccessMethod closes the screen on success.
 */
package com.qn.millennium.activity.center.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
 * Overrides BaseActivity hooks for layout, setup and networking; the network hooks tell requests
 * apart by request code, and this class handles only code 83.
 */
public class AddTradeCertificateActivity extends BaseActivity {

    @BindView(R.id.etCertificatesName)
    EditText etCertificatesName;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.imgCertificates)
    ImageView imgCertificates;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.rlDateIssue)
    RelativeLayout rlDateIssue;
    @BindView(R.id.rlEffectiveTime)
    RelativeLayout rlEffectiveTime;
    @BindView(R.id.rlOriginalCertificates)
    RelativeLayout rlOriginalCertificates;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;
    @BindView(R.id.tvSelectDateIssue)
    TextView tvSelectDateIssue;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String token;

    /**
     * Styles the status bar as a side effect before returning the layout, so the styling is
     * applied when the layout is requested.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep only the
        // translucent white status bar without dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_trade_certificate;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_trade_certificate));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        // Token and user id are read once here and cached; the upload sends these cached values,
        // and the user id falls back to 0 when none is stored.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvAdd, R.id.rlAddRight, R.id.rlDateIssue, R.id.rlEffectiveTime, R.id.rlOriginalCertificates, R.id.imgCertificates})
    public void onClick(View view) {
        // Both back views close the keyboard before finishing, both image views start the photo
        // flow, and both save views run validation before any request is sent.
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                closeKeyBoard();
                finish();
            break;
            case R.id.imgCertificates:
            case R.id.rlOriginalCertificates:
                // Only the granted path is handled; if permission is refused, no dialog appears.
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog();
                    }
                });
                break;
            case R.id.tvAdd:
            case R.id.rlAddRight:
                // addTradeCer must run first because it fills cerStartDates, cerEndDates and
                // certificatelName, which getApiServiceMethod reads when building request 83.
                if (addTradeCer()){
                    getRequest(83, Api.URL_BASE);
                }
                break;
            case R.id.rlDateIssue:
                staTime();
                break;
            case R.id.rlEffectiveTime:
                enTime();
                break;
            default:
                break;
        }
    }

    private TimePickerView pvDate;
    private TimePickerView endDate;
    /**
     * Milliseconds of the chosen issue and expiry dates; 0 means not yet chosen, and each picker
     * callback compares against the other value.
     */
    private long startTime,endTime;

    private void staTime(){
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);

        // Shows only the year, month and day wheels; the hour, minute and second flags are off.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        // The issue-date picker has no lower bound and stops at today, because setRangDate
        // receives null and the current date.
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTime = date.getTime();
                tvSelectDateIssue.setText(""+getTime(date,1));

                // The order check runs only once an expiry date exists; otherwise the issue date
                // is accepted as picked.
                if (endTime != 0){
                    long l = endTime - startTime;
                    // Whole days from start to end, with division truncating toward zero: a start
                    // of the 10th and an end of the 5th give -5 and are rejected, while the same
                    // day gives 0 and is kept.
                    long l3 = l / (24 * 60 * 60 * 1000);
                    Logger.e("TAGtet-->"+l3);
                    if (l3 < 0){
                        tvSelectDateIssue.setText("");
                        tvSelectDateIssue.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");

                    }
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView ivCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeSure);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's date before the
                                // picker closes; Cancel only dismisses, so earlier values stay.
                                pvDate.returnData();
                                pvDate.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(type)
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setRangDate(null ,selectedDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    /**
     * The expiry picker opens on today and allows 1900 to 2100, so unlike the issue picker it
     * accepts future dates.
     */
    private void enTime() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0,1);
        Calendar endsDate = Calendar.getInstance();
        endsDate.set(2100, 0, 1);
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                    endTime = date.getTime();
                    // If no issue date was picked, startTime is 0 and the gap is measured from the
                    // epoch, so only pre-1970 expiry dates would be rejected.
                    long l = endTime - startTime;
                    long l3 = l / (24 * 60 * 60 * 1000);
                    if (l3 < 0){
                        tvEffectiveTime.setText("");
                        tvEffectiveTime.setHint("结束时间");
                        showToast("开始时间不能大于结束时间");

                    }else {
                        // The label is set only when the order check passes; a rejected date
                        // clears it, but endTime keeps the rejected value.
                        tvEffectiveTime.setText(""+getTime(date,1,true));
                    }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView ivCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeSure);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                endDate.returnData();
                                endDate.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                endDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(type)
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate,endsDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }

    private String cerStartDates,cerEndDates,certificatelName;
    /**
     * Display label for an open-ended expiry; addTradeCer sends it as 2100-12-31.
     */
    private String longTerm = "长期";
    private String nullValue = "null";
    private String addSuccess = "添加成功";
    private long personalUserId;

    /**
     * 添加证书
     */
    private boolean addTradeCer() {
        // Dates are taken from the labels' display text, so a picker result cleared by the order
        // check counts as missing.
        cerStartDates = tvSelectDateIssue.getText().toString();
        cerEndDates = tvEffectiveTime.getText().toString();
        certificatelName = etCertificatesName.getText().toString().trim();
        if (StringUtils.isEmpty(cerStartDates)){
            showToast("请选择起始时间");
            return false;
        }
        if (StringUtils.isEmpty(cerEndDates)){
            showToast("请选择结束时间");
            return false;
        }
        if(cerEndDates.equals(longTerm)){
            cerEndDates = "2100-12-31";
        }
        // The name is trimmed first and must be 1 to judge50 (50) characters long.
        if (StringUtils.isEmpty(certificatelName) || certificatelName.length() > judge50){
            showToast("请输入50字以内证书名称");
            return false;
        }
        // imgPath stays empty until a crop completes, so a photo taken but never cropped does not
        // pass this check.
        if (StringUtils.isEmpty(imgPath)){
            showToast("请上传证书文件");
            return false;
        }
        return true;
    }


    /**
     * 选择拍照或相册
     * */
    private void showBottomDialog() {
        // A new Dialog is built on each call and stored in the field, so the item listeners
        // dismiss the latest one.
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.photo_album_each, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tvTake = (TextView) view.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = (TextView) view.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = (TextView) view.findViewById(R.id.tvSecCancel);
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera option requests camera and storage; the album option requests storage
                // only. Each uses its own request code so onActivityResult can continue the right
                // flow.
                PermissionsActivity.startActivityForResult(AddTradeCertificateActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });

        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(AddTradeCertificateActivity.this, REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
                dialog.dismiss();
            }
        });
        tvSecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private Dialog dialog;
    private static final int PHOTO_PICKED_FROM_CAMERA = 1; // 用来标识请求照相功能的activity
    /**
     * A fixed file name, so each capture overwrites the previous photo in the same directory.
     */
    private String IMAGE_FILE_NAME = "zhuanye.jpg";

    private static final int PHOTO_PICKED_FROM_FILE = 2; // 用来标识请求gallery的activity
    private static final int CROP_FROM_CAMERA = 3; // 用来标识请求裁剪图片后的activity
    private File mCropImageFile;
    /**
     * Path of the cropped image; it is set only in the CROP_FROM_CAMERA branch and uploaded in
     * request 83.
     */
    private String imgPath = "";
    @BindView(R.id.imgOriginalCertificates)
    ImageView imgOriginalCertificates;
    private String tag = "AddTradeCertificate";
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 102;
    static final String[] PERMISSIONS_CAMERA = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String huaWei = "HUAWEI";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code is distinct, so at most one of these independent checks matches a
        // given result.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // The flow continues for any result code from PermissionsActivity except 1.
            if (resultCode != 1) {
                imageCapture();
            }
        }
        if (requestCode == PHOTO_PICKED_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                startSystemCamera();
            }
        }
        if (requestCode == CROP_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The crop wrote to mCropImageFile, which is why the path comes from the field and
                // not from the result intent.
                Uri cropUri = Uri.fromFile(mCropImageFile);
                imgPath = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath-->" + imgPath);
                rlOriginalCertificates.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgPath).dontAnimate().into(imgOriginalCertificates);
            }
        }
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION) {
            if (resultCode != 1) {
                chooseImageSys();
            }
        }
        if (requestCode == PHOTO_PICKED_FROM_FILE) {
            if (resultCode == RESULT_OK) {
                // A successful album pick with no intent is ignored; otherwise the picked image's
                // Uri goes to the crop step.
                if (data == null) {
                    return;
                }
                startPhotoZoom(PictureUtil.getImageUri(this, data));
            }
        }
    }

    /**
     * 调用图库
     */
    private void chooseImageSys() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_PICKED_FROM_FILE);
    }

    private void imageCapture() {
        // The camera writes to the same file that startSystemCamera later hands to the crop step.
        File file = new File(PictureUtil.getMyPetRootDirectory(), IMAGE_FILE_NAME);
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 设置7.0中共享文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//指定图片输出地址
        startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);
    }

    public void startSystemCamera() {
        // Rebuilds the Uri of the file imageCapture asked the camera to write, because the camera
        // result carries no image when EXTRA_OUTPUT is set.
        File fileUri = new File(PictureUtil.
                getMyPetRootDirectory(), IMAGE_FILE_NAME);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this,
                    "com.qn.millennium.fileprovider", fileUri);
        } else {
            uri = Uri.fromFile(fileUri);
        }
        startPhotoZoom(uri);
    }

    public void startPhotoZoom(Uri uri) {
        try {
            // Without external storage the method returns silently, no crop starts and imgPath
            // stays unchanged.
            if (!AppUtils.existSdCard()) {
                return;
            }
            // A new temporary file per crop; onActivityResult reads it back through this field.
            mCropImageFile = FileUtils.createTmpFile(this);
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // Huawei devices get a different aspect-value pair; every other maker gets 1:1.
            if (Build.MANUFACTURER.equals(huaWei)) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            // return-data false makes the crop write a 300 by 300 JPEG into mCropImageFile instead
            // of returning a bitmap in the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("circleCrop", false); // 不做圆形剪裁
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImageFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, CROP_FROM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myServer, int mRequestCode) {
        if (mRequestCode == judge83) {
            // Wraps the cropped file as a multipart part named picture; the text fields come from
            // the last successful addTradeCer run.
            File file = new File(imgPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

            Logger.i(tag + "body-->" + body);
            Logger.i(tag + "imgPath-->" + imgPath);

            return myServer.proCerAdd(token, cerStartDates, cerEndDates, certificatelName,
                    body, personalUserId);
        }
        return super.getApiServiceMethod(myServer, mRequestCode);
    }

    /**
     * judge50 is the name length limit; judge83 is the request code for the certificate upload.
     */
    private int judge50 = 50,judge83 = 83;
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> mResponse, int mRequestCode) {
        super.putNetSuccessMethod(call, mResponse, mRequestCode);
        if (mRequestCode == judge83){
            // fastjson serializes a null body as the text null, which is why that literal is
            // checked along with the empty string.
            String s1 = JSON.toJSONString(mResponse.body());
            Logger.i(tag + "json83==>" + s1);
            if (StringUtils.isEmpty(s1) || s1.equals(nullValue)) {
                return;
            }
            ModifyNickBean modifyNickBean = JSON.parseObject(s1, ModifyNickBean.class);
            String msg = modifyNickBean.getMsg();

            // Success is recognised by comparing the server message with the fixed success text;
            // any other message is only shown as a toast.
            if (msg.equals(addSuccess)){
                showToast(msg);
                // Result code 21 signals the calling screen that a certificate was added.
                setResult(21);
                closeKeyBoard();
                finish();
            }else {
                showToast(msg);
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable mTip, int mRequestCode) {
        super.putNetFailureMethod(call, mTip, mRequestCode);

        // Upload failures are only logged after the base class handles them; the form stays open
        // for another try.
        if (mRequestCode == judge83) {
            String tip = "" + mTip;
            Logger.i(tag + tip);
        }
    }
}
