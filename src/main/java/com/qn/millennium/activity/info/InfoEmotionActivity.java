/*
 * Runs one chat screen, either one-to-one (userType 1 or 2) or group (userType 3), chosen by the
 * launching extras. Stored messages are loaded from MsgDBManager on a disk thread and copied into
 * messageInfos, the list ChatProviderAdapter draws. Text, recall, forward and resend messages are
 * sent as JSON envelopes through jWebSClientService. Each send is also posted as a MessageInfo on
 * EventBus, which this class receives back to show the bubble; socket frames arrive in
 * handleMessage, which updates bubbles by id or passes frames for other chats to notifications.
 * For groups, request judge51 fills inTeam and accounts, which every group send and the more
 * button check first. Drafts and the @ mention map are kept in preferences under keys built from
 * the user id and the peer or team id.
 */
package com.qn.millennium.activity.info;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.CommonGSYVPActivity;
import com.qn.millennium.activity.mail.EnterprisePagesActivity;
import com.qn.millennium.activity.mail.PersonalPagesActivity;
import com.qn.millennium.activity.mail.RetransmissionActivity;
import com.qn.millennium.activity.mail.StrangerActivity;
import com.qn.millennium.activity.mail.StrangerEnterpriseActivity;
import com.qn.millennium.activity.subject.DownFileActivity;
import com.qn.millennium.adapter.ChatNormalAdapter;
import com.qn.millennium.adapter.ChatProviderAdapter;
import com.qn.millennium.adapter.NoHorizontalScrollerVPAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.FullImageInfo;
import com.qn.millennium.bean.IsFriendBean;
import com.qn.millennium.bean.LibraryDetailNewBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.bean.MsgBean;
import com.qn.millennium.bean.MsgListBean;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.Tbconten;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.fragment.ChatFunctionFragment;
import com.qn.millennium.fragment.EmotiomComplateFragment;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.DeviceBaseInfo;
import com.qn.millennium.utils.EmotionKeyboard;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.GlobalOnItemClickManagerUtils;
import com.qn.millennium.utils.MediaManager;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.utils.NoHorizontalScrollerViewPager;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.ToastUtils;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.wcdb.CacheDataDbManager;
import com.qn.millennium.wcdb.MsgDBManager;
import com.qn.millennium.widget.AtEdittext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Chat screen activity; as ChatFunctionFragment.FragmentCallBack it receives setValue and
 * setLeaveMsg from the function page of the input panel.
 */
