/*
 * Lets the user pick a contact or team and confirm it in a dialog, then returns the pick to the
 * calling screen with the text received in the "writing" extra, a typed note and, for a team, a
 * comma-joined list of member accounts. Loading is chained: initData requests the contact groups
 * (tag 22), and that response requests the three team groups (tag 23), which are appended and
 * shown in expandableSelect. The search button requests tag 38 and shows the hits in mailListView,
 * mapping a clicked hit back to the contact list. putNetSuccessMethod hands each response to every
 * handler, and each handler acts only on its own tag. Choosing a team starts a tag 51 member
 * request, and accountsPending, teamRequestInFlight and requestedTeamId keep the send button
 * waiting until the current team's accounts are in.
 */
package com.qn.millennium.activity.mail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.MailSearchAdapter;
import com.qn.millennium.adapter.RetransmissionAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.BaseTeamsBean;
import com.qn.millennium.bean.CodeScanBean;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.IsFriendBean;
import com.qn.millennium.bean.MailBean;
import com.qn.millennium.bean.MailListBean;
import com.qn.millennium.bean.MailListReturnBean;
import com.qn.millennium.bean.MailSearchBean;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.bean.MeetingTeamsBean;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.bean.TaskTeamsBean;
import com.qn.millennium.bean.TeamBean;
import com.qn.millennium.bean.TitleInfo;
import com.qn.millennium.bean.info.MailSearchBean2;
import com.qn.millennium.bean.info.MailSearchReturnBean2;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.EListViewUtils;
import com.qn.millennium.utils.GlideWithCacheUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 转发
 */
public class RetransmissionActivity extends BaseActivity implements RetransmissionAdapter.OnGroupExpanded {

    /**
     * Full contact and team list, visible while the search box is empty; mailListView below shows
     * search hits instead.
     */
    @BindView(R.id.expandableSelect)
    ExpandableListView expandableSelect;
    @BindView(R.id.mailListView)
    ExpandableListView mailListView;

