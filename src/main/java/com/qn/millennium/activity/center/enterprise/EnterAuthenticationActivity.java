/*
 * Collects front and back ID-card photos for an enterprise authentication request and uploads them
 * with identity fields passed in through the launching Intent's extras. Tapping either photo opens
 * a bottom dialog offering camera or album. Both routes first go through PermissionsActivity, and
 * onActivityResult then chains each result to CameraActivity, the system picker or the crop
 * screen, ending with a local path in imgPath1 or imgPath2 that is shown in the matching
 * ImageView. legState, read in initData, decides whether submitting uses judge121 (first upload,
 * both new photos required) or judge125 (resubmission, where server images in cordFront/cordBack
 * may stand in). getApiServiceMethod builds the multipart call for each of these codes, and
 * putNetSuccessMethod reacts to the result field of the reply.
 */
package com.qn.millennium.activity.center.enterprise;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.AppUtils;
import com.qn.millennium.activity.center.personal.perutil.FileUtils;
import com.qn.millennium.activity.center.personal.perutil.ImageUtils;
import com.qn.millennium.activity.center.personal.perutil.PermissionsActivity;
import com.qn.millennium.activity.center.personal.perutil.PictureUtil;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.card.CameraActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

//企业认证
public class EnterAuthenticationActivity extends BaseActivity {
    /**
     * Request codes for the PermissionsActivity round trip: 101/102 come before the album for the
     * front/back photo, and 121/122 come before the camera, so onActivityResult knows which side
     * and which source to continue with.
     */
    private static final int REQUEST_CODE_PHOTO_PERMISSION1 = 101;
    private static final int REQUEST_CODE_PHOTO_PERMISSION2 = 102;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 121;
    private static final int REQUEST_CODE_CAMERA_PERMISSION2 = 122;
    /**
     * Request codes for the system album picker, one per side; their results go on to
     * startPhotoZoom.
     */
    private static final int PHOTO_PICKED_FROM_FILE1 = 21;//相册1
    private static final int PHOTO_PICKED_FROM_FILE2 = 22;//相册2
    /**
     * Request codes for the crop screen started by startPhotoZoom; crop() reads the cropped image
     * from mCropImageFile when they return.
     */
    private static final int CROP_FROM_CAMERA1 = 301;//截取图片1
    private static final int CROP_FROM_CAMERA2 = 302;//截取图片2
    /**
     * The camera route asks for camera plus storage, while the album route uses PERMISSIONS with
     * storage only.
     */
    static final String[] PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.rlback)
    RelativeLayout rlback;//返回
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;//返回
    @BindView(R.id.tvTitle)
    TextView tvTitle;//标题
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;//添加
    @BindView(R.id.tvAdd)
    TextView tvAdd;//完成
    @BindView(R.id.imgPortrait)
    ImageView imgPortrait;//身份证正面照片
    @BindView(R.id.imgNationalEmblem)
    ImageView imgNationalEmblem;//身份证反面照片
    @BindView(R.id.tvSubmitAudit)
    TextView tvSubmitAudit;//提交审核
    /**
     * Prefix for this screen's log lines.
     */
    private String tag = "Authentication";
    /**
     * token and personalUserId are loaded from preferences in initValues and sent with both submit
     * calls; personalUserId is 0 when nothing is stored.
     */
    private String token;
    private long personalUserId;
    private Dialog dialog1;
    private Bundle mBundle;
    private String realName;//用户名
    private String sex;//性别
    private String idCardNumber;//身份证号
    private String expireTime;//有效期
    private String addressDetail;//地址
    /**
     * Local file paths of the newest front and back photos, set by photo() from a camera result or
     * by crop() from mCropImageFile; they stay empty until the user picks a photo, which submit
     * and modifySubmit check.
     */
    private String imgPath1;//相机/相册 身份证正面图片地址
    private String imgPath2;//相机/相册 身份证反面图片地址
    /**
     * Server-relative paths of images already on record, read from the extras only when legState
     * is legSuccess and prefixed with Api.URL_BASE for display.
     */
    private String cordFront;//身份证正面
    private String cordBack;//身份证反面
    //裁剪后图片的临时文件
    private File mCropImageFile;
    /**
     * Only its two listed values lead to a request in onClick; any other value makes the submit
     * button do nothing.
     */
    private String legState;//图片获取为null传legFail，图片获取成功传legSuccess
    private String legSuccess = "legSuccess";
    private String legFail = "legFail";
    /**
     * Side tags passed through showBottomDialog1, chooseImageSys and startPhotoZoom to choose the
     * front or back request code.
     */
    private String portrait = "portrait";
    private String nationalemblem = "nationalemblem";
    /**
     * The text JSON.toJSONString gives for a null body, checked in putNetSuccessMethod before
     * parsing.
     */
    private String nullValue = "null";
    /**
     * Compared with Build.MANUFACTURER in startPhotoZoom to choose the crop aspect extras.
     */
    private String huawei = "HUAWEI";
    /**
     * judge121 and judge125 are network request codes for first submission and resubmission;
     * judge2005 and judge2006 are CameraActivity request codes for the front and back photo.
     */
    private int judge121 = 121;
    private int judge125 = 125;
    private int judge2005 = 2005;
    private int judge2006 = 2006;


    @Override
    protected int getLayoutId() {
        // On API 23 and later the layout is drawn behind the status bar, and the light-status-bar
        // flag gives dark icons over the white status color; the flag does not exist below M.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_enter_authentication;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.authentication));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
    }

    @Override
    protected void initData() {
        // The extras carry the identity fields gathered on the previous screen; without extras
        // every field here stays null.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            realName = mBundle.getString("realName");
            sex = mBundle.getString("sex");
            idCardNumber = mBundle.getString("idCardNumber");
            expireTime = mBundle.getString("expire_time");
            addressDetail = mBundle.getString("address_detail");
            legState = mBundle.getString("legState");
            // On legSuccess the already uploaded images are loaded from the server, showing test1
            // until they arrive.
            if (legState.equals(legSuccess)) {
                cordFront = mBundle.getString("cordFront");
                Glide.with(this).load(Api.URL_BASE + cordFront).load(Api.URL_BASE + cordFront)
                        .placeholder(R.mipmap.test1).dontAnimate().into(imgPortrait);
                cordBack = mBundle.getString("cordBack");
                Glide.with(this).load(Api.URL_BASE + cordBack).load(Api.URL_BASE + cordBack)
                        .placeholder(R.mipmap.test1).dontAnimate().into(imgNationalEmblem);
            } else if (legState.equals(legFail)) {
            }
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.imgPortrait, R.id.imgNationalEmblem, R.id.tvSubmitAudit})
    public void onClick(View view) {
        // Back views close the screen, each photo view opens the chooser tagged with its side, and
        // submit validates before sending.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.imgPortrait: //身份证正面
                showBottomDialog1(portrait);
                break;
            case R.id.imgNationalEmblem://身份证反面
                showBottomDialog1(nationalemblem);
                break;
            case R.id.tvSubmitAudit://提交审核
                // Example: legState legFail with only imgPath1 set makes submit() show the
                // back-photo toast and send nothing; legState legSuccess with cordFront and
                // cordBack from the extras and no new photos passes modifySubmit(), so judge125 is
                // sent.
                if (legState.equals(legFail) && submit()) {//图片获取为null
                    getRequest(judge121, Api.URL_BASE);
                } else if (legState.equals(legSuccess) && modifySubmit()) {//图片获取成功
                    getRequest(judge125, Api.URL_BASE);
                }
                break;
        }
    }

    //提交审核--图片上传
    private boolean submit() {
        // A first submission needs both local photos; the front is checked first, so at most one
        // toast appears.
        if (StringUtils.isEmpty(imgPath1)) {
            showToast("请上传身份证正面照片");
            return false;
        } else if (StringUtils.isEmpty(imgPath2)) {
            showToast("请上传身份证反面照片");
            return false;
        }
        return true;
    }

    //提交审核--图片未上传
    private boolean modifySubmit() {
        // A side passes if it has either a newly picked local photo or a server image from the
        // extras.
        if (StringUtils.isEmpty(imgPath1) && StringUtils.isEmpty(cordFront)) {
            showToast("请上传身份证正面照片");
            return false;
        } else if (StringUtils.isEmpty(imgPath2) && StringUtils.isEmpty(cordBack)) {
            showToast("请上传身份证反面照片");
            return false;
        }
        return true;
    }

    //选择对话框
    private void showBottomDialog1(final String portrait1) {
        // A new Dialog is made on every tap, and dialog1 always points to the latest one, which
        // the listeners below dismiss.
        dialog1 = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.photo_album_each, null);
        //将布局设置给Dialog
        dialog1.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog1.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Slides in with main_menu_animStyle and spans the full screen width at the bottom.
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog1.show();//显示对话框
        TextView tvTake = inflate.findViewById(R.id.tvTake);//拍照
        TextView tvSecForAlbum = inflate.findViewById(R.id.tvSecForAlbum);//相册
        TextView tvSecCancel = inflate.findViewById(R.id.tvSecCancel);//取消
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the camera only asks for permissions; CameraActivity opens later, when
                // PermissionsActivity returns to onActivityResult with the side's request code.
                if (portrait1.equals(portrait)) {//身份证正面照
                    PermissionsActivity.startActivityForResult(EnterAuthenticationActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                    dialog1.dismiss();
                } else if (portrait1.equals(nationalemblem)) {//身份证反面照
                    PermissionsActivity.startActivityForResult(EnterAuthenticationActivity.this, REQUEST_CODE_CAMERA_PERMISSION2, PERMISSIONS_CAMERA);
                    dialog1.dismiss();
                }
            }
        });
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (portrait1.equals(portrait)) {//身份证正面照
                    // Same pattern for the album: storage permission first, then the picker from
                    // onActivityResult.
                    PermissionsActivity.startActivityForResult(EnterAuthenticationActivity.this, REQUEST_CODE_PHOTO_PERMISSION1, PERMISSIONS);
                    dialog1.dismiss();
                } else if (portrait1.equals(nationalemblem)) {//身份证反面照
                    PermissionsActivity.startActivityForResult(EnterAuthenticationActivity.this, REQUEST_CODE_PHOTO_PERMISSION2, PERMISSIONS);
                    dialog1.dismiss();
                }
            }
        });
        tvSecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every block below tests requestCode, and the codes are all different, so each result
        // reaches just one branch. A full album trace for the front photo runs 101, then 21, then
        // 301, with a new activity started at each step.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Any result other than 1 from PermissionsActivity opens CameraActivity with the
            // front-side overlay; a result of 1 ends the flow here.
            if (resultCode != 1) {
                //身份证正面照
                CameraActivity.startMe(this, judge2005, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSION2) {
            if (resultCode != 1) {
                //身份证反面照
                CameraActivity.startMe(this, judge2006, CameraActivity.MongolianLayerType.IDCARD_NEGATIVE);
            }
        }

        // photo and crop each check for their own request codes and do nothing for the others.
        photo(requestCode, resultCode, data);
        crop(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION1) {
            if (resultCode != 1) {
                //身份证正面照(相册)
                chooseImageSys(portrait);
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_PERMISSION2) {
            if (resultCode != 1) {
                //身份证反面照(相册)
                chooseImageSys(nationalemblem);
            }
        }

        // The picked image's Uri is resolved by PictureUtil and sent to cropping; a cancel or
        // missing data leaves the current photo as it is.
        if (requestCode == PHOTO_PICKED_FROM_FILE1) {
            // 系统相册
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = PictureUtil.getImageUri(EnterAuthenticationActivity.this, data);
                    startPhotoZoom(uri, portrait);
                }
            }
        } else if (requestCode == PHOTO_PICKED_FROM_FILE2) {
            // 系统相册
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    startPhotoZoom(PictureUtil.getImageUri(EnterAuthenticationActivity.this, data), nationalemblem);
                }
            }
        }
    }

    //相机获取照片
    private void photo(int requestCode, int resultCode, Intent data) {
        //身份证正面照(拍照)
        if (requestCode == judge2005 && resultCode == Activity.RESULT_OK) {
            // CameraActivity returns the saved photo's path in the imagePath extra; it becomes
            // imgPath1 and is shown at once, with topic_man while loading.
            Logger.e("TAGKEY_IMAGE_PATH" + data.getStringExtra("imagePath"));
            imgPath1 = data.getStringExtra("imagePath");
            Glide.with(this).load(imgPath1).placeholder(R.mipmap.topic_man).dontAnimate().into(imgPortrait);
            //身份证反面照(拍照)
        } else if (requestCode == judge2006 && resultCode == Activity.RESULT_OK) {
            Logger.e("TAGKEY_IMAGE_PATH2006" + data.getStringExtra("imagePath"));
            imgPath2 = data.getStringExtra("imagePath");
            Glide.with(this).load(imgPath2).placeholder(R.mipmap.topic_man).dontAnimate().into(imgNationalEmblem);
        }
    }

    //裁剪图片
    private void crop(int requestCode, int resultCode, Intent data) {
        //身份证正面照(裁剪)
        if (requestCode == CROP_FROM_CAMERA1) {
            if (resultCode == Activity.RESULT_OK) {
                // The crop app wrote to mCropImageFile through the output extra, so the path is
                // taken from that file rather than from the result Intent.
                imgPath1 = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath1-->" + imgPath1);
                Glide.with(this).load(imgPath1).placeholder(R.mipmap.topic_man).dontAnimate().into(imgPortrait);
            }
            //身份证反面照(裁剪)
        } else if (requestCode == CROP_FROM_CAMERA2) {
            if (resultCode == Activity.RESULT_OK) {
                imgPath2 = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath2-->" + imgPath2);
                Glide.with(this).load(imgPath2).placeholder(R.mipmap.topic_man).dontAnimate().into(imgNationalEmblem);
            }
        }
    }

    //选择相册1
    private void chooseImageSys(String type) {
        // ACTION_PICK over external images; the side tag picks the request code so the result is
        // routed to the right photo.
        Intent sysIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (type.equals(portrait)) {
            //系统相册
            startActivityForResult(sysIntent, PHOTO_PICKED_FROM_FILE1);
        } else if (type.equals(nationalemblem)) {
            //系统相册
            startActivityForResult(sysIntent, PHOTO_PICKED_FROM_FILE2);
        }
    }

    //裁剪
    public void startPhotoZoom(Uri uri, String type) {
        try {
            // Without external storage nothing happens, and any exception is printed and
            // swallowed, so no crop starts and the current photo stays unchanged.
            if (AppUtils.existSdCard()) {
                // A fresh temporary file for each crop, which crop() later reads.
                mCropImageFile = FileUtils.createTmpFile(EnterAuthenticationActivity.this);
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On N and later the crop app is granted read access so it can open the picked
                    // Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "image/*");
                // 设置裁剪
                intent.putExtra("crop", "true");
                // HUAWEI devices get a different aspectX/aspectY pair from the 1:1 used on other
                // devices.
                if (Build.MANUFACTURER.equals(huawei)) {
                    // aspectX aspectY 是宽高的比例
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    // aspectX aspectY 是宽高的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                }
                // outputX outputY 是裁剪图片宽高
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", false);
                intent.putExtra("circleCrop", false);
                // A file Uri tells the crop app where to write, matching the path crop() reads
                // back.
                intent.putExtra("output", Uri.fromFile(mCropImageFile));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                if (type.equals(portrait)) {
                    startActivityForResult(intent, CROP_FROM_CAMERA1);
                } else if (type.equals(nationalemblem)) {
                    startActivityForResult(intent, CROP_FROM_CAMERA2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public Call<Object> getApiServiceMethod(MyService serviceMethod, int requestCode) {
        // Both photos are compressed and sent as id_card_front and id_card_back with the identity
        // fields through entLegPersonVer; both paths are non-empty because submit() checked them
        // first.
        if (requestCode == judge121) {
            //提交图片--->1
            String realPath1 = ImageUtils.compressImage(imgPath1, this);
            File file1 = new File(realPath1);
            // Each compressed file becomes a multipart/form-data body, sent under the compressed
            // file's own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part body = MultipartBody.Part.createFormData("id_card_front", file1.getName(), requestFile);
            //提交图片--->2
            String realPath2 = ImageUtils.compressImage(imgPath2, this);
            File file2 = new File(realPath2);
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part body2 = MultipartBody.Part.createFormData("id_card_back", file2.getName(), requestFile2);
            return serviceMethod.entLegPersonVer(token, personalUserId, realName, idCardNumber, sex, body, body2, expireTime, addressDetail);
        } else if (requestCode == judge125) {
            //提交图片--->1
            MultipartBody.Part body;
            //提交图片--->2
            MultipartBody.Part body2;

            // On resubmission each side is optional: a new local photo goes up as picture1 or
            // picture2, and a side without one gets a part built from empty strings, so
            // upEntLegPersonVer always receives two parts. Example: if only the back photo was
            // retaken, picture1 is that empty part and picture2 is the compressed back file.
            if (!StringUtils.isEmpty(imgPath1)) {
                //提交图片--->1
                String realPath1 = ImageUtils.compressImage(imgPath1, this);
                File file1 = new File(realPath1);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                body = MultipartBody.Part.createFormData("picture1", file1.getName(), requestFile);
            } else {
                body = MultipartBody.Part.createFormData("", "");
            }

            if (!StringUtils.isEmpty(imgPath2)) {
                //提交图片--->2
                String realPath2 = ImageUtils.compressImage(imgPath2, this);
                File file2 = new File(realPath2);
                RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                body2 = MultipartBody.Part.createFormData("picture2", file2.getName(), requestFile2);
            } else {
                body2 = MultipartBody.Part.createFormData("", "");
            }

            return serviceMethod.upEntLegPersonVer(token, personalUserId, realName, idCardNumber, sex, body, body2, expireTime, addressDetail);
        }
        // Any other request code is left to the base class.
        return super.getApiServiceMethod(serviceMethod, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // The body is serialized back to JSON and parsed as ModifyNickBean; an empty or null body
        // is skipped.
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == judge121) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json121==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                int result = modifyNickBean.getResult();
                String msg = modifyNickBean.getMsg();
                // For a first submission, results 0, 1 and 2 show the server message, 4 opens
                // EnterCerResultActivity with certificationStatus "6", and any other result is
                // ignored.
                switch (result) {
                    case 0:
                        showToast(msg);
                        break;
                    case 1:
                        showToast(msg);
                        break;
                    case 2:
                        showToast(msg);
                        break;
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("certificationStatus", "6");
                        openActivity(EnterCerResultActivity.class, bundle, false);
                        break;
                }
            }
        }
        if (requestCode == judge125) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json125==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                int result = modifyNickBean.getResult();
                String msg = modifyNickBean.getMsg();
                // For a resubmission, 4 opens the same result screen, 5 and 7 show the server
                // message, and other results are ignored.
                switch (result) {
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("certificationStatus", "6");
                        openActivity(EnterCerResultActivity.class, bundle, false);
                        break;
                    case 5:
                        showToast(msg);
                        break;
                    case 7:
                        showToast(msg);
                        break;
                }
            }
        }

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // Failures for either submit code are only logged, with the Throwable's text; anything
        // further is left to the base class.
        if (requestCode == judge121) {
            String errorText = t + "";
            Logger.i(tag + "121" + errorText);
        }
        if (requestCode == judge125) {
            String errorText = t + "";
            Logger.i(tag + "125" + errorText);
        }
    }

}
