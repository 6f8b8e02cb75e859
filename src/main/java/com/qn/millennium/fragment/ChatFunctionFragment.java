/*
 * Runs the attachment panel of a chat screen, which opens pickers for a business card, documents,
 * the camera, the album, and a voice or video call. Results come back through onActivityResult and
 * are routed by request code and result code to ju200, ju100, ju201 and ju829. Images, videos and
 * files each get a pending local message first: its JSON envelope is built and a MessageInfo is
 * posted on EventBus. The file is then uploaded with Retrofit, and the callbacks use the saved
 * JSON to post either a "sendFileMsg" event with the server paths or a stored "fail" message.
 * Cards and leave-message texts skip the upload and are pushed straight over the inherited
 * jWebSClientService. Every builder reads session fields that initView loads from preferences, so
 * initView must run before any send.
 */
package com.qn.millennium.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.ChatSelectMultiFileActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.activity.info.SelectBusinessCardActivity;
import com.qn.millennium.activity.info.VoiceWaitingActivity;
import com.qn.millennium.activity.info.WaitingAcceptInvitationActivity;
import com.qn.millennium.activity.info.album.PickerActivity;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.activity.info.shoot.ShootActivity;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.ToastUtils;
import com.qn.millennium.utils.UploadFileUtils;
import com.qn.millennium.utils.UploadRequestBody;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.wcdb.CacheDataDbManager;
import com.qn.millennium.wcdb.MsgDBManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The host Activity should implement FragmentCallBack, because ju200 reports the album selection
 * count through mCallBack without a null check.
 */
