/*
 * Lets the user add a professional certificate: an issue date and an end date chosen with pickers,
 * a title chosen from a fixed five-item popup, a typed certificate name, and a picture taken with
 * the camera or picked from the gallery. Either picture source asks for permissions through
 * PermissionsActivity first, and the image then goes through the system crop screen; the cropped
 * file path goes into imgPath and a preview is shown. Saving runs addProCerti, which copies the
 * screen values into fields and validates them; only then is getRequest issued with flag judge79,
 * whose call getApiServiceMethod builds from those same fields as a multipart upload. A reply
 * whose message exactly matches addSuccess sets result 21 and closes the screen; any other message
 * is only toasted.
 */
package com.qn.millennium.activity.center.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
import com.qn.millennium.utils.CommonUtils;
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

/**
 * <pre>
 * 新增执业证书
 * </pre>
 */
public class AddProfessionalCertificateActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlOriginalCertificates)
    RelativeLayout rlOriginalCertificates;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvSelectDateIssue)
    TextView tvSelectDateIssue;
    @BindView(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;
    @BindView(R.id.etCertificatesName)
    EditText etCertificatesName;
    @BindView(R.id.imgCertificates)
    ImageView imgCertificates;
    @BindView(R.id.imgOriginalCertificates)
    ImageView imgOriginalCertificates;
    @BindView(R.id.tvSelectProfe)
    TextView tvSelectProfe;
    /**
     * Stays empty until a crop returns RESULT_OK, so addProCerti refuses to save before a picture
     * exists.
     */
    private String imgPath = "";
    private Dialog dialog;
    private String tag = "AddProCertificate";
    /**
     * Both pickers are kept in fields because their custom confirm and cancel buttons, wired
     * inside the builder, must call returnData and dismiss on the built instance.
     */
    private TimePickerView pvDate;
    private TimePickerView endDate;
    //调起系统相机请求码
    private static final int PHOTO_PICKED_FROM_CAMERA = 1;
    //调用系统相册返回码
    private static final int PHOTO_PICKED_FROM_FILE = 2;
    //裁剪系统相机返回码
    private static final int CROP_FROM_CAMERA = 3;
    /**
     * Temp file made by startPhotoZoom as the crop target and read back when the CROP_FROM_CAMERA
     * result arrives.
     */
    private File mCropImageFile;
    /**
     * Token and user id are read from preferences in initValues and passed unchanged to vocCerAdd;
     * the id falls back to 0 when none is stored.
     */
    private String token;
    private long personalUserId;
    //箭头
    @BindView(R.id.rlAddPro)
    RelativeLayout rlAddPro;
    /**
     * A new popup is built on each tap of the title row and is referenced by itemClickListener to
     * dismiss itself.
     */
    private SpinerProfePopWindow<String> mSpinerProfePopWindow;
    private List<String> professList;
    //选择时间布局
    @BindView(R.id.rlDateIssue)
    RelativeLayout rlDateIssue;
    @BindView(R.id.rlEffectiveTime)
    RelativeLayout rlEffectiveTime;
    /**
     * Filled by addProCerti just before the request and read by getApiServiceMethod, so validation
     * must run first.
     */
    private String cerStartDates, cerEndDates, certificatelName, professionalQualifications;
    /**
     * Fixed name, so every camera capture overwrites the same file in the PictureUtil directory.
     */
    private String imageFilName = "zhengshu.jpg";
    //开始时间，结束时间
    private long startTime, endTime;
    private String longTerm = "长期", nullValue = "null", addSuccess = "添加成功";
    private String huaWei = "HUAWEI";
    /**
     * judge50 is the maximum certificate name length; judge79 is the request flag matched in
     * getApiServiceMethod and both network callbacks.
     */
    private int judge50 = 50, judge79 = 79;
    /**
     * 调起相机 请求码
     */
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 101;
    /**
     * 相册 请求码
     */
    public static final int REQUEST_CODE_PHOTO_PERMISSION = 102;

    /**
     * 相机权限
     */
    static final String[] PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 相册权限
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getLayoutId() {
        // On API 23 and above the layout extends under the status bar and asks for dark status
        // icons to suit the white status bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_add_professional_certificate;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_certificates));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
    }

    @Override
    protected void initData() {
        //初始化选择数据
        professList = new ArrayList<>();
        professList.add("正高");
        professList.add("高级");
        professList.add("中级");
        professList.add("初级");
        professList.add("无");
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddPro, R.id.tvAdd, R.id.rlAddRight
            , R.id.imgCertificates, R.id.rlOriginalCertificates, R.id.rlDateIssue, R.id.rlEffectiveTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.imgCertificates:
            case R.id.rlOriginalCertificates:
                // The photo source dialog only opens once CommonUtils reports the camera and
                // storage permissions granted; otherwise the given message is used.
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!",
                        new CommonUtils.OnRequestPermissionResult() {
                            @Override
                            public void onRequestSuccess() {
                                showBottomDialog();
                            }
                        });
                break;
            case R.id.rlAddPro:
                mSpinerProfePopWindow = new SpinerProfePopWindow<String>(this, professList, itemClickListener);
                mSpinerProfePopWindow.setOnDismissListener(dismissListener);
                // Matches the dropdown width to the row it hangs from.
                mSpinerProfePopWindow.setWidth(rlAddPro.getWidth());
                mSpinerProfePopWindow.showAsDropDown(rlAddPro);
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // getRequest runs only when every check in addProCerti passes, so an invalid form
                // never reaches the network.
                if (addProCerti()) {
                    getRequest(judge79, Api.URL_BASE);
                }
                break;
            case R.id.rlDateIssue://选择开始时间
                staTime();
                break;
            case R.id.rlEffectiveTime://选择结束时间
                enTime();
                break;

        }
    }

    //时间选择器
    private void staTime() {
        // Today's date becomes the upper bound of the issue date range, so a future issue date
        // cannot be picked.
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        //时间选择器
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // startTime is stored before the check below, so a rejected date stays in
                // startTime even though the label is cleared; addProCerti checks only the label
                // text.
                startTime = date.getTime();
                //选中事件回调
                tvSelectDateIssue.setText("" + getTime(date, 1));
                if (endTime != 0) {
                    // Whole days between the dates, using 86,400,000 ms per day: an end one day
                    // before the start gives -86,400,000 / 86,400,000 = -1 and is rejected, while
                    // an end 12 hours earlier truncates to 0 and passes.
                    long cha = (endTime - startTime) / (1000 * 60 * 60 * 24);
                    Logger.e("TAGtet-->" + cha);
                    if (cha < 0) {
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
                        TextView tvTimeCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView tvTimeSure = (TextView) v.findViewById(R.id.tvTimeSure);
                        tvTimeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current date, and
                                // only then is the picker closed; cancel closes it without calling
                                // back.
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
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                //设置最大时间为今天
                .setRangDate(null, selectedDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))//设置分割线的颜色
                .build();
        pvDate.show();
    }

    //结束时间选择器
    private void enTime() {
        // The end picker opens on today and allows 1900-01-01 through 2100-01-01; Calendar months
        // are zero-based, so 0 is January.
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2100, 0, 1);
        //时间选择器
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = date.getTime();
                // Without a chosen start, startTime is 0, so any end after 1970 gives a positive
                // difference and is accepted.
                long cha = (endTime - startTime) / (1000 * 60 * 60 * 24);
                if (cha < 0) {
                    tvEffectiveTime.setText("");
                    tvEffectiveTime.setHint("结束时间");
                    showToast("开始时间不能大于结束时间");
                } else {
                    //选中事件回调
                    tvEffectiveTime.setText("" + getTime(date, 1, true));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTimeCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView tvTimeSure = (TextView) v.findViewById(R.id.tvTimeSure);
                        tvTimeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endDate.returnData();
                                endDate.dismiss();
                            }
                        });
                        tvTimeCancel.setOnClickListener(new View.OnClickListener() {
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
                //设置选中时间
                .setDate(selectedDate)
                //设置时间范围
                .setRangDate(startDate, maxDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))//设置分割线的颜色
                .build();
        endDate.show();
    }

    //系统弹窗
    private void showBottomDialog() {
        // Bottom-anchored, full-width sheet offering camera, gallery or cancel.
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.photo_album_each, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();

        TextView tvTake = inflate.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = inflate.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = inflate.findViewById(R.id.tvSecCancel);

        //拍照
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option starts PermissionsActivity with its own request code; the answer
                // returns through onActivityResult, which then opens the camera or gallery. The
                // sheet is dismissed right after launching.
                PermissionsActivity.startActivityForResult(AddProfessionalCertificateActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });

        //从相册中选取
        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsActivity.startActivityForResult(AddProfessionalCertificateActivity.this, REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
                dialog.dismiss();
            }
        });
        //取消
        tvSecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: start date,
     * end date, name, title, picture. For example, a trimmed name of 51 characters fails the
     * judge50 limit, while one of 50 passes.
     */
    private boolean addProCerti() {
        cerStartDates = tvSelectDateIssue.getText().toString();
        cerEndDates = tvEffectiveTime.getText().toString();
        certificatelName = etCertificatesName.getText().toString().trim();
        professionalQualifications = tvSelectProfe.getText().toString();
        if (StringUtils.isEmpty(cerStartDates)) {
            showToast("请选择起始时间");
            return false;
        }
        if (StringUtils.isEmpty(cerEndDates)) {
            showToast("请选择结束时间");
            return false;
        } else {
            // When the end label reads the longTerm text, a fixed far-future date string is sent
            // instead.
            if (cerEndDates.equals(longTerm)) {
                cerEndDates = "2100-12-31";
            }
        }
        if (StringUtils.isEmpty(certificatelName) || certificatelName.length() > judge50) {
            showToast("请输入50字以内证书名称");
            return false;
        }
        if (StringUtils.isEmpty(professionalQualifications)) {
            showToast("请选择职称");
            return false;
        }
        if (StringUtils.isEmpty(imgPath)) {
            showToast("请上传证书文件");
            return false;
        }
        return true;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            mSpinerProfePopWindow.dismiss();
            tvSelectProfe.setText((String) professList.get(pos));
        }

    };
    /**
     * Does nothing; closing the popup without a choice leaves the title label as it was.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    @Override
    public Call<Object> getApiServiceMethod(MyService method, int REQUEST_FLAG) {
        // Builds a multipart part named "picture" from the cropped file, using that file's own
        // name; every other field is sent as a plain argument. Other flags go to the base class.
        if (REQUEST_FLAG == judge79) {//新增执业证书
            File file = new File(imgPath);
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
            return method.vocCerAdd(token, cerStartDates, cerEndDates, certificatelName, professionalQualifications, uploadFile, personalUserId);
        }
        return super.getApiServiceMethod(method, REQUEST_FLAG);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int REQUEST_FLAG) {
        super.putNetSuccessMethod(call, response, REQUEST_FLAG);
        if (REQUEST_FLAG == judge79) {
            // The body is serialized back to JSON text and parsed as ModifyNickBean; a null body
            // serializes to the text "null", which the check below skips.
            String json79 = JSON.toJSONString(response.body());
            Logger.i(tag + "json79==>" + json79);
            if (!StringUtils.isEmpty(json79) && !json79.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json79, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                // Only an exact match with the success text closes the screen, with result code 21
                // for the caller; any other server message is toasted and the form stays open for
                // another try.
                if (msg.equals(addSuccess)) {
                    showToast(msg);
                    setResult(21);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int REQUEST_FLAG) {
        super.putNetFailureMethod(call, t, REQUEST_FLAG);
        if (REQUEST_FLAG == judge79) {
            // Failures are only logged here after the base handling; nothing on this screen is
            // reset.
            String det = t + "";
            Logger.i(tag + det);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The permission screen's result code counts as granted whenever it is not 1; the camera
        // then opens.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            if (resultCode != 1) {
                imageCapture();//调起系统相机
            }
        }
        // The request codes are distinct, so each result passes at most one of these checks. After
        // a successful capture the fixed capture file is sent to cropping.
        if (requestCode == PHOTO_PICKED_FROM_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                startSystemCamera();//裁剪系统相机拍摄的照片
            }
        }
        if (requestCode == CROP_FROM_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = Uri.fromFile(mCropImageFile);
                // The cropped temp file becomes the upload source, and its preview row is made
                // visible and filled by Glide, with a placeholder while loading.
                imgPath = mCropImageFile.getAbsolutePath();
                Logger.i(tag + "imgPath-->" + imgPath);
                rlOriginalCertificates.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(imgPath)
                        .placeholder(R.mipmap.backdrop)
                        .dontAnimate()
                        .into(imgOriginalCertificates);
            }
        }
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION) {//从系统相册调取
            if (resultCode != 1) {
                chooseImageSys();
            }
        }
        if (requestCode == PHOTO_PICKED_FROM_FILE) {
            // A gallery result without data is ignored; otherwise PictureUtil resolves the chosen
            // image to a Uri, which goes to cropping.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                Uri originalUri = PictureUtil.getImageUri(this, intent);
                startPhotoZoom(originalUri);//图片裁剪
            }
        }
    }

    private void chooseImageSys() {
        //从相册中选择照片
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, PHOTO_PICKED_FROM_FILE);
    }

    private void imageCapture() {
        File file = new File(PictureUtil.getMyPetRootDirectory(), imageFilName);
        Intent intent;
        Uri uri;
        // From API 24 the camera is handed a FileProvider content Uri with read permission
        // granted; older versions get a plain file Uri. Either way the photo is written to the
        // fixed capture file through EXTRA_OUTPUT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);
    }

    public void startSystemCamera() {
        // Rebuilds the Uri of the same capture file that imageCapture wrote, so the name and
        // authority must stay in step with it.
        File file = new File(PictureUtil.getMyPetRootDirectory(), imageFilName);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        startPhotoZoom(uri);
    }

    public void startPhotoZoom(Uri uriSource) {
        try {
            // Without external storage the crop is silently skipped, imgPath stays unchanged, and
            // the form still lacks a picture.
            if (!AppUtils.existSdCard())
                return;
            mCropImageFile = FileUtils.createTmpFile(this);
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uriSource, "image/*");
            intent.putExtra("crop", "true");
            //宽高比设置
            if (Build.MANUFACTURER.equals(huaWei)) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            //裁剪时缩放
            intent.putExtra("scale", true);
            // The crop is scaled to 300 by 300 and written as JPEG into mCropImageFile;
            // return-data is false, so the result is read from that file rather than from the
            // returned Intent.
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            //是否返回数据
            intent.putExtra("return-data", false);
            //圆形裁剪
            intent.putExtra("circleCrop", false);
            //保存地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropImageFile));
            //输出格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            //是否启用人脸功能
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, CROP_FROM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
