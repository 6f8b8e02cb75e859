/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, age, email, QQ, WeChat,
 * region and street address. On start it requests the stored profile and fills the views from the
 * returned data array. Text fields stay read-only until tapped; clearFocus() locks them again
 * before any picker or save. Saving first sends a nickname change when the nickname differs, then
 * validates the other fields and sends them together with either the current avatar path or a
 * base64 data URI of a newly cropped photo. The photo path runs permission screen, camera or
 * gallery, then system crop, all joined through onActivityResult request codes.
 */
package com.qn.millennium.activity.center.personal;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.ShowPerInfBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;
import com.qn.millennium.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人资料
 */
public class BasicInfoActivity extends BaseActivity {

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
    @BindView(R.id.etSetNickName)
    EditText etSetNickName;
    @BindView(R.id.viewNick)
    View viewNick;
    @BindView(R.id.rlNickName)
    RelativeLayout rlNickName;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.viewEmail)
    View viewEmail;
    @BindView(R.id.etQQ)
    EditText etQq;
    @BindView(R.id.viewQq)
    View viewQq;
    @BindView(R.id.etWethat)
    EditText etWethat;
    @BindView(R.id.viewWechat)
    View viewWechat;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.rlPlace)
    RelativeLayout rlPlace;
    @BindView(R.id.xrHeadImg)
    CircleImageView xrHeadImg;
    @BindView(R.id.rlBasicInfo)
    RelativeLayout rlBasicInfo;
    @BindView(R.id.etDetailsAdress)
    EditText etDetailsAdress;
    @BindView(R.id.viewDetails)
    View viewDetails;

    /**
     * Prefix for every Logger line in this screen.
     */
    private String tag = "BasicInfoActivity";
    /**
     * Built in initData around an inflated layout; textViewSave is its label, so the text must be
     * set before show().
     */
    private ToastUtils toastUtils;
    /**
     * Read from preferences in initValues and defaults to 0 when nothing is stored; sent with the
     * profile and nickname requests.
     */
    private long userId;
    private String token;
    /**
     * Kept as a field because the custom confirm and cancel buttons built inside the picker's own
     * layout callback must reach the picker.
     */
    private TimePickerView pvDate;
    private TextView textViewSave;
    private Dialog dialog;
    private Dialog dialog2;
    /**
     * Shared by imageCapture and startSystemCamera so the crop step opens the same file the camera
     * just wrote.
     */
    private String imageFileName = "user_head_icon.jpg";
    // 从相机选取照片
    private final int PHOTO_PICKED_FROM_CAMERA = 1;
    // 从文件中选取照片
    private final int PHOTO_PICKED_FROM_FILE = 2;
    // 从相机调用剪切功能
    private final int CROP_FROM_CAMERA = 3;
    //照相权限
    public final int REQUEST_CODE_CAMERA_PERMISSION = 101;
    // 获取访问本地相册的权限
    public final int REQUEST_CODE_PHOTO_PERMISSION = 102;
    // 相机、相册相关常量
    static final String[] PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Gallery picking asks only for storage, while PERMISSIONS_CAMERA adds the camera permission.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created fresh by startPhotoZoom as the crop output; the CROP_FROM_CAMERA result reads its
     * path, so it must be set before that result arrives.
     */
    private File mCropImageFile;
    /**
     * Responses whose serialized body is empty or equals this text are ignored by every success
     * branch.
     */
    private String nullValue = "null";
    /**
     * Sex codes sent to the server and matched against the loaded profile: "1" shows 男, "2" shows
     * 女.
     */
    private String maleSexValue = "1";
    private String femaleSexValue = "2";
    /**
     * These three ids tag the profile load, the full profile update and the nickname update, so
     * getApiServiceMethod and both result callbacks can branch on the same request.
     */
    private int perInfoRequestId = 27;
    private int modifyInfoRequestId = 61;
    private int modifyNickRequestId = 62;

    /**
     * Called by the base class to get the layout; it also paints the status bar white.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_basic_info;
    }

    /**
     * Token and userId read here are sent with every request this screen makes.
     */
    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.basic_info));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userId = preferencesUtils.getLongValue(Api.USERID, 0);
        Logger.i(tag + "userId-->" + userId);
    }

    /**
     * Fires the profile request; the views are filled later in putNetSuccessMethod once the
     * response arrives.
     */
    @Override
    protected void initData() {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_send, null);
        toastUtils = new ToastUtils(this, view, 500);
        textViewSave = view.findViewById(R.id.toast_send_tv);
        getRequest(perInfoRequestId, Api.URL_BASE);

        // Only four fields are wired here; the nickname field gets its listeners in nick(), called
        // after the profile loads.
        setupWechatInput();


        inputQq();

        setupEmailInput();

        details();

    }

    /**
     * Same pattern as the QQ, email, address and nickname setups: a tap makes the field focusable
     * and editable and opens the keyboard, and focus loss returns it to read-only with an
     * ellipsis.
     */
    private void setupWechatInput() {
        etWethat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler must restore focusability itself, because
                // hideSoftInputFromWindow turned it off and the tap alone would not focus the
                // field.
                showSoftInputFromWindow(etWethat, viewWechat);
            }
        });


        etWethat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Logger.i(tag + "hasFocus-->" + hasFocus);
                if (hasFocus) {
                    editable1(etWethat, viewWechat);
                } else {
                    nonEditable1(etWethat, viewWechat);
                }
            }
        });
    }


    private void inputQq() {
        etQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftInputFromWindow(etQq, viewQq);
            }
        });

        etQq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Logger.i(tag + "hasFocus-->" + hasFocus);
                if (hasFocus) {
                    editable1(etQq, viewQq);
                } else {
                    nonEditable1(etQq, viewQq);
                }
            }
        });
    }


    private void setupEmailInput() {
        etEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftInputFromWindow(etEmail, viewEmail);
            }
        });

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Logger.i(tag + "hasFocus-->" + hasFocus);
                if (hasFocus) {
                    editable1(etEmail, viewEmail);
                } else {
                    nonEditable1(etEmail, viewEmail);
                }
            }
        });
    }

    private void details() {


        etDetailsAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showSoftInputFromWindow(etDetailsAdress, viewDetails);

            }
        });


        etDetailsAdress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Logger.i(tag + "hasFocus-->" + hasFocus);
                if (hasFocus) {
                    editable1(etDetailsAdress, viewDetails);
                } else {
                    nonEditable1(etDetailsAdress, viewDetails);
                }
            }
        });

    }


    /**
     * Called from showPersonalInfo, so the nickname field becomes tappable only after a profile
     * load succeeds; each reload attaches the listeners again.
     */
    private void nick() {


        etSetNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftInputFromWindow(etSetNickName, viewNick);

            }
        });


        etSetNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Logger.i(tag + "hasFocus-->" + hasFocus);
                if (hasFocus) {
                    editable1(etSetNickName, viewNick);
                } else {

                    nonEditable1(etSetNickName, viewNick);
                }
            }
        });

    }

    /**
     * Entry point for editing: enables focus, colours the underline view as active, shows the
     * keyboard and restores a plain text key listener, because read-only mode removed it.
     */
    private void showSoftInputFromWindow(EditText view, View viewCursor) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        viewCursor.setBackgroundColor(ContextCompat.getColor(this, R.color.in_progress));
        InputMethodManager mInputKeyBoard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputKeyBoard.showSoftInput(view, 0);
        view.setEllipsize(null);
        view.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
    }

    /**
     * Focus-gain half of the toggle; it does not show the keyboard, since the click path already
     * did.
     */
    private void editable1(EditText view, View viewCursor) {
        view.setEllipsize(null);
        view.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
        viewCursor.setBackgroundColor(ContextCompat.getColor(this, R.color.in_progress));
    }


    /**
     * Removing the key listener blocks typing while keeping the text visible, and END ellipsizing
     * trims long values on a single line.
     */
    private void nonEditable1(EditText view, View viewCursor) {
        view.setKeyListener(null);
        view.setEllipsize(TextUtils.TruncateAt.END);
        viewCursor.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }


    /**
     * Maps each request id to its Retrofit call; unknown ids go to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestId) {
        if (requestId == perInfoRequestId) {
            return service.showPerInf(token, userId);
        } else if (requestId == modifyInfoRequestId) {
            // imgPath is filled only when a crop finishes, so a non-empty value means a new avatar
            // must be uploaded.
            if (!StringUtils.isEmpty(imgPath)) {
                Logger.i(tag + "imgPath进来");
                String s = imageToBase64(imgPath);
                // The file extension becomes the image subtype, e.g. ".../tmp1.jpg" gives "jpg"
                // and a URI starting "data:image/jpg;base64,".
                String s2 = imgPath.substring(imgPath.lastIndexOf(".") + 1);
                String img = "data:image/" + s2 + ";base64," + s;
                Logger.i(tag + "pic-->" + img);
                Logger.i(tag + "perSex-->" + "AAA" + perSex);
                return service.modifyingTheBasicInformation(token, img, perSex, age, email, qq, wechat, province1, city1, district1, address);
            } else {
                Logger.i(tag + "perSex-->" + "CCC" + perSex);
                Logger.i(tag + "province1-->" + province1);
                Logger.i(tag + "city1-->" + city1);
                Logger.i(tag + "district1-->" + district1);

                // Without a new photo, topic (the avatar path from the loaded profile) is sent
                // back in the same position.
                return service.modifyingTheBasicInformation(token, topic, perSex, age, email, qq, wechat, province1, city1, district1, address);
            }
        } else if (requestId == modifyNickRequestId) {
            return service.modifyTheNickname(token, userId, nickName);
        }
        return super.getApiServiceMethod(service, requestId);
    }

    /**
     * Success handler for all three requests; every branch ignores bodies that serialize to empty
     * or "null".
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestId) {
        super.putNetSuccessMethod(call, response, requestId);
        if (requestId == perInfoRequestId) {
            String json27 = JSON.toJSONString(response.body());
            Logger.i(tag + "json27==>" + json27);
            if (!StringUtils.isEmpty(json27) && !json27.equals(nullValue)) {
                showPersonalInfo(json27);

            }
        }

        if (requestId == modifyInfoRequestId) {
            String json61 = JSON.toJSONString(response.body());
            Logger.i(tag + "json61==>" + json61);
            if (!StringUtils.isEmpty(json61) && !json61.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json61, ModifyNickBean.class);
                String msg = modifyNickBean.getMsg();
                int result = modifyNickBean.getResult();
                // Result 1 marks the update as saved: it shows the toast, returns result code 99
                // to the caller, and stores the nickname and avatar path the server sends back so
                // other screens can read them from preferences.
                if (result == 1) {
                    textViewSave.setText(getResources().getString(R.string.save_success));
                    toastUtils.show();
                    isMod = true;
                    setResult(99);
                    preferencesUtils.setStringValue(Api.NICKNAME, modifyNickBean.getNickName());
                    preferencesUtils.setStringValue(Api.TOPPIC, modifyNickBean.getTopPic());
                } else if (result == 0) {
                    // Result 0 shows the server's message; any other result value is silently
                    // ignored.
                    showToast2(msg);
                }
            }
        }

        if (requestId == modifyNickRequestId) {
            String json62 = JSON.toJSONString(response.body());
            Logger.i(tag + "json62==>" + json62);
            // The nickname request is the first step of a two-step save: once it answers, the
            // remaining fields are validated and sent, and validation failure stops the chain.
            if (!StringUtils.isEmpty(json62) && !json62.equals(nullValue)) {
                boolean save = save();
                if (save) {
                    getRequest(modifyInfoRequestId, Api.URL_BASE);
                }
            }
        }
    }

    /**
     * The profile arrives as a positional array. Indices 10, 12 and 14 hold the values kept for
     * saving, the same fields the region picker fills with ids, while 11, 13 and 15 are joined
     * into the displayed region text.
     */
    private void showPersonalInfo(String json) {
        ShowPerInfBean showPerInfBean = JSON.parseObject(json, ShowPerInfBean.class);
        topic = showPerInfBean.getData()[1];
        petName = showPerInfBean.getData()[3];
        etSetNickName.setText(petName);
        perSex = showPerInfBean.getData()[4];
        // An empty sex value becomes "" so the equals checks below cannot hit null; any code other
        // than "1" or "2" leaves the sex label unchanged.
        if (StringUtils.isEmpty(perSex)) {
            perSex = "";
        }
        String ageText = showPerInfBean.getData()[5];
        String emailText = showPerInfBean.getData()[7];
        String qqText = showPerInfBean.getData()[8];
        String wechatText = showPerInfBean.getData()[9];
        province1 = showPerInfBean.getData()[10];
        city1 = showPerInfBean.getData()[12];
        district1 = showPerInfBean.getData()[14];
        String place = showPerInfBean.getData()[11] + showPerInfBean.getData()[13] + showPerInfBean.getData()[15];
        String details = showPerInfBean.getData()[16];
        if (perSex.equals(maleSexValue)) {
            tvSex.setText("男");
        } else if (perSex.equals(femaleSexValue)) {
            tvSex.setText("女");
        }
        tvAge.setText(ageText);
        etEmail.setText(emailText);

        etQq.setText(qqText);

        etWethat.setText(wechatText);

        tvPlace.setText(place);

        etDetailsAdress.setText(details);

        nick();

        // The avatar URL is the base URL plus the stored path; the placeholder image covers both
        // loading and load failure.
        String url1 = Api.URL_BASE + topic;
        String url2 = Api.URL_BASE + topic;
        Glide.with(this).load(url1).load(url2).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(xrHeadImg);
    }

    /**
     * Failures for all three requests are only logged; no message is shown and no state changes.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestId) {
        super.putNetFailureMethod(call, t, requestId);
        if (requestId == perInfoRequestId) {
            String th27 = t + "";
            Logger.i(tag + th27);

        }
        if (requestId == modifyInfoRequestId) {
            String th61 = t + "";
            Logger.i(tag + th61);
        }

        if (requestId == modifyNickRequestId) {
            String th62 = t + "";
            Logger.i(tag + th62);
        }
    }

    /**
     * Set after a successful profile update; the back action then opens MainActivity instead of
     * just finishing.
     */
    private boolean isMod;
    /**
     * petName is the nickname as loaded; nickName is what the field held at save time. The
     * nickname request runs only when they differ.
     */
    private String petName, nickName;
    private String perSex;
    /**
     * Default to empty strings so a save made before the profile loads sends "" rather than null.
     */
    private String province1 = "", city1 = "", district1 = "", topic = "", age = "", email = "", qq = "", wechat = "", address = "", imgPath = "";

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlAddRight, R.id.tvAdd, R.id.rlSex, R.id.rlAge, R.id.rlBasicInfo, R.id.rlPlace, R.id.tvPlace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                // Both branches close the keyboard first; after a save, MainActivity is opened
                // with count 2 instead of returning to the previous screen.
                if (isMod) {
                    closeKeyBoard();
                    Bundle bundle = new Bundle();
                    bundle.putInt("count", 2);
                    openActivity(MainActivity.class, bundle);
                } else {
                    closeKeyBoard();
                    finish();
                }
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Locks every text field and hides the keyboard before reading their values.
                clearFocus();

                nickName = etSetNickName.getText().toString().trim();
                // An empty nickname or an unchanged one skips the nickname request and goes
                // straight to validation and the profile update.
                if (!StringUtils.isEmpty(nickName) && !nickName.equals(petName)) {
                    getRequest(modifyNickRequestId, Api.URL_BASE);
                } else {
                    boolean save = save();
                    if (save) {
                        getRequest(modifyInfoRequestId, Api.URL_BASE);
                    }

                }

                break;
            case R.id.rlAge:
                selectAge();
                break;
            case R.id.rlBasicInfo:

                // The photo dialog appears only after the helper reports the permissions granted.
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        clearFocus();
                        showBottomDialog();
                    }
                });

                break;
            case R.id.rlSex:
                clearFocus();
                showBottomSelectSex();
                break;
            case R.id.rlPlace:
            case R.id.tvPlace:
                place();
                break;
            default:
                break;
        }
    }

    /**
     * The wheel opens on a preset province, city and district; choosing one overwrites the three
     * saved values and the region text.
     */
    private void place() {
        clearFocus();
        CityPickerView cityPickerView = new CityPickerView();
        cityPickerView.init(this);
//设置数据
        CityConfig cityConfig = new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(false)  //显示半透明背景
                .visibleItemsCount(7)  //显示item 的个数
                .province("福建省")
                .city("泉州市")
                .district("泉港区")
                .provinceCyclic(false)//省份滚轮是否可以循环滚动
                .cityCyclic(false)  //城市滚轮是否可以循环滚动
                .districtCyclic(false)  //街道滚轮(镇、 县）是否可以循环滚动
                .setCustomItemLayout(R.layout.item_city)  //自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)  //自定义itemTextView 的id
                .drawShadows(true)//3d 效果
                .setLineColor("#F0F0F0")
                .setLineHeigh(1)
                .setShowGAT(true)  //显示港澳台数据
                .build();
        cityPickerView.setConfig(cityConfig);
        //显示城市选择器
        cityPickerView.showCityPicker();

        //返回数据监听
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                String pv1 = province.getName();
                String pv2 = city.getName();
                // The district can be null in the picker result, so it falls back to "" for both
                // its name and its id.
                String pv3 = district == null ? "" : district.getName();
                province1 = province.getId();
                city1 = city.getId();
                district1 = district == null ? "" : district.getId();
                tvPlace.setText(pv1 + pv2 + pv3);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * Resets all five text fields to the read-only state so pickers and saves never run with the
     * keyboard open or a field mid-edit.
     */
    private void clearFocus() {

        hideSoftInputFromWindow(etSetNickName, viewNick);

        hideSoftInputFromWindow(etWethat, viewWechat);

        hideSoftInputFromWindow(etQq, viewQq);

        hideSoftInputFromWindow(etEmail, viewEmail);

        hideSoftInputFromWindow(etDetailsAdress, viewDetails);

    }

    /**
     * Turning off focusability is what forces the next tap to go through showSoftInputFromWindow
     * to edit again.
     */
    private void hideSoftInputFromWindow(EditText editText, View viewNick) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.clearFocus();
        viewNick.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        closeKeyBoard();
        editText.setKeyListener(null);
        editText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The age is chosen as a birth date; the picker shows only year, month and day and writes the
     * computed age into tvAge.
     */
    private void selectAge() {
        clearFocus();

        // Dates are counted back from today: the earliest selectable is 36135 days ago, the latest
        // 6574 days ago, and the wheel starts 9125 days ago.
        Date d1 = getDateStr(Utils.getCurDate(), 36135);
        Date d2 = getDateStr(Utils.getCurDate(), 6574);
        Date d3 = getDateStr(Utils.getCurDate(), 9125);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(d3);
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(d1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(d2);
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                tvAge.setText(getAgeFromBirthTime(date) + "");
            }
        })
                .setDate(selectedDate)//默认选中日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tvTimeCancel);
                        TextView tvSure = v.findViewById(R.id.tvTimeSure);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData fires onTimeSelect with the wheel's date before the
                                // picker is dismissed; cancel dismisses without it.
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

                .setContentTextSize(18)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})//"年月日时分秒"的显示与否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();

    }

    /**
     * Copies the view values into the request fields and validates them. Empty email, QQ or WeChat
     * values pass; a non-empty one that fails its check shows a toast and returns false, and no
     * request is sent.
     */
    private boolean save() {
        // The age is sent as the label text, i.e. the number produced by the date picker or loaded
        // from the profile.
        age = tvAge.getText().toString();

        email = etEmail.getText().toString();

        if (StringUtils.isEmpty(email)) {
        } else {
            if (!emailVer(email)) {
                showToast("您输入的邮箱有误，请输入正确的邮箱");
                return false;
            }
        }
        qq = etQq.getText().toString();
        if (StringUtils.isEmpty(qq)) {
        } else {
            if (!qqVer(qq)) {
                showToast("请输入正确的qq");
                return false;
            }
        }
        wechat = etWethat.getText().toString();
        if (StringUtils.isEmpty(wechat)) {
        } else {
            if (!wechatVer(wechat)) {
                showToast("请输入正确的微信号");
                return false;
            }
        }


        // The street address is taken as typed, without any check.
        address = etDetailsAdress.getText().toString();
        return true;
    }

    //验证邮箱的最大长度为50
    public boolean emailVer(String email) {
        // Rejects empty input and anything over 50 characters before the regex runs, e.g. a
        // 51-character address fails even if well formed.
        if (!StringUtils.isEmpty(email) && (email.length() <= 50) && (email.length() >= 0)) {
            // Requires word characters, an "@", a domain part and at least one dot-separated
            // suffix; "-", "+" and "." may join word runs before the "@".
            String regEx1 = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
            Pattern p;
            Matcher m;
            p = Pattern.compile(regEx1);
            m = p.matcher(email);
            return m.matches();
        }
        return false;
    }

    /**
     * Returns the date Day days before strDate, parsed as yyyy-MM-dd, or null if parsing fails.
     */
    public Date getDateStr(String strDate, int Day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Date dateNew = null;
        long l;
        try {
            date = formatter.parse(strDate);
            // Casting the first factor to long makes the whole product long: 86,400,000 ms per day
            // times 36135 days is about 3.1e12, far past the int range.
            l = date.getTime() - (long) 24 * 60 * 60 * 1000 * Day;
            dateNew = new Date(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateNew;
    }

    /**
     * Counts whole years between the birth date and now, taking one off when this year's birthday
     * is still ahead. Example: year difference 25, birth month 5 day 20, current month 3 day 10
     * gives monthMinus -2, so the result is 24. A null date gives 0.
     */
    public int getAgeFromBirthTime(Date birthTimeDate) {
        int age = 0;

        if (birthTimeDate != null) {
            Calendar cal = Calendar.getInstance();
            // 当前时间年份
            int yearNow = cal.get(Calendar.YEAR);
            // 当前时间月份 一月默认0
            int monthNow = cal.get(Calendar.MONTH) + 1;
            // 当前日期
            int day = cal.get(Calendar.DAY_OF_MONTH);

            cal.setTime(birthTimeDate);
            // 获取生日日期年份
            int yearBirth = cal.get(Calendar.YEAR);
            // 获取生日日期月份
            int monthBirth = cal.get(Calendar.MONTH) + 1;
            // 获取生日日期日期
            int dayBirth = cal.get(Calendar.DAY_OF_MONTH);
            int yearMinus = yearNow - yearBirth;//用当前年份减去生日日期年份
            int monthMinus = monthNow - monthBirth;
            int dayMinus = day - dayBirth;

            if (yearMinus > 0) {
                // 先取年份差作为年龄
                age = yearMinus;
            }
            if ((monthMinus < 0) || (monthMinus == 0 && dayMinus < 0)) {
                // 如果今年还没过生日，年龄减1
                age--;
            }
        }

        return age;
    }


    /**
     * Bottom sheet for the avatar source: each choice opens the permission screen with its own
     * request code, which onActivityResult uses to pick the camera or the gallery.
     */
    private void showBottomDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.photo_album_each, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        dialog.show();
        TextView tvTake = inflate.findViewById(R.id.tvTake);
        TextView tvSecForAlbum = inflate.findViewById(R.id.tvSecForAlbum);
        TextView tvSecCancel = inflate.findViewById(R.id.tvSecCancel);
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsActivity.startActivityForResult(BasicInfoActivity.this, REQUEST_CODE_CAMERA_PERMISSION, PERMISSIONS_CAMERA);
                dialog.dismiss();
            }
        });

        tvSecForAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PermissionsActivity.startActivityForResult(BasicInfoActivity.this, REQUEST_CODE_PHOTO_PERMISSION, PERMISSIONS);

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
     * Bottom sheet for sex; choosing updates the label and perSex at once, but nothing is sent
     * until save.
     */
    private void showBottomSelectSex() {
        dialog2 = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.sex_select, null);
        dialog2.setContentView(inflate);
        Window window = dialog2.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        dialog2.show();
        TextView tvSexCancel = inflate.findViewById(R.id.tvSexCancel);
        TextView tvMan = inflate.findViewById(R.id.tvMan);
        TextView tvWoman = inflate.findViewById(R.id.tvWoman);
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSex.setText("男");
                perSex = "1";
                dialog2.dismiss();
            }
        });

        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSex.setText("女");
                perSex = "2";
                dialog2.dismiss();
            }
        });


        tvSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });


    }


    /**
     * Each result is checked on its own, so one callback triggers at most the step matching its
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the permission screen, any result code other than 1 starts the camera; the gallery
        // check below follows the same rule.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && resultCode != 1) {
            imageCapture();
        }
        if (requestCode == PHOTO_PICKED_FROM_CAMERA && resultCode == RESULT_OK) {
            startSystemCamera();
        }
        // A finished crop sets imgPath, which makes the next profile update upload this image
        // instead of the existing avatar path.
        if (requestCode == CROP_FROM_CAMERA && resultCode == RESULT_OK) {
            Uri uri = Uri.fromFile(mCropImageFile);
            imgPath = mCropImageFile.getAbsolutePath();
            Logger.i(tag + "imgPath-->" + imgPath);
            Glide.with(this).load(imgPath).placeholder(R.mipmap.topic_man).dontAnimate().into(xrHeadImg);
        }

        if (requestCode == REQUEST_CODE_PHOTO_PERMISSION && resultCode != 1) {
            chooseImageSys();
        }
        // 处理结果为确定的情况
        if (requestCode == PHOTO_PICKED_FROM_FILE && resultCode == RESULT_OK && null != data) {
            Uri uri = PictureUtil.getImageUri(this, data);
            startPhotoZoom(uri);
        }
    }


    private void chooseImageSys() {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The literal 2 matches PHOTO_PICKED_FROM_FILE, which is how onActivityResult recognises
        // the gallery result.
        startActivityForResult(intent, 2);
    }

    /**
     * 激活系统相机拍摄
     */
    private void imageCapture() {
        Intent intent;
        String pathName = imageFileName;
        File file = new File(PictureUtil.getMyPetRootDirectory(), pathName);
        Uri uri;
        // From API 24 the camera gets a FileProvider content URI with read permission granted;
        // older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(file);
        }
        // The camera writes the full image to this URI rather than returning a thumbnail in the
        // result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, PHOTO_PICKED_FROM_CAMERA);
    }

    /**
     * 对拍摄的照片进行裁剪
     */
    public void startSystemCamera() {
        String pathName = imageFileName;
        File file = new File(PictureUtil.getMyPetRootDirectory(), pathName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, "com.qn.millennium.fileprovider", file);
            startPhotoZoom(uri);
        } else {
            startPhotoZoom(Uri.fromFile(file));
        }
    }


    /**
     * 裁剪图片方法实现
     * 对图片进行剪切
     *
     * @param uri 要裁剪的图片
     */
    public void startPhotoZoom(Uri uri) {
        try {
            if (AppUtils.existSdCard()) {
                mCropImageFile = FileUtils.createTmpFile(this);
            } else {
                return;
            }
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // Devices reporting the manufacturer "HUAWEI" get different aspect extras; all others
            // request a 1:1 crop.
            if (Build.MANUFACTURER.equals(huaWei)) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            // 保存在本地
            intent.putExtra("return-data", false);
            intent.putExtra("circleCrop", false);

            // The cropped image goes to the temp file through a file URI, and return-data is
            // false, so the result intent carries no bitmap.
            intent.putExtra("output", Uri.fromFile(mCropImageFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, CROP_FROM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compared with Build.MANUFACTURER in startPhotoZoom.
     */
    private String huaWei = "HUAWEI";


    /**
     * Reads the whole file into memory and encodes it as base64 text for the data URI. An empty
     * path returns null; if the file cannot be opened, data stays null and requireNonNull throws.
     */
    private String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字节数组
            data = new byte[is.available()];
            //实现将输入流is 写入到字节数组 data中
            is.read(data);
            //关闭输入流
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        BASE64Encoder encoder = new BASE64Encoder();
        //返回Base64编码过的字节数组字符串
        result = encoder.encode(Objects.requireNonNull(data));
        return result;
    }

    /**
     * 验证qq号
     */
    public boolean qqVer(String str) {
        // Accepts 4 to 15 ASCII digits only, e.g. "12345" passes while "123" or "12a45" fail.
        Pattern pattern = Pattern.compile("^[0-9]{4,15}$");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 验证微信号
     */
    public boolean wechatVer(String str) {
        // Any characters, whitespace included, are accepted, so only the length of 1 to 30 is
        // checked; a 31-character value fails.
        Pattern pattern = Pattern.compile("^[\\s\\S]{1,30}$");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        }
        return false;
    }
}