public class InfoEmotionActivity extends BaseActivity implements ChatFunctionFragment.FragmentCallBack {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBtnMore)
    ImageView imgBtnMore;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.infoListView)
    RecyclerView chatList;
    @BindView(R.id.imgSpeech)
    ImageView imgSpeech;
    @BindView(R.id.bar_edit_text)
    AtEdittext barEditText;
    @BindView(R.id.imgSmile)
    ImageView imgSmile;
    @BindView(R.id.tvInfoSend)
    TextView tvInfoSend;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.imgMoreAdd)
    ImageView imgMoreAdd;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.ll_emotion_layout)
    LinearLayout llEmotionLayout;
    @BindView(R.id.rl_editbar_bg)
    LinearLayout rlEditbarBg;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager vpEmotionviewLayout;
    @BindView(R.id.llAtContent)
    View llAtContent;
    @BindView(R.id.llMoreContent)
    View llMoreContent;
    @BindView(R.id.imgAtCicle)
    ImageView imgAtCicle;
    @BindView(R.id.tvAtName)
    TextView tvAtName;
    @BindView(R.id.imgMoreCicle)
    ImageView imgMoreCicle;
    @BindView(R.id.tvMoreName)
    TextView tvMoreName;
    /**
     * Static, so shared by every instance; reset to the current time whenever ele, ju2019 or
     * getCommomSendMap starts building an outgoing message.
     */
    public static long start;
    public static int sta;


    /**
     * Built in initValues once the views are bound; most input, scroll and back handling calls it
     * without a null check, so those paths need initValues to have finished.
     */
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Function page of the input panel, created in replaceFragment; used to upload files again on
     * resend and told the group state (setInTeam, setAccs) once the member list arrives.
     */
    private ChatFunctionFragment f2;
    private Bundle mBundle;
    private String perNickName;  //对方昵称
    private String perTopPic;  //对方头像
    /**
     * Peer id for one-to-one chats, read from the "addPerId" extra; its string form is the toId of
     * outgoing messages and the key for DB queries, drafts and notifications.
     */
    private long addPerId;  //联系人ID
    /**
     * Id of the logged-in user from Api.USERID; becomes fromId of outgoing messages and the first
     * part of every draft key.
     */
    private long perUserId;  //发送者ID
    private int myUserType; //发送者类型
    private String userAccount;
    private String perUserTopic;
    private String nickname;
    private String toppic;
    private String token;
    /**
     * Chat kind from the "userType" extra: 1 or 2 take the one-to-one branches and 3 the group
     * branches; left at 0 when there are no extras, which matches no branch, so loading and
     * sending skip their type-specific work.
     */
    private int userType = 0; //联系人类型
    /**
     * Group id from the "teamId" extra; for one-to-one chats it stays at its default and is still
     * formatted into some keys and passed to the input helper.
     */
    private long teamId;
    /**
     * Accounts of all other group members joined with commas by strToList in jo51; group text
     * sends in ele stop with a toast while it is empty.
     */
    private  String accounts;    //群成员账号
    private String showName;
    private String teamName;
    /**
     * Peer account from the "toAccount" extra, used as "to" in one-to-one messages.
     */
    private String toAcc;
    private ImageView toastSendIiv;
    private ToastUtils toastUtils;
    /**
     * Copy of the input text taken on each text change.
     */
    private String isWorld;
    private TextView textViewSend;
    private ChatProviderAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private ImageView animView;
    /**
     * Animation drawable used while a voice bubble plays; res below is the static icon the bubble
     * goes back to. Both are set per message type in doVoiceDown.
     */
    private int animationRes = 0;
    private int res = 0;
    protected AnimationDrawable animationDrawable = null;
    /**
     * Last value passed in through the setValue callback.
     */
    private int select;
    private int ii1;
    private int ii2;
    /**
     * Pages of the input panel ViewPager, filled in replaceFragment: index 0 is the emoji page and
     * index 1 is f2.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private MsgDBManager msgDbManager;
    private CacheDataDbManager cacheDataDbManager;
    private String tag = InfoEmotionActivity.class.getSimpleName();
    /**
     * Backing list handed to ChatProviderAdapter; it is never reassigned, only cleared and
     * refilled, so every change here followed by notifyDataSetChanged shows on screen.
     */
    private List<MessageInfo> messageInfos = new ArrayList<>();
    /**
     * Result of the latest DB load; reassigned on the disk thread in initValues and on reloads,
     * then copied into messageInfos by addAllMsgToAdapter on the UI thread.
     */
    private List<MessageInfo> saveMsgs = new ArrayList<>();
    /**
     * Image and video messages shown through showMessage since the screen opened; the file list
     * below collects file messages the same way.
     */
    public List<MessageInfo> getSaveMsgs = new ArrayList<>();
    public List<MessageInfo> getSaveFileMsgs = new ArrayList<>();
    private ContentInfo selectContactsReturnBean;
    private MessageInfo recallMsg = new MessageInfo();//撤回消息
    /**
     * Message picked for forwarding; set by onImageClick and doRetransmission, then read by ju2019
     * when the forward target screen returns.
     */
    private MessageInfo retransmissionMessage;  //转发
    /**
     * Group members other than the current user, filled in jo51 and passed to
     * SelectFunctionActivity so the user can pick whom to mention.
     */
    private ArrayList<ProjectReturnBean> projectReturnBeanList = new ArrayList<>();
    private String infoType = "";
    private String nullValue = "null";
    /**
     * JSON array holding one Tbconten (sender type and id), sent as the argument of request 57.
     */
    private String friendList2;
    /**
     * Compared with inTeam to block group actions; jo51 assigns the same literal when the current
     * account is missing from the member list.
     */
    private String notInGroups = "不在群聊";
    /**
     * Own nickname inside the group, taken from the member list in jo51; when non-empty it
     * replaces nickname as the sender name in ele, withdraw, ju2019 and getCommomSendMap.
     */
    private String nackname;  //群昵称
    /**
     * Empty until jo51 has read the member list, then "在群聊" or notInGroups; the empty value makes
     * getCurrentTeamState and the more button request the list again.
     */
    private String inTeam = "";
    /**
     * Accounts of the other members only; queryIsInTeam below holds every member account, the
     * user's own included, and is used for the membership test.
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    private LinkedList<String> queryIsInTeam = new LinkedList<>();
    /**
     * Copied onto every message added to the list so the adapter knows whether to show sender
     * names; set from the "showName" extra and from the team details result.
     */
    private boolean isDisplayNickname;  //是否显示名片
    private String send = "send";
    private String accept = "accept";
    /**
     * Local message type names; handleMessage compares frames against the matching Api constants,
     * while sends and showMessage use these fields.
     */
    private String textMsgFeedback = "textMsgFeedback"; //发送消息成功
    private String textMsg = "textMsg"; //普通文本消息
    private String fileMsg = "fileMsg"; //文件消息
    private String cardMsg = "cardMsg"; //名片消息
    private String imgMsg = "imgMsg"; //图片消息
    private String videoMsg = "videoMsg"; //短视频消息
    private String videoApplyMsg = "videoApplyMsg"; //视频通话邀请
    private String revokeMsg = "revokeMsg"; //撤回消息
    private String audioMsg = "audioMsg"; //语音消息
    private String audioApplyMsg = "audioApplyMsg"; //语音通话邀请
    private String nb = "&nbsp;";
    private boolean zhuanfa;
    /**
     * String forms compared with toType and with the contact card type uaType; "3" marks a group
     * target.
     */
    private String judge1 = "1", judge2 = "2" ;
    private String judge3 = "3";
    private String add = "add";


    private String mailList = "mailList";
    /**
     * Message id sent with request judge144; set from the pressed message in textViewCopy and
     * again in withdraw.
     */
    private String caId;
    /**
     * Contact card fields captured by card() and read back by jo64 when the friendship answer for
     * that card arrives.
     */
    private String caNickName;  //通讯录人名
    private String caPic;  //通讯录头像
    private String caAccount;  //通讯录账号
    private String caUserId;  //通讯录ID
    private String uaType; //通讯录type
    private String goodFriend = "是好友";
    private String notFriend = "非好友";
    private String judge6 = "6";
    /**
     * Values userType is compared against; ju0 is not one of the chat kinds handled.
     */
    private int ju0 = 0, ju1 = 1, ju2 = 2, ju3 = 3;
    private int judge7 = 7, judge8 = 8;
    /**
     * Request codes passed to getRequest and matched in getApiServiceMethod and the jo handlers;
     * judge52, judge99, judge123 and judge201 are activity request codes.
     */
    private int judge51 = 51, judge52 = 52, judge64 = 64;
    private int judge99 = 99, judge123 = 123, judge144 = 144, judge201 = 201, judge10 = 10, judge1000 = 1000;
    /**
     * The result code ju2019 accepts from the forward target screen; any other result leaves the
     * message unsent.
     */
    private int judge20190829 = 20190829;
    /**
     * Prefix put before a nickname when a mention is inserted into the input field.
     */
    private String fun = "@";
    private String functionNickName = "";
    private String toSpecific = "";
    /**
     * Accounts mentioned in the current input, refilled from the edit text by getUploadId; joined
     * into toSpecific when sending and cleared after each ele send.
     */
    private LinkedList specificList = new LinkedList<>();  //toSepcific
    /**
     * Index in the loaded history of the newest message whose id equals the saved @ id; 0 stands
     * for none, so a match at index 0 shows no jump bar.
     */
    private int atPosition = 0;
    /**
     * Unread count from the "unReadNum" extra; drives the "新消息" jump bar in scrollAtPosition and
     * is reset to 0 once used.
     */
    private int unReadNum = 0;
    /**
     * True between onResume and onPause.
     */
    private boolean isFront = false;   //是否在前台
    /**
     * While true the layout listener does not jump to the bottom; set during drags and
     * programmatic jumps and cleared shortly after.
     */
    private boolean stopScroll = false;
    /**
     * True for one-to-one opens; onHeaderClick sets it false so the reply to request 57 goes to
     * doClickHead instead of doFirstOpen.
     */
    private boolean isFirstOpen = false;  //是否第一次打开
    private boolean manyIs = true;
    private int counter = 0;
    /**
     * Row callbacks from the adapter; positions index messageInfos, and each body sits in
     * try/catch so a stale position only logs.
     */
    private ChatNormalAdapter.OnItemClickListener itemClickListener = new ChatNormalAdapter.OnItemClickListener() {

        @Override
        public void onHeaderClick(int position) {
            // Builds a one-item list with the tapped sender's type and id, stores its JSON in
            // friendList2 and sends request 57; with isFirstOpen false, jo57 then opens the
            // sender's profile page.
            try {
                List<Tbconten> personList = new ArrayList<Tbconten>();
                Tbconten tbcontent = new Tbconten(messageInfos.get(position).getFromType(), messageInfos.get(position).getFromId());
                personList.add(tbcontent);

                String personString = JSON.toJSONString(personList);
                friendList2 = personString;
                isFirstOpen = false;
                getRequest(57, Api.URL_BASE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHeadPicLongClick(int position) {
            try {
                // Mentions only work in groups; pressing your own avatar shows a toast instead of
                // inserting "@nickname".
                if (userType == ju3) {
                    if (!(userAccount).equals(messageInfos.get(position).getFromAccount())) {
                        String nickName = messageInfos.get(position).getNickname();
                        String fromAccount = messageInfos.get(position).getFromAccount();
                        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(fromAccount)) {
                            barEditText.handleResult(fromAccount, fun + nickName);
                        }
                        // Rereads the mentioned accounts from the edit text so specificList
                        // matches what is shown.
                        barEditText.getUploadId(specificList);
                    } else {
                        Toast.makeText(InfoEmotionActivity.this, "不能@自己!", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //查看图片
        @Override
        public void onImageClick(View view, int i) {
            // Passes the bubble's screen position and size in a sticky EventBus event so
            // FullImageActivity can start from the bubble; request code 252 comes back to
            // onActivityResult, which forwards retransmissionMessage when the result is OK.
            try {
                Logger.i(messageInfos.get(i).toString());
                retransmissionMessage = messageInfos.get(i);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                FullImageInfo fullImageInfo = new FullImageInfo();
                fullImageInfo.setLocationX(location[0]);
                fullImageInfo.setLocationY(location[1]);
                fullImageInfo.setWidth(view.getWidth());
                fullImageInfo.setHeight(view.getHeight());
                fullImageInfo.setMessage(new Gson().toJson(messageInfos.get(i)));
                fullImageInfo.setImageUrl(MessageUtils.getOriginPicUrl(messageInfos.get(i).getImgFilePath()));
                fullImageInfo.setSeft((userAccount).equals(messageInfos.get(i).getFromAccount()));
                EventBus.getDefault().postSticky(fullImageInfo);
                startActivityForResult(new Intent(InfoEmotionActivity.this, FullImageActivity.class), 252);
                // Zero transition resources turn off the system animation for this start.
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //查看视频
        @Override
        public void onVedioClick(View v, int i, String path) {
            // Plays the remote URL (Api.URL_BASE plus the stored path) unless a local copy exists,
            // is a regular file and is longer than 252 bytes; a 100-byte local file still plays
            // from the server.
            try {
                Logger.e("视频点击: " + messageInfos.get(i));
                String videoUrl = Api.URL_BASE + messageInfos.get(i).getVideoFilePath();
                String videoLocalFilePath = messageInfos.get(i).getVideoLocalFilePath();
                if (!MessageUtils.isEmpty(videoLocalFilePath)) {
                    File localFile = new File(videoLocalFilePath);
                    if (localFile.exists() && localFile.isFile() && localFile.length() > 252) {
                        videoUrl = videoLocalFilePath;
                    }
                }
                Intent intentChat = new Intent();
                intentChat.putExtra("videoUrl", videoUrl);
                intentChat.putExtra("videoPicUrl", MessageUtils.getOriginPicUrl(messageInfos.get(i).getVideoCover()));
                intentChat.setClass(InfoEmotionActivity.this, CommonGSYVPActivity.class);
                startActivity(intentChat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //播放语音
        @Override
        public void onVoiceClick(final ImageView imageView, final int i) {
            // Playback starts only from the success callback of the storage permission check; if
            // permission is refused nothing plays.
            CommonUtils.checkStoragePermission(mActivity, "请先同意储存权限, 否则无法播放语音!", new CommonUtils.OnRequestPermissionResult() {
                @Override
                public void onRequestSuccess() {
                    try {
                        doVoiceDown(imageView, i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        //打开文件
        @Override
        public void onOpenFile(String path, int i, String fileState) {
            // A sent file with an existing, non-empty local path opens directly; otherwise a
            // downloaded copy is looked up, and only when none exists does DownFileActivity open
            // with the server path.
            try {
                Logger.e("文件点击: " + messageInfos.get(i));
                if (send.equals(fileState)
                        && !TextUtils.isEmpty(path) && new File(path).exists() && new File(path).length() > 0) {
                    FileHelper.openFile(path, InfoEmotionActivity.this);
                } else {
                    String localPath = CommonUtils.isLocalFileExit(mActivity, path);
                    if (!MessageUtils.isEmpty(localPath)) {
                        FileHelper.openFile(localPath, InfoEmotionActivity.this);
                    } else {
                        String fileName = messageInfos.get(i).getFileName();
                        Bundle bundle = new Bundle();
                        bundle.putString("material", StringUtils.replaceBaseUrl(path));
                        bundle.putString("materialName", fileName);
                        openActivity(DownFileActivity.class, bundle, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //文字长按
        @Override
        public void textViewCopy(View v, int i, int j, final String content, MessageInfo msg) {
            // j is the menu index: 0 copies the text to the clipboard, and 1 to 3 are shifted down
            // by one into the doLongClick codes, so j = 3 becomes 2 and recalls the message.
            try {
                int msgType = msg.getType();
                caId = msg.getId();
                String msgStr = msg.getId();
                String msgTypeStr = MessageUtils.formatToStr(msgType);
                if (j == 0) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    //  创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, content);
                    // 将ClipData内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(mClipData);
                    // Reads the clip straight back after setting it.
                    if (clipboard.hasPrimaryClip()) {
                        ClipData clipSia = clipboard.getPrimaryClip();
                        ClipData.Item clipItem = clipSia.getItemAt(0);
                        CharSequence textAbc = clipItem.getText();
                    }
                    showToast("已复制");
                } else if (j == 1 || j == 2 || j == 3) {
                    doLongClick(j - 1, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void card(String caPic, String caNickName, String caAccount, String caUserId, String uaType, int uType) {
            try {
                InfoEmotionActivity.this.caPic = caPic;
                InfoEmotionActivity.this.caNickName = caNickName;
                InfoEmotionActivity.this.caAccount = caAccount;
                InfoEmotionActivity.this.caUserId = caUserId;
                InfoEmotionActivity.this.uaType = uaType;
                getRequest(judge64, Api.URL_BASE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //语音长按
        @Override
        public void deleteVoice(int j, MessageInfo msg) {
            // The voice menu is shifted up by one into the doLongClick codes: j = 0 deletes (code
            // 1) and j = 1 recalls (code 2).
            try {
                doLongClick(j + 1, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onImageLongClick(int i, MessageInfo msg) {
            try {
                doLongClick(i, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onItemFailClick(int i, MessageInfo msg) {
            // Tapping the failure mark of a bubble resends it through repeatSendMsg.
            try {
                repeatSendMsg(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShareClick(int i, MessageInfo msg) {
            // The message content is JSON of a LibraryDetailNewBean; a parse failure or missing
            // data is caught and the tap does nothing.
            try {
                Bundle bundleData = new Bundle();
                LibraryDetailNewBean libraryDetailNewBean = JSON.parseObject(msg.getContent(), LibraryDetailNewBean.class);
                CommonUtils.openLibraryDetails(mActivity, libraryDetailNewBean.getData().getLibraryInfo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShareLongClick(int i, MessageInfo msg) {
            try {
                doLongClick(i, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_info_emotion;
    }

    @Override
    protected void initValues() {
        try {
            msgDbManager = new MsgDBManager(this);
            cacheDataDbManager = new CacheDataDbManager(this);
            token = preferencesUtils.getStringValue(Api.TOKEN);
            // Custom toast view; textViewSend in it shows the "not in this group" text for
            // toastUtils.
            View view = LayoutInflater.from(this).inflate(R.layout.toast_no_team, null);
            toastUtils = new ToastUtils(this, view, 500);
            textViewSend = (TextView) view.findViewById(R.id.toast_send_tv);
            toastSendIiv = (ImageView) view.findViewById(R.id.toast_send_iv);
            startJWebSClientService();
            bindService();
            doRegisterReceiver();
            userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
            nickname = preferencesUtils.getStringValue(Api.NICKNAME);
            toppic = preferencesUtils.getStringValue(Api.TOPPIC);
            perUserId = preferencesUtils.getLongValue(Api.USERID, 0);
            myUserType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
            initData1();
            initView();

            // On the disk thread, marks the whole conversation read and loads its history; the UI
            // thread then copies the rows into the adapter list through addAllMsgToAdapter.
            BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (userType == ju1 || userType == ju2) {
                            msgDbManager.updateAllIsRead(userAccount, MessageUtils.formatToStr(addPerId));
                            saveMsgs = msgDbManager.getModelByTwo(userAccount,
                                    MessageUtils.formatToStr(addPerId),
                                    MessageUtils.formatToStr(addPerId), userAccount);
                        } else if (userType == ju3) {
                            msgDbManager.updateAllIsRead(MessageUtils.formatToStr(teamId));
                            saveMsgs = msgDbManager.getModelByTwo(judge3, MessageUtils.formatToStr(teamId));
                            // Saved @ message id, stored under userAccount_teamId_@_id; for
                            // account "u1" and team 88 the key is "u1_88_@_id".
                            String s = BasisQNSPUtils.getStringPreferences(InfoEmotionActivity.this, userAccount + "_" + MessageUtils.formatToStr(teamId) + "_@" + "_id", "");
                            if (!MessageUtils.isEmpty(s)) {
                                // Scans from the newest message backwards, so atPosition gets the
                                // newest index carrying that id.
                                for (int i = saveMsgs.size() - 1; i >= 0; i--) {
                                    if (s.equals(saveMsgs.get(i).getId())) {
                                        atPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    InfoEmotionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                addAllMsgToAdapter(saveMsgs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            rlMore.setVisibility(View.VISIBLE);
            // Registers the messageEventBus overloads; onDestroy unregisters them.
            EventBus.getDefault().register(this);
            DeviceBaseInfo.getActivityWidthAndHeight(getWindowManager());

            Logger.i(tag + "jWebSClientService-->" + jWebSClientService);
            String toId = MessageUtils.formatToStr(teamId);
            // Wires the input bar views to the helper with sender and target data; the team id
            // string is passed whatever the chat kind, and handleMessage passes the service again
            // on each non-empty frame.
            mEmotionKeyboard = EmotionKeyboard.with(this)
                    .setService(jWebSClientService)
                    .setUserAccount(userAccount, perUserId, myUserType)
                    .setAccount(toAcc, userType, addPerId)
                    .setOneSelf(nickname, toppic)
                    .setToken(token, toId)
                    .setEmotionView(llEmotionLayout)
                    .bindToContent(rlContent)
                    .setViewPager(vpEmotionviewLayout)
                    .bindToEditText(barEditText)
                    .bindToInfoSend(tvInfoSend)
                    .bindToEmotionButton(imgSmile)
                    .bindLinear(rlEditbarBg)
                    .bindToAddButton(imgMoreAdd)
                    .bindToVoiceButton(imgSpeech)
                    .bindToVoiceText(voiceText)
                    .build();

            // Must run before any resend or member list reply, because those paths call f2.
            replaceFragment();

            GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);

            globalOnItemClickManager.attachToEditText(barEditText);

            // Posted so it runs after layout, when rlContent has its full height; if no keyboard
            // height of at least 252 has been saved yet, the keyboard is opened once to measure
            // it.
            rlContent.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        preferencesUtils.setIntValue("content_total", rlContent.getHeight());  //获取内容布局高度
                        int softInputHeight = preferencesUtils.getIntValue("softInputHeight", 0);
                        if (softInputHeight < 252) { //避免第一次没有保存软键盘高度时出现空白内容布局
                            showSoftInputByDelay();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Long press on the more button writes the latest ten stored messages of this chat to
            // the log; returning false lets the view handle the press as well.
            imgBtnMore.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    try {
                        showLastestMsg();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads the conversation from the DB and logs up to its last ten rows, newest first.
     */
    private void showLastestMsg() {
        try {
            List<MessageInfo> messageInfoList = new ArrayList<>();
            if (userType == ju1 || userType == ju2) {
                messageInfoList = msgDbManager.getModelByTwo(userAccount,
                        MessageUtils.formatToStr(addPerId),
                        MessageUtils.formatToStr(addPerId), userAccount);
            } else if (userType == ju3) {
                messageInfoList = msgDbManager.getModelByTwo(judge3, MessageUtils.formatToStr(teamId));
            }

            // Runs ten times from size - 1 down; the i > -1 check skips negative indexes, so with
            // 4 rows only 3, 2, 1 and 0 are logged.
            for (int i = messageInfoList.size() - 1; i > messageInfoList.size() - 11; i--) {
                if (i > -1) {
                    loge(JSON.toJSONString(messageInfoList.get(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示软键盘时，并且隐藏内容布局高度（指定内容布局固定高度是因为要测量它的初始高度）
     */
    private void showSoftInputByDelay() {
        // Opens the keyboard after 52 ms and then starts measuring its height.
        try {
            rlContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mEmotionKeyboard != null) {
                            mEmotionKeyboard.showSoftInput();
                            getSoftHeightByDelay();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 52);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示软键盘高度，保存软键盘高度
     */
    private void getSoftHeightByDelay() {
        // Measures the keyboard as content_total minus the current content height; under 52 the
        // keyboard is taken as not up yet, so it is opened again and the check retries after 252
        // ms until the difference reaches 52.
        try {
            rlContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        int softHeight = preferencesUtils.getIntValue("content_total", 0) - rlContent.getHeight();
                        if (softHeight < 52) {
                            mEmotionKeyboard.showSoftInput();
                            getSoftHeightByDelay();
                        } else {
                            // Example: content_total 1800 and current height 1100 give
                            // softInputHeight 700, with 1100 stored as content_change.
                            preferencesUtils.setIntValue("content_change", rlContent.getHeight());//   变化之后的内容高度
                            preferencesUtils.setIntValue("softInputHeight", softHeight);//获取软件盘高度并保存数值
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 252);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取初始数据
     */
    private void initData1() {
        // Reads the launch extras; without extras every field keeps its default and userType stays
        // 0. unReadNum arrives as a string and is parsed only when non-empty.
        try {
            mBundle = getIntent().getExtras();
            if (mBundle != null) {
                userType = mBundle.getInt("userType");
                String unReadNumStr = mBundle.getString("unReadNum");
                if (!MessageUtils.isEmpty(unReadNumStr)) {
                    unReadNum = BasisBaseUtils.parseInt(unReadNumStr);
                }
                if (this.userType == ju1 || this.userType == ju2) {
                    perUserTopic = preferencesUtils.getStringValue("perUserTopic");
                    perNickName = mBundle.getString("perNickName");
                    perTopPic = mBundle.getString("perTopPic");
                    addPerId = mBundle.getLong("addPerId");
                    toAcc = mBundle.getString("toAccount");
                    tvTitle.setText(perNickName);
                    infoType = mBundle.getString("infoType");
                    if (StringUtils.isEmpty(infoType)) {
                        infoType = "infoType";
                    }
                    // Only one-to-one opens set this flag, so jo57 takes the first-open path for
                    // them.
                    isFirstOpen = true;
                }
                if (this.userType == ju3) {
                    teamName = mBundle.getString("teamName");
                    teamId = mBundle.getLong("teamId");
                    infoType = mBundle.getString("infoType");

                    showName = mBundle.getString("showName");
                    // A non-empty "showName" extra turns on sender names for every message in the
                    // group.
                    if (!StringUtils.isEmpty(showName)) {
                        isDisplayNickname = true;
                    }
                    if (StringUtils.isEmpty(infoType)) {
                        infoType = "infoType";
                    }
                    String toId = MessageUtils.formatToStr(this.teamId);
                    tvTitle.setText(teamName);
                    // The group member request is sent here, before the list is built; until jo51
                    // handles it, inTeam stays empty and group sends are held back.
                    getRequest(judge51, Api.URL_BASE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.i(tag + "林远onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.i(tag + "林远onRestart");
    }


    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        Logger.i(tag + "林远onResume");
        try {
            MessageUtils.sendEventBusMsg("serverTime");
            preferencesUtils.setIntValue("perEntTeamType", userType);
            if (userType == ju1 || userType == ju2) {
                preferencesUtils.setStringValue("perTopPic", perTopPic);
                preferencesUtils.setStringValue("perNickName", perNickName);
                preferencesUtils.setLongValue("addPerId", addPerId);
                preferencesUtils.setStringValue(Api.TOACCOUNT, toAcc);
            } else if (userType == ju3) {
                preferencesUtils.setStringValue("perNickName", teamName);
            }
            if (jWebSClientService != null) {
                String id = "";
                // The literals 1, 2 and 3 are the same values as ju1, ju2 and ju3.
                if (userType == 1 || userType == 2) {
                    id = MessageUtils.formatToStr(addPerId);
                } else if (userType == 3) {
                    id = MessageUtils.formatToStr(teamId);
                }
                jWebSClientService.clearNotification(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        Logger.i(tag + "林远onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        //应用进入后台需要的操作
        Logger.i(tag + "林远onStop");
    }


    @Override
    protected void initData() {
        try {
            String key = perUserId + "-" + (userType == ju3 ? teamId : addPerId);
            String perDraftEditor = preferencesUtils.getStringValue(key);
            if (!TextUtils.isEmpty(perDraftEditor)) {
                barEditText.setText(perDraftEditor);
                tvInfoSend.setVisibility(View.VISIBLE);
                imgMoreAdd.setVisibility(View.GONE);

                String map = preferencesUtils.getStringValue(perUserId + "-"
                        + (userType == ju3 ? teamId : addPerId) + "-@");

                // The mention map is restored with the text so the mentioned accounts come back
                // into specificList.
                barEditText.setPersonMap(map);
                barEditText.getUploadId(specificList);
            }
            barEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Shows the send button while there is text and the add button when the field is
            // empty; emptying the field also saves the empty text, clearing the stored draft.
            barEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    isWorld = s + "";  //获取输入框的内容
                    if (TextUtils.isEmpty(isWorld)) {
                        tvInfoSend.setVisibility(View.GONE);
                        imgMoreAdd.setVisibility(View.VISIBLE);
                        setDraftText();
                    } else {
                        tvInfoSend.setVisibility(View.VISIBLE);
                        imgMoreAdd.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // When the edit text asks for a contact list, the group member picker opens.
            barEditText.setOnJumpListener(new AtEdittext.OnJumpListener() {
                @Override
                public void goToChooseContact(int sta) {
                    selectRefactorPerson();
                }
            });

            // KeyEvent.KEYCODE_BACK has the value 4, the same int as the send editor action, so a
            // send action from the keyboard enters this branch; returning false keeps the default
            // handling.
            barEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == KeyEvent.KEYCODE_BACK) {
                        if (!sendTextMessage()) {
                            return false;
                        }
                    }
                    mEmotionKeyboard.showSoftInput();
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择人
     */
    private void selectRefactorPerson() {
        // Mentions exist only in groups; request code 123 brings the picked member back to
        // onActivityResult.
        try {
            if (userType == ju3) {
                Bundle bundleData = new Bundle();
                bundleData.putSerializable("projectReturnBeanList", projectReturnBeanList);
                openActivityForResult(SelectFunctionActivity.class, 123, bundleData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 编辑框中键盘发送文本
     *
     * @return
     */
    private boolean sendTextMessage() {
        // Returns false when the user has left the group or the text is empty; every other path
        // returns true, including text over 6000 characters, which is refused with a toast and
        // left in the field.
        try {
            String msgContent = barEditText.getText().toString();
            if (inTeam.equals(notInGroups)) { //不在群聊
                textViewSend.setText("您已不在该群聊!");
                toastUtils.show();
                return false;
            }

            if (StringUtils.isEmpty(msgContent)) {
                showToast("输入内容不能为空");
                return false;
            }
            if (msgContent.length() > 6000) {
                showToast("输入字数过多!");
            } else {
                ele(msgContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 发送文本消息
     */
    private void ele(String status) {
        // Builds the outgoing text message and sends it. One-to-one targets go to toAcc; group
        // targets go to the joined accounts and abort while that string is empty, and any mentions
        // switch msgType to Api.aitMsg with toSpecific set.
        try {
            start = System.currentTimeMillis();
            // map becomes the envelope, filled with "message" and "type" by sendMsgByMap; map1 is
            // the message itself.
            Map<String, Object> map = new HashMap<String, Object>(6);
            Map<String, Object> map1 = new HashMap<String, Object>(6);
            // The id comes from Utils.getIdTime; withdraw later parses ids with the pattern
            // yyyyMMddHHmmssSSS to measure their age.
            String uuid = Utils.getIdTime();
            map1.put("id", uuid);
            map1.put("from", userAccount);
            map1.put("fromId", MessageUtils.formatToStr(perUserId));
            String fromType = MessageUtils.formatToStr(myUserType);
            Logger.i(tag + "fromType-->" + fromType);
            map1.put("fromType", fromType);
            map1.put("msgType", textMsg);

            String toId ;
            if (userType == ju1 || userType == ju2) {
                toId = MessageUtils.formatToStr(addPerId);
                map1.put("to", toAcc);
                map1.put("toId", MessageUtils.formatToStr(addPerId));
                map1.put("account", userAccount);
                map1.put("toType", MessageUtils.formatToStr(userType));
            } else if (userType == ju3) {
                toId = MessageUtils.formatToStr(teamId);
                map1.put("to", accounts);

                if (TextUtils.isEmpty(accounts)) {
                    showSingleToast("网络异常, 请返回重新进入聊天页面...");
                    return;
                }

                barEditText.getUploadId(specificList);
                if (specificList.size() > 0) {
                    toSpecific = strToList(specificList);
                    map1.put("toSpecific", toSpecific);
                    map1.put("msgType", Api.aitMsg);
                }
                map1.put("toId", toId);
                map1.put("account", MessageUtils.formatToStr(teamId));
                map1.put("toType", judge3);
            }
            map1.put("content", status);
            if (TextUtils.isEmpty(nackname)) {
                map1.put("nickname", nickname);
            } else {
                map1.put("nickname", nackname);
            }
            map1.put("img", toppic);
            sendMsgByMap(map, map1);
            // After sending, the field is cleared, the keyboard is reopened unless the emoji panel
            // is showing, and the mention list is reset.
            barEditText.setText("");
            if (!llEmotionLayout.isShown()) {
                mEmotionKeyboard.showSoftInput();
            }
            ii2 = 0;
            manyIs = true;
            specificList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化消息列表
     */
    private void initView() {
        // Builds the adapter over messageInfos; stackFromEnd anchors a short history to the
        // bottom, and stable ids let RecyclerView keep rows across the full refreshes used
        // everywhere here.
        try {
            messageInfos.clear();
            messageInfos.addAll(saveMsgs);
            Logger.i(tag + "messageInfos-->" + 2 + messageInfos.size());
            chatAdapter = new ChatProviderAdapter(this, messageInfos, itemClickListener);
            chatAdapter.setAnimationEnable(false);
            chatAdapter.setHasStableIds(true);
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation((int) RecyclerView.VERTICAL);
            Logger.i(tag + "saveMsgs-->" + saveMsgs.size());
            layoutManager.setStackFromEnd(true);
            chatList.setLayoutManager(layoutManager);
            chatList.setAdapter(chatAdapter);
            closeDefaultAnimator(chatList);

            // A bottom edge rising by more than 252 px is taken as the keyboard opening: oldBottom
            // 1800 to bottom 1100 is 700, so the list jumps to its last row 52 ms later unless
            // stopScroll is set.
            chatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom
                ) {
                    try {
                        if (oldBottom - bottom > 252) {
                            if (!stopScroll) {
                                chatList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            chatList.scrollToPosition(chatAdapter.getAllData().size() - 1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 52);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    try {
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                Logger.e("SCROLL_STATE_IDLE");
                                chatAdapter.handler.removeCallbacksAndMessages(null);
                                chatList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopScroll = false;
                                    }
                                }, 22);
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                Logger.e("SCROLL_STATE_DRAGGING");
                                stopScroll = true;
                                chatAdapter.handler.removeCallbacksAndMessages(null);
                                if (mEmotionKeyboard.isSoftInputOrBroadShown()) {
                                    mEmotionKeyboard.hideEmotionLayout(false);
                                    mEmotionKeyboard.hideSoftInput();
                                    mEmotionKeyboard.unlockContentHeightDelayed();
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RecyclerView移除item时默认的闪烁动画效果
     */
    public void closeDefaultAnimator(RecyclerView re) {
        // Sets every item animation duration to zero; a list without an animator throws and is
        // caught, leaving it unchanged.
        try {
            re.getItemAnimator().setAddDuration(0);
            re.getItemAnimator().setChangeDuration(0);
            re.getItemAnimator().setMoveDuration(0);
            re.getItemAnimator().setRemoveDuration(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放语音
     */
    private void doVoiceDown(ImageView imageView, final int j) {
        // Puts the previously playing bubble back to its icon, picks drawables by message type (1
        // left, 2 right; any other type keeps the last values), then starts the animation and
        // playback.
        try {
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            switch (messageInfos.get(j).getType()) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }
            animView = imageView;
            animView.setImageResource(animationRes);
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            String voiceFilePath = messageInfos.get(j).getVoiceFilePath();

            // Voice path is resolved in turn from the message, then the newest matching DB row,
            // then the server URL, which also starts a download of the audio.
            if (MessageUtils.isEmpty(voiceFilePath)) {
                List<MessageInfo> messages = msgDbManager.getDBMessage(messageInfos.get(j));
                if (messages.size() > 0) {
                    voiceFilePath = messages.get(messages.size() - 1).getVoiceFilePath();
                }
            }
            if (MessageUtils.isEmpty(voiceFilePath)) {
                voiceFilePath = Api.URL_BASE + messageInfos.get(j).getFilePath();
                MessageUtils.downAudio(messageInfos.get(j), msgDbManager);
            }
            Logger.i("语音文件地址: " + voiceFilePath);
            MediaManager.playSound(voiceFilePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Resets whichever view animView points to when playback ends, which is the
                    // newest started bubble.
                    animView.setImageResource(res);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新发送消息
     */
    private void repeatSendMsg(MessageInfo msg) {
        // Media whose upload never finished is uploaded again through f2 by type and the old
        // bubble is deleted; any other message is deleted and resent through doSendMsgByMsgContent
        // with a new id.
        try {
            if (checkFileUploadState(msg, false)) {
                if (Api.fileMsg.equals(msg.getMsgType())
                        && MessageUtils.isEmpty(msg.getFilePath())) {
                    File file = new File(msg.getFileLoacalPath());
                    FileInfo fileInfo = FileUtil.getFileInfoFromFile(file);
                    f2.getFileRequest(Api.URL_BASE, fileInfo.getFilePath(),
                            fileInfo.getFileName(), FileUtil.FormetFileSize(fileInfo.getFileSize()), Utils.getIdTime());
                } else if (Api.imgMsg.equals(msg.getMsgType())
                        && MessageUtils.isEmpty(msg.getImgFilePath())) {
                    f2.getRequestPicOrVideo(Api.URL_BASE, msg.getImgLocalFilePath(), "1", 0l, "");
                } else if (Api.videoMsg.equals(msg.getMsgType())
                        && MessageUtils.isEmpty(msg.getVideoFilePath())) {
                    f2.getRequestPicOrVideo(Api.URL_BASE, msg.getVideoLocalFilePath(), "3", 0l, "video");
                }
                longClickDeleteMessage(msg);
                return;
            }
            longClickDeleteMessage(msg);
            doSendMsgByMsgContent(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测文件上传状态
     */
    private boolean checkFileUploadState(MessageInfo msg, boolean flag) {
        // Returns true for a file, image or video message with no server path yet, meaning its
        // upload did not finish; flag decides whether a toast explains this.
        try {
            if (Api.fileMsg.equals(msg.getMsgType())
                    && MessageUtils.isEmpty(msg.getFilePath())) {
                if (flag) {
                    showToast("文件没有上传成功, 请重新选择文件后进行操作");
                }
                return true;
            } else if (Api.imgMsg.equals(msg.getMsgType())
                    && MessageUtils.isEmpty(msg.getImgFilePath())) {
                if (flag) {
                    showToast("图片没有上传成功, 请重新选择图片后进行操作");
                }
                return true;
            } else if (Api.videoMsg.equals(msg.getMsgType())
                    && MessageUtils.isEmpty(msg.getVideoFilePath())) {
                if (flag) {
                    showToast("视频没有上传成功, 请重新选择视频后进行操作");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 长按执行操作
     */
    private void doLongClick(int j, MessageInfo msg) {
        // Action codes: 0 forwards, 1 deletes, 2 recalls; any other value does nothing.
        try {
            if (j == 0) {
                Logger.e(msg.toString());
                doRetransmission(msg);
            } else if (j == 1) {
                longClickDeleteMessage(msg);
            } else if (j == 2) {
                withdraw(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 转发
     */
    private void doRetransmission(MessageInfo retransmissionMessage) {
        // Messages with unfinished uploads cannot be forwarded; otherwise the message is kept and
        // the target picker opens with its preview text, answering with request code judge201.
        try {
            if (checkFileUploadState(retransmissionMessage, true)) {
                return;
            }
            InfoEmotionActivity.this.retransmissionMessage = retransmissionMessage;
            Bundle bundle = new Bundle();
            String writing = MessageUtils.getShowContent(this, retransmissionMessage);
            bundle.putString("writing", writing);
            openActivityForResult(RetransmissionActivity.class, 201, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除消息
     *
     * @param msg
     */
    private void longClickDeleteMessage(MessageInfo msg) {
        // The bubble is removed only when the DB delete reports success, so list and store stay in
        // step.
        try {
            boolean flag = msgDbManager.delModelByMessage(msg);
            if (flag) {
                removeMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除消息
     */
    private void removeMessage(MessageInfo msg) {
        try {
            messageInfos.remove(msg);
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤回
     */
    private void withdraw(MessageInfo msg) {
        // Refuses messages older than two whole minutes: ids parsed 3 minutes ago give 3 > 2 and a
        // toast, while 2 minutes 59 seconds gives 2 and is allowed; an unparsable id leaves 0,
        // which gives a huge age and is refused.
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long id = 0;
            try {
                id = StringUtils.stringToLong(msg.getId(), "yyyyMMddHHmmssSSS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            long minute = (currentTimeMillis - id) / (60 * 1000);
            if (minute > 2) {
                showToast("该消息超过撤回时间, 不能被撤回");
                return;
            }
            if (checkFileUploadState(msg, true)) {
                return;
            }
            // Type 6 marks the bubble as recalled by the user; handleMessage uses type 7 for
            // messages recalled by others.
            boolean updateModelToWithdraw = msgDbManager.updateModelToWithdraw(msg, 6); //撤回更新数据库
            if (updateModelToWithdraw) {
                msg.setType(6);
                chatAdapter.notifyDataSetChanged();
                // caId is set from the message being recalled, so the delete request carries
                // its id.
                caId = msg.getId();
                getRequest(judge144, Api.URL_BASE);
                // The recall frame repeats the original id, sender and target under type revokeMsg
                // so receivers can find the message by id.
                Map<String, Object> map = new HashMap<String, Object>(6);
                Map<String, Object> map1 = new HashMap<String, Object>(6);
                map1.put("id", msg.getId());
                map1.put("from", msg.getFromAccount());
                Logger.i(tag + "from-->" + msg.getFromAccount());
                map1.put("fromId", msg.getFromId());
                String fromType = msg.getFromType();
                Logger.i(tag + "fromType-->" + fromType);
                map1.put("fromType", fromType);
                String toId = "";
                if (userType == ju1 || userType == ju2) {
                    toId = msg.getToId();
                    map1.put("to", msg.getToAccount());
                    map1.put("toId", toId);
                    map1.put("account", msg.getFromAccount());
                } else if (userType == ju3) {
                    toId = MessageUtils.formatToStr(teamId);
                    map1.put("to", msg.getToAccount());
                    map1.put("toId", toId);
                    map1.put("account", MessageUtils.formatToStr(teamId));
                }
                map1.put("toType", msg.getToType());
                map1.put("content", msg.getContent());
                map1.put("msgType", msg.getMsgType());
                if (TextUtils.isEmpty(nackname)) {
                    map1.put("nickname", nickname);
                } else {
                    map1.put("nickname", nackname);
                }
                map1.put("img", msg.getImg());
                map.put("message", map1);
                map.put("type", revokeMsg);
                JSONObject jsonoject = new JSONObject(map);
                String messageI = jsonoject.toString();
                if (jWebSClientService != null) {
                    jWebSClientService.sendMsg(messageI);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收别的页面发送来的消息
     *
     * @param msgInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageInfo msgInfo) {
        try {
            messageEb(msgInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last message received through EventBus; handleMessage compares send feedback ids against it.
     */
    private MessageInfo msgInfo = new MessageInfo();

    /**
     * Marks the posted message as an own (type 2), loading, read message stamped with the current
     * time, then shows it only if it targets this chat: a group message needs toType "3" and this
     * team's id, any other needs the open peer's id.
     */
    private void messageEb(MessageInfo msgInfo) {
        try {
            msgInfo.setType(2);
            msgInfo.setStatus("loadding");
            String timeStamp = TimeUtils.getTimeStamp();
            msgInfo.setTime(timeStamp);
            msgInfo.setIsRead("1");
            this.msgInfo = msgInfo;
            Logger.i(tag + "msgInfoAAA-->" + this.msgInfo);
            String msgType = msgInfo.getToType();
            if (judge3.equals(msgType)) {
                if (userType == ju3
                        && MessageUtils.formatToStr(teamId).equals(msgInfo.getToId())) {
                    showMessage(msgInfo);
                }
            } else {
                if (userType == ju1 || userType == ju2) {
                    if (MessageUtils.formatToStr(addPerId).equals(msgInfo.getToId())) {
                        showMessage(msgInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收发图片消息时处理消息
     *
     * @param msgInfo
     */
    private void showMessage(MessageInfo msgInfo) {
        // Appends the bubble and also records image, video and file messages in the public lists.
        try {
            addMsgToAdapter(msgInfo);
            if (!StringUtils.isEmpty(msgInfo.getMsgType())) {
                if (msgInfo.getMsgType().equals(imgMsg) || msgInfo.getMsgType().equals(videoMsg)) {
                    getSaveMsgs.add(msgInfo);
                }
                if (msgInfo.getMsgType().equals(fileMsg)) {
                    getSaveFileMsgs.add(msgInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleMessage(String message) {
        try {

            super.handleMessage(message);
            Logger.e(tag + "收到消息" );
            Logger.i(tag + "messageIn-->" + message);
            if (!StringUtils.isEmpty(message)) {
                mEmotionKeyboard.setService(jWebSClientService);
            }

            Map<String, Object> messageMap = JSON.parseObject(message, Map.class);
            String messageType = messageMap.get("type") + "";
            String messageDate = messageMap.get("message") + "";
            if (StringUtils.isEmpty(messageType)) {
                return;
            } else if (messageType.equals(videoMsg)) {
                Map<String, Object> messageTypeMap = json2map(messageDate);
                String msgType = (String) messageTypeMap.get("msgType");
                if (msgType.equals(videoApplyMsg)) {
                    Bundle bundleData = new Bundle();
                    bundleData.putBoolean("isOffer", false);
                    openActivity(WaitingAcceptInvitationActivity.class, bundleData, false);
                }
            } else if (messageType.equals(audioMsg)) {
                Map<String, Object> messageTypeMap = json2map(messageDate);
                String msgType = (String) messageTypeMap.get("msgType");
                if (msgType.equals(audioApplyMsg)) {
                    Bundle bundleData = new Bundle();
                    bundleData.putBoolean("isOffer", false);
                    openActivity(VoiceWaitingActivity.class, bundleData, false);
                }
            }
            MessageInfo messageInfo = MessageUtils.receiveMsg(message, msgDbManager, cacheDataDbManager);
            //空消息不处理
            if (Api.emptyMsg.equals(messageInfo.getMsgType())) {
                return;
            }
            //不属于该聊天对象的消息交给通知处理
            try {
                if (userType == ju3
                        && (!(judge3).equals(messageInfo.getToType())
                        || !MessageUtils.formatToStr(teamId).equals(messageInfo.getToId()))) {
                    //通知处理
                    handleNotificationMessage(message);
                    return;
                } else if (ju2 == userType || ju1 == userType) {
                    if (judge3.equals(messageInfo.getToType())) {
                        handleNotificationMessage(message);
                        return;
                    } else if ((MessageUtils.formatToStr(perUserId).equals(messageInfo.getFromId())) && !MessageUtils.formatToStr(addPerId).equals(messageInfo.getToId())) {
                        handleNotificationMessage(message);
                        return;
                    } else if ((MessageUtils.formatToStr(perUserId).equals(messageInfo.getToId())) && !MessageUtils.formatToStr(addPerId).equals(messageInfo.getFromId())) {
                        handleNotificationMessage(message);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Logger.e(tag + "处理消息" );
            // Send feedback: when the id is not the last posted message, the bubble with that id
            // is marked success, or the message is appended if none matches; otherwise msgInfo,
            // which messageEb added to the list, is marked directly.
            if (Api.textMsgFeedback.equals(messageType)) {  //发送消息成功
                boolean isA = false;
                //判断是否一发出就成功
                if (!messageInfo.getId().equals(msgInfo.getId())) {
                    //更新之前的消息的状态
                    for (int i = messageInfos.size() - 1; i >= 0; i--) {
                        MessageInfo info = messageInfos.get(i);
                        if (info.getId().equals(messageInfo.getId())) {
                            info.setStatus("success");
                            isA = true;
                            break;
                        }
                    }
                    if (!isA) {
                        addMsgToAdapter(messageInfo);
                    }
                } else {
                    //改变之前的消息的状态
                    msgInfo.setStatus("success");
                }
                chatAdapter.notifyDataSetChanged();
            } else if (Api.revokeMsg.equals(messageType)) {  //  2.撤回消息
                // A recall by the other side turns the matching bubble into type 7; a recall
                // feedback turns it into type 6, appending it if no bubble matches.
                for (int i = messageInfos.size() - 1; i >= 0; i--) {
                    MessageInfo info = messageInfos.get(i);
                    if (info.getId().equals(messageInfo.getId())) {
                        info.setType(7);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (Api.revokeMsgFeedback.equals(messageType)) {  //  3.回执撤回消息
                boolean isA = false;
                for (int i = messageInfos.size() - 1; i >= 0; i--) {
                    MessageInfo info = messageInfos.get(i);
                    if (info.getId().equals(messageInfo.getId())) {
                        info.setType(6);
                        chatAdapter.notifyDataSetChanged();
                        isA = true;
                        break;
                    }
                }
                if (!isA) {
                    addMsgToAdapter(messageInfo);
                }
            } else if (MessageUtils.isUpdateMemberName(messageInfo)) {
                // A member name change reloads the whole group history after 252 ms so names are
                // redrawn.
                rlContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (userType == ju3) { //各人群昵称修改
                                saveMsgs = msgDbManager.getModelByTwo(judge3, MessageUtils.formatToStr(teamId));
                                addAllMsgToAdapter(saveMsgs);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 252);
            } else {
                // Any other message is appended; a team name change also refetches the member list
                // after 252 ms.
                addMsgToAdapter(messageInfo);
                if (MessageUtils.isUpdateTeamName(messageInfo)) {
                    chatList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getRequest(judge51, Api.URL_BASE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 252);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }  //对消息进行处理


    /**
     * Hands the raw frame to the service's notification handling.
     */
    private void handleNotificationMessage(String message) {
        try {
            jWebSClientService.handleNotificationMessageInScreenOn(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every append marks the whole conversation read in the DB and stamps the message with the
     * current sender name setting before adding it.
     */
    private void addMsgToAdapter(MessageInfo messageInfo) {
        try {
            messageInfo.setIsRead("1");
            if (userType == ju1 || userType == ju2) {
                msgDbManager.updateAllIsRead(userAccount, MessageUtils.formatToStr(addPerId));
            } else if (userType == ju3) {
                msgDbManager.updateAllIsRead(MessageUtils.formatToStr(teamId));
            }

            messageInfo.setIsDisplayNickname(isDisplayNickname);
            messageInfos.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list contents with the given rows, then either schedules the @ or unread jump
     * bar after 52 ms or clears the saved @ id.
     */
    private void addAllMsgToAdapter(List<MessageInfo> saveMsgs) {
        try {
            messageInfos.clear();
            messageInfos.addAll(saveMsgs);
            for (int i = 0; i < messageInfos.size(); i++) {
                MessageInfo info = messageInfos.get(i);
                info.setIsDisplayNickname(isDisplayNickname);
            }
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
            chatAdapter.notifyDataSetChanged();

            if ((atPosition > 0 && llAtContent.getVisibility() == View.GONE)
                    || (llMoreContent.getVisibility() == View.GONE && unReadNum > 0
                    && llMoreContent.getVisibility() == View.GONE)) {
                chatList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            scrollAtPosition();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 52);
            } else {
                BasisQNSPUtils.setStringPreferences(InfoEmotionActivity.this, userAccount + "_" + MessageUtils.formatToStr(teamId) + "_@" + "_id", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断@位置
     */
    private void scrollAtPosition() {
        // With a mention above the first visible row, shows the @ bar with that sender's avatar
        // and name; otherwise clears the mention and shows the unread bar when the count exceeds
        // the visible rows plus 3.
        try {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (atPosition > 0 && firstVisibleItemPosition > atPosition) {
                unReadNum = 0;
                llAtContent.setVisibility(View.VISIBLE);
                Glide.with(InfoEmotionActivity.this).load(Api.URL_BASE + messageInfos.get(atPosition).getImg()).placeholder(R.mipmap.topic_man)
                        .error(R.mipmap.topic_man).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgAtCicle);
                tvAtName.setText(messageInfos.get(atPosition).getNickname());
                llAtContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopScroll = true;
                        chatList.scrollToPosition(atPosition);
                        chatList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopScroll = false;
                            }
                        }, 252);
                        llAtContent.setVisibility(View.GONE);
                        atPosition = 0;
                        BasisQNSPUtils.setStringPreferences(InfoEmotionActivity.this, userAccount + "_" + MessageUtils.formatToStr(teamId) + "_@" + "_id", "");
                    }
                });
            } else {
                atPosition = 0;
                BasisQNSPUtils.setStringPreferences(InfoEmotionActivity.this, userAccount + "_" + MessageUtils.formatToStr(teamId) + "_@" + "_id", "");
                // Example: rows 20 to 29 visible and 15 unread gives 15 > 12, so the bar shows and
                // jumps to 29 - 15 = 14; with 5 unread it stays hidden.
                if (unReadNum > lastPosition - firstVisibleItemPosition + 3) {
                    llMoreContent.setVisibility(View.VISIBLE);
                    Glide.with(InfoEmotionActivity.this).load(R.mipmap.topic_man).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgMoreCicle);
                    tvMoreName.setText(unReadNum + "条新消息");

                    int scrollPosition = (lastPosition - unReadNum) >= 0 ? (lastPosition - unReadNum) : 0;
                    llMoreContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopScroll = true;
                            chatList.scrollToPosition(scrollPosition);
                            chatList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stopScroll = false;
                                }
                            }, 252);
                            llMoreContent.setVisibility(View.GONE);
                            unReadNum = 0;
                        }
                    });
                } else {
                    unReadNum = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 物理返回按钮的点击事件,当点击返回时要判断键盘是否处于显示状态,如果是,则要隐藏键盘
     */
    @Override
    public void onBackPressed() {
        // If the keyboard helper consumes back (closing the keyboard or panel), cou is reset;
        // otherwise the draft is saved and the screen closed.
        try {
            if (mEmotionKeyboard.interceptBackPress()) {
                cou = 0;
                return;
            } else {
                doBack();
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换表情和更多选项
     */
    private void replaceFragment() {
        // Builds the two input panel pages; f2 gets the team id string.
        try {
            Fragment fragment = new EmotiomComplateFragment();
            fragments.add(fragment);
            f2 = new ChatFunctionFragment(MessageUtils.formatToStr(teamId));
            fragments.add(f2);
            NoHorizontalScrollerVPAdapter adapterVp = new NoHorizontalScrollerVPAdapter(getSupportFragmentManager(), fragments);
            vpEmotionviewLayout.setAdapter(adapterVp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rlback, R.id.rlMore, R.id.tvInfoSend, R.id.imgBtnBack, R.id.imgBtnMore})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rlback:
                case R.id.imgBtnBack:
                    closeKeyBoard();
                    doBack();
                    break;
                case R.id.rlMore:
                case R.id.imgBtnMore:
                    if (!NetworkHelper.isNetworkAvailable(this)) {
                        showToast("网络异常!");
                    } else {
                        if (userType == ju1 || userType == ju2) {
                            Bundle bundleData = new Bundle();
                            bundleData.putLong("addPerId", addPerId);
                            bundleData.putString("perNickName", perNickName);
                            bundleData.putString("perTopPic", perTopPic);
                            bundleData.putString("toAcc", toAcc);
                            bundleData.putInt("friendType", userType);
                            openActivityForResult(ChatSettingsActivity.class, 52, bundleData);
                        } else {
                            if (NetworkHelper.isNetworkAvailable(this)) {
                                if (TextUtils.isEmpty(inTeam)) {
                                    showToast("请稍后, 正在获取数据...");
                                    getRequest(judge51, Api.URL_BASE);
                                } else if (inTeam.equals(notInGroups)) { //不在群聊
                                    textViewSend.setText("您已不在该群聊!");
                                    toastUtils.show();
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("teamName", teamName);
                                    bundle.putLong("teamId", teamId);
                                    bundle.putString("toAcc", accounts);
                                    bundle.putBoolean("isDisplayNickname", isDisplayNickname);
                                    openActivityForResult(TeamDetailsActivity.class, 99, bundle);
                                }
                            } else {
                                showToast("网络异常!");
                            }
                        }
                    }
                    break;
                case R.id.tvInfoSend: //发送
                    if (getCurrentTeamState()) return;
                    sendTextMessage();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when sending must stop; one-to-one chats never stop, and a group passes only
     * with network, a loaded member list and the user still in it. An empty member state also
     * triggers a new request.
     */
    public boolean getCurrentTeamState() {
        try {
            if (userType == ju1 || userType == ju2) {
                return false;
            } else {
                if (NetworkHelper.isNetworkAvailable(this)) {
                    if (TextUtils.isEmpty(inTeam)) {
                        showToast("请稍后, 正在获取数据...");
                        getRequest(judge51, Api.URL_BASE);
                    } else if (inTeam.equals(notInGroups)) { //不在群聊
                        textViewSend.setText("您已不在该群聊!");
                        toastUtils.show();
                    } else {
                        return false;
                    }
                } else {
                    showToast("网络异常!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 从该页面返回时处理草稿和未发送完成的消息
     */
    private void doBack() {
        // Clears the saved @ id, saves the draft, stores loading messages (marking stale ones
        // failed) and finishes.
        try {
            BasisQNSPUtils.setStringPreferences(InfoEmotionActivity.this, userAccount + "_" + MessageUtils.formatToStr(teamId) + "_@" + "_id", "");
            setDraftText();
            doStoreLoaddingToFail();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当加载中的消息没有目的地存在时改为失败
     */
    private void doStoreLoaddingToFail() {
        // Every loading message is stored again; text messages become failed at once, while media
        // still waiting for upload become failed only when the id times differ by more than
        // 900000.
        try {
            List<MessageInfo> loadingMsgs = new ArrayList<MessageInfo>();
            for (int i = 0; i < messageInfos.size(); i++) {
                MessageInfo msg = messageInfos.get(i);
                if ("loadding".equals(msg.getStatus())) {
                    if ((Api.fileMsg.equals(msg.getMsgType())
                            && MessageUtils.isEmpty(msg.getFilePath())) || (
                            Api.imgMsg.equals(msg.getMsgType())
                                    && MessageUtils.isEmpty(msg.getImgFilePath())) || (
                            Api.videoMsg.equals(msg.getMsgType())
                                    && MessageUtils.isEmpty(msg.getVideoFilePath()))) {
                        Long sendMsgId = Utils.getIdLongTime(msg.getId());
                        long currentTime = Utils.getIdLongTime(Utils.getIdTime());
                        if (currentTime - sendMsgId > 900000L) {
                            msg.setStatus("fail");
                        }
                    } else {
                        msg.setStatus("fail");
                    }
                    loadingMsgs.add(msg);
                }
            }
            for (int j = 0; j < loadingMsgs.size(); j++) {
                MessageInfo info = loadingMsgs.get(j);
                MessageUtils.doStore(msgDbManager, cacheDataDbManager, true, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置草稿
     */
    private void setDraftText() {
        // Saves the input text and its mention map under the same keys initData reads.
        try {
            String s = barEditText.getText().toString();
            String key = perUserId + "-" + (userType == ju3 ? teamId : addPerId);
            preferencesUtils.setStringValue(key, s);
            preferencesUtils.setStringValue(perUserId + "-" + (userType == ju3 ? teamId : addPerId) + "-@", barEditText.getPersonMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按下返回键时调用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the emoji panel visible, back is counted in cou; judge8 equals View.GONE (8), so a
        // hidden panel saves the draft, leaves and consumes the key. Any other visibility falls
        // through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                int type = llEmotionLayout.getVisibility();
                if (type == View.VISIBLE) {
                    // llEmotionLayout is visible, so the first back press is left to the keyboard
                    // helper; only a second or later press while it is visible saves the draft and
                    // leaves. cou is reset whenever the keyboard helper consumes back.
                    if (cou > 0) {
                        doBack();
                    }
                    cou++;
                } else if (type == judge8) {
                    doBack();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back presses while the emoji panel is visible; reset in onBackPressed.
     */
    int cou = 0;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mEmotionKeyboard.unbind();
            unbindService(serviceConnection);
            unregisterReceiver();
            EventBus.getDefault().removeStickyEvent(this);
            EventBus.getDefault().unregister(this);
            if (msgDbManager != null) {
                msgDbManager.closeDb();
            }
            MediaManager.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setValue(int select) {
        this.select = select;
        Logger.i(tag + "select--" + select);
    }

    @Override
    public void setLeaveMsg(String suffixMsg) {

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int method) {
        if (method == judge51) {
            return service.noticeUser(token, teamId);
        } else if (method == 57) {
            return service.getUserInfo(token, perUserId, myUserType, friendList2);
        } else if (method == judge64) {
            return service.isfriend(token, uaType, caUserId);
        } else if (method == 133) {
            return service.selectUserByShow(token, teamId);
        } else if (method == judge144) {
            return service.delOfflineMsg(token, caId);
        }
        return super.getApiServiceMethod(service, method);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int code) {
        super.putNetSuccessMethod(call, response, code);
        try {
            jo51(response, code);
            jo57(response, code);
            jo64(response, code);
            jo133(response, code);
            jo144(response, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the member list: asks for request 133 at once, then on the disk thread rebuilds
     * membership, own group nickname, other members' DB names and avatars, inTeam and the joined
     * accounts.
     */
    private void jo51(Response<Object> response, int code) {
        try {
            if (code == judge51) {
                getRequest(133, Api.URL_BASE);
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json==51>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) return;
                final ProjectBean projectBean = JSON.parseObject(json, ProjectBean.class);

                if ((projectBean.getResult() == 1)) {
                    BasisExecutors.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                queryIsInTeam.clear();
                                linkedList.clear();
                                projectReturnBeanList.clear();
                                ArrayList<ProjectReturnBean> data = projectBean.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    final ProjectReturnBean projectReturnBean = data.get(i);
                                    String account = data.get(i).getAccount();
                                    queryIsInTeam.add(account);
                                    if (userAccount.equals(account)) {
                                        nackname = projectReturnBean.getNackname();
                                        // Own group nickname is also saved under
                                        // perUserId_teamId__nackname.
                                        preferencesUtils.setStringValue(perUserId + "_" + teamId + "_" + "_nackname", nackname);
                                    } else {
                                        linkedList.add(account);
                                        projectReturnBeanList.add(projectReturnBean);
                                        MessageInfo msgInfo = new MessageInfo();
                                        msgInfo.setToType(judge3);
                                        msgInfo.setToId(MessageUtils.formatToStr(teamId));
                                        msgInfo.setNickname(projectReturnBean.getNackname());
                                        msgInfo.setFromAccount(account);
                                        msgInfo.setImg(projectReturnBean.getToppic());
                                        msgDbManager.updateTeamNickName(msgInfo);
                                        msgDbManager.updateTeamImg(msgInfo);
                                    }
                                    if (projectReturnBean.getCreater() != null && !TextUtils.isEmpty(projectReturnBean.getCreater().getTeamName())) {
                                        InfoEmotionActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    tvTitle.setText(projectReturnBean.getCreater().getTeamName());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                                // Membership is decided by the current account's presence in the
                                // returned list.
                                if (queryIsInTeam.contains(userAccount)) {
                                    inTeam = "在群聊";
                                } else {
                                    inTeam = "不在群聊";
                                }

                                f2.setInTeam(inTeam);
                                mEmotionKeyboard.setInTeam(inTeam);

                                // With no other members, accounts keeps its earlier value and
                                // nothing is pushed to the input helper or f2.
                                if (linkedList != null && linkedList.size() > 0) {
                                    accounts = strToList(linkedList);
                                    Logger.i(tag + "accounts-->" + accounts);
                                    preferencesUtils.setStringValue("accounts", accounts);
                                    mEmotionKeyboard.setAccs(accounts);
                                    f2.setAccs(accounts);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "有数据" marks a reply with data, and only its first entry is used; any other message is shown
     * as a toast, and parse errors show "数据异常!".
     */
    private void jo57(Response<Object> response, int code) {
        if (code == 57) {
            try {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json57==>" + json);
                if (json == null || json.isEmpty() || json.equals(nullValue))
                    return;
                MsgBean msgBean = JSON.parseObject(json, MsgBean.class);
                String msg = msgBean.getMsg();
                if ("有数据".equals(msg)) {
                    List<MsgListBean> dateBeanList = msgBean.getDate();
                    MsgListBean msgListBean = dateBeanList.get(0);

                    if (isFirstOpen) {
                        doFirstOpen(msgListBean);
                    } else {
                        doClickHead(msgListBean);
                    }
                } else {
                    showToast(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showToast("数据异常!");
            }
        }
    }

    private void doFirstOpen(MsgListBean msgListBean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(String messageAll) {
    }

    /**
     * Friends open their profile page (personal or enterprise by friendType 1 or 2) with request
     * code 602; non-friends open the matching stranger page.
     */
    private void doClickHead(MsgListBean msgListBean) {
        try {
            if ("好友关系".equals(msgListBean.getIsFriend())) {  //返回是好友关系
                if (msgListBean.getFriendType() == ju1) { //个人
                    Bundle bundleData = new Bundle();
                    bundleData.putLong("addPerId", msgListBean.getFriendId()); //添加人id
                    bundleData.putString("perNickName", msgListBean.getNickName());  //对方昵称
                    bundleData.putString("perTopPic", msgListBean.getToppic());  //对方头像
                    bundleData.putString("type", add);
                    bundleData.putString("account", msgListBean.getAccount());
                    bundleData.putInt("userType", msgListBean.getFriendType());
                    openActivityForResult(PersonalPagesActivity.class, 602, bundleData);
                } else if (msgListBean.getFriendType() == ju2) {
                    Bundle bundleData = new Bundle();
                    bundleData.putLong("addEnterId", msgListBean.getFriendId()); //添加人id
                    bundleData.putString("enNickName", msgListBean.getNickName());  //对方昵称
                    bundleData.putString("enTopPic", msgListBean.getToppic());  //对方头像
                    bundleData.putString("type", add);
                    bundleData.putInt("userType", msgListBean.getFriendType());
                    bundleData.putString("account", msgListBean.getAccount());
                    openActivityForResult(EnterprisePagesActivity.class, 602, bundleData);
                }
            } else {
                if (msgListBean.getFriendType() == ju1) {
                    Bundle bundleData = new Bundle();
                    bundleData.putLong("lookPerId", msgListBean.getFriendId());
                    bundleData.putString("perNickName", msgListBean.getNickName());  //对方昵称
                    bundleData.putString("perTopPic", msgListBean.getToppic());  //对方头像
                    bundleData.putInt("userType", msgListBean.getFriendType());
                    bundleData.putString("toAccountother", msgListBean.getAccount());
                    openActivity(StrangerActivity.class, bundleData, false);
                } else if (msgListBean.getFriendType() == ju2) {
                    Bundle bundleData = new Bundle();
                    bundleData.putLong("addEnterId", msgListBean.getFriendId()); //添加人id
                    bundleData.putString("enNickName", msgListBean.getNickName());  //对方昵称
                    bundleData.putString("enTopPic", msgListBean.getToppic());  //对方头像
                    bundleData.putInt("userType", msgListBean.getFriendType());
                    bundleData.putString("toAccountother", msgListBean.getAccount());
                    openActivity(StrangerEnterpriseActivity.class, bundleData, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses the profile page for the contact card: the reply text decides friend or stranger and
     * uaType "1" or "2" decides personal or enterprise; a non-numeric id throws and is caught.
     */
    private void jo64(Response<Object> response, int code) {
        try {
            if (code == judge64) {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json64==>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }

                IsFriendBean isFriendBean = JSON.parseObject(json, IsFriendBean.class);
                String msg = isFriendBean.getMsg();
                if (msg.equals(goodFriend)) {
                    if (uaType.equals(judge1)) {
                        Bundle bundleData = new Bundle();
                        bundleData.putLong("addPerId", Long.parseLong(caUserId)); //添加人id
                        bundleData.putString("perNickName", caNickName);  //对方昵称
                        bundleData.putString("perTopPic", caPic);  //对方头像
                        bundleData.putString("type", add);
                        bundleData.putString("account", caAccount);
                        bundleData.putInt("userType", Integer.parseInt(uaType));
                        openActivityForResult(PersonalPagesActivity.class, 602, bundleData);
                    } else if (uaType.equals(judge2)) {
                        Bundle bundleData = new Bundle();
                        bundleData.putLong("addEnterId", Long.parseLong(caUserId)); //添加人id
                        bundleData.putString("enNickName", caNickName);  //对方昵称
                        bundleData.putString("enTopPic", caPic);  //对方头像
                        bundleData.putString("type", add);
                        bundleData.putInt("userType", Integer.parseInt(uaType));
                        bundleData.putString("account", caAccount);
                        openActivityForResult(EnterprisePagesActivity.class, 602, bundleData);
                    }
                } else if (msg.equals(notFriend)) {
                    if (uaType.equals(judge1)) {
                        Bundle bundleData = new Bundle();
                        bundleData.putLong("lookPerId", Long.parseLong(caUserId));
                        bundleData.putString("perNickName", caNickName);  //对方昵称
                        bundleData.putString("perTopPic", caPic);  //对方头像
                        bundleData.putInt("userType", Integer.parseInt(uaType));
                        bundleData.putString("toAccountother", caAccount);
                        openActivity(StrangerActivity.class, bundleData, false);
                    } else if (uaType.equals(judge2)) {
                        Bundle bundleData = new Bundle();
                        bundleData.putLong("addEnterId", Long.parseLong(caUserId)); //添加人id
                        bundleData.putString("enNickName", caNickName);  //对方昵称
                        bundleData.putString("enTopPic", caPic);  //对方头像
                        bundleData.putInt("userType", Integer.parseInt(uaType));
                        bundleData.putString("toAccountother", caAccount);
                        openActivity(StrangerEnterpriseActivity.class, bundleData, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, caches the member list JSON for this team in cacheDataDbManager under
     * Api.teamMember.
     */
    private void jo133(Response<Object> response, int code) {
        if (code == 133) {
            try {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json==133>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }
                ProjectBean projectBean = JSON.parseObject(json, ProjectBean.class);
                if ((projectBean.getResult() == 1)) {
                    CommonUtils.updateModel(cacheDataDbManager, Api.teamMember,
                            MessageUtils.formatToStr(teamId), judge3, json, null, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void jo144(Response<Object> response, int code) {
        try {
            if (code == judge144) {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json144==>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue))
                    return;
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int code) {
        try {
            super.putNetFailureMethod(call, t, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * list转为String类型
     *
     * @param linkedList
     * @return
     */
    public String strToList(LinkedList linkedList) {
        try {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < linkedList.size(); i++) {
                String str = linkedList.get(i).toString().trim();
                sb.append(str + ",");
            }
            if (sb.length() > 0) {
                return sb.substring(0, sb.length() - 1).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == judge201) {  //筛选消息转发
                ju2019(resultCode, data);
            } else if (requestCode == judge52) {
                // From chat settings, code 52 reloads the history and 252 jumps to a found
                // message.
                if (resultCode == judge52) {
                    if (userType == ju1 || userType == ju2) {
                        saveMsgs = msgDbManager.getModelByTwo(userAccount, MessageUtils.formatToStr(addPerId),
                                MessageUtils.formatToStr(addPerId), userAccount);
                        addAllMsgToAdapter(saveMsgs);
                    }
                } else if (resultCode == 252) {
                    findChatRecordResult(data);
                }
            } else if (requestCode == judge99) {
                ju99(resultCode, data);
            } else if (requestCode == judge123) {
                // Inserts the picked member as "@nickname" with its account, reopens the keyboard
                // and refreshes the mention list.
                if (resultCode == Activity.RESULT_OK) {
                    functionNickName = data.getStringExtra("functionNickName");
                    String functionAccount = data.getStringExtra("functionAccount");
                    if (!TextUtils.isEmpty(functionNickName) && !TextUtils.isEmpty(functionAccount)) {
                        barEditText.handleResult(functionAccount, fun + functionNickName);
                    }
                    mEmotionKeyboard.showSoftInput();
                    barEditText.getUploadId(specificList);
                }
            } else if (requestCode == 252) {
                if (resultCode == Activity.RESULT_OK) {
                    doRetransmission(retransmissionMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the returned message by id and sender id and jumps to it, holding stopScroll for 252
     * ms so the layout listener does not jump back to the bottom.
     */
    private void findChatRecordResult(Intent data) {
        try {
            MessageInfo message = (MessageInfo) data.getSerializableExtra("message");
            for (int i = 0; i < messageInfos.size(); i++) {
                MessageInfo messageInfo = messageInfos.get(i);
                if (messageInfo.getId().equals(message.getId())
                        && messageInfo.getFromId().equals(message.getFromId())) {
                    stopScroll = true;
                    chatList.scrollToPosition(i);
                    chatList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopScroll = false;
                        }
                    }, 252);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From team details, code 99 reloads history with the new name setting and refetches members;
     * 252 jumps to a found message.
     */
    private void ju99(int resultCode, Intent data) {
        try {
            if (resultCode == judge99) {
                isDisplayNickname = data.getBooleanExtra("isDisplayNickname", false);
                saveMsgs = msgDbManager.getModelByTwo(judge3, MessageUtils.formatToStr(teamId));
                addAllMsgToAdapter(saveMsgs);
                getRequest(judge51, Api.URL_BASE);
            } else if (resultCode == 252) {
                findChatRecordResult(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息转发
     */
    private void ju2019(int resultCode, Intent data) {
        try {
            if (resultCode == judge20190829) { //转发消息
                start = System.currentTimeMillis();
                zhuanfa = true; //转发使用
                String accounts = "";
                Object selectContactsReturnBean1 = data.getSerializableExtra("selectCardBean");
                this.selectContactsReturnBean = (ContentInfo) selectContactsReturnBean1;

                accounts = data.getStringExtra("zaccounts");  //多个人时
                String leaveStr = data.getStringExtra("leaveStr");  //留言
                int friendType = selectContactsReturnBean.getFriendType();
                long friendId = selectContactsReturnBean.getFriendId();
                String account = selectContactsReturnBean.getAccount();
                long id = selectContactsReturnBean.getId();
                int createType = selectContactsReturnBean.getCreateType();
                // A message without a type is forwarded as plain text.
                if (TextUtils.isEmpty(retransmissionMessage.getMsgType())) {
                    retransmissionMessage.setMsgType(textMsg);
                }
                Map<String, Object> msgMap = new HashMap<String, Object>();
                Map<String, Object> sendMsgMap = JSON.parseObject(new Gson().toJson(retransmissionMessage), Map.class);
                sendMsgMap.put("id", Utils.getIdTime());
                sendMsgMap.put("from", userAccount);
                sendMsgMap.put("fromId", MessageUtils.formatToStr(perUserId));
                sendMsgMap.put("fromType", MessageUtils.formatToStr(myUserType));
                sendMsgMap.put("account", userAccount);
                sendMsgMap.put("fromAccount", userAccount);
                String toId = "";
                if (createType == 0) {  //个人
                    toId = MessageUtils.formatToStr(friendId);
                    sendMsgMap.put("to", account);
                    sendMsgMap.put("toType", MessageUtils.formatToStr(friendType));
                } else if (createType == 2) {  //群
                    toId = MessageUtils.formatToStr(id);
                    sendMsgMap.put("to", accounts);
                    sendMsgMap.put("toType", judge3);
                    sendMsgMap.put("account", toId);
                }
                sendMsgMap.put("toId", toId);
                sendMsgMap.put("toAccount", sendMsgMap.get("to"));
                if (TextUtils.isEmpty(nackname)) {
                    sendMsgMap.put("nickname", nickname);
                } else {
                    sendMsgMap.put("nickname", nackname);
                }
                sendMsgMap.put("img", toppic);
                sendMsgMap.put("type", 0);
                sendMsgMap.put("isRead", 0);
                sendMsgMap.put("status", "broad");
                // For type 1 messages the local file and image paths are cleared before sending.
                if (retransmissionMessage.getType() == 1) {
                    sendMsgMap.put("fileLoacalPath", "");
                    sendMsgMap.put("imgLocalFilePath", "");
                }
                sendMsgMap.put("toSpecific", ""); //不支持转发@
                MessageUtils.setRetransmissionContent(sendMsgMap, retransmissionMessage);
                sendMsgByMap(msgMap, sendMsgMap);
                showToast("已发送");

                if (!MessageUtils.isEmpty(leaveStr)) {
                    sendMsgMap.put("content", leaveStr);
                    sendMsgMap.put("msgType", Api.textMsg);
                    sendMsgMap.put("id", Utils.getIdTime());
                    sendMsgByMap(msgMap, sendMsgMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The envelope type is always textMsg; the frame is sent only when the service is bound, but
     * the local copy is always posted on EventBus, where messageEb shows it only if it targets
     * this chat.
     */
    private void sendMsgByMap(Map<String, Object> msgMap, Map<String, Object> sendMsgMap) {
        try {
            msgMap.put("message", sendMsgMap);
            msgMap.put("type", textMsg);
            JSONObject jsonoject = new JSONObject(msgMap);
            String messageI = jsonoject.toString();
            if (jWebSClientService != null) {
                jWebSClientService.sendMsg(messageI);
            }
            MessageInfo messageInfo = MessageUtils.getMsgFromSendMsgMap(sendMsgMap);
            messageInfo.setTime(TimeUtils.getTimeStamp());
            messageInfo.setType(2);
            messageInfo.setIsRead("1");
            messageInfo.setStatus("broad");
            EventBus.getDefault().post(messageInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Base map for resends, filled for the current chat with a fresh id and time.
     */
    private Map<String, Object> getCommomSendMap() {
        start = System.currentTimeMillis();
        Map<String, Object> sendMsgMap = new HashMap<String, Object>();
        try {
            sendMsgMap.put("id", Utils.getIdTime());
            sendMsgMap.put("msgType", textMsg);
            sendMsgMap.put("from", userAccount);
            sendMsgMap.put("fromAccount", userAccount);
            sendMsgMap.put("fromId", MessageUtils.formatToStr(perUserId));
            sendMsgMap.put("fromType", MessageUtils.formatToStr(myUserType));
            sendMsgMap.put("nickname", nickname);
            sendMsgMap.put("img", toppic);
            sendMsgMap.put("toType", MessageUtils.formatToStr(userType));
            if (userType == ju1 || userType == ju2) {
                sendMsgMap.put("to", toAcc);
                sendMsgMap.put("toAccount", toAcc);
                sendMsgMap.put("toId", MessageUtils.formatToStr(addPerId));
                sendMsgMap.put("account", userAccount);
            } else if (userType == ju3) {
                sendMsgMap.put("to", accounts);
                sendMsgMap.put("toAccount", accounts);
                sendMsgMap.put("toId", MessageUtils.formatToStr(teamId));
                sendMsgMap.put("account", MessageUtils.formatToStr(teamId));
                barEditText.getUploadId(specificList);
                if (specificList.size() > 0) {
                    toSpecific = strToList(specificList);
                    sendMsgMap.put("toSpecific", toSpecific);
                }
                if (!TextUtils.isEmpty(nackname)) {
                    sendMsgMap.put("nickname", nackname);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendMsgMap;
    }

    /**
     * Resends with a new id from getCommomSendMap, keeping the original type, mentions, content
     * and local file paths.
     */
    private void doSendMsgByMsgContent(MessageInfo msg) {
        try {
            Map<String, Object> msgMap = new HashMap<String, Object>();
            Map<String, Object> sendMsgMap = getCommomSendMap();
            sendMsgMap.put("toSpecific", msg.getToSpecific());
            sendMsgMap.put("msgType", msg.getMsgType());
            MessageUtils.setRetransmissionContent(sendMsgMap, msg);
            sendMsgMap.put("fileLoacalPath", msg.getFileLoacalPath());
            sendMsgMap.put("imgLocalFilePath", msg.getImgLocalFilePath());
            sendMsgMap.put("videoLocalFilePath", msg.getVideoLocalFilePath());
            sendMsgByMap(msgMap, sendMsgMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent content) {
        try {
            if ("finish".equals(content.msgType)) {
                finish();
            } else if ("modifyTeamName".equals(content.msgType)) {
                tvTitle.setText(content.content);
            } else if ("sendNewMsg".equals(content.msgType)) { //把加载中的消息改为失败
                checkMessageFailStatus();
            } else if ("socketConnectSuccess".equals(content.msgType)) {//重新连接后重发加载中的消息
                checkMessageRepeatStatus();
            } else if ("errorNetwork".equals(content.msgType)) {
                boolean networkAvailable = NetworkHelper.isNetworkAvailable(InfoEmotionActivity.this);
                if (networkAvailable) {
                    showSingleToast("请稍后, 正在连接网络...");
                } else {
                    showSingleToast("网络连接异常!");
                }
            } else if ("sendFileMsg".equals(content.msgType)) {
                checkSendFileMsg(content.content);
            } else if ("sendFileMsgFail".equals(content.msgType)) {
                checkSendFileMsgFail(content.content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * msg为id封装
     *
     * @param id
     */
    private void checkSendFileMsgFail(String id) {
        try {
            for (int i = messageInfos.size() - 1; i >= 0; i--) {
                MessageInfo info = messageInfos.get(i);
                if (id.equals(info.getId())) {
                    info.setStatus("fail");
                    chatAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the server paths and content of a finished upload onto the bubble with the same id.
     */
    private void checkSendFileMsg(String json) {
        try {
            loge("收到文件发送消息");
            Map<String, Object> msgMap = JSON.parseObject(json, Map.class);
            Map<String, Object> map = JSON.parseObject(msgMap.get("message") + "", Map.class);
            MessageInfo messageInfo = MessageUtils.getMsgFromSendMsgMap(map);
            loge("收到文件发送消息" + messageInfo.getId());
            for (int i = messageInfos.size() - 1; i >= 0; i--) {
                MessageInfo info = messageInfos.get(i);
                if (messageInfo.getId().equals(info.getId())) {
                    loge("更新文件发送消息" + messageInfo.getId());
                    info.setContent(messageInfo.getContent());
                    info.setFilePath(messageInfo.getFilePath());
                    info.setImgFilePath(messageInfo.getImgFilePath());
                    info.setVideoCover(messageInfo.getVideoCover());
                    info.setVideoFilePath(messageInfo.getVideoFilePath());
                    chatAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends every loading message, spaced i * 52 ms apart: three messages go at 0, 52 and 104
     * ms, each posted to mBaseHandler and skipped if it is null.
     */
    private void checkMessageRepeatStatus() {
        try {
            List<MessageInfo> loaddingMessages = new ArrayList<>();
            for (int i = 0; i < messageInfos.size(); i++) {
                MessageInfo info = messageInfos.get(i);
                if ("loadding".equals(info.getStatus())) {
                    loaddingMessages.add(info);
                    msgDbManager.delModelByMessage(info);
                    // Entries still loading are taken out of the list and the store before they are
                    // resent. The resend posts a MessageInfo through EventBus, and messageEb adds it
                    // back, so each message appears once.
                    messageInfos.remove(i);
                    // Steps back so the item moved into slot i by the removal is checked too.
                    i--;
                }
            }
            chatAdapter.notifyDataSetChanged();
            for (int i = 0; i < loaddingMessages.size(); i++) {
                final MessageInfo messageInfo = loaddingMessages.get(i);
                BasisExecutors.getInstance().scheduledExecutor().schedule(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mBaseHandler != null) {
                                mBaseHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            doSendMsgByMsgContent(messageInfo);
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
                }, i * 52, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把加载中的消息改为失败状态并刷新列表
     */
    private void checkMessageFailStatus() {
        // Used after a new send event: stores loading messages with doStoreLoaddingToFail and
        // redraws the list.
        try {
            doStoreLoaddingToFail();
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
