/*
 * Lets the user pick or type a department or branch name for a task and hand it back to the
 * calling screen. On start it asks the server for the department list and shows each name as a
 * row; tapping a row copies that name into the text field. In create mode, saving only returns the
 * trimmed name through setResult with code 141. In edit mode, an unchanged name just closes the
 * screen, while a changed one is sent with taskId through the modify request, and the screen
 * returns the name only after the server answers result 1. Request codes tie together getRequest,
 * getApiServiceMethod, which builds the call, and the success and failure callbacks, which route
 * the reply.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TaskDepartAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.DeptBean;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 任务所属部门
 */
public class TaskBelongActivity extends BaseActivity {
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
    @BindView(R.id.etTaskDep)
    EditText etTaskDep;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.lvTask)
    ListView lvTask;
    /**
     * Shown in place of the list when the department reply carries result 3.
     */
    @BindView(R.id.rlNoExplanation)
    RelativeLayout rlNoExplanation;
    /**
     * Container whose background is swapped by line count in onTextChanged and reset by the clear
     * button.
     */
    @BindView(R.id.rlHeightVariation)
    RelativeLayout rlHeightVariation;
    private String tag = "TaskBelong";
    /**
     * Department names stored as Object; filled only on a result-1 reply and cast back to String
     * when a row is tapped.
     */
    private List<Object> taskStrList = new ArrayList<>();
    private TaskDepartAdapter taskDepartAdapter;
    private Bundle mBundle;
    /**
     * Name received in edit mode, compared with the edited text to detect that nothing changed.
     */
    private String departmentName;
    /**
     * Trimmed text at the moment of saving; it must be set before the modify request, because
     * getApiServiceMethod reads it while building that call.
     */
    private String departName = "";
    private long taskId;
    private String token;
    private String inputText;
    /**
     * Holds "create" for a new task; any other value, including the empty default, selects edit
     * mode.
     */
    private String beStatus = "";
    private String create = "create";

    private String nullValue = "null";
    /**
     * Codes that identify which call a callback belongs to; the same values go to getRequest and
     * to the checks in each callback.
     */
    private int departmentListRequest = 141;
    private int modifyRequest = 178;

    /**
     * From this many text lines upward the taller background is used.
     */
    private int lineThreshold = 3;
    /**
     * Failure text is searched for this substring; only such failures get the network toast, and
     * the rest are only logged here.
     */
    private String noNetwork = "No address associated with hostname";

    /**
     * Besides returning the layout resource, sets a white translucent status bar.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // The light-status-bar flag only exists from API 23 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_task_belong;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.depatu));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));
        token = preferencesUtils.getStringValue(Api.TOKEN);

        // The list request does not depend on the extras, so it can go out before they are read.
        getRequest(departmentListRequest, Api.URL_BASE);

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            beStatus = mBundle.getString("beStatus", "");
            // A bundle with no "beStatus" gives an empty string, which is treated as edit mode.
            if (!beStatus.equals(create)) {
                departmentName = mBundle.getString("departmentName");
                // taskId is only filled in edit mode; in create mode it stays 0, which is harmless
                // because the modify request is only sent from the edit branch of onClick.
                taskId = mBundle.getLong("taskId");
                etTaskDep.setText(departmentName);
            }
        }
    }

    @Override
    protected void initData() {

        etTaskDep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appending an empty string turns the CharSequence into a String.
                inputText = s + "";
                if (StringUtils.isEmpty(inputText)) {
                    imgClose.setVisibility(View.GONE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                    // The background only changes while text is non-empty; for example 2 lines
                    // gives profession and 3 lines gives profession_bg. Emptying the field leaves
                    // the last background in place, which is why the clear button resets it
                    // itself.
                    if (etTaskDep.getLineCount() >= lineThreshold) {
                        rlHeightVariation.setBackground(ContextCompat.getDrawable(TaskBelongActivity.this, R.mipmap.profession_bg));
                    } else {
                        rlHeightVariation.setBackground(ContextCompat.getDrawable(TaskBelongActivity.this, R.mipmap.profession));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after a result-1 reply; every element is a String added in
                // loadDepartments, so the cast matches.
                if (taskStrList.size() > 0) {
                    String listName = (String) taskStrList.get(position);
                    etTaskDep.setText(listName);
                }
            }
        });
    }

    /**
     * 获取
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int request) {
        // Maps a request code to its Retrofit call; unknown codes fall back to the base class.
        if (request == departmentListRequest) {
            return myService.getDepartmentList(token);
        } else if (request == modifyRequest) {
            // departName is read here, at call-build time, so onClick assigns it before calling
            // getRequest.
            return myService.updateTaskDepart(token, taskId, departName);
        }
        return super.getApiServiceMethod(myService, request);
    }

    /**
     * 获取成功
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int request) {
        super.putNetSuccessMethod(call, response, request);

        if (request == departmentListRequest) {
            // The body is turned back into JSON text and parsed into a bean below; a null body
            // serializes to the text "null", which the check excludes.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==" + request + ">" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                loadDepartments(json);
            }
        }

        if (request == modifyRequest) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json" + request + "==>" + json);

            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                handleModifyResult(json);
            }
        }

    }


    /**
     * 获取失败
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int request) {
        super.putNetFailureMethod(call, t, request);

        if (request == departmentListRequest) {
            // Concatenation uses the Throwable's toString, which carries its class and message;
            // only hostname-resolution failures match noNetwork.
            String msg = t + "";
            Logger.i(tag + request + msg);
            if (msg.contains(noNetwork)) showToast("网络连接异常");
        }

        if (request == modifyRequest) {
            String msg = t + "";
            Logger.i(tag + request + msg);
            if (msg.contains(noNetwork)) showToast("网络连接异常");
        }
    }


    /**
     * 加载部门数据
     */
    private void loadDepartments(String json) {
        // Result 1 fills the list, 2 toasts the server message, 3 shows the empty placeholder and
        // hides the list; -1, 0, 4, 5 and any other value change nothing.
        DeptBean deptBean = JSON.parseObject(json, DeptBean.class);
        int result = deptBean.getResult();
        String resultMsg = deptBean.getMsg();
        switch (result) {
            case -1:
            case 0:
            case 4:
            case 5:
                break;
            case 1:
                List<String> data = deptBean.getData();
                for (int i = 0; i < data.size(); i++) {
                    String name = data.get(i);
                    // Null or literal "null" names become empty rows, so every server entry keeps
                    // its own position.
                    if (null == name || name.equals(nullValue)) name = "";
                    taskStrList.add(name);
                }
                // A new adapter is built over the same list on each successful load.
                taskDepartAdapter = new TaskDepartAdapter(taskStrList, this);
                lvTask.setAdapter(taskDepartAdapter);

                break;
            case 2:
                showToast(resultMsg);
                break;
            case 3:
                rlNoExplanation.setVisibility(View.VISIBLE);
                lvTask.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 处理修改所属部门结果
     */
    private void handleModifyResult(String json) {
        // Only result 1 closes the screen; each other listed code shows the server message and
        // stays open, and unlisted codes do nothing.
        ModifyNickBean nickBean = JSON.parseObject(json, ModifyNickBean.class);
        String msg = nickBean.getMsg();
        switch (nickBean.getResult()) {
            case -1:
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                showToast2(msg);
                break;
            case 1:
                showToast2(msg);
                closeKeyBoard();
                Intent intent = new Intent();
                // Returns the same name that was sent to the server, with the same code 141 as the
                // create path in onClick, so both modes reply alike.
                intent.putExtra("departName", departName);
                setResult(141, intent);
                finish();
                break;

        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvAdd, R.id.rlAddRight, R.id.imgClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback://关闭
            case R.id.imgBtnBack://关闭
                closeKeyBoard();
                finish();
                break;
            case R.id.tvAdd://保存
            case R.id.rlAddRight://保存

                // Create mode makes no network call; the name only travels back in the result
                // intent.
                if (beStatus.equals(create)) {

                    departName = etTaskDep.getText().toString().trim();
                    if (StringUtils.isEmpty(departName)) {
                        showToast2("请输入部门/分公司");
                    } else {
                        closeKeyBoard();
                        Intent intent = new Intent();
                        intent.putExtra("departName", departName);
                        setResult(141, intent);
                        finish();
                    }

                } else {

                    departName = etTaskDep.getText().toString().trim();
                    if (StringUtils.isEmpty(departName)) {
                        showToast2("请输入部门/分公司");
                    } else {
                        // An unchanged name closes the screen without setting a result or
                        // contacting the server.
                        if (departName.equals(departmentName)) {
                            showToast("无修改");
                            closeKeyBoard();
                            finish();
                        } else {
                            getRequest(modifyRequest, Api.URL_BASE);
                        }
                    }

                }
                break;
            case R.id.imgClose:
                // Resets the background here because onTextChanged does not touch it once the text
                // becomes empty.
                rlHeightVariation.setBackground(ContextCompat.getDrawable(TaskBelongActivity.this, R.mipmap.profession));
                etTaskDep.setText("");
                break;
        }
    }
}
