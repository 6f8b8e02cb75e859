/*
 * Lets the user pick contacts from grouped mail-list data and add them as members of a task team.
 * initValues reads the token and the teamId, taskId and taskNum extras. initData then sends
 * request joggle1 for the team's current members; on success jogg1 stores their accounts in
 * linkedList and sends joggle2 for the grouped contacts. jogg2 builds parallel group, child and
 * check-state lists, binds the adapter and installs the child click handler, which keeps arrayList
 * in step with the user's picks. The save button sends joggle3 with arrayList serialized, and
 * jogg3 closes the screen when the server reports success.
 */
package com.qn.millennium.activity.task;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.qn.millennium.adapter.MailListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddTeamBean;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.bean.SelectBean;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.bean.SelectMemberBean;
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

public class TaskMailListActivity extends BaseActivity implements MailListAdapter.OnGroupExpanded {

    /**
     * Raw groups from the joggle2 reply. getmList keeps only those with a positive count, and
     * chidList holds each kept group's contacts at the same index.
     */
    private ArrayList<SelectContactsBean> mList = new ArrayList<>();
    private ArrayList<SelectContactsBean> getmList = new ArrayList<>();
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList = new ArrayList<>();
    private String token;
    private MailListAdapter mailListAdapter;
    /**
     * Check state per child, indexed like chidList. Each map holds the check key with the value
     * no, ys or selectYes.
     */
    private List<List<Map<String, String>>> childData = new ArrayList<>();
    private String tag = "MailListActivity";
    private String nullValue = "null";
    private Bundle mBundle;
    private long teamId;
    private long taskId;
    private String taskNum;
    /**
     * Accounts already on the team, filled from the joggle1 reply and used to mark children as
     * preselected.
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    /**
     * Request codes: getApiServiceMethod picks the service call by them, and the success and
     * failure handlers route replies by them.
     */
    private int joggle1 = 51;
    private int joggle2 = 22;
    private int joggle3 = 172;
    private String no = "No";
    private String ys = "Yes";
    private String selectYes = "SelectYes";
    private String designate = "选定";
    private String check = "isChecked";
    /**
     * Keys made of designate plus a child position, added and removed by the child click handler.
     * The set is recreated each time a group expands, and the key carries only the child position,
     * not the group.
     */
    private HashSet<String> hashSet;
    /**
     * Text searched for in a failed request's throwable to decide whether to tell the user the
     * network is unreachable.
     */
    private String noNetwork = "No address associated with hostname";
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
    @BindView(R.id.expandableSelect)
    ExpandableListView expandableSelect;
    /**
     * Contacts picked in this session. Its size gates the save request, and its entries become the
     * member payload of joggle3.
     */
    private ArrayList<SelectContactsReturnBean> arrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Requests a white translucent status bar. On Android M and later the layout extends under
        // the bar, and the light-status-bar flag draws the status icons dark so they stay visible
        // on white.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_select_contacts;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.select_contacts));

        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        // Without extras, teamId and taskId stay 0 and taskNum stays null, and those values are
        // what the requests send.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            teamId = mBundle.getLong("teamId");
            taskId = mBundle.getLong("taskId");
            taskNum = mBundle.getString("taskNum");
        }
    }

    @Override
    protected void initData() {
        // Only the first request is sent here; joggle2 is sent from jogg1 once the member list
        // returns result 1.
        getRequest(joggle1, Api.URL_BASE);
        initListenter();
    }

    /**
     * Back closes the keyboard and finishes. Save sends joggle3 only when at least one contact is
     * picked; otherwise it shows a prompt and sends nothing.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.imgBtnBack:
            case R.id.rlback:
                closeKeyBoard();
                finish();
                break;

            case R.id.tvAdd:
            case R.id.rlAddRight:
                Logger.i(tag + "arrayList-->" + JSON.toJSONString(arrayList));

                if (arrayList.size() > 0) {
                    getRequest(joggle3, Api.URL_BASE);
                } else {
                    showToast2("请选择添加成员");
                }
                break;

            case R.id.llTaskSearch:
                Bundle bundle = new Bundle();
                bundle.putLong("teamId", teamId);
                bundle.putLong("taskId", taskId);
                openActivity(TaskSearchActivity.class, bundle, false);
                break;

            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == joggle1) {
            return myService.noticeUser(token, teamId);

        } else if (requestCode == joggle2) {
            return myService.showMailList(token);

        } else if (requestCode == joggle3) {
            // Each picked contact becomes an AddTeamBean whose server type and id are its friend
            // type and id. The whole list goes to the server as one JSON array string.
            ArrayList<AddTeamBean> addTeamList = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                AddTeamBean addTeamBean = new AddTeamBean();
                addTeamBean.setServerType(arrayList.get(i).getFriendType());
                addTeamBean.setServerId(arrayList.get(i).getFriendId());
                addTeamList.add(addTeamBean);
            }
            String json = new Gson().toJson(addTeamList);

            Logger.i(tag + "taskId-->" + taskId);
            Logger.i(tag + "taskNum-->" + taskNum);
            Logger.i(tag + "json-->" + json);
            return myService.insertTeamMember(token, taskId, teamId, json);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int resultsId) {
        super.putNetSuccessMethod(call, response, resultsId);
        if (resultsId == joggle1) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==51>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                jogg1(json);
            }
        }

        if (resultsId == joggle2) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json22==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                jogg2(json);
            }
        }

        if (resultsId == joggle3) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==172>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                jogg3(json);
            }
        }
    }

    private void jogg1(String json) {
        ProjectBean proBean = JSON.parseObject(json, ProjectBean.class);
        // Only result 1 continues. In that case the contact request is sent and each member
        // account is appended to linkedList.
        if (proBean.getResult() == 1) {
            List<ProjectReturnBean> data7 = proBean.getData();
            getRequest(joggle2, Api.URL_BASE);
            for (int i = 0; i < data7.size(); i++) {
                String str = data7.get(i).getAccount();
                Logger.i(tag + "acc-->" + str);
                linkedList.add(str);
            }
        }
    }

    private void jogg2(String json) {
        SelectBean jsonBean = JSON.parseObject(json, SelectBean.class);
        String msg = jsonBean.getMsg();
        // Any other message leaves the lists empty, and no adapter or child click handler is set.
        if (msg.equals("有数据")) {
            mList = jsonBean.getData();
            for (int i = 0; i < mList.size(); i++) {
                SelectMemberBean tmpSelectMember = mList.get(i).getMember();

                // Groups with a zero count are left out of getmList. A counted group whose member
                // message differs gets an empty child list, which keeps the two lists in step.
                if (mList.get(i).getCount() > 0) {
                    if (tmpSelectMember.getMsg().equals("有数据")) {
                        ArrayList<SelectContactsReturnBean> tmpSelectData = tmpSelectMember.getDate();
                        chidList.add(tmpSelectData);
                    } else {
                        chidList.add(new ArrayList<SelectContactsReturnBean>());
                    }
                    getmList.add(mList.get(i));
                }

            }

            for (int i = 0; i < getmList.size(); i++) {
                for (int j = 0; j < chidList.get(i).size(); j++) {
                    String str1 = chidList.get(i).get(j).getAccount();
                    Logger.i(tag + "acc2-->" + str1);
                    linkedList.contains(str1);
                }
            }

            Logger.i(tag + "getmList-->" + JSON.toJSONString(getmList));
            Logger.i(tag + "chidList-->" + chidList.size());
            for (int i = 0; i < getmList.size(); i++) {
                for (int j = 0; j < chidList.get(i).size(); j++) {
                    String str1 = chidList.get(i).get(j).getAccount();
                    Logger.i(tag + "acc3-->" + str1);
                }
            }
            // Accounts already on the team start out marked as selected
            for (int i = 0; i < getmList.size(); i++) {
                List<Map<String, String>> childL = new ArrayList<>();
                for (int j = 0; j < chidList.get(i).size(); j++) {
                    String str = chidList.get(i).get(j).getAccount();
                    Map<String, String> childItem = new HashMap<>(6);
                    // Example: if linkedList holds account A, A's map gets selectYes. The click
                    // handler treats that value as neither no nor ys, so A's row is disabled and A
                    // is never added to arrayList.
                    if (linkedList.contains(str)) {
                        childItem.put(check, selectYes);
                        childL.add(childItem);
                    } else {
                        childItem.put(check, no);
                        childL.add(childItem);
                    }
                }
                childData.add(childL);
            }
            // The adapter reads getmList, chidList and childData by the same group and child
            // indices, so all three must be complete before this call.
            mailListAdapter = new MailListAdapter(getmList, chidList, this, childData);
            expandableSelect.setAdapter(mailListAdapter);
            mailListAdapter.notifyDataSetChanged();

            // Every group starts expanded. Because group taps are consumed, the groups stay that
            // way.
            for (int i = 0; i < getmList.size(); i++) {
                expandableSelect.expandGroup(i);
            }

            Logger.i(tag + "childData-->" + childData);
            // The child click handler is installed only after childData exists, because it indexes
            // into that list.
            initAdapter();

        }
    }

    private void jogg3(String json) {
        ResultsBean beanTask = JSON.parseObject(json, ResultsBean.class);
        String taskMsg = beanTask.getMsg();
        int resultTask = beanTask.getResult();
        // Result 1 returns code 172 to the caller and finishes. Codes 0, 2 and 3 show the server
        // message, and any other code does nothing.
        switch (resultTask) {
            case 1:
                setResult(172);
                closeKeyBoard();
                finish();
                showToast2("添加成功");
                break;
            case 2:
                showToast2(taskMsg);
                break;
            case 3:
                showToast2(taskMsg);
                break;
            case 0:
                showToast2(taskMsg);
                break;
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int resultsId) {
        super.putNetFailureMethod(call, t, resultsId);
        if (resultsId == joggle1) {
            String msg = t + "";
            Logger.i(tag + "51" + msg);
            if (msg.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
        if (resultsId == joggle2) {
            String msg = t + "";
            Logger.i(tag + "22" + msg);
            if (msg.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
        if (resultsId == joggle3) {
            String msg = t + "";
            Logger.i(tag + "172" + msg);
            if (msg.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
    }

    /**
     * Toggles a child between no and ys on each tap. Example: a no row becomes ys and its bean is
     * appended to arrayList; a second tap turns it back to no and removes that bean. Rows in any
     * other state, such as selectYes, are disabled and leave arrayList unchanged.
     */
    private void initAdapter() {
        expandableSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LinearLayout ll = (LinearLayout) v.findViewById(R.id.llChild);
                Map<String, String> child = childData.get(groupPosition).get(childPosition);
                String currentRes = child.get(check);
                if (no.equals(currentRes)) {
                    child.put(check, ys);
                    hashSet.add(designate + childPosition);
                    ll.setEnabled(true);
                } else if (currentRes.equals(ys)) {
                    child.put(check, no);
                    if (hashSet.contains(designate + childPosition)) {
                        hashSet.remove(designate + childPosition);
                    }
                } else {
                    ll.setEnabled(false);
                }

                // Reads the state after the toggle, so adding or removing the bean matches what
                // the row now shows.
                if (child.get(check).equals(ys)) {
                    ll.setEnabled(true);
                    SelectContactsReturnBean returnBean = chidList.get(groupPosition).get(childPosition);
                    arrayList.add(returnBean);
                } else if (child.get(check).equals(no)) {
                    SelectContactsReturnBean returnBean = chidList.get(groupPosition).get(childPosition);
                    arrayList.remove(returnBean);
                }

                // Redraws so the rows reflect the updated state in childData.
                mailListAdapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });

    }

    /**
     * Required by MailListAdapter.OnGroupExpanded; it does nothing here.
     */
    @Override
    public void onGroupExpanded(int groupPosId) {

    }

    private void initListenter() {
        expandableSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes group taps, so the list never expands or collapses a
                // group on click.
                return true;
            }
        });

        expandableSelect.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                Logger.e("TAG" + "进来了12");

                // A fresh set on each expansion drops the keys recorded before it.
                hashSet = new HashSet<String>();
            }
        });
    }

}
