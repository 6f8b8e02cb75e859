package com.qn.millennium.bean;

import java.io.Serializable;

/**
 * 发送消息内容对象
 */
public class SendMsgContent implements Serializable {
    /**
     * PHOTO 图片 VIDEO 文件 TEXT 文字 VOICE 语音
     */
    public String msgType;
    /**
     * 转换后的消息内容
     */
    public String content;
    /**
     * 1发送者 2接收人
     */
    public int type;


    /**
     * Prints content in full, so a long or private message ends up in the text wholesale.
     */
    @Override
    public String toString() {
        return "SendMsgContent{" +
                "msgType='" + msgType + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                '}';
    }

}
