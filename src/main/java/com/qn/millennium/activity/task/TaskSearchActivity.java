/*
 * Lets the user search contacts and pick ones to add to a task. At start it loads the team's
 * member accounts into linkedList. A keyboard search then loads grouped results, drops empty
 * groups, and builds the parallel per-group lists getmList, chidList and childData, which
 * TaskSearchAdapter shows fully expanded. Tapping a child flips its isChecked flag between No and
 * Yes and adds or removes that member in arrayList; accounts already in linkedList are marked
 * SelectYes and stay fixed. Confirm posts arrayList as JSON and, on success, opens the task's
 * details, with each reply routed by request code in putNetSuccessMethod.
 */
package com.qn.millennium.activity.task;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TaskSearchAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddTeamBean;
import com.qn.millennium.bean.MailBean;
import com.qn.millennium.bean.MailSearchBean;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 搜索任务成员界面
 */
public class TaskSearchActivity extends BaseActivity implements TaskSearchAdapter.OnGroupExpanded{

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
    @BindView(R.id.etSearchMail)
    EditText etSearchMail;
    @BindView(R.id.llMailIsShow)
    LinearLayout llMailIsShow;
    @BindView(R.id.mailListView)
    ExpandableListView mailListView;
    @BindView(R.id.rlInit)
    RelativeLayout rlInit;
    private String tag = "TaskSearchActivity";
    /**
     * Session token read in initValues and passed with each of the three calls built in
     * getApiServiceMethod.
     */
    private String token;
    /**
     * Captured when the search request is built, not when the search key is pressed.
     */
    private String content;
    private ArrayList<SelectContactsBean> mList = new ArrayList<>();//存放分组列表
    /**
     * Same order as mList but with count-0 groups dropped, so position i here matches position i
     * in chidList and childData.
     */
    private ArrayList<SelectContactsBean> getmList = new ArrayList<>();//存放有成员的分组
    /**
     * Filled with one member list per non-empty group in reply order, so it is indexed by getmList
     * position.
     */
    private ArrayList<ArrayList<MailSearchReturnBean>> chidList = new ArrayList<>();//存放子成员列表
    /**
     * Rebuilt on every search reply; the child click listener calls notifyDataSetChanged on it.
     */
    private TaskSearchAdapter taskSearchAdapter;
    //通过List给map设置数据，map包含child列表中的每一项对应的数据，isChecked 是 String 类型的 SelectYes/Yes/No

    private List<List<Map<String, String>>> childData = new ArrayList<>();

    /**
     * Holds "选定"+childPosition keys for children toggled to Yes; it is keyed by child position
     * only and is recreated empty whenever a group expands.
     */
    private HashSet<String> hashSet;

    /**
     * Read from the launching intent's extras; stays 0 when the extras or the key are absent.
     */
    private long teamId;
    private Bundle mBundle;
    private long taskId;

    /**
     * Filled from the team-member reply and never cleared here, so it spans all searches; search
     * results are compared against it by account.
     */
    private LinkedList<String> linkedList = new LinkedList<>();//保存项目成员

    @Override
    protected int getLayoutId() {
        // On API 23+ the light-status-bar flag turns the status icons dark over the white bar, and
        // LAYOUT_FULLSCREEN lets content draw under it; this value replaces any earlier system UI
        // flags on the decor view.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//设置字体颜色黑色
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        return R.layout.activity_task_search;
    }


