/*
 * Callback contract for actions on chat message rows. Each method reports one user action, such as
 * sharing, a voice message, opening a file, an image, a failed send, a header, a video, copying
 * selected text, or a contact card. Most calls carry the row position, and several carry the
 * MessageInfo behind it. What each action does is up to the implementer.
 */
package com.qn.millennium.provider;

import android.view.View;
import android.widget.ImageView;

import com.qn.millennium.bean.MessageInfo;

/**
 * 聊天条目点击操作接口
 */

public interface OnChatItemClickListener {

    /**
     * Long-press counterpart of onShareClick, and it takes the same arguments.
     */
    void onShareLongClick(int position, MessageInfo messageInfo);


    void onShareClick(int position, MessageInfo messageInfo);

    /**
     * Receives both the row position and the MessageInfo of the voice row the action targets.
     */
    void deleteVoice(int position, MessageInfo messageInfo);

    /**
     * 文件点击事件
     * */
    void onOpenFile(String fileUrl, int type, String fileName);

    /**
     * 点击图片触发
     * */
    void onImageClick(View view, int position);

    /**
     * 长按图片触发
     * */
    void onImageLongClick(int position, MessageInfo messageInfo);

    /**
     * 点击发送失败
     * */
    void onItemFailClick(int position, MessageInfo messageInfo);

    /**
     * 长按头像
     * */
    void onHeadPicLongClick(int position);

    /**
     *点击头像
     * */
    void onHeaderClick(int position);

    /**
     * 点击音频触发
     * */
    void onVoiceClick(ImageView imageView, int position);

    /**
     * 点击视频触发
     * */
    void onVedioClick(View view, int mUpdateEntity, String fileUrl);
    
    /**
     * 选择复制功能
     * */
    void textViewCopy(View view, int start, int end, String messageInfo, MessageInfo info);

    /**
     * 点击跳转名片
     * */
    void card(String userId, String nickName, String headPicId, String mobile, String telephone, int position);

}
