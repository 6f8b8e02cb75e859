/*
 * Lets the user pick contacts from an expandable list of groups and hand the picks to a project
 * team, a task or the calling screen. Request 51 loads the accounts of the project's existing
 * members into linkedList. Only when it succeeds does it request 22, which fills the groups
 * (getmList) and their rows (chidList). The search button replaces both lists with results from
 * request 38. Every reload goes through initAdapter, where setIsChoose rebuilds the per-row check
 * states in childData from arrayList (the picks) and linkedList. Row clicks edit arrayList, and
 * Complete submits it through request 145, 150 or 172, or returns it directly.
 */
package com.qn.millennium.activity.meet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.qn.millennium.adapter.MailListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddTeamBean;
import com.qn.millennium.bean.MailBean;
import com.qn.millennium.bean.MailSearchBean;
import com.qn.millennium.bean.MailSearchReturnBean;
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

public class MailListActivity extends BaseActivity implements MailListAdapter.OnGroupExpanded {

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
    @BindView(R.id.etSearchContacts)
    EditText etSearchContacts;
    @BindView(R.id.imgTaskShut)
    ImageView imgTaskShut;
    @BindView(R.id.tvChoice)
    TextView tvChoice;
    @BindView(R.id.llContactsIsShow)
    LinearLayout llContactsIsShow;

    /**
     * Raw group list from the last request 22 response. It is replaced by reference on each
     * response, and only its groups with a positive count are copied into getmList.
     */
    private ArrayList<SelectContactsBean> mList = new ArrayList<>();
    /**
     * Groups actually shown. The adapter keeps this same list object, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private ArrayList<SelectContactsBean> getmList = new ArrayList<>();
    private MailListAdapter mailListAdapter;
    /**
     * Child rows per shown group, parallel to getmList by index. A group whose count is above zero
     * but whose member message is not "有数据" gets an empty entry here, so indexes stay in step.
     */
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList = new ArrayList<>();
    private Bundle mBundle;

    private String from;
    private String teamName;
    /**
     * Set to true when a submit request starts and back to false when request 145, 150 or 172
     * succeeds or fails. A second tap meanwhile only shows a wait toast.
     */
    private boolean addState;//新增添加状态
    private String owner;
    private String isWorld;
    private long taskId;
    private long projectId;
    private String token;
    private int userType;
    private long userId;

    /**
     * One map per child row holding "isChecked" as "Yes" or "No", laid out in parallel to
     * chidList. It is built by setIsChoose and flipped in place by the child click listener.
     */
    private List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();// 子数据

    private final String TAG = "MailListActivity";

    /**
     * Replaced with a new set whenever any group expands. Child clicks add or remove the key "选定"
     * + childPosition.
     */
    private HashSet<String> hashSet;
    private String ye="Yes";
    private String no="No";
    private String isChecked="isChecked";
    /**
     * Same value as the contacts request code 22, and compared against it in each callback.
     */
    private int judge22=22;
    private int judge45=45;
    private int judge2=2;
    private String selected="选定";