public class ChatFunctionFragment extends BaseFragment {
    private String tag = "ChatFunctionFragment";
    @BindView(R.id.llCallingCard)
    LinearLayout llCallingCard;
    @BindView(R.id.llDocument)
    LinearLayout llDocument;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.llAlbum)
    LinearLayout llAlbum;
    @BindView(R.id.llTake)
    LinearLayout llTake;
    @BindView(R.id.tvVideo)
    TextView tvVideo;

    private int count;
    /**
     * Holds the last album result and is passed back as "default_list", so reopening the picker
     * shows the previous choice; each new album result replaces it.
     */
    private ArrayList<Media> select;
    private MsgDBManager msgDbManager;
    private CacheDataDbManager cacheDataDbManager;
    private String userAccount;
    private String token;
    private String teamId;
    private String accounts;
    private String toAcc;
    private String nackname;
    private int myUserType;
    private long perUserId;
    private int perEntTeamType;
    private long addPerId;
    private String toppic;
    private String nickname;
    private TextView textViewSend;
    private ToastUtils toastUtils;
    /**
     * Compared with notInGroups using equals() before every send, so callers of setInTeam must not
     * pass null; the default "" allows sending.
     */
    private String inTeam = "";  //是否在群里，如果不在，就吐司提示 并不请求方法
    private String notInGroups = "不在群聊";

    //上传成功时返回的提示
    private String uploadSuccessful = "上传成功";
    /**
     * judge1 and judge3 are matched against the mediaType strings, where "1" marks an image and
     * "3" a video.
     */
    private String judge1 = "1";
    private String judge3 = "3";
    private String judge5 = "5";
    private String textMsgFeedback = "textMsgFeedback";  //框内输入文字的回馈
    private String notice = "notice";  //虚拟账号发的公告或者消息
    private String fileMsg = "fileMsg";  //文件类型
    private String cardMsg = "cardMsg";  //名片类型

    private int jud1 = 1; //1、2单聊   3多人聊天
    private int jud2 = 2;
    private int jud3 = 3;

    /**
     * Request codes: 200 is the album, 100 is the camera, and 201 is shared by the card picker and
     * the document picker, which the result code then tells apart.
     */
    private int judge200 = 200;
    private int judge201 = 201;
    private int judge100 = 100;
    /**
     * Camera result codes: 101 is a photo, 102 a video, and 103 a camera-permission problem.
     */
    private int judge101 = 101;
    private int judge102 = 102;
    private int judge103 = 103;
    /**
     * Result codes under request 201: 20190816 carries selected files and 20190829 carries a
     * business card.
     */
    private int judge20190816 = 20190816;
    private int judge20190829 = 20190829;
    /**
     * Assigned in onAttach and left null if the host Activity does not implement the interface.
     */
    private FragmentCallBack mCallBack;
    private ArrayList<FileInfo> selectedList;
    /**
     * fileLeaveMsg must be set before doSendFileMsg is called with Api.textMsg, because that
     * branch uses it as the message content.
     */
    private String fileLeaveMsg, cardLeaveMsg;
    private int fileCount;
    private SelectContactsReturnBean selectContactsReturnBean;
    //图片上传完成的数量
    int picUploadCount = 0 ;
    int picTotalCount = 0 ;
    /**
     * Counters for file uploads, read by uploadLeaveFileMsg to find the last file of a batch.
     */
    int fileUploadCount = 0 ;
    int fileTotalCount = 0;

    /**
     * The framework uses the no-argument constructor when it recreates a fragment, and teamId is
     * then null, so group keys become e.g. "42_null__nackname".
     */
    public ChatFunctionFragment() {
    }

    public ChatFunctionFragment(String teamId) {
        this.teamId = teamId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_function;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View view) {
        msgDbManager = new MsgDBManager(getActivity());
        cacheDataDbManager = new CacheDataDbManager(getActivity());
        // Session values read once here; every message builder below depends on them, so no send
        // path works before initView.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        toAcc = preferencesUtils.getStringValue(Api.TOACCOUNT);
        accounts = preferencesUtils.getStringValue("accounts");
        perEntTeamType = preferencesUtils.getIntValue("perEntTeamType", 0);
        perUserId = preferencesUtils.getLongValue(Api.USERID, 0);
        Logger.i(tag+"perUserId-->"+perUserId);
        addPerId = preferencesUtils.getLongValue("addPerId", 0);
        myUserType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        nickname = preferencesUtils.getStringValue(Api.NICKNAME);
        toppic = preferencesUtils.getStringValue(Api.TOPPIC);
        // Group nickname key: with perUserId 42 and teamId "7" it reads "42_7__nackname"; the
        // group senders read it again at send time so that renames are picked up.
        nackname = preferencesUtils.getStringValue(perUserId + "_" + teamId + "__nackname");

        //吐司
        View inflate2 = LayoutInflater.from(getActivity()).inflate(R.layout.toast_no_team, null);
        // Custom toast used only for the not-in-group warning; callers set textViewSend's text
        // before show().
        toastUtils = new ToastUtils(getActivity(), inflate2, 500);
        textViewSend = inflate2.findViewById(R.id.toast_send_tv);

        Logger.i(tag+"toAcc-->"+toAcc);
        //获取消息后台服务，一直监听是否有消息过来
        startJWebSClientService();
        // Paired with unbindService(serviceConnection) in onDestroy.
        bindService();

        //不是群聊时显示为视频通话
        if(perEntTeamType!=3){
            tvVideo.setText("视频通话");
        }

        // EventBus.register throws if the subscriber is already registered or has no @Subscribe
        // methods; the catch keeps the view setup from failing.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The host passes the notInGroups text to block every send path in this fragment.
     */
    public void setInTeam(String inTeam) {
        this.inTeam = inTeam;
    }

    /**
     * Replaces the group member list read in initView; group sends abort with a toast when it is
     * empty.
     */
    public void setAccs(String accs) {
        this.accounts = accs;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop.
        doRegisterReceiver();
    }

    @OnClick({R.id.llCallingCard, R.id.llDocument, R.id.llTake, R.id.llVideo, R.id.llAlbum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCallingCard://名片
                // The card picker shares request code 201 with the document picker; ju829 handles
                // its result.
                openActivityForResult(SelectBusinessCardActivity.class, judge201);
                break;
            case R.id.llDocument://文档
                Bundle bundle = new Bundle();
                bundle.putInt("state", 0);
                // At most 5 documents, each limited to 500 * 1024 * 1024 = 524,288,000 bytes.
                bundle.putInt("maxSelectNum", 5);  //限制选择文件的最大数量
                bundle.putLong("maxSize", 500 * 1024 * 1024);
                Intent get_intent = new Intent(getActivity(), ChatSelectMultiFileActivity.class);
                get_intent.putExtras(bundle);
                // The result arrives under request 201 with result code 20190816 and is handled in
                // ju201.
                startActivityForResult(get_intent, judge201);
                break;
            case R.id.llTake://拍摄
                openActivityForResult(ShootActivity.class, judge100);
                break;
            case R.id.llVideo://音视频通话
                showBottomDialog();
                break;
            case R.id.llAlbum://相册
                Bundle bundle2 = new Bundle();
                bundle2.putInt("select_mode", 101);
                bundle2.putLong("max_select_size", 500 * 1024 * 1024);
                // The album picker allows at most 9 items and the same 524,288,000-byte limit.
                bundle2.putInt("max_select_count", 9);
                bundle2.putParcelableArrayList("default_list", select);
                openActivityForResult(PickerActivity.class, judge200, bundle2);
                break;
            default:
                break;
        }
    }

    //视频通话 语音通话入口
    private void showBottomDialog() {
        // A full-width dialog anchored to the bottom of the screen; every option dismisses it
        // after acting.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_vedio_call_layout, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView vedioCallText = (TextView) view.findViewById(R.id.tvVedioCall);
        TextView voiceCallText = (TextView) view.findViewById(R.id.tvVoiceCall);
        TextView cancelCallText = (TextView) view.findViewById(R.id.tvCancelCall);
        vedioCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOffer", true);  //主叫
                // "isOffer" true starts the call as the caller; the video screen receives no other
                // extras.
                openActivity(WaitingAcceptInvitationActivity.class,bundle,false);
                dialog.dismiss();
            }
        });
        voiceCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the user's own nickname and avatar read in initView.
                bundle.putString("niCheng",nickname);
                bundle.putString("touXiang",toppic);
                bundle.putBoolean("isOffer", true);  //主叫
                openActivity(VoiceWaitingActivity.class,bundle,false);
                dialog.dismiss();
            }
        });
        cancelCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each handler checks its own request code first, so for a given result at most one of
        // them acts.
        ju200(requestCode, resultCode, data);
        ju100(requestCode, resultCode, data);
        ju201(requestCode, resultCode, data);
    }

    //图片
    private void ju200(int requestCode, int resultCode, Intent data) {
        // Acts only on result code 19901026 from the picker; any other result leaves select
        // unchanged.
        if (requestCode == judge200) {
            if (resultCode == 19901026) {
                select = data.getParcelableArrayListExtra("select_result");
                Logger.i("select", "select.size" + select.size());
                Logger.i("select", "select.size" + JSON.toJSONString(select));
                //回调，把多出的数量记录下了，显示在UI上，防止有太多图片，UI上显示不下去
                mCallBack.setValue(select.size());
                picUploadCount = 0;
                picTotalCount = select.size();

                // Membership cannot change inside the loop, so a blocked user is stopped at the
                // first image or video and nothing is uploaded.
                for (Media media : select) {
                    Logger.i("select", "media.mediaType--->" + media.mediaType);
                    if (media.mediaType == 1) {
                        //是否在群聊的判断
                        if (inTeam.equals(notInGroups)) {
                            textViewSend.setText("您已不在该群聊!");
                            toastUtils.show();
                            return;
                        }
                        // Images pass time 0 and an empty upload type; videos below pass their
                        // duration and "video".
                        getRequestPicOrVideo(Api.URL_BASE, media.path, media.mediaType + "", 0, "");
                    } else if (media.mediaType == 3) {
                        //是否在群聊的判断
                        if (inTeam.equals(notInGroups)) {
                            textViewSend.setText("您已不在该群聊!");
                            textViewSend.setText("您已不在该群聊!");
                            toastUtils.show();
                            return;
                        }
                        getRequestPicOrVideo(Api.URL_BASE, media.path, media.mediaType + "", media.time, "video");
                    }
                }
            }
        }
    }

    //相机
    private void ju100(int requestCode, int resultCode, Intent data) {
        // Photo results carry the "path" extra and video results the "url" extra.
        if (requestCode == judge100) {
            if (resultCode == judge101) {
                Logger.i("CJT", "picture");
                //是否在群聊的判断
                if (inTeam.equals(notInGroups)) {
                    textViewSend.setText("您已不在该群聊!");
                    toastUtils.show();
                    return;
                }
                String path = data.getStringExtra("path");
                picUploadCount = 0;
                picTotalCount = 1;
                getRequestPicOrVideo(Api.URL_BASE, path, "1", 0, "");
            }
            if (resultCode == judge102) {
                Logger.i("CJT", "video");
                //是否在群聊的判断
                if (inTeam.equals(notInGroups)) {
                    textViewSend.setText("您已不在该群聊!");
                    toastUtils.show();
                    return;
                }
                String url = data.getStringExtra("url");
                picUploadCount = 0;
                picTotalCount = 1;
                // Camera videos pass time 0 because no duration is read from the result.
                getRequestPicOrVideo(Api.URL_BASE, url, "3", 0, "video");
            }
            if (resultCode == judge103) {
                Toast.makeText(getActivity(), "请检查相机权限~", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //文件
    private void ju201(int requestCode, int resultCode, Intent data) {
        // Both the file result and the card result come under request 201; ju829 is called after
        // this block and checks its own result code.
        if (requestCode == judge201) {
            if (resultCode == judge20190816) {
                //是否在群聊的判断
                if (inTeam.equals(notInGroups)) {
                    textViewSend.setText("您已不在该群聊!");
                    toastUtils.show();
                    return;
                }
                selectedList = data.getParcelableArrayListExtra("selectedList");
                fileLeaveMsg = data.getStringExtra("leaveMsg");
                fileCount = data.getIntExtra("fileCount", 0);
                fileUploadCount = 0;
                fileTotalCount = selectedList.size();

                // Files are sorted by extension: images go up as type "1", videos as type "3", and
                // everything else through getFileRequest with a readable size and a fresh id.
                if(fileTotalCount>0){
                    for (FileInfo info : selectedList) {
                        String fileSize = FileUtil.FormetFileSize(info.getFileSize());
                        if (FileUtil.getFileIsImage(info.getFileName())) {
                            getRequestPicOrVideo(Api.URL_BASE, info.getFilePath(), "1", 0, "");
                        } else if (FileUtil.getFileIsVideo(info.getFileName())) {
                            getRequestPicOrVideo(Api.URL_BASE, info.getFilePath(), "3", 0, "video");
                        } else {
                            getFileRequest(Api.URL_BASE, info.getFilePath(), info.getFileName(), fileSize, Utils.getIdTime());
                        }
                    }

                    // The leave message goes out right away over the socket, while the uploads
                    // above are still running, so it can arrive before the file messages.
                    if (MessageUtils.isNotEmpty(fileLeaveMsg)) {
                        doSendFileMsg("", "", Api.textMsg, "", "", "", Utils.getIdTime());
                    }
                }
            }
            ju829(resultCode, data);
        }
    }

    //名片
    private void ju829(int resultCode, Intent data) {
        // Sends a card message over the socket and then, if a leave message was typed, a text
        // message; no upload is involved.
        if (resultCode == judge20190829) {
            //是否在群聊的判断
            if (inTeam.equals(notInGroups)) {
                textViewSend.setText("您已不在该群聊!");
                toastUtils.show();
                return;
            }
            InfoEmotionActivity.start = System.currentTimeMillis();
            selectContactsReturnBean = (SelectContactsReturnBean) data.getSerializableExtra("selectCardBean");
            cardLeaveMsg = data.getStringExtra("leaveMsg");
            Logger.i(tag + "cardLeaveMsg==>" + cardLeaveMsg);

            int userType = selectContactsReturnBean.getFriendType();
            long userId = selectContactsReturnBean.getFriendId();
            String nickName = selectContactsReturnBean.getRealName();
            String topPic = selectContactsReturnBean.getTopPic();
            String account = selectContactsReturnBean.getAccount();

            // map is the outer envelope, map2 the message, and map3 the card content; 6 is only a
            // starting capacity.
            Map<String, Object> map = new HashMap<>(6);
            Map<String, Object> map2 = new HashMap<>(6);
            Map<String, Object> map3 = new HashMap<>(6);

            String id = Utils.getIdTime(); //唯一标识
            map2.put("id", id);
            map2.put("from", userAccount);
            map2.put("fromId", perUserId + "");
            String fromType = myUserType + "";
            Logger.i(tag + "fromType-->" + fromType);
            map2.put("fromType", fromType);
            map2.put("nickname", nickname); //我的名字

            //to 和 toId 是必填
            String toId = "";
            // Single chat addresses the peer account and addPerId; group chat addresses the member
            // list, uses teamId as the account and prefers the group nickname.
            if (perEntTeamType == jud1 || perEntTeamType == jud2) {//单聊
                map2.put("to", toAcc);
                toId = addPerId + "";
                map2.put("toId", toId);  //To人员id
                map2.put("account", userAccount);
            } else if (perEntTeamType == jud3) {//多人聊天
                toId = teamId + "";
                map2.put("to", accounts);
                if (TextUtils.isEmpty(accounts)) {
                    showSingleToast("网络异常, 请返回重新进入聊天页面...");
                    // With an empty member list the card is dropped entirely, and neither message
                    // is sent or posted.
                    return;
                }
                map2.put("toId", toId);  //To人员id
                map2.put("account", teamId);
                nackname = preferencesUtils.getStringValue(perUserId + "_" + teamId + "__nackname");
                if (!TextUtils.isEmpty(nackname)) {
                    map2.put("nickname", nackname);
                }
            }
            // For a perEntTeamType outside 1–3, toId stays "" and no "to" key is added.
            map2.put("toId", toId);
            map2.put("toType", perEntTeamType + "");  //1、2单聊 3多人聊天

            //名片内容
            map3.put("userType", userType + "");
            map3.put("userId", userId + "");
            map3.put("account", account);
            map3.put("nickName", nickName);
            map3.put("phone", MessageUtils.formatToStr(selectContactsReturnBean.getPhoneNum()));
            map3.put("pic", topPic);
            map2.put("content", map3);

            //区分名片
            map2.put("msgType", cardMsg);
            map2.put("img", toppic); //头像
            sendMsgByMap(map, map2);
            // The leave text reuses map2 with new content, msgType and id, so its sender and
            // receiver fields match the card.
            if(!MessageUtils.isEmpty(cardLeaveMsg)){
                map2.put("content",cardLeaveMsg);
                map2.put("msgType", Api.textMsg);
                map2.put("id", Utils.getIdTime());
                sendMsgByMap(map, map2);
            }
        }
    }

    //多媒体消息 发送
    private void sendMsgByMap(Map<String, Object> map, Map<String, Object> map2) {
        // Wraps map2 in an envelope of type "textMsg"; the socket send is skipped when the service
        // is null, but the MessageInfo is still posted so the message shows up locally.
        map.put("message", map2);
        map.put("type", "textMsg");
        JSONObject jsonObject = new JSONObject(map);
        String text = jsonObject.toString();
        if (jWebSClientService != null) {
            jWebSClientService.sendMsg(text);
        }
        //发送消息 本地存储 有消息就展示
        MessageInfo cancelMsgFromSendMsgMap = MessageUtils.getMsgFromSendMsgMap(map2);
        //发消息
        EventBus.getDefault().post(cancelMsgFromSendMsgMap);
    }


    //服务器 图片请求
    public void getRequestPicOrVideo(String urlBase, String path, String mediaType, long time, String type) {
        // Builds and posts the pending message, then uploads the file as the multipart part
        // "files"; both callbacks use msgJson to finish or fail that same message.
        try {
            MessageInfo info = new MessageInfo();
            info.setImgFilePath(path);
            info.setMediaType(mediaType);
            File file = new File(path);
            //文件发送
            String msgJson = doSendPicOrVideo(time, mediaType, info);


            // A new Retrofit instance is built for each upload, using the client from
            // Api.getClient900 and a Gson converter.
            MyService myService = new Retrofit.Builder()
                    .baseUrl(urlBase)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(MyService.class);

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part multipart = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            myService.upFile(token, multipart, type).enqueue(new Callback<FileBean>() {
                @Override
                public void onResponse(Call<FileBean> call, final Response<FileBean> response) {
                    try {
                        // Counted before parsing, so the progress dialog still closes when parsing
                        // throws.
                        picUploadCount++;
                        if(picUploadCount==picTotalCount){
                            stopDialogProgress();
                        }

                        String json = JSON.toJSONString(response.body());
                        Logger.i(tag + "json-->" + json);
                        FileBean fileBean = JSON.parseObject(json, FileBean.class);
                        String msg = fileBean.getMsg();
                        // Success is decided only by the response message text matching
                        // uploadSuccessful; any other text, or an exception, marks the message as
                        // failed.
                        if (msg.equals(uploadSuccessful)) {
                            sendImgOrVideoMsgAfterUpload(fileBean, msgJson, mediaType);
                        } else {
                            sendAllFileMsgAfterUploadFail(msgJson);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendAllFileMsgAfterUploadFail(msgJson);
                    }
                }

                @Override
                public void onFailure(Call<FileBean> call, Throwable t) {
                    //更改文件发送失败
                    sendAllFileMsgAfterUploadFail(msgJson);
                    picUploadCount++;
                    if(picUploadCount==picTotalCount){
                        stopDialogProgress();
                    }
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络异常, 请检查网络连接!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }
    }

    /**
     * Parses msgJson three levels deep (envelope, message, content), writes in the server paths,
     * and posts the full envelope as a "sendFileMsg" event for whichever subscriber sends it.
     */
    private void sendImgOrVideoMsgAfterUpload(FileBean fileBean, String msgJson, String mediaType) {
        try {
            Map<String, Object> map = JSON.parseObject(msgJson, Map.class);
            Map<String, Object> map2 = JSON.parseObject(map.get("message") + "", Map.class);
            Map<String, Object> map3 = JSON.parseObject(map2.get("content") + "", Map.class);

            //区分视频与图片
            String filePath = fileBean.getFilePath();
            String picPath = fileBean.getPicPath();
            // For "1" the server path goes into content.filePath and imgFilePath; for "3" the
            // video path and cover go into both levels; other values leave the content unchanged.
            if (mediaType.equals(judge1)) {
                map3.put("filePath", filePath);
                map2.put("imgFilePath", filePath); //图片路径
            } else if (mediaType.equals(judge3)) {
                map3.put("filePath", filePath);
                map3.put("videoCover", picPath);  //视频截图
                map2.put("videoFilePath", filePath);
                map2.put("videoCover", picPath);  //视频截图
            }

            map2.put("content", map3);
            map.put("message", map2);
            JSONObject jsonObject = new JSONObject(map);
            String text = jsonObject.toString();
            SendMsgContent sendMsgContent = new SendMsgContent();
            sendMsgContent.msgType = "sendFileMsg";
            sendMsgContent.content = text;
            EventBus.getDefault().post(sendMsgContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //图片、视频消息
    private String doSendPicOrVideo(long time, String mediaType, MessageInfo info) {
        InfoEmotionActivity.start = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>(6);
        Map<String, Object> map2 = new HashMap<>(6);
        Map<String, Object> map3 = new HashMap<>(6);
        String msgType = "";  //imgMsg

        //区分视频与图片
        //mediaType 1图片 3视频
        if (mediaType.equals(judge1)) {
            map3.put("filePath", "");
            map3.put("mediaType", mediaType);
            map2.put("imgFilePath", ""); //图片路径
            map2.put("mediaType", mediaType);
            map2.put("imgLocalFilePath", info.getImgFilePath()); //本地图片路径
            map2.put("otherContent", "[图片]");
            msgType = "imgMsg";
        } else if (mediaType.equals(judge3)) {
            map2.put("mediaType", mediaType);
            map3.put("filePath", "");
            map3.put("time", time + "");
            map3.put("videoCover", "");  //视频截图
            map3.put("mediaType", mediaType);
            map2.put("otherContent", "[视频]");
            map2.put("videoFilePath", ""); //视频路径
            map2.put("videoCover", ""); //视频截图
            map2.put("videoTime", time + ""); //视频时长
            map2.put("videoLocalFilePath", info.getImgFilePath()); //本地视频路径
            msgType = "videoMsg";
        }
        map2.put("content", map3);

        // This id is carried in msgJson and is later reported by sendAllFileMsgAfterUploadFail, so
        // the UI can find the same bubble.
        String id = Utils.getIdTime(); //唯一标识
        map2.put("id", id);
        map2.put("from", userAccount);
        map2.put("fromId", perUserId + "");
        map2.put("fromType", myUserType + "");
        map2.put("nickname", nickname); //我的名字

        //to 和 toId 是必填
        String toId = "";
        String toType = "";
        // Single chat copies perEntTeamType into toType, while group chat uses the literal "3".
        if (perEntTeamType == jud1 || perEntTeamType == jud2) {//单聊
            toType = perEntTeamType + "";
            map2.put("to", toAcc);
            toId = addPerId + "";
            map2.put("toId", toId);  //To人员id
            map2.put("account", userAccount);
        } else if (perEntTeamType == jud3) {//多人聊天
            toId = teamId + "";
            map2.put("to", accounts);
            toType = "3";
            if (TextUtils.isEmpty(accounts)) {
                showSingleToast("网络异常, 请返回重新进入聊天页面...");
                // Returns null when the group member list is empty; the MessageInfo is not posted
                // in that case.
                return null;
            }
            map2.put("toId", toId);  //To人员id
            map2.put("account", teamId);
            nackname = preferencesUtils.getStringValue(perUserId + "_" + teamId + "__nackname");
            if (!TextUtils.isEmpty(nackname)) {
                map2.put("nickname", nackname);
            }
        }
        map2.put("toType", toType);
        map2.put("msgType", msgType);
        map2.put("img", toppic); //头像
        //还是给个from 和 to字段
        map2.put("fromAccount", userAccount);
        // Copies "to", which is null when perEntTeamType is not 1, 2 or 3.
        map2.put("toAccount", map2.get("to"));

        map.put("message", map2);
        map.put("type", "textMsg");
        JSONObject jsonObject = new JSONObject(map);
        String text = jsonObject.toString();

        //发送消息 本地存储 有消息就展示
        MessageInfo cancelMsgFromSendMsgMap = MessageUtils.getMsgFromSendMsgMap(map2);
        //发消息
        Logger.e("图片消息" + cancelMsgFromSendMsgMap.toString());
        EventBus.getDefault().post(cancelMsgFromSendMsgMap);

        return text;
    }


    //服务器 文件请求
    public void getFileRequest(String urlBase, String path,String sourceName, String fileSize, String id) {
        try {
            // The extension is taken after the last dot: "report.pdf" gives "pdf", and a name with
            // no dot gives lastIndexOf -1 + 1 = 0, so the whole name is kept.
            String fileType = sourceName.substring(sourceName.lastIndexOf(".") + 1);
            MessageInfo info = new MessageInfo();
            info.setFileLoacalPath(path);
            info.setFileName(sourceName);
            info.setFileSize(fileSize);
            info.setFileType(fileType);
            info.setMediaType("6");
            File file = new File(path);
            //文件发送
            String msgJson = doSendFileMsg("", path, "fileMsg", sourceName, fileSize, fileType, id);

            MyService myService = new Retrofit.Builder()
                    .baseUrl(urlBase)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(MyService.class);

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Wraps the body to report upload progress; neither override does anything beyond the
            // base behaviour.
            UploadRequestBody progressRequestBody = new UploadRequestBody(requestBody, new UploadFileUtils.OnUploadFileListenerIml() {
                @Override
                public void onProgress(long currentBytes, long totalBytes, int progress, String filePath) {
                    super.onProgress(currentBytes, totalBytes, progress, filePath);
                }

                @Override
                public void onSuccess(FileBean fileBean) {
                }
            });


            MultipartBody.Part multipart = MultipartBody.Part.createFormData("files", file.getName(), progressRequestBody);
            // File uploads pass an empty type and do not touch the picture counters or the
            // progress dialog.
            myService.upFile(token, multipart, "").enqueue(new Callback<FileBean>() {
                @Override
                public void onResponse(Call<FileBean> call, final Response<FileBean> response) {
                    try {
                        String json = JSON.toJSONString(response.body());
                        Logger.i(tag + "json-->" + json);
                        FileBean fileBean = JSON.parseObject(json, FileBean.class);
                        String msg = fileBean.getMsg();
                        if (msg.equals(uploadSuccessful)) {
                            String filePath = fileBean.getFilePath();
                            InfoEmotionActivity.start = System.currentTimeMillis();
                            Logger.i(tag + "文件" + filePath);
                            // Only content.filePath is set to the returned server path, and the
                            // message is then handed on through the "sendFileMsg" event.
                            sendFileMsgAfterUpload(filePath, msgJson);

                        } else {
                            sendAllFileMsgAfterUploadFail(msgJson);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendAllFileMsgAfterUploadFail(msgJson);
                    }
                }

                @Override
                public void onFailure(Call<FileBean> call, Throwable t) {
                    //更改文件发送失败
                    sendAllFileMsgAfterUploadFail(msgJson);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络异常, 请检查网络连接!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }
    }

    //上传失败：将消息标记为失败并存储
    private void sendAllFileMsgAfterUploadFail(String msgJson) {
        // Rebuilds the MessageInfo from the saved message, marks it "fail" with the current time,
        // stores it, and posts its id as "sendFileMsgFail"; image, video and file uploads all end
        // here on failure.
        try {
            Map<String, Object> map = JSON.parseObject(msgJson, Map.class);
            Map<String, Object> newMap = JSON.parseObject(map.get("message") + "", Map.class);
            MessageInfo info = MessageUtils.getMsgFromSendMsgMap(newMap);
            info.setStatus("fail");
            info.setTime(TimeUtils.getTimeStamp());
            MessageUtils.doStore(msgDbManager,cacheDataDbManager, true, info);

            SendMsgContent sendMsgContent = new SendMsgContent();
            sendMsgContent.msgType = "sendFileMsgFail";
            sendMsgContent.content = info.getId();
            EventBus.getDefault().post(sendMsgContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The picPath parameter is the server path of a general file; only content.filePath changes,
     * and the top-level fields stay as they were first built.
     */
    private void sendFileMsgAfterUpload(String picPath, String msgJson) {
        try {
            Map<String, Object> map = JSON.parseObject(msgJson, Map.class);
            Map<String, Object> map2 = JSON.parseObject(map.get("message") + "", Map.class);
            Map<String, Object> map3 = JSON.parseObject(map2.get("content") + "", Map.class);

            map3.put("filePath", picPath);
            map2.put("content", map3);
            map.put("message", map2);

            JSONObject jsonObject = new JSONObject(map);
            String text = jsonObject.toString();
            SendMsgContent sendMsgContent = new SendMsgContent();
            sendMsgContent.msgType = "sendFileMsg";
            sendMsgContent.content = text;
            EventBus.getDefault().post(sendMsgContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    处理留言文本
    private void uploadLeaveFileMsg() {
        fileUploadCount++;
        if (fileUploadCount == fileTotalCount) {
            stopDialogProgress();
            if (!MessageUtils.isEmpty(fileLeaveMsg)) {
                doSendFileMsg("", "", Api.textMsg, "", "", "", Utils.getIdTime());
            }
        }
    }


    //多媒体消息(文件消息)
    private String doSendFileMsg(String picPath, String path, String fileMsg, String fileName, String fileSize, String fileType, String id) {
        Map<String, Object> map = new HashMap<>(6);
        Map<String, Object> map2 = new HashMap<>(6);
        Map<String, Object> map3 = new HashMap<>(6);

        map2.put("msgType", fileMsg);

        map3.put("filePath", picPath);  //服务器返回的
        map3.put("fileLoacalPath", path);  //本地的
        map3.put("fileName", fileName);
        map3.put("fileSize", fileSize);
        map3.put("mediaType", "6");
        map3.put("fileType", fileType);

        if (Api.textMsg.equals(fileMsg)) {
            map2.put("content", fileLeaveMsg);

        } else {
            map2.put("content", map3);
        }
        map2.put("id", id);
        map2.put("from", userAccount);
        map2.put("fromId", perUserId + "");
        map2.put("fromType", myUserType + "");
        map2.put("nickname", nickname); //我的名字
        map2.put("fileLoacalPath", path); //本地的路径
        //to 和 toId 是必填
        if (perEntTeamType == jud1 || perEntTeamType == jud2) {//单聊
            map2.put("to", toAcc);
            String toId = addPerId + "";
            map2.put("toId", toId);  //To人员id
            map2.put("account", userAccount);
        } else if (perEntTeamType == jud3) {//多人聊天
            String toId = teamId + "";
            map2.put("to", accounts);
            if (TextUtils.isEmpty(accounts)) {
                showSingleToast("网络异常, 请返回重新进入聊天页面...");
                // Returns the string "null" and posts nothing when the group member list is empty.
                return "null";
            }
            map2.put("toId", toId);  //To人员id
            map2.put("account", toId);
            nackname = preferencesUtils.getStringValue(perUserId + "_" + teamId + "__nackname");
            if (!TextUtils.isEmpty(nackname)) {
                map2.put("nickname", nackname);
            }
        }
        map2.put("toType", perEntTeamType + "");  //1、2单聊 3多人聊天

        map2.put("img", toppic); //头像
        map.put("message", map2);
        map.put("type", "textMsg");
        JSONObject jsonObject = new JSONObject(map);
        String text = jsonObject.toString();
        // Only text messages go out over the socket here; file messages wait for their upload.
        if (jWebSClientService != null && Api.textMsg.equals(fileMsg)) {
            jWebSClientService.sendMsg(text);
        }


        //发送消息 本地存储 有消息就展示
        MessageInfo cancelMsgFromSendMsgMap = MessageUtils.getMsgFromSendMsgMap(map2);
        //发消息
        EventBus.getDefault().post(cancelMsgFromSendMsgMap);

        return text;
    }

    @Override
    protected void handleMessage(String s) {
        super.handleMessage(s);
        Logger.e(tag + "12");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // All three calls share one try, so an exception from unbindService skips the EventBus
            // cleanup.
            getActivity().unbindService(serviceConnection);
            EventBus.getDefault().removeStickyEvent(this);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //数量回调到所在的Activity中
    public interface FragmentCallBack {
        void setValue(int value);

        void setLeaveMsg(String msg);
    }

    @Override
    public void onAttach(Context context) {
        //这里主要是获取Activity实例，将数据传递到Activity中
        try {
            // A host that is not a FragmentCallBack throws ClassCastException here, which is
            // caught and leaves mCallBack null.
            mCallBack = (FragmentCallBack) context;//context即FragmentManager绑定的Activity
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with doRegisterReceiver in onStart, so the receiver is active only while the
        // fragment is started.
        unregisterReceiver();
    }
}
