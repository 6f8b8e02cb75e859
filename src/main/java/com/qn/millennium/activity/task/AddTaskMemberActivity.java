/*
 * Lets the user pick contacts from grouped lists and submit them as new members of a project team
 * or a task. Opening the screen requests the accounts listed for the project (request 51), and
 * that response then asks for the grouped contact list (request 22). A title-bar search replaces
 * the groups with search results (request 38). Both list responses refill the same parallel
 * structures: getmList holds the groups, chidList the children per group and childData one
 * check-state map per child; initAdapter and setIsChoose build these and the child-click handler
 * toggles them. Picked contacts collect in arrayList, which Done turns into request 145, 150 or
 * 172, and addState blocks a second submit until a response or failure arrives.
 */
package com.qn.millennium.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.qn.millennium.R;
import com.qn.millennium.adapter.AddTaskMemberAdapter;
import com.qn.millennium.adapter.MailListAdapter;
import com.qn.millennium.base.BaseSimpleActivity;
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
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddTaskMemberActivity extends BaseSimpleActivity implements MailListAdapter.OnGroupExpanded {


    private AddTaskMemberAdapter addTaskMemberAdapter;
    /**
     * Raw groups from the request-22 response, before groups with a zero count are filtered out;
     * the search handler does not touch this list.
     */
    private ArrayList<SelectContactsBean> mList = new ArrayList<>();
    /**
     * Groups actually shown; index i here matches index i in chidList and childData.
     */
    private ArrayList<SelectContactsBean> getmList = new ArrayList<>();
    /**
     * Children of each shown group, kept in the same index order as getmList.
     */
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList = new ArrayList<>();
    /**
     * One map per child holding "isChecked" as "Yes" or "No"; setIsChoose rebuilds it by
     * appending, and the child-click handler changes it.
     */
    private List<List<Map<String, String>>> childData = new ArrayList<>();
    /**
     * True from pressing Done until a submit response or failure resets it.
     */
    private boolean addState;
    /**
     * Created anew by the group-expand listener, so each expansion starts from an empty set.
     */
    private HashSet<String> hashSet;
    @BindView(R.id.expandableSelect)
    ExpandableListView expandableSelect;
    @BindView(R.id.llContactsIsShow)
    LinearLayout llContactsIsShow;
    private long projectId, taskId;
    private Bundle mBundle;
    private String owner, teamName;
    private String from;
    /**
     * Accounts from the request-51 response; children with these accounts are shown checked and
     * cannot be toggled.
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    /**
     * Selected contacts. Neither the list-load handler nor the search handler clears it, so picks
     * made before a search stay selected and are marked again when matching children reappear.
     */
    private ArrayList<SelectContactsReturnBean> arrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_member;
    }


    @Override
    public void initView() {
        super.initView();
        initTitle("选择联系人", "完成");
        initTitleSearch();
        // Without extras the ids stay 0 and the strings stay null.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            projectId = mBundle.getLong("projectId");
            taskId = mBundle.getLong("taskId");
            owner = mBundle.getString("owner");
            from = mBundle.getString("from");
            teamName = mBundle.getString("teamName");
        }
        // Listeners are set before refresh so the expand listener exists when initAdapter expands
        // groups; the child-click handler needs the hashSet that this listener creates.
        initListenter();
        refresh();
    }

    /**
     * Loads request 51; its success handler then requests 22, so the contact list is fetched after
     * the account list.
     */
    public void refresh() {
        getRequest(51);
    }


    @Override
    public void doTitleSearch(String value) {
        super.doTitleSearch(value);
        // Stored on the shared request bean because getApiServiceMethod reads the keyword from
        // there when it builds request 38.
        mCommonRequestBean.keyword = value;
        // An empty keyword falls back to the full list instead of a search.
        if (areEmpty(value)) {
            refresh();
        } else {
            getRequest(38);
        }
    }

    /**
     * Chooses the submit request: 172 when opened from "TaskMember", otherwise 145 or 150
     * depending on the owner flag. If owner is neither value, nothing is sent. The addState check
     * shows a toast and sends nothing while a submit is still pending.
     */
    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (arrayList.size() > 0) {
            if (addState) {
                toast("请稍后!");
                return;
            } else {
                addState = true;
            }
            if ("TaskMember".equals(from)) {
                getRequest(172);
            } else {
                if ("是".equals(owner)) {
                    getRequest(145);
                } else if ("否".equals(owner)) {
                    getRequest(150);
                }
            }
        } else {
            toast("请选择添加成员");
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == 38) {
            return service.searchUserFriends(token, mCommonRequestBean.keyword);
        }
        if (requestCode == 51) {
            return service.noticeUser(this.token,this.projectId);
        }
        if (requestCode == 22) {
            return service.showMailList(this.token);
        }
        // Each of the three submit codes turns arrayList into a Gson JSON array with one
        // AddTeamBean (type and id) per selected contact. They differ only in endpoint and extra
        // arguments: 145 also sends teamName, 150 only the project id, and 172 the task id and the
        // project id.
        if (requestCode == 145) {
            List<AddTeamBean> list = new ArrayList<>();
            AddTeamBean bean;
            for (int i = 0; i < arrayList.size(); i++) {
                bean = new AddTeamBean();
                bean.setServerType(arrayList.get(i).getFriendType());
                bean.setServerId(arrayList.get(i).getFriendId());
                list.add(bean);
            }
            String ArrayString = new Gson().toJson(list);
            return service.manageProTeam(this.token, this.projectId, teamName, ArrayString);
        }

        if (requestCode == 150) {
            List<AddTeamBean> list = new ArrayList<AddTeamBean>();
            for (int i = 0; i < arrayList.size(); i++) {
                AddTeamBean bean = new AddTeamBean();
                bean.setServerType(arrayList.get(i).getFriendType());
                bean.setServerId(arrayList.get(i).getFriendId());
                list.add(bean);
            }
            String arrayString = new Gson().toJson(list);
            return service.insterTeamMember(this.token, this.projectId, arrayString);
        }

        if (requestCode == 172) {
            List<AddTeamBean> list = new ArrayList<>();
            AddTeamBean bean;
            for (int i = 0; i < arrayList.size(); i++) {
                bean = new AddTeamBean();
                bean.setServerType(arrayList.get(i).getFriendType());
                bean.setServerId(arrayList.get(i).getFriendId());
                list.add(bean);
            }
            String arrayString = new Gson().toJson(list);
            return service.insertTeamMember(this.token, this.taskId, this.projectId, arrayString);
        }

        return super.getApiServiceMethod(service, requestCode);
    }

    /**
     * addState is reset for every submit response, whatever the result or body, and for a failed
     * submit, so Done can be pressed again after a failure.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        if (requestCode == 145 || requestCode == 150 || requestCode == 172) {
            addState = false;
        }
        super.putNetSuccessMethod(call, response, requestCode);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int requestCode) {
        if (requestCode == 145 || requestCode == 150 || requestCode == 172) {
            addState = false;
        }
        super.putNetFailureMethod(call, throwable, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String result, int requestCode) {
        super.putNetSuccessMethod(result, requestCode);
        MailBean mailBean;
        if (requestCode == 51) {
            // Request 22 is issued before this response is parsed. The accounts are collected only
            // when the result is 1; otherwise linkedList keeps its earlier contents.
            getRequest(22);
            ProjectBean projectBean = JSON.parseObject(result, ProjectBean.class);
            if (projectBean.getResult() == 1) {
                linkedList.clear();
                List<ProjectReturnBean> pList = projectBean.getData();
                for (int i = 0; i < pList.size(); i++) {
                    String account = pList.get(i).getAccount();
                    linkedList.add(account);
                }
            }
        }
        if (requestCode == 22) {
            //有数据
            SelectBean selectBean = JSON.parseObject(result, SelectBean.class);
            String msg = selectBean.getMsg();
            // All four lists are cleared even when the response has no data, so a reload without
            // data leaves no groups to show once the adapter is notified.
            mList.clear();
            getmList.clear();
            chidList.clear();
            childData.clear();
            // Only the exact message "有数据" counts as data. The velocity scale and the empty-view
            // visibility switch between the two states.
            if ("有数据".equals(msg)) {
                llContactsIsShow.setVisibility(View.GONE);
                expandableSelect.setVelocityScale(0);
                mList.addAll(selectBean.getData());
                for (int i = 0; i < mList.size(); i++) {
                    SelectMemberBean member = mList.get(i).getMember();
                    // Groups with a zero count are skipped. A group with a positive count but no
                    // member data is still added to getmList with an empty child list. That keeps
                    // the index alignment that setIsChoose depends on.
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
                // initAdapter rebuilds childData from the refilled lists; this depends on
                // childData having been cleared above, because setIsChoose only appends.
                initAdapter();
            } else {
                llContactsIsShow.setVisibility(View.VISIBLE);
                expandableSelect.setVelocityScale(8);
                if (addTaskMemberAdapter != null) {
                    addTaskMemberAdapter.notifyDataSetChanged();
                }
            }
        }
        // Search results arrive already grouped. Each group's members are copied field by field
        // into the contact type the list uses, and the group count is set to the member count, so
        // a group with 3 matches gets count 3.
        if (requestCode == 38) {
            mailBean = JSON.parseObject(result, MailBean.class);
            int result1 = mailBean.getResult();
            if (result1 == 1) {
                llContactsIsShow.setVisibility(View.GONE);
                expandableSelect.setVelocityScale(0);
                getmList.clear();
                chidList.clear();
                childData.clear();
                for (int i = 0; i < mailBean.getData().size(); i++) {
                    MailSearchBean bean = mailBean.getData().get(i);
                    SelectContactsBean groupBean = new SelectContactsBean();
                    //群名称
                    String groupName = bean.getGroupName();
                    groupBean.setGroupName(groupName);
                    //子数据 chidList
                    ArrayList<SelectContactsReturnBean> chidLists = new ArrayList<>();
                    for (int j = 0; j < bean.getGroupMember().size(); j++) {
                        MailSearchReturnBean returnBean = bean.getGroupMember().get(j);
                        SelectContactsReturnBean chidBean = new SelectContactsReturnBean();
                        chidBean.setFriendId(returnBean.getUserId());
                        chidBean.setNickName(returnBean.getNickName());
                        chidBean.setTopPic(returnBean.getToppic());
                        chidBean.setFriendType(returnBean.getUserType());
                        chidBean.setAccount(returnBean.getAccount());
                        chidLists.add(chidBean);
                    }
                    chidList.add(chidLists);
                    groupBean.setCount(chidLists.size());
                    getmList.add(groupBean);
                }
                initAdapter();
            } else {
                // On a result other than 1 the lists keep their earlier content and only the empty
                // view is shown.
                llContactsIsShow.setVisibility(View.VISIBLE);
                expandableSelect.setVelocityScale(8);
            }
        }
        // Submit results: result 1 closes the screen with a success toast; anything else shows the
        // server message and leaves the selection in place for another try.
        if (requestCode == 145) {
            ResultsBean bean = JSON.parseObject(result, ResultsBean.class);
            String msg = bean.getMsg();
            if (bean.getResult() == 1) {
                finish();
                toast("邀请成功");
            } else {
                toast(msg);
            }
        }
        if (requestCode == 150) {
            ResultsBean bean = JSON.parseObject(result, ResultsBean.class);

            String msg = bean.getMsg();
            if (bean.getResult() == 1) {
                finish();
                toast("邀请成功");
            } else {
                toast(msg);
            }
        }

        if (requestCode == 172) {
            jogg3(result);
        }
    }

    /**
     * Handles the request-172 response like 145 and 150, except that the keyboard is closed before
     * finishing and the success text differs.
     */
    private void jogg3(String result) {
        ResultsBean bean = JSON.parseObject(result, ResultsBean.class);
        String msg = bean.getMsg();
        if (bean.getResult() == 1) {
            closeKeyBoard();
            finish();
            toast("添加成功");
        } else {
            toast(msg);
        }
    }


    /**
     * Builds the check states first. On the first call it creates the adapter and installs the
     * child-click handler; on later calls it notifies the existing adapter, which was built with
     * these same list objects, and expands the groups again.
     */
    private void initAdapter() {
        setIsChoose();
        if (addTaskMemberAdapter == null) {
            addTaskMemberAdapter = new AddTaskMemberAdapter(getmList, chidList, this, childData);
            expandableSelect.setAdapter(addTaskMemberAdapter);
            addTaskMemberAdapter.notifyDataSetChanged();
            // Every group is expanded on first creation. Groups added by later refreshes are
            // expanded in the else branch below.
            for (int i = 0; i < getmList.size(); i++) {
                expandableSelect.expandGroup(i);
            }
            expandableSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The click position is resolved through chidList and childData with the same
                    // indexes, which holds only because both are rebuilt together.
                    SelectContactsReturnBean bean = chidList.get(groupPosition).get(childPosition);
                    String account = bean.getAccount();
                    // Accounts already listed by request 51 are locked: the click is ignored and
                    // the map stays "Yes".
                    if (linkedList.contains(account)) {
                        return false;
                    }
                    Map<String, String> stringStringMap = childData.get(groupPosition).get(childPosition);
                    // Toggle: "No" becomes "Yes" and the contact is appended to arrayList.
                    // Otherwise it becomes "No", and the first arrayList entry with the same
                    // friend id and type is removed.
                    if ("No".equals(stringStringMap.get("isChecked"))) {
                        stringStringMap.put("isChecked", "Yes");
                        // The key uses only the child position, so the same position in two groups
                        // shares one key.
                        hashSet.add("选定" + childPosition);
                    } else {
                        stringStringMap.put("isChecked", "No");
                        if (hashSet.contains("选定" + childPosition)) {
                            hashSet.remove("选定" + childPosition);
                        }
                    }
                    if (stringStringMap.get("isChecked").equals("Yes")) {
                        arrayList.add(bean);
                    } else if (stringStringMap.get("isChecked").equals("No")) {
                        for (int j = 0; j < arrayList.size(); j++) {
                            SelectContactsReturnBean returnBean = arrayList.get(j);
                            // Entries are matched by id and type rather than by object identity,
                            // because a search builds new bean objects for the same contact.
                            if (bean.getFriendId() == returnBean.getFriendId()
                                    && bean.getFriendType() == returnBean.getFriendType()) {
                                arrayList.remove(j);
                                break;
                            }
                        }
                    }
                    addTaskMemberAdapter.notifyDataSetChanged();
                    return false;
                }
            });
        } else {
            addTaskMemberAdapter.notifyDataSetChanged();
            for (int i = 0; i < getmList.size(); i++) {
                expandableSelect.expandGroup(i);
            }
        }
    }

    /**
     * Appends one check-state list per shown group to childData. A child starts as "Yes" if
     * arrayList holds a contact with the same friend id and type, or if its account is in
     * linkedList. Example: with arrayList holding id 7 and type 2, a child with id 7 and type 2
     * starts as "Yes", while id 7 with type 1 stays "No".
     */
    private void setIsChoose() {
        for (int i = 0; i < getmList.size(); i++) {
            List<Map<String, String>> listC = new ArrayList<>();
            // chidList.get(i) must exist for each getmList index; the handlers keep this true by
            // adding each group and its children together.
            for (int j = 0; j < chidList.get(i).size(); j++) {
                SelectContactsReturnBean bean = chidList.get(i).get(j);
                Map<String, String> map = new HashMap<String, String>();
                map.put("isChecked", "No");
                for (int z = 0; z < arrayList.size(); z++) {
                    SelectContactsReturnBean returnBean = arrayList.get(z);
                    if (returnBean.getFriendId() == bean.getFriendId()
                            && returnBean.getFriendType() == bean.getFriendType()) {
                        map.put("isChecked", "Yes");
                    }
                }
                String account = bean.getAccount();
                if (linkedList.contains(account)) {
                    map.put("isChecked", "Yes");
                }
                listC.add(map);
            }
            childData.add(listC);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }


    private void initListenter() {
        expandableSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        expandableSelect.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // expandGroup in initAdapter fires this for each group, so the set exists before
                // any child can be clicked; each expansion discards the earlier keys.
                hashSet = new HashSet<>();
            }
        });
    }


}
