/*
 * Turns raw chat frames into MessageInfo objects. Numeric ids are normalised and file, voice and
 * card details are copied out of the JSON content; each message then gets its row kind and may be
 * stored. Storing a message also adds a message-list row for its conversation when none exists
 * yet. The list rows, the contact list and the team data all live in CacheDataDbManager records
 * keyed by a type plus a friend type and id. The value helpers treat null, blank text, the text
 * "null" and empty collections as empty, and the number helpers accept exponent forms.
 */
package com.qn.millennium.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.InformationBean;
import com.qn.millennium.bean.MailListBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.TeamBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.downfile.BatchDownLoadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.wcdb.CacheDataDbManager;
import com.qn.millennium.wcdb.MsgDBManager;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Chat and cache helpers: value formatting, message JSON to and from {@link MessageInfo},
 * the local message store and the message-list cache.
 */
public class MessageUtils {

    // ---- values ----

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        // Other values, maps and arrays included, are judged by their trimmed toString, so " null
        // " counts as empty but an empty map does not.
        String s = value.toString().trim();
        return s.length() == 0 || "null".equals(s);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static String formatToStr(Object value) {
        return isEmpty(value) ? "" : value.toString();
    }

    /** A number without a trailing ".0" and without exponent notation. */
    public static String formatToNormalStr(Object value) {
        if (isEmpty(value)) {
            return "";
        }
        try {
            // stripTrailingZeros then toPlainString: "12.50" gives "12.5" and "1.2E3" gives
            // "1200"; non-numbers come back unchanged.
            return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value.toString();
        }
    }

