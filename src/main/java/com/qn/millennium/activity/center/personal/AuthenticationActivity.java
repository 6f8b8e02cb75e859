/*
 * Collects three identity-document photos (card front, card back, and the user holding the card)
 * and uploads them with personal details taken from the launching Intent, either as a new
 * verification or as a modification. Tapping a slot passes "portrait", "nationalemblem" or
 * "holdingidcard" to a bottom dialog, which starts PermissionsActivity with a per-slot request
 * code. onActivityResult then launches CameraActivity, or the system picker followed by a crop,
 * and photo() or crop() stores the local path in imgPath1 to imgPath3. Submitting validates those
 * paths and calls getRequest with 95 or 96, and the network callbacks branch on that same code.
 */
package com.qn.millennium.activity.center.personal;

import android.Manifest;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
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
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class AuthenticationActivity extends BaseActivity {

    /**
     * Request codes for the system image picker, one per slot; onActivityResult maps each back to
     * its slot and hands the picked Uri to startPhotoZoom.
     */
    private static final int PHOTO_PICKED_FROM_FILE1 = 21;
    private static final int PHOTO_PICKED_FROM_FILE2 = 22;
    private static final int PHOTO_PICKED_FROM_FILE3 = 23;
    /**
     * Reassigned on each showBottomDialog1 call; its listeners dismiss whichever dialog the field
     * holds when they are clicked.
     */
    private Dialog dialog1;
    /**
     * Request codes for PermissionsActivity before the album path; a result other than 1 leads to
     * chooseImageSys for the matching slot.
     */
    private static final int REQUEST_CODE_PHOTO_PERMISSION1 = 101;
    private static final int REQUEST_CODE_PHOTO_PERMISSION2 = 102;
    private static final int REQUEST_CODE_PHOTO_PERMISSION3 = 103;
    /**
     * Request codes for the crop activity; crop() reads the cropped image from mCropImageFile when
     * one of these returns RESULT_OK.
     */
    private static final int CROP_FROM_CAMERA1 = 301;
    private static final int CROP_FROM_CAMERA2 = 302;
    private static final int CROP_FROM_CAMERA3 = 303;
    /**
     * Prefix for every Logger message in this activity.
     */
    private String tag = "Authentication";
    /**
     * Compared with the cer_type extra to choose modify mode.
     */
    private String modify = "modify";
    /**
     * Slot status strings compared with the argument of showBottomDialog1, chooseImageSys and
     * startPhotoZoom; the literals passed by onClick and onActivityResult must equal these
     * exactly, or no branch runs.
     */
    private String portrait = "portrait";
    private String nationalemblem = "nationalemblem";
    private String holdingidcard = "holdingidcard";
    /**
     * Compared with Build.MANUFACTURER in startPhotoZoom to choose a different aspect pair.
     */
    private String huawei = "HUAWEI";
    /**
     * The text fastjson writes for a null body; putNetSuccessMethod skips parsing when the
     * serialized body equals it.
     */
    private String nullValue = "null";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Read from preferences in initValues and sent with both upload calls.
     */
    private String token;
    private long personalUserId;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    /**
     * Request codes for PermissionsActivity before the camera path; onActivityResult turns an
     * accepted one into a CameraActivity launch with 2005, 2006 or 2007.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 121;
    private static final int REQUEST_CODE_CAMERA_PERMISSION2 = 122;
    private static final int REQUEST_CODE_CAMERA_PERMISSION3 = 123;
    /**
     * The camera path asks for camera and storage, while the album path (PERMISSIONS) asks for
     * storage only.
     */
    static final String[] PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgPortrait)
    ImageView imgPortrait;
    @BindView(R.id.rlPortrait)
    RelativeLayout rlPortrait;
    @BindView(R.id.imgNationalEmblem)
    ImageView imgNationalEmblem;
    @BindView(R.id.rlNationalEmblem)
    RelativeLayout rlNationalEmblem;
    @BindView(R.id.imgHoldingIdCard)
    ImageView imgHoldingIdCard;
    @BindView(R.id.rlHoldingIdCard)
    RelativeLayout rlHoldingIdCard;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * Output file of the latest crop, created by startPhotoZoom; one field serves all three slots,
     * so crop() reads whichever crop was started last.
     */
    private File mCropImageFile;
    /**
     * Local paths of newly captured or cropped images for the front, back and hand-held slots;
     * empty until photo() or crop() fills them, and checked by submit() and modifySubmit().
     */
    private String imgPath1;
    private String imgPath2;
    private String imgPath3;
    /**
     * Personal details copied from the Intent extras in initData and sent unchanged with either
     * upload.
     */
    private String realName;
    private String sex;
    private String idCardNumber;
    private String expireTime;
    private String addressDetail;
    @BindView(R.id.tvSubmitAudit)
    TextView tvSubmitAudit;
    private Bundle mBundle;
    /**
     * Mode from the cer_type extra: equal to certification gives a full submit with code 95, equal
     * to modify gives a partial submit with code 96, and any other value, including null, makes
     * the submit button do nothing.
     */
    private String cerType;
    private String certification = "certification";
    /**
     * Server-relative paths of the images already uploaded, read only in modify mode; each one
     * satisfies modifySubmit for its slot when no new photo was taken.
     */
    private String hoid;
    private String cordFront;
    private String cordBack;
    /**
     * Forwarded to CertificationNameActivity after a successful new verification; 0 when the extra
     * is missing.
     */
    private int createTask;
    /**
     * Request codes handed to CameraActivity, one per slot; photo() matches on them to store the
     * returned imagePath.
     */
    private int judge2005 = 2005;
    private int judge2006 = 2006;
    private int judge2007 = 2007;
    /**
     * Request codes for getRequest: 95 is a new verification and 96 a modification;
     * getApiServiceMethod, putNetSuccessMethod and putNetFailureMethod branch on the same values.
     */
    private int judge95 = 95;
    private int judge96 = 96;

    @Override
    protected int getLayoutId() {
        //状态栏字体深色
        setTranslucentStatus(R.color.white);
        // The light-status-bar flag exists only from API 23, so older versions keep the default
        // status bar text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_authentication;
    }

    @Override
    protected void initValues() {

        tvTitle.setText(this.getResources().getString(R.string.authentication));
        // Read once when values are initialised; a missing user id becomes 0L.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
    }

    @Override
    protected void initData() {
        // Extras can be null when the screen opens without a Bundle; every detail field and
        // cerType then stay null.
        mBundle = getIntent().getExtras();
        Logger.i(tag + "mBundle--?>" + mBundle);
        if (mBundle != null) {
            createTask = mBundle.getInt("createTask", 0);
            Logger.i(tag + "createTask-->" + createTask);
            realName = mBundle.getString("realName");
            Logger.i(tag + "realName--?>" + realName);
            sex = mBundle.getString("sex");
            Logger.i(tag + "sex--?>" + sex);
            idCardNumber = mBundle.getString("idCardNumber");
            Logger.i(tag + "idCardNumber--?>" + idCardNumber);
            expireTime = mBundle.getString("expire_time");
            Logger.i(tag + "expire_time--?>" + expireTime);
            addressDetail = mBundle.getString("address_detail");
            Logger.i(tag + "address_detail--?>" + addressDetail);
            cerType = mBundle.getString("cer_type");
            // In modify mode each preview shows the server copy, joining Api.URL_BASE with the
            // slot's relative path, with a placeholder shown until it loads.
            if (modify.equals(cerType)) {
                cordFront = mBundle.getString("cordFront");
                String url = Api.URL_BASE + cordFront;
                String url2 = Api.URL_BASE + cordFront;
                Glide.with(this).load(url).load(url2).placeholder(R.mipmap.test1).dontAnimate().into(imgPortrait);
                cordBack = mBundle.getString("cordBack");
                String url3 = Api.URL_BASE + cordBack;
                String url4 = Api.URL_BASE + cordBack;
                Glide.with(this).load(url3).load(url4).placeholder(R.mipmap.test1).dontAnimate().into(imgNationalEmblem);
                hoid = mBundle.getString("hoid");
                String url5 = Api.URL_BASE + hoid;
                String url6 = Api.URL_BASE + hoid;
                Glide.with(this).load(url5).load(url6).placeholder(R.mipmap.test1).dontAnimate().into(imgHoldingIdCard);
            }
        }
    }


    @OnClick({R.id.imgBtnBack, R.id.tvSubmitAudit, R.id.rlback, R.id.rlHoldingIdCard, R.id.imgHoldingIdCard, R.id.rlNationalEmblem, R.id.imgNationalEmblem, R.id.rlPortrait, R.id.imgPortrait})
    public void onClick(View v) {
        // The image view and the surrounding layout of each slot take the same path, so both tap
        // targets behave the same.
        switch (v.getId()) {
            case R.id.tvSubmitAudit:
                Logger.i(tag + "提交进来了");
                // Validation must pass before any request, so a failed check shows a toast and
                // nothing is sent.
                if (certification.equals(cerType)) {
                    if (submit())
                        getRequest(95, Api.URL_BASE);
                } else if (modify.equals(cerType)) {
                    if (modifySubmit()) {
                        getRequest(96, Api.URL_BASE);
                    }
                }

                break;
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlback:
                finish();
                break;
            case R.id.rlPortrait:
                // The dialog opens only from the success callback, after CommonUtils reports that
                // the camera and storage permissions were granted.
                CommonUtils.checkCameraPermission(mActivity,  "请先同意拍照和储存权限!",new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog1("portrait");
                    }
                });
                break;
            case R.id.imgPortrait:
                CommonUtils.checkCameraPermission(mActivity,  "请先同意拍照和储存权限!",new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog1("portrait");
                    }
                });
                break;
            case R.id.rlNationalEmblem:
                CommonUtils.checkCameraPermission(mActivity,  "请先同意拍照和储存权限!",new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog1("nationalemblem");
                    }
                });
                break;
            case R.id.imgNationalEmblem:
                CommonUtils.checkCameraPermission(mActivity,  "请先同意拍照和储存权限!",new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog1("nationalemblem");
                    }
                });
                break;
            case R.id.rlHoldingIdCard:
                CommonUtils.checkCameraPermission(mActivity,  "请先同意拍照和储存权限!",new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog1("holdingidcard");
                    }
                });
                break;
            case R.id.imgHoldingIdCard:
                CommonUtils.checkCameraPermission(mActivity,  "请先同意拍照和储存权限!",new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog1("holdingidcard");
                    }
                });
                break;
        }
    }

    //提交非编辑页面
    private boolean submit() {
        // Requires a new local image for all three slots; the checks run front, back, hand-held
        // and stop at the first empty one, so only one toast appears.
        if (StringUtils.isEmpty(imgPath1)) {
            showToast("请上传身份证正面照片");
            return false;
        }
        if (StringUtils.isEmpty(imgPath2)) {
            showToast("请上传身份证反面照片");
            return false;
        }
        if (StringUtils.isEmpty(imgPath3)) {
            showToast("请上传手持身份证正面面照片");
            return false;
        }
        return true;
    }

    //编辑页面校验
    private boolean modifySubmit() {
        // Each slot passes if it has a new local image or an existing server path; for example, an
        // empty imgPath1 with cordFront set still passes, and getApiServiceMethod then sends an
        // empty part for that slot.
        if (StringUtils.isEmpty(imgPath1) && StringUtils.isEmpty(cordFront)) {
            showToast("请上传身份证正面照片");
            return false;
        }
        if (StringUtils.isEmpty(imgPath2) && StringUtils.isEmpty(cordBack)) {
            showToast("请上传身份证反面照片");
            return false;
        }
        if (StringUtils.isEmpty(imgPath3) && StringUtils.isEmpty(hoid)) {
            showToast("请上传手持身份证正面面照片");
            return false;
        }

        return true;
    }

    //底部选择拍照或相册对话框
    private void showBottomDialog1(String Status1) {
        // A new Dialog is built on each call; the listeners below capture the status string, and
        // it chooses the request code they use.
        dialog1 = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.photo_album_each, null);
        dialog1.setContentView(view);
        Window w = dialog1.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog1.show();
        TextView tvTake = (TextView) view.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = (TextView) view.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = (TextView) view.findViewById(R.id.tvSecCancel);

        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice runs PermissionsActivity first instead of opening the camera; the
                // result returns through onActivityResult with the slot's code, so holdingidcard
                // gives 123 and then CameraActivity with 2007.
                if (Status1.equals(portrait)) {
                    PermissionsActivity.startActivityForResult(AuthenticationActivity.this, REQUEST_CODE_CAMERA_PERMISSION,
                            PERMISSIONS_CAMERA);
                    dialog1.dismiss();
                } else if (Status1.equals(nationalemblem)) {
                    PermissionsActivity.startActivityForResult(AuthenticationActivity.this, REQUEST_CODE_CAMERA_PERMISSION2,
                            PERMISSIONS_CAMERA);
                    dialog1.dismiss();
                } else if (Status1.equals(holdingidcard)) {
                    PermissionsActivity.startActivityForResult(AuthenticationActivity.this, REQUEST_CODE_CAMERA_PERMISSION3,
                            PERMISSIONS_CAMERA);
                    dialog1.dismiss();
                }
            }
        });
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album choice asks for storage only and uses codes 101 to 103.
                if (Status1.equals(portrait)) {
                    PermissionsActivity.startActivityForResult(AuthenticationActivity.this, REQUEST_CODE_PHOTO_PERMISSION1,
                            PERMISSIONS);
                    dialog1.dismiss();
                } else if (Status1.equals(nationalemblem)) {
                    PermissionsActivity.startActivityForResult(AuthenticationActivity.this, REQUEST_CODE_PHOTO_PERMISSION2,
                            PERMISSIONS);
                    dialog1.dismiss();
                } else if (Status1.equals(holdingidcard)) {
                    PermissionsActivity.startActivityForResult(AuthenticationActivity.this, REQUEST_CODE_PHOTO_PERMISSION3,
                            PERMISSIONS);
                    dialog1.dismiss();
                }
            }
        });

        tvSecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result passes through all the checks below in sequence; the request codes are all
        // distinct, so at most one branch acts on a given result.
        super.onActivityResult(requestCode, resultCode, data);
        // 权限页返回 1 表示拒绝
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            if (resultCode != 1) {
                // The CameraActivity mask type follows the slot: positive side for the front,
                // negative side for the back, and passport person info for the hand-held photo.
                CameraActivity.startMe(this, judge2005, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSION2) {
            if (resultCode != 1) {
                CameraActivity.startMe(this, judge2006, CameraActivity.MongolianLayerType.IDCARD_NEGATIVE);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSION3) {
            if (resultCode != 1) {
                CameraActivity.startMe(this, judge2007, CameraActivity.MongolianLayerType.PASSPORT_PERSON_INFO);
            }
        }
        // photo() handles camera results (2005 to 2007) and crop() handles crop results (301 to
        // 303); both ignore any other code.
        photo(requestCode, resultCode, data);
        crop(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION1) {
            if (resultCode != 1) {
                chooseImageSys("portrait");
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_PERMISSION2) {
            if (resultCode != 1) {
                chooseImageSys("nationalemblem");
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_PERMISSION3) {
            if (resultCode != 1) {
                chooseImageSys("holdingidcard");
            }
        }
        // Picker results need RESULT_OK and data; PictureUtil.getImageUri resolves the content
        // Uri, which goes to cropping with the slot status, so a picked image reaches imgPath1 to
        // imgPath3 only after a crop.
        if (requestCode == PHOTO_PICKED_FROM_FILE1 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = PictureUtil.getImageUri(this, data);
                startPhotoZoom(uri, "portrait");
            }
        } else if (requestCode == PHOTO_PICKED_FROM_FILE2 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = PictureUtil.getImageUri(this, data);
                startPhotoZoom(uri, "nationalemblem");
            }
        }
        if (requestCode == PHOTO_PICKED_FROM_FILE3 && resultCode == RESULT_OK && data != null) {
            Uri uri = PictureUtil.getImageUri(this, data);
            startPhotoZoom(uri, "holdingidcard");
        }
    }

    //回显
    private void photo(int requestCode, int resultCode, Intent data) {
        // CameraActivity returns the captured file path in the imagePath extra; storing it makes
        // submit() pass for this slot and shows the image in the slot's view.
        if (requestCode == judge2005 && resultCode == Activity.RESULT_OK) {
            Logger.e("TAGKEY_IMAGE_PATH" + data.getStringExtra("imagePath"));
            imgPath1 = data.getStringExtra("imagePath");
            Glide.with(this).load(imgPath1).placeholder(R.mipmap.topic_man).dontAnimate().into(imgPortrait);
        } else if (requestCode == judge2006 && resultCode == Activity.RESULT_OK) {
            Logger.e("TAGKEY_IMAGE_PATH2006" + data.getStringExtra("imagePath"));
            imgPath2 = data.getStringExtra("imagePath");
            Glide.with(this).load(imgPath2).placeholder(R.mipmap.topic_man).dontAnimate().into(imgNationalEmblem);
        } else if (requestCode == judge2007 && resultCode == Activity.RESULT_OK) {
            Logger.e("TAGKEY_IMAGE_PATH2007" + data.getStringExtra("imagePath"));
            imgPath3 = data.getStringExtra("imagePath");
            Glide.with(this).load(imgPath3).placeholder(R.mipmap.topic_man).dontAnimate().into(imgHoldingIdCard);
        }

    }

    //回显裁剪图片
    private void crop(int requestCode, int resultCode, Intent data) {
        // The path comes from mCropImageFile and not from data, because the crop intent writes its
        // output to that file through EXTRA_OUTPUT with return-data set to false.
        if (requestCode == CROP_FROM_CAMERA1) {
            if (resultCode == RESULT_OK) {
                imgPath1 = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath1-->" + imgPath1);
                Glide.with(this).load(imgPath1).placeholder(R.mipmap.topic_man).dontAnimate().into(imgPortrait);
            }
        } else if (requestCode == CROP_FROM_CAMERA2) {
            if (resultCode == RESULT_OK) {
                imgPath2 = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath2-->" + imgPath2);
                Glide.with(this).load(imgPath2).placeholder(R.mipmap.topic_man).dontAnimate().into(imgNationalEmblem);
            }
        } else if (requestCode == CROP_FROM_CAMERA3) {
            if (resultCode == RESULT_OK) {
                imgPath3 = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath3-->" + imgPath3);
                Glide.with(this).load(imgPath3).placeholder(R.mipmap.topic_man).dontAnimate().into(imgHoldingIdCard);
            }
        }


    }

    /**
     * 跳到系统相册选择图片
     */
    private void chooseImageSys(String status) {
        // ACTION_PICK on external image content lets the user pick one gallery image; the slot
        // status chooses request code 21, 22 or 23.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (status.equals(portrait)) {
            startActivityForResult(intent, PHOTO_PICKED_FROM_FILE1);
        } else if (status.equals(nationalemblem)) {
            startActivityForResult(intent, PHOTO_PICKED_FROM_FILE2);
        } else if (status.equals(holdingidcard)) {
            startActivityForResult(intent, PHOTO_PICKED_FROM_FILE3);
        }
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri, String status) {
        try {
            // Nothing starts when AppUtils.existSdCard() is false, so the picked image is dropped
            // without notice; an exception is printed and ends the flow the same way.
            if (AppUtils.existSdCard()) {
                // Each crop gets a new temp file, which replaces the previous mCropImageFile.
                mCropImageFile = FileUtils.createTmpFile(this);
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 the crop activity needs this flag to be granted read access to
                    // the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                // Output is 300 by 300 pixels in JPEG; the aspect pair is 1 to 1 unless the
                // manufacturer equals the huawei field, which gets its own pair.
                if (Build.MANUFACTURER.equals(huawei)) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                }
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", false);
                intent.putExtra("circleCrop", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImageFile));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                if (status.equals(portrait)) {
                    startActivityForResult(intent, CROP_FROM_CAMERA1);
                } else if (status.equals(nationalemblem)) {
                    startActivityForResult(intent, CROP_FROM_CAMERA2);
                } else if (status.equals(holdingidcard)) {
                    startActivityForResult(intent, CROP_FROM_CAMERA3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Each image is compressed by ImageUtils.compressImage and sent as a multipart part named
        // picture1, picture2 or picture3 under the compressed file's name. The local Part
        // variables named imgPath1 to imgPath3 shadow the fields only from their own declaration
        // on, so each compressImage call still reads the field path.
        if (requestCode == judge95) {
            String soureFile1 = ImageUtils.compressImage(imgPath1, this);
            File file = new File(soureFile1);
            // The compressed file becomes the part body with media type multipart/form-data.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part imgPath1 = MultipartBody.Part.createFormData("picture1", file.getName(), requestFile);
            String soureFile2 = ImageUtils.compressImage(imgPath2, this);
            File file2 = new File(soureFile2);
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part imgPath2 = MultipartBody.Part.createFormData("picture2", file2.getName(), requestFile2);
            String soureFile3 = ImageUtils.compressImage(imgPath3, this);
            File file3 = new File(soureFile3);
            RequestBody requestFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            MultipartBody.Part imgPath3 = MultipartBody.Part.createFormData("picture3", file3.getName(), requestFile3);
            Logger.i(tag + "提交进来了AAA");

            return service.personalUserVer(token, personalUserId, realName, sex, idCardNumber, expireTime, addressDetail, imgPath1, imgPath2, imgPath3);
        } else if (requestCode == judge96) {
            MultipartBody.Part part1;
            if (!StringUtils.isEmpty(imgPath1)) {
                String soureFile1 = ImageUtils.compressImage(imgPath1, this);
                File file = new File(soureFile1);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                part1 = MultipartBody.Part.createFormData("picture1", file.getName(), requestFile);
            } else {
                part1 = MultipartBody.Part.createFormData("", "");
            }
            MultipartBody.Part part2;
            if (!StringUtils.isEmpty(imgPath2)) {
                String soureFile2 = ImageUtils.compressImage(imgPath2, this);
                File file2 = new File(soureFile2);
                RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                part2 = MultipartBody.Part.createFormData("picture2", file2.getName(), requestFile2);
            } else {
                part2 = MultipartBody.Part.createFormData("", "");
            }
            MultipartBody.Part part3;
            if (!StringUtils.isEmpty(imgPath3)) {
                String soureFile3 = ImageUtils.compressImage(imgPath3, this);
                File file3 = new File(soureFile3);
                RequestBody requestFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                part3 = MultipartBody.Part.createFormData("picture3", file3.getName(), requestFile3);
            } else {
                part3 = MultipartBody.Part.createFormData("", "");
            }
            return service.upPersonalUserVer(token, personalUserId, realName, sex, idCardNumber, expireTime, addressDetail, part1, part2, part3);
        }
        // Any other request code is handed to BaseActivity.
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        // The body arrives as a generic Object, so it is written back to JSON and read into
        // ModifyNickBean; an empty string or the literal null text is skipped without any
        // feedback.
        if (requestCode == judge95) {
            String jsonValue = JSON.toJSONString(response.body());
            Logger.i(tag + "json95==>" + jsonValue);
            if (!StringUtils.isEmpty(jsonValue) && !jsonValue.equals(nullValue)) {
                ModifyNickBean bean = JSON.parseObject(jsonValue, ModifyNickBean.class);
                int result = bean.getResult();
                String msg = bean.getMsg();
                // Result 4 moves on to CertificationNameActivity with cerInfo submit and
                // createTask; results 0, 1, 2, 3 and 5 show the server message; any other value
                // does nothing.
                switch (result) {
                    case 1:
                        showToast(bean.getMsg());
                        break;
                    case 2:
                        showToast(bean.getMsg());
                        break;
                    case 3:
                        showToast(bean.getMsg());
                        break;
                    case 4:
                        Bundle b = new Bundle();
                        b.putString("cerInfo", "submit");
                        b.putInt("createTask", createTask);
                        openActivity(CertificationNameActivity.class, b, false);

                        break;
                    case 5:
                        showToast(msg);
                        break;
                    case 0:
                        showToast(bean.getMsg());
                        break;
                    default:
                        break;
                }
            }
        }
        if (requestCode == judge96) {
            String jsonValue = JSON.toJSONString(response.body());
            Logger.i(tag + "json96==>" + jsonValue);
            if (!StringUtils.isEmpty(jsonValue) && !jsonValue.equals(nullValue)) {
                ModifyNickBean bean = JSON.parseObject(jsonValue, ModifyNickBean.class);
                int result = bean.getResult();
                String msg = bean.getMsg();
                // The modify response handles fewer codes: 0 and 5 show the message, 4 opens
                // CertificationNameActivity without createTask, and every other value, 1 to 3
                // included, does nothing.
                switch (result) {
                    case 0:
                        showToast(msg);
                        break;
                    case 4:
                        Bundle b = new Bundle();
                        b.putString("cerInfo", "submit");
                        openActivity(CertificationNameActivity.class, b, false);
                        break;
                    case 5:
                        showToast(msg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int requestCode) {
        super.putNetFailureMethod(call, throwable, requestCode);
        // This method only logs the failure, using the throwable's string form; it shows no toast
        // of its own.
        if (requestCode == judge95) {
            String mess = throwable + "";
            Logger.i(tag + "json95-->" + mess);
        }
        if (requestCode == judge96) {
            String mess4 = throwable + "";
            Logger.i(tag + "96" + mess4);
        }
    }
}
