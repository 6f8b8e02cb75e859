/*
 * Builds and maintains the conversation list screen. On resume, on being shown, or on EventBus
 * type 257, updateAllData refreshes the avatar, fires four server requests and runs init on the
 * diskIO executor. init rebuilds shaList from cached rows, then from the newest local message of
 * each conversation, removes duplicates, sorts by time with pinned rows first, and posts a
 * snapshot into infoAdapterList through adapterHandler. Names and avatars come from the kept
 * user-info JSON strings, the cached mail-list and team data, or requests 56 and 57, whose
 * responses update beans in place. Socket messages arrive through handleMessage and feed the same
 * rebuild path.
 */
package com.qn.millennium.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.BasisSPUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.activity.mail.AddressBookActivity;
import com.qn.millennium.activity.mail.MailSearchActivity;
import com.qn.millennium.adapter.InformationBaseQuickAdapter;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.BaseTeamsBean;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.GetStartPageImgBean;
import com.qn.millennium.bean.InformationBean;
import com.qn.millennium.bean.MailListBean;
import com.qn.millennium.bean.MailListReturnBean;
import com.qn.millennium.bean.MeetingTeamsBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.bean.MsgBean;
import com.qn.millennium.bean.MsgListBean;
import com.qn.millennium.bean.NewFriendBean;
import com.qn.millennium.bean.NewFriendsReturnBean;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.TaskTeamsBean;
import com.qn.millennium.bean.Tbconten;
import com.qn.millennium.bean.TeamBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;
import com.qn.millennium.wcdb.MsgDBManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The host context must implement FragmentCallBack for the unread total to be reported; otherwise
 * onAttach only logs the failed cast, mCallBack stays null and updateUnReadNum skips the callback.
 */
public class InformationFragment extends BaseFragment {

    /**
     * These four values are read once in initView from preferences and used by every request and
     * database query; userAccount also prefixes per-user preference keys such as the new-friend
     * count and the team @-mention marker, and userId defaults to 0 when nothing is stored.
     */
    private String userAccount;
    private long userId;
    private int userType;
    private Dialog dialog;

    private CacheDataDbManager cacheDataDbManager;

    @BindView(R.id.imgAddEntry)
    ImageView imgAddEntry;
    @BindView(R.id.imgMailSearch)
    ImageView imgMailSearch;
    @BindView(R.id.imgMailList)
    ImageView imgMailList;
    @BindView(R.id.cirImg)
    ImageView cirImg;

    @BindView(R.id.lvInfo)
    RecyclerView lvInfo;

    @BindView(R.id.tvAddNewNum)
    TextView tvAddNewNum;

    private InformationBaseQuickAdapter informationAdapter;

    private MsgDBManager msgDbManager;
    private String token;
    /**
     * Working list of conversation rows. getMsgListCacheData rebuilds it from cache, and
     * getLocalMsgList, removeRepeat, sortByInfoTime and sortTop replace its contents; all of this
     * happens on diskIO threads, so the adapter never reads it directly.
     */
    private ArrayList<InformationBean> shaList = new ArrayList<>();
    /**
     * Same list instance handed to the adapter in initAdapter, so it is only cleared and refilled
     * in place, and only inside runnables posted to adapterHandler.
     */
    private ArrayList<InformationBean> infoAdapterList = new ArrayList<>();
    /**
     * Unread sum computed by updateUnReadNum over the rows that are not muted.
     */
    private int total;
    private final String TAG = InformationFragment.class.getSimpleName();
    /**
     * JSON array of Tbconten entries sent with request 56; it must be assigned before
     * getRequest(56) because getApiServiceMethod reads it when building the call.
     */
    private String friendList;
    /**
     * Last JSON of request 57 per friend id; a response equal to the stored string is skipped, and
     * updateInfomation uses a non-empty entry to avoid requesting the same friend again.
     */
    private Map<String, String> listOfMsgFromNetSingleMap = new HashMap<>();
    /**
     * Parsed mail list and team data, loaded lazily from the mail-list cache row or replaced by
     * responses 22 and 23.
     */
    private MailListBean mailListBean;
    private TeamBean teamBean;
    /**
     * Last JSON of the batched request 56, seeded from cache in init; checkCacheUserInfo falls
     * back to it when there is no per-friend entry.
     */
    private String listOfMsgFromNetAll;
    /**
     * Conversations whose newest local message was found during delayInit; getMsgListCacheData
     * clears it before each pass and getFriendInfo serialises it into friendList.
     */
    private List<Tbconten> tbcontenList = new ArrayList<>();
    /**
     * Each Handler is created on the thread that constructs the fragment; calling
     * removeCallbacksAndMessages(null) before posting means only the most recent scheduled run of
     * that job survives.
     */
    private Handler initHandler = new Handler();
    private Handler adapterHandler = new Handler();
    private Handler personMailListHandler = new Handler();
    private Handler teamMailListHandler = new Handler();
    private String friendList2;
    /**
     * Conversation type codes compared throughout: "3" is handled as a team conversation, "1" and
     * "2" as a person-to-person one.
     */
    private String judge1 = "1";
    private String judge2 = "2";
    private String judge3 = "3";
    private String nullValue = "null";
    /**
     * Value of the msg field that a response or cached JSON must carry before its data list is
     * read.
     */
    private String dataAvai = "有数据";
    /**
     * Value of primacy that makes sortTop move a row to the front of the list.
     */
    private String topping = "置顶";
    private String other = "other";
    private FragmentCallBack mCallBack;
    private String launcherClassName = "com.zui.launcher.Launcher";
    private String homne = "com.qn.millennium.activity.home.MainActivity";