    public static Long parseLongWithE(Object value) {
        if (isEmpty(value)) {
            return 0L;
        }
        try {
            // longValue drops any fraction: "1.2E3" gives 1200 and "12.7" gives 12; unparsable or
            // empty values give 0.
            return new BigDecimal(value.toString()).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int parseIntWithE(Object value) {
        // intValue keeps only the low 32 bits of the long.
        return parseLongWithE(value).intValue();
    }

    public static String parseLongStrWithE(Object value) {
        // Unlike parseLongWithE, an empty value gives "" rather than "0", so an absent id stays
        // absent.
        return isEmpty(value) ? "" : String.valueOf(parseLongWithE(value));
    }

    public static String parseDoubleStrWithE(Object value) {
        return formatToNormalStr(value);
    }

    public static String maptojson(Object object) {
        return JSON.toJSONString(object);
    }

    public static Map<String, Object> jsontomap(String json) {
        if (isEmpty(json)) {
            return new HashMap<>();
        }
        // JSON.parseObject returns a fastjson JSONObject, which is itself a Map<String, Object>.
        return JSON.parseObject(json);
    }

    /** The first picture of a group's head pictures. */
    public static String getArrString(String[] arr) {
        // A null or empty array gives "", as does a first element that is empty.
        return arr == null || arr.length == 0 ? "" : formatToStr(arr[0]);
    }

    public static boolean matchEmotion(String text) {
        return text != null && EmotionUtils.EMOTION_STATIC_MAP.containsKey(text);
    }

    // ---- pictures ----

    /** Chat pictures are stored as "compressed,original"; a single path serves both. */
    public static String getCompressPicUrl(String path) {
        if (isEmpty(path)) {
            return "";
        }
        // "c.jpg,o.jpg" gives "c.jpg" here and "o.jpg" from getOriginPicUrl; either result has the
        // server address stripped.
        return StringUtils.replaceBaseUrl(path.split(",")[0]);
    }

    public static String getOriginPicUrl(String path) {
        if (isEmpty(path)) {
            return "";
        }
        String[] parts = path.split(",");
        return StringUtils.replaceBaseUrl(parts[parts.length - 1]);
    }

    // ---- events ----

    public static void sendEventBusMsg(String msgType) {
        SendMsgContent content = new SendMsgContent();
        content.msgType = msgType;
        EventBus.getDefault().post(content);
    }

    public static void sendEventBusMsg(int type) {
        SendMsgContent content = new SendMsgContent();
        content.type = type;
        EventBus.getDefault().post(content);
    }

    // ---- messages ----

    /** The message a frame {"type":..., "message":{...}} carries (the frame itself when it has none). */
    public static MessageInfo getNormalMessageInfo(String message) {
        // The frame comes in three shapes: message as an object, message as JSON text, or the
        // message's fields at the top level.
        JSONObject frame = JSON.parseObject(message);
        Object inner = frame.get("message");
        if (inner instanceof String && ((String) inner).trim().startsWith("{")) {
            inner = JSON.parseObject((String) inner);
        }
        if (inner instanceof JSONObject) {
            return withContentFields(((JSONObject) inner).toJavaObject(MessageInfo.class));
        }
        // For a flat frame the envelope keys are removed so they are not mapped onto MessageInfo
        // fields.
        frame.remove("type");
        frame.remove("message");
        return withContentFields(frame.toJavaObject(MessageInfo.class));
    }

    /**
     * The outgoing map goes to JSON and back so a sent message gets the same MessageInfo shape and
     * content expansion as a received one.
     */
    public static MessageInfo getMsgFromSendMsgMap(Map<String, Object> sendMsgMap) {
        return withContentFields(JSON.parseObject(JSON.toJSONString(sendMsgMap), MessageInfo.class));
    }

    /** A file, voice or card message carries its details in content; the chat rows read them from the message's own fields. */
    private static MessageInfo withContentFields(MessageInfo info) {
        String type = formatToStr(info.getMsgType());
        String content = formatToStr(info.getContent()).trim();
        // Only file, voice and card messages whose content is a JSON object are expanded; all
        // others, plain text included, return unchanged.
        if (!content.startsWith("{") || !(Api.fileMsg.equals(type) || Api.audioMsg.equals(type) || "cardMsg".equals(type))) {
            return info;
        }
        JSONObject details = JSON.parseObject(content);
        if (Api.fileMsg.equals(type)) {
            info.setFilePath(details.getString("filePath"));
            info.setFileName(details.getString("fileName"));
            info.setFileSize(details.getString("fileSize"));
            info.setFileType(details.getString("fileType"));
        } else if (Api.audioMsg.equals(type)) {
            info.setFilePath(details.getString("filePath"));
            info.setVoiceTime(details.getString("time"));
        } else {
            info.setcUserType(details.getString("userType"));
            info.setcUserId(details.getString("userId"));
            info.setcAccount(details.getString("account"));
            info.setcNickName(details.getString("nickName"));
            info.setcPhone(details.getString("phone"));
            info.setcPic(details.getString("pic"));
        }
        return info;
    }

    /** Copies a forwarded message's kind and content into the frame being sent. */
    public static void setRetransmissionContent(Map<String, Object> sendMsgMap, MessageInfo message) {
        // The message goes through JSON conversion so content is read as its serialized value; a
        // missing one is sent as empty text.
        JSONObject source = (JSONObject) JSON.toJSON(message);
        sendMsgMap.put("msgType", message.getMsgType());
        sendMsgMap.put("mediaType", message.getMediaType());
        Object content = source.get("content");
        sendMsgMap.put("content", content == null ? "" : content);
    }

    /** A received frame: normalised and typed, but not stored (the service stores each frame as it arrives). */
    public static MessageInfo receiveMsg(String message, MsgDBManager msgDbManager, CacheDataDbManager cacheDataDbManager) {
        return receiveMsg(message, msgDbManager, cacheDataDbManager, false);
    }

    public static MessageInfo receiveMsg(String message, MsgDBManager msgDbManager, CacheDataDbManager cacheDataDbManager, boolean store) {
        MessageInfo messageInfo = getNormalMessageInfo(message);
        if (messageInfo == null) {
            return null;
        }
        handleReceiveMsgWithEOrPoint(messageInfo);
        // the row kind the chat adapters show: 1 received, 2 sent, 6 recalled by me, 7 recalled by the other side
        String type = formatToStr(JSON.parseObject(message).get("type"));
        String account = msgDbManager == null ? "" : msgDbManager.getAccount();
        if (Api.textMsgFeedback.equals(type)) {
            messageInfo.setType(2);
            messageInfo.setStatus("success");
        } else if (Api.revokeMsgFeedback.equals(type)) {
            messageInfo.setType(6);
        } else if (Api.revokeMsg.equals(type)) {
            messageInfo.setType(7);
        } else {
            // Any other frame counts as sent by me when its fromAccount equals the store's
            // account; with no store the account is empty text.
            messageInfo.setType(account.equals(messageInfo.getFromAccount()) ? 2 : 1);
        }
        // Storing happens only when asked for, and skips empty-type messages and messages without
        // an id.
        if (store && !Api.emptyMsg.equals(messageInfo.getMsgType()) && !isEmpty(messageInfo.getId())) {
            doStore(msgDbManager, cacheDataDbManager, false, messageInfo);
        }
        return messageInfo;
    }

    /** Ids that arrive as numbers ("12.0", "1.2E3") are turned back into plain integers. */
    public static void handleReceiveMsgWithEOrPoint(MessageInfo messageInfo) {
        // Example: a fromId parsed as 12.0 becomes "12", and a missing toType becomes "".
        messageInfo.setFromId(parseLongStrWithE(messageInfo.getFromId()));
        messageInfo.setFromType(parseLongStrWithE(messageInfo.getFromType()));
        messageInfo.setToId(parseLongStrWithE(messageInfo.getToId()));
        messageInfo.setToType(parseLongStrWithE(messageInfo.getToType()));
    }

    public static void doStore(MsgDBManager msgDbManager, CacheDataDbManager cacheDataDbManager, boolean isSend, MessageInfo info) {
        // Both a store and a message are required; the list row is only added when a cache store
        // is also given.
        if (msgDbManager != null && info != null) {
            msgDbManager.addModel(info);
            if (cacheDataDbManager != null) {
                addListOfMsgRow(cacheDataDbManager, info);
            }
        }
    }

    /**
     * A chat message whose conversation has no message-list row gets one, as the list makes it when it hears the
     * message (it does not hear a burst past its fifth, nor what comes before it listens); the list fills in the
     * count and last message on its next reload. A row that exists is left as it is.
     */
    private static void addListOfMsgRow(CacheDataDbManager cacheDataDbManager, MessageInfo info) {
        String toType = parseLongStrWithE(info.getToType());
        boolean team = "3".equals(toType);
        boolean mine = formatToStr(cacheDataDbManager.getUserId()).equals(parseLongStrWithE(info.getFromId()));
        // && binds tighter than ||: the method stops when toType is not 1, 2 or 3, when the other
        // side recalled the message (type 7), or for a member-name update.
        if (!team && !"1".equals(toType) && !"2".equals(toType) || info.getType() == 7 || isUpdateMemberName(info)) {
            return;
        }
        InformationBean row = new InformationBean();
        row.setToType(team || mine ? toType : parseLongStrWithE(info.getFromType()));
        row.setToId(parseLongStrWithE(team || mine ? info.getToId() : info.getFromId()));
        // A linear scan over every list row; the first row with the same type and id ends the
        // method without writing.
        for (CacheData cached : cacheDataDbManager.getAllMsgListModel()) {
            if (row.getToType().equals(cached.friendType) && row.getToId().equals(cached.friendId)) {
                return;
            }
        }
        // The message id is used as the row time.
        row.setInfoTime(info.getId());
        if (team) {
            // A team row is named from a fixed prefix plus the team id, with a fixed team label.
            row.setInfoName("群" + row.getToId());
            row.setTeam("团队消息");
        } else {
            row.setAccount(mine ? info.getToAccount() : info.getFromAccount());
            // For my own message the receiver's id is used as the name and no picture is set;
            // otherwise the sender's nickname and picture are used.
            row.setInfoName(mine ? row.getToId() : info.getNickname());
            row.setInfoHead(mine ? null : info.getImg());
        }
        doCacheData(cacheDataDbManager, row);
    }

    /** A voice message is downloaded once beside the recordings; its local path is kept on the message and in the store. */
    public static void downAudio(final MessageInfo messageInfo, final MsgDBManager msgDbManager) {
        // Nothing is downloaded for non-voice messages, for messages without a remote path, or
        // while the local file from an earlier download still exists.
        if (messageInfo == null || !Api.audioMsg.equals(messageInfo.getMsgType()) || isEmpty(messageInfo.getFilePath())
                || FileUtil.isFileExist(messageInfo.getVoiceFilePath())) {
            return;
        }
        // The file goes into the taken-media folder, named by the message id plus ".amr".
        String path = FileUtil.getFile(messageInfo.getId() + ".amr", 0).getAbsolutePath();
        DownloadUtil.download(messageInfo.getFilePath(), path, new BatchDownLoadFileListener() {
            @Override
            public void onFinish(String path) {
                // The local path is recorded on the message and in the store from onFinish.
                messageInfo.setVoiceFilePath(path);
                if (msgDbManager != null) {
                    msgDbManager.updateAudioMsgLocalPath(messageInfo);
                }
            }
        });
    }

    public static boolean isUpdateMemberName(MessageInfo messageInfo) {
        return messageInfo != null && "updateMemberName".equals(messageInfo.getMsgType());
    }

    public static boolean isUpdateTeamName(MessageInfo messageInfo) {
        return messageInfo != null && "updateTeamName".equals(messageInfo.getMsgType());
    }

    /** Text of a message in the message list and notifications. */
    public static String getShowContent(Context context, MessageInfo messageInfo) {
        if (messageInfo == null) {
            return "";
        }
        // formatToStr turns a null type into "", which the switch needs, since switching on a null
        // string throws.
        switch (formatToStr(messageInfo.getMsgType())) {
            case Api.imgMsg:
                return "[图片]";
            case Api.videoMsg:
                return "[视频]";
            case Api.audioMsg:
                return "[语音]";
            case Api.fileMsg:
                return "[文件]";
            case "cardMsg":
                return "[名片]";
            default:
                return formatToStr(messageInfo.getContent());
        }
    }

    /** Name shown in a notice row (a withdrawn or system message): the sender's nickname. */
    public static String getShowName(Context context, MessageInfo messageInfo) {
        if (messageInfo == null) {
            return "";
        }
        String name = formatToStr(messageInfo.getNickname());
        return isEmpty(name) ? formatToStr(messageInfo.getFromAccount()) : name;
    }

    // ---- message-list cache ----

    private static CacheData listKey(String toType, String toId) {
        CacheData cacheData = new CacheData();
        // Message-list rows are keyed by the listOfMsg type plus the conversation's type and id;
        // doCacheData and deleteListOfMsgData both build their key here.
        cacheData.type = Api.listOfMsg;
        cacheData.friendType = toType;
        cacheData.friendId = toId;
        return cacheData;
    }

    public static void doCacheData(CacheDataDbManager cacheDataDbManager, InformationBean informationBean) {
        CacheData cacheData = listKey(informationBean.getToType(), informationBean.getToId());
        cacheData.topPic = informationBean.getInfoHead();
        // The whole row is kept as JSON in firstData, and its head picture also in topPic.
        cacheData.firstData = JSON.toJSONString(informationBean);
        cacheDataDbManager.updateModel(cacheData, true);
    }

    public static void deleteListOfMsgData(CacheDataDbManager cacheDataDbManager, String toType, String toId) {
        cacheDataDbManager.deleteModel(listKey(toType, toId));
    }

    /** Drops a message-list row whose stored data no longer reads. */
    public static void handleErrorInformationBean(CacheDataDbManager cacheDataDbManager, CacheData cacheData) {
        InformationBean bean = null;
        try {
            bean = JSON.parseObject(cacheData.firstData, InformationBean.class);
        } catch (Exception ignored) {
        }
        // A null result, from a parse error or empty stored data, removes the row.
        if (bean == null) {
            cacheDataDbManager.deleteModel(cacheData);
        }
    }

    public static void updateOnlyFirstData(CacheDataDbManager cacheDataDbManager, String json, String type) {
        CacheData cacheData = ownKey(cacheDataDbManager, type);
        cacheData.firstData = json;
        // When updateOnlyFirstData returns false the record is added instead, so the first write
        // creates it.
        if (!cacheDataDbManager.updateOnlyFirstData(cacheData)) {
            cacheDataDbManager.addMsgListModel(cacheData);
        }
    }

    public static void updateOnlySecondData(CacheDataDbManager cacheDataDbManager, String json, String type) {
        CacheData cacheData = ownKey(cacheDataDbManager, type);
        cacheData.secondData = json;
        if (!cacheDataDbManager.updateOnlySecondData(cacheData)) {
            cacheDataDbManager.addMsgListModel(cacheData);
        }
    }

    private static CacheData ownKey(CacheDataDbManager cacheDataDbManager, String type) {
        CacheData cacheData = new CacheData();
        cacheData.type = type;
        cacheData.friendType = formatToStr(cacheDataDbManager.getUserType());
        // Own records are keyed by the given type plus the logged-in user's type and id from the
        // cache store.
        cacheData.friendId = formatToStr(cacheDataDbManager.getUserId());
        return cacheData;
    }

    /** Keeps the contact list so the message list can show names and pictures offline. */
    public static void updateMailListPersonLocalPic(Context context, CacheDataDbManager cacheDataDbManager, MailListBean mailListBean) {
        if (mailListBean != null) {
            // The contact list goes to firstData and the team list to secondData of the same
            // mailList record, so neither write replaces the other.
            updateOnlyFirstData(cacheDataDbManager, JSON.toJSONString(mailListBean), Api.mailList);
        }
    }

    public static void updateMailListTeamLocalPic(Context context, CacheDataDbManager cacheDataDbManager, TeamBean teamBean) {
        if (teamBean != null) {
            updateOnlySecondData(cacheDataDbManager, JSON.toJSONString(teamBean), Api.mailList);
        }
    }
}
