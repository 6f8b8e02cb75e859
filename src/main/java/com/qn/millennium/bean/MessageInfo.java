package com.qn.millennium.bean;

public class MessageInfo {
    private String msgType;
    private String nickname;
    private String img;
    private String fromId;
    private String fromType;
    private String fromAccount;
    private String id;
    private String toId;
    private Object disturb;
    private String toAccount;
    private String toType;
    private String toSpecific;
    private Object fromServer;
    private String account;
    private int type;
    private String content;
    private Object otherContent;
    private String time;
    private Object isRead;
    private String status;
    private Object primacy;
    private String voiceFilePath;
    private String voiceTime;
    private Object imgFilePath;
    private Object imgLocalFilePath;
    private Object videoFilePath;
    private Object videoCover;
    private Object videoTime;
    private String videoLocalFilePath;
    private String filePath;
    private String fileName;
    private String fileSize;
    private Object fileType;
    private String fileLoacalPath;
    private String mediaType;
    private Object isfriend;
    private boolean isDisplayNickname;
    private String cUserType;
    private String cUserId;
    private String cAccount;
    private String cPic;
    private Object cPhone;
    private String cNickName;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public Object getDisturb() {
        return disturb;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public String getToType() {
        return toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public String getToSpecific() {
        return toSpecific;
    }

    public void setToSpecific(String toSpecific) {
        this.toSpecific = toSpecific;
    }

    public Object getFromServer() {
        return fromServer;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(Object otherContent) {
        this.otherContent = otherContent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Object getIsRead() {
        return isRead;
    }

    public void setIsRead(Object isRead) {
        this.isRead = isRead;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getPrimacy() {
        return primacy;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public void setVoiceFilePath(String voiceFilePath) {
        this.voiceFilePath = voiceFilePath;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public Object getImgFilePath() {
        return imgFilePath;
    }

    public void setImgFilePath(Object imgFilePath) {
        this.imgFilePath = imgFilePath;
    }

    public Object getImgLocalFilePath() {
        return imgLocalFilePath;
    }

    public Object getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(Object videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public Object getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(Object videoCover) {
        this.videoCover = videoCover;
    }

    public Object getVideoTime() {
        return videoTime;
    }

    public String getVideoLocalFilePath() {
        return videoLocalFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Object getFileType() {
        return fileType;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    public String getFileLoacalPath() {
        return fileLoacalPath;
    }

    public void setFileLoacalPath(String fileLoacalPath) {
        this.fileLoacalPath = fileLoacalPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public Object getIsfriend() {
        return isfriend;
    }

    public boolean getIsDisplayNickname() {
        return isDisplayNickname;
    }

    public void setIsDisplayNickname(boolean isDisplayNickname) {
        this.isDisplayNickname = isDisplayNickname;
    }

    public String getcUserType() {
        return cUserType;
    }

    public String getcUserId() {
        return cUserId;
    }

    public String getcAccount() {
        return cAccount;
    }

    public String getcPic() {
        return cPic;
    }

    public Object getcPhone() {
        return cPhone;
    }

    public String getcNickName() {
        return cNickName;
    }

}
