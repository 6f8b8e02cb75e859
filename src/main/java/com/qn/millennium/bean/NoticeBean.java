/*
 * Carries one notification's data as public fields with no accessors: the raw message text, type,
 * sender id and kind, title, content and disturb flag. It also holds the sender's avatar in
 * several forms: as a URL, a local path, a decoded Bitmap and a fallback resource id.
 */
package com.qn.millennium.bean;

import android.graphics.Bitmap;

public class NoticeBean {

    /**
     * message : {"msgType":1,"pushType":1,"returnParam":"","pushTitle":"","pushContent":"", "disturb":true}
     */
    public String message;
    /**
     * 消息类型
     */
    public String msgType;
    /**
     * 好友id或群id
     */
    public String friendId;
    /**
     * 联系人还是群聊  群--- "0" 联系人--- "1"
     */
    public String friendType;
    /**
     * 标题名称
     */
    public String title;
    /**
     * 内容
     */
    public String content;
    /**
     * 免打扰
     */
    public String disturb;
    /**
     * 好友头像
     */
    public String headPic;

    /**
     * 好友头像本地路径
     */
    public String headPicLocalPath;

    /**
     * Keeps the decoded image in memory, so the bitmap stays alive as long as this bean does.
     */
    public Bitmap headPicBitmap;

    /**
     * 默认头像
     */
    public int headPicRes;

    /**
     * Prints headPicBitmap through the Bitmap's own toString, so the pixels are not printed.
     */
    @Override
    public String toString() {
        return "NoticeBean{" +
                "message='" + message + '\'' +
                ", msgType='" + msgType + '\'' +
                ", friendId='" + friendId + '\'' +
                ", friendType='" + friendType + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", disturb='" + disturb + '\'' +
                ", headPic='" + headPic + '\'' +
                ", headPicLocalPath='" + headPicLocalPath + '\'' +
                ", headPicBitmap=" + headPicBitmap +
                ", headPicRes=" + headPicRes +
                '}';
    }
}
