/*
 * Callback reporting a head picture tap with a type, target id and nickname.
 */
package com.qn.millennium.listener;

public interface OnHeadPicClickListener {
    //头部图片点击
    void onHeadPicClickListener(int type, String targetId, String nickname);
}
