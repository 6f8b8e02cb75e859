/*
 * Collects and checks a user's real name, ID number, sex, ID expiry date and registered address,
 * then hands them to AuthenticationActivity. initValues pre-fills the fields from intent extras
 * unless createTask is 7 or 8. initData wires focus listeners that toggle each text field together
 * with its companion view. The sex dialog and the date picker write their choices into tvSex/sex
 * and tvEffective. On submit, next() re-reads every field into the activity's string fields and
 * checks them in a fixed order, and onClick then builds either a new-certification bundle or a
 * modify bundle depending on mBundle and createTask.
 */
package com.qn.millennium.activity.center.personal;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.IDCardValidate;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 完善用户信息
 */
public class CertificationInfoActivity extends BaseActivity {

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
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rlEffective)
    RelativeLayout rlEffective;
    @BindView(R.id.tvEffective)
    TextView tvEffective;

    @BindView(R.id.etPermanentResidenceAddress)
    EditText etPermanentResidenceAddress;
    @BindView(R.id.viewPermanentResidenceAddress)
    View viewPermanentResidenceAddress;
    @BindView(R.id.tvEnterpriseLegal)
    TextView tvEnterpriseLegal;


    @BindView(R.id.rlSex)
    RelativeLayout rlSex;

    /**
     * Built anew on each enTime call. Its own custom-layout buttons reference this field, which
     * works because those buttons exist only after build() has returned and assigned it.
     */
    private TimePickerView endDate;
    private Bundle mBundle;
    private String realName;
    private String sex;
    private String idCard;
    private String effective;//证件有效期至
    /**
     * Either of these expiry strings is shown as 长期 when prefilling. next() turns 长期 back into
     * soFar1's value only, so a prefilled 2100-01-01 is submitted as 2100-12-31.
     */
    private String soFar1 = "2100-12-31";
    private String soFar2 = "2100-01-01";
    /**
     * Sex codes: 1 is shown as 男 and 2 as 女, matching what the sex dialog stores in sex.
     */
    private String judge1 = "1";
    private String judge2 = "2";
    /**
     * createTask values 7 and 8 skip all prefilling, leaving the form empty.
     */
    private int judge7 = 7;
    private int judge8 = 8;
    /**
     * next() limits the address to judge100 characters and rejects ID numbers whose year digits
     * are judge1918 or lower.
     */
    private int judge100 = 100;
    private int judge1918 = 1918;
    private int createTask;

    private String permanentResidenceAddress;
    /**
     * hoid, cordFront and cordBack are only read from the extras and passed on unchanged in the
     * modify bundle.
     */
    private String hoid;
    private String cordFront;
    private String cordBack;
    private String longTerm = "长期";

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // android6.0+ 才支持浅色状态栏图标
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        return R.layout.activity_certification_info;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.user_information_authentication));



        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // A missing key gives 0, which later selects the modify branch in onClick, because
            // mBundle is non-null here.
            createTask = mBundle.getInt("createTask", 0);
            Logger.e("TAG"+"createTask-->" + createTask);

            if (createTask != judge7 && createTask != judge8) {
                //真实姓名
                realName = mBundle.getString("realName");
                etRealName.setText(realName);

                hoid = mBundle.getString("hoid");


                //身份证有效期
                effective = mBundle.getString("expireTime");
                // When the expiry is empty, tvEffective keeps its layout text, and next() later
                // reads whatever is shown there.
                if (!StringUtils.isEmpty(effective)) {
                    if (effective.equals(soFar1) || effective.equals(soFar2)) {
                        tvEffective.setText("长期");
                    } else {
                        tvEffective.setText(effective);
                    }

                }
                //居住地址
                permanentResidenceAddress = mBundle.getString("address");
                etPermanentResidenceAddress.setText(permanentResidenceAddress);
                //证件反面
                cordBack = mBundle.getString("cordBack");
                //身份证号
                idCard = mBundle.getString("idCard");
                etIdCard.setText(idCard);
                //性别
                sex = mBundle.getString("sex");
                // A sex value other than 1 or 2 leaves tvSex unchanged but is still kept in sex,
                // so next() accepts it.
                if (!StringUtils.isEmpty(sex)) {
                    if (sex.equals(judge1)) {
                        tvSex.setText("男");
                    } else if (sex.equals(judge2)) {
                        tvSex.setText("女");
                    }
                }
                //证件正面
                cordFront = mBundle.getString("cordFront");



            }
        }

    }

    @Override
    protected void initData() {
        // Each helper pairs a text field with its view, so gaining focus calls editable and losing
        // focus calls nonEditable on both.
        relName();
        card();
        residenceAddress();

    }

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            //选择有效期间
            case R.id.rlEffective:
                enTime();
                break;
            case R.id.rlSex:
                showBottomSelectSex();
                break;
            case R.id.tvEnterpriseLegal:
                if (next()) {
                    // A new-certification bundle is sent when no extras came in or createTask is
                    // nonzero. Otherwise, with extras present and createTask 0, the form was
                    // prefilled, and the modify bundle also carries hoid and both card-side
                    // values.
                    if (mBundle == null || createTask != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("realName", realName);
                        bundle.putString("sex", sex);
                        // These keys differ from the incoming extras (idCard becomes idCardNumber,
                        // expireTime becomes expire_time, address becomes address_detail), so the
                        // receiving screen must use these names.
                        bundle.putString("idCardNumber", idCard);
                        // effective here is the value next() just produced, with 长期 already
                        // converted to 2100-12-31.
                        bundle.putString("expire_time", effective);
                        bundle.putString("address_detail", permanentResidenceAddress);
                        bundle.putString("cer_type", "certification");
                        bundle.putInt("createTask", createTask);
                        openActivity(AuthenticationActivity.class, bundle, false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("realName", realName);
                        bundle.putString("sex", sex);
                        bundle.putString("idCardNumber", idCard);
                        bundle.putString("expire_time", effective);
                        bundle.putString("address_detail", permanentResidenceAddress);
                        bundle.putString("cer_type", "modify");
                        bundle.putString("hoid", hoid);
                        bundle.putString("cordFront", cordFront);
                        bundle.putString("cordBack", cordBack);
                        bundle.putInt("createTask",createTask);
                        openActivity(AuthenticationActivity.class, bundle, false);

                    }
                }


                break;
        }
    }

    private void showBottomSelectSex() {
        //创建一个对话框
        dialog2 = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.sex_select, null);
        dialog2.setContentView(inflate);
        //获取对话框所在窗体
        Window dialogWindow = dialog2.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(android.view.Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //高度自适应
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog2.show();//显示对话框
        TextView tvSexCancel = inflate.findViewById(R.id.tvSexCancel);
        TextView tvMan = inflate.findViewById(R.id.tvMan);
        TextView tvWoman = inflate.findViewById(R.id.tvWoman);
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("男");
                // sex holds the code, not the label; next() checks only that it is non-empty.
                sex = "1";
                dialog2.dismiss();

            }
        });
        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("女");
                sex = "2";
                dialog2.dismiss();

            }
        });
        tvSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves both tvSex and sex as they were.
                dialog2.dismiss();//取消消失
            }
        });

    }

    /**
     * 选择有效期间
     */
    private void enTime() {
        //控制时间范围(如果不设置范围，则使用默认时间1900-2100年，此段代码可注释)
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Date date = new Date(System.currentTimeMillis());

        // The picker opens on today's date and is limited to the range from 1 January 1900 to 1
        // January 2100, so 2100-12-31 can only come from the 长期 label.
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2100, 0, 1);


        endDate = new TimePickerBuilder(CertificationInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The selected date is formatted by getTime and written to tvEffective, the only
                // place next() reads the expiry from.
                tvEffective.setText(getTime(date, 1, true) + "");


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
                                // returnData fires the onTimeSelect callback above with the
                                // wheel's current date before the picker closes. Cancel dismisses
                                // without it, so tvEffective keeps its old text.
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
                .setDate(rightNow)
                //起始终止年月日设定
                .setRangDate(startDate1, endCalendar)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();


        endDate.show();


    }

    /**
     * 指定日期的前几天
     */
    public Date getDateStr(String dateStr, int day) {
        // Parses a yyyy-MM-dd string and moves it back by day days, counted as whole seconds.
        // Example: ("2024-03-10", 1) gives 2024-03-09. A parse failure returns null.
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = format.parse(dateStr);
            long Time = (date.getTime() / 1000) - 60L * 60 * day * 24;
            date.setTime(Time * 1000);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 指定日期的前几天
     */
    public String getDateStr2(String dateStr, int day) {
        // Applies the same day subtraction to yyyyMMdd strings and returns the result in that
        // format. Example: ("20240310", 1) gives "20240309". A parse failure returns an empty
        // string.
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            date = format.parse(dateStr);
            long Time = (date.getTime() / 1000) - 60L * 60 * day * 24;
            date.setTime(Time * 1000);
            String mdate = new SimpleDateFormat("yyyyMMdd").format(date);
            return mdate;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 校验
     */
    private boolean next() {
        // startTime and birthDate stay 0 when idCard is empty, but the isEmpty check below rejects
        // that case before they matter.
        long startTime = 0;
        int year = 0;
        long birthDate = 0;
        realName = etRealName.getText().toString();
        idCard = etIdCard.getText().toString();
        if (!StringUtils.isEmpty(idCard)) {
            try {
                //年
                year = Integer.parseInt(idCard.substring(6, 10));
                //18周岁对应的出生日期上限
                startTime = Long.parseLong(getDateStr2(Utils.getCurDate2(), 6574));
                // Both values are yyyyMMdd numbers, so comparing them as longs orders dates
                // correctly. Example: birth digits 20050601 exceed a cut-off of 20040315 and are
                // rejected.
                birthDate = Long.parseLong(idCard.substring(6, 14));
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                // An ID that is too short or contains non-digits, or an empty string from
                // getDateStr2 that makes parseLong fail, all end here. Year 0 then fails the year
                // check below.
                year = 0;
            }
        }
        effective = tvEffective.getText().toString();
        // The 长期 label is turned back into a concrete date, so long-term validity is submitted as
        // 2100-12-31.
        if (effective.equals(longTerm)) {
            effective = "2100-12-31";
        }
        permanentResidenceAddress = etPermanentResidenceAddress.getText().toString();
        // All fields are re-read first, then checked in this order. Checking stops at the first
        // failure, so each tap shows at most one toast.
        if (StringUtils.isEmpty(realName) || !realName(realName)) {
            showToast("请输入真实姓名");
            return false;
        } else if (StringUtils.isEmpty(idCard) || !IDCardValidate.idCardVer(idCard)
                || year <= judge1918
                || birthDate > startTime) {
            // The ID is rejected when IDCardValidate fails, when its year is 1918 or earlier, or
            // when its birth date is after the cut-off computed above.
            showToast("请输入正确的身份证号");
            return false;
        } else if (StringUtils.isEmpty(sex)) {
            // sex comes only from the extras or the sex dialog, never from tvSex's text.
            showToast("请选择性别");
            return false;
        } else if (StringUtils.isEmpty(effective)) {
            showToast("请输入身份证背面"+'"'+"有效期"+'”');
            return false;
        } else if (StringUtils.isEmpty(permanentResidenceAddress) || permanentResidenceAddress.length() > judge100) {
            // Length is measured on the address text as typed, up to judge100 characters.
            showToast("请输入1-100位户籍地址");
            return false;
        } else {


            return true;
        }
    }

    /**
     * 校验姓名
     */
    public boolean realName(String realName) {
        boolean isRight;
        // Accepts 2 to 20 characters that are either all in the CJK range or all Latin letters,
        // dots and whitespace; mixing the two fails. Example: 张三 and Li Lei pass, while 张San and a
        // lone 张 fail.
        String regex = "^([\\u4e00-\\u9fa5]{2,20}|[a-zA-Z\\.\\s]{2,20})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(realName);
        isRight = matcher.matches();
        return isRight;

    }


}
