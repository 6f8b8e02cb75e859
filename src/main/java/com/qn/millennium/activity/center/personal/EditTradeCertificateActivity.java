/*
 * Lets the user edit or delete one professional certificate record that arrives through the
 * launching Intent's extras. Edits come from the name field, two date pickers and a replacement
 * image. A new image comes from the camera or the gallery, goes through the system crop screen,
 * and its cropped file path is kept in imgPath. Saving and deleting both go through the base
 * activity's request mechanism with a numeric request code. getApiServiceMethod builds the call
 * for that code, and putNetSuccessMethod handles the reply. On a success message the activity sets
 * result 19 and finishes.
 */
package com.qn.millennium.activity.center.personal;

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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen for one existing certificate; the views are bound by ButterKnife and the record's fields
 * arrive through the launching Intent's extras.
 */
public class EditTradeCertificateActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.etCertificatesName)
    EditText etCertificatesName;
    @BindView(R.id.tvDeleteTrade)
    TextView tvDeleteTrade;
    @BindView(R.id.rlDateIssue)
    RelativeLayout rlDateIssue;
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;
    @BindView(R.id.imgOriginalCertificates)
    ImageView imgOriginalCertificates;
    RelativeLayout rlOriginalCertificates;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.rlEffectiveTime)
    RelativeLayout rlEffectiveTime;
    @BindView(R.id.tvSelectDateIssue)
    TextView tvSelectDateIssue;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.imgCertificates)
    ImageView imgCertificates;

    /**
     * Path of the newly cropped image; it stays empty until a crop succeeds, and an empty value
     * means the save request is sent without a picture.
     */
    private String imgPath = "";
    /**
     * Fixed file name shared by imageCapture and startSystemCamera, so the crop step reads the
     * same file the camera wrote.
     */
    private String imageFileName = "zhuanye.jpg";
    private Dialog dialog;
    private String token;
    /**
     * Server id of the record being edited or deleted, read from the extras under "tradeId".
     */
    private long tradeId;
    private Bundle mBundle;
    private String certificatelName;
    private String originalCertificatel;
    private long personalUserId;
    private String cerStartDates;
    private String cerEndDates;
    private TimePickerView pvDate;
    private String tag = "AddTradeCertificate";
    private String longTerm = "长期";
    private String nullValue = "null";
    private String modifySuccess = "修改成功";
    private String delSuccess = "删除成功";
    /**
     * The camera route asks for both the camera and storage permissions; the gallery route below
     * asks only for storage.
     */
    static final String[] PERMISSIONS_CAMERA = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request codes 101, 102, 1, 2 and 3 are all distinct, so in onActivityResult at most one
     * branch matches a given result.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 102;
    private static final int CROP_FROM_CAMERA = 3;
    private static final int PHOTO_PICKED_FROM_FILE = 2;
    private static final int PHOTO_PICKED_FROM_CAMERA = 1;
    private File mCropImageFile;
    private String huaWei = "HUAWEI";
    private TimePickerView endDate;
    /**
     * Millisecond times chosen in the pickers; 0 means no date has been picked yet in this
     * session.
     */
    private long startTime;
    private long endTime;
    /**
     * Request codes shared by getApiServiceMethod and both callbacks: 84 saves, 85 deletes, and 50
     * is the name length limit.
     */
    private int judge50 = 50;
    private int judge84 = 84;
    private int judge85 = 85;

    @Override
    protected int getLayoutId() {
        // Makes the status bar translucent with a white colour before the layout id is returned.
        setTranslucentStatus(R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, so dark status bar icons on the
        // white bar are requested only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_edit_trade_certificate;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.edit_trade_certificate));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        // The token and user id are read once here and reused in every request; the user id falls
        // back to 0 when none is stored.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0);
    }

    @Override
    protected void initData() {
        // Extras may be absent; in that case every field keeps its default and nothing is shown.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            tradeId = mBundle.getLong("tradeId");
            cerStartDates = mBundle.getString("certificateStartDate");
            cerEndDates = mBundle.getString("certificateEndDate");
            certificatelName = mBundle.getString("certificatelName");
            originalCertificatel = mBundle.getString("originalCertificatel");
            tvSelectDateIssue.setText(cerStartDates);
            tvEffectiveTime.setText(cerEndDates);
            etCertificatesName.setText(certificatelName);
            // The extra holds a path relative to the server, so the full image URL is the base URL
            // with that path appended.
            String url = Api.URL_BASE + originalCertificatel;
            String url1 = Api.URL_BASE + originalCertificatel;
            Glide.with(this)
                    .load(url).load(url1).dontAnimate().into(imgOriginalCertificates);
        }
    }

    /**
     * Routes every tap on the screen. Save only sends request 84 after addTradeCer passes, and
     * delete sends request 85 straight away.
     */
    @OnClick({R.id.imgBtnBack, R.id.imgCertificates, R.id.rlOriginalCertificates, R.id.rlAddRight,
            R.id.rlDateIssue, R.id.rlEffectiveTime, R.id.tvDeleteTrade, R.id.tvAdd, R.id.rlback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.imgCertificates:
            case R.id.rlOriginalCertificates:
                showBottomDialog();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                if (addTradeCer()) {
                    getRequest(judge84, Api.URL_BASE);
                }
                break;
            case R.id.rlDateIssue:
                staTime();
                break;
            case R.id.rlEffectiveTime:
                enTime();
                break;
            case R.id.tvDeleteTrade:
                getRequest(judge85, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取开始时间
     */
    private void staTime() {
        // The picker's upper bound is today's date, so an issue date cannot be in the future; the
        // lower bound is left open.
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        //系统当前时间
        selectedDate.setTime(date);
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The start time is stored before validation, so a rejected date still sits in
                // startTime even though the text is cleared.
                startTime = date.getTime();
                tvSelectDateIssue.setText("" + getTime(date, 1));
                if (endTime != 0) {
                    // The difference is in whole days, and integer division truncates toward zero.
                    // For example, an end 12 hours before the start gives -0.5 days, which becomes
                    // 0 and is accepted. Only a gap of a full day or more is rejected.
                    // 1000*3600*24 is 86,400,000, which fits in an int.
                    long value = (endTime - startTime) / (1000 * 3600 * 24);
                    Logger.e("TAGtet-->" + value);
                    if (value < 0) {
                        tvSelectDateIssue.setText("");
                        tvSelectDateIssue.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = v.findViewById(R.id.tvTimeCancel);
                TextView tvSure = v.findViewById(R.id.tvTimeSure);
                // The custom layout replaces the picker's own buttons: returnData fires
                // onTimeSelect with the chosen date, and dismiss closes the picker.
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false,
                false, false})
                .setLabel("", "\u6708", "\u65E5", "\u65F6", "\u5206", "\u79D2")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0).isCenterLabel(false)
                .setRangDate(null, selectedDate)
                .setDividerColor(ContextCompat.getColor(this,
                        R.color.divider)).build();

        pvDate.show();
    }

    /**
     * 获取结束时间
     */
    private void enTime() {
        // The picker opens on today's date, but the end date may be any day from 1900-01-01 up to
        // 2100-01-01.
        Date date = new Date(System.currentTimeMillis());
        final Calendar selectedDate = Calendar.getInstance();

        //系统当前时间
        selectedDate.setTime(date);
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endRangeDate = Calendar.getInstance();
        endRangeDate.set(2100, 0, 1);
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = date.getTime();
                // If no start date was picked, startTime is 0, so any end date after 1970 gives a
                // non-negative value and is accepted.
                long value = (endTime - startTime) / (1000 * 3600 * 24);
                if (value < 0) {
                    tvEffectiveTime.setText("");
                    tvEffectiveTime.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                } else {
                    // The extra true argument formats the end date differently from the start date
                    // in staTime.
                    tvEffectiveTime.setText("" + getTime(date, 1, true));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = v.findViewById(R.id.tvTimeCancel);
                TextView tvSure = v.findViewById(R.id.tvTimeSure);
                tvSure.setOnClickListener(new View.OnClickListener() {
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
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false,
                false, false})
                .setLabel("", "\u6708", "\u65E5", "\u65F6", "\u5206", "\u79D2")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0).isCenterLabel(false).setDate(selectedDate)
                .setRangDate(startDate, endRangeDate)
                .setDividerColor(ContextCompat.getColor(this,
                        R.color.divider)).build();

        endDate.show();

    }

    /**
     * Copies the visible field values into the request fields and returns false with a toast at
     * the first failed rule. The rules are: a start date is set, an end date is set, the name is 1
     * to 50 characters after trimming, and an image is present.
     */
    private boolean addTradeCer() {
        cerStartDates = tvSelectDateIssue.getText().toString();
        cerEndDates = tvEffectiveTime.getText().toString();
        certificatelName = etCertificatesName.getText().toString().trim();
        if (StringUtils.isEmpty(cerStartDates)) {
            showToast("请选择起始时间");
            return false;
        }
        if (StringUtils.isEmpty(cerEndDates)) {
            showToast("请选择结束时间");
            return false;
        } else {
            // The long-term label shown in the field is sent to the server as the date 2100-12-31.
            if (cerEndDates.equals(longTerm)) {
                cerEndDates = "2100-12-31";
            }
        }
        // The length is checked after trim, so surrounding spaces do not count toward the 50
        // characters.
        if (StringUtils.isEmpty(certificatelName) || certificatelName.length() > judge50) {
            showToast("请输入50字以内证书名称");
            return false;
        }
        // Either a newly cropped image or the image path that came with the extras is enough to
        // pass.
        if (StringUtils.isEmpty(imgPath) && StringUtils.isEmpty(originalCertificatel)) {
            showToast("请上传证书文件");
            return false;
        } else {
            return true;
        }
    }

    private void showBottomDialog() {
        // Bottom sheet with three choices: camera, album or cancel. Each choice dismisses the
        // sheet.
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.photo_album_each, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tvTake = inflate.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = inflate.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = inflate.findViewById(R.id.tvSecCancel);

        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission screen reports back through onActivityResult with
                // REQUEST_CODE_CAMERA_PERMISSION, and that result starts the camera.
                PermissionsActivity.startActivityForResult(EditTradeCertificateActivity.this, REQUEST_CODE_CAMERA_PERMISSION,
                        PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(EditTradeCertificateActivity.this, REQUEST_CODE_PHOTO_PERMISSION,
                        PERMISSIONS);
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

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int m) {
        // The multipart part is built under the form field "picture" with the file's own name.
        // When imgPath is empty, the overload without a part is called instead.
        if (m == judge84) {
            File file = new File(imgPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
            if (StringUtils.isEmpty(imgPath)){
                return apiService.proCerModify(token, tradeId, cerStartDates, cerEndDates, certificatelName, personalUserId);
            }
            return apiService.proCerModify(token, tradeId, cerStartDates, cerEndDates, certificatelName, body, personalUserId);
        }
        // Deletion needs only the token and the record id.
        if (m == judge85) {
            return apiService.proCerDelete(token, tradeId);
        }
        return super.getApiServiceMethod(apiService, m);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int m) {
        // The base class handles the response first; this override then looks only at the two
        // request codes it issued.
        super.putNetSuccessMethod(call, response, m);
        if (m == judge84) {
            // The body is re-serialised with fastjson; a null body becomes the text "null", which
            // is skipped along with an empty string.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json84==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
            } else {
                ModifyNickBean mModifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String mMsg = mModifyNickBean.getMsg();
                // Only an exact match with the success message closes the screen with result 19;
                // any other message is just shown as a toast.
                if (mMsg.equals(modifySuccess)) {
                    showToast(mMsg);
                    setResult(19);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(mMsg);
                }
            }
        }
        if (m == judge85) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json85==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
            } else {
                ModifyNickBean mModifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String mMsg = mModifyNickBean.getMsg();
                // Same handling as saving, but compared with the delete success message.
                if (mMsg.equals(delSuccess)) {
                    showToast(mMsg);
                    setResult(19);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(mMsg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int m) {
        // Failures are only logged here after the base class has handled them; the screen stays
        // open.
        super.putNetFailureMethod(call, t, m);
        if (m == judge84) {
            String string = "" + t;
            Logger.i(tag + string);
        }
        if (m == judge85) {
            String string = "" + t;
            Logger.i(tag + string);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera starts for any result from the permission screen other than 1.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && resultCode != 1) {
            imageCapture();
        }
        // After the camera writes its photo, it is sent to the crop screen.
        if (requestCode == PHOTO_PICKED_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            startSystemCamera();
        }
        // mCropImageFile was set in startPhotoZoom just before the crop screen was launched, so it
        // points to the crop output. Its path becomes imgPath and replaces the preview image.
        if (requestCode == CROP_FROM_CAMERA && resultCode == RESULT_OK) {
            imgPath = mCropImageFile.getAbsolutePath();
            Logger.i(tag + "imgPath-->" + imgPath);
            Glide.with(this)
                    .load(imgPath).dontAnimate().into(imgOriginalCertificates);
        }
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION && resultCode != 1) {
            chooseImageSys();
        }
        // The gallery result's Uri is converted by PictureUtil before cropping; a null Intent is
        // ignored.
        if (requestCode == PHOTO_PICKED_FROM_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                startPhotoZoom(PictureUtil.getImageUri(this, data));
            }
        }
    }

    private void chooseImageSys() {
        // Picks from the shared image store, and the result returns with PHOTO_PICKED_FROM_FILE.
        Intent imagePick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(imagePick, PHOTO_PICKED_FROM_FILE);
    }

    private void imageCapture() {
        File mFile = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Intent startCamera;
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", mFile);
        } else {
            startCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = Uri.fromFile(mFile);
        }
        // EXTRA_OUTPUT makes the camera write the full photo to the file instead of returning a
        // thumbnail.
        startCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(startCamera, PHOTO_PICKED_FROM_CAMERA);
    }

    public void startSystemCamera() {
        // Rebuilds the Uri of the same file imageCapture gave the camera, using the same directory
        // and name, so the crop reads the fresh photo.
        File tempFile = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", tempFile);
        } else {
            imageUri = Uri.fromFile(tempFile);
        }
        startPhotoZoom(imageUri);
    }

    public void startPhotoZoom(Uri uri) {
        try {
            // Nothing happens unless external storage is reported as present; then a new temporary
            // file is created to receive the crop.
            if (AppUtils.existSdCard()) {
                mCropImageFile = FileUtils.createTmpFile(this);
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The crop app needs read access to a content Uri from the FileProvider or the
                    // gallery.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                // Huawei devices get a different aspect pair; all other devices get a 1:1 square
                // crop.
                if (Build.MANUFACTURER.equals(huaWei)) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                }
                // The crop output is scaled to 300 by 300 pixels.
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                intent.putExtra("scale", true);
                // With return-data false, the cropped image is written to the output file instead
                // of being returned in the Intent, which is why onActivityResult reads
                // mCropImageFile.
                intent.putExtra("return-data", false);
                intent.putExtra("circleCrop", false);
                intent.putExtra("output", Uri.fromFile(mCropImageFile));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                startActivityForResult(intent, CROP_FROM_CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