    /**
     * Group names from the tag 22 response, appended in the same order as their titles in mList.
     */
    private ArrayList<String> titleStrings = new ArrayList<>();
    /**
     * Server ids of the tag 22 groups, one per group in load order.
     */
    private ArrayList<Integer> groupIds = new ArrayList<>();
    /**
     * Group headers for expandableSelect; index i here pairs with child list i in chidList,
     * contact groups first, then the three team groups.
     */
    private ArrayList<TitleInfo> mList = new ArrayList<>();
    /**
     * Child rows per group, parallel to mList; the search click handler also scans it to turn a
     * search hit back into a ContentInfo.
     */
    private ArrayList<ArrayList<ContentInfo>> chidList = new ArrayList<>();
    /**
     * Scratch holder reassigned while loading; each list it points to ends up inside chidList.
     */
    private ArrayList<ContentInfo> lData = new ArrayList<>();
    /**
     * Holds the "my team" child list built in loadTeamList.
     */
    private ArrayList<ContentInfo> lData2 = new ArrayList<>();
    /**
     * Holds the meeting team child list built in loadTeamList.
     */
    private ArrayList<ContentInfo> lData3 = new ArrayList<>();
    private RetransmissionAdapter retransmissionAdapter;
    private List<MailListReturnBean> mailListReturnBeanList = new ArrayList<>();
    private String userAccount, token;
    private String tag = "Retransmission";
    /**
     * Text taken from the "writing" extra; shown in the dialog and returned as "cardName". Stays
     * empty when the extra is absent.
     */
    private String writing = "";
    @BindView(R.id.etSearchContacts)
    EditText etSearchContacts;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.imgTaskShut)
    View imgTaskShut;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llContactsIsShow)
    View llContactsIsShow;
    @BindView(R.id.tvChoice)
    View tvChoice;

    /**
     * Filled from a scanned QR result in onActivityResult and read by the tag 64 request and
     * openFriendPage.
     */
    private String friendId, perTopPic, perNickName, account;
    private String friendType;
    /**
     * fastjson serialises a null response body as the text "null", so every handler compares
     * against this before parsing.
     */
    private String nullValue = "null";
    /**
     * Request tags used with getRequest: 22 contact groups, 23 teams, 64 friend check, 51 team
     * members. 602 is the request code for profile pages, and 37 is the result code that triggers
     * a reload.
     */
    private int judge22 = 22;
    private int judge23 = 23;
    private String dataAvi = "有数据";
    private int judge64 = 64;
    private int judge51 = 51 ;
    private int judge37 = 37;
    private int judge602 = 602;
    /**
     * Compared with the msg of the tag 64 response to choose between friend and stranger pages.
     */
    private String itsFriend = "是好友", notFriend = "非好友";
    /**
     * friendType values: "1" opens the personal pages, "2" the enterprise pages.
     */
    private String judge1 = "1", judge2 = "2";
    /**
     * createType value that loadTeamList gives every team row; used to tell team rows from
     * contacts.
     */
    private int jud2 = 2;
    private Bundle mBundle;
    /**
     * Request code matched in onActivityResult for a QR scan result.
     */
    private static final int RESULT_REQUEST_CODE = 1;
    private String myTeam = "我的团队", taskTeam = "任务团队", meetTeam = "会议团队";
    /**
     * Id of the team last shown in the dialog; set in groupChat and sent with the tag 51 request.
     */
    private long teamId;
    private Dialog dialog;
    /**
     * Member accounts of the chosen team, without the logged-in account; accounts is their
     * comma-joined form, returned as "zaccounts".
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    private String accounts = "";
    /**
     * True from the moment a team is chosen until its member response is handled or given up;
     * while true, the send button refuses to finish.
     */
    private boolean accountsPending;
    /**
     * Keeps at most one tag 51 request outstanding; a team chosen meanwhile is fetched when that
     * request ends.
     */
    private boolean teamRequestInFlight;
    /**
     * teamId as it was when the outstanding tag 51 request was sent, so a reply for a team no
     * longer selected can be recognised.
     */
    private long requestedTeamId;

    @Override
    protected int getLayoutId() {
        // Status bar styling is applied here, before the layout id is returned; the
        // light-status-bar flag exists only from API 23, hence the version check.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_select_contacts;
    }

    @Override
    protected void initValues() {

        // The token goes with every request; userAccount is left out of a team's forwarded
        // accounts.
        token = preferencesUtils.getStringValue(Api.TOKEN);//token值
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);//登录账号
        tvTitle.setText(getResources().getString(R.string.friend));
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            writing = mBundle.getString("writing", "");
        }

        // The watcher only toggles views. Clearing the box hides the search results and the
        // no-result panel and brings back the full list. Typing only shows the clear button,
        // because searching waits for tvChoice.
        etSearchContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (TextUtils.isEmpty(charSequence.toString())) {
                        imgTaskShut.setVisibility(View.GONE);
                        llContactsIsShow.setVisibility(View.GONE);
                        mailListView.setVisibility(View.GONE);
                        expandableSelect.setVisibility(View.VISIBLE);
                    } else {
                        imgTaskShut.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        // Returning false keeps the list's normal expand and collapse on a group click.
        mailListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        try {
            // 检测网络是否可用
            if (!NetworkHelper.isNetworkAvailable(this)) {
                showToast("网络连接不可用");
            } else {
                // Starts the 22 then 23 chain; initListenter can attach first because its listener
                // reads chidList only at click time.
                initList();
                initListenter();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The clear button sets empty text, which makes the watcher restore the full list; tvChoice
     * searches only when the trimmed text is non-empty.
     */
    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.imgTaskShut, R.id.tvChoice})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.imgBtnBack:
                case R.id.rlback:
                    finish();
                    break;
                case R.id.imgTaskShut:
                    etSearchContacts.setText("");
                    break;
                case R.id.tvChoice:
                    if (TextUtils.isEmpty(etSearchContacts.getText().toString().trim())) {
                        showToast("请先输入要搜索的内容!");
                    } else {
                        getRequest(38, Api.URL_BASE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also used to reload after a profile page returns result 37; the tag 23 request follows from
     * the tag 22 response.
     */
    private void initList() {
        getRequest(judge22, Api.URL_BASE);
    }

    /**
     * Builds the call when getRequest runs and reads fields at that moment, so friendType,
     * friendId and teamId must be set before requesting tags 64 and 51. An unknown tag, or an
     * exception, yields null.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        try {
            if (tag == judge22) {
                return service.showMailList(token);
            } else if (tag == judge23) {
                return service.selMyTeams(token);
            } else if (tag == 38) {
                String team = etSearchContacts.getText().toString().trim();
                return service.searchFriendsandTeams(token, team);
            } else if (tag == judge64) {
                return service.isfriend(token, friendType, friendId);
            }else if (tag==judge51 ) {
                return service.noticeUser(token, teamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        try {
            loadMailList(response, tag);
            loadTeamList(response, tag);
            showSearchResults(response, tag);
            openFriendPage(response, tag);
            collectTeamAccounts(response,tag) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
   /**
    * Parses the tag 38 response into MailBean. Result 1 swaps the full list for mailListView
    * filled with the hits, and any other result shows the no-contact panel. The keyboard closes
    * whenever a body came back.
    */
   private void showSearchResults(Response<Object> response, int tag) {
       // 搜索结果
       if (tag == 38) {
           String json38 = JSON.toJSONString(response.body());
           Logger.i(this.tag + "json38==>" + json38);
           if (!StringUtils.isEmpty(json38) && !json38.equals(nullValue)) {
               MailBean mailBean = JSON.parseObject(json38, MailBean.class);
               if (mailBean.getResult() == 1) {
                   llContactsIsShow.setVisibility(View.GONE);
                   expandableSelect.setVisibility(View.GONE);
                   mailListView.setVisibility(View.VISIBLE);
                   ArrayList<MailSearchBean> data = mailBean.getData();
                   // These locals shadow the fields of the same names; inside the click handler
                   // below, chidList is this search list, while
                   // RetransmissionActivity.this.chidList is the contact list.
                   ArrayList<MailSearchBean2> mList = new ArrayList<>();
                   ArrayList<ArrayList<MailSearchReturnBean>> chidList = new ArrayList<>();
                   for (int i = 0; i < data.size(); i++) {
                       String groupName = data.get(i).getGroupName();
                       // Hits in the three team groups come as team records and are reshaped into
                       // MailSearchReturnBean with the team number as userId and userType 3. Every
                       // other group's members are used as received.
                       if (groupName.equals(myTeam) || groupName.equals(taskTeam) || groupName.equals(meetTeam)) {
                           ArrayList<MailSearchReturnBean> lData = new ArrayList<>();
                           ArrayList<MailSearchReturnBean2> lDatas = data.get(i).getTeamMember();
                           for (int j = 0; j < lDatas.size(); j++) {
                               MailSearchReturnBean mailSearchReturnBean = new MailSearchReturnBean();
                               MailSearchReturnBean2 mailSearchReturnBean2 = lDatas.get(j);
                               String teamName = mailSearchReturnBean2.getTeamName();
                               String teamPic = mailSearchReturnBean2.getTeamPic();
                               mailSearchReturnBean.setNickName(teamName);
                               mailSearchReturnBean.setToppic(teamPic);
                               mailSearchReturnBean.setUserId(mailSearchReturnBean2.getTeamNum());
                               mailSearchReturnBean.setUserType(3);
                               lData.add(mailSearchReturnBean);
                           }
                           chidList.add(lData);
                           MailSearchBean2 title = new MailSearchBean2();
                           title.setGroupName(groupName);
                           title.setGroupMember(lData);
                           mList.add(title);
                       } else {
                           ArrayList<MailSearchReturnBean> lData = data.get(i).getGroupMember();
                           chidList.add(lData);
                           MailSearchBean2 title = new MailSearchBean2();
                           title.setGroupName(groupName);
                           title.setGroupMember(lData);
                           mList.add(title);
                       }
                   }
                   // A fresh adapter is set on each search, so earlier hits are dropped.
                   final MailSearchAdapter mailSearchAdapter = new MailSearchAdapter(mList, chidList, this);
                   mailListView.setAdapter(mailSearchAdapter);

                   // 打开组内元素
                   for (int i = 0; i < mList.size(); i++) {
                       mailListView.expandGroup(i);
                   }
                   mailSearchAdapter.setOnGroupExPanded(new MailSearchAdapter.OnGroupExpanded() {
                       @Override
                       public void onGroupExpanded(int position) {
                           EListViewUtils eListViewUtils = new EListViewUtils();
                           eListViewUtils.expandOnlyOne(position, mailListView);
                       }
                   });

                   // 子项点击弹出发送对话框
                   mailListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                       @Override
                       public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                           try {
                               ContentInfo info = null;
                               // A search hit is not a ContentInfo, so it is matched back to the
                               // contact list. A team hit (userType 3) is compared with the id of
                               // team entries only, any other hit with the friendId or id of the
                               // remaining entries. The first match across all groups wins.
                               MailSearchReturnBean mailSearchReturnBean = chidList.get(groupPosition).get(childPosition);
                               boolean teamHit = mailSearchReturnBean.getUserType() == 3;
                               // Scans groups in load order, so with duplicate ids the earliest
                               // group wins. Example: a team hit with userId 105 matches only the
                               // row with createType 2 and id 105, while a person hit with userId
                               // 105 skips that row and takes the first contact whose friendId or
                               // id is 105.
                               for (int i = 0; i < RetransmissionActivity.this.chidList.size(); i++) {
                                   ArrayList<ContentInfo> contentData = RetransmissionActivity.this.chidList.get(i);
                                   for (int j = 0; j < contentData.size(); j++) {
                                       ContentInfo contentInfo = contentData.get(j);
                                       boolean teamEntry = contentInfo.getCreateType() == jud2;
                                       if (teamHit ? (teamEntry && mailSearchReturnBean.getUserId() == contentInfo.getId())
                                               : (!teamEntry && (mailSearchReturnBean.getUserId() == contentInfo.getFriendId() || mailSearchReturnBean.getUserId() == contentInfo.getId()))) {
                                           info = contentInfo;
                                           break;
                                       }
                                   }
                                   if (info != null) {
                                       break;
                                   }
                               }
                               // No match occurs when the contact list has not finished loading or
                               // no longer holds the hit.
                               if (info == null) {
                                   showToast("数据异常,请退出重进页面!");
                                   return false;
                               }
                               showCenterDialog(info);
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                           return false;
                       }
                   });

               } else {
                   // A result other than 1 is treated as no hits.
                   llContactsIsShow.setVisibility(View.VISIBLE);
                   expandableSelect.setVisibility(View.GONE);
                   mailListView.setVisibility(View.GONE);
               }
               closeKeyBoard();
           }
       }

   }
    /**
     * Requests tag 23 before looking at this body, so teams load even when the contact response is
     * empty or says there is no data. Groups are added only when msg equals "有数据".
     */
    private void loadMailList(Response<Object> response, int tag) {
        if (tag == judge22) {
            String json22 = JSON.toJSONString(response.body());
            Logger.i(this.tag + "json22==>" + json22);
            getRequest(judge23, Api.URL_BASE);
            if (!StringUtils.isEmpty(json22) && !json22.equals(nullValue)) {
                MailListBean mailListBean = JSON.parseObject(json22, MailListBean.class);
                if (mailListBean.getMsg().equals(dataAvi)) {
                    mailListReturnBeanList = mailListBean.getData();
                    for (int i = 0; i < mailListReturnBeanList.size(); i++) {

                        // titleStrings.get(i) below reads the name just added only because
                        // titleStrings starts empty for each load; onActivityResult resets it
                        // before reloading.
                        titleStrings.add(mailListReturnBeanList.get(i).getGroupName());
                        // The group's member list object itself becomes the child list; it is not
                        // copied.
                        lData = mailListReturnBeanList.get(i).getMember().getDate();
                        chidList.add(lData);
                        TitleInfo title = new TitleInfo();
                        title.setTitle(titleStrings.get(i));
                        title.setNumber(mailListReturnBeanList.get(i).getCount());
                        groupIds.add(mailListReturnBeanList.get(i).getId());
                        mList.add(title);
                    }
                }
            }
        }
    }
    /**
     * Appends three headers (my, task, meeting teams) and then three child lists in that same
     * order, so mList and chidList stay aligned after the contact groups. Each team becomes a
     * ContentInfo with createType 2 and the team number as id.
     */
    private void loadTeamList(Response<Object> response, int tag) {
        if (tag == judge23) {
            String json23 = JSON.toJSONString(response.body());
            Logger.i(this.tag + "json23==>" + json23);
            if (!StringUtils.isEmpty(json23) && !json23.equals(nullValue)) {
                TeamBean teamBean = JSON.parseObject(json23, TeamBean.class);
                if (teamBean.getResult() == 1) {

                    // 设置团队的标题栏
                    List<TaskTeamsBean> taskTeams = teamBean.getTaskTeams();
                    List<BaseTeamsBean> baseTeams = teamBean.getBaseTeams();
                    List<MeetingTeamsBean> meetingTeams = teamBean.getMeetingTeams();
                    TitleInfo titleBaseTemas = new TitleInfo();
                    titleBaseTemas.setTitle("我的团队");
                    titleBaseTemas.setNumber(baseTeams.size());
                    // Inserting at mList.size() appends.
                    mList.add(mList.size(), titleBaseTemas);
                    TitleInfo titleTaskTeams = new TitleInfo();
                    titleTaskTeams.setTitle("任务团队");
                    titleTaskTeams.setNumber(taskTeams.size());
                    mList.add(mList.size(), titleTaskTeams);
                    TitleInfo titleMeetingTeams = new TitleInfo();
                    titleMeetingTeams.setTitle("会议团队");
                    titleMeetingTeams.setNumber(meetingTeams.size());
                    mList.add(mList.size(), titleMeetingTeams);

                    //我的团队
                    lData2 = new ArrayList<>();
                    for (int i = 0; i < baseTeams.size(); i++) {
                        ContentInfo selectContactsReturnBean = new ContentInfo();
                        selectContactsReturnBean.setNickName(baseTeams.get(i).getTeamName());
                        selectContactsReturnBean.setCreateType(2);
                        selectContactsReturnBean.setId(baseTeams.get(i).getTeamNum());
                        selectContactsReturnBean.setTopPics(baseTeams.get(i).getToppic());
                        selectContactsReturnBean.setOwner(baseTeams.get(i).getOwner());
                        lData2.add(selectContactsReturnBean);
                    }
                    chidList.add(lData2);

                    //任务团队
                    lData = new ArrayList<>();
                    for (int i = 0; i < taskTeams.size(); i++) {
                        ContentInfo selectContactsReturnBean = new ContentInfo();
                        selectContactsReturnBean.setNickName(taskTeams.get(i).getTeamName());
                        selectContactsReturnBean.setCreateType(2);
                        selectContactsReturnBean.setId(taskTeams.get(i).getTeamNum());
                        selectContactsReturnBean.setTopPics(taskTeams.get(i).getToppic());
                        selectContactsReturnBean.setOwner(taskTeams.get(i).getOwner());
                        lData.add(selectContactsReturnBean);
                    }
                    chidList.add(lData);
                    //会议团队
                    lData3 = new ArrayList<>();
                    for (int i = 0; i < meetingTeams.size(); i++) {
                        ContentInfo selectContactsReturnBean = new ContentInfo();
                        selectContactsReturnBean.setNickName(meetingTeams.get(i).getTeamName());
                        selectContactsReturnBean.setCreateType(2);
                        selectContactsReturnBean.setId(meetingTeams.get(i).getTeamNum());
                        selectContactsReturnBean.setTopPics(meetingTeams.get(i).getToppic());
                        selectContactsReturnBean.setOwner(meetingTeams.get(i).getOwner());
                        lData3.add(selectContactsReturnBean);
                    }
                    chidList.add(lData3);

                    Logger.e("TAGchidList---?>" + chidList);

                    initAdapter();
                } else {
                    initAdapter();
                }
            }
            // The progress dialog closes whenever a tag 23 response arrives, even a null one, and
            // in that case no adapter is built.
            stopDialogProgress2();
        }
    }
    /**
     * Handles the tag 64 check after a QR scan. A friend opens the personal or enterprise page for
     * result code 602, so a reply of 37 triggers a reload. A stranger opens a stranger page
     * without a result. A non-numeric friendId or friendType throws, and the caller catches it.
     */
    private void openFriendPage(Response<Object> response, int tag) {
        if (tag == judge64) {
            String json23 = JSON.toJSONString(response.body());
            Logger.i(this.tag + "json64==>" + json23);
            if (!StringUtils.isEmpty(json23) && !json23.equals(nullValue)) {
                IsFriendBean isFriendBean = JSON.parseObject(json23, IsFriendBean.class);
                String judgeFriend = isFriendBean.getMsg();
                if (judgeFriend.equals(itsFriend)) {

                    // 点击的是个人用户
                    if (friendType.equals(judge1)) {

                        // 跳转个人好友页面
                        Bundle bundle = new Bundle();
                        bundle.putLong("addPerId", Long.parseLong(friendId));
                        bundle.putString("perNickName", perNickName);
                        bundle.putString("perTopPic", perTopPic);
                        bundle.putString("type", "add");
                        bundle.putString("account", account);
                        bundle.putInt("userType", Integer.parseInt(friendType));
                        openActivityForResult(PersonalPagesActivity.class, judge602, bundle);

                        // 点击的是企业用户
                    } else if (friendType.equals(judge2)) {

                        // 跳转企业好友页面
                        Bundle bundle = new Bundle();
                        bundle.putLong("addEnterId", Long.parseLong(friendId));
                        bundle.putString("enNickName", perNickName);
                        bundle.putString("enTopPic", perTopPic);
                        bundle.putString("type", "add");
                        bundle.putInt("userType", Integer.parseInt(friendType));
                        bundle.putString("account", account);
                        openActivityForResult(EnterprisePagesActivity.class, judge602, bundle);
                    }
                } else if (judgeFriend.equals(notFriend)) {

                    // 跳转个人非好友
                    if (friendType.equals(judge1)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("lookPerId", Long.parseLong(friendId));
                        bundle.putString("perNickName", perNickName);
                        bundle.putString("perTopPic", perTopPic);
                        bundle.putInt("userType", Integer.parseInt(friendType));
                        bundle.putString("toAccountother", account);
                        openActivity(StrangerActivity.class, bundle, false);
                    } else if (friendType.equals(judge2)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("addEnterId", Long.parseLong(friendId));
                        bundle.putString("enNickName", perNickName);
                        bundle.putString("enTopPic", perTopPic);
                        bundle.putInt("userType", Integer.parseInt(friendType));
                        bundle.putString("toAccountother", account);
                        openActivity(StrangerEnterpriseActivity.class, bundle, false);
                    }
                }
            }
        }
    }
    /**
     * Handles the member reply for a chosen team. A reply that arrives when no team is pending, or
     * that belongs to a team no longer selected, is discarded, and a pending newer team is then
     * fetched. Example: choose team 7 (request sent), then team 9 while it runs. The reply for 7
     * has requestedTeamId 7 and teamId 9, so it is dropped and team 9 is requested.
     */
    private void collectTeamAccounts(Response<Object> response, int tag) {
        if (tag == judge51) {
            teamRequestInFlight = false;
            if (!accountsPending || requestedTeamId != teamId) {
                if (accountsPending) {
                    requestTeamAccounts();
                }
                return;
            }
            // Pending ends here whatever the body holds; with a null body or a result other than
            // 1, accounts stays "".
            accountsPending = false;
            String json51 = JSON.toJSONString(response.body());
            Logger.i(this.tag + "json==51>" + json51);
            if (!StringUtils.isEmpty(json51) && !json51.equals(nullValue)) {
                ProjectBean projectBean = JSON.parseObject(json51, ProjectBean.class);
                if (projectBean.getResult() == 1) {
                    List<ProjectReturnBean> lData = projectBean.getData();
                    for (int i = 0; i < lData.size(); i++) {
                        String account = lData.get(i).getAccount();
                        //如果用户账号与登录账号不相同,则转发账号列表中加入该联系人
                        if (!userAccount.equals(account)) {
                            linkedList.add(account);
                        }
                    }

                    //判断转发账号列表中是否有联系人账号,有就转化为字符串
                    if (linkedList != null && linkedList.size() > 0) {
                        //将转发用户集合转为字符串
                         accounts = strToList(linkedList);
                    }
                }
            } else {
                stopDialogProgress2();
            }
        }
    }

    /**
     * Joins each element's trimmed text with commas and drops the final comma, e.g. ["a ", "b"]
     * gives "a,b". An empty list would make substring(0, -1) throw, so callers pass at least one
     * element.
     */
    public String strToList(LinkedList list) {
        //将集合存入字符串
        StringBuffer strList = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            strList.append(list.get(i).toString().trim()+",");
        }
        String returnList = strList.substring(0,strList.length() - 1).toString();
        return returnList;
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int tag) {
        // Failures of tags 22, 23 and 64 are only logged, so a failed tag 22 means tag 23 is never
        // requested and the list stays empty.
        super.putNetFailureMethod(call, t, tag);
        if (tag == judge22) {
            Logger.i(this.tag + t);
        }
        if (tag == judge23) {
            Logger.i(this.tag + t);
        }
        if (tag == judge64) {
            Logger.i(this.tag + "64" + t);
        }
        if (tag==judge51){
            Logger.i(this.tag+"51"+t);
            // When a tag 51 request fails, a newer pending team is fetched; otherwise pending
            // ends, which lets the send go ahead with accounts still "".
            teamRequestInFlight = false;
            if (accountsPending && requestedTeamId != teamId) {
                requestTeamAccounts();
            } else {
                accountsPending = false;
            }
        }
    }

    /**
     * Records which team the request is for before sending it, so collectTeamAccounts can tell a
     * stale reply from a current one.
     */
    private void requestTeamAccounts() {
        requestedTeamId = teamId;
        teamRequestInFlight = true;
        getRequest(judge51, Api.URL_BASE);
    }

    /**
     * Builds a new adapter over the current mList and chidList fields, expands every group and
     * registers this activity as the expand callback. It runs after each handled tag 23 response,
     * including after a reload.
     */
    private void initAdapter() {
        try {
            retransmissionAdapter = new RetransmissionAdapter(mList, chidList, this);
            expandableSelect.setAdapter(retransmissionAdapter);
            retransmissionAdapter.notifyDataSetChanged();
            // 打开组内元素
            for (int i = 0; i < mList.size(); i++) {
                expandableSelect.expandGroup(i);
            }
            retransmissionAdapter.setOnGroupExPanded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The child listener reads the chidList field at click time; the adapter was built from the
     * same lists, so positions match the rows shown.
     */
    private void initListenter() {
        // 子项点击弹出发送对话框
        expandableSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    ContentInfo info = chidList.get(groupPosition).get(childPosition);
                    showCenterDialog(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        expandableSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });
    }

    /**
     * Clears the previous choice's accounts before anything else, so a contact chosen after a team
     * never returns that team's members. teamRequestInFlight is left unchanged; a reply still
     * running for an earlier team is dropped later because it no longer matches.
     */
    private void showCenterDialog(ContentInfo selectContactsReturnBean) {
        try {
            String topPic = selectContactsReturnBean.getTopPic();
            String sendToTopPic = Api.URL_BASE + topPic;
            String sendToTopPic2 = Api.URL_BASE + topPic;
            String cardName = writing;
            int createType = selectContactsReturnBean.getCreateType();

            // 清空上一次选择留下的转发账号
            linkedList.clear();
            accounts = "";
            accountsPending = false;

            dialog = new Dialog(this, R.style.DialogTheme);
            View view = View.inflate(this, R.layout.dialog_send_business_cards, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // Full width and content height; the dialog's theme comes from R.style.DialogTheme.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            TextView tvCard = (TextView) view.findViewById(R.id.tvCard);
            tvCard.setText(Utils.getEmotionContent(this, tvCard, cardName));

            CircleImageView sendToImg = (CircleImageView) view.findViewById(R.id.sendToImg);
            groupChat(createType, selectContactsReturnBean, sendToImg, sendToTopPic, sendToTopPic2);

            click(view, selectContactsReturnBean, cardName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Team rows (createType 2) show the team picture from topPics: an empty array loads the team
     * placeholder, a null array loads nothing, and any other array goes to GlideWithCacheUtils. A
     * member fetch is then marked pending. Other rows load the person picture with the person
     * placeholder.
     */
    private void groupChat(int createType, ContentInfo selectContactsReturnBean, CircleImageView sendToImg, String sendToTopPic, String sendToTopPic2) {
        if (createType == jud2) {
            teamId = selectContactsReturnBean.getId();
            String[] topPics = selectContactsReturnBean.getTopPics();
            if (topPics != null) {
                if (topPics.length < 1) {
                    Glide.with(this)
                            .load("")
                            .placeholder(R.mipmap.team)
                            .error(R.mipmap.team)
                            .dontAnimate()
                            .into(sendToImg);
                } else if (topPics.length >= 1) {
                    GlideWithCacheUtils.getInstance().loadTeamImageInMain(this, sendToImg, topPics);
                }
            }
            accountsPending = true;
            // When a request is already running, none is sent here; collectTeamAccounts or
            // putNetFailureMethod asks for this team once that request ends, because teamId has
            // changed.
            if (!teamRequestInFlight) {
                requestTeamAccounts();
            }
        } else {
            Glide.with(this)
                    .load(sendToTopPic)
                    .load(sendToTopPic2)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(sendToImg);
        }
    }

    /**
     * Sets the chosen name and wires the dialog buttons. Cancel only closes the dialog, so another
     * entry can be picked. Send returns the entry, cardName, the trimmed note and accounts with
     * result code 20190829, then closes this screen.
     */
    private void click(View view, ContentInfo selectContactsReturnBean, String cardName) {
        TextView sendToNickName = (TextView) view.findViewById(R.id.sendToNickName);
        String nickName = selectContactsReturnBean.getNickName();
        sendToNickName.setText(nickName);

        TextView tvTeamCardName = (TextView) view.findViewById(R.id.etTeamCardName);
        TextView btnCardCancel = (TextView) view.findViewById(R.id.btnCardCancel);
        TextView btnCardSend = (TextView) view.findViewById(R.id.btnCardSend);
        btnCardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        btnCardSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // While the team's member list is still being fetched, a send only shows a
                    // wait message and keeps the dialog open.
                    if (accountsPending) {
                        showToast("正在获取团队成员,请稍候");
                        return;
                    }
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("selectCardBean", selectContactsReturnBean);
                    intent.putExtra("cardName", cardName);
                    intent.putExtra("leaveStr", tvTeamCardName.getText().toString().trim());
                    intent.putExtra("zaccounts",accounts);

                    setResult(20190829, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展开一个分组时收起其他分组
     *
     * @param groupPosition
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        // A new helper is made on each call; the search list registers its own callback on
        // mailListView instead.
        EListViewUtils eListViewUtils = new EListViewUtils();
        eListViewUtils.expandOnlyOne(groupPosition, expandableSelect);
    }


    /**
     * Result 37 from a profile page opened with 602 resets every list and reloads from tag 22. The
     * lData holders are nulled because loading reassigns them. A QR scan result for request code 1
     * fills the friend fields and asks the server, through tag 64, whether that user is a friend.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // 这个用来返回数据判断刷不刷新页面
            if (requestCode == judge602 && resultCode == judge37) {
                titleStrings = new ArrayList<>();
                groupIds = new ArrayList<>();
                mList = new ArrayList<>();
                chidList = new ArrayList<>();
                lData = null;
                lData2 = null;
                lData3 = null;
                initList();
            }

            //添加好友的扫描二维码
            if (resultCode == RESULT_OK && requestCode == RESULT_REQUEST_CODE) {
                if (intent == null) {
                    return;
                } else {
                    String content = intent.getStringExtra("result_content");
                    // A null or malformed result_content makes the reads below throw, and the
                    // catch around this method swallows that error.
                    CodeScanBean codeScanBean = JSON.parseObject(content, CodeScanBean.class);
                    friendType = codeScanBean.getUserType();
                    friendId = codeScanBean.getUserId();
                    perTopPic = codeScanBean.getToppic();
                    perNickName = codeScanBean.getNickName();
                    account = codeScanBean.getAccount();
                    getRequest(judge64, Api.URL_BASE);
                    Logger.i(tag + "content:" + content);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
