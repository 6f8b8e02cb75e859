/*
 * Lets the user search contacts by keyword, show the matches as an expandable list of groups with
 * checkable members, and pass the chosen people on as a serialized list. Entries that arrive in
 * the intent under "signList" are copied into signList2, and their accounts go into linkedList,
 * which later decides which result rows start checked. The keyboard search action sends request 38
 * through the base class. Its success callback parses the reply in jo38, rebuilds the adapter,
 * expands every group and then installs the child click handler. Child clicks flip an "isChecked"
 * flag in childData and add or remove the member in arrayList. The confirm button caps that
 * selection by userType, merges it into signList2 without duplicate accounts, and opens
 * ApplicantSealHolderActivity.
 */
package com.qn.millennium.activity.print;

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
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TaskSearchAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.MailBean;
import com.qn.millennium.bean.MailSearchBean;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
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
 * @Description: 通讯录查询
 */
public class PrintSearchMailActivity extends BaseActivity implements TaskSearchAdapter.OnGroupExpanded {

    /**
     * Prefix for the log lines written by this screen.
     */
    private String tag = "TaskSearchActivity";
    @BindView(R.id.rlback)
    RelativeLayout rlback;//返回键
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;//返回键
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;//屏幕右侧
    @BindView(R.id.tvAdd)
    TextView tvAdd;//完成
    @BindView(R.id.etSearchMail)
    EditText etSearchMail;//搜索框
    @BindView(R.id.llMailIsShow)
    LinearLayout llMailIsShow;//搜索的通讯录是否为0
    @BindView(R.id.mailListView)
    ExpandableListView mailListView;//列表数据
    @BindView(R.id.rlInit)
    RelativeLayout rlInit;//初始界面


    /**
     * Request code passed to getRequest and matched in getApiServiceMethod and in both network
     * callbacks to pick out the contact search.
     */
    private int judge38 = 38;
    /**
     * Selection limits used by onClick: judge5 applies when userType is judge1, and judge6 when it
     * is judge2.
     */
    private int judge6 = 6;
    private int judge5 = 5;
    /**
     * userType values that choose which limit applies; any other userType gets no limit.
     */
    private int judge1 = 1;
    private int judge2 = 2;
    private TaskSearchAdapter taskSearchAdapter;
    private Bundle mBundle;
    private String token;
    /**
     * Read from preferences, defaulting to 0, which matches neither limit branch.
     */
    private int userType;//判断我的角色
    private String nullValue = "null";
    /**
     * Accounts already chosen: seeded from the incoming list and shrunk when a row is unchecked.
     * jo38 marks a result row checked when its account is here.
     */
    private LinkedList<String> linkedList = new LinkedList<String>();//通讯录队列
    /**
     * Incoming list from the intent, read only in initValues.
     */
    private ArrayList<SelectContactsReturnBean> signList = new ArrayList<SelectContactsReturnBean>();//签署人员表
    /**
     * List handed to the next screen: it starts as a copy of the incoming entries, loses unchecked
     * accounts and gains confirmed picks.
     */
    private ArrayList<SelectContactsReturnBean> signList2 = new ArrayList<SelectContactsReturnBean>();//签署人员表
    /**
     * One flag map per member row, in the same group and child order as chidList, holding
     * "isChecked" as "Yes" or "No".
     */
    private List<List<Map<String, String>>> childData = new ArrayList<>();//子数据
    /**
     * Groups with at least one member, in reply order, so index i here matches chidList index i.
     */
    private ArrayList<SelectContactsBean> getmList = new ArrayList<>();//显示列表用的
    /**
     * Member lists of the non-empty groups only.
     */
    private ArrayList<ArrayList<MailSearchReturnBean>> chidList = new ArrayList<>();//子队列
    /**
     * Every group in the reply, including empty ones, before filtering.
     */
    private ArrayList<SelectContactsBean> mList = new ArrayList<>();//通讯录队列
    /**
     * Members checked on this screen, in click order; onClick converts these into entries of
     * signList2.
     */
    private ArrayList<MailSearchReturnBean> arrayList = new ArrayList<>();//选中的
    private HashSet<String> hashSet;//哈希表

    @Override
    protected int getLayoutId() {
        // Status bar styling is done here as a side effect of supplying the layout id.
        setTranslucentStatus(R.color.white);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// M = 23
            // 状态栏深色文字
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_task_search;
    }

