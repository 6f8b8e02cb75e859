/*
 * Lets the user pick contacts from a list grouped by department and returns the picks to the
 * caller. initValues reads the user type and token from preferences and collects the accounts of
 * the members passed in under signList. initData requests the contact list, and
 * putNetSuccessMethod hands the JSON to loadMailList, which keeps only departments with members,
 * builds one check-state map per member, binds MailListAdapter and expands every group. Expanding
 * a group creates hashSet, which the child-click handler needs. Child clicks toggle a member's
 * state and add it to or drop it from arrayList, which the save button returns with result code
 * 108.
 */
package com.qn.millennium.activity.print;

import android.content.Intent;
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
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.MailListAdapter;
import com.qn.millennium.base.BaseActivity;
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

/**
 * 选择联系人
 */
public class PrintMailListActivity extends BaseActivity implements MailListAdapter.OnGroupExpanded {
    @BindView(R.id.rlback)  //返回
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)   //返回
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)   //标题
    TextView tvTitle;
    @BindView(R.id.rlAddRight)   //添加
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)  //添加文字
    TextView tvAdd;
    @BindView(R.id.expandableSelect)  //选择
    ExpandableListView expandableSelect;

    /**
     * Every department returned by the server, including ones whose count is zero.
     */
    private ArrayList<SelectContactsBean> mList = new ArrayList<>();  //全部数据
    /**
     * Departments whose count is above zero, in server order; these are the groups shown in the
     * list.
     */
    private ArrayList<SelectContactsBean> getmList = new ArrayList<>();   //部门成员

    /**
     * Index i here matches index i of getmList, because a counted department without member data
     * gets an empty member list.
     */
    private ArrayList<ArrayList<SelectContactsReturnBean>> chidList = new ArrayList<>();  //各部门的成员

    /**
     * One list per shown group, holding one map per member whose isChecked entry is No, Yes or
     * SelectYes; the adapter and the child-click handler both read it by group and child position.
     */
    private List<List<Map<String, String>>> childData = new ArrayList<>();   //父类集合

    private MailListAdapter mailListAdapter;  //联系人
    /**
     * Created anew each time a group expands; the child-click handler adds and removes keys made
     * from 选定 plus the child position.
     */
    private HashSet<String> hashSet;
    private String tag = "MailListActivity";

    private String nullValue = "null";
    private Bundle mBundle;
    //已选人员的账号
    private LinkedList<String> linkedList = new LinkedList<>();
    /**
     * Members the caller already chose; their accounts fill linkedList, and the list is forwarded
     * unchanged to the search screen.
     */
    private ArrayList<SelectContactsReturnBean> signList = new ArrayList<>();   //已选人员
    /**
     * Request id matched in getApiServiceMethod and in both network callbacks to tell this request
     * apart from others.
     */
    private int requestMailList = 22;  //获取联系人数据
    /**
     * Save refuses more than 6 picks for user type 2 and more than 5 for user type 1.
     */
    private int limitTypeTwo = 6;  //添加负责人的人数
    private int limitTypeOne = 5;
    private int typeOne = 1;
    private int typeTwo = 2;
    private String noValue = "No";
    private String yesValue = "Yes";
    private String selectYes = "SelectYes";
    private String designate = "选定";

    private String check = "isChecked";
    /**
     * Text looked for in the failure's string form to detect that the host name could not be
     * resolved.
     */
    private String noNetwork = "No address associated with hostname";

    private int userType;  //个人类型
    private String token;

    //添加人员的List
    private ArrayList<SelectContactsReturnBean> arrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        //6.0以上，设置状态栏字体为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_select_contacts;
    }

    @Override
    protected void initValues() {
        // The default 0 matches neither user type, so with no stored type the save button returns
        // nothing.
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.select_contacts)); //选择联系人
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.preserve));

        mBundle = getIntent().getExtras();  //传过来的bundle

        if (mBundle != null) {
            // These members appear later with the state SelectYes, which the child-click handler
            // does not toggle.
            signList = (ArrayList<SelectContactsReturnBean>) mBundle.getSerializable("signList");
            Logger.i(tag + "signList-->" + signList);
            if (signList != null && signList.size() > 0) {
                for (int i = 0; i < signList.size(); i++) {
                    String acc = signList.get(i).getAccount();
                    Logger.i(tag + "acc-->" + acc);
                    linkedList.add(acc);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Starts the contact-list request; its result arrives in putNetSuccessMethod or
        // putNetFailureMethod.
        getRequest(requestMailList, Api.URL_BASE);

        // Sets the group listeners; the expand listener must be in place when loadMailList expands
        // the groups, or hashSet stays null.
        initListenter();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                //返回已选人员
                Logger.i(tag + "arrayList-->" + JSON.toJSONString(arrayList));
                // With nothing picked the button does nothing, and arrayList holds only members
                // toggled on this screen. Example: user type 1 with 6 picks shows the 5-person
                // toast and stays open; with 5 picks it returns them under signList with result
                // code 108 and closes.
                if (arrayList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("signList", arrayList);
                    if (userType == typeOne) {
                        if (arrayList.size() > limitTypeOne) {
                            showToast("审批人员不能超过5人");
                        } else {
                            setResult(108, intent);
                            finish();
                        }
                    } else if (userType == typeTwo) {
                        if (arrayList.size() > limitTypeTwo) {
                            showToast("审批人员不能超过6人");
                        } else {
                            setResult(108, intent);
                            finish();
                        }
                    }
                }
                break;
            case R.id.llTaskSearch:  //搜索
                Bundle bundle = new Bundle();
                bundle.putSerializable("signList", signList);
                openActivity(PrintSearchMailActivity.class, bundle, false);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int whatRequest) {
        if (whatRequest == requestMailList) {  //联系人列表
            return apiService.showMailList(token);
        }
        return super.getApiServiceMethod(apiService, whatRequest);
    }


    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int whatRequest) {
        super.putNetSuccessMethod(call, response, whatRequest);
        if (whatRequest == requestMailList) {   //联系人列表
            // Serializes the body back to JSON; a null body gives the text null, which the check
            // below skips.
            String s22 = JSON.toJSONString(response.body());
            Logger.i(tag + "json22==>" + s22);
            if (!StringUtils.isEmpty(s22) && !s22.equals(nullValue)) {
                loadMailList(s22);
            }
        }
    }

    private void loadMailList(String str22) {
        SelectBean selectBean = JSON.parseObject(str22, SelectBean.class);
        // Only the message 有数据 means the payload holds departments; any other message leaves the
        // list unbuilt.
        if (selectBean.getMsg().equals("有数据")) {
            mList = selectBean.getData();
            for (int i = 0; i < mList.size(); i++) {
                SelectMemberBean mDate = mList.get(i).getMember();
                // Departments with a zero count are dropped entirely, so group positions count
                // only departments that have members.
                if (mList.get(i).getCount() > 0) {
                    if (mDate.getMsg().equals("有数据")) {
                        ArrayList<SelectContactsReturnBean> returnDate = mDate.getDate();  //儿子
                        chidList.add(returnDate);
                    } else {
                        chidList.add(new ArrayList<SelectContactsReturnBean>());
                    }
                    getmList.add(mList.get(i));   //最外层
                }
            }

            for (int i = 0; i < getmList.size(); i++) {
                for (int j = 0; j < chidList.get(i).size(); j++) {
                    String acc = chidList.get(i).get(j).getAccount();
                    Logger.i(tag + "acc2-->" + acc);
                    if (linkedList.contains(acc)) {

                    }
                }
            }

            Logger.i(tag + "getmList-->" + JSON.toJSONString(getmList));
            Logger.i(tag + "chidList-->" + chidList.size());

            // Logs each member account, group by group.
            for (int i = 0; i < getmList.size(); i++) {
                for (int j = 0; j < chidList.get(i).size(); j++) {
                    String acc = chidList.get(i).get(j).getAccount();
                    Logger.i(tag + "acc3-->" + acc);
                }
            }

            //父类循环
            for (int i = 0; i < getmList.size(); i++) {
                // Builds childData in the same shape as chidList. Example: a department of three
                // members where only the second one's account is in linkedList yields the states
                // No, SelectYes, No.
                List<Map<String, String>> childlist = new ArrayList<>(); //儿子数据是小集合,每次都是新建集合
                //子类循环
                for (int j = 0; j < chidList.get(i).size(); j++) {   //紧接着循环创建...某个父节点下对应的子节点的值的集合
                    String acc = chidList.get(i).get(j).getAccount();
                    Map<String, String> childMap = new HashMap<>(6);   //儿子数据是小集合,每次都是新建集合
                    if (linkedList.contains(acc)) {
                        childMap.put(check, selectYes);
                        childlist.add(childMap);
                    } else {
                        childMap.put(check, noValue);
                        childlist.add(childMap);
                    }

                }
                childData.add(childlist);
            }
            // The adapter receives getmList, chidList and childData; the child-click handler later
            // edits the maps in childData and then calls notifyDataSetChanged.
            mailListAdapter = new MailListAdapter(getmList, chidList, this, childData);
            expandableSelect.setAdapter(mailListAdapter);
            mailListAdapter.notifyDataSetChanged();
            // Each expandGroup call also fires the expand listener, which recreates hashSet every
            // time.
            for (int i = 0; i < getmList.size(); i++) {
                expandableSelect.expandGroup(i);//实现ExpandableListView默认展开
            }

            Logger.i(tag + "childData-->" + childData);

            // The child-click handler is set only after the data and adapter exist, since it
            // indexes childData and chidList.
            initAdapter();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int whatRequest) {
        super.putNetFailureMethod(call, t, whatRequest);
        if (whatRequest == requestMailList) { //联系人列表
            // Concatenation yields the throwable's toString, its class name plus message.
            String s22 = "" + t;
            Logger.i(tag + "22" + s22);
            if (s22.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    /**
     * Sets the child-click handler that toggles a member between No and Yes and keeps arrayList in
     * step with those states.
     */
    private void initAdapter() {
        //为item里面的view添加点击事件

        expandableSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition,
                                        int childPosition, long id) {
                LinearLayout llChild = view.findViewById(R.id.llChild);
                Map<String, String> map = childData.get(groupPosition).get(childPosition);  //获取选中状态
                String onblur = map.get(check);
                // A child in state SelectYes matches neither branch: its row is disabled and its
                // state stays unchanged.
                if (noValue.equals(onblur)) {  //选中时
                    map.put(check, yesValue);
                    hashSet.add(designate + childPosition);
                    llChild.setEnabled(true);
                } else if (onblur.equals(yesValue)) {
                    map.put(check, noValue);
                    if (hashSet.contains(designate + childPosition)) {
                        hashSet.remove(designate + childPosition);
                    }
                } else {
                    llChild.setEnabled(false);
                }
                // Reads the state after the toggle: Yes adds the member's bean to arrayList and No
                // removes it, so tapping a member twice leaves arrayList as it was.
                String onblur1 = map.get(check);   //监听状态
                if (onblur1.equals(yesValue)) {
                    llChild.setEnabled(true);
                    SelectContactsReturnBean mBean = chidList.get(groupPosition).get(childPosition);
                    arrayList.add(mBean);

                } else if (onblur1.equals(noValue)) {
                    SelectContactsReturnBean mBean = chidList.get(groupPosition).get(childPosition);
                    arrayList.remove(mBean);
                }

                mailListAdapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }

    private void initListenter() {
        //屏蔽GroupView的点击事件
        expandableSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes group taps, so tapping a department header neither
                // collapses nor expands it.
                return true;
            }
        });

        expandableSelect.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Logger.e("TAG进来了12");
                // A fresh set on every expansion drops keys recorded by earlier clicks.
                hashSet = new HashSet<>();
            }
        });
    }

}
