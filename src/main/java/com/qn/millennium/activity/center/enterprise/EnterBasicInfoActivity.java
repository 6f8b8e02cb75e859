/*
 * Shows and edits an enterprise account's basic profile: avatar, email, fixed phone, region and
 * detailed address. initData sends a load request, getApiServiceMethod picks the service call by
 * request tag, and putNetSuccessMethod fills the views and keeps the avatar path and region ids in
 * fields. Tapping save runs save(), which validates the inputs and copies them into fields that
 * the save request then reads. A new avatar goes through a bottom dialog, a permission page, the
 * camera or gallery and then a crop step, all chained through onActivityResult. The crop sets
 * imgPath, and a set imgPath makes the next save upload the image as a base64 data URI instead of
 * the stored path.
 */
package com.qn.millennium.activity.center.enterprise;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.AppUtils;
import com.qn.millennium.activity.center.personal.perutil.FileUtils;
import com.qn.millennium.activity.center.personal.perutil.PermissionsActivity;
import com.qn.millennium.activity.center.personal.perutil.PictureUtil;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.EnterBasicBean;
import com.qn.millennium.bean.EnterBasicReturnBean;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 企业基本信息
 */

public class EnterBasicInfoActivity extends BaseActivity {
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
    @BindView(R.id.xrHeadImg)
    CircleImageView xrHeadImg;
    @BindView(R.id.rlBasicInfo)
    RelativeLayout rlBasicInfo;
    @BindView(R.id.tvEnterUserName)
    TextView tvEnterUserName;
    @BindView(R.id.tvEnterName)
    TextView tvEnterName;
    @BindView(R.id.etFixPhone)
    EditText etFixPhone;
    @BindView(R.id.tvTextPhone)
    TextView tvTextPhone;
    @BindView(R.id.etFixedPhone)
    EditText etFixedPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.rlPlace)
    RelativeLayout rlPlace;
    @BindView(R.id.etDetailsAdress)
    TextView etDetailsAdress;
    @BindView(R.id.viewEmail)
    View viewEmail;
    @BindView(R.id.viewDetails)
    View viewDetails;
    /**
     * Created anew on each showBottomDialog call; each of its three buttons dismisses it.
     */
    private Dialog dialog;
    /**
     * Read from preferences in initValues and sent with both the load and the save request.
     */
    private String token;

    /**
     * Log prefix. The network callbacks have an int parameter also named tag, so they reach this
     * field through this.tag.
     */
    private String tag = "EnterBasic";
    /**
     * imageCapture and startSystemCamera both build the same File from this name under
     * PictureUtil's root directory, so the photo the camera writes is the one handed to the crop
     * step.
     */
    private String imageFileName = "enter.jpg";
    private final int PHOTO_PICKED_FROM_CAMERA = 1;   // 用来标识请求照相功能的activity
    private final int PHOTO_PICKED_FROM_FILE = 2;   // 用来标识从文件获取图片
    private final int CROP_FROM_CAMERA = 3; //用来标识请求裁剪图片后的activity
    /**
     * Request codes for PermissionsActivity. onActivityResult treats any result other than 1 as
     * granted and continues to the camera or the gallery.
     */
    public final int REQUEST_CODE_CAMERA_PERMISSION = 101;
    public final int REQUEST_CODE_PHOTO_PERMISSION = 102;

    /**
     * Falls back to 0 when no user id is stored.
     */
    private long userId;
    /**
     * fastjson serializes a null body as the text "null", so a missing body is skipped by
     * comparing against this string.
     */
    private String nullValue = "null";
    /**
     * The load response is applied only when its msg equals this text exactly; any other msg
     * leaves the views unchanged.
     */
    private String checkSuc = "查询成功";
    /**
     * Avatar path from the server. A save without a newly cropped image sends it back unchanged.
     */
    private String topic;
    /**
     * The two request tags are matched in getApiServiceMethod and in both network callbacks to
     * tell the load and the save call apart.
     */
    private int requestLoadInfo = 0x31;
    private int requestSave = 0x62;

    /**
     * Region ids sent on save. The load response fills them and the city picker overwrites them,
     * so saving without touching the picker resends the loaded region.
     */
    private String province1 = "";
    private String city1 = "";
    private String district1 = "";

    /**
     * A returning activity result that carries both of these codes triggers a fresh load request.
     */
    private int requestEditInfo = 0x405;
    private int resultEdited = 0x3e;

    /**
     * email, address and imgPath are written by save() or by the crop result and read by
     * getApiServiceMethod when the save request is built. imgPath stays empty until a crop
     * succeeds.
     */
    private String email = "";
    private String address = "";
    private String imgPath = "";

    /**
     * The camera needs both permissions; the gallery path only asks for storage.
     */
    static final String[] PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Built in initData around the toast_send layout. textViewSave is that layout's text view, so
     * its text must be set before show().
     */
    private ToastUtils toastUtils;

    private TextView textViewSave;

    /**
     * The joined "area-local" number built by save(); it is cleared to "" when only the separator
     * is left.
     */
    private String fixedTel = "";
    /**
     * Set after a successful save. It makes the back button open MainActivity instead of just
     * finishing.
     */
    private boolean isMod;

    /**
     * Temporary crop output created in startPhotoZoom and read when the crop result returns, so it
     * has to be set before a CROP_FROM_CAMERA result arrives.
     */
    private File mCropImageFile;
    /**
     * Compared with Build.MANUFACTURER to choose which aspect-ratio extras the crop intent gets.
     */
    private String huaWei = "HUAWEI";

    @Override
    protected int getLayoutId() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. On those versions the layout
        // draws under a white status bar with dark icons.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_enter_basic_info;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(this.getResources().getString(R.string.basic_info));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        // getApiServiceMethod reads token and userId, so they have to be loaded before any request
        // is sent.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);

        ema();
        details();
    }

    //输入邮箱
    private void ema() {
        // Switches the underline view under the email field between the highlight color and white
        // as focus moves in and out.
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.i(tag + "hasFocus-->" + hasFocus);
                if (hasFocus) {
                    editable1(viewEmail);
                } else {
                    nonEditable1(viewEmail);
                }
            }
        });
    }

    //详细地址
    private void details() {
        // Same underline switch for the detailed-address field and its viewDetails line.
        etDetailsAdress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.i(tag + "hasFocus-->" + hasFocus);
                if (hasFocus) {
                    editable1(viewDetails);
                } else {
                    nonEditable1(viewDetails);
                }
            }
        });
    }

    private void editable1(View view) {
        view.setBackgroundColor(ContextCompat.getColor(EnterBasicInfoActivity.this, R.color.in_progress));
    }

    private void nonEditable1(View view) {
        view.setBackgroundColor(ContextCompat.getColor(EnterBasicInfoActivity.this, R.color.white));
    }

    @Override
    protected void initData() {
        // The toast view is inflated once and reused for every save, with 500 passed to
        // ToastUtils.
        View savelayout = LayoutInflater.from(this).inflate(R.layout.toast_send, null);
        toastUtils = new ToastUtils(EnterBasicInfoActivity.this, savelayout, 500);
        textViewSave = savelayout.findViewById(R.id.toast_send_tv);

        // The same requestLoadInfo tag is matched in getApiServiceMethod and in both callbacks
        // below.
        getRequest(requestLoadInfo, Api.URL_BASE);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService requestApiService, int tag) {
        // Picks the Retrofit call by tag; any other tag goes to the base class.
        if (tag == requestLoadInfo) {
            return requestApiService.showenterpriseInf(token, userId);
        } else if (tag == requestSave) {
            if (!StringUtils.isEmpty(imgPath)) {
                Logger.i(this.tag + "imgPath进来");
                // The cropped file is read and encoded in full, then prefixed with its extension.
                // For example "/tmp/x123.jpg" gives "data:image/jpg;base64,<data>". With no dot in
                // the path, lastIndexOf returns -1 and the whole path becomes the subtype.
                String s = imageToBase64(imgPath);
                String sub = imgPath.substring(imgPath.lastIndexOf(".") + 1);
                String pic = "data:image/" + sub + ";base64," + s;
                Logger.i(this.tag + "pic-->" + pic);
                return requestApiService.modifyingTheBasicInformation(token, userId, pic, email, fixedTel, province1, city1, district1, address);
            } else {
                // With no new image, the server's own path (topic) goes back in the same parameter
                // slot.
                return requestApiService.modifyingTheBasicInformation(token, userId, topic, email, fixedTel, province1, city1, district1, address);
            }
        }
        return super.getApiServiceMethod(requestApiService, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == requestLoadInfo) {
            // The body arrives as a generic Object, so it is serialized back to JSON text and then
            // parsed into the typed bean.
            String json = JSON.toJSONString(response.body());
            Logger.i(this.tag + "json49==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                EnterBasicBean enterBasicBean = JSON.parseObject(json, EnterBasicBean.class);
                if (enterBasicBean.getMsg().equals(checkSuc)) {
                    EnterBasicReturnBean data = enterBasicBean.getData();
                    topic = data.getPic();
                    // The avatar is loaded from the base URL plus the stored relative path, and
                    // the default head image is shown while it loads or when it fails.
                    Glide.with(this).load(Api.URL_BASE + topic).load(Api.URL_BASE + topic)
                            .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man)
                            .dontAnimate()
                            .into(xrHeadImg);

                    String account = data.getAccount();
                    tvEnterUserName.setText(account);

                    String name = data.getName();
                    tvEnterName.setText(name);

                    String emial = data.getEmial();
                    etEmail.setText(emial);

                    String fixedTel = data.getFixedTel();
                    Logger.i(this.tag + "fixedTel-->" + fixedTel);
                    if (!StringUtils.isEmpty(fixedTel)){
                        // Splits a stored number such as "0595-1234567" into area code and local
                        // part. The area code is cut at the last '-' and the local part after the
                        // first '-', so both halves only line up when the value holds exactly one
                        // dash. A non-empty value with no dash leaves the area code empty and puts
                        // the whole value in the local part.
                        String fix1 = fixedTel.substring(0, Math.max(0, fixedTel.lastIndexOf("-")));
                        etFixPhone.setText(fix1);

                        String fix3 = fixedTel.substring(fixedTel.indexOf("-") + 1);
                        Logger.i(this.tag + "fix3-->" + fix3);
                        Logger.i(this.tag + "fixedTel-->" + fixedTel);

                        etFixedPhone.setText(fix3);
                    }


                    // Ids are kept in fields for the next save; only the names are shown.
                    String firstAreaOneId = data.getProvinceId();
                    province1 = firstAreaOneId;
                    String secondAreaOneId = data.getCityId();
                    city1 = secondAreaOneId;
                    String threeAreaOneId = data.getAreaId();
                    district1 = threeAreaOneId;
                    String address = data.getAddress();
                    etDetailsAdress.setText(address);

                    String firstAreaOne = data.getProvinceName();
                    String secondAreaOne = data.getCityName();
                    String threeAreaOne = data.getAreaName();

                    // The three names are joined with no separator, for example "福建省" + "泉州市" +
                    // "泉港区". A null name is appended as the text "null" by StringBuilder.
                    StringBuilder stringBuilder = new StringBuilder();
                    String firstArea = stringBuilder.append(firstAreaOne).append(secondAreaOne).append(threeAreaOne).toString();

                    tvPlace.setText(firstArea);
                }


            }

        }

        // A save counts as successful only when result is 1; otherwise the server's msg is shown.
        if (tag == requestSave) {
            String json = JSON.toJSONString(response.body());
            Logger.i(this.tag + "json98==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                if (modifyNickBean.getResult() == 1) {
                    // The returned avatar path is stored so other screens reading Api.TOPPIC get
                    // the new image.
                    preferencesUtils.setStringValue(Api.TOPPIC, modifyNickBean.getTopPic());
                    textViewSave.setText(getResources().getString(R.string.save_success));
                    toastUtils.show();

                    closeKeyBoard();
                    isMod = true;
                    // Result code 99 tells the caller that data changed.
                    setResult(99);
                } else {
                    showToast2(msg);
                }
            }
        }

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int tag) {
        // Failures are only logged, so the views and all fields keep their previous state.
        super.putNetFailureMethod(call, t, tag);
        if (tag == requestLoadInfo) {
            String microEnterBean = t + "";
            Logger.i(this.tag + "49" + microEnterBean);
        }

        if (tag == requestSave) {
            String microEnterBean = t + "";
            Logger.i(this.tag + "98" + microEnterBean);
        }
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.tvAdd,
            R.id.rlAddRight, R.id.rlBasicInfo, R.id.tvPlace, R.id.rlPlace})
    public void onClick(View v) {
        // Both back targets share one branch, and both save targets share another.
        switch (v.getId()) {
            case R.id.imgBtnBack://点击返回键
            case R.id.rlback:
                // After a save, MainActivity is opened with count 2 in the bundle instead of only
                // finishing this screen.
                if (isMod) {
                    closeKeyBoard();
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("count", 0x2);
                    openActivity(MainActivity.class, mBundle);
                } else {
                    closeKeyBoard();
                    finish();
                }
                break;

            case R.id.rlAddRight://右上角的保存
            case R.id.tvAdd://右上角的保存
                // The request is sent only when save() validated the inputs and copied them into
                // the fields.
                if (save()) {
                    getRequest(requestSave, Api.URL_BASE);
                }
                break;

            case R.id.rlBasicInfo://跳转修改头像界面底部弹窗
                showBottomDialog();
                break;

            case R.id.tvPlace://选择地址
            case R.id.rlPlace:
                place();
                break;
        }
    }

    //选择地址
    private void place() {
        // A new picker is built on every tap, with a fixed default province, city and district
        // preselected.
        CityPickerView mPicker = new CityPickerView();
        mPicker.init(this);

        CityConfig cityConfig = new CityConfig.Builder()
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类型
                .showBackground(false)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province("福建省")
                .city("泉州市")
                .district("泉港区")
                .provinceCyclic(false)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局中，显示城市名称的id
                .drawShadows(true)//绘制阴影
                .setLineColor("#F0F0F0")
                .setLineHeigh(1)
                .setShowGAT(true)//设置显示港澳台
                .build();
        mPicker.setConfig(cityConfig);

        //显示
        mPicker.showCityPicker();
        // The listener is attached right after showCityPicker; onSelected only runs later, when
        // the user confirms.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                //返回结果
                String firstArea = province.getName();
                String secondArea = city.getName();
                String thirdArea = "";
                // A region without a district yields an empty name and an empty district id.
                if (district == null) {
                    thirdArea = "";
                } else {
                    thirdArea = district.getName();
                }
                province1 = (province.getId());
                city1 = (city.getId());

                if (district == null) {
                    district1 = ("");
                } else {
                    district1 = (district.getId());
                }
                StringBuilder stringBuilder = new StringBuilder();
                String firstAreaOne = stringBuilder.append(firstArea).append(secondArea).append(thirdArea).toString();
                tvPlace.setText(firstAreaOne);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

    }

    //保存
    private boolean save() {
        // email is stored before it is validated, so a failed check still leaves the field
        // updated. An empty email skips the check and is saved empty.
        email = etEmail.getText().toString();
        if (!StringUtils.isEmpty(email)) {
            if (!emailVer(email)) {
                showToast("您输入的邮箱有误，请输入正确的邮箱");
                return false;
            }
        }

        // Joins area code, the middle label's text and the local number. With "0595", "-" and
        // "1234567" this gives "0595-1234567", which passes fixVer. With an empty area code and
        // local "123" it gives "-123", which fails.
        fixedTel = etFixPhone.getText().toString() + tvTextPhone.getText().toString() + etFixedPhone.getText().toString();
        if (!StringUtils.isEmpty(fixedTel) && !fixedTel.equals("-")) {
            boolean b = fixVer(fixedTel);
            if (!b) {
                showToast("请输入正确的固定电话");
                return false;
            }
        } else {
            // When both inputs are blank the joined value is only the separator, and it is saved
            // as an empty number instead of being rejected.
            if (fixedTel.equals("-")) {
                fixedTel = "";
            }
        }
        // The address is taken without any check and may be empty.
        address = etDetailsAdress.getText().toString();

        return true;
    }

    /**
     * 邮箱的正则验证
     */
    public boolean emailVer(String email) {
        // Empty input and input longer than 50 characters are rejected before the regex runs.
        if (StringUtils.isEmpty(email)) {
            return false;
        }

        if (email.length() > 50 || email.length() < 0) {
            return false;
        }
        Pattern pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 固定电话的正则验证
     */
    public boolean fixVer(String fixPhone) {
        // Accepts 3 to 4 digits, one '-', then 3 to 8 digits. "0595-1234567" matches, while
        // "05951234567" and "12-345" do not.
        Pattern fix = Pattern.compile("^[0-9]{3,4}-[0-9]{3,8}$");
        Matcher matcher = fix.matcher(fixPhone);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 修改头像底部弹窗
     */
    private void showBottomDialog() {     //底部弹出布局
        // Each option starts PermissionsActivity for a result with its own request code, and the
        // chain continues in onActivityResult.
        dialog = new Dialog(this, R.style.DialogTheme);

        View v = View.inflate(this, R.layout.photo_album_each, null);
        //将布局设置给Dialog
        dialog.setContentView(v);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //窗口的宽和高
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();//显示对话框
        TextView tvTake = v.findViewById(R.id.tvTake);

        TextView tvSecForAlbum = v.findViewById(R.id.tvSecForAlbum);

        TextView tvSecCancel = v.findViewById(R.id.tvSecCancel);

        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(EnterBasicInfoActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss(); // 将dialog消失1
            }
        });

        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsActivity.startActivityForResult(EnterBasicInfoActivity.this, REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);
                dialog.dismiss(); // 将dialog消失2
            }
        });

        tvSecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); // 将dialog消失3
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The if blocks are independent, but all request codes differ, so one result runs at most
        // one branch.
        if (requestCode == requestEditInfo && resultCode == resultEdited) {
            getRequest(requestLoadInfo, Api.URL_BASE);
        }

        // 权限页返回 1 表示未授权
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && resultCode != 1) {
            imageCapture();
        }

        // After the camera returns OK the photo is already in the file named by imageFileName, and
        // startSystemCamera sends it on to be cropped.
        if (requestCode == PHOTO_PICKED_FROM_CAMERA && resultCode == RESULT_OK) {
            startSystemCamera();
        }
        if (requestCode == CROP_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri mCropPictureUri = Uri.fromFile(mCropImageFile);
                // imgPath changes only when the crop returns OK; a cancelled crop keeps the
                // previous image for the next save.
                imgPath = mCropImageFile.getAbsolutePath();

                Logger.i(this.tag + "imgPath-->" + imgPath);

                Glide.with(this).load(imgPath)
                        .placeholder(R.mipmap.topic_man)
                        .dontAnimate()
                        .into(xrHeadImg);
            }
        }
        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION && resultCode != 1) {
            chooseImageSys();
        }
        if (requestCode == PHOTO_PICKED_FROM_FILE) {   // 如果是在通过图库获取
            // 如果返回结果不为空的话，通过PictureUtil类取得图片Uri后裁剪
            if (resultCode == RESULT_OK && data != null) {
                // The gallery result is turned into a Uri by PictureUtil and sent straight to the
                // crop step.
                Uri fileUri = PictureUtil.getImageUri(EnterBasicInfoActivity.this, data);
                startPhotoZoom(fileUri);
            }
        }
    }

    //系统相册
    private void chooseImageSys() {
        // The picked image returns under PHOTO_PICKED_FROM_FILE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_PICKED_FROM_FILE);
    }

    /**
     * 调用系统相机。拍照
     */
    private void imageCapture() {
        // The photo goes to a fixed file, so each capture overwrites the previous one.
        File outPutImage = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        //使用intent调用系统提供的相机功能，使用MediaStore.ACTION_IMAGE_CAPTURE字段
        Intent intent = null;
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配

            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //即 1
            // 指定开启系统相机的Action
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", outPutImage);
        } else {
            //指定开启系统相机的Action
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //根据文件地址创建文件
            uri = Uri.fromFile(outPutImage);
        }
        //设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);// 这个参数为1
    }

    /**
     * 对拍摄的照片进行裁剪
     */
    public void startSystemCamera() {
        // Rebuilds the Uri of the file the camera just wrote, using the same version split as
        // imageCapture.
        File outPutImage = new File(PictureUtil.getMyPetRootDirectory(), imageFileName);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", outPutImage);
        } else {
            uri = Uri.fromFile(outPutImage);
        }
        startPhotoZoom(uri);// 用来对图片进行裁剪
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {
        try {
            // Without external storage nothing is started and imgPath stays unchanged.
            if (AppUtils.existSdCard()) {// 判断是否有sd卡
                mCropImageFile = FileUtils.createTmpFile(this);
                // 尺寸裁剪intent对象
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //即 1
                }

                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                // On a matching manufacturer the crop gets aspect values 9998 and 9999 instead of
                // 1 and 1.
                if (Build.MANUFACTURER.equals(huaWei)) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                }
                // aspectX，aspectY是宽高的比例
                intent.putExtra("outputX", 300);// 裁剪时的宽高
                intent.putExtra("outputY", 300);
                intent.putExtra("scale", true);
                // return-data false means the crop result is read from mCropImageFile, not from
                // the returned Intent.
                intent.putExtra("return-data", false);
                intent.putExtra("circleCrop", false);
                intent.putExtra("output", Uri.fromFile(mCropImageFile));
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true); // no face detection
                startActivityForResult(intent, CROP_FROM_CAMERA); // 调用裁剪

            }
        } catch (Exception e) {
            // Any exception here is only printed, so no crop starts and the avatar stays as it
            // was.
            e.printStackTrace();
        }
    }


    /**
     * 将本地图片转换成Base64编码字符串
     *
     * @param filePath 本地图片路径
     * @return 本地图片的base64编码
     */
    private String imageToBase64(String filePath) {
        // Returns null for an empty path; the only caller already checks that imgPath is not
        // empty.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The buffer is sized from available() and filled with a single read, so the file's bytes
        // go to the encoder in one piece.
        try {
            is = new FileInputStream(filePath);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //记得关闭输入流
            if (null != is) {
                try {
                    is.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The encoded string becomes the payload of the data URI built in getApiServiceMethod.
        result = new BASE64Encoder().encode(data);
        return result;
    }

}