    @Override
    protected void initValues() {
        // Token sent with every search request.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        tvTitle.setText(getResources().getString(R.string.search));
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.btn_sure));
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // A missing key gives null, and the check below then skips the copy.
            signList = (ArrayList<SelectContactsReturnBean>) mBundle.getSerializable("signList");
            if(signList!=null && signList.size()>0){
                // Each incoming entry is copied into signList2 and its account recorded, so
                // results for these people show as checked and are not added twice on confirm.
                for(int i = 0;i<signList.size();i++){
                    SelectContactsReturnBean selectContactsReturnBean = signList.get(i);
                    signList2.add(selectContactsReturnBean);
                    String account = signList.get(i).getAccount();
                    linkedList.add(account);
                }
            }
        }
    }

    @Override
    protected void initData() {
        etSearchMail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Only the IME search action sends a request. Returning false leaves the event
                // unconsumed.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                    getRequest(judge38, Api.URL_BASE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(PrintSearchMailActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        initListenter();
    }

    private void initListenter() {
        mailListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {


                // Returning true consumes group clicks, so tapping a header never collapses a
                // group that putNetSuccessMethod expanded.
                return true;
            }
        });

        mailListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                Logger.e("TAG进来了12");
                // A fresh set is made whenever a group expands, which happens for every group
                // after each reply, so keys from earlier results are dropped.
                hashSet = new HashSet<>();
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int what) {
        // Builds the search call from the trimmed box text and the stored token; other codes fall
        // through to the base class.
        if (what == judge38) {
            String trim = etSearchMail.getText().toString().trim();
            return apiService.searchUserFriends(token, trim);
        }
        return super.getApiServiceMethod(apiService, what);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int what) {
        super.putNetSuccessMethod(call, response, what);
        if (what == judge38) {
            // The body is serialised back to JSON for jo38. An empty or "null" result skips
            // parsing, but the adapter is still rebuilt from whatever the lists already hold.
            String json38 = JSON.toJSONString(response.body());
            Logger.i(tag + "json38==>" + json38);
            if (!StringUtils.isEmpty(json38) && !json38.equals(nullValue)) {
                jo38(json38);
            }
            // A new adapter is made on every reply; the child click handler calls
            // notifyDataSetChanged on this instance.
            taskSearchAdapter = new TaskSearchAdapter(getmList, chidList, this, childData);
            mailListView.setAdapter(taskSearchAdapter);
            taskSearchAdapter.notifyDataSetChanged();
            // Each expandGroup call fires onGroupExpand, which resets hashSet.
            for (int i = 0; i < getmList.size(); i++) {
                mailListView.expandGroup(i);
            }
            // The child click listener is set only after a reply, once childData, chidList and
            // taskSearchAdapter have been filled.
            initAdapter();
        }
    }

    private void initAdapter() {
        //子部点击时的
        mailListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition,
                                        long id) {
                LinearLayout llChild = (LinearLayout) v.findViewById(R.id.llChild);
                Map<String, String> mapc = childData.get(groupPosition).get(childPosition);
                // Toggles the row's flag: "No" becomes "Yes" and a position key goes into hashSet,
                // while "Yes" becomes "No" and the key is dropped.
                if ("No".equals(mapc.get("isChecked"))) {
                    mapc.put("isChecked", "Yes");
                    hashSet.add("选定" + childPosition);
                    llChild.setEnabled(true);
                    Logger.i(tag + "进来了ddfkf");
                } else if (mapc.get("isChecked").equals("Yes")) {
                    mapc.put("isChecked", "No");
                    if (hashSet.contains("选定" + childPosition)) {
                        hashSet.remove("选定" + childPosition);
                    }
                } else {
                    llChild.setEnabled(false);
                }
                // Acts on the new flag: a checked row adds its member bean to arrayList, and an
                // unchecked row removes it there and from the lists below.
                if (mapc.get("isChecked").equals("Yes")) {
                    llChild.setEnabled(true);
                    MailSearchReturnBean mailSearchReIm = chidList.get(groupPosition).get(childPosition);
                    arrayList.add(mailSearchReIm);
                } else if (mapc.get("isChecked").equals("No")) {
                    MailSearchReturnBean mailSearchReIm = chidList.get(groupPosition).get(childPosition);
                    arrayList.remove(mailSearchReIm);
                    // An unchecked person leaves the list passed on too, whether passed in or
                    // confirmed earlier on this screen.
                    linkedList.remove(mailSearchReIm.getAccount());
                    // Removal is by index because the clicked item is a MailSearchReturnBean while
                    // signList2 holds SelectContactsReturnBean entries matched by account.
                    int index = indexOfAccount(mailSearchReIm.getAccount());
                    if (index >= 0) {
                        signList2.remove(index);
                    }
                }
                taskSearchAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    private void jo38(String json38) {
        SelectContactsBean map;
        Map<String, String> mapc;
        // Only result 1 fills the lists. Any other value shows the empty view and leaves the
        // previous lists as they were.
        MailBean mailBean = JSON.parseObject(json38, MailBean.class);
        if (mailBean.getResult() == 1) {//通讯录
            mailListView.setVisibility(View.VISIBLE);
            rlInit.setVisibility(View.GONE);
            llMailIsShow.setVisibility(View.GONE);
            ArrayList<MailSearchBean> data = mailBean.getData();
            // All four lists are cleared before refilling so that group indexes line up with the
            // new reply.
            chidList.clear();
            mList.clear();
            getmList.clear();
            childData.clear();
            for (int i = 0; i < data.size(); i++) {
                MailSearchBean selectContactsBean = data.get(i);
                ArrayList<MailSearchReturnBean> groupMember = data.get(i).getGroupMember();
                // Only non-empty member lists enter chidList, while mList keeps every group;
                // filtering mList by count below keeps getmList aligned with chidList. Example:
                // groups A(2), B(0), C(3) give chidList [A, C] and getmList [A, C].
                if (groupMember.size() > 0) {
                    chidList.add(groupMember);
                }
                String groupName = selectContactsBean.getGroupName();
                map = new SelectContactsBean();
                map.setGroupName(groupName);
                map.setCount(groupMember.size());
                mList.add(map);
            }
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).getMember();
                com.qn.millennium.bean.SelectMemberBean member = mList.get(i).getMember();
                int count1 = mList.get(i).getCount();
                if (count1 > 0) {
                    getmList.add(mList.get(i));
                }
            }

            for (int j = 0; j < getmList.size(); j++) {
                for (int k = 0; k < chidList.get(j).size(); k++) {
                    String acc2 = chidList.get(j).get(k).getAccount();
                    Logger.i(tag + "acc2-->" + acc2);
                    boolean contains = linkedList.contains(acc2);
                }
            }

            for (int j2 = 0; j2 < getmList.size(); j2++) {
                for (int k2 = 0; k2 < chidList.get(j2).size(); k2++) {
                    String acc2 = chidList.get(j2).get(k2).getAccount();
                    Logger.i(tag + "acc3-->" + acc2);
                }
            }


            // Builds one flag map per member in chidList order, set to "Yes" when the account is
            // in linkedList. Example: with linkedList holding a1, a group of a1 and a2 gets Yes,
            // No.
            for (int k = 0; k < getmList.size(); k++) {
                List<Map<String, String>> childs = new ArrayList<Map<String, String>>();
                for (int l = 0; l < chidList.get(k).size(); l++) {
                    String acc = chidList.get(k).get(l).getAccount();
                    mapc = new HashMap<String, String>(6);
                    boolean contains1 = linkedList.contains(acc);
                    if (contains1) {
                        mapc.put("isChecked", "Yes");
                        childs.add(mapc);
                    } else {
                        mapc.put("isChecked", "No");
                        childs.add(mapc);
                    }
                }
                childData.add(childs);
            }
        } else {
            llMailIsShow.setVisibility(View.VISIBLE);
            rlInit.setVisibility(View.GONE);
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int what) {
        super.putNetFailureMethod(call, t, what);
        if (what == judge38) {
            // A failure only logs the throwable's string form; the list and views keep their
            // previous state.
            String toString = t + "";
            Logger.i(tag + "38==>" + toString);
        }
    }

    @OnClick({R.id.imgBtnBack, R.id.tvAdd, R.id.rlAddRight, R.id.rlback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // Back closes the keyboard and finishes without opening the next screen.
                closeKeyBoard();
                finish();
                break;
            case R.id.tvAdd:
            case R.id.rlAddRight:

                // Nothing is sent unless at least one row was checked on this screen; entries that
                // were only passed in do not count.
                if (arrayList.size() > 0) {
                    // The cap counts only picks made here, not the merged list. Example: userType
                    // 1 with 6 picks shows the toast and stops, while 5 picks go ahead even if
                    // signList2 already holds others.
                    if (userType == judge1) {
                        if (arrayList.size() > judge5) {
                            showToast("审批人员不能超过5人");
                            return;
                        }
                    } else if (userType == judge2) {
                        if (arrayList.size() > judge6) {
                            showToast("审批人员不能超过6人");
                            return;
                        }
                    }
                    // Each picked search result is turned into a SelectContactsReturnBean, with
                    // userType and userId becoming friendType and friendId, and appended to
                    // signList2 after the incoming entries, unless its account is there already.
                    for (int i = 0; i < arrayList.size(); i++) {
                        SelectContactsReturnBean selectContactsBeanE = new SelectContactsReturnBean();
                        MailSearchReturnBean mailSearchReturnBean = arrayList.get(i);
                        if (indexOfAccount(mailSearchReturnBean.getAccount()) >= 0) {
                            continue;
                        }
                        selectContactsBeanE.setFriendType(mailSearchReturnBean.getUserType());
                        selectContactsBeanE.setFriendId(mailSearchReturnBean.getUserId());
                        String nickName = mailSearchReturnBean.getNickName();
                        String toppic = mailSearchReturnBean.getToppic();
                        selectContactsBeanE.setNickName(nickName);
                        selectContactsBeanE.setTopPic(toppic);
                        selectContactsBeanE.setAccount(mailSearchReturnBean.getAccount());
                        signList2.add(selectContactsBeanE);
                    }
                    Bundle bundle = new Bundle();
                    // The merged list goes on under the same "signList" key this screen reads from
                    // its own intent.
                    bundle.putSerializable("signList", signList2);
                    openActivity(ApplicantSealHolderActivity.class, bundle);
                } else {
                    showToast("请选择审批人员");
                }
                break;
        }
    }


    /**
     * Linear search of signList2 by account. It returns the first matching index, or -1 when there
     * is no match or the account is null.
     */
    private int indexOfAccount(String account) {
        for (int i = 0; i < signList2.size(); i++) {
            if (account != null && account.equals(signList2.get(i).getAccount())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }
}