    @Override
    protected void initValues() {
        // Read before any request is queued, since each call built below sends it.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.search));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.btn_sure));//完成添加项目成员，添加到任务成员

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            teamId = mBundle.getLong("teamId");
            taskId = mBundle.getLong("taskId");
        }
        // Loads team members first so later search results can be marked as existing members; only
        // accounts already in linkedList when a search reply is parsed get SelectYes.
        getRequest(51, Api.URL_BASE);//51
    }

    @Override
    protected void initData() {
        etSearchMail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Fresh lists for each search, including the selection in arrayList, so
                    // earlier picks are dropped; the adapter is rebuilt over these lists when the
                    // reply arrives.
                    mList = new ArrayList<>();
                    getmList = new ArrayList<>();
                    chidList = new ArrayList<>();
                    childData = new ArrayList<>();
                    arrayList = new ArrayList<>();
                    getRequest(38, Api.URL_BASE);

                    // Hides the keyboard from the focused view after the search request is queued.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        initListenter();
    }

    private void initListenter() {
        mailListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//返回true，分组点击不收起
            }
        });

        mailListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Logger.e("TAG进来了12");

                // A new empty set on each expansion; after a search every group is expanded in
                // turn, so the set starts empty for the new results.
                hashSet = new HashSet<>();
            }
        });
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService myService, final int joggle) {
        // Each branch maps a request code passed to getRequest to its service call; any other
        // code, such as the 22 issued after the member load, goes to the base class.
        if (joggle == joggle1) {//搜索38查询朋友

            content = etSearchMail.getText().toString().trim();
            return myService.searchUserFriends(token, content);
        }

        if(joggle == joggle2){//51项目成员信息
            return myService.noticeUser(token, teamId);
        }

        if(joggle == joggle3){//172选择成员添加
            // Converts each selected member into an AddTeamBean with its user type and id, in
            // selection order; two picks give a JSON array of two objects.
            ArrayList<AddTeamBean> list = new ArrayList<>();
            for(int i =0;i <arrayList.size();i++){
                AddTeamBean addTeamBean = new AddTeamBean();
                addTeamBean.setServerType(arrayList.get(i).getUserType());
                addTeamBean.setServerId(arrayList.get(i). getUserId());
                list.add(addTeamBean);
            }

            // The list is sent as one JSON string together with the task id and team id.
            String json = new Gson().toJson(list);
            Logger.i(tag + "taskId-->" + taskId);
            Logger.i(tag + "json-->" + json);
            return myService.insertTeamMember(token, taskId, teamId, json);
        }
        return super.getApiServiceMethod(myService, joggle);
    }

    private int joggle1 = 38;
    private int joggle2 = 51;
    private int joggle3 = 172;
    private String nullValue = "null";

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int joggle) {
        super.putNetSuccessMethod(call, response, joggle);

        if (joggle == joggle1) {//内容38
            // fastjson renders a null body as the text "null", so both checks skip parsing when
            // there is no body.
            String json38 = JSON.toJSONString(response.body());
            Logger.i(tag + "json38==>" + json38);
            if (!StringUtils.isEmpty(json38)) {
                if (!json38.equals(nullValue)) {
                    parseMailSearch(json38);
                }
            }

            // Runs even when parsing is skipped or the result is not 1; the lists were emptied by
            // the search action, so the list then shows no groups.
            taskSearchAdapter = new TaskSearchAdapter(getmList, chidList, this, childData);

            mailListView.setAdapter(taskSearchAdapter);
            taskSearchAdapter.notifyDataSetChanged();

            // Expands every kept group, and each expansion also resets hashSet through the expand
            // listener.
            for (int i = 0; i < getmList.size(); i++) {
                mailListView.expandGroup(i);
            }

            // Installs the child click listener only once childData exists for this search.
            initAdapter();
        }

        if (joggle == joggle2) {//内容51
            String json51 = JSON.toJSONString(response.body());
            Logger.i(tag + "json==51>" + json51);
            if (!StringUtils.isEmpty(json51)) {
                if (!json51.equals(nullValue)) {
                    parseProjectMembers(json51);
                }
            }
        }

        if (joggle == joggle3) {//内容172
            String json172 = JSON.toJSONString(response.body());
            Logger.i(tag + "json==172>" + json172);
            if (!StringUtils.isEmpty(json172)) {
                if (!json172.equals(nullValue)) {
                    handleAddMemberResult(json172);
                }
            }
        }
    }

    /**
     * Holds MailSearchReturnBean objects taken from chidList; a click adds or removes the object
     * from the current results.
     */
    private ArrayList<MailSearchReturnBean> arrayList = new ArrayList<>();//保存选中的成员

    private void parseMailSearch(String json38) {
        // Result 1 means matches were returned; any other value shows the no-result panel instead.
        MailBean mail = JSON.parseObject(json38, MailBean.class);
        int result = mail.getResult();

        if (result == 1) {
            mailListView.setVisibility(View.VISIBLE);
            rlInit.setVisibility(View.GONE);
            llMailIsShow.setVisibility(View.GONE);
            //有数据
            ArrayList<MailSearchBean> data = mail.getData();
            // In reply order, a group's member list enters chidList only when non-empty, while
            // mList gets every group with its member count; the next loop keeps in getmList only
            // groups with count above 0, so both lists skip the same groups and stay aligned.
            for (int i = 0; i < data.size(); i++) {
                MailSearchBean mailSearchBean = data.get(i);//每一个分组
                ArrayList<MailSearchReturnBean> member = data.get(i).getGroupMember();
                if (member.size() > 0)
                    chidList.add(member);
                String groupName = mailSearchBean.getGroupName();
                SelectContactsBean bean = new SelectContactsBean();
                bean.setGroupName(groupName);
                bean.setCount(member.size());
                mList.add(bean);
            }

            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).getMember();
                int count = mList.get(i).getCount();
                if (count > 0)
                    getmList.add(mList.get(i));

            }

            for (int i = 0; i < getmList.size(); i++) {//项目成员

                for (int j = 0; j < chidList.get(i).size(); j++) {
                    String acc = chidList.get(i).get(j).getAccount();
                    Logger.i(tag + "acc2-->" + acc);
                    boolean contains = linkedList.contains(acc);
                }
            }
            for (int i = 0; i < getmList.size(); i++) {//搜索到的成员
                for (int j = 0; j < chidList.get(i).size(); j++) {
                    String acc = chidList.get(i).get(j).getAccount();
                    Logger.i(tag + "acc3-->" + acc);
                }
            }

            //初始化childData中的数据，每个分组对应一个List<Map<String,String>>，每个child对应一个Map
            for (int i = 0; i < getmList.size(); i++) {  //小分组的个数

                // Example: groups A with 2 members, B with 0 and C with 1 give getmList A, C,
                // chidList of sizes 2 and 1, and childData lists of 2 and 1 maps.
                List<Map<String, String>> tt = new ArrayList<Map<String, String>>();
                for (int j = 0; j < chidList.get(i).size(); j++) {//分组内联系人个数
                    String acc = chidList.get(i).get(j).getAccount();
                    // One map per child holding only isChecked: SelectYes for accounts already on
                    // the team, which the click handler leaves unchanged, and No for everyone
                    // else.
                    Map<String, String> curChildMap = new HashMap<String, String>(6);

                    boolean contains = linkedList.contains(acc);
                    if (contains) {//项目成员：选中
                        curChildMap.put("isChecked", "SelectYes");//选择添加
                        tt.add(curChildMap);
                    } else {//未选中
                        curChildMap.put("isChecked", "No");
                        tt.add(curChildMap);
                    }
                }
                childData.add(tt);
            }

        } else {
            // Shows the no-result panel and hides the initial view; the list's visibility is left
            // as it was.
            llMailIsShow.setVisibility(View.VISIBLE);
            rlInit.setVisibility(View.GONE);
        }
    }

    private void parseProjectMembers(String json51) {//获取项目成员
        // With result 1, each account is appended to linkedList in reply order, duplicates
        // included; any other result leaves it unchanged.
        ProjectBean projectBean = JSON.parseObject(json51, ProjectBean.class);
        int result = projectBean.getResult();

        if(result == 1){
            // Issues a further request with code 22; getApiServiceMethod here has no branch for
            // it, so the base class builds that call.
            getRequest(22, Api.URL_BASE);//22
            String acc = null;
            List<ProjectReturnBean> data = projectBean.getData();
            for(int i =0;i <data.size();i++){
                acc = data.get(i).getAccount();
                Logger.i(tag+"acc-->"+acc);
                linkedList.add(acc);
            }
        }
    }

    private void handleAddMemberResult(String json172){//添加成员
        // Result 1 opens the task details with taskId and shows a success toast; 0, 2 and 3 show
        // the server's message; any other code does nothing.
        ResultsBean resultsBean = JSON.parseObject(json172,ResultsBean.class);
        String msg = resultsBean.getMsg();
        int result = resultsBean.getResult();
        switch (result){
            case 0:
                showToast2(msg);
                break;
            case 1:
                // Passes taskId so the opened details screen shows the same task.
                Bundle bundle = new Bundle();
                bundle.putLong("taskId",taskId);
                openActivity(TaskTotalDetailsActivity.class,bundle);
                closeKeyBoard();
                showToast2("添加成功");
                break;
            case 2:
                showToast2(msg);
                break;
            case 3:
                showToast2(msg);
                break;

        }
    }


    /**
     * Must run after childData and chidList are built, because the listener indexes both by group
     * and child position.
     */
    private void initAdapter() {

        //在这里给child 中的checkbox选中事件
        mailListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                final LinearLayout llChild = (LinearLayout) v.findViewById(R.id.llChild);

                // groupPosition indexes getmList, which lines up with childData and chidList.
                Map curChild = childData.get(groupPosition).get(childPosition);
                String isChecked = (String) curChild.get("isChecked");

                // Toggles No to Yes and Yes to No; SelectYes, an existing member, falls to the
                // last branch and disables the row instead.
                if ("No".equals(isChecked)) {
                    curChild.put("isChecked", "Yes");
                    hashSet.add("选定" + childPosition);

                    llChild.setEnabled(true);
                    Logger.i(tag + "进来了ddfkf");

                } else if (isChecked.equals("Yes")) {
                    curChild.put("isChecked", "No");

                    if (hashSet.contains("选定" + childPosition)) {
                        hashSet.remove("选定" + childPosition);
                    }
                } else {
                    llChild.setEnabled(false);
                }

                //选中添加新集合
                if (((String) curChild.get("isChecked")).equals("Yes")) {
                    // After the toggle, a Yes child is appended to arrayList and a No child
                    // removed, so tapping a No child twice adds then removes it; a SelectYes child
                    // leaves arrayList unchanged.
                    llChild.setEnabled(true);
                    MailSearchReturnBean selectedMember = chidList.get(groupPosition).get(childPosition);
                    arrayList.add(selectedMember);
                } else if (((String) curChild.get("isChecked")).equals("No")) {
                    MailSearchReturnBean selectedMember = chidList.get(groupPosition).get(childPosition);
                    arrayList.remove(selectedMember);
                }
                // Redraws the rows so the adapter can show the new isChecked values from
                // childData.
                taskSearchAdapter.notifyDataSetChanged();

                // Returning false lets the list view continue its default child-click handling.
                return false;
            }
        });
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, final int joggle) {
        super.putNetFailureMethod(call, t, joggle);
        // Failures are only logged per request code; other handling is left to the base class.
        if (joggle == joggle1) {//内容
            Logger.i(tag + t + "");
        }
        if (joggle == joggle2) {//内容
            Logger.i(tag + "51" + t);
        }
        if (joggle == joggle3) {//内容
            Logger.i(tag + "172" + t);
        }

    }



    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // The keyboard is closed before the screen finishes.
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Sends the add request only with at least one selected member; otherwise it
                // prompts the user to choose.
                if (arrayList.size()>0) {
                    getRequest(172,Api.URL_BASE);//172
                }else{
                    showToast2("请选择添加成员");
                }
                break;
        }
    }

    /**
     * Empty callback for TaskSearchAdapter.OnGroupExpanded; the expand listener set on the list
     * view does the per-expansion work.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
    }
}
