/*
 * Edits or deletes one company patent certificate whose values arrive in the launching Intent's
 * extras. initData fills the form and loads the stored certificate image, and the two date rows
 * open wheel pickers whose chosen times are kept in startTime and endTime so each pick can be
 * checked against the other. Saving runs addTradeCer to validate the form and copy it into the
 * patent fields, then getRequest with code 114 makes the base class call getApiServiceMethod,
 * which sends a modify call with or without a file part depending on imgPath; code 115 sends a
 * delete. A new image comes through a chain of onActivityResult steps: the permission screen, then
 * the camera or gallery, then the system crop activity, whose output path becomes imgPath.
 */
package com.qn.millennium.activity.center.enterprise;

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
 * description：   专利证书
 */
public class EditComPatentActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife from the layout returned by getLayoutId; they are only usable
     * after binding, so every method below assumes the base class has already bound them.
     */
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNotNeed)
    TextView tvNotNeed;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvSelectDateIssue)
    TextView tvSelectDateIssue;
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;
    @BindView(R.id.rlDateIssue)
    RelativeLayout rlDateIssue;
    @BindView(R.id.rlEffectiveTime)
    RelativeLayout rlEffectiveTime;
    @BindView(R.id.etCertificatesName)
    EditText etCertificatesName;
    @BindView(R.id.viewCompanyName)
    View viewCompanyName;
    @BindView(R.id.etPatentType)
    EditText etPatentType;
    @BindView(R.id.viewDepartment)
    View viewDepartment;
    @BindView(R.id.etPatentDescri)
    EditText etPatentDescri;
    @BindView(R.id.rlOriginalCertificates)
    RelativeLayout rlOriginalCertificates;
    @BindView(R.id.imgOriginalCertificates)
    ImageView imgOriginalCertificates;
    @BindView(R.id.tvDeletePatent)
    TextView tvDeletePatent;
    @BindView(R.id.imgCertificates)
    ImageView imgCertificates;

    /**
     * Session token read in initValues and passed with both the modify and the delete call.
     */
    private String token;
    /**
     * Absolute path of the newly cropped image; it stays empty until a crop succeeds, and empty
     * means the modify call is sent without a picture part.
     */
    private String imgPath = "";
    /**
     * Fixed file name the camera writes to; startSystemCamera rebuilds the same path so the crop
     * step reads the photo just taken.
     */
    private String imageFileName = "zhuanye.jpg";
    /**
     * Prefix for the log lines written by this screen.
     */
    private String tag = "AddTradeCertificate";

    /**
     * Epoch milliseconds of the last issue-date and validity-date picks; 0 means not picked yet,
     * and dates pre-filled from the extras do not set them.
     */
    private long startTime;
    private long endTime;
    private Dialog dialog;
    /**
     * Request codes for the camera, gallery and crop activities, matched in onActivityResult.
     */
    private static final int PHOTO_PICKED_FROM_CAMERA = 1; //用来标识请求照相功能的activity
    private static final int PHOTO_PICKED_FROM_FILE = 2; //用来标识请求gallery的activity
    private static final int CROP_FROM_CAMERA = 3; //用来标识请求裁剪图片后的activity
    /**
     * Temporary file the crop activity writes into; a new one is created for each crop and read
     * back when CROP_FROM_CAMERA returns.
     */
    private File mCropImageFile;
    /**
     * Request codes for PermissionsActivity; the camera route asks for camera and storage, the
     * album route for storage only.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 102;
    static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Pickers are kept in fields so the buttons in their custom layouts can call returnData and
     * dismiss on them.
     */
    private TimePickerView pvDate;
    private TimePickerView endDate;
    private Bundle mBundle;

    /**
     * Record values: first filled from the extras, then overwritten by addTradeCer on each save
     * attempt, then sent by getApiServiceMethod.
     */
    private long patentId;
    private String patentStartDate;
    private String patentEndDate;
    private String patentName;
    private String patentType;
    /**
     * Relative server path of the stored certificate image; when it is non-empty, a save passes
     * validation without a new image.
     */
    private String originalCertificatel;
    private String patentDescription;
    /**
     * Text shown when the validity has no end; addTradeCer replaces it with a fixed far date
     * before sending.
     */
    private String longTerm = "长期";
    /**
     * fastjson turns a null response body into the text "null", so this value is treated like an
     * empty reply.
     */
    private String nullValue = "null";
    /**
     * Exact server messages that count as success; any other message is only shown as a toast.
     */
    private String delSuccess = "删除成功";
    private String modSuccess = "修改成功";
    private String huaWei = "HUAWEI";

    /**
     * judge50 is the longest allowed patent name; judge114 and judge115 serve both as network
     * request codes and as activity result codes.
     */
    private int judge50 = 50;
    private int judge114 = 114;
    private int judge115 = 115;
    private long personalUserId;

    @Override
    protected int getLayoutId() {
        // Configures the status bar before the layout id is returned; on API 23 and later the
        // light-status-bar flag gives dark icons on the white bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_edit_patent_certificate;
    }

    @Override
    protected void initValues() {
        // Shows the save action in the title bar, reads the stored token and user id (0 when none
        // is stored), and installs the focus listeners on the two edit fields.
        tvNotNeed.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.edit_patent_certificate));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
        certificates();
        patent();
    }

    @Override
    protected void initData() {
        // With no extras every field stays null and patentId stays 0; a bundle without "patentId"
        // also yields 0, because getLong defaults to 0.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            patentId = mBundle.getLong("patentId");
            patentStartDate = mBundle.getString("patentStartDate");
            patentEndDate = mBundle.getString("patentEndDate");
            patentName = mBundle.getString("patentName");
            patentType = mBundle.getString("patentType");
            originalCertificatel = mBundle.getString("originalCertificatel");
            patentDescription = mBundle.getString("patentDescription");

            tvSelectDateIssue.setText(patentStartDate);
            tvEffectiveTime.setText(patentEndDate);
            etCertificatesName.setText(patentName);
            etPatentDescri.setText(patentDescription);
            etPatentType.setText(patentType);

            // The stored image path is relative, so it is joined to the server base URL before
            // Glide loads it.
            String urlBase = Api.URL_BASE + originalCertificatel;
            String url_base = Api.URL_BASE + originalCertificatel;
            Glide.with(this).load(url_base).load(urlBase).dontAnimate().into(imgOriginalCertificates);
        }

    }

    /**
     * Passes the certificate-name field and its underline view to editable when the field gains
     * focus and to nonEditable when it loses focus.
     */
    private void certificates() {
//        焦点获取或者改变
        etCertificatesName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etCertificatesName, viewCompanyName);
                } else {
                    nonEditable(etCertificatesName, viewCompanyName);
                }
            }
        });
    }

    /**
     * Same focus handling as certificates, for the patent-type field and its underline view.
     */
    private void patent() {
//        焦点获取或者改变
        etPatentType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etPatentType, viewDepartment);
                } else {
                    nonEditable(etPatentType, viewDepartment);
                }
            }
        });
    }


    @OnClick({R.id.imgBtnBack, R.id.rlAddRight, R.id.rlDateIssue, R.id.rlEffectiveTime, R.id.tvDeletePatent,
            R.id.rlback, R.id.imgCertificates, R.id.tvAdd, R.id.rlOriginalCertificates})
    public void onClick(View view) {
        // Several ids share a case: the back icon and back row both close the screen, the save row
        // and save text both save, and both image views open the photo choice dialog.
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
//                保存
                if (addTradeCer()) {
                    getRequest(judge114, Api.URL_BASE);
                }
                break;
            case R.id.rlDateIssue:
//                发证时间
                staTime();
                break;
            case R.id.rlEffectiveTime:
//                有效期
                enTime();
                break;
            case R.id.tvDeletePatent:
//                删除
                getRequest(judge115, Api.URL_BASE);
                break;
            case R.id.imgCertificates:
            case R.id.rlOriginalCertificates:
                showBottomDialog();
                break;
        }
    }

    /**
     * Builds a new issue-date picker on each tap, with selectable dates ending today because the
     * range maximum is the current time.
     */
    private void staTime() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);

        //时间选择器 ，自定义布局
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = (date.getTime());
                tvSelectDateIssue.setText("" + getTime(date, 1));
                // Compares whole days only when a validity date was picked. Integer division
                // truncates toward zero: a start six hours after the end gives -6h/24h = 0 and is
                // accepted, while a start two days after the end gives -2 and is rejected.
                if (endTime != 0) {
                    long time2 = (endTime - startTime) / (24 * 60 * 60 * 1000);
                    Logger.e("TAGtet-->" + time2);
                    if (time2 < 0) {
                        tvSelectDateIssue.setText("");
                        tvSelectDateIssue.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // In the custom layout the view tvTimeSure runs returnData, which fires
                // onTimeSelect, then dismisses; the view tvTimeCancel only dismisses, so nothing
                // is stored.
                TextView btSure = v.findViewById(R.id.tvTimeCancel);
                TextView ivCancel = v.findViewById(R.id.tvTimeSure);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvDate.returnData();
                        pvDate.dismiss();
                    }
                });
                btSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f).setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false).setRangDate(null, selectedDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    /**
     * Builds a validity-date picker that opens on today and allows dates from 1900-01-01 up to
     * 2100-01-01.
     */
    private void enTime() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //终止时间
        Calendar endDates = Calendar.getInstance();
        endDates.set(2100, 0, 1);

        //时间选择器 ，自定义布局
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = (date.getTime());
                // This check runs even when no issue date was picked; startTime is then 0, the
                // epoch, so only dates before 1970 give a negative day count and are rejected.
                long time2 = (endTime - startTime) / (24 * 60 * 60 * 1000);
                if (time2 < 0) {
                    tvEffectiveTime.setText("");
                    tvEffectiveTime.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                } else {
                    tvEffectiveTime.setText("" + getTime(date, 1, true));
                }


            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView btSure = v.findViewById(R.id.tvTimeCancel);
                TextView ivCancel = v.findViewById(R.id.tvTimeSure);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDate.returnData();
                        endDate.dismiss();
                    }
                });
                btSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f).setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false).setDate(selectedDate).setRangDate(startDate, endDates)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }

    /**
     * Reads the whole form into the patent fields, then checks the rules in order, and the first
     * failure shows a toast and returns false. The fields are overwritten even when validation
     * fails. Only the name is trimmed, so whitespace in the other fields counts as content.
     */
    private boolean addTradeCer() {
        patentStartDate = tvSelectDateIssue.getText().toString();
        patentEndDate = tvEffectiveTime.getText().toString();
        patentName = etCertificatesName.getText().toString().trim();
        patentType = etPatentType.getText().toString();
        patentDescription = etPatentDescri.getText().toString();


        if (StringUtils.isEmpty(patentStartDate)) {
            showToast("请选择起始时间");
            return false;
        }

        if (StringUtils.isEmpty(patentEndDate)) {
            showToast("请选择结束时间");
            return false;
        }
        // When the validity reads as long term, a fixed far end date is sent in its place.
        if (patentEndDate.equals(longTerm)) {
//          专利证书有效期
            patentEndDate = "2100-12-31";
        }

        // Names of exactly 50 characters pass and 51 fail; the length is measured after trimming.
        if (StringUtils.isEmpty(patentName) || patentName.length() > judge50) {
            showToast("请输入50字以内专利名称");
            return false;
        }
        // Either a newly cropped image or the image path from the extras is enough.
        if (StringUtils.isEmpty(imgPath) && StringUtils.isEmpty(originalCertificatel)) {
            showToast("请上传证书文件");
            return false;

        }
        // Only emptiness is checked for the description.
        if (StringUtils.isEmpty(patentDescription)) {
            showToast("请输入1000字以内专利描述");
            return false;
        }
        return true;
    }

    /**
     * Shows a bottom dialog with three choices. Taking a photo or choosing from the album first
     * opens PermissionsActivity with its own request code, and onActivityResult continues the flow
     * when that screen returns. Each choice also dismisses the dialog.
     */
    private void showBottomDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.photo_album_each, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvTakeDialog = inflate.findViewById(R.id.tvTake);
        TextView tvSecForAlbumDialog = inflate.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancelDialog = inflate.findViewById(R.id.tvSecCancel);

        tvTakeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(EditComPatentActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });
        tvSecForAlbumDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(EditComPatentActivity.this, REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
                dialog.dismiss();
            }
        });
        tvSecCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService mApiService, int requestCode) {
        if (requestCode == judge114) {
            // The file part is built before the imgPath check and is used only in the branch that
            // has a new image.
            File file = new File(imgPath);
            RequestBody req = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part formData = MultipartBody.Part.createFormData("picture", file.getName(), req);
            if (StringUtils.isEmpty(imgPath)) {
                // Without a new image, the modify call sends the form fields only.
                return mApiService.companyPatentModify(token, patentId, patentStartDate, patentEndDate, patentName, patentType, patentDescription, personalUserId);
            } else {
                return mApiService.companyPatentModify(token, patentId, patentStartDate, patentEndDate, patentName, patentType, formData, patentDescription, personalUserId);
            }
        } else if (requestCode == judge115) {
            return mApiService.companyPatentDelete(token, patentId);
        }
        return super.getApiServiceMethod(mApiService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCodes) {
        // Both branches serialize the body back to JSON text, parse it as ModifyNickBean and
        // compare its msg with the expected success text. On a match the screen sets the request
        // code as its result and closes; otherwise it shows the server's message and stays open.
        super.putNetSuccessMethod(call, response, requestCodes);
        if (requestCodes == judge114) {
            String json114 = JSON.toJSONString(response.body());
            Logger.i(tag + "json114==>" + json114);
            if (!StringUtils.isEmpty(json114) && !json114.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json114, ModifyNickBean.class);
                String msg114 = modifyNickBean.getMsg();
                if (msg114.equals(modSuccess)) {
                    showToast(msg114);
                    // The result code lets the calling screen tell an edit (114) from a delete
                    // (115).
                    setResult(judge114);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg114);
                }
            }

        }
        if (requestCodes == judge115) {
            String json115 = JSON.toJSONString(response.body());
            Logger.i(tag + "json115==>" + json115);
            if (!StringUtils.isEmpty(json115) && !json115.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json115, ModifyNickBean.class);
                String msg114 = modifyNickBean.getMsg();
                if (msg114.equals(delSuccess)) {
                    showToast(msg114);
                    setResult(judge115);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg114);
                }
            }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int requestCodes) {
        // Failures are only logged here with the request code, after the superclass handler has
        // run.
        super.putNetFailureMethod(call, throwable, requestCodes);
        if (requestCodes == judge114) {
            String error = "" + throwable;
            Logger.i(tag + "114" + error);
        }
        if (requestCodes == judge115) {
            String error = "" + throwable;
            Logger.i(tag + "115" + error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the camera permission screen returns, the camera opens for any result code other
        // than the value of PHOTO_PICKED_FROM_CAMERA.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && resultCode != PHOTO_PICKED_FROM_CAMERA) {
            imageCapture();
        }
        // When the camera returns, its fixed output file is sent to the crop activity.
        if (requestCode == PHOTO_PICKED_FROM_CAMERA && resultCode == RESULT_OK) {
            startSystemCamera();
        }
        if (requestCode == CROP_FROM_CAMERA && resultCode == RESULT_OK) {
            // The cropped file becomes the image uploaded on the next save and is shown as the
            // preview.
            imgPath = mCropImageFile.getAbsolutePath();
            Logger.i(tag + "imgPath-->" + imgPath);
            Glide.with(this).load(imgPath).dontAnimate().into(imgOriginalCertificates);
        }
        // After the storage permission screen returns, the gallery opens under the same
        // result-code rule as the camera branch.
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION && resultCode != PHOTO_PICKED_FROM_CAMERA) {
            chooseImageSys();
        }
        if (requestCode == PHOTO_PICKED_FROM_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picked image's Uri is resolved through PictureUtil and then cropped like a
                // camera photo.
                Uri uri = PictureUtil.getImageUri(this, data);
                startPhotoZoom(uri);
            }

        }
    }

    /**
     * 从本地中选择照片
     */
    private void chooseImageSys() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_PICKED_FROM_FILE);
    }

    /**
     * 拍照获取图片
     */
    private void imageCapture() {
        // On API 24 and later, the output location is a FileProvider content Uri with read access
        // granted; on older versions it is a plain file Uri. Either way the camera writes to the
        // fixed imageFileName.
        File currentImgFile = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Intent intent;
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", currentImgFile);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = Uri.fromFile(currentImgFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);
    }

    public void startSystemCamera() {
        // Rebuilds the same Uri that imageCapture gave the camera, so the crop reads the photo
        // just written.
        File currentImgFile = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Uri currentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentUri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", currentImgFile);
        } else {
            currentUri = Uri.fromFile(currentImgFile);
        }
        startPhotoZoom(currentUri);
    }

    /**
     * 裁剪拍照后的图片
     */
    public void startPhotoZoom(Uri uri) {

        try {
            if (AppUtils.existSdCard()) {
                mCropImageFile = FileUtils.createTmpFile(this);
                //生成新的图片，返回图片的路径
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                //设置好照相位置
                intent.setDataAndType(uri, "image/*");
                //设置一下参数 发送的图片的格式。
                intent.putExtra("crop", "true");
                //设置裁剪图片的宽高
                if (Build.MANUFACTURER.equals(huaWei)) {
                    //根据不同手机适配
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 19996);
                } else {
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 2);
                }
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 600);
                intent.putExtra("scale", true);
                //若为false则表示不返回数据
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
}
