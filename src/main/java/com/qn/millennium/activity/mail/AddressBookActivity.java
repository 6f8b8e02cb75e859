/*
 * Shows the user's contact groups and teams in an expandable RecyclerView, with a badge counting
 * pending friend requests, and handles QR codes scanned from its top-right popup menu. initData
 * first rebuilds the list from a two-part JSON cache, with contact groups in the first part and
 * teams in the second, and then refreshes from the server: request 22 loads contact groups and, on
 * a non-empty reply, sends request 23 for teams, while request 25 loads friend requests. Contact
 * groups are parsed into addressBookListTemp, and only the team step merges them into
 * addressBookList, so groups must be parsed before teams. Scan results set fields such as
 * friendId, teamNum or key before sending request 64, 227 or 411. Every reply passes through
 * putNetSuccessMethod, where each handler acts only on its own request code.
 */
package com.qn.millennium.activity.mail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.zxing.ScannerActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.activity.info.TeamScansAfterActivity;
import com.qn.millennium.activity.login.ScanConfirmLoginActivity;
import com.qn.millennium.activity.login.ScanWrongCodeActivity;
import com.qn.millennium.adapter.AddressBookProvideAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.BaseTeamsBean;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.CodeScanBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.GroupUserBean;
import com.qn.millennium.bean.IsFriendBean;
import com.qn.millennium.bean.LoginScanBean;
import com.qn.millennium.bean.MailListBean;
import com.qn.millennium.bean.MailListReturnBean;
import com.qn.millennium.bean.MeetingTeamsBean;
import com.qn.millennium.bean.NewFriendBean;
import com.qn.millennium.bean.NewFriendsReturnBean;
import com.qn.millennium.bean.TaskTeamsBean;
import com.qn.millennium.bean.TeamBean;
import com.qn.millennium.bean.TitleInfo;
import com.qn.millennium.bean.info.TeamScanBean;
import com.qn.millennium.bean.info.TeamScanningBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;
import com.qn.millennium.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class AddressBookActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.imgMailSearch)
    ImageView imgMailSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rlNewFriens)
    RelativeLayout rlNewFriens;
    @BindView(R.id.tvAddNewNum)
    TextView tvAddNewNum;
    @BindView(R.id.rlGroupManager)
    RelativeLayout rlGroupManager;
    @BindView(R.id.rvAddressBook)
    RecyclerView rvAddressBook;
    /**
     * Read once in initValues; token goes into every request, and userAccount prefixes the
     * preference keys that hold the new-friend data and the badge count.
     */
    private String userAccount, token;
    private CacheDataDbManager cacheDataDbManager;
    /**
     * Filled in the same order as groupIds, so index i in both lists describes the same group;
     * both are handed to GroupManagerActivity together.
     */
    private ArrayList<String> titleStrings = new ArrayList<>();//通讯录中的分组名称
    private ArrayList<Integer> groupIds = new ArrayList<>();//通讯录中分组的id
    /**
     * Top-level nodes shown by the adapter: contact group titles followed by the team titles; it
     * is only replaced as a whole in teamSuc.
     */
    private List<BaseNode> addressBookList = new ArrayList<>();
    /**
     * Holds only the contact group titles from the latest mail-list parse, waiting for teamSuc to
     * merge them ahead of the team titles.
     */
    private List<BaseNode> addressBookListTemp = new ArrayList<>();
    /**
     * Snapshot of the previously shown nodes, taken at the start of getLocalMailList, so
     * setExpanded can carry each title's open or closed state into the rebuilt nodes.
     */
    private List<BaseNode> addressBookListRefresh = new ArrayList<>();
    private String tag = "AddressBookActivity";
    /**
     * Set by ju22 when the server's contact data differs from the cache; ju23 then rebuilds the
     * team part even if the team JSON is unchanged, because the new groups only reach
     * addressBookList through teamSuc.
     */
    private boolean changePerson = false;//是否有更改个人关注
    private AddressBookProvideAdapter addressBookProvideAdapter;
    /**
     * Cache row read in getLocalMailList; firstData holds the contact-group JSON and secondData
     * the team JSON, and ju22 and ju23 compare fresh replies against these strings.
     */
    private CacheData mailListCacheData;

    /**
     * Request code for the scanner launched in goScanner; onActivityResult only handles results
     * carrying this code.
     */
    private final int RESULT_REQUEST_CODE = 1;
    /**
     * Filled from a scanned code in onActivityResult just before the matching request, because
     * getApiServiceMethod reads them when building the call; newFriendStr keeps the raw reply of
     * request 25.
     */
    private String friendType, friendId, account, perTopPic, perNickName, key, teamNum, newFriendStr;
    private PopupMenu mPopupMenu;
    /**
     * Passed with key in request 411; the login-code branch sets it to 1.
     */
    private int operation;

    /**
     * Texts compared against messages and states returned by the server; a reply whose msg differs
     * from the expected text is ignored.
     */
    private String nullValue = "null", dataAva = "有数据", goodFriend = "是好友", notFriend = "非好友", judge1 = "1",
            judge2 = "2", addFriend = "addFriend", untreated = "未处理", added = "已添加", expired = "已过期",
            waitingVerification = "等待验证", haveData = "有数据", fullStaff = "人员已满", inTeam = "是团队成员", notTeam = "不是团队成员";

    /**
     * Request codes sent to getRequest and matched in getApiServiceMethod and the ju handlers; 602
     * is also the request code for every screen opened for a result, and judgeTwo is the
     * createType that marks a team entry.
     */
    private int judge22 = 22, judge23 = 23, judge25 = 25, judge64 = 64, judge227 = 227, judgeTwo = 2, judge602 = 602, judge37 = 37;

    @Override
    protected int getLayoutId() {
        // The light status bar flag only exists from API 23, hence the version check before
        // combining it with the full-screen layout flag.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_address_book;
    }

    @Override
    protected void initValues() {
        // Header setup, then credentials and the new-friend badge count saved by ju25 in an
        // earlier visit, so the badge shows before any network reply.
        tvTitle.setText(getResources().getString(R.string.contact));
        imgAddFile.setImageResource(R.mipmap.add_menu_new);
        cacheDataDbManager = new CacheDataDbManager(this);
        rlAddFile.setVisibility(View.VISIBLE);
        imgMailSearch.setVisibility(View.VISIBLE);

        token = preferencesUtils.getStringValue(Api.TOKEN);
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        String stringValue = preferencesUtils.getStringValue(userAccount + "_NewFriends_Num");
        // An empty stored count leaves the badge in its default state.
        if (!MessageUtils.isEmpty(stringValue)) {
            tvAddNewNum.setText(stringValue);
            tvAddNewNum.setVisibility(View.VISIBLE);
        }

        // The service is bound here and unbound in onDestroy, so the two calls stay paired over
        // the activity's life.
        startJWebSClientService();
        bindService();

        // Builds the popup once; onClick assumes mPopupMenu exists.
        setmTopRightMenu();
    }

    @Override
    protected void onStart() {
        // The receiver is registered here and unregistered in onStop, so messages reach
        // handleMessage only while the screen is visible.
        super.onStart();
        try {
            doRegisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        // Returning from any screen opened here, such as a profile, group manager or new friends,
        // restarts this activity and reloads both the cached and the server data.
        super.onRestart();
        initData();
    }

    @Override
    protected void initData() {
        //加载本地数据
        getLocalMailList();
        //刷新数据
        initList();
    }

    /**
     * Takes the snapshot before anything else so expansion state survives even when the cache is
     * missing. If either cache half is missing or empty it returns with the lists untouched;
     * otherwise it clears all four lists and parses both halves with updateCache false, so the
     * cache is not rewritten with its own contents.
     */
    private void getLocalMailList() {
        addressBookListRefresh.clear();
        addressBookListRefresh.addAll(addressBookList);
        mailListCacheData = cacheDataDbManager.getMailListCacheData();
        if (mailListCacheData == null || MessageUtils.isEmpty(mailListCacheData.firstData) || MessageUtils.isEmpty(mailListCacheData.secondData)) {
            return;
        }
        addressBookList.clear();
        addressBookListTemp.clear();
        titleStrings.clear();
        groupIds.clear();
        // Mail list before team list: doGetTeamListSuccess merges addressBookListTemp, which
        // doGetMailListSuccess has just filled.
        doGetMailListSuccess(mailListCacheData.firstData, false);
        doGetTeamListSuccess(mailListCacheData.secondData, false);
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.imgAddFile, R.id.rlAddFile, R.id.imgMailSearch, R.id.llSearch, R.id.rlGroupManager, R.id.rlNewFriens})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rlback:
                case R.id.imgBtnBack:
                    onBackPressed();
                    break;
                case R.id.rlAddFile:
                case R.id.imgAddFile:
                    // Toggles the popup. With offsetX 0 the horizontal offset is the icon width
                    // minus the menu's measured width, for example 48 - 300 = -252.
                    if (mPopupMenu.isShowing()) {
                        mPopupMenu.dismiss();
                    } else {
                        mPopupMenu.show(imgAddFile, (int) (imgAddFile.getWidth() - offsetX - menuWidth), (int) offsetY);
                    }
                    break;
                case R.id.imgMailSearch:
                case R.id.llSearch:
                    // Each navigation below checks connectivity first and only shows a toast when
                    // offline.
                    if (NetworkHelper.isNetworkAvailable(this)) {
                        openActivity(MailSearchActivity.class, false);
                    } else {
                        showToast("网络连接异常!");
                    }
                    break;
                case R.id.rlGroupManager:
                    if (NetworkHelper.isNetworkAvailable(this)) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("titleStrings", titleStrings);
                        bundle.putIntegerArrayList("groupIds", groupIds);
                        openActivityForResult(GroupManagerActivity.class, judge602, bundle);
                    } else {
                        showToast("网络连接异常!");
                    }
                    break;
                case R.id.rlNewFriens:
                    if (NetworkHelper.isNetworkAvailable(this)) {
                        // A non-empty badge means unseen requests; the raw reply of request 25 is
                        // stored as the new baseline, which ju25 later uses to leave out requests
                        // already seen.
                        if (!TextUtils.isEmpty(tvAddNewNum.getText().toString().trim())) {
                            //将当前的新朋友数据进行保存
                            preferencesUtils.setStringValue(userAccount + "_NewFriends", newFriendStr); //保存所有的新朋友数据
                        }
                        // Clears the badge and its stored count before opening the list, so the
                        // count is not shown again on return unless ju25 finds requests outside
                        // the new baseline.
                        tvAddNewNum.setText("");
                        tvAddNewNum.setVisibility(View.GONE);
                        preferencesUtils.setStringValue(userAccount + "_NewFriends_Num", ""); //保存在本地的数量信息置空
                        openActivityForResult(NewFriendsActivity.class, judge602);
                    } else {
                        showToast("网络连接异常!");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Popup placement values; offsetX and offsetY stay 0 and menuWidth is set from the measured
     * menu layout in setmTopRightMenu.
     */
    private float offsetX = 0f;
    private float offsetY = 0f;
    private float menuWidth = 0f;

    private void setmTopRightMenu() {
        try {
            @SuppressLint("InflateParams") final View contentView = getLayoutInflater().inflate(R.layout.toolbar_menu, null);
            // Measuring with 0 specs, which means unspecified size, gives the menu's natural width
            // before it is ever shown; menuWidth reads it below.
            contentView.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) contentView);
            // Menu items: add friend, scan (only after camera and storage permission is granted),
            // and contact selection opened for result with request code 252.
            mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(View view) {
                    switch (view.getId()) {
                        case R.id.rlAddFriends: {
                            openActivity(AddFriendsActivity.class, false);
                            break;
                        }
                        case R.id.rlScan:
                            CommonUtils.checkCameraPermission(AddressBookActivity.this, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                                @Override
                                public void onRequestSuccess() {
                                    goScanner();
                                }
                            });
                            break;
                        case R.id.rlFound: {
                            openActivityForResult(SelectContactsActivity.class, 252, null);
                            break;
                        }
                    }
                }
            });
            offsetX = 0f;
            offsetY = 0f;
            menuWidth = contentView.getMeasuredWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goScanner() {
        try {
            // Picking a code from the gallery is turned off; the decoded text comes back in
            // onActivityResult under RESULT_REQUEST_CODE.
            Intent intent = new Intent(this, ScannerActivity.class);
            intent.putExtra("is_enable_scan_from_pic", false);
            startActivityForResult(intent, RESULT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends contacts (22) and friend requests (25) together; teams (23) are only sent from ju22
     * after contacts reply, so a failed or empty contacts reply also leaves the team list
     * unrefreshed.
     */
    private void initList() {
        try {
            getRequest(judge22, Api.URL_BASE);//显示通讯录
            getRequest(judge25, Api.URL_BASE);//显示朋友
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int code) {
        try {
            if (code == judge22) {
                return service.showMailList(token);
            } else if (code == judge23) {
                return service.selMyTeams(token);
            } else if (code == judge25) {
                return service.showAddFriendList(token);
            } else if (code == judge64) {
                return service.isfriend(token, friendType, friendId);
            } else if (code == judge227) {
                return service.scanTeamQrCode(token, teamNum);
            } else if (code == 411) {
                return service.operationQrCode(token, key, operation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int code) {
        super.putNetFailureMethod(call, t, code);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int code) {
        // All handlers are called in turn; each returns at once unless the code is its own, so
        // exactly one acts on a given reply.
        super.putNetSuccessMethod(call, response, code);
        try {
            ju22(response, code);
            ju23(response, code);
            ju25(response, code);
            ju64(response, code);
            ju227(response, code);

            jo411(response, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the login-code check: on code 20000 it passes the scanned key, wrapped as JSON in a
     * CommonRequestBean, to the login confirmation screen; any other code shows the server's
     * message.
     */
    private void jo411(Response<Object> response, int code) {
        if (code == 411) {//登录二维码操作
            try {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json" + 411 + "==>" + json);
                // A null body serializes to the text "null", so that text counts as an empty reply
                // here and in the other handlers.
                if (null == json || json.isEmpty() || json.equals(nullValue)) {
                    return;
                }
                CommonBean commonBean = JSON.parseObject(json, CommonBean.class);
                if (commonBean.code == 20000) {
                    Bundle bundle = new Bundle();
                    CommonRequestBean commonRequestBean = new CommonRequestBean();
                    commonRequestBean.code = key;
                    bundle.putString(Api.commonRequestBean, JSON.toJSONString(commonRequestBean));
                    openActivity(ScanConfirmLoginActivity.class, bundle);
                } else {
                    BasisBaseUtils.toast(mActivity, commonBean.message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the contacts reply: it sends the team request, then reparses and recaches contacts
     * only if the reply differs from the cached first half or the cache is incomplete. When the
     * data is unchanged, addressBookListTemp keeps what getLocalMailList parsed from the cache,
     * which teamSuc still merges.
     */
    private void ju22(Response<Object> response, int code) {
        try {
            if (code == judge22) {//显示通讯录
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json" + judge22 + "==>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }

                //获取团队列表
                getRequest(judge23, Api.URL_BASE, true);

                //判断本地的缓存数据是否与后台获取的数据相同
                if (null == mailListCacheData || MessageUtils.isEmpty(mailListCacheData.firstData) || MessageUtils.isEmpty(mailListCacheData.secondData)
                        || !mailListCacheData.firstData.equals(json)) {
                    changePerson = true;
                    doGetMailListSuccess(json, true);//执行成功逻辑
                } else {
                    Logger.e("个人数据未变, 采用缓存数据");
                    changePerson = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds contact group titles only when msg equals dataAva; any other message leaves the
     * lists and the cache unchanged. Each group yields one collapsed TitleInfo holding its member
     * count and members, and then takes the expansion state the same title had before. With
     * updateCache true, only the first cache half is replaced.
     */
    private void doGetMailListSuccess(String json, boolean updateCache) {
        MailListBean mailListBean = JSON.parseObject(json, MailListBean.class);
        String msg = mailListBean.getMsg();
        if (dataAva.equals(msg)) {
            addressBookListTemp.clear();
            titleStrings.clear();
            groupIds.clear();
            List<MailListReturnBean> returnBeans = mailListBean.getData();
            for (int i = 0; i < returnBeans.size(); i++) {
                titleStrings.add(returnBeans.get(i).getGroupName());
                groupIds.add(returnBeans.get(i).getId());
                GroupUserBean member = returnBeans.get(i).getMember();
                TitleInfo titleInfo = new TitleInfo();
                titleInfo.setExpanded(false);
                titleInfo.setTitle(titleStrings.get(i));
                titleInfo.setNumber(returnBeans.get(i).getCount());
                titleInfo.setInfo(member.getDate());
                setExpanded(titleInfo);
                addressBookListTemp.add(titleInfo);
            }
            if (updateCache) {
                MessageUtils.updateOnlyFirstData(cacheDataDbManager, json, Api.mailList);
            }
        }
    }

    /**
     * Linear search of the snapshot by title; the first title that matches wins, and with no match
     * the node stays collapsed. The cast assumes every snapshot entry is a TitleInfo, which holds
     * because addressBookList only receives TitleInfo nodes in this class.
     */
    private void setExpanded(TitleInfo titleInfo) {
        try {
            for (int i = 0; i < addressBookListRefresh.size(); i++) {
                TitleInfo temp = (TitleInfo) addressBookListRefresh.get(i);
                if (titleInfo.getTitle().equals(temp.getTitle())) {
                    titleInfo.setExpanded(temp.isExpanded());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the team reply after stopping the progress dialog. It rebuilds when contacts
     * changed, the cache is incomplete, or the team JSON differs from the cached second half;
     * otherwise the list built from the cache stays on screen.
     */
    private void ju23(Response<Object> response, int code) {
        try {
            if (code == judge23) {
                stopDialogProgress();
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json" + judge23 + "==>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }
                //判断本地的缓存数据是否与后台获取的数据相同
                if (changePerson || null == mailListCacheData
                        || MessageUtils.isEmpty(mailListCacheData.firstData) || MessageUtils.isEmpty(mailListCacheData.secondData)
                        || !mailListCacheData.secondData.equals(json)) {
                    doGetTeamListSuccess(json, true);//执行成功的逻辑
                } else {
                    Logger.e("个人和群组数据均未变, 采用缓存数据");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A result of -1 only shows the message and leaves the list and cache as they are. Otherwise
     * local picture paths are updated for team members, the list is rebuilt, and, when asked, only
     * the second cache half is replaced.
     */
    private void doGetTeamListSuccess(String json, boolean updateCache) {
        TeamBean teamBean = JSON.parseObject(json, TeamBean.class);
        int result = teamBean.getResult();
        String msg = teamBean.getMsg();
        if (result == -1) {//failed
            showToast(msg);
        } else {//success
            MessageUtils.updateMailListTeamLocalPic(this, cacheDataDbManager, teamBean);//更新群聊内的用户的头像本地地址
            teamSuc(teamBean);
            if (updateCache) {
                MessageUtils.updateOnlySecondData(cacheDataDbManager, json, Api.mailList);
            }
        }
    }

    /**
     * Turns each base and task team into a ContentInfo with createType 2, which doItemClick routes
     * to groupChat, and wraps each kind under one collapsed title whose number is its list size.
     * The new list is the contact group titles first, then the two team titles; for example, 3
     * contact groups give 5 top-level nodes.
     */
    private void teamSuc(TeamBean teamBean) {
        try {
            List<TaskTeamsBean> taskTeams = teamBean.getTaskTeams();
            List<BaseTeamsBean> baseTeams = teamBean.getBaseTeams();
            List<MeetingTeamsBean> meetingTeams = teamBean.getMeetingTeams();

            ArrayList<ContentInfo> baseTeamList = new ArrayList<>();
            for (int i = 0; i < baseTeams.size(); i++) {
                ContentInfo contentInfo = new ContentInfo();
                contentInfo.setNickName(baseTeams.get(i).getTeamName());
                contentInfo.setCreateType(2);
                contentInfo.setId(baseTeams.get(i).getTeamNum());
                contentInfo.setTopPics(baseTeams.get(i).getToppic());
                contentInfo.setOwner(baseTeams.get(i).getOwner());
                baseTeamList.add(contentInfo);
            }

            ArrayList<ContentInfo> taskTeamList = new ArrayList<>();
            for (int i = 0; i < taskTeams.size(); i++) {
                ContentInfo contentInfo = new ContentInfo();
                contentInfo.setNickName(taskTeams.get(i).getTeamName());
                contentInfo.setCreateType(2);
                contentInfo.setId(taskTeams.get(i).getTeamNum());
                contentInfo.setTopPics(taskTeams.get(i).getToppic());
                contentInfo.setOwner(taskTeams.get(i).getOwner());
                taskTeamList.add(contentInfo);
            }

            ArrayList<ContentInfo> meetingTeamList = new ArrayList<>();
            for (int i = 0; i < meetingTeams.size(); i++) {
                ContentInfo contentInfo = new ContentInfo();
                contentInfo.setNickName(meetingTeams.get(i).getTeamName());
                contentInfo.setCreateType(2);
                contentInfo.setId(meetingTeams.get(i).getTeamNum());
                contentInfo.setTopPics(meetingTeams.get(i).getToppic());
                contentInfo.setOwner(meetingTeams.get(i).getOwner());
                meetingTeamList.add(contentInfo);
            }
            final TitleInfo teamTitleInfo = new TitleInfo();
            teamTitleInfo.setExpanded(false);
            teamTitleInfo.setTitle("我的团队");
            teamTitleInfo.setNumber(baseTeams.size());
            teamTitleInfo.setInfo(baseTeamList);
            final TitleInfo taskTeamTitleInfo = new TitleInfo();
            taskTeamTitleInfo.setExpanded(false);
            taskTeamTitleInfo.setTitle("任务团队");
            taskTeamTitleInfo.setNumber(taskTeams.size());
            taskTeamTitleInfo.setInfo(taskTeamList);
            TitleInfo meetingTitleInfo = new TitleInfo();
            meetingTitleInfo.setExpanded(false);
            meetingTitleInfo.setTitle("会议团队");
            meetingTitleInfo.setNumber(meetingTeams.size());
            meetingTitleInfo.setInfo(meetingTeamList);
            addressBookList.clear();
            addressBookList.addAll(addressBookListTemp);
            setExpanded(teamTitleInfo);
            setExpanded(taskTeamTitleInfo);
            addressBookList.add(teamTitleInfo);
            addressBookList.add(taskTeamTitleInfo);
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the friend-request reply and sets the badge to the number of pending requests that
     * are not in the stored baseline. For example, if the server lists pending requests from A, B
     * and C and the baseline holds A pending, the badge shows 2. The raw reply is kept in
     * newFriendStr before the empty check, so onClick can save it as the next baseline.
     */
    private void ju25(Response<Object> response, int code) {
        try {
            if (code == judge25) {
                String json = JSON.toJSONString(response.body());
                newFriendStr = json;
                Logger.i("新的朋友: " + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }
                NewFriendBean newFriendBean = JSON.parseObject(json, NewFriendBean.class);
                String msg = newFriendBean.getMsg();
                if (haveData.equals(msg)) {
                    ArrayList<NewFriendsReturnBean> listBeans = newFriendBean.getDate();
                    //列表刷新的时候应该过滤已同意和过期的好友申请
                    selectData(listBeans);
                    if (listBeans.size() > 0) {
                        //获取原先保存的朋友数据  拿出来的是所有的 包括已同意和已过期的
                        String stringValue = preferencesUtils.getStringValue(userAccount + "_NewFriends");
                        if (!TextUtils.isEmpty(stringValue)) {   //判断当前数据是否不为空  作用：过滤掉已同意和已过期的数据
                            // The baseline is filtered the same way, so an entry that is no longer
                            // pending in it does not hide a current request from the same account.
                            ArrayList<NewFriendsReturnBean> friendsReturnBeans = JSON.parseObject(stringValue, NewFriendBean.class).getDate();
                            selectData(friendsReturnBeans);  //剔除掉已同意和已过期的
                            //进行逐条比较
                            for (int i = 0; i < friendsReturnBeans.size(); i++) {
                                NewFriendsReturnBean friendsReturnBean = friendsReturnBeans.get(i);
                                for (int i1 = 0; i1 < listBeans.size(); i1++) {
                                    NewFriendsReturnBean returnBean = listBeans.get(i1);
                                    if (friendsReturnBean.getAccount().equals(returnBean.getAccount())) {
                                        //如果有重复的 就把新的列表中的数据移除
                                        listBeans.remove(i1);
                                        // Steps back after a removal so the element shifted into
                                        // slot i1 is compared too; this also removes every repeat
                                        // of the same account.
                                        --i1;
                                    }
                                }
                            }
                        }
                    } else {
                        //如果当前数据为空  清空之前的数据  防止下次有新好友申请传过来的时候重复
                        //因为当前是要除去已同意和已过期的  所有如果当前数据为空  那么原先所有存储的数据肯定是已同意和已过期的
                        preferencesUtils.setStringValue(userAccount + "_NewFriends", ""); //保存所有的新朋友数据
                    }
                    //显示新朋友数量
                    if (listBeans.size() > 0) {
                        tvAddNewNum.setVisibility(View.VISIBLE);
                        tvAddNewNum.setText(listBeans.size() + "");
                    } else {
                        tvAddNewNum.setVisibility(View.GONE);
                        tvAddNewNum.setText("");
                    }
                    // Saves the count that initValues shows the next time the screen is created.
                    preferencesUtils.setStringValue(userAccount + "_NewFriends_Num", tvAddNewNum.getText().toString().trim()); //剩余的新朋友数量
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters the list in place, keeping only entries whose state is 未处理. Reassigning a null
     * argument only changes the local variable, so the caller's list is not replaced. The index
     * steps back after each removal: states [未处理, 已添加, 已添加, 未处理] lose slot 1 twice and keep two
     * entries.
     */
    private void selectData(ArrayList<NewFriendsReturnBean> listBeans) {
        try {
            if (null == listBeans) {
                listBeans = new ArrayList<>();
            }
            for (int i = 0; i < listBeans.size(); i++) {
                //只取未处理的状态
                if (!untreated.equals(listBeans.get(i).getState())) {
                    listBeans.remove(i);
                    --i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the friendship check sent after a personal code is scanned. For a friend it opens
     * the person (type "1") or enterprise (type "2") page for result; for a non-friend it opens
     * the matching stranger page. Any other message or type opens nothing, and a friendId that
     * cannot be parsed as a long ends in the catch.
     */
    private void ju64(Response<Object> response, int code) {
        try {
            if (code == judge64) {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json" + judge64 + "==>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }
                IsFriendBean isFriendBean = JSON.parseObject(json, IsFriendBean.class);
                String msg = isFriendBean.getMsg();
                if (msg.equals(goodFriend)) {//是好友
                    if (friendType.equals(judge1)) {//人
                        Bundle bundle = new Bundle();
                        bundle.putLong("addPerId", Long.parseLong(friendId));
                        bundle.putString("perNickName", perNickName);
                        bundle.putString("perTopPic", perTopPic);
                        bundle.putString("type", "add");
                        bundle.putString("account", account);
                        bundle.putInt("userType", Integer.parseInt(friendType));
                        openActivityForResult(PersonalPagesActivity.class, judge602, bundle);
                    } else if (friendType.equals(judge2)) {//企业
                        Bundle bundle = new Bundle();
                        bundle.putLong("addEnterId", Long.parseLong(friendId));
                        bundle.putString("enNickName", perNickName);
                        bundle.putString("enTopPic", perTopPic);
                        bundle.putString("type", "add");
                        bundle.putInt("userType", Integer.parseInt(friendType));
                        bundle.putString("account", account);
                        openActivityForResult(EnterprisePagesActivity.class, judge602, bundle);
                    }
                } else if (msg.equals(notFriend)) {//非好友
                    if (friendType.equals(judge1)) {//人
                        Bundle bundle = new Bundle();
                        bundle.putLong("lookPerId", Long.parseLong(friendId));
                        bundle.putString("perNickName", perNickName);
                        bundle.putString("perTopPic", perTopPic);
                        bundle.putInt("userType", Integer.parseInt(friendType));
                        bundle.putString("toAccountother", account);
                        openActivity(StrangerActivity.class, bundle, false);
                    } else if (friendType.equals(judge2)) {//企业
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a scanned team code: only result 1 is used. A non-member sees the team's join screen
     * unless the team is full, and a member is only told they already joined.
     */
    private void ju227(Response<Object> response, int code) {
        try {
            if (code == judge227) {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json" + judge227 + "==>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }
                TeamScanBean teamScanBean = JSON.parseObject(json, TeamScanBean.class);
                if (teamScanBean.getResult() == 1) {
                    String isInTeam = teamScanBean.getIsInTeam();
                    if (isInTeam.equals(notTeam)) {//不是团队成员
                        String isFull = teamScanBean.getIsFull();
                        if (isFull.equals(fullStaff)) {
                            showToast("团队成员已满");
                        } else {
                            String teamName = teamScanBean.getTeamName();
                            String[] teamPortrait = teamScanBean.getToppic();
                            String teamNum = teamScanBean.getTeamNum();
                            Bundle bundle = new Bundle();
                            bundle.putString("teamName", teamName);
                            bundle.putStringArray("teamPortrait", teamPortrait);
                            bundle.putString("teamNum", teamNum);
                            openActivity(TeamScansAfterActivity.class, bundle, false);
                        }
                    } else if (isInTeam.equals(inTeam)) {//是团队成员
                        showToast("已加入团队");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call creates the adapter, attaches it with its click callback and an empty view;
     * later calls hand it the rebuilt addressBookList and refresh it.
     */
    private void initAdapter() {
        try {
            if (addressBookProvideAdapter == null) {
                addressBookProvideAdapter = new AddressBookProvideAdapter(new AddressBookProvideAdapter.OnContentClick() {
                    @Override
                    public void onContentClick(ContentInfo contentInfo) {
                        //聊天详情
                        doItemClick(contentInfo);
                    }
                });
                addressBookProvideAdapter.setList(addressBookList);
                rvAddressBook.setLayoutManager(new LinearLayoutManager(mActivity));
                rvAddressBook.setAdapter(addressBookProvideAdapter);
                //如果暂时没有数据
                addressBookProvideAdapter.setEmptyView(R.layout.common_empty_view);
            } else {
                addressBookProvideAdapter.setList(addressBookList);
                addressBookProvideAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doItemClick(ContentInfo contentInfo) {
        try {
            // createType 2 is set only on team entries in teamSuc; every other entry is treated as
            // a person or company.
            if (contentInfo.getCreateType() == judgeTwo) {
                groupChat(contentInfo);
            } else {
                personChat(contentInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * friendType 1 opens a personal page and 2 an enterprise page, both for result with request
     * code 602; any other type does nothing. The bundle is built first and only the launch is
     * skipped when offline.
     */
    private void personChat(ContentInfo contentInfo) {
        try {
            int type = contentInfo.getFriendType();
            if (type == 1) {//人
                Bundle bundle = new Bundle();
                bundle.putLong("addPerId", contentInfo.getFriendId());
                bundle.putString("perNickName", contentInfo.getNickName());
                bundle.putString("perTopPic", contentInfo.getTopPic());
                bundle.putLong("addId", contentInfo.getId());
                bundle.putString("type", "add");
                bundle.putString("account", contentInfo.getAccount());
                bundle.putInt("userType", type);
                bundle.putString("infoType", "mailList");

                if (NetworkHelper.isNetworkAvailable(this)) {
                    openActivityForResult(PersonalPagesActivity.class, judge602, bundle);
                } else {
                    showToast("网络连接异常");
                }
            } else if (type == 2) {//公司
                Bundle bundle = new Bundle();
                bundle.putLong("addEnterId", contentInfo.getFriendId());
                bundle.putString("enNickName", contentInfo.getNickName());
                bundle.putString("enTopPic", contentInfo.getTopPic());
                bundle.putLong("addId", contentInfo.getId());
                bundle.putString("type", "add");
                bundle.putInt("userType", type);
                bundle.putString("account", contentInfo.getAccount());
                bundle.putString("infoType", "mailList");
                if (NetworkHelper.isNetworkAvailable(this)) {
                    openActivityForResult(EnterprisePagesActivity.class, judge602, bundle);
                } else {
                    showToast("网络连接异常");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picture paths and the direct value of 9 are written to preferences before the connectivity
     * check, so they are stored even when the chat screen does not open.
     */
    private void groupChat(ContentInfo contentInfo) {
        try {
            String[] topPics = contentInfo.getTopPics();
            Logger.i(tag + "contentInfo-->" + JSON.toJSONString(contentInfo));
            Bundle bundle = new Bundle();
            bundle.putString("teamName", contentInfo.getNickName());
            bundle.putLong("teamId", contentInfo.getId());
            bundle.putString("owner", contentInfo.getOwner());
            bundle.putString("infoType", "mailList");
            bundle.putInt("userType", 3);
            preferencesUtils.putObject(this, "tops", topPics);
            preferencesUtils.setIntValue("direct", 9);
            if (NetworkHelper.isNetworkAvailable(this)) {
                openActivityForResult(InfoEmotionActivity.class, judge602, bundle);
            } else {
                showToast("网络连接异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results are handled; results for 602 and 252 just reach the superclass, and
        // the list refresh comes from onRestart instead.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            try {
                String result = data.getStringExtra("result_content");
                Log.e(tag, "onActivityResult411: " + result);
                // Spaces are removed before the text is classified and parsed, so the JSON parsers
                // below see the same string as getScanCodeState.
                String resultString = result.replaceAll(" ", "");
                int state = CommonUtils.getScanCodeState(mActivity, resultString);
                switch (state) {
                    // Each case that sends a request first stores what getApiServiceMethod will
                    // need: friend details for 64, teamNum for 227, key and operation for 411,
                    // which goes to the library base URL.
                    case 276://扫描个人
                        CodeScanBean scanBean = JSON.parseObject(resultString, CodeScanBean.class);
                        friendType = scanBean.getUserType();
                        friendId = scanBean.getUserId();
                        perTopPic = scanBean.getToppic();
                        perNickName = scanBean.getNickName();
                        account = scanBean.getAccount();
                        getRequest(judge64, Api.URL_BASE);
                        break;
                    case 281://扫描网址
                        CommonUtils.openUrlActivity(mActivity, resultString);
                        break;
                    case 280://非己二维码
                        openActivity(ScanWrongCodeActivity.class, false);
                        break;
                    case 277://扫描团队
                        TeamScanningBean teamScanningBean = JSON.parseObject(resultString, TeamScanningBean.class);
                        teamNum = teamScanningBean.getTeamNum();
                        getRequest(judge227, Api.URL_BASE);
                        break;
                    case 278://签名二维码
                        BasisBaseUtils.toast(mActivity, "请使用我的签章页面扫码签名功能!");
                        break;
                    case 279://登录二维码
                        LoginScanBean loginScanBean = JSON.parseObject(resultString, LoginScanBean.class);
                        Log.e(tag, "onActivityResult411: " + loginScanBean.getQrCodeKey());
                        key = loginScanBean.getQrCodeKey();
                        operation = 1;
                        getRequest(411, Api.URL_LIBRARY);
                        break;
                    case 282://App下载二维码
                        BasisBaseUtils.toast(mActivity, "App已安装!");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        try {
            // Server pushes arrive as JSON maps. A missing type becomes the text "null", which
            // matches neither expected type, so nothing is scheduled.
            Map map = JSON.parseObject(msg, Map.class);
            String type = map.get("type") + "";
            String infoContent = Objects.toString(map.get("message"));
            if (StringUtils.isEmpty(type)) {
                return;
            }
            // A friend request or accepted request triggers a refresh of contacts and requests
            // after 1260 ms, posted on the shared handler.
            if (addFriend.equals(type) || Api.agreeAdd.equals(type)) {
                mBaseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initList();
                    }
                }, 1260);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Paired with doRegisterReceiver in onStart.
            unregisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with bindService in initValues.
        unbindService(serviceConnection);
    }

}
