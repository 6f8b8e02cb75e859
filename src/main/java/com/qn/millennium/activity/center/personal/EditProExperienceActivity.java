/*
 * Lets the user edit or delete one project-experience entry. initData fills the form from the
 * intent extras, two date pickers set the start and end dates, and the save and delete actions
 * send requests through the base activity. Save first runs addProExp, which copies the form into
 * fields and checks them; getApiServiceMethod then reads those fields to build the modify call, so
 * the check must run before the request. Flags 72 and 73 tag the modify and delete requests and
 * choose the branch in the success and failure handlers. A success message with the exact expected
 * text sets result code 19 and closes the screen.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Build;
import android.os.Bundle;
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
 * 编辑项目经历
 */

public class EditProExperienceActivity extends BaseActivity {
    /**
     * Filled by ButterKnife binding from the layout ids, which is why these fields are
     * package-visible rather than private.
     */
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.etProName)
    EditText etProName;
    @BindView(R.id.etProDescri)
    EditText etProDescri;
    @BindView(R.id.etPersonalRespons)
    EditText etPersonalRespons;
    @BindView(R.id.tvDeletePro)
    TextView tvDeletePro;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    /**
     * Millisecond values from the pickers, or from the pre-filled extras when they parse. They stay
     * 0 until a date is known.
     */
    private long startTime;
    private long endTime;

    /**
     * Prefix for the response and failure log lines.
     */
    private String tag = "EditProExperience";
    private String token;

    /**
     * Read with Bundle.getLong, so it is 0 when the extra is absent. Both the modify and delete
     * calls send it.
     */
    private long projectId;
    /**
     * These hold the extras when the screen opens. addProExp overwrites them with the form's
     * current text before a save, and getApiServiceMethod sends whatever they hold.
     */
    private String proStartDates;
    private String proEndDates;
    private String projectName;
    private String projectDescription;
    private String personalResponsibility;

    /**
     * fastjson serialises a null body as the text "null", so the success handler skips parsing
     * when it sees this value.
     */
    private String nullValue = "null";
    /**
     * The success handlers close the screen only when the server message equals one of these texts
     * exactly.
     */
    private String delSuccess = "删除成功";
    private String modifySuccess = "修改成功";

    /**
     * Upper length limits in characters: 50 for the project name and 1000 for the description and
     * the responsibility text.
     */
    private int judge50 = 50;
    private int judge1000 = 1000;

    /**
     * Request flags: 72 tags the modify call and 73 tags the delete call.
     */
    private int judge72 = 72;
    private int judge73 = 73;

    private Bundle mBundle;

    /**
     * Sets up the status bar before returning the layout id that the base activity inflates.
     */
    @Override
    protected int getLayoutId() {
        // 透明状态栏
        setTranslucentStatus(R.color.white);
        // The light status bar flag exists only from API 23, so older devices keep only the
        // translucent bar set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 布局延伸到状态栏，状态栏字体设置为深色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_edit_pro_experience;
    }

    /**
     * The token read here is sent with both the modify and delete requests.
     */
    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.edit_pro_experience));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);
    }

    /**
     * With no extras, the form stays empty, projectId stays 0 and both picker times stay 0.
     */
    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            //获取bundle中的值
            projectId = mBundle.getLong("projectId");

            proStartDates = mBundle.getString("projectStartDate");
            tvStartTime.setText(proStartDates);

            proEndDates = mBundle.getString("projectEndDate");
            tvEndTime.setText(proEndDates);

            // The null check keeps an absent extra out of the parser. Text that does not parse
            // also yields null from getDateStr, so the time stays 0 and the picker checks treat
            // that date as unknown.
            Date preStart = proStartDates == null ? null : getDateStr(proStartDates, 0);
            if (preStart != null) {
                startTime = preStart.getTime();
            }
            Date preEnd = proEndDates == null ? null : getDateStr(proEndDates, 0);
            if (preEnd != null) {
                endTime = preEnd.getTime();
            }

            projectName = mBundle.getString("projectName");

            etProName.setText(projectName);

            projectDescription = mBundle.getString("projectDescription");

            etProDescri.setText(projectDescription);

            personalResponsibility = mBundle.getString("personalResponsibility");

            etPersonalRespons.setText(personalResponsibility);
        }
    }

    /**
     * The back views close the keyboard and finish. The save views send the modify request only
     * after addProExp passes. The time rows open their pickers, and the delete view sends the
     * delete request directly.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvAdd, R.id.rlAddRight, R.id.rlEndTime,
            R.id.rlStartTime, R.id.tvDeletePro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.tvAdd:
            case R.id.rlAddRight:
                // A failed check has already shown its own toast, so nothing further happens here.
                if (addProExp()) {
                    getRequest(judge72, Api.URL_BASE);
                }
                break;
            case R.id.rlEndTime:
                //弹出时间选择
                enTime();
                break;
            case R.id.rlStartTime:
                //弹出时间选择
                staTime();
                break;
            case R.id.tvDeletePro:
                // Deletion needs only the token and projectId, so no form check runs first.
                getRequest(judge73, Api.URL_BASE);
                break;
        }
    }

    /**
     * Kept in a field so the custom Sure and Cancel buttons, wired during build, can reach the
     * picker after it exists.
     */
    private TimePickerView pvDate;

    //开始时间
    private void staTime() {
        // The selectable range runs from 36135 days before the current date up to the current
        // time, and the wheel opens 3650 days back. All of these are computed through getDateStr
        // from the yyyy-MM-dd current-date text.
        Date aeDate = getDateStr(Utils.getCurDate(), 36135);

        //现在时间
        Date curDate = new Date(System.currentTimeMillis());

        Date inDate = getDateStr(Utils.getCurDate(), 3650);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(inDate);

        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(aeDate);

        //现在时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(curDate);


        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                startTime = date.getTime();
                tvStartTime.setText("" + getTime(date, 1));
                // The check runs only when an end date is known, because endTime is 0 until
                // then.
                if (endTime != 0) {
                    // Whole days from start to end, truncated toward zero. An end 3 days after the
                    // start gives 259,200,000 / 86,400,000 = 3 and passes; an end 2 days before
                    // gives -2 and is rejected.
                    long s = (endTime - startTime) / (24 * 60 * 60 * 1000);
                    Logger.e("TAGtet-->" + s);
                    if (s < 0) {
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(null, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTimeCancel = v.findViewById(R.id.tvTimeCancel);
                        final TextView tvTimeSure = v.findViewById(R.id.tvTimeSure);

                        tvTimeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheel's current date to the select listener
                                // above; dismissing first would close the picker without reporting
                                // the choice.
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });

                        tvTimeCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    /**
     * Despite its name, this holds the end-date picker, kept so its custom buttons can call it.
     */
    private TimePickerView endDate;

    //结束时间
    private void enTime() {
        Date aeDate = getDateStr(Utils.getCurDate(), 36135);

        //现在时间
        Date curDate = new Date(System.currentTimeMillis());

        Date inDate = getDateStr(Utils.getCurDate(), 3650);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(inDate);

        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(aeDate);

        //现在时间
        Calendar endDateTimePicker = Calendar.getInstance();
        endDateTimePicker.setTime(curDate);

        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                endTime = date.getTime();
                // If no start date is known, startTime is 0 and s is large and positive, so
                // any end date is accepted.
                long s = (endTime - startTime) / (24 * 60 * 60 * 1000);
                Logger.e("TAGtet-->" + s);

                // On rejection, endTime is cleared with the text, so a later start pick is not
                // compared against it.
                if (s < 0) {
                    tvEndTime.setText("");
                    tvEndTime.setHint("结束时间");
                    endTime = 0;
                    showToast("开始时间不能大于结束时间");
                } else {
                    tvEndTime.setText("" + getTime(date, 1, true));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvTimeCancel = v.findViewById(R.id.tvTimeCancel);
                        final TextView tvTimeSure = v.findViewById(R.id.tvTimeSure);

                        tvTimeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endDate.returnData();
                                endDate.dismiss();
                            }
                        });

                        tvTimeCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDateTimePicker)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }

    //根据情况，减去对应时间
    public Date getDateStr(String dateStr, int howLong) {
        // Parses the text with the yyyy-MM-dd pattern and subtracts howLong whole days, so howLong
        // 0 returns the parsed date unchanged. If parsing fails, date is still null when the catch
        // runs, so the method returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
            long s = date.getTime();
            // The cast comes before the multiplication so it runs in long arithmetic: 36135 ×
            // 86,400,000 = 3,122,064,000,000 ms, far above the int maximum of about 2.1 billion.
            long a = (long) howLong * 24 * 60 * 60 * 1000;
            return new Date(s - a);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Reads the dates from the text views, not from startTime and endTime. An end date cleared by
     * the picker's rejection therefore fails the end-date check here.
     */
    private boolean addProExp() {
        proStartDates = tvStartTime.getText().toString();
        proEndDates = tvEndTime.getText().toString();

        projectName = etProName.getText().toString();
        projectDescription = etProDescri.getText().toString();
        personalResponsibility = etPersonalRespons.getText().toString();

        // The checks run in form order, and only the first failing check shows its toast.
        if (StringUtils.isEmpty(proStartDates)) {
            showToast("请选择起始时间");
            return false;
        }
        if (StringUtils.isEmpty(proEndDates)) {
            showToast("请选择结束时间");
            return false;
        }

        // A name of exactly 50 characters passes; 51 characters is rejected.
        if (StringUtils.isEmpty(projectName) || projectName.length() > judge50) {
            showToast("请输入50字以内的项目名称");
            return false;
        }
        if (StringUtils.isEmpty(projectDescription) || projectDescription.length() > judge1000) {
            showToast("请输入1000字以内项目描述");
            return false;
        }
        if (StringUtils.isEmpty(personalResponsibility) || personalResponsibility.length() > judge1000) {
            showToast("请输入1000字以内个人职责");
            return false;
        }

        return true;
    }

    /**
     * Any other flag falls through to the base activity's own mapping.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        if (flag == judge72) {
            return apiService.proExpModify(token, projectId, proStartDates, proEndDates, projectName,
                    projectDescription, personalResponsibility);
        }
        if (flag == judge73) {
            return apiService.proExpDelete(token, projectId);
        }
        return super.getApiServiceMethod(apiService, flag);
    }

    /**
     * The base handler runs first, then the flag chooses which result to interpret.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);
        if (flag == judge72) {
            // The untyped body is written back to JSON and parsed into ModifyNickBean, only to
            // read its message.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json72==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean mnb = JSON.parseObject(json, ModifyNickBean.class);
                String msg = mnb.getMsg();
                // Any other message is shown as a toast and the screen stays open with the form as
                // entered.
                if (msg.equals(modifySuccess)) {
                    showToast(msg);
                    // The result code is set before finish so that the caller receives it.
                    setResult(19);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }

        if (flag == judge73) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json73==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean mnb = JSON.parseObject(json, ModifyNickBean.class);
                String msg = mnb.getMsg();
                if (msg.equals(delSuccess)) {
                    showToast(msg);
                    setResult(19);
                    closeKeyBoard();
                    finish();
                } else {
                    showToast(msg);
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        super.putNetFailureMethod(call, t, flag);
        if (flag == judge72) {
            String json = "" + t;
            Logger.i(tag + 72 + json);
        }

        if (flag == judge73) {
            String json = "" + t;
            Logger.i(tag + 73 + json);
        }
    }
}
