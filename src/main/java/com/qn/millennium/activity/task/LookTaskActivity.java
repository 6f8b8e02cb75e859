/*
 * Shows an existing task's fields, passed in through the launching Intent, and lets the user
 * change its start date, end date and number, each sent as its own update request. Department,
 * major and description are edited in child screens opened for a result. Every update goes through
 * getRequest with the single id joggle1. getApiServiceMethod then picks the service call from
 * modifyStatus, which the date pickers and the back handler set just before submitting, and
 * putNetSuccessMethod reads the reply. The two pickers share startTime and endTime, filling
 * whichever is still zero from the on-screen text so the start-before-end check can run.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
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
import com.qn.millennium.utils.NetUtil;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述:查看任务详情
 */


public class LookTaskActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.task_start)
    TextView taskStartTim;//任务开始时间
    @BindView(R.id.task_end)
    TextView taskEndTim;//任务结束时间
    @BindView(R.id.task_major)
    TextView taskMajor;
    @BindView(R.id.task_des)
    TextView taskDescri;
    @BindView(R.id.etTaskBum)
    EditText etTaskBum;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlTaskMajor)
    RelativeLayout rlTaskMajor;
    @BindView(R.id.rltaskStart)
    RelativeLayout rltaskStart;
    @BindView(R.id.rlDesignPhase)
    View rlDesignPhase;
    @BindView(R.id.viewDesignPhase)
    View viewDesignPhase;
    @BindView(R.id.tvDesignPhase)
    TextView tvDesignPhase;
    @BindView(R.id.rlRegion)
    View rlRegion;
    @BindView(R.id.viewRegion)
    View viewRegion;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.rlTaskDescri)
    RelativeLayout rlTaskDescri;
    @BindView(R.id.tvTaskBelong)
    TextView tvTaskBelong;//部门
    @BindView(R.id.rlTaskBelong)
    RelativeLayout rlTaskBelong;//部门
    @BindView(R.id.rlTaskEnd)
    RelativeLayout rlTaskEnd;

    /**
     * These hold the values received in initData. They start as empty strings so they are non-null
     * when no extras arrive, and taskStart and taskEnd are later overwritten with the text sent in
     * each date update.
     */
    private String taskName = "";
    private String taskNum = "";
    private String departmentName = "";
    private String majorName = "";
    private String taskStart = "";
    private String taskEnd = "";
    private String description = "";
    private String region = "";
    private String designPhase = "";

    /**
     * A value of zero means the date has not been chosen yet. The other picker then parses it from
     * the displayed text in yyyy-MM-dd form before comparing the two dates.
     */
    private long startTime;//开始时间的毫秒数
    private long endTime;//结束时间的毫秒数
    private Bundle mBundle;
    private String token;
    private long taskId;

    private final String TAG = "LookTask";

    /**
     * A value of 1 makes initData hide the region and design-phase rows.
     */
    private int taskType;//任务类型，跳转任务详情时传递

    /**
     * The same id is passed to getRequest for start, end and number updates, so
     * getApiServiceMethod and the result handlers tell them apart only through modifyStatus.
     */
    private int joggle1 = 178;//修改任务的接口标识
    /**
     * Holds the tag of the field being submitted. It is compared by equals with startTim, endTim
     * or num, so those three label strings double as the tags and must stay distinct.
     */
    private String modifyStatus = "";
    private String startTim = "开始时间";//开始时间
    private String endTim = "结束时间";//结束时间
    private String num = "编号";//任务编号

    /**
     * These are kept as fields because the custom confirm and cancel buttons built inside each
     * picker's layout must call returnData and dismiss on the picker itself.
     */
    private TimePickerView pvDate;
    private TimePickerView endDate;
    /**
     * Literal text matched against the serialized reply, so a body that serializes to null is not
     * parsed.
     */
    private String nullValue = "null";
    /**
     * Request codes for the description, department and major screens. onActivityResult also
     * expects each screen to finish with a result code equal to its request code.
     */
    private int judge1 = 146;
    private int judge2 = 141;
    private int judge3 = 142;

    /**
     * 判断网络异常
     */

    private String noNetwork = "No address associated with hostname";

    /**
     * 布局的id
     *
     * @return 布局的layout
     */
    @Override
    protected int getLayoutId() {
        // Makes the status bar white. On API 23 and above, the light status bar flag switches its
        // icons to dark so they stay visible, and layout fullscreen draws the content beneath the
        // bar.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return R.layout.activity_look_task;

    }

    @Override
    protected void initValues() {
        // The stored token is sent with every update request built in getApiServiceMethod.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.edit_task));//编辑任务
        rlAddFile.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // With no extras, the fields stay empty and the views keep their layout defaults.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            taskType = mBundle.getInt("taskType");
            taskId = mBundle.getLong("taskId");
            taskName = mBundle.getString("taskName");
            taskNum = mBundle.getString("taskNum");
            departmentName = mBundle.getString("departmentName");
            majorName = mBundle.getString("majorName");
            taskStart = mBundle.getString("taskStart");
            taskEnd = mBundle.getString("taskEnd");
            description = mBundle.getString("description");
            region = mBundle.getString("region");
            designPhase = mBundle.getString("designPhase");

            tvTaskName.setText(taskName);
            etTaskBum.setText(taskNum);
            tvTaskBelong.setText(departmentName);
            taskMajor.setText(majorName);
            taskStartTim.setText(taskStart);
            taskEndTim.setText(taskEnd);
            taskDescri.setText(description);
            tvRegion.setText(region);
            tvDesignPhase.setText(designPhase);
            // Type 1 tasks show neither region nor design phase, so both rows and their divider
            // views are hidden.
            if (taskType == 1) {
                rlRegion.setVisibility(View.GONE);
                rlDesignPhase.setVisibility(View.GONE);

                viewRegion.setVisibility(View.GONE);
                viewDesignPhase.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Each row and its inner text view share one case, so tapping either one does the same thing.
     */
    @OnClick({R.id.rlback, R.id.rlAddRight, R.id.task_end, R.id.task_start, R.id.task_major, R.id.rlTaskBelong, R.id.tvTaskBelong, R.id.rlTaskEnd, R.id.rlTaskMajor, R.id.rltaskStart, R.id.rlTaskDescri, R.id.imgBtnBack, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finishEditing();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                //提交修改
                getRequest(joggle1, Api.URL_BASE);
                break;
            case R.id.rlTaskBelong:
            case R.id.tvTaskBelong:
                //任务所属部门
                taskLong();
                break;
            case R.id.task_end:
            case R.id.rlTaskEnd:
                //任务结束时间
                enTime();
                break;
            case R.id.task_start:
            case R.id.rltaskStart:
                //点击开始时间
                staTime();
                break;
            case R.id.task_major:
            case R.id.rlTaskMajor:
                //专业
                major();
                break;
            case R.id.rlTaskDescri:
                //任务描述
                editTaskDescription();
                break;
            default:
                break;
        }
    }

    /**
     * 编辑完成
     */
    private void finishEditing() {
        //网络强度
        NetUtil.signal(this, new NetUtil.SignalStrengthLietener() {
            // With a strong signal, the number field is compared with the number received at
            // launch. An unchanged number opens the task details directly. A changed one sets
            // modifyStatus to num and submits, and putNetSuccessMethod opens the details only
            // after the server returns result 1.
            @Override
            public void strong(String simOperator, int intLevel) {
                if (etTaskBum.getText().toString().equals(taskNum)) {
                    //若编号一样就直接跳入到任务详情界面
                    closeKeyBoard();
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskId", taskId);
                    bundle.putInt("taskType", taskType);
                    openActivity(TaskTotalDetailsActivity.class, bundle);
                } else {
                    //编号已修改则提交修改
                    modifyStatus = num;
                    getRequest(joggle1, Api.URL_BASE);
                }
            }

            // With a weak signal or no connection, the screen closes without submitting, so a
            // changed number is dropped.
            @Override
            public void weak(String simOperator, int weak) {
                closeKeyBoard();
                finish();
            }

            @Override
            public void disConnect() {
                closeKeyBoard();
                finish();
            }
        });
    }

    /**
     * Opens the department screen with the name currently shown, passing taskId and beStatus
     * modify. The chosen name comes back through onActivityResult under request code judge2.
     */
    private void taskLong() {
        String departName = tvTaskBelong.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName", departName);
        bundle.putLong("taskId", taskId);
        bundle.putString("beStatus", "modify");
        openActivityForResult(TaskBelongActivity.class, judge2, bundle);
    }

    /**
     * Follows the same pattern for the major, which comes back under request code judge3.
     */
    private void major() {
        String majName = taskMajor.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("majorName", majName);
        bundle.putLong("taskId", taskId);
        bundle.putString("beStatus", "modify");
        openActivityForResult(MajorActivity.class, judge3, bundle);
    }

    /*任务描述*/
    private void editTaskDescription() {
        // Passes the description received at launch rather than the shown text. Only the view is
        // updated when the description screen returns.
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        bundle.putLong("taskId", taskId);
        bundle.putString("beStatus", "modify");
        openActivityForResult(TaskDescriActivity.class, judge1, bundle);
    }

    /*开始时间选择器*/
    private void staTime() {
        // Dates are counted back from Utils.getCurDate by getDateStr; for example, 3650 days back
        // subtracts 315,360,000,000 ms. The picker opens on the 3650-day date, and setRangDate
        // caps selection at the current moment with no lower limit.
        Date dateStr = getDateStr(Utils.getCurDate(), 36135);
        Date date = new Date(System.currentTimeMillis());
        Date dateStr1 = getDateStr(Utils.getCurDate(), 3650);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateStr1);

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateStr);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);

        pvDate = new TimePickerBuilder(LookTaskActivity.this, new OnTimeSelectListener() {
            //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                Logger.e("TAGpvDate" + date);

                Logger.e("TAGstartTime-->dd" + date.getTime());

                // The chosen start is shown right away and cleared again below if it falls after
                // the end date.
                startTime = date.getTime();
                modifyStatus = startTim;
                taskStartTim.setText("" + getTime(date, 1));
                // endTime stays zero until the end picker has run, so it is parsed from the
                // displayed end text. If parsing throws, it stays zero and no request is sent.
                if (endTime == 0) {
                    //格式化时间
                    String startTime = taskEndTim.getText().toString();
                    try {
                        endTime = StringUtils.stringToLong(startTime, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (endTime != 0) {
                    // Gives whole days between the two dates, truncated toward zero. A start one
                    // day after the end gives -86,400,000 / 86,400,000 = -1 and is rejected, while
                    // a start half a day after the end gives 0 and is still accepted.
                    long result = (endTime - startTime) / (1000 * 3600 * 24);
                    Logger.e("TAGtet-->" + result);
                    if (result < 0) {
                        taskStartTim.setText("");
                        taskStartTim.setHint(startTim);
                        showToast("开始时间不能大于结束时间");
                    } else {
                        //开始时间
                        getRequest(joggle1, Api.URL_BASE);
                    }
                }
            }
        })

                .setDate(endDate)//设置显示日期
                .setRangDate(null, selectedDate)//最大日期-->当前
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The confirm button calls returnData, which delivers the selected date to
                        // onTimeSelect, and then dismisses. The cancel button only dismisses.
                        TextView tvTimeCancel = (TextView) v.findViewById(R.id.tvTimeCancel);
                        TextView tvTimeSure = (TextView) v.findViewById(R.id.tvTimeSure);
                        tvTimeSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        tvTimeCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }

    //结束时间选择器
    private void enTime() {
        // The end picker computes the same dates but sets neither an initial date nor a range, so
        // any date can be chosen.
        Date dateStr = getDateStr(Utils.getCurDate(), 36135);
        Date date = new Date(System.currentTimeMillis());
        Date dateStr1 = getDateStr(Utils.getCurDate(), 3650);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(dateStr1);

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateStr);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);

        endDate = new TimePickerBuilder(LookTaskActivity.this, new OnTimeSelectListener() {
            //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                Logger.e("TAGpvDate" + date);
                Logger.e("TAGstartTime-->" + startTime);
                Logger.e("TAGendTime-->" + date.getTime());

                // If the start picker has not run, the start is parsed from the displayed start
                // text. On a parse failure it stays zero, and the comparison runs against zero.
                if (startTime == 0) {
                    //格式化时间
                    String endTime = taskStartTim.getText().toString();
                    try {
                        startTime = StringUtils.stringToLong(endTime, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                endTime = date.getTime();

                // Unlike the start picker, this check also rejects a result of zero. An end 12
                // hours after the start gives 43,200,000 / 86,400,000 = 0 and is refused, while
                // one two days later gives 2 and is submitted.
                long result = (endTime - startTime) / (1000 * 3600 * 24);
                Logger.e("TAGtet-->" + result);
                if (result <= 0) {
                    taskEndTim.setText("");
                    taskEndTim.setHint(endTim);
                    showToast("开始时间不能大于结束时间");
                } else {
                    // modifyStatus and the end text change only after the check passes, so a
                    // rejected end date leaves both as they were.
                    modifyStatus = endTim;
                    taskEndTim.setText("" + getTime(date, 1));

                    //结束时间
                    getRequest(joggle1, Api.URL_BASE);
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
                            public void onClick(final View v) {
                                endDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40, 0, -10, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }

    /*返回给定日期往前推若干天的日期，解析失败时返回null*/
    public Date getDateStr(String strs, int days) {
        // yyyy-mm-dd格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date dt2 = null;
        try {
            Date strtodate = sdf.parse(strs);
            // The 24L factor forces long arithmetic. Here 36135 days subtracts 3,122,064,000,000
            // ms, a value far beyond the int range.
            long myTime = strtodate.getTime() - days * 24L * 60L * 60L * 1000L;

            dt2 = new Date(myTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt2;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int joggle) {
        // Requests with other ids, or joggle1 with an empty or unrecognized modifyStatus, fall
        // through to the base class.
        if (joggle == joggle1) {
            if (modifyStatus.equals(startTim)) {
                // The shown text is copied into taskStart so the field holds exactly what was
                // sent.
                taskStart = taskStartTim.getText().toString();
                return myService.updateTaskStart(token, taskId, taskStart);
            } else if (modifyStatus.equals(endTim)) {
                taskEnd = taskEndTim.getText().toString();
                Logger.i("LookTasktaskEnd-->" + taskEnd);
                return myService.updateTaskEnd(token, taskId, taskEnd);
            } else if (modifyStatus.equals(num)) {
                String taskNumb = etTaskBum.getText().toString();
                return myService.updateTaskNum(token, taskId, taskNumb);
            }
        }

        return super.getApiServiceMethod(myService, joggle);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int joggle) {
        super.putNetSuccessMethod(call, response, joggle);
        if (joggle == joggle1) {
            // The untyped body is turned back into JSON text and parsed into ModifyNickBean to
            // read result and msg. Empty text or the literal null skips all handling.
            String json178 = JSON.toJSONString(response.body());
            Logger.i("LookTaskjson178==>" + json178);
            if (!StringUtils.isEmpty(json178) && !json178.equals(nullValue)) {
                ModifyNickBean modifyTaskRe = JSON.parseObject(json178, ModifyNickBean.class);
                String msg = modifyTaskRe.getMsg();
                int result178 = modifyTaskRe.getResult();
                // Every listed result code shows the server message. Codes outside -1 to 5 show
                // nothing.
                switch (result178) {
                    case -1:
                        showToast2(msg);
                        break;
                    case 0:
                        showToast2(msg);
                        break;

                    case 1://修改成功，编号修改后跳转任务详情
                        showToast2(msg);
                        Logger.i("LookTasktaskType-->" + taskType);
                        // Only a number change leads on to the details screen; date changes keep
                        // the user on this screen.
                        if (modifyStatus.equals(num)) {
                            closeKeyBoard();
                            Bundle bundle = new Bundle();
                            bundle.putLong("taskId", taskId);
                            bundle.putInt("taskType", taskType);
                            openActivity(TaskTotalDetailsActivity.class, bundle);
                        }
                        break;
                    case 2:
                        showToast2(msg);
                        break;
                    case 3:
                        showToast2(msg);
                        break;
                    case 4:
                        showToast2(msg);
                        break;
                    case 5:
                        showToast2(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int joggle) {
        super.putNetFailureMethod(call, t, joggle);
        if (joggle == joggle1) {
            // The failure is turned into text through string concatenation. Only host-resolution
            // failures get a toast here, and other failures get none from this method.
            String info178 = "" + t;
            Logger.i("LookTask178" + info178);
            if (info178.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
    }

    /*处理描述、部门、专业页面返回的结果*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is applied only when the request and result codes both match the same judge
        // value. The text read from the taskDes, departName or majName extra is set only on the
        // view, not on the string fields.
        if (requestCode == judge1 && resultCode == judge1) {
            String taskDes = data.getStringExtra("taskDes");
            taskDescri.setText(taskDes);
        }

        if (requestCode == judge2 && resultCode == judge2) {
            String departName = data.getStringExtra("departName");
            tvTaskBelong.setText(departName);
        }

        if (requestCode == judge3 && resultCode == judge3) {
            String majName = data.getStringExtra("majName");
            taskMajor.setText(majName);
        }
    }
}
