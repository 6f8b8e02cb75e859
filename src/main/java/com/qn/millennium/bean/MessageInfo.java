package com.qn.millennium.bean;

public class MessageInfo implements java.io.Serializable {
    private String msgType;
    private String nickname;
    private String img;
    private String fromId;
    private String fromType;
    private String fromAccount;
    private String id;
    private String toId;
    private String disturb;
    private String toAccount;
    private String toType;
    private String toSpecific;
    private int fromServer;
    private String account;
    private int type;
    private String content;
    private String otherContent;
    private String time;
    private String isRead;
    private String status;
    private String primacy;
    private String voiceFilePath;
    private String voiceTime;
    private String imgFilePath;
    private String imgLocalFilePath;
    private String videoFilePath;
    private String videoCover;
    private String videoTime;
    private String videoLocalFilePath;
    private String filePath;
    private String fileName;
    private String fileSize;
    private String fileType;
    private String fileLoacalPath;
    private String mediaType;
    private String isfriend;
    private boolean isDisplayNickname;
    private String cUserType;
    private String cUserId;
    private String cAccount;
    private String cPic;
    private String cPhone;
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

    public String getDisturb() {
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

    public int getFromServer() {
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

    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrimacy() {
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

    public String getImgFilePath() {
        return imgFilePath;
    }

    public void setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath;
    }

    public String getImgLocalFilePath() {
        return imgLocalFilePath;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoTime() {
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

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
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

    public String getIsfriend() {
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

    public String getcPhone() {
        return cPhone;
    }

    public String getcNickName() {
        return cNickName;
    }


    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public void setImgLocalFilePath(String imgLocalFilePath) {
        this.imgLocalFilePath = imgLocalFilePath;
    }

    public void setIsfriend(String isfriend) {
        this.isfriend = isfriend;
    }

    public void setPrimacy(String primacy) {
        this.primacy = primacy;
    }

    public void setVideoLocalFilePath(String videoLocalFilePath) {
        this.videoLocalFilePath = videoLocalFilePath;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setcAccount(String cAccount) {
        this.cAccount = cAccount;
    }

    public void setcNickName(String cNickName) {
        this.cNickName = cNickName;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public void setcPic(String cPic) {
        this.cPic = cPic;
    }

    public void setcUserId(String cUserId) {
        this.cUserId = cUserId;
    }

    public void setcUserType(String cUserType) {
        this.cUserType = cUserType;
    }
}
