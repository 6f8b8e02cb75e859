/*
 * Keeps a WebSocket chat connection alive as a sticky service and turns incoming frames into
 * broadcasts, list refreshes and system notifications. onStartCommand loads the token and account
 * and schedules heartBeatRunnable on mHandler. That runnable reruns every 10 s and, going by the
 * static client and clientStatus, creates the client, sends a heartbeat, reconnects or closes.
 * Frames reach handleReceiveMsg through the client's onMessage, then go to
 * sendReceiveMesgBroadcast or a deferred refresh, and on to handleNotificationMessage. Outgoing
 * text comes from bound callers or EventBus, is tagged by addFromServer and is sent by sendMsg.
 */
package com.qn.millennium.im;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.ReEntryActivity;
import com.qn.millennium.activity.center.personal.zxing.utils.CommonUtils;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.base.BaseService;
import com.qn.millennium.bean.BaseTeamsBean;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.MeetingTeamsBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.bean.MsgBean;
import com.qn.millennium.bean.MsgListBean;
import com.qn.millennium.bean.NoticeBean;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.TaskTeamsBean;
import com.qn.millennium.bean.TeamBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;
import com.qn.millennium.wcdb.MsgDBManager;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClientService extends BaseService {
    /**
     * Static, so it is shared beyond any single service instance. initSocketClient replaces it
     * when the connection URI changes, and onDestroy sets it to null. Each anonymous client's
     * onMessage compares itself with this reference, so frames arriving on a replaced client are
     * dropped.
     */
    public static JWebSocketClient client;

    /**
     * 1 为手动关闭  0 为自动重新连接
     */
    public static int clientStatus;

    /**
     * Returned from onBind so that a bound caller can reach this instance through getService.
     */
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    /**
     * Runs only the 31-second "sendNewMsg" timer started after each successful send. onOpen and
     * closeConnect clear it, so a timer from an earlier connection never fires.
     */
    private Handler initHandler = new Handler();
    /**
     * Partial wake lock taken once by acquireWakeLock and released in onDestroy only if it is
     * still held.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Assigned in onStartCommand, so code that uses it before the first start command sees null.
     */
    private Context context;

    private SharedPreferencesUtils preferencesUtils;
    /**
     * token and userAccount are re-read from preferences on every initSocketClient. lastMessage is
     * the most recent incoming frame that passed the type check, and checkLastMessage uses it to
     * repeat the re-login prompt.
     */
    private String token, userAccount, lastMessage;

    /**
     * Friend ids of posted notifications. An id is appended each time, so it can appear more than
     * once. It is only read and changed on the main thread, through sendNotification2 and the two
     * clearNotification methods.
     */
    private List<String> notifyIdList = new ArrayList<>();
    /**
     * Created lazily by getNotificationManager, which also registers the notification channel the
     * first time.
     */
    private NotificationManager notificationManager;

    /**
     * lastTime, offlineMsgNum and offlineHandler implement burst detection in handleReceiveMsg.
     * lastTime is the arrival time of the previous frame, and offlineMsgNum counts consecutive
     * frames that arrive less than 252 ms apart.
     */
    private long lastTime = 0;
    private int offlineMsgNum = 0;
    /**
     * Posts the single deferred list-refresh event used while a burst lasts.
     */
    private Handler offlineHandler = new Handler();

    /**
     * Both managers are recreated in onStartCommand and again in initSocketClient before a new
     * client is built. They are passed to MessageUtils to turn frames into MessageInfo objects.
     */
    private MsgDBManager msgDBManager;
    private CacheDataDbManager cacheDataDbManager;

    /**
     * Only ever holds heartBeatRunnable. Every place that schedules it removes pending callbacks
     * first, so at most one heartbeat is pending. postDelayed messages have what 0, which is the
     * value checkHeartBeat tests.
     */
    private Handler mHandler = new Handler();
    private final static long HEART_BEAT_RATE = 10 * 1000; // 心跳检测频率

    /**
     * Foreground id shared by this service and GrayInnerService.
     */
    private final static int GRAY_SERVICE_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Registration is needed for messageEventBus to receive SendMsgContent events, and
            // onDestroy unregisters. A failure is only printed, so creation continues without
            // EventBus delivery.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //灰色保活
    public static class GrayInnerService extends Service {

        /**
         * Enters the foreground with an empty notification under GRAY_SERVICE_ID, leaves it at
         * once (removing that notification) and stops itself. It keeps no state and runs once per
         * start.
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            try {
                startForeground(GRAY_SERVICE_ID, new Notification());
                stopForeground(true);
                stopSelf();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Returns null, so this helper can be started but not bound.
            return null;
        }
    }

    // 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
    @SuppressLint("InvalidWakeLockTag")
    @SuppressWarnings({"deprecation", "unused"})
    private void acquireWakeLock() {
        try {
            // The null check makes this run once per instance. The lock is acquired without a
            // timeout, so it stays held until onDestroy releases it; ON_AFTER_RELEASE only matters
            // at release time.
            if (null == wakeLock) {
                PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
                if (null != wakeLock) {
                    wakeLock.acquire();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder object, and its getService returns this instance.
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            loge("onStartCommand" + "-" + "启动服务");
            // Each start command, including a sticky restart, reloads credentials and creates
            // fresh database managers before anything else uses them.
            context = this;
            preferencesUtils = SharedPreferencesUtils.getInstance(this);
            token = preferencesUtils.getStringValue(Api.TOKEN);
            userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
            msgDBManager = new MsgDBManager(this);
            cacheDataDbManager = new CacheDataDbManager(this);
            // Resetting to 0 means a new start re-enables automatic reconnection, even after a
            // manual close.
            clientStatus = 0;
            // Clearing first keeps a single pending heartbeat when the service is started
            // repeatedly. The first check runs about 1.25 s after start, and later ones every
            // HEART_BEAT_RATE.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(heartBeatRunnable, 1252L);

            // 设置service为前台服务，提高优先级
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                //Android4.3以下 ，隐藏Notification上的图标
                startForeground(GRAY_SERVICE_ID, new Notification());

            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {//Android4.3 - Android7.0，隐藏Notification上的图标
                // Reached only for SDK 19 to 24. SDK 18 fails both tests because the second uses a
                // strict greater-than, and SDK 25 (N_MR1) or later fails the upper bound, so on
                // those versions the service is not put in the foreground here.
                startService(new Intent(this, GrayInnerService.class));
                startForeground(GRAY_SERVICE_ID, new Notification());

            }

            // 开启wakeLock
            acquireWakeLock();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the
        // recreated service runs this method again.
        return START_STICKY;
    }

    /**
     * Called at the start of each heartbeat. While lastMessage holds a frame whose type is "5",
     * the re-login screen is requested on the main thread every 10 s, until showReLoginActivity,
     * onOpen, onClose or closeConnect clears lastMessage.
     */
    private void checkLastMessage() {
        try {
            if (TextUtils.isEmpty(lastMessage)) return;
            Map<String, Object> map = com.alibaba.fastjson.JSON.parseObject(lastMessage, Map.class);
            // Concatenation turns a missing key into the text "null", so the comparison with "5"
            // is never given a null.
            String type = "" + map.get("type");
            if ("5".equals(type)) {
                BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        showReLoginActivity();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the network executor. With an open client it sends a heartbeat frame shaped like
     * {"type":"textMsg","message":{"from":A,"to":A,"msgType":Api.heartMsg,"fromServer":"android"}},
     * where A is the stored account. With a null or closed client it starts initSocketClient
     * instead.
     */
    private void doSendHeartMsg() {
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (client != null && !client.isClosed()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "textMsg");
                        Map<String, Object> messageMap = new HashMap<>();
                        messageMap.put("from", preferencesUtils.getStringValue(Api.USERACCOUNT));
                        messageMap.put("to", preferencesUtils.getStringValue(Api.USERACCOUNT));
                        messageMap.put("msgType", Api.heartMsg);
                        messageMap.put("fromServer", "android");
                        map.put("message", messageMap);
                        client.send(MessageUtils.maptojson(map));
                        loge("发送心跳: " + MessageUtils.maptojson(map));
                    } else {
                        initSocketClient();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Heartbeat loop; it reschedules itself before doing any work, so an exception later in the
     * run does not stop the cycle. A closed or null client with status 0 starts initSocketClient,
     * an open client with status 0 gets a heartbeat, and an open client with status 1 is closed
     * again. Every other combination only logs.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                checkLastMessage();
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                String flag = "心跳包检测websocket连接状态 - ";
                loge(flag + "检测");
                if (client != null) {
                    if (client.isClosed()) {
                        if (clientStatus == 1) {
                            loge(flag + "手动关闭, client已经关闭");
                        } else if (clientStatus == 0) {
                            loge(flag + "开始重新连接");
                            initSocketClient();
                        }
                    } else {
                        if (clientStatus == 1) {
                            loge(flag + "手动关闭, 但仍在连接状态中");
                            // closeConnect posts closeConnect(1) to the network executor, so the
                            // socket is closed asynchronously and the status stays 1.
                            closeConnect();
                        } else if (clientStatus == 0) {
                            loge(flag + "正常连接...");
                            doSendHeartMsg();
                        }
                    }
                } else {
                    if (clientStatus == 1) {
                        loge(flag + "手动关闭, client为null");
                    } else if (clientStatus == 0) {
                        loge(flag + "初始化");
                        initSocketClient();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Builds a NoticeBean for an incoming message and posts it through sendNotification. Returns
     * early for the user's own messages, for direct messages (toType "1") addressed to another
     * account, and for conversations whose cached disturb value equals "免打扰". Team messages
     * (toType "3") need a bean from getNoticeBean; messages from source type 1 or 2 get a new bean
     * when none is cached.
     */
    private void checkLockAndShowNotification(Context context, MessageInfo messageInfo) {
        try {
            if (userAccount == null || userAccount.equals(messageInfo.getFromAccount()))
                return; //如果是自己的消息
            if ("1".equals(messageInfo.getToType()) && !(userAccount.equals(messageInfo.getToAccount())))
                return; //如果不是发给自己的消息
            // 接收到的消息
            String fromId = messageInfo.getFromId(); // 消息来源id
            String fromType = messageInfo.getFromType(); // 消息来源类型
            String toType = messageInfo.getToType();
            String toId = messageInfo.getToId(); // 消息发给id
            NoticeBean noticeBean = getNoticeBean(messageInfo);
            if (noticeBean != null && "免打扰".equals(noticeBean.disturb))
                return;

            List<MessageInfo> modelList = new ArrayList<>();
            // 是否是小队消息
            if ("3".equals(toType)) {
                // Without a cached or mail-list team entry there is no title, so team messages
                // stop here with no notification.
                if (noticeBean == null) return;
                noticeBean.content = messageInfo.getNickname() + ": ";
                // Notice messages drop the sender prefix, so only the message text is shown.
                if (Api.noticeMsg.equals(messageInfo.getMsgType())) {
                    noticeBean.content = "";
                }
                noticeBean.headPicRes = R.mipmap.team;
                noticeBean.friendId = toId;
                noticeBean.friendType = toType;
                if (!MessageUtils.isEmpty(noticeBean.headPic)) {
                    getNoticeBitmap(noticeBean);
                }
                // The number of rows returned here becomes the "[N条]" count prefix built below.
                modelList = msgDBManager.getModelByTeamId(toId, "0", "broad");
            } else {
                if ("1".equals(fromType) || "2".equals(fromType)) {
                    if (noticeBean == null) {
                        noticeBean = new NoticeBean();
                    }
                    noticeBean.content = "";
                    noticeBean.title = messageInfo.getNickname();
                    noticeBean.headPic = messageInfo.getImg();
                    noticeBean.headPicRes = R.mipmap.topic_man;
                    noticeBean.friendId = fromId;
                    noticeBean.friendType = fromType;
                    if (!MessageUtils.isEmpty(noticeBean.headPic)) {
                        getNoticeBitmap(noticeBean);
                    }
                    modelList = msgDBManager.getModelByThr(messageInfo.getFromAccount(), userAccount, "0", "broad");
                }
            }

            // Messages that are neither team messages nor from source type 1 or 2 can reach this
            // point with a null bean; the dereference then throws and the catch ends the method
            // without a notification. Otherwise a missing avatar falls back to the resource chosen
            // above.
            if (noticeBean.headPicBitmap == null) {
                noticeBean.headPicBitmap = BitmapFactory.decodeResource(context.getResources(), noticeBean.headPicRes);
            }

            // For example, 3 returned rows, a team sender named Ann and the text "hi" give
            // "[3条]Ann: hi". With no rows the prefix is omitted. The displayed text comes from
            // MessageUtils.getShowContent.
            noticeBean.content = (modelList.size() != 0 ? "[" + modelList.size() + "条]" : "") + noticeBean.content + MessageUtils.getShowContent(this, messageInfo);
            // 判断消息是不是@我的
            if (Api.aitMsg.equals(messageInfo.getMsgType())) {
                String toSpecific = messageInfo.getToSpecific();
                if (!MessageUtils.isEmpty(toSpecific) && !MessageUtils.isEmpty(userAccount)) {
                    // A plain substring test on toSpecific. When it matches, "[有人@我]" is put in
                    // front of the content already built.
                    if (toSpecific.contains(userAccount)) {
                        noticeBean.content = "[有人@我]" + noticeBean.content;
                    }
                }
            }
            // The serialized message travels with the notification and ends up in the tap intent's
            // "message" extra.
            noticeBean.message = MessageUtils.maptojson(messageInfo);
            noticeBean.msgType = messageInfo.getMsgType();
            sendNotification(context, noticeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the main thread, wakes the screen when the device is locked and the screen is off,
     * then posts through sendNotification2.
     */
    private void sendNotification(Context context, NoticeBean noticeBean) {
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    KeyguardManager mKeyguardManager = (KeyguardManager) JWebSocketClientService.this.getSystemService(KEYGUARD_SERVICE);
                    boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
                    if (flag) {
                        PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
                        boolean isScreenOn = pm.isScreenOn();
                        if (!isScreenOn) {
                            @SuppressLint("InvalidWakeLockTag")
                            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                            wl.acquire(10000);
                            wl.release();
                        }
                    }
                    sendNotification2(context, noticeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses only the local image cache. When a file exists for the URL, it is named by the MD5 of
     * the URL plus ".jpg", and its path and a compressed bitmap are stored on the bean. On a cache
     * miss or any exception the bitmap stays null and callers fall back to headPicRes.
     */
    private void getNoticeBitmap(NoticeBean noticeBean) {
        try {
            String fileUrl = noticeBean.headPic;
            if (FileUtil.isImageCacheFileExists(fileUrl)) {
                File parentFile = FileUtil.getImageCacheFile(FileUtil.getMD5Str(fileUrl) + ".jpg");
                noticeBean.headPicLocalPath = parentFile.getAbsolutePath();
                noticeBean.headPicBitmap = CommonUtils.compressPicture(parentFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the title, avatar and do-not-disturb setting for the message's conversation. The
     * first source is the cached conversation list: the first CacheData row's firstData, parsed as
     * MsgBean and matched on friend id and type. Team messages that miss there fall back to the
     * mail-list cache's secondData, parsed as TeamBean. Returns null when nothing matches or the
     * first query throws.
     */
    private NoticeBean getNoticeBean(MessageInfo messageInfo) {
        NoticeBean noticeBean = null;
        List<CacheData> cacheDataList;
        try {
            cacheDataList = cacheDataDbManager.getListOfMsgFromNetAll();
        } catch (Exception e) {
            e.printStackTrace();
            // A failing query returns null, which checkLockAndShowNotification treats as no cached
            // settings.
            return noticeBean;
        }
        try {
            if (cacheDataList != null && cacheDataList.size() > 0) {
                CacheData cacheData = cacheDataList.get(0);
                if (!MessageUtils.isEmpty(cacheData.firstData)) {
                    MsgBean msgBean = com.alibaba.fastjson.JSON.parseObject(cacheData.firstData, MsgBean.class);
                    List<MsgListBean> msgListBeanList = msgBean.getDate();
                    for (int i = 0; i < msgListBeanList.size(); i++) {
                        MsgListBean msgListBean = msgListBeanList.get(i);
                        // Team messages match on toId with type "3" and take title, disturb and
                        // avatar. Messages from source type 1 or 2 match on fromId and fromType
                        // and take only disturb; the caller fills in title and avatar. The loop
                        // stops at the first match.
                        if ("3".equals(messageInfo.getToType())) {
                            if (messageInfo.getToId().equals(MessageUtils.formatToStr(msgListBean.getFriendId()))
                                    && messageInfo.getToType().equals(MessageUtils.formatToStr(msgListBean.getFriendType()))) {
                                noticeBean = new NoticeBean();
                                noticeBean.title = msgListBean.getTeamName();
                                noticeBean.disturb = msgListBean.getDisturb();
                                noticeBean.headPic = msgListBean.getToppic();
                                break;

                            }
                        } else {
                            if ("1".equals(messageInfo.getFromType()) || "2".equals(messageInfo.getFromType())) {
                                if (messageInfo.getFromId().equals(MessageUtils.formatToStr(msgListBean.getFriendId()))
                                        && messageInfo.getFromType().equals(MessageUtils.formatToStr(msgListBean.getFriendType()))) {
                                    noticeBean = new NoticeBean();
                                    noticeBean.disturb = msgListBean.getDisturb();
                                    break;
                                }
                            }

                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A conversation-list hit skips the mail-list lookup, so only that path can carry a
        // disturb value.
        if (noticeBean != null) return noticeBean;
        try {
            CacheData mailListcacheData = cacheDataDbManager.getMailListCacheData();
            // Only team messages use the mail list; other messages return null at this point.
            if ("3".equals(messageInfo.getToType())) {
                TeamBean teamBean = com.alibaba.fastjson.JSON.parseObject(mailListcacheData.secondData, TeamBean.class);
                // A result of -1 is treated as having no team data.
                if (teamBean != null && teamBean.getResult() != -1) {
                    ArrayList<BaseTeamsBean> baseTeams = teamBean.getBaseTeams();
                    ArrayList<TaskTeamsBean> taskTeams = teamBean.getTaskTeams();
                    ArrayList<MeetingTeamsBean> meetingTeams = teamBean.getMeetingTeams();
                    // Team kinds are searched in the fixed order base, task, meeting, and the
                    // first match wins.
                    noticeBean = checkTeam(messageInfo, baseTeams);
                    if (noticeBean == null) noticeBean = checkTeam(messageInfo, taskTeams);
                    if (noticeBean == null) noticeBean = checkTeam(messageInfo, meetingTeams);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return noticeBean;
    }

    /**
     * Linear search of one team list for the team whose number, formatted as text, equals the
     * message's toId. A match gives a bean with the team name and, as headPic, the JSON text of
     * its toppic value. No match, or an exception such as a null list, gives null.
     */
    private NoticeBean checkTeam(MessageInfo messageInfo, ArrayList<? extends BaseTeamsBean> baseTeams) {
        try {
            for (int j = 0; j < baseTeams.size(); j++) {
                BaseTeamsBean baseTeamsBean = baseTeams.get(j);
                if (messageInfo.getToId().equals(MessageUtils.formatToStr(baseTeamsBean.getTeamNum()))) {
                    NoticeBean noticeBean = new NoticeBean();
                    noticeBean.title = baseTeamsBean.getTeamName();
                    noticeBean.headPic = JSON.toJSONString(baseTeamsBean.getToppic());
                    return noticeBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the notification on the calling thread, which sendNotification makes the main thread.
     * The friend id sets both the notification id and the PendingIntent request code, so a new
     * message in the same conversation replaces the earlier notification, and FLAG_UPDATE_CURRENT
     * replaces its extras too.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void sendNotification2(Context context, NoticeBean noticeBean) {
        try {
            loge("推送通知: " + noticeBean.toString());
            // Beans with an empty friendId are posted but not recorded, so clearNotification
            // cannot cancel them.
            if (!MessageUtils.isEmpty(noticeBean.friendId))
                notifyIdList.add(noticeBean.friendId);
            final Intent[] intent = {new Intent(context, MainActivity.class)};
            Bundle bundle = new Bundle();
            // Extras carried to MainActivity when the notification is tapped: count 2, the
            // conversation id, Api.notification as type, and the serialized message.
            bundle.putInt("count", 2);
            bundle.putString("toId", noticeBean.friendId);
            bundle.putString("type", Api.notification);
            bundle.putString("message", noticeBean.message);
            intent[0].putExtras(bundle);
            // intValue keeps the low 32 bits of the parsed id. Both clearNotification methods use
            // the same conversion, so cancellation reaches the same id.
            int innerId = MessageUtils.parseLongWithE(noticeBean.friendId).intValue();
            PendingIntent contentIntent = PendingIntent.getActivity(context, innerId, intent[0], PendingIntent.FLAG_UPDATE_CURRENT);
            int pushIcon = R.mipmap.millennium_icon;
            String contentTitle = noticeBean.title;
            String pushContent = noticeBean.content;

            // Must equal the id of the channel that getNotificationManager creates. That call
            // happens before notify below, so the channel exists when the notification is posted
            // on Android 8.0 and later.
            String channelId = "252";

            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(true)
                    .setPriority(4)
                    .setContentTitle(contentTitle)
                    .setContentText(pushContent)
                    .setSmallIcon(pushIcon)
                    .setLargeIcon(noticeBean.headPicBitmap)
                    .setOngoing(false)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(contentIntent) // 点击通知后执行的操作
                    .build();
            getNotificationManager().notify(innerId, notification);
            try {
                // Each bean gets its own bitmap, from a cache file or a resource, so recycling
                // after notify touches no other bean's bitmap. A null bitmap throws here and is
                // caught.
                noticeBean.headPicBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every tracked notification on the main thread and empties the list. The list is
     * emptied even when a cancel throws part way, in which case the remaining ids are dropped
     * without being cancelled.
     */
    public void clearNotification() {
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (notifyIdList != null && notifyIdList.size() > 0) {
                    try {
                        NotificationManager notificationManager = getNotificationManager();
                        for (int i = 0; i < notifyIdList.size(); i++) {
                            notificationManager.cancel(MessageUtils.parseLongWithE(notifyIdList.get(i)).intValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyIdList.clear();
                }
            }
        });

    }

    /**
     * Cancels the notification for one friend id and removes one occurrence of that id from
     * notifyIdList.
     */
    public void clearNotification(String id) {
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getNotificationManager().cancel(MessageUtils.parseLongWithE(id).intValue());
                    notifyIdList.remove(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Creates the manager once per instance and, on Android 8.0 and later, registers channel "252"
     * with high importance, lights and vibration, and no sound. On those versions the channel's
     * settings, not the builder's defaults, decide how the notification alerts.
     */
    @SuppressLint("WrongConstant")
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //android 8.0需要设置channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("252",
                        "千年设计", NotificationManager.IMPORTANCE_HIGH);
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    /**
     * Runs on the network executor. A null client is built from scratch, a closed one reconnects
     * in place with its existing URI and token, and an open one is left alone. reconnectBlocking
     * holds the executor thread until the attempt ends.
     */
    public void reconnectWs() {
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (client == null) {
                        initSocketClient();
                    } else if (client.isClosed()) {

                        loge("开启重连");
                        client.reconnectBlocking();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs on the network executor and first pushes the next heartbeat to 2520 ms away. The URI is
     * Api.WS, the token and "/1". An existing client with the same URI is kept and reconnected if
     * closed, so only a token change builds a new client. Before that, the old client is closed
     * with status 0, so automatic reconnection stays enabled.
     */
    public void initSocketClient() {
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    loge("调用websocket初始化方法");
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(heartBeatRunnable, 2520L);
                    token = preferencesUtils.getStringValue(Api.TOKEN);
                    userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
                    URI uri = URI.create(Api.WS + token + "/1");
                    // For example, after a new login changes the token, the URIs differ and the
                    // old client is replaced instead of reconnected.
                    if (client != null && uri.equals(client.getURI())) {
                        loge("无需websocket初始化, 连接Open状态: " + client.isOpen());
                        if (client.isClosed()) {
                            reconnectWs();
                        }
                        return;
                    }

                    closeConnect(0);
                    // With no token or account, the old client stays closed and client keeps
                    // pointing to it. The next heartbeat finds it closed and calls this method
                    // again.
                    if (MessageUtils.isEmpty(token) || MessageUtils.isEmpty(userAccount)) {
                        loge("websocket初始化时数据异常");
                        return;
                    }
                    msgDBManager = new MsgDBManager(context);
                    cacheDataDbManager = new CacheDataDbManager(context);
                    loge("开始websocket初始化");
                    // The anonymous subclass wires socket events back into this service; its
                    // callbacks run on the WebSocket library's own threads.
                    client = new JWebSocketClient(uri) {
                        @Override
                        public void onOpen(ServerHandshake serverHandshake) {
                            super.onOpen(serverHandshake);
                            loge("websocket连接成功");
                            // Clearing lastMessage stops checkLastMessage from repeating an old
                            // re-login prompt, and clearing initHandler drops a pending send
                            // timer. A heartbeat is then sent at once.
                            lastMessage = null;
                            initHandler.removeCallbacksAndMessages(null);
                            MessageUtils.sendEventBusMsg("socketConnectSuccess");
                            doSendHeartMsg();
                        }

                        @Override
                        public void onMessage(String message) {
                            super.onMessage(message);
                            loge("JWebSocketClientService收到的消息");
                            // equals(client) compares this anonymous instance with the static
                            // field, so only the current client's frames are processed.
                            if (equals(client)) handleReceiveMsg(message);
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            super.onClose(code, reason, remote);
                            loge("onClose:" + reason);
                            // No reconnect is started here. The next heartbeat notices the closed
                            // client and reconnects when clientStatus is 0.
                            lastMessage = null;
                        }

                        @Override
                        public void onError(Exception ex) {
                            super.onError(ex);
                            loge(ex.toString());
                        }
                    };
                    // Blocks the network executor thread until the handshake succeeds or fails.
                    client.connectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Entry point for every frame of the current client. Type "5" requests the re-login screen and
     * stops. Other frames are parsed into a MessageInfo by MessageUtils.receiveMsg, and their
     * audio is fetched unless the frame is an Api.textMsgFeedback whose fromServer is "android".
     * The frame is then either broadcast at once or folded into a deferred list refresh.
     */
    private void handleReceiveMsg(String message) {
        try {
            loge("JWebSocketClientService收到的消息11：" + message);
            if (MessageUtils.isEmpty(message)) return;
            // "&nbsp;" is turned into spaces before parsing, and the replaced text is what gets
            // stored and broadcast.
            message = message.replaceAll("&nbsp;", " ");
            Map<String, Object> map = com.alibaba.fastjson.JSON.parseObject(message, Map.class);
            String type = "" + map.get("type");
            if (MessageUtils.isEmpty(type)) return;
            // Stored before the "5" test, so checkLastMessage can repeat the re-login prompt on
            // later heartbeats.
            lastMessage = message;
            if ("5".equals(type)) {
                BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        showReLoginActivity();
                    }
                });
                return;
            }
            final MessageInfo messageInfo = MessageUtils.receiveMsg(message, msgDBManager, cacheDataDbManager, true);
            if (!(Api.textMsgFeedback.equals(type) && "android".equals(messageInfo.getFromServer()))) {
                MessageUtils.downAudio(messageInfo, msgDBManager);
            }
            // Worked example: after a long pause, frames at 0, 100, 200, 300, 400, 500 and 600 ms
            // give counts 0 to 6. The first six are broadcast one by one, and the seventh, with
            // count 6, is the first deferred. Deferred frames get no broadcast or notification of
            // their own, only event 257 once the burst is over.
            long abs = System.currentTimeMillis() - lastTime;
            lastTime = System.currentTimeMillis();

            // 短时间内连续收到多条消息时，延迟统一刷新列表
            if (abs < 252L) offlineMsgNum++;
            else offlineMsgNum = 0;
            if (offlineMsgNum > 5) {
                // Each further message of the burst clears the pending deferred refresh, so it
                // fires only 2520 ms after the last fast message.
                offlineHandler.removeCallbacksAndMessages(null);
                MyApplication.aliyunLogW("发送延迟更新整个列表消息: " + offlineMsgNum);
                Logger.i(TAG + " - 发送延迟更新整个列表消息: " + offlineMsgNum);
                offlineHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageUtils.sendEventBusMsg(257);
                        offlineMsgNum = 0;
                    }
                }, 2520L);
            } else {
                MyApplication.aliyunLogW("即时处理消息, 并发送通知栏: " + offlineMsgNum);
                Logger.i(TAG + " - 即时处理消息, 并发送通知栏: " + offlineMsgNum);
                sendReceiveMesgBroadcast(message, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开重新登录页面
    private void showReLoginActivity() {
        try {
            // Reads the top activity of the most recent task. When it is already the login or
            // re-entry screen, lastMessage is cleared so heartbeats stop asking. Otherwise
            // ReEntryActivity is started and lastMessage is kept, so the request repeats every
            // heartbeat until one of those screens is on top.
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = activityManager.getRunningTasks(1).get(0).topActivity;
            String className = cn.getClassName();
            loge("最顶层activity：" + className);
            if ("com.qn.millennium.activity.LoginActivity".equals(className) ||
                    "com.qn.millennium.activity.ReEntryActivity".equals(className)) {
                loge("已打开登录或者重新登录页");
                lastMessage = null;
                return;
            }
            Intent intent = new Intent(context, ReEntryActivity.class);
            // NEW_TASK is required because the activity is started from a service context rather
            // than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts the raw frame to receivers in this package, then decides about a notification.
     * With InfoEmotionActivity or MainActivity on top, only a locked device gets one; with any
     * other activity on top, every message does. handleNotificationMessageInScreenOn covers the
     * opposite case: those activities on top with the device unlocked.
     */
    private void sendReceiveMesgBroadcast(String message, String type) {
        Intent mIntent = new Intent();
        mIntent.setAction("com.qn.millennium.content"); // 与接收中的 action 值一致
        mIntent.setPackage(getPackageName());
        mIntent.putExtra("message", message);
        sendBroadcast(mIntent); // 发送广播
        // 聊天相关页面在前台且未锁屏时不弹通知
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String className = cn.getClassName();
        loge("收到的消息：" + className);
        if ("com.qn.millennium.activity.info.InfoEmotionActivity".equals(className) ||
                "com.qn.millennium.activity.home.MainActivity".equals(className)) {
            KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
            if (flag) {
                handleNotificationMessage(message);
            }
        } else {
            handleNotificationMessage(message);
        }
    }

    /**
     * Splits by frame type. addFriend frames with a nickname, and every agreeAdd frame, go to
     * handleAddFriend. Other frames are parsed again on the disk executor with the three-argument
     * receiveMsg and handed to checkLockAndShowNotification.
     */
    public void handleNotificationMessage(String message) {
        try {
            loge("服务处理通知栏消息:" + message);
            Map<String, Object> mapString = JSON.parseObject(message, Map.class);
            String type = mapString.get("type") + "";
            mapString.get("message");
            if (MessageUtils.isEmpty(type)) return;
            if (Api.addFriend.equals(type)) {
                MessageInfo messageInfo = MessageUtils.getNormalMessageInfo(message);
                if (!MessageUtils.isEmpty(messageInfo.getNickname())) {
                    handleAddFriend(messageInfo);
                }
                return;
            }
            if (Api.agreeAdd.equals(type)) {
                handleAddFriend(MessageUtils.getNormalMessageInfo(message));
                return;
            }
            BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MessageInfo messageInfo = MessageUtils.receiveMsg(message, msgDBManager, cacheDataDbManager);
                        // Messages of type emptyMsg are neither stored on arrival nor notified.
                        if (!Api.emptyMsg.equals(messageInfo.getMsgType())) {
                            checkLockAndShowNotification(context, messageInfo);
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
     * Builds a "新朋友" notice on the main thread with the sender's cached avatar or the default one.
     * The message type, not the frame type, picks the text: agreeAdd gives the accepted text and
     * anything else the request text. A request without a nickname is dropped before any
     * notification is sent.
     */
    private void handleAddFriend(MessageInfo messageInfo) {
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    loge("handleAddFriend" + messageInfo.toString());
                    NoticeBean noticeBean = new NoticeBean();
                    noticeBean.title = "新朋友";
                    noticeBean.headPic = messageInfo.getImg();
                    noticeBean.headPicRes = R.mipmap.topic_man;
                    noticeBean.friendId = messageInfo.getFromId();
                    noticeBean.friendType = messageInfo.getFromType();
                    noticeBean.msgType = messageInfo.getMsgType();
                    if (!MessageUtils.isEmpty(noticeBean.headPic)) {
                        getNoticeBitmap(noticeBean);
                    }
                    if (noticeBean.headPicBitmap == null) {
                        noticeBean.headPicBitmap = BitmapFactory.decodeResource(context.getResources(), noticeBean.headPicRes);
                    }
                    if (Api.agreeAdd.equals(messageInfo.getMsgType())) {
                        noticeBean.content = messageInfo.getNickname() + "通过了你的加好友请求, 你们可以开始聊天了~";
                    } else {
                        noticeBean.content = messageInfo.getNickname() + "请求添加你为好友";
                        if (MessageUtils.isEmpty(messageInfo.getNickname())) return;
                    }

                    noticeBean.message = MessageUtils.maptojson(messageInfo);
                    sendNotification(context, noticeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Public counterpart to sendReceiveMesgBroadcast. It passes a message on only when
     * InfoEmotionActivity or MainActivity is on top and the device is unlocked, which is exactly
     * the case that method skips.
     */
    public void handleNotificationMessageInScreenOn(String message) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String className = cn.getClassName();
        if ("com.qn.millennium.activity.info.InfoEmotionActivity".equals(className) ||
                "com.qn.millennium.activity.home.MainActivity".equals(className)) {
            KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
            if (!flag) {
                handleNotificationMessage(message);
            }
        }
    }

    /**
     * Runs on the network executor, tags the message with addFromServer and sends it. With a null
     * or closed client it emits "errorNetwork" and starts initSocketClient, and this message is
     * not sent or queued. A successful send restarts the 31 s timer that emits "sendNewMsg". In
     * every case checkHeartBeat then restores the heartbeat if none is pending.
     */
    public void sendMsg(final String sendMsg) {
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String eSendMsg = sendMsg;
                    eSendMsg = addFromServer(eSendMsg);
                    if (null != client) {
                        loge("发送的消息：" + eSendMsg);
                        if (client.isClosed()) {
                            MessageUtils.sendEventBusMsg("errorNetwork");
                            initSocketClient();
                        } else {
                            client.send(eSendMsg);
                            initHandler.removeCallbacksAndMessages(null);
                            initHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loge("发送新消息31秒后");
                                    MessageUtils.sendEventBusMsg("sendNewMsg");
                                }
                            }, 30000 + 1000);
                        }
                    } else {
                        MessageUtils.sendEventBusMsg("errorNetwork");
                        initSocketClient();
                    }
                    checkHeartBeat();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Restarts the heartbeat 2520 ms out when mHandler has no pending message with what 0, which
     * is the case when no heartbeat is scheduled.
     */
    private void checkHeartBeat() {
        try {
            if (!mHandler.hasMessages(0)) {
                loge("心跳检测已终止, 开启心跳");
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(heartBeatRunnable, 2520L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds fromServer "android", status "loading" and isRead "0" to the nested message object and
     * returns the rebuilt JSON. The nested value is turned into text and parsed again, so it may
     * arrive as an object or as a JSON string. For example,
     * {"type":"textMsg","message":{"from":"a"}} gains those three fields inside message. Any
     * exception returns the input unchanged.
     */
    private String addFromServer(String eSendMsg) {
        try {
            Map<String, Object> map = com.alibaba.fastjson.JSON.parseObject(eSendMsg, Map.class);
            String type = "" + map.get("type");
            String message = "" + map.get("message");
            Map<String, Object> messageMap = com.alibaba.fastjson.JSON.parseObject(message, Map.class);
            messageMap.put("fromServer", "android");
            messageMap.put("status", "loading");
            messageMap.put("isRead", "0");
            map.put("type", type);
            map.put("message", messageMap);
            return new JSONObject(map).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return eSendMsg;
    }

    /**
     * Manual close: on the network executor it sets clientStatus to 1. Heartbeats then stop
     * reconnecting and close the client again if it is still open, until a later call sets the
     * status back to 0.
     */
    public void closeConnect() {
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                closeConnect(1);
            }
        });
    }

    /**
     * The parameter shadows the static field, hence the qualified assignment. The client is closed
     * but the reference is kept, which heartBeatRunnable and reconnectWs rely on to tell a closed
     * client from a missing one.
     */
    public void closeConnect(int clientStatus) {
        try {
            loge("关闭websocket连接, 状态 - " + clientStatus);
            lastMessage = null;
            initHandler.removeCallbacksAndMessages(null);
            JWebSocketClientService.clientStatus = clientStatus;
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. The three handled types hand their work to executors, and any
     * other msgType is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent sendMsgContent) {
        loge("收到EventBus消息: " + sendMsgContent.toString());
        if ("clearNotification".equals(sendMsgContent.msgType)) {
            clearNotification();
        } else if ("closeConnect".equals(sendMsgContent.msgType)) {
            closeConnect();
        } else if ("sendFileMsg".equals(sendMsgContent.msgType)) {// 发送文件消息
            sendMsg(sendMsgContent.content);
        }
    }

    /**
     * 断开连接
     */
    @Override
    public void onDestroy() {
        // Closing with status 1 and removing the heartbeat mean no reconnect runs after
        // destruction. The isHeld check avoids releasing a lock that was never taken or was
        // already released.
        try {
            // The connection is closed first, and then the static client reference is cleared.
            closeConnect(1);
            client = null;
            mHandler.removeCallbacksAndMessages(null);
            if (null != wakeLock && wakeLock.isHeld()) {
                wakeLock.release();
            }
            loge("断开连接了");
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Local binder whose getService lets bound components call public methods such as sendMsg,
     * clearNotification and reconnectWs directly.
     */
    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }
}