    @Override
    protected int getLayoutId() {
        // Besides naming the layout, sets up a white translucent status bar. On Android 6.0 and up
        // it also lays content under the status bar and asks for dark status-bar icons.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断安卓版本是否为6.0及以上
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_select_contacts;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        userId = preferencesUtils.getLongValue(Api.USERID, 0);
        tvTitle.setText(getResources().getString(R.string.select_contacts));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.complete));
        // Without extras, projectId and taskId stay 0 and owner and from stay null. Complete then
        // falls through to the branch that returns the picks with result 27.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            projectId = mBundle.getLong("projectId");
            taskId = mBundle.getLong("taskId");
            owner = mBundle.getString("owner");
            from = mBundle.getString("from");
            teamName = mBundle.getString("teamName");
        }
        etSearchContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is kept in isWorld for request 38. Typing alone never searches,
                // but emptying the box reloads the full list through request 51, which chains
                // request 22.
                isWorld = s.toString().trim();
                if (StringUtils.isEmpty(isWorld)) {
                    imgTaskShut.setVisibility(View.GONE);
                    getRequest(51, Api.URL_BASE);//获取项目中已有成员
                } else {
                    imgTaskShut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // Request 51 must run first, because request 22 is sent only from its success handler. If
        // 51 fails, the contact list is never loaded.
        getRequest(51, Api.URL_BASE);//获取项目中已有成员
        initListenter();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd, R.id.tvChoice,R.id.imgTaskShut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack://返回
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd://完成
                Logger.i(TAG+"arrayList-->" + JSON.toJSONString(arrayList));
                // The submit branch is picked by from and owner. If from is not "TaskMember" and
                // owner is neither "是" nor "否" (the meeting screens), the picks are handed back.
                if (arrayList.size() > 0) {
                    // Blocks a double submit while an earlier request 145, 150 or 172 is still
                    // pending.
                    if (addState) {
                        showToast2("请稍后!");
                        break;
                    }else{
                        addState=true;
                    }
                    if (!"TaskMember".equals(from)) {//项目新增团队成员
                        if ("是".equals(owner)) {//新建团队
                            getRequestSingle(145);
                        } else if ("否".equals(owner)) {//新增团队成员(查询已有团队)
                            getRequestSingle(150);
                        } else {//会议邀请人员: the meeting screens read 27 with "mailList"
                            // No request is sent on this path, so the lock is released at once.
                            addState = false;
                            setResult(27, new Intent().putExtra("mailList", arrayList));
                            finish();
                        }
                    } else {//任务新增成员
                        getRequestSingle(172);
                    }
                } else {
                    showToast2("请选择添加成员");
                }
                break;
            case R.id.imgTaskShut://清除数据
                // Setting empty text fires onTextChanged, which hides this button and reloads the
                // unfiltered list.
                etSearchContacts.setText("");
                break;
            case R.id.tvChoice://查询
                doSeach();
                break;
        }
    }

    /**
     * 查询
     */
    private void doSeach() {
        // isWorld is null until the first keystroke, and TextUtils.isEmpty treats null as empty,
        // so the toast also covers that case.
        if (TextUtils.isEmpty(isWorld)) {
            showToast("请输入要查询的关键字");
        } else {//查询检索用户
            getRequest(38, Api.URL_BASE);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == 38) {
            return service.searchUserFriends(token, isWorld);
        }
        if (requestCode == 51) {//获取项目中已有成员
            return service.noticeUser(token, projectId);
        }
        if (requestCode == judge22) {//显示我的联系人及群信息
            return service.showMailList(token);
        }
        if (requestCode == 145) {//从项目建立成员团队
            // Each pick becomes an AddTeamBean, with serverType taken from friendType and serverId
            // from friendId. Gson then sends the list as one JSON array string, so two picks give
            // a two-element array. Requests 150 and 172 build the same payload.
            List<AddTeamBean> autoBeans = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                AddTeamBean addTeamBean = new AddTeamBean();
                addTeamBean.setServerType(arrayList.get(i).getFriendType());
                addTeamBean.setServerId(arrayList.get(i).getFriendId());
                autoBeans.add(addTeamBean);
            }
            Gson gson = new Gson();
            String userList = gson.toJson(autoBeans);
            return service.manageProTeam(token, projectId, teamName, userList);
        }
        if (requestCode == 150) {//项目新增团队成员(查询已有团队)
            List<AddTeamBean> autoBeans = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                AddTeamBean addTeamBean = new AddTeamBean();
                addTeamBean.setServerType(arrayList.get(i).getFriendType());
                addTeamBean.setServerId(arrayList.get(i).getFriendId());
                autoBeans.add(addTeamBean);
            }
            Gson gson = new Gson();
            String userList = gson.toJson(autoBeans);
            return service.insterTeamMember(token, projectId, userList);
        }
        if (requestCode == 172) {//添加任务成员
            List<AddTeamBean> autoBeans = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                AddTeamBean addTeamBean = new AddTeamBean();
                addTeamBean.setServerType(arrayList.get(i).getFriendType());
                addTeamBean.setServerId(arrayList.get(i).getFriendId());
                autoBeans.add(addTeamBean);
            }
            Gson gson = new Gson();
            String userList = gson.toJson(autoBeans);
            // Only the task request also sends taskId, next to projectId.
            return service.insertTeamMember(token, taskId, projectId, userList);
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        // The submit lock is released before the body is parsed, so a rejected result (0, 2 or 3)
        // lets the user try again.
        if (requestCode == 145||requestCode==150||requestCode==172) {
            addState=false;
        }
        if (requestCode == 51) {//获取项目中已有成员
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==51>" + json);
            // fastjson turns a null body into the text "null", which is why that literal is
            // checked.
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                ProjectBean projectBean = JSON.parseObject(json, ProjectBean.class);
                int result = projectBean.getResult();//返回标记 1:成功
                if (result == 1) {//成功后获取到的list
                    // linkedList is refilled later in this same callback. The request 22 handler
                    // reads it through setIsChoose to mark existing members as checked.
                    getRequest(judge22,Api.URL_BASE);//显示我的联系人和群
                    linkedList.clear();
                    List<ProjectReturnBean> yesData = projectBean.getData();
                    for (int i = 0; i < yesData.size(); i++) {
                        String account = yesData.get(i).getAccount();
                        linkedList.add(account);
                    }
                }
            }
        }
        if (requestCode == judge22) {//显示我的联系人和群
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json22==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                SelectBean selectBean = JSON.parseObject(json, SelectBean.class);
                String msg = selectBean.getMsg();
                // The lists are cleared in place because the adapter holds these same objects.
                // childData must be emptied too, since setIsChoose only appends to it.
                getmList.clear();
                chidList.clear();
                childData.clear();
                if ("有数据".equals(msg)) {//有数据
                    llContactsIsShow.setVisibility(View.GONE);
                    expandableSelect.setVelocityScale(0);
                    mList = selectBean.getData();
                    for (int i = 0; i < mList.size(); i++) {
                        SelectMemberBean member = mList.get(i).getMember();
                        // Groups with count 0 are dropped from both parallel lists. For example,
                        // counts 2, 0 and 5 give two shown groups, at indexes 0 and 1.
                        if (mList.get(i).getCount() > 0) {
                            if ("有数据".equals(member.getMsg())) {
                                ArrayList<SelectContactsReturnBean> date = member.getDate();
                                chidList.add(date);
                            } else {
                                chidList.add(new ArrayList<SelectContactsReturnBean>());
                            }
                            getmList.add(mList.get(i));
                        }
                    }
                    initAdapter();
                } else {
                    // With no data, the empty-state view is shown. The adapter is refreshed so
                    // that rows from the cleared lists disappear.
                    llContactsIsShow.setVisibility(View.VISIBLE);
                    expandableSelect.setVelocityScale(8);
                    if (mailListAdapter != null) {
                        mailListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (requestCode == 38) {//搜索检索好友及群
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json38==>" + json);
            if (!StringUtils.isEmpty(json) && !"null".equals(json)) {
                MailBean searchUserBean = JSON.parseObject(json, MailBean.class);
                int result = searchUserBean.getResult();
                if (result == 1) {
                    llContactsIsShow.setVisibility(View.GONE);
                    expandableSelect.setVelocityScale(0);
                    getmList.clear();
                    chidList.clear();
                    childData.clear();
                    // Each search group is rebuilt as a SelectContactsBean whose count is its
                    // member total. Unlike request 22, groups with zero members are kept.
                    for (int i = 0; i < searchUserBean.getData().size(); i++) {
                        MailSearchBean mailSearchBean = searchUserBean.getData().get(i);
                        SelectContactsBean selectContactsBean = new SelectContactsBean();
                        selectContactsBean.setGroupName(mailSearchBean.getGroupName());
                        ArrayList<SelectContactsReturnBean> SCReturnBeans = new ArrayList<>();
                        for (int j = 0; j < mailSearchBean.getGroupMember().size(); j++) {
                            MailSearchReturnBean returnBean = mailSearchBean.getGroupMember().get(j);
                            SelectContactsReturnBean scReturnBean = new SelectContactsReturnBean();
                            // userId maps to friendId and userType to friendType. Selection
                            // matching uses exactly these two fields, so earlier picks show as
                            // checked in the search results.
                            scReturnBean.setFriendId(returnBean.getUserId());
                            scReturnBean.setNickName(returnBean.getNickName());
                            scReturnBean.setTopPic(returnBean.getToppic());
                            scReturnBean.setFriendType(returnBean.getUserType());
                            scReturnBean.setAccount(returnBean.getAccount());
                            SCReturnBeans.add(scReturnBean);
                        }
                        chidList.add(SCReturnBeans);
                        selectContactsBean.setCount(SCReturnBeans.size());
                        getmList.add(selectContactsBean);
                    }
                    initAdapter();
                } else {
                    llContactsIsShow.setVisibility(View.VISIBLE);
                    expandableSelect.setVelocityScale(8);
                }
            }
        }
        if (requestCode == 145) {//从项目建立成员团队
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==145>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
                String msg = resultsBean.getMsg();
                int result = resultsBean.getResult();
                // Results 0 and 2 show the server's message and keep the screen open. Result 1
                // returns result code 145 and closes the screen. Any other value does nothing.
                switch (result) {
                    case 0://失败
                        showToast2(msg);
                        break;
                    case 1://成功
                        setResult(145);
                        finish();
                        showToast2("邀请成功");
                        break;
                    case 2:
                        showToast2(msg);
                        break;
                }
            }
        }
        if (requestCode == 150) {//项目新增团队成员(查询已有团队)
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==150>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
                String msg = resultsBean.getMsg();
                int result = resultsBean.getResult();
                switch (result) {
                    case 0://失败
                        showToast2(msg);
                        break;
                    case 1://成功
                        // This branch reports success with 145 as well, so the caller sees both
                        // team paths the same way.
                        setResult(145);
                        finish();
                        showToast2("邀请成功");
                        break;
                    case 2:
                        showToast2(msg);
                        break;
                }
            }
        }
        if (requestCode == 172) {//添加任务成员
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json==172>" + json);
            if (!StringUtils.isEmpty(json) && !"null".equals(json)) {
                jogg3(json);
            }
        }
    }

    /**
     * Handles the request 172 body. Results 0, 2 and 3 toast the server message. Result 1 returns
     * code 172, hides the keyboard and closes the screen. Other values are ignored.
     */
    private void jogg3(String json) {
        ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
        String msg = resultsBean.getMsg();
        int result = resultsBean.getResult();
        switch (result) {
            case 0://失败
                showToast2(msg);
                break;
            case 1://成功
                setResult(172);
                closeKeyBoard();
                finish();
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

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        // A failed submit also releases the lock so the user can retry.
        if (requestCode == 145||requestCode==150||requestCode==172) {
            addState=false;
        }
        if (requestCode == judge22) {//显示我的联系人和群
            String s = "" + t;
            Logger.i(TAG + "22" + s);
        }
        if (requestCode == 51) {//获取项目中已有成员
            String s = "" + t;
            Logger.i(TAG + "51" + s);
        }
        if (requestCode == 145) {//从项目建立成员团队
            String s = "" + t;
            Logger.i(TAG + "145" + s);
        }
        if (requestCode == 150) {//项目新增团队成员(查询已有团队)
            String s = "" + t;
            Logger.i(TAG + "150" + s);
        }
        // Every failure is logged once more here, so failures of 22, 51, 145 and 150 are logged
        // twice.
        String s = "" + t;
        Logger.i(TAG + "" + s);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    /**
     * Rebuilds the check states first so they match the new lists. The adapter is created only
     * once, with the list objects themselves; later calls just notify it. Every group is expanded
     * each time.
     */
    private void initAdapter() {
        setIsChoose();
        if (mailListAdapter == null) {
            mailListAdapter = new MailListAdapter(getmList, chidList, this, childData);

            expandableSelect.setAdapter(mailListAdapter);

            mailListAdapter.notifyDataSetChanged();

            for (int i = 0; i < getmList.size(); i++) {
                expandableSelect.expandGroup(i);  //全部展开
            }
            expandableSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // groupPosition and childPosition index chidList and childData alike, because
                    // setIsChoose builds childData in the same shape.
                    SelectContactsReturnBean scReturnBean = chidList.get(groupPosition).get(childPosition);
                    // Accounts that are already members can't be toggled. Such a row was set to
                    // "Yes" in setIsChoose and stays that way.
                    if(linkedList.contains(scReturnBean.getAccount())){
                        return false;
                    }
                    Map<String, String> stringStringMap = childData.get(groupPosition).get(childPosition);
                    String isCheckeStatus = stringStringMap.get("isChecked");
                    // Any status other than "No" counts as checked, so the click turns it to "No".
                    if(no.equals(isCheckeStatus)){//如果当前状态是不选中，那么就显示其选中，然后将其本地记录的tag加入hashSet
                        stringStringMap.put("isChecked",ye);
                        hashSet.add(selected+childPosition);
                    }else {
                        stringStringMap.put("isChecked",no);
                        if(hashSet.contains(selected+childPosition)){
                            hashSet.remove(selected+childPosition);
                        }
                    }
                    if(stringStringMap.get(isChecked).equals(ye)){//如果将所点击联系人设置了选定标记
                        arrayList.add(scReturnBean);
                    }else if(stringStringMap.get(isChecked).equals(no)){//如果将所点击联系人取消选定标记
                        // Only the first pick with the same friendId and friendType is removed.
                        for (int i = 0; i < arrayList.size(); i++) {
                            SelectContactsReturnBean selectContactsReturnBean = arrayList.get(i);
                            if (scReturnBean.getFriendId()==selectContactsReturnBean.getFriendId()
                                    &&scReturnBean.getFriendType()==selectContactsReturnBean.getFriendType()){
                                arrayList.remove(i);
                                break;
                            }
                        }
                    }
                    mailListAdapter.notifyDataSetChanged();
                    // Returning false does not consume the click, so the list's default handling
                    // still runs.
                    return false;
                }
            });
        } else {
            mailListAdapter.notifyDataSetChanged();
            for (int i = 0; i < getmList.size(); i++) {
                expandableSelect.expandGroup(i);  //全部展开
            }
        }
    }

    /**
     * Accounts of people already in the project, refilled by each request 51 success.
     */
    private LinkedList<String> linkedList=new LinkedList<>();

    /**
     * The current picks. Nothing in this class clears this list, so picks survive searches and
     * reloads and are what Complete submits.
     */
    private ArrayList<SelectContactsReturnBean> arrayList = new ArrayList<>();

    /**
     * Appends one list of check maps per shown group. A row starts as "No" and becomes "Yes" if a
     * pick has the same friendId and friendType, or if its account is in linkedList. Because it
     * only appends, callers clear childData first.
     */
    private void setIsChoose() {
        for (int i = 0; i < getmList.size(); i++) {//遍历所有分组
            List<Map<String, String>> gChidList = new ArrayList<>();//单独记录一组数据
            for (int j = 0; j < chidList.get(i).size(); j++) {//遍历正在设置的组
                SelectContactsReturnBean scReturnBean = chidList.get(i).get(j);
                Map<String, String> childMap = new HashMap<>();
                childMap.put("isChecked", no);//默认未选中状态
                for (int k = 0; k < arrayList.size(); k++) {//遍历选定集合
                    SelectContactsReturnBean selectContactsReturnBean = arrayList.get(k);//取出选择的联系人数据
                    if (selectContactsReturnBean.getFriendId() == scReturnBean.getFriendId() && selectContactsReturnBean.getFriendType() == scReturnBean.getFriendType()) {
                        childMap.put("isChecked", ye);
                    }
                }
                if(linkedList.contains(scReturnBean.getAccount())){
                    childMap.put("isChecked", ye);
                }
                gChidList.add(childMap);
            }
            childData.add(gChidList);
        }
        Logger.e(chidList.toString());
    }

    private void initListenter() {
        //点击分组不收起
        expandableSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click keeps the groups from collapsing, since initAdapter
                // expands them all.
                return true;
            }
        });
        expandableSelect.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {			//监听展开分组事件
            @Override
            public void onGroupExpand(int groupPosition) {
                hashSet=new HashSet<>();//每次展开分组时重置
            }
        });
    }
}
