/*
 * Lets the user enter a patent certificate (name, type, description, issue and expiry dates and a
 * photo of the certificate) and upload it as a multipart request. Photos come from the camera or
 * the gallery, pass through the system crop activity, and end up in a temporary file whose path is
 * kept in imgPath. Each hop in that chain is a startActivityForResult whose request code
 * onActivityResult routes to the next step. Tapping save runs addTradeCer to check and copy the
 * form into fields, and getApiServiceMethod then reads those fields. On a success reply the
 * activity sets result 113 and finishes.
 */
package com.qn.millennium.activity.center.enterprise;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.meetsl.scardview.SCardView;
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
 * 企业资料-专利证书添加
 */
public class AddComPatentActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNotNeed)
    TextView tvNotNeed;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlDateIssue)
    RelativeLayout rlDateIssue;
    @BindView(R.id.viewCompanyName)
    View viewCompanyName;
    @BindView(R.id.etCertificatesName)
    EditText etCertificatesName;
    @BindView(R.id.tvSelectDateIssue)
    TextView tvSelectDateIssue;
    @BindView(R.id.rlEffectiveTime)
    RelativeLayout rlEffectiveTime;
    @BindView(R.id.viewDepartment)
    View viewDepartment;
    @BindView(R.id.etPatentType)
    EditText etPatentType;
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;
    @BindView(R.id.imgCertificates)
    ImageView imgCertificates;
    @BindView(R.id.llExisting)
    SCardView llExisting;
    @BindView(R.id.rlOriginalCertificates)
    RelativeLayout rlOriginalCertificates;
    @BindView(R.id.imgOriginal)
    ImageView imgOriginal;
    @BindView(R.id.llCardView)
    SCardView llCardView;
    @BindView(R.id.etPatentDescri)
    EditText etPatentDescri;
    @BindView(R.id.rlOriginal)
    RelativeLayout rlOriginal;
    @BindView(R.id.imgOriginalCertificates)
    ImageView imgOriginalCertificates;
    /**
     * Picked dates as epoch milliseconds; each stays 0 until its picker returns a date, and
     * staTime treats an endTime of 0 as no end date yet.
     */
    private long startTime, endTime;
    /**
     * A new picker is built on every tap; it is kept in a field so its custom confirm and cancel
     * buttons can call returnData and dismiss on it.
     */
    private TimePickerView pvDate, endDate;
    private Dialog dialog;
    private long personalUserId;
    /**
     * Filled by addTradeCer just before the save request and read by getApiServiceMethod, so they
     * hold the values from the last validation, not live form text.
     */
    private String cerStartDates;
    private String cerEndDates;
    private String patentName;
    private String patentType;
    private String patentDescription;

    private String token;
    /**
     * Empty until a crop finishes; addTradeCer refuses to save while it is empty, and
     * getApiServiceMethod uploads the file at this path.
     */
    private String imgPath = "";
    /**
     * The camera writes to this name in the PictureUtil root directory; imageCapture and
     * startSystemCamera both build their Uri from it, so the crop reads the same file the camera
     * wrote.
     */
    private String imageFileName = "zhuanye.jpg";
    /**
     * A new temporary file is created on each crop, and the crop result handler reads its path.
     */
    private File mCropImageFile; //产生的剪切图片的文件位置
    private String tag = "AddTradeCertificate";
    /**
     * If the end-date text equals this value, addTradeCer sends 2100-12-31 in its place.
     */
    private String longTerm = "长期";
    /**
     * fastjson turns a null response body into the text "null", so this value marks a reply with
     * no body.
     */
    private String nullValue = "null";
    private String addSuccess = "添加成功";
    private String huaWei = "HUAWEI";
    /**
     * judge50 is the maximum patent-name length; judge113 is the request flag shared by the save
     * call, the response handlers and the result code.
     */
    private int judge50 = 50;
    private int judge113 = 113;
    /**
     * Permission codes 101 and 102 and the photo codes 1, 2 and 3 must all differ, because
     * onActivityResult dispatches on requestCode alone.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;
    private static final int REQUEST_CODE_PHOTO_PERMISSION = 102;
    static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PHOTO_PICKED_FROM_CAMERA = 1;
    private static final int PHOTO_PICKED_FROM_FILE = 2;
    private static final int CROP_FROM_CAMERA = 3;

    /**
     * Before it returns the layout, it makes the status bar white and, from Android M on, lays
     * content under it with dark status-bar icons.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_patent_certificate;
    }

    /**
     * Reads the token and user id sent with the upload; a missing user id defaults to 0.
     */
    @Override
    protected void initValues() {
        tvNotNeed.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.add_patent_certificate));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0);
    }

    @Override
    protected void initData() {
        // Attaches focus listeners to the two text fields; the pickers and photo flow are set up
        // on demand from onClick.
        certificates();
        patentType();
    }

    //企业-专利证书名称
    private void certificates() {
        // Passes the name field and its underline view to editable on focus gain and to
        // nonEditable on focus loss.
        etCertificatesName.setOnFocusChangeListener(new View.OnFocusChangeListener() {//拿到焦点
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

    //企业-专利类别
    private void patentType() {
        // Same focus handling as certificates, for the patent-type field and its underline view.
        etPatentType.setOnFocusChangeListener(new View.OnFocusChangeListener() {//拿到焦点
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

    @OnClick({R.id.rlback, R.id.rlAddRight, R.id.rlDateIssue, R.id.rlEffectiveTime, R.id.rlOriginal, R.id.rlOriginalCertificates, R.id.imgBtnBack, R.id.tvAdd, R.id.imgCertificates})
    public void onClick(View view) {
        // The back icon and its container both close; the save text and its container both save;
        // three image areas all start the photo flow.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                this.finish();
                break;
            case R.id.rlDateIssue:
                staTime();
                break;
            case R.id.rlEffectiveTime:
                enTime();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd: //添加
                // The request is sent only after validation has copied the form into the fields;
                // the flag judge113 selects this upload in getApiServiceMethod and the response
                // handlers.
                if (addTradeCer()) {
                    getRequest(judge113, Api.URL_BASE);
                }
                break;
            case R.id.imgCertificates:
            case R.id.rlOriginal:
            case R.id.rlOriginalCertificates:
                // The bottom sheet opens only once the camera and storage check succeeds.
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Issue-date picker: year, month and day only, with the range ending at today, so no future
     * issue date can be chosen.
     */
    private void staTime() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = date.getTime();
                tvSelectDateIssue.setText("" + getTime(date, 1));
                // Checks the order only if an end date already exists; when it fails, the text is
                // cleared but startTime keeps the rejected value.
                if (endTime != 0) {
                    // Whole days between the dates, truncated toward zero: with the start 2 days
                    // after the end, -172,800,000 / 86,400,000 = -2, which clears the field; a
                    // start up to 23 hours after the end gives 0 and is kept.
                    long days = (endTime - startTime) / (1000 * 60 * 60 * 24);
                    Logger.e("TAGtet-->" + days);
                    if (days < 0) {
                        tvSelectDateIssue.setText("");
                        tvSelectDateIssue.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        TextView tvR = v.findViewById(R.id.tvTimeCancel);
                        TextView tvT = v.findViewById(R.id.tvTimeSure); //确定
                        // Confirm pushes the wheel selection to onTimeSelect through returnData;
                        // cancel only dismisses.
                        tvT.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        tvR.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setRangDate(null, selectedDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    /**
     * Expiry-date picker ranging from 1900-01-01 to 2100-01-01 (Calendar months start at 0),
     * opening on today.
     */
    private void enTime() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        this.endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = date.getTime();
                // If no start date was picked, startTime is 0, so days is positive and any end
                // date is accepted.
                long days = (endTime - startTime) / (1000 * 60 * 60 * 24);
                if (days < 0) {
                    tvEffectiveTime.setText("");
                    tvEffectiveTime.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                } else {
                    tvEffectiveTime.setText("" + getTime(date, 1, true));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                TextView tvR = v.findViewById(R.id.tvTimeCancel);
                TextView tvT = v.findViewById(R.id.tvTimeSure); //确定
                tvT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Qualified with the class name because the local Calendar endDate hides
                        // the picker field inside this anonymous class.
                        AddComPatentActivity.this.endDate.returnData();
                        AddComPatentActivity.this.endDate.dismiss();
                    }
                });
                tvR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddComPatentActivity.this.endDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        this.endDate.show();
    }

    /**
     * 判断是否有数据
     */
    private boolean addTradeCer() {
        // Copies the form into fields for the upload and shows a toast for the first failed check;
        // only the name is trimmed.
        cerStartDates = tvSelectDateIssue.getText().toString();//证书开始日期
        cerEndDates = tvEffectiveTime.getText().toString();//证书结束日期
        patentName = etCertificatesName.getText().toString().trim();//专利名称
        patentType = etPatentType.getText().toString();//专利类别
        patentDescription = etPatentDescri.getText().toString();//专利描述

        if (StringUtils.isEmpty(cerStartDates)) {
            showToast("请选择起始时间");
            return false;
        } else if (StringUtils.isEmpty(cerEndDates)) {
            showToast("请选择结束时间");
            return false;
        } else if (cerEndDates.equals(longTerm)) {
            cerEndDates = "2100-12-31";
        }
        // Names must have 1 to 50 characters after trimming; 51 fails.
        if (StringUtils.isEmpty(patentName) || patentName.length() > judge50) {
            showToast("请输入50字以内专利名称");
            return false;
        }
        // A cropped image must exist before saving.
        if (StringUtils.isEmpty(imgPath)) {
            showToast("请上传证书文件");
            return false;
        }
        if (StringUtils.isEmpty(patentDescription)) {
            showToast("请输入1000字以内专利描述");
            return false;
        }
        return true;
    }

    /**
     * 拍照选项弹出框
     */
    private void showBottomDialog() {
        // Bottom sheet, full width, with take photo, pick from album and cancel.
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.photo_album_each, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow(); //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle); //设置弹出动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置对话框大小
        dialog.show();

        TextView tvTake = view.findViewById(R.id.tvTake);//拍照
        TextView tvSecForAlbum = view.findViewById(R.id.tvSecForAlbum);//从相册选择
        TextView tvSecCancel = view.findViewById(R.id.tvSecCancel);
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices go through PermissionsActivity, and onActivityResult continues with
                // the camera or the gallery depending on which request code comes back.
                PermissionsActivity.startActivityForResult(AddComPatentActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(AddComPatentActivity.this, REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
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
    public Call<Object> getApiServiceMethod(MyService upDataApiService, int uploadFlag) {
        Call<Object> call;
        // Builds the save call only for judge113; other flags are left to the base class.
        if (uploadFlag == judge113) {
            File file = new File(imgPath);
            // Sends the cropped image as the "picture" part, keeping its temp file name, alongside
            // the plain form fields and the user id.
            RequestBody fileRequestBodyOne = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part one = MultipartBody.Part.createFormData("picture", file.getName(), fileRequestBodyOne);
            call = upDataApiService.companyPatentAdd(token, cerStartDates, cerEndDates, patentName, patentType, one, patentDescription, personalUserId);
            return call;
        }
        return super.getApiServiceMethod(upDataApiService, uploadFlag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);
        if (flag == judge113) {
            // The body is serialized back to JSON and parsed as ModifyNickBean to read its
            // message.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json113==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean teamIconBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = teamIconBean.getMsg();
                // Success is decided by comparing the server message with the exact addSuccess
                // text; any other message is shown as-is and the screen stays open.
                if (msg.equals(addSuccess)) {
                    showToast(msg);
                    // Returns 113 to the caller so it can tell a patent was added.
                    setResult(113);
                    closeKeyBoard();
                    this.finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int flag) {
        super.putNetFailureMethod(call, throwable, flag);
        if (flag == judge113) {
            // Failures are only logged here.
            String json = throwable + "";
            Logger.i(tag + json);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_FIRST_USER from the permission screen opens the camera.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && resultCode != RESULT_FIRST_USER) {
            imageCapture();
        }
        // The camera has written the shared file; it now goes to cropping.
        if (requestCode == PHOTO_PICKED_FROM_CAMERA && resultCode == RESULT_OK) {
            startSystemCamera();
        }
        // Crop finished: the crop file becomes the upload path, and the placeholder card is
        // swapped for the preview card.
        if (requestCode == CROP_FROM_CAMERA && resultCode == RESULT_OK) {
            imgPath = mCropImageFile.getAbsolutePath();
            Logger.i(tag + "imgPath-->" + imgPath);
            llExisting.setVisibility(View.GONE);
            llCardView.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgPath).dontAnimate().into(imgOriginal);
        }
        // Any result other than RESULT_FIRST_USER from the permission screen opens the gallery.
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION && resultCode != RESULT_FIRST_USER) {
            chooseImageSys();
        }
        if (requestCode == PHOTO_PICKED_FROM_FILE && resultCode == RESULT_OK) { //从文件选择图片
            if (data != null) {
                // The gallery result is turned into a Uri by PictureUtil and then cropped, the
                // same as a camera photo.
                Uri uri = PictureUtil.getImageUri(this, data);
                startPhotoZoom(uri);
            }
        }
    }

    //打开系统相册
    private void chooseImageSys() {
        // Gallery picker over external images; its result returns with PHOTO_PICKED_FROM_FILE.
        Intent intentOne = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); //去拿本地
        startActivityForResult(intentOne, PHOTO_PICKED_FROM_FILE);
    }

    //打开系统相机
    private void imageCapture() {
        File out = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", out);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        AddComPatentActivity.this.startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);
    }

    /**
     * Rebuilds the Uri of the camera output file the same way imageCapture did and hands it to the
     * crop step.
     */
    public void startSystemCamera() {
        File out = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", out); //FileProvider是一种特殊的内容提供者,使用了和内容提供者不一样的机制来进行内容的共享
        } else {
            uri = Uri.fromFile(out);
        }
        startPhotoZoom(uri);
    }

    /**
     * Launches the system crop activity on the given image, writing a JPEG into a new temp file
     * rather than returning bitmap data.
     */
    public void startPhotoZoom(Uri uri) {
        try {
            // Without external storage it returns and launches nothing, so imgPath keeps its
            // previous value.
            if (!AppUtils.existSdCard()) {
                return;
            }
            mCropImageFile = FileUtils.createTmpFile(this);
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // The HUAWEI manufacturer string gets its own aspect values; every other device uses a
            // 1:2 ratio, which matches the 300 by 600 output.
            if (Build.MANUFACTURER.equals(huaWei)) {
                intent.putExtra("aspectX", 9998);//部分华为机型会出现的问题
                intent.putExtra("aspectY", 19996);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 2);
            }
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 600);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);// 是否返回bitmap
            intent.putExtra("circleCrop", false);
            // 裁剪结果写入文件，不通过data返回
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImageFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);// 关闭人脸识别
            startActivityForResult(intent, CROP_FROM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
