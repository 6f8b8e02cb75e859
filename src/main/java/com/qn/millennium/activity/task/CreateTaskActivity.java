/*
 * Collects the fields of a new task, checks them and sends them to the server, then opens the new
 * task's detail screen on success. Department, major and description come back from child screens
 * through onActivityResult. The two dates come from bottom pickers whose callbacks keep startTime
 * and endTime in milliseconds for the order check. Attachments picked in UploadAccessoriesActivity
 * are uploaded at once with a separate Retrofit call; each success appends the server's
 * TaskAccessBean entries to taskListAll and the local FileInfo entries to fileAllList. createTask
 * serializes taskListAll into fileStr, and request number 166 ties the base class getRequest to
 * getApiServiceMethod and the put…Method overrides.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qn.millennium.adapter.CreateTaskAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.task.CreateTaskBean;
import com.qn.millennium.bean.task.CreateTaskReturnBean;
import com.qn.millennium.bean.task.MyTaskReturnBean;
import com.qn.millennium.bean.task.TaskAccessBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.UnscrollableGridView;
import com.qn.millennium.utils.Utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**创建任务
 */
public class CreateTaskActivity extends BaseActivity {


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
    @BindView(R.id.etTaskName)
    EditText etTaskName;
    @BindView(R.id.viewTaskName)
    View viewTaskName;
    @BindView(R.id.etTaskBum)
    EditText etTaskBum;
    @BindView(R.id.viewTaskBum)
    View viewTaskBum;
    @BindView(R.id.tvTaskBelong)
    TextView tvTaskBelong;
    @BindView(R.id.task_major)
    TextView taskMajor;
    @BindView(R.id.task_start)
    TextView taskStartTim;
    @BindView(R.id.task_end)
    TextView taskEndTim;
    @BindView(R.id.rlAddFile)   //任务相关附件界面
    RelativeLayout rlAddFile;
    @BindView(R.id.rlNoAttach)  //仅有添加文件界面
    RelativeLayout rlNoAttach;
    @BindView(R.id.task_gridView)
    UnscrollableGridView taskGridView;
    @BindView(R.id.tvToAdd)
    TextView tvToAdd;
    @BindView(R.id.llToAdd)
    LinearLayout llToAdd;
    @BindView(R.id.task_des)
    TextView taskDescri;
    @BindView(R.id.rlTaskDescri)
    RelativeLayout rlTaskDescri;
    @BindView(R.id.rlTaskBelong)
    RelativeLayout rlTaskBelong;
    @BindView(R.id.rlTaskMajor)
    RelativeLayout rlTaskMajor;
    @BindView(R.id.rltaskStart)
    RelativeLayout rltaskStart;
    @BindView(R.id.rlTaskEnd)
    RelativeLayout rlTaskEnd;
    @BindView(R.id.rlTaskName)
    RelativeLayout rlTaskName;
    /**
     * Files from the latest UploadAccessoriesActivity result only; it is replaced on each result,
     * not accumulated.
     */
    private List<FileInfo> fileList = new ArrayList<>();
    /**
     * Rebuilt after every upload and deletion, so any listener set on it must be set again on each
     * new instance.
     */
    private CreateTaskAdapter createTaskAdapter;
    /**
     * Every uploaded attachment shown in the grid. Entry i is meant to pair with entry i of
     * taskListAll, because deletion removes from taskListAll by adapter position and from this
     * list by object.
     */
    private List<FileInfo> fileAllList = new ArrayList<>();
    private String tag = "CreateTaskActivity";
    private int userType;
    private String token;
    private String taskName;
    private String taskNum;
    private String departmentName;
    private String description = "";
    private String majorName;
    private String startTimeText;
    private String endTimeText;
    /**
     * Server entries from the most recent successful upload only.
     */
    private List<TaskAccessBean> taskList = new ArrayList<>();
    /**
     * All server attachment entries so far; createTask serializes it with fastjson into fileStr,
     * so with no attachments an empty JSON array is sent.
     */
    private List<TaskAccessBean> taskListAll = new ArrayList<>();
    /**
     * fastjson renders a null response body as the text null, so replies are compared against this
     * before parsing.
     */
    private String nullString = "null";
    private String fileStr;
    /**
     * Request number handed to the base class getRequest and matched in getApiServiceMethod and
     * both put…Method callbacks.
     */
    private int createTaskRequest = 166;
    private int maxTaskNameLength = 100;
    /**
     * Request and result codes for UploadAccessoriesActivity; the returned files are read only
     * when both match.
     */
    private int uploadRequest = 26;
    private int uploadResultOk = 28;
    /**
     * The three child screens below reply with a result code equal to their request code, and
     * onActivityResult checks for that.
     */
    private int belongRequest = 141;
    private int majorRequest = 142;
    private int descriRequest = 146;
    /**
     * Substring looked for in a failure's text to tell a hostname lookup failure apart from other
     * errors; only that case shows a toast.
     */
    private String noNetworkMessage = "No address associated with hostname";