    public InformationFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView(View view) {
        try {
            EventBus.getDefault().register(this);
            token = preferencesUtils.getStringValue(Api.TOKEN);
            userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
            userId = preferencesUtils.getLongValue(Api.USERID, 0);
            userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);

            msgDbManager = new MsgDBManager(getActivity());
            cacheDataDbManager = new CacheDataDbManager(getActivity());
            startJWebSClientService();
            bindService();
            registerReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_USER_PRESENT is delivered after the device is unlocked, which triggers unLockScreen;
     * the receiver is removed again in onDestroy.
     */
    private void registerReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores intents without an action; only the unlock action is handled.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case Intent.ACTION_USER_PRESENT:
                            unLockScreen();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Waits 1260 ms after unlock, then reconnects the socket client if the service is already
     * bound, otherwise starts and binds the service again.
     */
    private void unLockScreen() {
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (jWebSClientService != null) {
                        jWebSClientService.initSocketClient();
                    } else {
                        startJWebSClientService();
                        bindService();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1260);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Logger.e(getClass().getSimpleName() + " onStart()");
            unregisterReceiver();
            doRegisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e(getClass().getSimpleName() + " onResume()");
        try {
            updateAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        Logger.e(getClass().getSimpleName() + " onPause()");
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            Logger.e(getClass().getSimpleName() + " " + "hidden: " + hidden);
            if (!hidden) {
                updateAllData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes everything the list depends on, returning before the network and database work
     * completes.
     */
    public void updateAllData() {
        try {
            // The notification is cleared only when the fragment is resumed, visible and the
            // service is bound.
            if (isBaseResume && !hidden && jWebSClientService != null) {
                jWebSClientService.clearNotification();
            }
            updateToppic();
            // Restores the stored new-friend count on the badge; an empty value leaves the badge
            // as it was, and handleNewFriendsList hides it once request 25 returns.
            String value = preferencesUtils.getStringValue(userAccount + "_NewFriends_Num");
            if (!MessageUtils.isEmpty(value)) {
                tvAddNewNum.setText(value);
                tvAddNewNum.setVisibility(View.VISIBLE);
            }
            // Each number passed to getRequest is the flag getApiServiceMethod maps to a call and
            // putNetSuccessMethod branches on: 22 mail list, 23 teams, 25 new friends, 412
            // start-page image.
            getRequest(22, Api.URL_BASE);
            getRequest(23, Api.URL_BASE, true);
            getRequest(25, Api.URL_BASE);
            getRequest(412, Api.URL_LIBRARY);
            // init reads both databases, so it runs on the diskIO executor rather than on the
            // calling thread.
            BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        init();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the stored avatar path appended to URL_BASE into cirImg, showing the default picture
     * while loading and on failure.
     */
    public void updateToppic() {
        try {
            loge("头像: " + Api.URL_BASE + preferencesUtils.getStringValue(Api.TOPPIC));
            Glide.with(this)
                    .load(Api.URL_BASE + preferencesUtils.getStringValue(Api.TOPPIC))
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .into(cirImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-step load: cached rows are shown at once, then delayInit rebuilds them from the message
     * database. With no cached rows nothing is shown and delayInit is not scheduled, so new
     * conversations then appear only through received messages.
     */
    private void init() {
        try {
            Logger.i("94363773 init()");
            // Seeds the batched user-info JSON from cache only once, so name lookups in
            // checkCacheUserInfo work before request 56 returns.
            if (MessageUtils.isEmpty(listOfMsgFromNetAll)) {
                List<CacheData> cacheList = cacheDataDbManager.getListOfMsgFromNetAll();
                if (cacheList != null && cacheList.size() > 0) {
                    listOfMsgFromNetAll = cacheList.get(0).firstData;
                }
            }

            List<CacheData> cacheDataList = getMsgListCacheData();
            if (cacheDataList != null && cacheDataList.size() > 0) {
                sortDataAndInitAdapter();
                delayInit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 1252 ms, then on diskIO reloads the cache (which clears shaList and tbcontenList) and
     * calls getLocalMsgList for each row with isDraft true, so the preview, time and unread count
     * come from the newest local message and a saved draft replaces the preview. Successful rows
     * are collected for one batched request 56. Calls arriving within the delay collapse into one
     * run.
     */
    private void delayInit() {
        initHandler.removeCallbacksAndMessages(null);
        initHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<CacheData> cacheList = getMsgListCacheData();
                            // Each row has its own try so one bad row cannot stop the rest from
                            // being refreshed.
                            for (int i = 0; i < cacheList.size(); i++) {
                                try {
                                    if (!MessageUtils.isEmpty(cacheList.get(i).friendType)
                                            && !MessageUtils.isEmpty(cacheList.get(i).friendId)
                                            && getLocalMsgList(null, MessageUtils.parseLongStrWithE(cacheList.get(i).friendType), MessageUtils.parseLongStrWithE(cacheList.get(i).friendId), true)) {
                                        Tbconten tbconten = new Tbconten(MessageUtils.parseLongStrWithE(cacheList.get(i).friendType), MessageUtils.parseLongStrWithE(cacheList.get(i).friendId));
                                        tbcontenList.add(tbconten);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Sorting must run before getFriendInfo so the list is on screen while
                            // request 56 is pending; its response later updates the same beans in
                            // place.
                            sortDataAndInitAdapter();
                            getFriendInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 1252);
    }

    /**
     * Clears both lists first, then turns every usable cached row into an InformationBean in
     * shaList. It returns the raw rows, including skipped ones, so callers test whether the cache
     * has anything at all.
     */
    private List<CacheData> getMsgListCacheData() {
        tbcontenList.clear();
        shaList.clear();
        List<CacheData> cacheDataList = cacheDataDbManager.getAllMsgListModel();
        if (cacheDataList != null && cacheDataList.size() > 0) {
            try {
                for (int i = 0; i < cacheDataList.size(); i++) {
                    try {
                        // Rows marked with Api.noUse are the ones showCenterDialog marks when a
                        // conversation is deleted; they stay in the database but never reach the
                        // list.
                        if (!Api.noUse.equals(cacheDataList.get(i).fifthData)) {
                            MessageUtils.handleErrorInformationBean(cacheDataDbManager, cacheDataList.get(i));
                            if (!MessageUtils.isEmpty(cacheDataList.get(i).friendType)
                                    && !MessageUtils.isEmpty(cacheDataList.get(i).friendId)
                                    && !MessageUtils.isEmpty(cacheDataList.get(i).firstData)) {
                                InformationBean informationBean = mBaseGson.fromJson(cacheDataList.get(i).firstData, InformationBean.class);
                                // Extra logging only for the one fixed id literal; behaviour is
                                // the same for every id.
                                if ("94363773".equals(cacheDataList.get(i).friendId)) {
                                    Logger.i("94363773 init(): " + cacheDataList.get(i).firstData);
                                }
                                // Beans without time, id or type, or with an unparseable time, are
                                // dropped here and again in removeRepeat.
                                if (!isErrorInfo(informationBean)) {
                                    shaList.add(informationBean);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheDataList;
    }


    /**
     * No request is sent when no conversation had a local message, so friendList is only rebuilt
     * when there is something to ask about.
     */
    private void getFriendInfo() {
        try {
            if (tbcontenList.size() > 0) {
                friendList = JSON.toJSONString(tbcontenList);
                getRequest(56, Api.URL_BASE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order is required: removeRepeat keeps the last copy of each conversation, sortByInfoTime
     * puts newest first, and sortTop then lifts pinned rows while keeping their time order. When
     * shaList is empty nothing is posted and the adapter keeps its previous rows.
     */
    private void sortDataAndInitAdapter() {
        try {
            if (shaList != null && shaList.size() > 0) {
                removeRepeat();
                sortByInfoTime();
                sortTop();
                // The snapshot copies the list but not the beans, so later in-place bean edits
                // such as those in changeMsgBean show up in the adapter after a refresh, while
                // shaList can keep changing on background threads.
                final ArrayList<InformationBean> snapshot = new ArrayList<>(shaList);
                adapterHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            infoAdapterList.clear();
                            infoAdapterList.addAll(snapshot);
                            initAdapter();
                            updateUnReadNum();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when beans already in infoAdapterList were edited or removed; it refreshes the view and
     * the unread total without rebuilding the list.
     */
    private void updateNumAndInitAdapter() {
        adapterHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    initAdapter();
                    updateUnReadNum();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds one conversation row from the newest local message and returns true only when the
     * row was rebuilt and cached. For types 1, 2 and 3 the messageInfo argument is replaced by a
     * database lookup; for any other type the passed message is used as is.
     */
    private boolean getLocalMsgList(MessageInfo messageInfo, String toType, String toId, boolean isDraft) {
        if ("94363773".equals(toId)) {
            Logger.i("94363773 getLocalMsgList():  " + isDraft);
        }
        try {
            if (judge3.equals(toType)) {
                messageInfo = msgDbManager.getTeamNewestMessage(toId);
            } else if (judge1.equals(toType) || judge2.equals(toType)) {
                messageInfo = msgDbManager.getNewestMessage(MessageUtils.formatToStr(userId), MessageUtils.formatToStr(toId));
            }
            // No usable newest message means the conversation has no local history, so its cached
            // row is deleted and the caller skips it.
            if (messageInfo == null || MessageUtils.isEmpty(messageInfo.getId()) || MessageUtils.isEmpty(messageInfo.getToId())) {
                MessageUtils.deleteListOfMsgData(cacheDataDbManager, toType, toId);
                return false;
            }
            Logger.i(toId + " - " + toType + " - " + messageInfo.toString());
            // Works on a copy so shaList is only replaced after the new bean is fully built and
            // merged.
            ArrayList<InformationBean> tempShaList = new ArrayList<>();
            tempShaList.addAll(shaList);
            InformationBean nowNetBean = getInformationBean(messageInfo, toType, toId, isDraft);
            if (nowNetBean == null) {
                return false;
            }
            // Removes the old copy from the copy list and carries its details over before the
            // fresh bean is appended at the end, which is the copy removeRepeat keeps.
            compareExistInfo(toType, toId, isDraft, tempShaList, nowNetBean);
            if ("94363773".equals(nowNetBean.getToId())) {
                Logger.i("94363773 getLocalMsgList(): " + nowNetBean.toString() + " " + isDraft);
            }
            tempShaList.add(nowNetBean);
            shaList.clear();
            shaList.addAll(tempShaList);
            // Persists the rebuilt bean so the next getMsgListCacheData starts from it.
            MessageUtils.doCacheData(cacheDataDbManager, nowNetBean);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fills display details for the fresh bean in priority order: the existing row with the same
     * toId and toType, then the user-info JSON, team or mail-list cache, then the newest message
     * from that id. Only the first matching row is removed; further duplicates are removed later
     * by removeRepeat.
     */
    private void compareExistInfo(String toType, String toId, boolean isDraft, ArrayList<InformationBean> tempShaList, InformationBean nowNetBean) {
        try {
            InformationBean inCacheBean = null;
            for (int i = 0; i < tempShaList.size(); i++) {
                if (tempShaList.get(i).getToId().equals(nowNetBean.getToId()) && tempShaList.get(i).getToType().equals(nowNetBean.getToType())) {
                    inCacheBean = tempShaList.get(i);
                    tempShaList.remove(i);
                    break;
                }
            }
            if (inCacheBean != null) {
                upDateInfoByCacheInfo(nowNetBean, inCacheBean);
            } else {
                // For people, falls back to the sender account, nickname and image of the newest
                // message from that id when no cached source knows the friend.
                if (!upDateInfoByMailListCacheInfo(nowNetBean)) {
                    if (judge1.equals(toType) || judge2.equals(toType)) {
                        MessageInfo perMsg = msgDbManager.getNewestMessageFromToId(MessageUtils.formatToStr(userId), toId);
                        if (!MessageUtils.isEmpty(perMsg.getToId())) {
                            nowNetBean.setAccount(perMsg.getFromAccount());
                            nowNetBean.setInfoName(perMsg.getNickname());
                            nowNetBean.setInfoHead(perMsg.getImg());
                        }
                    }
                }
            }
            // Only live messages (isDraft false) may trigger a single-friend request 57; the
            // cache-driven pass in delayInit relies on the batched request 56 instead.
            if (!isDraft) {
                updateInfomation(toId, toType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends request 57 for one friend unless that friend id already appears in the batched JSON
     * with a dataAvai message or has a non-empty per-friend entry. The match compares friend id
     * only, not type. Callers ignore the returned value.
     */
    private boolean updateInfomation(String toId, String toType) {
        boolean isHave = false;
        try {
            if (MessageUtils.isNotEmpty(listOfMsgFromNetAll)) {
                MsgBean allBean = JSON.parseObject(listOfMsgFromNetAll, MsgBean.class);
                String msg = allBean.getMsg();
                if (dataAvai.equals(msg)) {
                    List<MsgListBean> dateList = allBean.getDate();
                    for (int i = 0; i < dateList.size(); i++) {
                        if (toId.equals(MessageUtils.formatToStr(dateList.get(i).getFriendId()))) {
                            isHave = true;
                            Logger.e("朋友信息网络数据已存在, 不再请求");
                            break;
                        }
                    }
                }
            }
            if (!isHave) {
                if (MessageUtils.isNotEmpty(listOfMsgFromNetSingleMap.get(toId))) {
                    isHave = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!isHave) {
                // A local list with the same name as the field, so the batched tbcontenList used
                // by request 56 is left unchanged.
                List<Tbconten> tbcontenList = new ArrayList<>();
                tbcontenList.add(new Tbconten(toType, toId));
                this.friendList2 = JSON.toJSONString(tbcontenList);
                getRequest(57, Api.URL_BASE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a fresh row from one message. infoTime holds the message id, which isErrorInfo and
     * sortByInfoTime parse as yyyyMMddHHmmssSSS. The unread count is the size of the list the
     * database returns for this conversation with the "0" and "broad" arguments; for an unknown
     * type the list stays empty and the count is "0".
     */
    private InformationBean getInformationBean(MessageInfo messageInfo, String toType, String toId, boolean isDraft) {
        InformationBean informationBean = null;
        try {
            informationBean = new InformationBean();
            informationBean.setInfoTime(messageInfo.getId());
            informationBean.setToId(toId);
            informationBean.setToType(toType);
            informationBean.setDisturb(messageInfo.getDisturb());
            informationBean.setInformation(MessageUtils.getShowContent(getActivity(), messageInfo));
            if (isDraft) {
                // Drafts are stored under the key userId-toId; a non-empty draft replaces the
                // message preview with a draft prefix.
                String drafName = preferencesUtils.getStringValue(userId + "-" + toId);
                if (!TextUtils.isEmpty(drafName)) {
                    informationBean.setInformation("[草稿]" + drafName);
                }
            }
            List msgList = new ArrayList<>();
            // Team rows start with a placeholder name made from the team id until compareExistInfo
            // merges the real team name.
            if (judge3.equals(toType)) {
                informationBean.setInfoName("群" + toId);
                informationBean.setTeam("团队消息");
                msgList = msgDbManager.getModelByTeamId(toId, "0", "broad");
            } else if (judge1.equals(toType) || judge2.equals(toType)) {
                String otherAccount = messageInfo.getFromAccount();
                // When the user sent the newest message, the other party is the recipient, so the
                // account comes from toAccount and the message toId serves as a placeholder name;
                // otherwise the sender's account, nickname and image are used.
                if (userAccount.equals(messageInfo.getFromAccount())) {
                    otherAccount = messageInfo.getToAccount();
                    informationBean.setAccount(messageInfo.getToAccount());
                    informationBean.setInfoName(messageInfo.getToId());
                } else {
                    informationBean.setAccount(messageInfo.getFromAccount());
                    informationBean.setInfoName(messageInfo.getNickname());
                    informationBean.setInfoHead(messageInfo.getImg());
                }
                msgList = msgDbManager.getModelByThr(otherAccount, userAccount, "0", "broad");
            }
            informationBean.setInfoNumber("" + msgList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return informationBean;
    }

    /**
     * Returns true once any source supplied details. It tries the kept user-info JSON first, then
     * for type 3 the cached team lists in the order base, task, meeting, and for types 1 and 2 the
     * cached mail list, where the first member whose friend id matches supplies avatar and
     * nickname.
     */
    private boolean upDateInfoByMailListCacheInfo(InformationBean nowNetBean) {
        boolean isInfo = false;
        try {
            if (checkCacheUserInfo(nowNetBean)) {
                isInfo = true;
            } else {
                if ("3".equals(nowNetBean.getToType())) {
                    // teamBean and mailListBean are read from the mail-list cache row only when
                    // still null, and the same fields are replaced by responses 22 and 23.
                    if (teamBean == null) {
                        CacheData cacheData = cacheDataDbManager.getMailListCacheData();
                        if (cacheData != null && !MessageUtils.isEmpty(cacheData.secondData)) {
                            teamBean = JSON.parseObject(cacheData.secondData, TeamBean.class);
                        }
                    }
                    // A team result of -1 is treated as unusable data, matching the check in
                    // putNetSuccessMethod before that data is cached.
                    if (teamBean != null && teamBean.getResult() != -1) {
                        ArrayList<BaseTeamsBean> tempListBase = teamBean.getBaseTeams();
                        ArrayList<TaskTeamsBean> tempListTask = teamBean.getTaskTeams();
                        ArrayList<MeetingTeamsBean> tempListMeet = teamBean.getMeetingTeams();
                        if (checkTeam(nowNetBean, tempListBase)) {
                            isInfo = true;
                        } else if (checkTeam(nowNetBean, tempListTask)) {
                            isInfo = true;
                        } else if (checkTeam(nowNetBean, tempListMeet)) {
                            isInfo = true;
                        }
                    }
                } else if ("1".equals(nowNetBean.getToType()) || "2".equals(nowNetBean.getToType())) {
                    if (mailListBean == null) {
                        CacheData cacheData = cacheDataDbManager.getMailListCacheData();
                        if (cacheData != null && !MessageUtils.isEmpty(cacheData.firstData)) {
                            mailListBean = JSON.parseObject(cacheData.firstData, MailListBean.class);
                        }
                    }
                    if (mailListBean != null && dataAvai.equals(mailListBean.getMsg())) {

                        List<MailListReturnBean> mailList = mailListBean.getData();
                        for (int j = 0; j < mailList.size(); j++) {
                            try {
                                // Each group gets its own try so a group without members does not
                                // stop the search in later groups.
                                List<ContentInfo> date = mailList.get(j).getMember().getDate();
                                for (int i = 0; i < date.size(); i++) {
                                    ContentInfo info = date.get(i);
                                    if (nowNetBean.getToId().equals(MessageUtils.formatToStr(info.getFriendId()))) {
                                        nowNetBean.setInfoHead(info.getTopPic());
                                        nowNetBean.setInfoName(info.getNickName());
                                        return true;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInfo;
    }

    /**
     * Copies all user-info fields into the bean when an entry matches both friend id and type. The
     * per-friend JSON from request 57 is preferred; the batched JSON from request 56 is the
     * fallback.
     */
    private boolean checkCacheUserInfo(InformationBean informationBean) {
        try {
            String cacheData = listOfMsgFromNetSingleMap.get(informationBean.getToId());
            if (MessageUtils.isEmpty(cacheData)) {
                cacheData = listOfMsgFromNetAll;
            }
            if (MessageUtils.isNotEmpty(cacheData)) {
                MsgBean oneBean = JSON.parseObject(cacheData, MsgBean.class);
                String msg = oneBean.getMsg();
                if (dataAvai.equals(msg)) {
                    List<MsgListBean> dateList = oneBean.getDate();
                    for (int i = 0; i < dateList.size(); i++) {
                        MsgListBean msgListBean = dateList.get(i);
                        if (informationBean.getToId().equals(MessageUtils.formatToStr(msgListBean.getFriendId())) && informationBean.getToType().equals(MessageUtils.formatToStr(msgListBean.getFriendType()))) {
                            informationBean.setInfoHead(msgListBean.getToppic());
                            // The nickname is used as the display name when present, otherwise the
                            // team name; for example an entry with an empty nickName and teamName
                            // "Ops" shows as "Ops".
                            if (MessageUtils.isEmpty(msgListBean.getNickName())) {
                                informationBean.setInfoName(msgListBean.getTeamName());
                            } else {
                                informationBean.setInfoName(msgListBean.getNickName());
                            }
                            informationBean.setPrimacy(msgListBean.getPrimacy());
                            informationBean.setAccount(msgListBean.getAccount());
                            informationBean.setDisturb(msgListBean.getDisturb());
                            informationBean.setIsFriend(msgListBean.getIsFriend());
                            informationBean.setTeam(msgListBean.getTeam());
                            informationBean.setTeamName(msgListBean.getTeamName());
                            informationBean.setShowName(msgListBean.getShowName());
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The wildcard accepts the task and meeting team lists too, since those bean types extend
     * BaseTeamsBean; a match is on team number only and sets team name, display name and avatar.
     */
    private boolean checkTeam(InformationBean informationBean, ArrayList<? extends BaseTeamsBean> tempList) {
        try {
            for (int i = 0; i < tempList.size(); i++) {
                BaseTeamsBean teams = tempList.get(i);
                if (informationBean.getToId().equals(MessageUtils.formatToStr(teams.getTeamNum()))) {
                    informationBean.setTeamName(teams.getTeamName());
                    informationBean.setInfoName(teams.getTeamName());
                    informationBean.setInfoHead(MessageUtils.getArrString(teams.getToppic()));
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Carries identity and display fields from the previous row; time, preview and unread count
     * are not copied, so they always reflect the newest message. The cached mute flag replaces the
     * one taken from the message.
     */
    private void upDateInfoByCacheInfo(InformationBean nowNetBean, InformationBean inCacheBean) {
        try {
            nowNetBean.setShowName(inCacheBean.getShowName());
            nowNetBean.setTeam(inCacheBean.getTeam());
            nowNetBean.setTeamName(inCacheBean.getTeamName());
            nowNetBean.setAccount(inCacheBean.getAccount());
            nowNetBean.setInfoName(inCacheBean.getInfoName());
            nowNetBean.setInfoHead(inCacheBean.getInfoHead());
            nowNetBean.setDisturb(inCacheBean.getDisturb());
            nowNetBean.setIsFriend(inCacheBean.getIsFriend());
            nowNetBean.setPrimacy(inCacheBean.getPrimacy());
            nowNetBean.setToSpecific(inCacheBean.getToSpecific());
            nowNetBean.setLocalInfoHeadPath(inCacheBean.getLocalInfoHeadPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests 56 and 57 call the same endpoint and differ only in the friend list sent, so
     * friendList or friendList2 must be set before the matching getRequest; 412 sends the screen
     * width and height.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int urlFlag) {
        if (urlFlag == 56) {
            return myService.getUserInfo(token, userId, userType, friendList);
        } else if (urlFlag == 57) {
            return myService.getUserInfo(token, userId, userType, friendList2);
        } else if (urlFlag == 22) {
            return myService.showMailList(token);
        } else if (urlFlag == 23) {
            return myService.selMyTeams(token);
        } else if (urlFlag == 25) {
            return myService.showAddFriendList(token);
        } else if (urlFlag == 412) {
            return myService.getStartPageImg(token, BasisDisplayUtils.getScreenWidth(getActivity()), BasisDisplayUtils.getScreenHeight(getActivity()));
        }
        return super.getApiServiceMethod(myService, urlFlag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, final int urlFlag) {
        super.putNetSuccessMethod(call, response, urlFlag);
        final String json = JSON.toJSONString(response != null ? response.body() : "");
        if (MessageUtils.isNotEmpty(json)) {
            BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (urlFlag == 22) {
                            mailListBean = JSON.parseObject(json, MailListBean.class);
                            if (dataAvai.equals(mailListBean.getMsg())) {
                                // The mail list is stored as firstData of the Api.mailList cache
                                // row and the team data as secondData, which is where
                                // upDateInfoByMailListCacheInfo reads them back.
                                MessageUtils.updateOnlyFirstData(cacheDataDbManager, json, Api.mailList);

                                // Local avatar downloads wait 25200 ms after the mail-list
                                // response; cancelling first means only the latest response's
                                // download runs.
                                personMailListHandler.removeCallbacksAndMessages(null);
                                personMailListHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            MessageUtils.updateMailListPersonLocalPic(getActivity(), cacheDataDbManager, mailListBean);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 25200);
                            }
                        } else if (urlFlag == 23) {
                            teamBean = JSON.parseObject(json, TeamBean.class);
                            int isSuc = teamBean.getResult();
                            String msg = teamBean.getMsg();
                            if (isSuc != -1) {
                                MessageUtils.updateOnlySecondData(cacheDataDbManager, json, Api.mailList);

                                // Team avatar downloads wait 63504 ms and are coalesced the same
                                // way as the person avatars.
                                teamMailListHandler.removeCallbacksAndMessages(null);
                                teamMailListHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            MessageUtils.updateMailListTeamLocalPic(getActivity(), cacheDataDbManager, teamBean);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 63504);
                            }
                        } else if (urlFlag == 25) {
                            handleNewFriendsList(json, urlFlag);
                        } else if (urlFlag == 56 || urlFlag == 57) {
                            Logger.i("InformationFragment" + "json" + 56 + "==>" + json);
                            if (MessageUtils.isNotEmpty(json)) {
                                MsgBean oneBean = JSON.parseObject(json, MsgBean.class);
                                final String msg = oneBean.getMsg();
                                if (dataAvai.equals(msg)) {
                                    // otherId is taken from the first entry only; for request 57
                                    // it keys the per-friend map, since that request carries a
                                    // single friend.
                                    String otherId = MessageUtils.formatToStr(oneBean.getDate().get(0).getFriendId());

                                    // A response identical to the stored JSON is skipped, avoiding
                                    // an in-place bean update, a database write and an adapter
                                    // refresh.
                                    if (urlFlag == 56 && !json.equals(listOfMsgFromNetAll)) {
                                        getUserInfoSuc(oneBean, otherId, urlFlag, json);
                                    } else if (urlFlag == 57 && !json.equals(listOfMsgFromNetSingleMap.get(otherId))) {
                                        getUserInfoSuc(oneBean, otherId, urlFlag, json);
                                    } else {
                                        Logger.i("94363773 网络请求结果: 数据未变");
                                    }
                                }
                            }
                        } else if (urlFlag == 412) {
                            Logger.i("InformationFragment" + "启动图json" + urlFlag + "==>" + json);
                            GetStartPageImgBean getStartPageImgBean = com.alibaba.fastjson.JSON.parseObject(json, GetStartPageImgBean.class);
                            // The start-page image is downloaded and its value saved to
                            // preferences only when the response code is 20000.
                            if (getStartPageImgBean.getCode() == 20000) {
                                CommonUtils.downPicToCacheFile(getActivity(), getStartPageImgBean.getData());
                                BasisSPUtils.setStringPreferences(MyApplication.getInstance(), Api.getStartPageImg, getStartPageImgBean.getData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows how many pending friend requests have not been seen yet. Example: the server returns
     * pending accounts A, B and C, and the stored pending list holds B, so the badge shows 2 and
     * "2" is stored under _NewFriends_Num for updateAllData to restore later.
     */
    private void handleNewFriendsList(String json, int urlFlag) {
        try {
            if (urlFlag == 25) {
                Logger.i("新的朋友: " + json);
                if (MessageUtils.isNotEmpty(json)) {
                    NewFriendBean oneBean = JSON.parseObject(json, NewFriendBean.class);
                    final String msg = oneBean.getMsg();
                    if (dataAvai.equals(msg)) {
                        final ArrayList<NewFriendsReturnBean> dateList = oneBean.getDate();
                        selectData(dateList);
                        // When the server list is empty the stored list is cleared, so the next
                        // non-empty response counts every pending entry as new.
                        if (dateList.size() > 0) {
                            String tempData = preferencesUtils.getStringValue(userAccount + "_NewFriends");
                            if (!TextUtils.isEmpty(tempData)) {
                                NewFriendBean tempBean = JSON.parseObject(tempData, NewFriendBean.class);
                                ArrayList<NewFriendsReturnBean> tempList = tempBean.getDate();
                                selectData(tempList);
                                for (int i = 0; i < tempList.size(); i++) {
                                    NewFriendsReturnBean tempBean2 = tempList.get(i);
                                    for (int j = 0; j < dateList.size(); j++) {
                                        NewFriendsReturnBean tempBean3 = dateList.get(j);
                                        if (tempBean2.getAccount().equals(tempBean3.getAccount())) {
                                            // Decrementing j after a removal keeps the loop from
                                            // skipping the element that shifted into index j.
                                            dateList.remove(j);
                                            j--;
                                        }
                                    }
                                }
                            }
                        } else {
                            preferencesUtils.setStringValue(userAccount + "_NewFriends", "");
                        }
                        // The badge and the stored count are updated by a runnable posted to
                        // lvInfo, which runs it on the UI thread.
                        lvInfo.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (dateList.size() > 0) {
                                        tvAddNewNum.setVisibility(View.VISIBLE);
                                        tvAddNewNum.setText("" + dateList.size());
                                    } else {
                                        tvAddNewNum.setVisibility(View.GONE);
                                        tvAddNewNum.setText("");
                                    }
                                    preferencesUtils.setStringValue(userAccount + "_NewFriends_Num", tvAddNewNum.getText().toString().trim());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        // A response without the dataAvai message clears the stored count and
                        // hides the badge.
                        preferencesUtils.setStringValue(userAccount + "_NewFriends_Num", "");
                        tvAddNewNum.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes in place every entry whose state is not the unprocessed state string. Example:
     * states [unprocessed, other, unprocessed] remove index 1, j steps back to 0, and the loop
     * then checks the entry that moved into index 1. A null argument leaves the caller's list
     * untouched.
     */
    private void selectData(ArrayList<NewFriendsReturnBean> tempList) {
        try {
            if (tempList == null) {
                tempList = new ArrayList<>();
            }
            for (int j = 0; j < tempList.size(); j++) {
                if (!"未处理".equals(tempList.get(j).getState())) {
                    tempList.remove(j);
                    j--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies new user info to the current rows first, then stores the JSON in a cache row and
     * keeps it in memory so the same response is skipped next time. The batched result is stored
     * with friend id and type "0"; a single result is keyed by that friend's id and type.
     */
    private void getUserInfoSuc(MsgBean oneBean, String otherId, int urlFlag, String json) {
        try {
            Logger.i("94363773 网络请求结果: 数据不一致, 更新列表");
            changeMsgBean(urlFlag, oneBean);

            CacheData cacheData = new CacheData();
            cacheData.type = urlFlag == 56 ? Api.listOfMsgFromNetAll : Api.listOfMsgFromNetSingle;
            cacheData.friendId = urlFlag == 56 ? "0" : MessageUtils.formatToStr(oneBean.getDate().get(0).getFriendId());
            cacheData.friendType = urlFlag == 56 ? "0" : MessageUtils.formatToStr(oneBean.getDate().get(0).getFriendType());
            cacheData.firstData = json;
            cacheData.fifthData = Api.isUse;

            cacheDataDbManager.updateModel(cacheData, true);
            if (urlFlag == 56) {
                listOfMsgFromNetAll = json;
            } else {
                listOfMsgFromNetSingleMap.put(otherId, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each server entry, updates in place the first bean in shaList with the same friend id
     * and type and persists it. The beans are shared with infoAdapterList, so the final refresh
     * shows the new names and avatars without rebuilding the list.
     */
    private void changeMsgBean(int urlFlag, MsgBean oneBean) {
        try {
            ArrayList<InformationBean> tempInfoBean = new ArrayList<>();
            tempInfoBean.addAll(shaList);
            List<MsgListBean> dateList = oneBean.getDate();
            for (int i = 0; i < dateList.size(); i++) {
                MsgListBean msgListBean = dateList.get(i);
                for (int j = 0; j < tempInfoBean.size(); j++) {
                    InformationBean informationBean = tempInfoBean.get(j);
                    if (informationBean.getToId().equals(MessageUtils.formatToStr(msgListBean.getFriendId())) && informationBean.getToType().equals(MessageUtils.formatToStr(msgListBean.getFriendType()))) {
                        informationBean.setInfoHead(msgListBean.getToppic());
                        if (MessageUtils.isEmpty(msgListBean.getNickName())) {
                            informationBean.setInfoName(msgListBean.getTeamName());
                        } else {
                            informationBean.setInfoName(msgListBean.getNickName());
                        }
                        informationBean.setPrimacy(msgListBean.getPrimacy());
                        informationBean.setAccount(msgListBean.getAccount());
                        informationBean.setDisturb(msgListBean.getDisturb());
                        informationBean.setIsFriend(msgListBean.getIsFriend());
                        informationBean.setTeam(msgListBean.getTeam());
                        informationBean.setTeamName(msgListBean.getTeamName());
                        informationBean.setShowName(msgListBean.getShowName());
                        MessageUtils.doCacheData(cacheDataDbManager, informationBean);
                        break;
                    }
                }
            }
            updateNumAndInitAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves pinned rows to the front while keeping both groups in their existing order. Example:
     * [A, B pinned, C, D pinned] becomes [B, D, A, C]. It also refreshes each row's @-mention flag
     * on the way.
     */
    private void sortTop() {
        try {
            ArrayList<InformationBean> tempBean = new ArrayList<>();
            tempBean.addAll(shaList);
            ArrayList<InformationBean> topBean = new ArrayList<>();
            InformationBean informationBean;
            for (int i = 0; i < tempBean.size(); i++) {
                informationBean = tempBean.get(i);
                setAtMsg(informationBean);
                // Decrementing i after removing the pinned row keeps the next row from being
                // skipped.
                if (topping.equals(informationBean.getPrimacy())) {
                    tempBean.remove(i);
                    i--;
                    topBean.add(informationBean);
                }
            }
            tempBean.addAll(0, topBean);
            shaList.clear();
            shaList.addAll(tempBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Team rows are flagged when the preference keyed userAccount_teamId_@_id holds a value;
     * showCenterDialog clears that key when the team conversation is deleted.
     */
    private void setAtMsg(InformationBean informationBean) {
        try {
            if ("3".equals(informationBean.getToType())) {
                informationBean.setSpecific(!MessageUtils.isEmpty(BasisQNSPUtils.getStringPreferences(getActivity(), userAccount + "_" + informationBean.getToId() + "_@_id", "")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks from the end so the last copy of each toId and toType pair survives, which is the
     * fresh bean getLocalMsgList appended. Example: [X old, Y, X new] keeps X new, keeps Y,
     * removes X old, giving [Y, X new]. Iterating backwards also keeps remove(i) from shifting
     * unvisited elements. Invalid beans are removed too.
     */
    private void removeRepeat() {
        try {
            ArrayList<InformationBean> tempShaList = new ArrayList<>();
            tempShaList.addAll(shaList);
            ArrayList<InformationBean> informationBeans = new ArrayList<>();
            for (int i = tempShaList.size() - 1; i >= 0; i--) {
                InformationBean tempInfoBean = tempShaList.get(i);
                if (!isErrorInfo(tempInfoBean)) {
                    boolean isHave = false;
                    for (int j = 0; j < informationBeans.size(); j++) {
                        InformationBean srcBean = informationBeans.get(j);
                        if (tempInfoBean.getToId().equals(srcBean.getToId()) && tempInfoBean.getToType().equals(srcBean.getToType())) {
                            isHave = true;
                            break;
                        }
                    }
                    if (isHave) {
                        tempShaList.remove(i);
                    } else {
                        informationBeans.add(tempInfoBean);
                    }
                } else {
                    tempShaList.remove(i);
                }
            }
            shaList.clear();
            shaList.addAll(tempShaList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A row is invalid when its time, id or type is empty or its time does not parse with the
     * seventeen-digit pattern yyyyMMddHHmmssSSS; an unexpected error outside the parse counts as
     * valid.
     */
    private boolean isErrorInfo(InformationBean informationBean) {
        try {
            if (MessageUtils.isEmpty(informationBean.getInfoTime()) || MessageUtils.isEmpty(informationBean.getToId()) || MessageUtils.isEmpty(informationBean.getToType())) {
                return true;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            try {
                Date d1 = sdf.parse(informationBean.getInfoTime());
                long d1Time = d1.getTime();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Orders newest first: compare returns 1 when the first time is earlier, so later times move
     * ahead. If either time fails to parse, the pair compares as 0.
     */
    private void sortByInfoTime() {
        try {
            ArrayList<InformationBean> tempShaList = new ArrayList<>();
            tempShaList.addAll(shaList);
            Collections.sort(tempShaList, new Comparator<InformationBean>() {
                @Override
                public int compare(InformationBean informationBean1, InformationBean informationBean2) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                        Date d1 = sdf.parse(informationBean1.getInfoTime());
                        Date d2 = sdf.parse(informationBean2.getInfoTime());
                        if (d1.before(d2)) {
                            return 1;
                        }
                        return -1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
            shaList.clear();
            shaList.addAll(tempShaList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the unread counts of rows not marked Api.notDisturb and passes the total to the host.
     * Example: rows with 3, 5 (muted) and 2 unread give a total of 5.
     */
    private void updateUnReadNum() {
        try {
            total = 0;
            for (int i = 0; i < infoAdapterList.size(); i++) {
                InformationBean informationBean = infoAdapterList.get(i);
                if (!Api.notDisturb.equals(informationBean.getDisturb())) {
                    total += Integer.parseInt(informationBean.getInfoNumber());
                }
            }
            if (mCallBack != null) {
                mCallBack.setValue(total);
            }
            Logger.e("更新未读总个数: " + total);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call sets the layout manager and creates the adapter over infoAdapterList; later
     * calls only notify, since the adapter already holds that list instance.
     */
    private void initAdapter() {
        try {
            if (informationAdapter == null) {
                lvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
                informationAdapter = new InformationBaseQuickAdapter(R.layout.info_item, infoAdapterList);
                lvInfo.setAdapter(informationAdapter);
                informationAdapter.setOnInformationItemClick(new InformationBaseQuickAdapter.OnInformationItemClick() {

                    @Override
                    public void onItemDeleteClick(int position) {
                        try {
                            // Positions are resolved against infoAdapterList at click time, so
                            // they match what the adapter is showing.
                            Logger.e("点击删除 " + position + " : " + infoAdapterList.get(position));
                            showCenterDialog(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onItemClick(int position) {
                        try {
                            Logger.e("点击 " + position + " : " + infoAdapterList.get(position));
                            doOnItemClick(infoAdapterList.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                informationAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chat screen with the row's data. toId is parsed with Long.valueOf, so a
     * non-numeric id throws, nothing opens and the unread count is left unchanged. Opening a row
     * with unread messages resets its count to "0", persists the row and refreshes the view and
     * total after 252 ms.
     */
    private void doOnItemClick(InformationBean informationBean) {
        try {
            if (judge1.equals(informationBean.getToType()) || judge2.equals(informationBean.getToType())) {
                Bundle bundle = new Bundle();
                bundle.putString("perNickName", informationBean.getInfoName());
                bundle.putString("perTopPic", informationBean.getInfoHead());
                bundle.putLong("addPerId", Long.valueOf(informationBean.getToId()));
                bundle.putInt("userType", Integer.valueOf(informationBean.getToType()));
                bundle.putString("toAccount", informationBean.getAccount());
                bundle.putString("unReadNum", informationBean.getInfoNumber());
                openActivity(InfoEmotionActivity.class, bundle, false);
            } else {
                String topPicS = informationBean.getInfoHead();
                Bundle bundle = new Bundle();
                bundle.putString("teamName", informationBean.getTeamName());
                bundle.putLong("teamId", Long.valueOf(informationBean.getToId()));
                bundle.putInt("userType", 3);
                bundle.putString("toAccount", "团队" + informationBean.getToId());
                bundle.putString("showName", informationBean.getShowName());
                bundle.putString("unReadNum", informationBean.getInfoNumber());
                // Team chats also get the avatar and a direct value of 8 written to preferences
                // before the screen opens.
                preferencesUtils.setStringValue("topPics", topPicS);
                preferencesUtils.setIntValue("direct", 8);
                openActivity(InfoEmotionActivity.class, bundle, false);
            }
            if (!"0".equals(informationBean.getInfoNumber())) {
                informationBean.setInfoNumber("0");
                MessageUtils.doCacheData(cacheDataDbManager, informationBean);
                adapterHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            updateNumAndInitAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 252);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for confirmation, then deletes the conversation's messages and writes a cache marker
     * with fifthData Api.noUse so getMsgListCacheData skips the row afterwards. Person chats
     * delete messages in both directions between the two accounts; team chats delete by team id
     * and clear the @-mention key.
     */
    private void showCenterDialog(int position) {
        try {
            final String toAcc = infoAdapterList.get(position).getAccount();
            final String toTyp = infoAdapterList.get(position).getToType();
            final String teamId = infoAdapterList.get(position).getToId();
            CacheData cacheData = new CacheData();
            cacheData.friendType = toTyp;
            cacheData.friendId = infoAdapterList.get(position).getToId();
            cacheData.fifthData = Api.noUse;
            cacheData.type = Api.listOfMsg;

            dialog = new Dialog(getActivity(), R.style.DialogTheme);
            View view = View.inflate(getActivity(), R.layout.dialog_tips, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the dialog spans
            // the full width.
            window.setLayout(-1, -2);//dialog的显示宽度
            dialog.show();
            final TextView tvIsSure = (TextView) view.findViewById(R.id.tvIsSure);
            tvIsSure.setText("删除后，将清空该聊天的消息记录");
            TextView btnCancelClear = (TextView) view.findViewById(R.id.btnCancelClear); //取消清空
            TextView btnSureClear = (TextView) view.findViewById(R.id.btnSureClear);

            btnCancelClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            btnSureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The draft key userId-toId and the @ key derived from it are cleared
                        // first, whether or not the delete succeeds.
                        preferencesUtils.setStringValue(userId + "-" + infoAdapterList.get(position).getToId(), "");
                        //清除@标记
                        preferencesUtils.setStringValue(userId + "-" + infoAdapterList.get(position).getToId() + "-@", "");
                        if (toTyp.equals(judge1) || toTyp.equals(judge2)) {
                            boolean del = msgDbManager.delModelByFromTo(userAccount, toAcc, toAcc, userAccount);
                            boolean update = cacheDataDbManager.updateModel(cacheData, false);
                            // The row is removed from both lists at the same position only when
                            // both the message delete and the marker write succeed; both lists
                            // hold the same order after sortDataAndInitAdapter.
                            if (del && update) {
                                shaList.remove(position);
                                infoAdapterList.remove(position);
                                updateNumAndInitAdapter();
                            } else {
                                showToast2("删除失败");
                            }
                        } else if (toTyp.equals(judge3)) {
                            boolean del = msgDbManager.delModelByToId(teamId);
                            boolean update = cacheDataDbManager.updateModel(cacheData, false);
                            BasisQNSPUtils.setStringPreferences(getActivity(), userAccount + "_" + MessageUtils.formatToStr(teamId) + "_@_id", "");
                            if (del && update) {
                                shaList.remove(position);
                                infoAdapterList.remove(position);
                                updateNumAndInitAdapter();
                            } else {
                                showToast2("删除失败");
                            }
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int urlFlag) {
        try {
            Logger.i("InformationFragment" + "网络异常: " + t.getLocalizedMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleMessage(final String message) {
        super.handleMessage(message);
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    doReceiveMsg(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 252);

    }

    /**
     * Dispatches one socket message. Friend requests update the pending list, revokes rewrite a
     * visible preview in place, member-name updates are ignored, and every other message rebuilds
     * its conversation row on diskIO.
     */
    private void doReceiveMsg(String message) {
        try {
            Logger.e("InformationFragment" + "收到消息");
            Map tempMap = JSON.parseObject(message, Map.class);
            String type = tempMap.get("type") + "";
            if (MessageUtils.isEmpty(type)) {
                return;
            }
            // A friend request prunes the stored pending list at once and asks the server for the
            // new-friend list 1260 ms later.
            if ("addFriend".equals(type)) {
                checkNewFriends(tempMap);
                mBaseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRequest(25, Api.URL_BASE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1260);
                return;
            }
            // The message is stored and parsed before any branch below; a message of type
            // Api.emptyMsg stops processing here.
            final MessageInfo receiveMsg = MessageUtils.receiveMsg(message, msgDbManager, cacheDataDbManager);
            if (Api.emptyMsg.equals(receiveMsg.getMsgType())) {
                return;
            }
            Logger.e("InformationFragment" + "处理消息");
            if ("revokeMsg".equals(type)) {//撤回消息
                for (int j = 0; j < infoAdapterList.size(); j++) {
                    InformationBean informationBean = infoAdapterList.get(j);
                    // A revoked message matches the row whose infoTime equals the message id; team
                    // rows must also match toId and toType, person rows the sender id, and the
                    // first match is updated and refreshed.
                    if (receiveMsg.getId().equals(informationBean.getInfoTime())) {
                        if (judge3.equals(informationBean.getToType())) {
                            if (receiveMsg.getToId().equals(informationBean.getToId()) && receiveMsg.getToType().equals(informationBean.getToType())) {
                                informationBean.setInformation(MessageUtils.getShowContent(getActivity(), receiveMsg));
                                updateNumAndInitAdapter();
                                return;
                            }
                        } else {
                            if (receiveMsg.getFromId().equals(informationBean.getToId())) {
                                informationBean.setInformation(MessageUtils.getShowContent(getActivity(), receiveMsg));
                                updateNumAndInitAdapter();
                                return;
                            }
                        }
                    }
                }
                return;
            }
            if (MessageUtils.isUpdateMemberName(receiveMsg)) {
                return;
            }
            BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Picks the conversation key: the team id for type 3; for people, the
                        // recipient when the user sent the message, otherwise the sender's id and
                        // type.
                        if (judge3.equals(receiveMsg.getToType())) {
                            getInfoByReceiveMsg(receiveMsg, receiveMsg.getToId(), receiveMsg.getToType());
                        } else if (judge1.equals(receiveMsg.getToType()) || judge2.equals(receiveMsg.getToType())) {
                            if (MessageUtils.formatToStr(userId).equals(receiveMsg.getFromId())) {
                                getInfoByReceiveMsg(receiveMsg, receiveMsg.getToId(), receiveMsg.getToType());
                            } else {
                                getInfoByReceiveMsg(receiveMsg, receiveMsg.getFromId(), receiveMsg.getFromType());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the nested "message" JSON to get the sender account, removes that account from the
     * stored pending list after filtering out non-pending entries, and saves the list back.
     */
    private void checkNewFriends(Map tempMap) {
        try {
            Map map = com.alibaba.fastjson.JSON.parseObject(tempMap.get("message") + "", Map.class);
            String from = map.get("from") + "";

            String tempData = preferencesUtils.getStringValue(userAccount + "_NewFriends");

            if (!TextUtils.isEmpty(tempData)) {
                NewFriendBean tempBean = JSON.parseObject(tempData, NewFriendBean.class);
                ArrayList<NewFriendsReturnBean> tempList = tempBean.getDate();
                selectData(tempList);
                for (int i = 0; i < tempList.size(); i++) {
                    if (tempList.get(i).getAccount().equals(from)) {
                        tempList.remove(i);
                    }
                }
                preferencesUtils.setStringValue(userAccount + "_NewFriends", JSON.toJSONString(tempBean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses isDraft false, so the row's preview shows the live message rather than a draft and an
     * unknown friend can trigger request 57. The list is re-sorted and posted even when
     * getLocalMsgList did not rebuild the row.
     */
    private void getInfoByReceiveMsg(MessageInfo receiveMsg, String infoId, String infoTyp) {
        try {
            if (TextUtils.isEmpty(infoId) || TextUtils.isEmpty(infoTyp)) {
                return;
            }
            getLocalMsgList(receiveMsg, infoTyp, infoId, false);
            sortDataAndInitAdapter();
            if ("94363773".equals(infoId)) {
                Logger.i("94363773 getTeamInfoByReceiveMsg ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收来自activity传来的数据
     *
     * @param toId
     * @return
     */
    public boolean doClickNotice(String toId) {
        try {
            InformationBean infoBean;
            for (int i = 0; i < infoAdapterList.size(); i++) {
                infoBean = infoAdapterList.get(i);
                if (infoBean.getToId().equals(toId)) {
                    doOnItemClick(infoBean);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            getActivity().unbindService(serviceConnection);
            getActivity().unregisterReceiver(mBroadcastReceiver);
            if (msgDbManager != null) {
                msgDbManager.closeDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.imgAddEntry, R.id.imgMailSearch, R.id.imgMailList, R.id.tvAddNewNum, R.id.cirImg, R.id.sl_chat_item_content})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.imgAddEntry:
                    ((MainActivity) getActivity()).showAddPop(imgAddEntry);
                    break;
                case R.id.imgMailSearch:
                    openActivity(MailSearchActivity.class, false);
                    break;
                case R.id.imgMailList:
                case R.id.tvAddNewNum:
                    openActivity(AddressBookActivity.class, false);
                    break;
                case R.id.cirImg:
                case R.id.sl_chat_item_content:
                    ((MainActivity) getActivity()).openLeft();
                    msgDbManager.getNewestMsg(5);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the unread total each time updateUnReadNum runs.
     */
    public interface FragmentCallBack {
        void setValue(int value);
    }

    @Override
    public void onAttach(Context context) {
        try {
            mCallBack = (FragmentCallBack) context;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.onAttach(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent sendMsgContent) {
        try {
            switch (sendMsgContent.type) {
                case 257:
                    mBaseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                updateAllData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 252);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {

    }
}
