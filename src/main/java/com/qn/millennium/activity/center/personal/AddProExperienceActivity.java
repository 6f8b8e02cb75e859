/*
 * Lets the user enter one project experience (start date, end date, name, description, own
 * responsibility) and send it to the server. Each date row opens a day-only picker. Its selection
 * sets startTime or endTime in milliseconds and fills the matching text view, and it rejects an
 * end that falls a whole day or more before the start. The save views call addProExp, which reads
 * and checks the inputs into member strings, and then call getRequest with code 71.
 * getApiServiceMethod builds the call from those strings, and the success and failure callbacks
 * match on the same code. If the server message equals addSuccess, the screen ends with result
 * code 21.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Build;
import android.view.View;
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
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 项目经验添加
 */


public class AddProExperienceActivity extends BaseActivity {

    /**
     * Prefix for this screen's log lines.
     */
    private final String TAG = "AddProExpActivity";
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.etPersonalRespons)
    EditText etPersonalRespons;
    @BindView(R.id.etProDescri)
    EditText etProDescri;
    @BindView(R.id.etProName)
    EditText etProName;
    private TimePickerView endDate;
    private TimePickerView pvDate;
    private long startTime;
    private long endTime;
    /**
     * fastjson writes a null body as the text "null". Comparing against this string catches a
     * response with no content.
     */
    private String nullValue = "null";
    private String proStartDates;
    private String proEndDates;
    private String projectName;
    private String projectDescription;
    private String personalResponsibility;
    private String token;
    /**
     * The server's message must equal this exact text to count as success. Any other text is only
     * shown as a toast.
     */
    private String addSuccess = "添加成功";
    /**
     * Set to 0 when no user id is stored.
     */
    private long personalUserId;
    /**
     * judge50 and judge1000 are the maximum input lengths. judge71 is the request code shared by
     * the send, build and callback steps.
     */
    private int judge50 = 50;
    private int judge1000 = 1000;
    private int judge71 = 71;


    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this paints the status bar white. On API 23 and later, the
        // light-status-bar flag switches the icons to dark so they stay visible on white.
        setTranslucentStatus(R.color.white);
        //白色状态栏黑色字体
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return R.layout.activity_add_pro_experience;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.add_pro_experience));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        // The token and user id are read once here and reused as-is by every request from this
        // screen.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        personalUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both back views close the keyboard and leave. Both save views send a request only after
     * validation passes.
     */
    @OnClick({R.id.rlback, R.id.rlAddRight, R.id.rlEndTime, R.id.rlStartTime, R.id.tvAdd, R.id.imgBtnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // addProExp copies the inputs into the members that getApiServiceMethod reads, so
                // it must run before getRequest.
                if (addProExp()) {
                    getRequest(judge71, Api.URL_BASE);
                }
                break;
            case R.id.rlEndTime:
                enTime();
                break;
            case R.id.rlStartTime:
                staTime();
                break;
        }

    }

    /**
     * 开始时间
     */
    private void staTime() {
        // getDateStr moves today back by whole days. 10 * 365 + 5 = 3655 days becomes the earliest
        // date the picker allows, and 3650 days back is the date it opens on. The latest
        // selectable date is the current moment.
        Date eDate = getDateStr(Utils.getCurDate(), 10 * 365 + 5);
        Date selectedDate = new Date(System.currentTimeMillis());
        Date defaultDate = getDateStr(Utils.getCurDate(), 10 * 365);
        //设置默认显示选中的时间
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(defaultDate);
        //限定时间范围
        Calendar startDate = Calendar.getInstance();//起始时间
        startDate.setTime(eDate);
        Calendar endDate = Calendar.getInstance();//结束时间
        endDate.setTime(selectedDate);
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // startTime is stored before the check. A rejected start clears only the text and
                // leaves this value set.
                startTime = date.getTime();
                tvStartTime.setText("" + getTime(date, 1));
                // endTime of 0 means no end has been accepted yet, so there is nothing to compare
                // against.
                if (endTime != 0L) {
                    // Integer division truncates toward zero, so only gaps of a full day or more
                    // count as negative. For example, -86,400,000 ms gives -1 and is rejected,
                    // while -3,600,000 ms gives 0 and passes.
                    long temp = (endTime - startTime) / (24 * 60 * 60 * 1000);
                    Logger.e("TAGtet-->" + temp);
                    if (temp < 0L) {
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        }).setDate(selectedCalendar).setRangDate(null, endDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView tvCancle = v.findViewById(R.id.tvTimeCancel);
                TextView tvSure = v.findViewById(R.id.tvTimeSure);
                tvSure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker hand its current wheel values to
                        // onTimeSelect. The dialog is then closed.
                        pvDate.returnData();
                        pvDate.dismiss();
                    }
                });

                tvCancle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pvDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2F).setTextXOffset(40, 0, -10, 0, 0, 0).isCenterLabel(false).setDate(selectedCalendar).setRangDate(startDate, endDate).setDividerColor(ContextCompat.getColor(this, R.color.divider)).build();

        pvDate.show();
    }

    /**
     * 结束时间
     */
    private void enTime() {
        Date startDate = getDateStr(Utils.getCurDate(), 10 * 365 + 5);
        Date selectedDate = new Date(System.currentTimeMillis());
        Date defaultDate = getDateStr(Utils.getCurDate(), 10 * 365);
        //设置默认显示选中的时间
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(defaultDate);
        //限定时间范围
        Calendar startCalendar = Calendar.getInstance();//起始时间
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();//结束时间
        endCalendar.setTime(selectedDate);
        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // If no start has been picked, startTime is still 0, so the difference is large
                // and positive and any end is accepted.
                endTime = date.getTime();
                long temp = (endTime - startTime) / (24 * 60 * 60 * 1000);
                Logger.e("TAGtet-->" + temp);
                if (temp < 0L) {
                    tvEndTime.setText("");
                    tvEndTime.setHint("结束时间");
                    // endTime is reset to 0 on rejection so that the start picker's check is
                    // skipped until a valid end exists again.
                    endTime = 0L;
                    showToast("开始时间不能大于结束时间");
                } else {
                    tvEndTime.setText("" + getTime(date, 1, true));
                }


            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView tvCancle = v.findViewById(R.id.tvTimeCancel);
                TextView tvSure = v.findViewById(R.id.tvTimeSure);
                tvSure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        endDate.returnData();
                        endDate.dismiss();
                    }
                });

                tvCancle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        endDate.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2F).setTextXOffset(40, 0, -10, 0, 0, 0).isCenterLabel(false).setDate(selectedCalendar).setRangDate(startCalendar, endCalendar).setDividerColor(ContextCompat.getColor(this, R.color.divider)).build();

        endDate.show();
    }

    /**
     * 根据字符串获取日期,并向前推移指定天数
     *
     * @param date yyyy-MM-dd 格式的日期
     * @param days 向前推移的天数
     * @return 推移后的日期,解析失败时为 null
     */
    public Date getDateStr(String date, int days) {
        // The input is parsed as local midnight. If parsing fails, d is never reassigned and null
        // is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = format.parse(date);
            long mm = d.getTime();
            // The 24L makes the product a long. For 3655 days that is 315,792,000,000 ms, which
            // would overflow an int.
            long dd = days * 24L * 60L * 60L * 1000L;
            mm = mm - dd;
            d = new Date(mm);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * 新增项目经验
     */

    private boolean addProExp() {
        // All five inputs are copied into members even when a later check fails. A failed save
        // leaves them holding the rejected values.
        proStartDates = tvStartTime.getText().toString();
        proEndDates = tvEndTime.getText().toString();
        projectName = etProName.getText().toString();
        projectDescription = etProDescri.getText().toString();
        personalResponsibility = etPersonalRespons.getText().toString();
        // Checks run in order, and the first failure shows its toast and returns false. Length
        // counts UTF-16 chars, so a 51-character name or a 1001-character description is rejected.
        if (StringUtils.isEmpty(proStartDates)) {
            showToast("请选择起始时间");
            return false;
        } else if (StringUtils.isEmpty(proEndDates)) {
            showToast("请选择结束时间");
            return false;
        } else if (StringUtils.isEmpty(projectName) || projectName.length() > judge50) {
            showToast("请输入50字以内的项目名称");
            return false;
        } else if (StringUtils.isEmpty(projectDescription) || projectDescription.length() > judge1000) {
            showToast("请输入1000字以内项目描述");
            return false;
        } else if (StringUtils.isEmpty(personalResponsibility) || personalResponsibility.length() > judge1000) {
            showToast("请输入1000字以内个人职责");
            return false;
        }
        return true;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int what) {
        // Only code 71 is built here. Any other code goes to the base class.
        if (what == judge71) {
            return myService.proExpAdd(token, proStartDates, proEndDates, projectName, projectDescription, personalResponsibility, personalUserId);
        }
        return super.getApiServiceMethod(myService, what);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int what) {
        // The base handling runs before this screen's own handling of code 71.
        super.putNetSuccessMethod(call, response, what);
        if (what == judge71) {
            // The body is turned back into a JSON string and then parsed into ModifyNickBean. An
            // empty or null body ends here without a toast.
            String jsonString71 = JSON.toJSONString(response.body());
            Logger.i(TAG + "json71==>" + jsonString71);
            if (StringUtils.isEmpty(jsonString71) || jsonString71.equals(nullValue)) {
                return;
            }
            ModifyNickBean modifyNickBeanEducationExp = JSON.parseObject(jsonString71, ModifyNickBean.class);
            String msg = modifyNickBeanEducationExp.getMsg();
            if (msg.equals(addSuccess)) {
                showToast(msg);
                closeKeyBoard();
                // Result code 21 tells the calling screen that a project experience was added.
                setResult(21);
                finish();
            } else {
                showToast(msg);
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int what) {
        // For code 71 a failure is only logged. Nothing is shown to the user here.
        super.putNetFailureMethod(call, t, what);
        if (what == judge71) {
            String err = t + "";
            Logger.i(TAG + "71" + err);
        }
    }
}
