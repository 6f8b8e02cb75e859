/*
 * Shows a list of professions fetched from the server, lets the user pick one or type one, and
 * hands the trimmed text back to the caller with result code 10 under the extra "majName".
 * initValues reads the intent extras (modify, teamId, taskOrder, beStatus, majorName), pre-fills
 * the edit box and makes a text watcher toggle the clear icon. initData reads the token, turns the
 * header's right side into a "完成" button, wires list clicks to copy an entry into the box, and
 * fires request 182. getApiServiceMethod builds that call with the saved token and, when modify is
 * set, the teamId. putNetSuccessMethod then fills the list, shows the server message or shows the
 * empty-state view.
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
import com.qn.millennium.adapter.TaskChoiceAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.DeptBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择专业类
 */
public class ChoiceProfessionActivity extends BaseActivity {


    private String tag = "ChoiceProfession";
    @BindView(R.id.common)
    RelativeLayout common;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvFewCents)
    TextView tvFewCents;
    @BindView(R.id.rlNoExplanation)
    RelativeLayout rlNoExplanation;
    @BindView(R.id.rlProfession)
    RelativeLayout rlProfession;
    @BindView(R.id.listChoice)
    ListView listChoice;
    @BindView(R.id.etProfession)
    EditText etProfession;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    private TaskChoiceAdapter taskChoiceAdapter;

    //数据string存放集合
    private List<Object> majorStrList = new ArrayList<>();
    private Bundle mBundle;
    /**
     * beStatus defaults to empty so its equals checks have a non-null receiver even when no extras
     * arrive; create holds the mode value that enables returning a result.
     */
    private String token, modify, beStatus = "", majName = "", isWorld, majorName = "", create = "create";
    private int taskOrder;

    private long teamId;
    /**
     * Request code that tags the profession-list request, matched in getApiServiceMethod and in
     * both callbacks.
     */
    private int joggle1 = 182;
    /**
     * Text that fastjson gives for a null body, and that the server may send as a list entry; both
     * are treated as no value.
     */
    private String nullValue = "null";
    /**
     * When taskOrder equals this value the edit box is locked against typing.
     */
    private int judge2 = 2;


    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体深色
        }
        return R.layout.activity_choice_profession;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("专业");
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            modify = mBundle.getString("modify");
            taskOrder = mBundle.getInt("taskOrder");//判断任务完成顺序
            // Only focus is removed, so the user cannot type, but a list tap still fills the box
            // through setText.
            if (taskOrder == judge2) {//如果等于则让不能编辑
                etProfession.setFocusable(false);
                etProfession.setFocusableInTouchMode(false);
            }
            // teamId is read under the same modify check that getApiServiceMethod uses, so its
            // default of 0 is never sent.
            if (!StringUtils.isEmpty(modify)) {
                teamId = mBundle.getLong("teamId");
            }
            beStatus = mBundle.getString("beStatus", "");
            // Any value other than "create", including the empty default, counts as an existing
            // entry and pre-fills the box with majorName.
            if (!beStatus.equals(create)) {//如果等于create，则没有添加过，如果不等于create则有添加
                majorName = mBundle.getString("majorName");//当前用户专业
                etProfession.setText(majorName);
            }
        }
        //编辑框监听事件的实现
        etProfession.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s + "" turns the CharSequence into a String; isWorld is only used here to decide
                // the clear icon.
                isWorld = s + "";
                // The clear icon is visible only while the box holds text, e.g. typing "a" shows
                // it and deleting it hides it again.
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
    }

    @Override
    protected void initData() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        Logger.i(tag + "token-->" + token);
        // Swaps the header's add-file icon for the text button that confirms the choice.
        rlAddFile.setVisibility(View.GONE);
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText("完成");
        listChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//把选中专业放到编辑框
                // The size guard covers taps before data arrives; the String cast holds because
                // putNetSuccessMethod adds only Strings.
                if (majorStrList.size() > 0) {
                    String selectProfes = (String) majorStrList.get(position);
                    etProfession.setText(selectProfes);
                }

            }
        });
        //请求专业数据
        getRequest(joggle1, Api.URL_BASE);
    }

    //上面主要按钮监听事件
    @OnClick({R.id.rlback, R.id.tvAdd, R.id.rlAddRight, R.id.imgClose})
    public void onClick(View view) {
        // tvAdd and rlAddRight share one branch, so tapping the text or its container both
        // confirm.
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tvAdd:
            case R.id.rlAddRight:
                // Outside create mode the confirm tap does nothing and the screen stays open.
                if (beStatus.equals(create)) {
                    // Trimming makes input of only spaces count as empty, so "  " gets the toast
                    // instead of being returned.
                    majName = etProfession.getText().toString().trim();//输入的专业
                    if (StringUtils.isEmpty(majName)) {
                        showToast2("请输入50字以内专业");
                    } else {
                        closeKeyBoard();
                        Intent mIntent = new Intent();//返回输入的专业
                        mIntent.putExtra("majName", majName);
                        // The caller reads the typed or picked profession from this result code 10
                        // and the "majName" extra.
                        setResult(10, mIntent);
                        finish();
                    }
                }
                break;
            case R.id.imgClose://清空输入框
                // Setting empty text fires the watcher, which hides imgClose.
                etProfession.setText("");
                break;
        }
    }

    /**
     * 让Activity实现具体的网络请求，返回该ServiceMethod
     *
     * @param service     提供网络请求接口的实例
     * @param requestCode 请求码，用来标识请求
     * @return 该请求的ServiceMethod
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Any other request code falls through to the base class.
        if (requestCode == joggle1) {
            //通过if-else区分不同的requestCode即可
            if (!StringUtils.isEmpty(modify)) {//modify不为空时带上teamId请求
                // With modify set, the team id goes as a string, e.g. 15 becomes "15"; otherwise
                // an empty string is sent.
                return service.getSheetMajorList(token, teamId + "");
            } else {
                return service.getSheetMajorList(token, "");
            }
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    //请求数据成功回调
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // The base handling runs before the profession data is processed.
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == joggle1) {
            // The untyped body is written back to JSON text and parsed again into DeptBean.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==182>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                DeptBean majorBean = JSON.parseObject(json, DeptBean.class);
                int result = majorBean.getResult();
                String msg = majorBean.getMsg();
                // result 1 fills the list, 2 shows the server's msg, 3 shows the empty-state view
                // and hides the list; any other value changes nothing.
                switch (result) {
                    case 1:
                        List<String> majData = majorBean.getData();//获取返回数据
                        // Null or "null" entries become empty strings, so positions still line up,
                        // e.g. ["建筑", "null"] becomes ["建筑", ""].
                        for (int i = 0; i < majData.size(); i++) {
                            String majorString = majData.get(i);//判断返回数据
                            if (majorString == null || majorString.equals(nullValue)) {
                                majorString = "";
                            }
                            // Entries are appended to the existing list, which is never cleared
                            // here.
                            majorStrList.add(majorString);//把数据加入集合
                        }
                        // A new adapter is built over the same list on each successful response.
                        taskChoiceAdapter = new TaskChoiceAdapter(majorStrList, ChoiceProfessionActivity.this);//把集合放到adapter
                        listChoice.setAdapter(taskChoiceAdapter);
                        break;
                    case 2:
                        showToast2(msg);
                        break;
                    case 3:
                        rlNoExplanation.setVisibility(View.VISIBLE);
                        listChoice.setVisibility(View.GONE);
                        break;
                }

            }
        }
    }

    //一些异常错误信息回调
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == joggle1) {
            //通过if-else区分不同的requestCode即可
            String fail = t + "";
            Logger.i(tag + "182" + fail);//打印错误信息
        }
    }
}
