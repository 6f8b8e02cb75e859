/*
 * Edits a task's description and returns it to the calling screen. The field looks editable, with
 * a green border and a key listener, while it has focus, and looks read-only, grey and ellipsized,
 * when it loses focus. In create mode, non-empty trimmed text is returned with result code 146
 * together with the incoming taskType. In edit mode, unchanged text simply closes the screen,
 * while changed text goes to the server with taskId, and the screen returns the text only when the
 * server answers result 1. The extras are read in initData, after the title and buttons are set up
 * in initValues.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 任务描述
 */
public class TaskDescriActivity extends BaseActivity {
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
    @BindView(R.id.etTaskDes)
    EditText etTaskDes;
    @BindView(R.id.llDes)
    LinearLayout llDes;
    private Bundle mBundle;
    private String taskDes = "";
    private String tag = "TaskDescri";
    private String beStatus = "";
    /**
     * Original description received in edit mode, used to detect an unchanged text.
     */
    private String description;
    private long taskId;
    private String token;
    /**
     * Passed in through the extras and handed back unchanged in both result paths.
     */
    private int taskType;
    /**
     * Code that links getRequest, getApiServiceMethod and the callbacks for the update call.
     */
    private int modifyRequest = 178;
    private String create = "create";

    private String nullValue = "null";
    private String noNetwork = "No address associated with hostname";

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_task_descri;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.des));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.image_done));

        inputDes();
    }

    /**
     * 任务描述输入框状态
     */
    private void inputDes() {
        // The editable or read-only look follows focus alone; no click handler changes it.
        etTaskDes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rEditable(etTaskDes, llDes);
                } else {
                    rNonEditable(etTaskDes, llDes);
                }
            }
        });
    }

    /**
     * 可编辑
     */
    private void rEditable(EditText editText, LinearLayout linearLayout) {
        // Clearing the ellipsis shows the full text while typing.
        editText.setEllipsize(null);
        // A TextKeyListener with no capitalization and auto-text off restores plain keyboard
        // input.
        editText.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));// 可编辑
        linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.et_shape_green));
    }

    /**
     * 不可编辑
     */
    private void rNonEditable(EditText editText, LinearLayout linearLayout) {
        // Without a key listener the keyboard can no longer change the text, but the text itself
        // stays.
        editText.setKeyListener(null);// 不可编辑
        // The end ellipsis applies only in this read-only state.
        editText.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.et_shape_grey));
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            beStatus = mBundle.getString("beStatus");
            taskType = mBundle.getInt("taskType");

            // Any value other than "create" loads the existing description and task id for
            // editing.
            if (!beStatus.equals(create)) {
                description = mBundle.getString("description");
                // taskId is only set here; it is used only by the update call sent in edit mode.
                taskId = mBundle.getLong("taskId");
                etTaskDes.setText(description);
            }
        }

    }


    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.tvAdd, R.id.rlAddRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback://关闭
            case R.id.imgBtnBack://关闭
                closeKeyBoard();
                finish();
                break;
            case R.id.tvAdd://完成
            case R.id.rlAddRight://完成

                // Create mode makes no network call; the text only travels back in the result
                // intent.
                if (beStatus.equals(create)) {
                    /**
                     * 新建
                     */

                    taskDes = etTaskDes.getText().toString().trim();
                    if (StringUtils.isEmpty(taskDes)) {
                        showToast2("请输入您的任务描述");
                    } else {
                        closeKeyBoard();
                        Intent intent = new Intent();
                        intent.putExtra("taskDes", taskDes);
                        intent.putExtra("taskType", taskType);
                        setResult(146, intent);
                        finish();
                    }

                } else {

                    taskDes = etTaskDes.getText().toString().trim();
                    if (StringUtils.isEmpty(taskDes)) {
                        showToast2("请输入您的任务描述");
                    } else {
                        // Unchanged text closes the screen without setting a result or contacting
                        // the server.
                        if (taskDes.equals(description)) {
                            closeKeyBoard();
                            finish();
                        } else {
                            // taskDes was assigned just above and is read by getApiServiceMethod
                            // when the call is built.
                            getRequest(modifyRequest, Api.URL_BASE);
                        }
                    }


                }

                break;
        }
    }


    /**
     * 获取
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int request) {
        if (request == modifyRequest) {
            // Sends the trimmed text captured in onClick, not the live field content.
            return myService.updateTaskDes(token, taskId, taskDes);
        }
        return super.getApiServiceMethod(myService, request);
    }

    /**
     * 获取成功
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int request) {
        super.putNetSuccessMethod(call, response, request);
        if (request == modifyRequest) {
            // A null body serializes to "null", which the check below excludes.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json" + request + "==>" + json);

            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ModifyNickBean nickBean = JSON.parseObject(json, ModifyNickBean.class);
                String msg = nickBean.getMsg();
                // Every listed non-1 code shows the server message and keeps the screen open;
                // unlisted codes do nothing.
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
                        intent.putExtra("taskDes", taskDes);
                        intent.putExtra("taskType", taskType); // the detail reads it back (else it resets to 0)
                        // Same code 146 as the create path, so both modes reply in the same way.
                        setResult(146, intent);
                        finish();

                        break;

                }

            }
        }
    }

    /**
     * 获取失败
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int request) {
        super.putNetFailureMethod(call, t, request);
        if (request == modifyRequest) {
            // Only failures whose text contains the hostname-resolution message get the network
            // toast.
            String msg = t + "";
            Logger.i(tag + request + msg);
            if (msg.contains(noNetwork)) showToast("网络连接异常");
        }

    }

}
