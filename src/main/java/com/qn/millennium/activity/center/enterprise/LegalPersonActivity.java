/*
 * Legal person identity screen: it shows and checks a name, ID card number, card expiry date, sex
 * and household address before the data goes on to EnterAuthenticationActivity. Values can come
 * from intent extras, and the reply to request 123 (entLegReview) may overwrite them. That reply
 * also sets legState, which decides what the submit button forwards. Sex is picked in a bottom
 * dialog and the expiry date in a date-wheel picker. next() reads the current view text back into
 * the shared fields, validates it in a fixed order, and submission goes ahead only if it passes
 * and legState is set.
 */
package com.qn.millennium.activity.center.enterprise;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.IDCardValidate;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.LegalBean;
import com.qn.millennium.bean.LegalReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 法人认证信息页面
 */

public class LegalPersonActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.viewRealName)
    View viewRealName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.viewIdCard)
    View viewIdCard;
    @BindView(R.id.tvEffective)
    TextView tvEffective;
    @BindView(R.id.rlEffective)
    RelativeLayout rlEffective;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.etPermanentResidenceAddress)
    EditText etPermanentResidenceAddress;
    @BindView(R.id.viewPermanentResidenceAddress)
    View viewPermanentResidenceAddress;
    @BindView(R.id.tvEnterpriseLegal)
    TextView tvEnterpriseLegal;
    private String tag = "LegalPersonActivity";
    private String realName; //真实姓名
    private String idCard; //身份证号
    private String effective; //有效期
    /**
     * Holds the sex code "1" (male) or "2" (female); the dialog, the extras and the server reply
     * all write it, and it is forwarded as is.
     */
    private String sex;
    private String permanentResidenceAddress; //常住地址
    /**
     * Front and back ID card images; they are forwarded only in the legSuccess branch of onClick.
     */
    private String cordFront;
    private String cordBack;
    /**
     * Kept in a field because the picker's own buttons call returnData and dismiss on it from
     * inside its layout callback.
     */
    private TimePickerView endDate;
    private String token;
    private long eid;

    private LegalReturnBean legalReturnBean;
    /**
     * Starts empty, and only the reply to request 123 sets it. While it is empty, the submit
     * button validates the form but opens nothing.
     */
    private String legState = "";
    private Bundle mBundle;


    /**
     * Both dates mean a long-term card and are shown as longTerm; next() always writes the first
     * one back when the label reads longTerm.
     */
    private String soFar1 = "2100-12-31";
    private String soFar2 = "2100-01-01";
    private String judge1 = "1";
    private String judge2 = "2";
    /**
     * The reply's msg must equal one of these texts exactly; any other message leaves legState
     * unchanged.
     */
    private String queSuccess = "查询成功";
    private String queFail = "查询失败";
    /**
     * Fastjson turns a null response body into the text "null", so that text is treated like an
     * empty reply.
     */
    private String nullValue = "null";
    private String legSuccess = "legSuccess";
    private String legFail = "legFail";
    private String longTerm = "长期";
    /**
     * ID numbers whose birth year is 1918 or earlier are rejected in next().
     */
    private int judge1918 = 1918;
    private int judge100 = 100;
    /**
     * Task id that links the request built in getApiServiceMethod to its success and failure
     * handlers.
     */
    private int judge123=123;
    /**
     * When the extras carry a non-empty value here, the prefill is skipped and the back button
     * opens EnterRealNameCerActivity instead of finishing.
     */
    private String enterCertification="";


    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // On Android M and later, the layout extends under the status bar and uses dark status bar
        // icons, which keeps them readable on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_certification_info;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        // eid falls back to 0 when no user id is stored, and it is sent that way.
        eid = preferencesUtils.getLongValue(Api.USERID, 0L);
        tvTitle.setText(getResources().getString(R.string.legal_person_authentication));

        // Fired before the intent prefill below; a reply with the success message later replaces
        // the prefilled name, sex, address, expiry, ID number and images.
        getRequest(judge123, Api.URL_BASE);

        /**获取intent传过来的Bundle数据*/
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            enterCertification=mBundle.getString("enterCertification");
            // Prefill happens only when enterCertification is empty; for example, expireTime
            // "2100-01-01" is shown as 长期, while "2028-05-01" is shown as it is.
            if(StringUtils.isEmpty(enterCertification)){
                realName=mBundle.getString("realName");
                etRealName.setText(realName);
                effective=mBundle.getString("expireTime");
                if (!StringUtils.isEmpty(effective)) {
                    if (effective.equals(soFar1) || effective.equals(soFar2)) {
                        tvEffective.setText(longTerm);
                    } else {
                        tvEffective.setText(effective);
                    }
                }
                cordBack=mBundle.getString("cordBack");
                idCard=mBundle.getString("idCard");
                etIdCard.setText(idCard);
                sex=mBundle.getString("sex");
                // A sex code other than "1" or "2" leaves the label unchanged, but the field still
                // holds the code, so the non-empty check in next() passes.
                if (!StringUtils.isEmpty(sex)) {
                    if (sex.equals(judge1)) {
                        tvSex.setText("男");
                    } else if (sex.equals(judge2)) {
                        tvSex.setText("女");
                    }
                }
                Logger.i(tag + "sex-->" + sex);
                cordFront=mBundle.getString("cordFront");
            }
        }
    }

    @Override
    protected void initData() {
        // Each listener passes a field and its underline view to editable when the field gains
        // focus and to nonEditable when it loses focus.
        relName();
        card();
        residenceAddress();
    }

    /**
     * 姓名
     */
    private void relName() {
        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etRealName, viewRealName);
                } else {
                    nonEditable(etRealName, viewRealName);
                }

            }
        });
    }

    /**
     * 身份证号
     */
    private void card() {
        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etIdCard, viewIdCard);
                } else {
                    nonEditable(etIdCard, viewIdCard);
                }

            }
        });
    }

    /**
     * 常住住所地址
     */
    private void residenceAddress() {
        etPermanentResidenceAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editable(etPermanentResidenceAddress, viewPermanentResidenceAddress);
                } else {
                    nonEditable(etPermanentResidenceAddress, viewPermanentResidenceAddress);
                }

            }
        });
    }


    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlEffective, R.id.rlSex, R.id.tvEnterpriseLegal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // Back closes the screen unless enterCertification was passed in, in which case it
                // opens EnterRealNameCerActivity instead.
                if(StringUtils.isEmpty(enterCertification)){
                    finish();
                }else{
                    openActivity(EnterRealNameCerActivity.class);
                }
                break;
            case R.id.rlEffective:
                enTime();
                break;
            case R.id.rlSex:
                showBottomSelectSex();
                break;
            case R.id.tvEnterpriseLegal:
                // next() first refreshes realName, idCard, effective and permanentResidenceAddress
                // from the views. The legFail bundle leaves out the card images, and an empty
                // legState sends nothing.
                if (next()) {
                    if (legState.equals(legSuccess)) {
                        Bundle bundle = new Bundle();
                        // These keys differ from the ones read in initValues ("idCardNumber" and
                        // "expire_time" instead of "idCard" and "expireTime").
                        bundle.putString("realName", realName);
                        bundle.putString("sex", sex);
                        bundle.putString("idCardNumber", idCard);
                        bundle.putString("expire_time", effective);
                        bundle.putString("address_detail", permanentResidenceAddress);
                        bundle.putString("cordFront", cordFront);
                        bundle.putString("cordBack", cordBack);
                        bundle.putString("legState", legState);
                        openActivity(EnterAuthenticationActivity.class, bundle, false);
                    } else if (legState.equals(legFail)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("realName", realName);
                        bundle.putString("sex", sex);
                        bundle.putString("idCardNumber", idCard);
                        bundle.putString("expire_time", effective);
                        bundle.putString("address_detail", permanentResidenceAddress);
                        bundle.putString("legState", legState);
                        openActivity(EnterAuthenticationActivity.class, bundle, false);
                    }
                }
                break;
        }
    }

    /**
     * bottom选择性别
     */
    private void showBottomSelectSex() {
        // A full-width dialog that slides up from the bottom; each choice sets both the label and
        // the sex code, then closes it.
        dialog2 = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.sex_select, null);
        //将布局设置给Dialog
        dialog2.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog2.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //设置窗口宽度铺满、高度为包裹内容
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog2.show();//显示对话框
        TextView tvSexCancel = (TextView) inflate.findViewById(R.id.tvSexCancel);
        TextView tvMan = (TextView) inflate.findViewById(R.id.tvMan);
        TextView tvWoman = (TextView) inflate.findViewById(R.id.tvWoman);

        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                tvSex.setText("男");
                sex = "1";
                dialog2.dismiss();
            }
        });

        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                tvSex.setText("女");
                sex = "2";
                dialog2.dismiss();
            }
        });


        tvSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                dialog2.dismiss();
            }
        });
    }


    /**
     * 身份证有效期
     */
    private void enTime() {
        //获取当前系统时间
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        //设置可选择时间的最小和最大时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so the picker's range runs from 1 January 1900 to 1
        // January 2100.
        startDate.set(1900, 0, 1);
        Calendar rangeEndDate = Calendar.getInstance();
        rangeEndDate.set(2100, 0, 1);
        //设置时间选择器（窗口）参数
        this.endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the label changes here; next() reads the expiry back from the label text.
                tvEffective.setText("" + getTime(date, 1, true));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvReset = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tvTimeSure);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel's current date to the
                                // OnTimeSelectListener above, then the picker is closed.
                                endDate.returnData();
                                endDate.dismiss();
                            }
                        });
                        tvReset.setOnClickListener(new View.OnClickListener() {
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
                .setDate(selectedDate)
                .setRangDate(startDate, rangeEndDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }


    /**
     * 判断是否满足下一步条件
     *
     * @return boolean
     */
    private boolean next() {
        // The zero defaults make the ID check fail when the birth digits can't be read, because a
        // birth year of 0 is at or below 1918.
        int birthYear = 0;
        long maxTime = 0;
        long birthTime = 0;
        realName = etRealName.getText().toString();
        idCard = etIdCard.getText().toString();
        // 只有出生日期位为8位数字时才解析，否则按身份证号错误处理
        if (!StringUtils.isEmpty(idCard) && idCard.length() >= 14 && idCard.substring(6, 14).matches("\\d{8}")) {
            birthYear = Integer.parseInt(idCard.substring(6, 10));//出生年
            // maxTime is today minus 6574 days (18×365+4), written as a yyyyMMdd number. Comparing
            // such numbers follows date order, so birthTime <= maxTime means the holder is at
            // least 18.
            maxTime = Long.parseLong(getDateStr2(Utils.getCurDate2(), 6574));
            birthTime = Long.parseLong(idCard.substring(6, 14));
        }
        effective = tvEffective.getText().toString();
        // The long-term label is stored back as 2100-12-31, so that date is what gets forwarded.
        if (effective.equals(longTerm)) {
            effective = soFar1;
        }
        permanentResidenceAddress = etPermanentResidenceAddress.getText().toString();

        if (StringUtils.isEmpty(realName) || !realName(realName)) {
            showToast("请输入真实姓名");
            return false;
        } else if (StringUtils.isEmpty(idCard) || !IDCardValidate.idCardVer(idCard) || birthYear <= judge1918 || !(birthTime <= maxTime)) {
            showToast("请输入正确的身份证号");
            return false;
        } else if (StringUtils.isEmpty(effective)) {
            showToast("请选择身份证背面\"有效期”");
            return false;
        } else if (StringUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return false;
        } else if (StringUtils.isEmpty(permanentResidenceAddress) ||  (permanentResidenceAddress.length() > judge100)) {
            showToast("请输入1-100位户籍地址");
            return false;
        }

        return true;
    }


    /**
     * 日期减去指定天数
     * 18周岁是 6574  17岁是 6204  16岁是5859   14岁365×14+3=5113
     *
     * @param date yyyyMMdd格式的日期
     * @param day 要减去的天数
     * @return yyyyMMdd格式的日期，解析失败时返回空字符串
     */
    public String getDateStr2(String date, int day) {
        // Parses and formats with the default time zone; for example, "20240301" minus 1 day gives
        // "20240229".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            long time = format.parse(date).getTime();
            //减去天数对应的毫秒
            time = time - day * 24l * 60 * 60 * 1000;
            //将计算出来的时间赋值给d
            Date d = new Date(time);
            //格式化后返回
            return new SimpleDateFormat("yyyyMMdd").format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date gives an empty string instead of throwing.
            return "";
        }
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int taskId) {
        //根据taskId的值执行对应方法
        if (taskId == judge123) {
            // Task 123 asks for the legal person review with the stored token and user id; any
            // other task falls through to the base class.
            return apiService.entLegReview(token,eid);
        }
        return super.getApiServiceMethod(apiService, taskId);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int taskId) {
        super.putNetSuccessMethod(call, response, taskId);
        if (taskId == judge123) {
            // The untyped body is turned back into JSON text so fastjson can map it onto
            // LegalBean.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag+"json123==>"+json);
            if (!StringUtils.isEmpty(json) && !(json.equals(nullValue))) {
                LegalBean legalBean = JSON.parseObject(json, LegalBean.class);
                String msg = legalBean.getMsg();
                // Only the exact success message fills the fields and sets legSuccess; the failure
                // message only sets legFail, and the values already entered stay as they are.
                if (msg.equals(queSuccess)) {
                    legState = legSuccess;
                    legalReturnBean = legalBean.getData();
                    realName=legalReturnBean.getName();
                    etRealName.setText(realName);
                    sex=legalReturnBean.getSex();
                    // A missing sex or expiry value matches no code and is shown as is.
                    if (judge1.equals(sex)) {
                        tvSex.setText("男");
                    } else if (judge2.equals(sex)) {
                        tvSex.setText("女");
                    }
                    permanentResidenceAddress = legalReturnBean.getPersonAddress();
                    etPermanentResidenceAddress.setText(permanentResidenceAddress);
                    effective=legalReturnBean.getExpireTime();
                    // Calling equals on the constant handles a null expiry without throwing.
                    if (soFar1.equals(effective) || soFar2.equals(effective)) {
                        tvEffective.setText(longTerm);
                    } else {
                        tvEffective.setText(effective);
                    }
                    idCard=legalReturnBean.getIdCardNum();
                    etIdCard.setText(idCard);
                    cordFront=legalReturnBean.getIdCardFront();
                    cordBack=legalReturnBean.getIdCardBack();
                } else if (msg.equals(queFail)) {
                    legState = legFail;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int taskId) {
        super.putNetFailureMethod(call, throwable, taskId);
        if (taskId == judge123) {
            // A failed request is only logged; legState stays empty, so the submit button forwards
            // nothing.
            Logger.i(tag+"123"+throwable);
        }
    }



    /**
     * 真实姓名
     *
     * @param name 待校验的姓名
     * @return 是否为2-20位中文或英文姓名
     */
    public boolean realName(String name) {
        Pattern pattern = null;
        Matcher matcher = null;
        boolean flag = true;
        // Accepts 2 to 20 CJK characters (U+4E00 to U+9FA5) or 2 to 20 Latin letters, dots and
        // spaces, never a mix; "张三" and "Li Lei" pass, "张a" fails.
        String regex = "^([\\u4e00-\\u9fa5]{2,20}|[a-zA-Z\\.\\s]{2,20})$";
        pattern = Pattern.compile(regex);
        matcher = pattern.matcher(name);
        if (matcher.matches()) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

}
