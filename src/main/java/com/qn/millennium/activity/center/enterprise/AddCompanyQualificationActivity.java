/*
 * Collects a qualification name, an issue date, an expiry date and a cropped certificate photo,
 * then uploads them in one multipart request under request code 107. Tapping the image area checks
 * camera permission and opens a bottom sheet; each choice goes through PermissionsActivity, and
 * onActivityResult then launches the camera or gallery, sends the picture to the system crop
 * screen, and stores the cropped file path in imgPath. The two date pickers share startTime and
 * endTime so that each can reject a range whose end falls before its start. Saving calls
 * addTradeCer first, because that method copies the form values into the fields that
 * getApiServiceMethod later reads to build the request. putNetSuccessMethod parses the reply and
 * closes the screen with result 107 only when the server message matches the expected success
 * text.
 */
package com.qn.millennium.activity.center.enterprise;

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
 * 功能描述:新增企业资质页面
 */
public class AddCompanyQualificationActivity extends BaseActivity {

    /**
     * Request codes handed to PermissionsActivity; their results come back through
     * onActivityResult, where 101 is checked before the switch and 102 is a case inside it.
     */
    private final static int REQUEST_CODE_CAMERA_PERMISSION = 101;
    private final static int REQUEST_CODE_PHOTO_PERMISSION = 102;
    /**
     * The camera path asks for storage as well because the photo is written to a file before it is
     * cropped.
     */
    static final String[] PERMISSIONS_CAMERA = new String[]{android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] PERMISSIONS = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlDateIssue)
    RelativeLayout rlDateIssue;
    @BindView(R.id.tvSelectDateIssue)
    TextView tvSelectDateIssue;//开始时间
    @BindView(R.id.rlEffectiveTime)
    RelativeLayout rlEffectiveTime;
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;//结束时间
    @BindView(R.id.rlOriginalCertificates)
    RelativeLayout rlOriginalCertificates;
    @BindView(R.id.imgCertificates)
    ImageView imgCertificates;
    @BindView(R.id.imgOriginalCertificates)
    ImageView imgOriginalCertificates;
    @BindView(R.id.etCertificatesName)
    EditText etCertificatesName;
    /**
     * Absolute path of the cropped certificate image; it stays empty until a crop succeeds, and
     * addTradeCer blocks submission while it is empty.
     */
    private String imgPath = "";

    /**
     * 触发相机
     */
    private static final int PHOTO_PICKED_FROM_CAMERA = 1;
    /**
     * 触发相册
     */
    private static final int PHOTO_PICKED_FROM_FILE = 2;
    /**
     * 裁剪图片
     */
    private static final int CROP_FROM_CAMERA = 3;
    private File mCropImageFile;
    /**
     * Fixed file name for the camera output, so every new capture overwrites the previous one in
     * the same directory.
     */
    private String imageFileName = "qualification.jpg";
    /**
     * Both pickers are kept in fields because their own Sure and Cancel buttons call returnData
     * and dismiss on them.
     */
    private TimePickerView pvDate, endDate;
    private Dialog dialog;
    /**
     * Token and user id are read once in initValues and are sent with every upload.
     */
    private String token;
    private String tag = "AddCompanyQualification";
    private long enterpriseUserId;
    private String nullValue = "null";
    private String addSuccess = "添加成功";
    private String huaWei = "HUAWEI";
    /**
     * Filled by addTradeCer just before the request and read by getApiServiceMethod, so validation
     * must run first.
     */
    private String quaStartDates, qualificationName, quaEndDates;
    /**
     * Maximum length of the trimmed qualification name; judge107 must equal the literal 107 passed
     * to getRequest.
     */
    private int judge50 = 50;
    private int judge107 = 107;
    /**
     * Epoch milliseconds of the chosen dates; 0 means that date has not been picked yet.
     */
    private long startTime, endTime;

    @Override
    protected int getLayoutId() {
        // Sets a white status bar; from Android M on, the layout also draws under the status bar
        // and switches it to dark icons so they stay visible on white.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //全屏布局，状态栏黑色字体
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_company_qualification;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_company_qualification));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        // The user id falls back to 0 when no value is stored.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        enterpriseUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
    }

    @OnClick({R.id.rlback, R.id.rlAddRight, R.id.rlDateIssue, R.id.rlEffectiveTime, R.id.rlOriginalCertificates,
            R.id.imgBtnBack, R.id.tvAdd, R.id.imgCertificates})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // The keyboard is hidden before finishing, because the name field may still hold
                // focus.
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // The upload starts only after validation passes, which also captures the current
                // form values for the request.
                if (addTradeCer()) {
                    getRequest(107, Api.URL_BASE);
                }
                break;
            case R.id.imgCertificates:
            case R.id.rlOriginalCertificates:
                // The bottom sheet opens only after both camera and storage permission are
                // granted; otherwise the given message is shown.
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog();

                    }
                });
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

    /**
     * 开始时间选择控件
     */
    private void staTime() {
        // The current date becomes the upper bound of the picker, so an issue date can never be
        // later than today.
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        //时间选择器
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //设置开始时间
                startTime = date.getTime();
                tvSelectDateIssue.setText("" + getTime(date, 1));

                // The order check runs only after an end date exists; with endTime at 0 any start
                // date is accepted.
                if (endTime != 0) {//选择过结束时间在  进行判断

                    // 1000*60*60*24 = 86,400,000 fits in an int, so no overflow occurs before the
                    // widening to long. Integer division truncates toward zero, so a gap shorter
                    // than one whole day gives 0 and is not treated as negative.
                    long dayMillis = 1000 * 60 * 60 * 24;
                    long days = (endTime - startTime) / dayMillis;   //计算差多少天

                    Logger.e("TAGtet-->" + days);

                    // A rejected start date clears the label, so addTradeCer later reports the
                    // start date as missing.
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
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tvTimeSure);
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
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)//行间距
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(null, selectedDate)//如果不设置的话，默认是1900-2100年
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();

    }

    /**
     * 结束时间选择控件
     */
    private void enTime() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        // The expiry picker allows 1900-01-01 through 2099-12-31 (Calendar months are zero-based,
        // so 11 is December) and opens on today's date.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDates = Calendar.getInstance();
        endDates.set(2099, 11, 31);
        //时间选择器
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //设置结束时间
                endTime = date.getTime();
                // If no start date has been picked, startTime is 0 and the difference is positive
                // for any date after 1970, so the end date is accepted. Example: start 2 days
                // after end gives -172,800,000 / 86,400,000 = -2, which is rejected.
                long dayMillis = 1000 * 60 * 60 * 24;
                long days = (endTime - startTime) / dayMillis;   //计算差多少天

                Logger.e("TAGtet-->" + days);

                if (days < 0) {

                    tvEffectiveTime.setText("");
                    tvEffectiveTime.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                } else {
                    // The label is filled only for a valid range, and addTradeCer reads this label
                    // to decide whether an end date was chosen.
                    tvEffectiveTime.setText("" + getTime(date, 1));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tvTimeSure);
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
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)//行间距
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDate(selectedDate)
                .setRangDate(startDate, endDates)//如果不设置的话，默认是1900-2100年
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();

    }


    /**
     * 验证添加的资质信息
     *
     * @return 是否验证通过
     */
    private boolean addTradeCer() {
        // The dates are taken from the visible labels, not from startTime and endTime, so a date
        // that was rejected and cleared counts as missing.
        quaStartDates = tvSelectDateIssue.getText().toString();
        quaEndDates = tvEffectiveTime.getText().toString();
        qualificationName = etCertificatesName.getText().toString().trim();
        if (StringUtils.isEmpty(quaStartDates)) {
            showToast("请选择起始时间");
            return false;
        }
        if (StringUtils.isEmpty(quaEndDates)) {
            showToast("请选择结束时间");
            return false;
        }
        // The name is trimmed first, so input made only of spaces counts as empty; 51 or more
        // characters are rejected.
        if (StringUtils.isEmpty(qualificationName) || qualificationName.length() > judge50) {
            showToast("请输入50字以内资质名称");
            return false;
        }

        // imgPath is set only in the crop callback, so a photo that was taken but not cropped does
        // not count as uploaded.
        if (StringUtils.isEmpty(imgPath)) {
            showToast("请上传证书文件");
            return false;
        }
        return true;
    }

    //显示弹窗
    private void showBottomDialog() {
        // The sheet uses DialogTheme, sits at the bottom with full width, and its height wraps its
        // content.
        dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.photo_album_each, null);

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽度全屏，高度自适应
        dialog.show();//显示

        TextView tvTake = (TextView) inflate.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = (TextView) inflate.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = (TextView) inflate.findViewById(R.id.tvSecCancel);
        // Each option first opens PermissionsActivity with its own request code; the actual camera
        // or gallery launch happens later in onActivityResult.
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //激活CAMERA操作
                PermissionsActivity.startActivityForResult(AddCompanyQualificationActivity.this,
                        REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相册
                PermissionsActivity.startActivityForResult(AddCompanyQualificationActivity.this,
                        REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
                dialog.dismiss();
            }
        });
        tvSecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * ----------网络请求-----------------
     */

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // For code 107 the cropped file is sent as a multipart part named "picture" with its own
        // file name; the text fields come from the values captured by addTradeCer. Every other
        // code is handled by the base class.
        if (requestCode == judge107) {
            File file = new File(imgPath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

            return service.companyQuaAdd(token, quaStartDates, quaEndDates, qualificationName, body, enterpriseUserId);
        } else {
            return super.getApiServiceMethod(service, requestCode);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == judge107) {
            // A missing body serializes to the text "null", which the check below screens out
            // before parsing.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json107==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                // Only an exact match with the success text closes the screen with result 107 for
                // the caller; any other message is shown and the form stays open for another try.
                if (msg.equals(addSuccess)) {
                    showToast(msg);
                    setResult(107);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }

            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        // Beyond what the base class does, a failed upload is only logged, so the form keeps its
        // values.
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge107) {
            Logger.i(tag + "107" + t);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //权限页面返回后打开拍照页面
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && resultCode != 1) {
            imageCapture();
        }

        switch (requestCode) {

            /** 相机拍摄成功回调 */
            case PHOTO_PICKED_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    startSystemCamera();
                }
                break;
            /** 相机裁剪图片回调 */
            case CROP_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The crop screen writes to mCropImageFile, created in startPhotoZoom; its
                    // path becomes the upload source and is also shown as a preview.
                    imgPath = mCropImageFile.getAbsolutePath();
                    Logger.i(tag + "imgPath-->" + imgPath);
                    rlOriginalCertificates.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(imgPath)
                            .dontAnimate()
                            .into(imgOriginalCertificates);
                }

                break;
            /** 打开系统相册权限 */
            case REQUEST_CODE_PHOTO_PERMISSION:
                // As with the camera, any result code other than 1 opens the gallery.
                if (resultCode != 1) {
                    chooseImageSys();
                }
                break;
            case PHOTO_PICKED_FROM_FILE:
                if (resultCode == RESULT_OK) {
                    // The picked image URI is resolved through PictureUtil and then cropped, so
                    // gallery images also end up in mCropImageFile.
                    if (data != null) {
                        Uri uri = PictureUtil.getImageUri(this, data);
                        startPhotoZoom(uri);
                    }
                }
                break;

        }
    }

    /**
     * 选择本地相册
     */
    private void chooseImageSys() {
        startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                PHOTO_PICKED_FROM_FILE);
    }

    /**
     * 启动系统相机
     */
    private void imageCapture() {
        Intent it;
        // On Android N and later the file is shared through the FileProvider authority and read
        // permission is granted to the camera app; older versions pass a plain file URI.
        File tempPhotoFile = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", tempPhotoFile);
        } else {
            it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(tempPhotoFile);
        }
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(it, PHOTO_PICKED_FROM_CAMERA);
    }


    /**
     * The URI here must point to the same file that imageCapture gave the camera; otherwise the
     * crop screen would not receive the photo just taken.
     */
    public void startSystemCamera() {
        Uri uri;
        File tempPhotoFile = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", tempPhotoFile);
        } else {
            uri = Uri.fromFile(tempPhotoFile);
        }
        startPhotoZoom(uri);
    }

    /**
     * 裁剪图
     *
     * @param uri 本地路径
     */
    public void startPhotoZoom(Uri uri) {
        try {
            // Without external storage the method returns without cropping, and imgPath stays
            // unchanged.
            if (!AppUtils.existSdCard()) {
                return;
            }
            // A new temporary file is made for each crop, and the crop callback reads whichever
            // file was created last.
            mCropImageFile = FileUtils.createTmpFile(this);

            // 裁剪图片，设定宽300，高300。
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // Only a manufacturer string exactly equal to "HUAWEI" gets the other aspect pair; all
            // other devices get a square crop box.
            if (Build.MANUFACTURER.equals(huaWei)) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1); // 裁剪框比例
                intent.putExtra("aspectY", 1);
            }
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            // With return-data false, the result is read from the EXTRA_OUTPUT file rather than
            // from the returned intent; output is scaled to 300x300 JPEG.
            intent.putExtra("return-data", false);
            intent.putExtra("circleCrop", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImageFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, CROP_FROM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