    /**
     * Besides returning the layout, sets a white translucent status bar and, on API 23 and up,
     * lays content under the status bar with dark status icons.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_create_task;
    }

    /**
     * Reads the user type (0 when absent) and the token that the requests in this screen send, and
     * turns the right header button into the Complete action; the attachment panel starts hidden.
     */
    @Override
    protected void initValues() {
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.create_task));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.complete));
        rlAddFile.setVisibility(View.GONE);
    }

    /**
     * The grid starts on the empty fileAllList; the name field gets focus and the keyboard right
     * away, and both text fields get their focus styling listeners.
     */
    @Override
    protected void initData() {
        createTaskAdapter = new CreateTaskAdapter(this, fileAllList,0);
        taskGridView.setAdapter(createTaskAdapter);
        taskGridView.setOnTouchBlankListener(new UnscrollableGridView.OnTouchBlankListener() {
            @Override
            public void onTouchBlank() {
                createTaskAdapter.setIsShowDelete(false);
            }
        });
        showSoftInputFromWindow(etTaskName,viewTaskName);
        taskName();
        taskBum();
    }

    /**
     * Keeps the name field editable only while focused. On losing focus the key listener is
     * removed, so the text becomes read-only and long text is cut with an ellipsis; a tap reopens
     * editing through showSoftInputFromWindow.
     */
    private void taskName() {
        etTaskName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInputFromWindow(etTaskName,viewTaskName);
            }
        });
        etTaskName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.i(tag+"hasFocus-->"+hasFocus);
                if(hasFocus){
                    //有焦点
                    etTaskName.setEllipsize(null);
                    etTaskName.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE,false));
                    viewTaskName.setBackgroundColor(ContextCompat.getColor(CreateTaskActivity.this, R.color.in_progress));
                }else{
                    etTaskName.setKeyListener(null);
                    etTaskName.setEllipsize(TextUtils.TruncateAt.END);
                    viewTaskName.setBackgroundColor(ContextCompat.getColor(CreateTaskActivity.this, R.color.commom_background));
                }
            }
        });
    }

    //打开弹出键盘效果
    private void showSoftInputFromWindow(EditText editText, View viewTaskName) {
        // Undoes hideSoftInputFromWindow: focusability must be restored first, because a
        // non-focusable view refuses requestFocus and the keyboard would not open.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //颜色
        viewTaskName.setBackgroundColor(ContextCompat.getColor(this, R.color.in_progress));
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        //字数超出隐藏
        editText.setEllipsize(null);
        // A fresh key listener without auto-capitalisation makes the field editable again after it
        // was set to null.
        editText.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE,false));
    }

    /**
     * Same focus handling as taskName, applied to the task number field and its underline.
     */
    private void taskBum() {
        etTaskBum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInputFromWindow(etTaskBum,viewTaskBum);
            }
        });
        etTaskBum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {      //hasFocus是否有焦点
                if(hasFocus){
                    //有焦点
                    etTaskBum.setEllipsize(null);
                    etTaskBum.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE,false));
                    viewTaskBum.setBackgroundColor(ContextCompat.getColor(CreateTaskActivity.this, R.color.in_progress));
                }else{
                    etTaskBum.setKeyListener(null);
                    etTaskBum.setEllipsize(TextUtils.TruncateAt.END);
                    viewTaskBum.setBackgroundColor(ContextCompat.getColor(CreateTaskActivity.this, R.color.commom_background));
                }
            }
        });
    }

    /**
     * Each pair of ids covers a row and its inner view, so taps on either act the same.
     */
    @OnClick({R.id.imgBtnBack,R.id.rlback,R.id.rlAddRight,R.id.rlTaskDescri,R.id.task_end,R.id.rlTaskBelong,R.id.tvTaskBelong,R.id.tvToAdd,R.id.llToAdd
            ,R.id.rlTaskMajor,R.id.task_major,R.id.rltaskStart,R.id.task_start,R.id.tvAdd,R.id.rlTaskEnd})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgBtnBack:          //返回键
            case R.id.rlback:              //返回键
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:          // 完成创建任务
            case R.id.tvAdd:              // 完成创建任务
                // createTask fills the fields read by getApiServiceMethod and returns false after
                // a toast for the first missing value; the request is sent only when every check
                // passes.
                boolean task = createTask();
                if(task){
                    getRequest(createTaskRequest,Api.URL_BASE);     //创建任务  166
                }
                break;
            case R.id.tvToAdd:              //添加附件
            case R.id.llToAdd:    //点击添加附件层（添加文件）
                Intent intent = new Intent(CreateTaskActivity.this, UploadAccessoriesActivity.class);
                Bundle bundle = new Bundle();
                // The child screen gets the count already attached, e.g. 2 after two files were
                // uploaded.
                bundle.putInt("uploadAlSize",fileAllList.size());
                intent.putExtras(bundle);
                startActivityForResult(intent, uploadRequest);  //uploadRequest=26
                break;
            case R.id.rltaskStart:    //开始时间
            case R.id.task_start:      //开始时间
                staTime();
                break;
            case R.id.rlTaskEnd:    //结束时间
            case R.id.task_end:    //结束时间
                enTime();
                break;
            case R.id.rlTaskBelong:   //所属部门
            case R.id.tvTaskBelong:   //所属部门
                // Leaves both text fields read-only with the keyboard closed before another screen
                // covers this one.
                clearFocus();
                //跳转到所属部门界面
                Bundle belongBundle = new Bundle();
                belongBundle.putString("beStatus","create");
                openActivityForResult(TaskBelongActivity.class,belongRequest,belongBundle);   //belongRequest = 141
                break;
            case R.id.rlTaskMajor:   //专业
            case R.id.task_major:   //专业
                clearFocus();
                //跳转到专业界面
                Bundle majorBundle = new Bundle();
                majorBundle.putString("beStatus","create");
                openActivityForResult(MajorActivity.class,majorRequest,majorBundle);   //majorRequest=142
                break;
            case R.id.rlTaskDescri:   //任务描述
                clearFocus();
                //去任务描述界面
                Bundle descriBundle = new Bundle();
                descriBundle.putString("beStatus","create");
                openActivityForResult(TaskDescriActivity.class,descriRequest,descriBundle);   //descriRequest=146
                break;
        }
    }

    private void clearFocus() {
        hideSoftInputFromWindow(etTaskName,viewTaskName);
        hideSoftInputFromWindow(etTaskBum,viewTaskBum);
    }

    //取消焦点
    private void hideSoftInputFromWindow(EditText editText, View viewTaskName) {
        // Focusability is switched off so the field cannot take focus again until its click
        // listener calls showSoftInputFromWindow.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.clearFocus();
        //颜色
        viewTaskName.setBackgroundColor(ContextCompat.getColor(this, R.color.commom_background));
        closeKeyBoard();
        // Removing the key listener leaves the text shown but not editable.
        editText.setKeyListener(null);
        editText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Shows a year-month-day picker for the start date with no lower bound and the current time as
     * upper bound, opening on a date 3650 days before today.
     */
    private void staTime() {

        clearFocus();
        //时间选择器
        String mDate = Utils.getCurDate();
        Date dateStr = getDateStr(mDate, 36135);

        Date nowDate = new Date(System.currentTimeMillis());

        // 10*365 = 3650 days back, i.e. 3650 × 86,400,000 = 315,360,000,000 ms subtracted from the
        // parsed day's midnight.
        Date maxDate = getDateStr(mDate, 10*365);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(maxDate);


        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateStr);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(nowDate);

        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Logger.e("TAGpvDate"+date);
                Logger.e("TAGstartTime-->dd"+date.getTime());
                // startTime is stored before the check, and the day difference uses integer
                // division, so any gap under one full day counts as 0.
                startTime = date.getTime();
                taskStartTim.setText(""+getTime(date,1));
                // endTime is 0 until an end date has been chosen, so a first start date is
                // accepted unchecked. Example: end − start = −86,400,000 ms gives −1 and clears
                // the start text; −43,200,000 ms truncates to 0 and is accepted.
                if (endTime != 0){
                    long tet = (endTime - startTime) / (24*60*60*1000);
                    Logger.e("TAGtet-->"+tet);
                    if (tet<0){
                        taskStartTim.setText("");
                        taskStartTim.setHint("开始时间");
                        showToast("开始时间不能大于结束时间");
                    }
                }
            }

        }).setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(null,endDate)// 起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeSure);
                        TextView etCancel = v.findViewById(R.id.tvTimeCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current date to onTimeSelect;
                                // cancel only dismisses, leaving startTime unchanged.
                                pvDate.returnData();
                                pvDate.dismiss();
                            }
                        });
                        etCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40,0,-10,0,0,0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        pvDate.show();
    }
    /**
     * Held in a field so the custom layout's buttons, wired inside the builder, can reach the
     * built picker.
     */
    private TimePickerView pvDate;

    /**
     * Same picker layout as staTime for the end date, but neither setDate nor setRangDate is
     * called, so the library's own default date and range apply.
     */
    private void enTime() {
        clearFocus();
        //时间选择器
        String mDate = Utils.getCurDate();
        Date dateStr = getDateStr(mDate, 36135);
        Date nowDate = new Date(System.currentTimeMillis());
        Date maxDate = getDateStr(mDate, 10*365);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(maxDate);


        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateStr);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowDate);

        endDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Logger.e("TAGpvDate"+date);
                Logger.e("TAGstartTime-->"+startTime);
                Logger.e("TAGendTime-->"+date.getTime());
                // Unlike the start check, this one also rejects a zero difference: an end less
                // than 24 hours after the start gives 0 and is refused, while 86,400,000 ms gives
                // 1 and is shown. With no start chosen startTime is 0, so any date after 1970
                // passes.
                endTime = date.getTime();
                long tet = (endTime - startTime) / (24*60*60*1000);
                Logger.e("TAGtet-->"+tet);
                if (tet <= 0){
                     taskEndTim.setText("");
                     taskEndTim.setHint("结束时间");
                     showToast("开始时间不能大于结束时间");
                }else {
                    taskEndTim.setText(""+getTime(date,1));
                }
            }
        }) .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tvTimeSure);
                TextView etCancel = v.findViewById(R.id.tvTimeCancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDate.returnData();
                        endDate.dismiss();
                    }
                });
                etCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDate.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(40,0,-10,0,0,0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(ContextCompat.getColor(this, R.color.divider))
                .build();
        endDate.show();
    }
    /**
     * Held in a field for the same reason as pvDate: the custom layout's buttons call it.
     */
    private TimePickerView endDate;

    /**
     * Parses a yyyy-MM-dd text to that day's midnight in the default time zone and moves it back i
     * days. The 24L keeps the product in long, since i × 86,400,000 would overflow int for i of 25
     * or more. Returns null when the text does not parse.
     */
    public Date getDateStr(String time,int i){
        Date parse = null;
        long ms = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            parse = df.parse(time);
            ms = parse.getTime();
            ms = ms - i * 24L * 60L * 60L * 1000L;
            parse = new Date(ms);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * Epoch milliseconds of the last picked dates; 0 means not yet picked.
     */
    private long startTime;
    private long endTime;

    /**
     * Copies every field into the members read by getApiServiceMethod, then checks name,
     * department, major, start and end in that order, stopping at the first failure. The name must
     * be 1 to 100 characters, so 101 is refused; task number and description may be empty.
     */
    private boolean createTask() {
        taskName = etTaskName.getText().toString();
        taskNum = etTaskBum.getText().toString();
        departmentName = tvTaskBelong.getText().toString();
        majorName = taskMajor.getText().toString();
        startTimeText = taskStartTim.getText().toString();
        endTimeText = taskEndTim.getText().toString();
        description = taskDescri.getText().toString();
        fileStr = JSON.toJSONString(taskListAll);
        if (StringUtils.isEmpty(taskName)||taskName.length()>maxTaskNameLength){
            showToast("请输入100字以内任务名称");
            return false;
        }
        if (StringUtils.isEmpty(departmentName)){
            showToast("请选择部门/分公司");
            return false;
        }
        if (StringUtils.isEmpty(majorName)){
            showToast("请选择专业");
            return false;
        }
        if (StringUtils.isEmpty(startTimeText)){
            showToast("请选择开始时间");
            return false;
        }
        if (StringUtils.isEmpty(endTimeText)){
            showToast("请选择结束时间");
            return false;
        }
        return true;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestNum) {
        // Supplies the create call for request 166 with token, user type and the values captured
        // by createTask; any other number goes to the base class.
        if (requestNum == createTaskRequest) {  //166
            Logger.e(userType + " "+taskNum + " "+ departmentName + " "+ majorName + " "+ startTimeText+ " "
                    +endTimeText+ " "+ description + " "+ taskName+ " "+ fileStr);
            return apiService.addTask(token,userType,taskNum, departmentName, majorName,
                    startTimeText, endTimeText, description, taskName, fileStr);
        } else {
            return super.getApiServiceMethod(apiService, requestNum);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestNum) {
        super.putNetSuccessMethod(call, response, requestNum);
        if(requestNum==createTaskRequest){
            // The body is turned back into JSON and parsed into CreateTaskBean; a null body
            // becomes the text null and is skipped with no message.
            String string = JSON.toJSONString(response.body());
            Logger.i(tag+"json==166>"+string);
            if(!StringUtils.isEmpty(string)&&!string.equals(nullString)){
                CreateTaskBean createTaskBean = JSON.parseObject(string,CreateTaskBean.class);
                CreateTaskReturnBean data = createTaskBean.getData();
                int result = createTaskBean.getResult();
                String msg = createTaskBean.getMsg();
                switch (result){  //-1请求异常，0无效，1成功，2参数不合法, 3任务名称不合法, 4没有权限,5任务创建异常,6已存在相同名称任务
                    case -1:
                        showToast2(msg);
                        break;
                    case 0:
                        showToast2(msg);
                        break;
                    case 1:
                        // Only result 1 moves on: the new id is passed to the detail screen with
                        // taskType 1. Each other listed code shows the server's message, and
                        // unlisted codes do nothing.
                        long id = data.getId();
                        Bundle bundle = new Bundle();
                        bundle.putLong("taskId",id);
                        bundle.putLong("taskType",1);
                        openActivity(TaskTotalDetailsActivity.class,bundle,true);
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
                    case 6:
                        showToast2(msg);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestNum) {
        super.putNetFailureMethod(call, t, requestNum);
        if (requestNum==createTaskRequest){
            String string = t + "";
            Logger.i(tag + "166" + string);
            // Only a hostname lookup failure shows a toast here; other failures add nothing beyond
            // the base class call above.
            if (string.contains(noNetworkMessage)){
                showToast("网络连接异常");
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取添加的文件
        if(requestCode==uploadRequest&&resultCode==uploadResultOk){   //26  28
            // Only the files from this result are uploaded; earlier ones are already in
            // fileAllList.
            fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
            Logger.i(tag+"fileList-->"+ JSON.toJSONString(fileList));
            // Files are added to the shown list only once the upload has succeeded.
            Logger.i(tag+"fileAllList-->"+ JSON.toJSONString(fileAllList));
            Logger.i(tag+"fileAllList-->"+ fileAllList.size());
            // Each FileInfo path becomes a File in the same order, so files and fileList stay
            // index-aligned for the upload.
            ArrayList<File> files = new ArrayList<>();
            for(FileInfo fileInfo : fileList){
                String filePath = fileInfo.getFilePath();
                files.add(new File(filePath));
            }
            getRequest(Api.URL_BASE, files,fileList);  //URL_BASE   上传图片  3
        }
        if (requestCode == belongRequest && resultCode == belongRequest){  //创建任务-所属部门
            String departName = data.getStringExtra("departName");
            tvTaskBelong.setText(departName);
        }
        if (requestCode == majorRequest && resultCode == majorRequest){  //142
            String majName = data.getStringExtra("majName");
            taskMajor.setText(majName);
        }
        if (requestCode == descriRequest && resultCode == descriRequest){  //146  任务描述
            String taskDes = data.getStringExtra("taskDes");
            taskDescri.setText(taskDes);
        }

    }
    /*
        baseUrl URL_BASE
        fileList 实体列表
        请求图片  3
     */
    public void getRequest(String BASE_URL, ArrayList<File> fileList,final List<FileInfo> mFileList) {
        // Uploads the picked files in one multipart call on a Retrofit instance built here with a
        // Gson converter, apart from the base class request path. The progress dialog opened first
        // is closed in each branch of the callback.
        try {
            startDialogProgress2("文件上传中...");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            MyService service = retrofit.create(MyService.class);
            // create RequestBody instance from file
            List<MultipartBody.Part> parts = new ArrayList<>(fileList.size());
            // MultipartBody.Part is used to send also the actual filename
            for(File fileInfo : fileList){
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileInfo);
                // Every part uses the form name files plus the file's own name, so the server
                // receives them as one repeated field.
                MultipartBody.Part body = MultipartBody.Part.createFormData("files", fileInfo.getName(), requestFile);
                parts.add(body);
            }
            Call<Object> myTaskCall = service.taskUpFile(token,1,parts,3);
            myTaskCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    String json = JSON.toJSONString(response.body());
                    Logger.i(tag+"json-->"+json);
                    if(!StringUtils.isEmpty(json)&&!json.equals(nullString)){
                        MyTaskReturnBean taskBean = JSON.parseObject(json,MyTaskReturnBean.class);
                        int result = taskBean.getResult();//0失败，1成功，-1请求异常，2参数不合法，3没有权限,4上传失败
                        // Only result 1 changes state: the grid replaces the empty-attachment view
                        // and both lists grow together, keeping the pairing that deletion depends
                        // on.
                        if(result==1){
                            taskGridView.setVisibility(View.VISIBLE);
                            rlNoAttach.setVisibility(View.GONE);
                            taskList = taskBean.getData();
                            taskListAll.addAll(taskList);
                            fileAllList.addAll(mFileList);
                            // A new adapter over the full list replaces the old one, so its
                            // blank-touch and delete listeners are set again below.
                            createTaskAdapter = new CreateTaskAdapter(CreateTaskActivity.this,fileAllList,fileAllList.size());
                            taskGridView.setAdapter(createTaskAdapter);

                            //点击空白处隐藏删除按钮
                            taskGridView.setOnTouchBlankListener(new UnscrollableGridView.OnTouchBlankListener() {
                                @Override
                                public void onTouchBlank() {
                                    createTaskAdapter.setIsShowDelete(false);
                                }
                            });
                            stopDialogProgress2();
                            createTaskAdapter.setOnDelClickListener(new CreateTaskAdapter.OnDelClickListener() {
                                @Override
                                public void onDelClick(RelativeLayout rlAttDel, FileInfo fileInfo, int position) {
                                    fileAllList.remove(fileInfo);
                                    // position indexes taskListAll directly, while the FileInfo is
                                    // removed by an equals match; remove then rebuilds the grid.
                                    TaskAccessBean taskAccessBean = taskListAll.get(position);
                                    taskListAll.remove(taskAccessBean);
                                    remove();
                                }
                            });
                            backTransCoding(taskBean);
                        }else {
                            stopDialogProgress2();
                        }
                    }else {
                        stopDialogProgress2();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    String ss = "" + t;
                    if (ss.contains(noNetworkMessage)){
                        showToast("网络连接异常");
                    }
                    stopDialogProgress2();
                }
            });
        }catch (Exception e){
            Logger.e("TAGe："+e);
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the adapter from the shortened fileAllList and registers both listeners again,
     * including a delete listener that calls remove, so every later deletion passes through this
     * method once more.
     */
    private void remove(){
        createTaskAdapter =new CreateTaskAdapter(CreateTaskActivity.this,fileAllList,fileAllList.size());
        taskGridView.setAdapter(createTaskAdapter);
        createTaskAdapter.notifyDataSetChanged();
        taskGridView.setOnTouchBlankListener(new UnscrollableGridView.OnTouchBlankListener() {
            @Override
            public void onTouchBlank() {
                createTaskAdapter.setIsShowDelete(false);
            }
        });
        createTaskAdapter.setOnDelClickListener(new CreateTaskAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(RelativeLayout rlAttDel, FileInfo fileInfo, int position) {
                fileAllList.remove(fileInfo);
                TaskAccessBean taskAccessBean = taskListAll.get(position);
                taskListAll.remove(taskAccessBean);
                remove();
            }
        });
    }
}
