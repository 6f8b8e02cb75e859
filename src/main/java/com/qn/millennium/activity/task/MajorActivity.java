/*
 * Lets the user pick or type a major for a task and hands it back to the calling screen. On start
 * it requests the major list and shows it in a ListView; tapping an item copies it into the edit
 * box, and a clear button shows while the box has text. When beStatus is create, saving returns
 * the trimmed text directly; otherwise the new name for taskId is sent to the server and returned
 * only on result 1. Each request goes through getRequest with a code, and getApiServiceMethod,
 * putNetSuccessMethod and putNetFailureMethod all branch on that code.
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

public class MajorActivity extends BaseActivity {
  private String tag = "MajorActivity";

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
  @BindView(R.id.rlNoExplanation)
  RelativeLayout rlNoExplanation;
  private String isWorld;
  private Bundle mBundle;
  private String token;
  /**
   * Data for the adapter, which is built over this same list, so a list position is also an index
   * into it.
   */
  private List<Object> majorStrList = new ArrayList<Object>();
  private TaskDepartAdapter taskDepartAdapter;
  /**
   * majName is the trimmed text being saved; majorName is the original name from the extras, used
   * to spot an unchanged edit.
   */
  private String majName = "";
  private String majorName = "";
  private String beStatus = "";
  private long taskId;
  private String create = "create";
  /**
   * joggle1 selects the list request and joggle2 the update request; joggle1 is also the result
   * code passed to setResult in both save paths.
   */
  private int joggle1 = 142;
  private int joggle2 = 178;
  private String nullValue = "null";
  private String noNetwork = "No address associated with hostname";

  /**
   * Besides returning the layout, this sets a white translucent status bar and, on Android 6.0 and
   * later, draws the layout behind it with dark status-bar icons.
   */
  @Override
  protected int getLayoutId() {
    setTranslucentStatus(R.color.white);
    // 6.0以上
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }
    return R.layout.activity_major;
  }


  @Override
  protected void initValues() {
    //数据初始化
    tvTitle.setText(getResources().getString(R.string.specialized_subject));
    rlAddRight.setVisibility(View.VISIBLE);
    tvAdd.setText(getResources().getString(R.string.preserve));
    // The token must be read before getRequest, because getApiServiceMethod passes this field to
    // the list call.
    token = preferencesUtils.getStringValue(Api.TOKEN);
    getRequest(joggle1, Api.URL_BASE);


    mBundle = getIntent().getExtras();     //Bundle接值
    if (mBundle != null) {
      beStatus = mBundle.getString("beStatus", "");  //beStatus ==“ create”;为创建专业，否则为修改专业名
      // A bundle with no beStatus gives an empty string, which is treated as edit mode.
      if (!beStatus.equals(create)) {
        majorName = mBundle.getString("majorName");
        taskId = mBundle.getLong("taskId");
        etTaskDep.setText(majorName);
      }
    }
  }

  @Override
  protected void initData() {
    //专业输入框事件
    etTaskDep.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start,
                                    int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {

        isWorld = "" + s;

        // Clearing through imgClose sets an empty string, which comes back through this watcher
        // and hides the button again.
        if (StringUtils.isEmpty(isWorld)) {
          imgClose.setVisibility(View.GONE);
        } else {
          imgClose.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    //专业单点事件
    lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check stops a tap from indexing an empty list; setting the text also fires the
        // watcher, so the clear button appears.
        if (majorStrList.size() > 0) {
          String itemStr = (String) majorStrList.get(position);
          etTaskDep.setText(itemStr);
        }
      }
    });


  }

  @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.imgClose, R.id.rlAddRight, R.id.tvAdd})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rlback:
      case R.id.imgBtnBack:
        closeKeyBoard();
        finish();
        break;
      case R.id.imgClose:       //清空按钮
        etTaskDep.setText("");  //置空
        break;
      case R.id.rlAddRight:
      case R.id.tvAdd://提交
        // In create mode a non-empty trimmed name is returned under the key majName with result
        // code joggle1; an empty name only shows a toast and the screen stays open.
        if (beStatus.equals(create)) { //直接返回
          majName = etTaskDep.getText().toString().trim();
          if (StringUtils.isEmpty(majName)) {
            showToast2("请输入50字以内专业");
          } else {
            closeKeyBoard();
            Intent intent = new Intent();
            intent.putExtra("majName", majName);
            setResult(joggle1, intent);
            finish();
          }

        } else {  //修改接口
          majName = etTaskDep.getText().toString().trim();
          if (StringUtils.isEmpty(majName)) {
            showToast2("请输入50字以内专业");
          } else if (majName.equals(majorName)) {
            showToast("无修改");
            closeKeyBoard();
            finish();
          } else {
            // majName is assigned above before this call, because getApiServiceMethod reads it
            // along with token and taskId to build the update.
            getRequest(joggle2, Api.URL_BASE);
          }
        }

        break;
    }
  }


  /*
   * 利用Retrofit 2.0写法
   * */
  @Override
  public Call<Object> getApiServiceMethod(MyService serviceRequest, int code) {
    Call<Object> call = null;
    if (code == joggle1) {
      //请求服务器获取专业列表
      call = serviceRequest.getMajorList(token);
    } else if (code == joggle2) {
      //修改任务的专业
      call = serviceRequest.updateTaskMajor(token, taskId, majName);
    } else {
      return super.getApiServiceMethod(serviceRequest, code);
    }
    return call;
  }

  /*
   * 网络请求成功获取服务器返回数据
   * */
  @Override
  public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int code) {
    super.putNetSuccessMethod(call, response, code);
    if (code == joggle1) {
      // The body is turned back into a JSON string for jog1 or jog2 to parse into a bean; a null
      // body serializes to the text null, and that text and empty text are skipped without any
      // feedback.
      String json = JSON.toJSONString(response.body());
      Logger.i(tag + "json==" + joggle1 + ">" + json);
      if (!StringUtils.isEmpty(json)) {
        if (!json.equals(nullValue)) {
          jog1(json);
        }
      }
    }
    if (code == joggle2) {
      String json = JSON.toJSONString(response.body());
      Logger.i(tag + "json" + joggle2 + "==>" + json);
      if (!StringUtils.isEmpty(json)) {
        if (!json.equals(nullValue)) {
          jog2(json);
        }
      }
    }
  }

  /*
   * 获取专业列表
   * */
  private void jog1(String json) {
    // Result 1 fills the list, 2 shows the server's message, and 3 swaps the list for the empty
    // placeholder; any other result changes nothing.
    DeptBean userOptlogBean = JSON.parseObject(json, DeptBean.class);
    int result = userOptlogBean.getResult();
    String reason = userOptlogBean.getMsg();
    switch (result) {
      //1：查询成功，data封装查询结果
      case 1:
        List<String> loglist1 = userOptlogBean.getData();
        for (int i = 0; i < loglist1.size(); i++) {
          String data = loglist1.get(i);
          // Null entries, and entries that are the text null, are stored as empty strings, so
          // tapping such a row empties the edit box.
          if (data == null || data.equals(nullValue)) {
            data = "";
          }
          majorStrList.add(data);
        }
        taskDepartAdapter = new TaskDepartAdapter(majorStrList, MajorActivity.this);
        lvTask.setAdapter(taskDepartAdapter);
        break;
      //2:操作失败，提示失败原因
      case 2:
        showToast(reason);
        break;
      //3：没数据
      case 3:
        rlNoExplanation.setVisibility(View.VISIBLE);
        lvTask.setVisibility(View.GONE);
        break;
    }
  }

  /*
   * 修改任务专业的结果
   * */
  private void jog2(String json) {
    // Only result 1 completes the edit. It returns majName with result code joggle1, the same as
    // create mode, so the caller can handle both alike; each other listed result only shows the
    // server's message and keeps the screen open.
    ModifyNickBean userOptlogBean = JSON.parseObject(json, ModifyNickBean.class);
    int result = userOptlogBean.getResult();
    String reason = userOptlogBean.getMsg();
    switch (result) {
      case -1:
        showToast2(reason);
        break;
      case 0:
        showToast2(reason);
        break;
      case 1://成功
        showToast2(reason);
        closeKeyBoard();    //关闭键盘
        Intent intent = new Intent();
        intent.putExtra("majName", majName);
        setResult(joggle1, intent);
        finish();
        break;
      case 2:
        showToast2(reason);
        break;
      case 3:
        showToast2(reason);
        break;
      case 4:
        showToast2(reason);
        break;
      case 5:
        showToast2(reason);
        break;
    }
  }

  /*
   * 请求服务器失败调用的方法
   * */
  @Override
  public void putNetFailureMethod(Call<Object> call, Throwable throwable, int code) {
    // For both request codes the failure is logged, and the string form of the throwable carries
    // its message; only text containing the no-host message gives a toast, so other failures show
    // nothing.
    super.putNetFailureMethod(call, throwable, code);
    if (code == joggle1) {
      String failureStr = "" + throwable;
      Logger.i(tag + joggle1 + failureStr);
      if (failureStr.contains(noNetwork)) {
        showToast("网络连接异常");
      }
    }
    if (code == joggle2) {
      String failureStr = "" + throwable;
      Logger.i(tag + joggle2 + failureStr);
      if (failureStr.contains(noNetwork)) {
        showToast("网络连接异常");
      }
    }
  }

}
