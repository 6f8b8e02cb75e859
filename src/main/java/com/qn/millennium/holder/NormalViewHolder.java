/*
 * Holds one chat message row for a RecyclerView. The four-argument setData stores the message
 * list, the current message, the position and the click listener. setCommomData later reads those
 * fields to fill the time, nickname and avatar views through AdapterUtils. The two-argument
 * setData only logs the message's display text.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.adapter.ChatNormalAdapter;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

public class NormalViewHolder extends RecyclerView.ViewHolder {

    public Context context;

    public NormalViewHolder(View view) {
        super(view);
    }

    public NormalViewHolder(Context context, ViewGroup parent, int layoutRes) {
        // Passing false keeps the inflated view detached from parent, because RecyclerView
        // attaches item views itself.
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.context = context;
    }

    private List<MessageInfo> mList;
    public MessageInfo messageInfo;
    public int position;
    public ChatNormalAdapter.OnItemClickListener onItemClickListener;

    public void setData(List<MessageInfo> list,MessageInfo messageInfo, int position,ChatNormalAdapter.OnItemClickListener onItemClickListener){
        this.mList = list;
        this.messageInfo = messageInfo;
        this.position = position;
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(MessageInfo messageInfo, int position){
        Logger.e("NormalViewHolder: "+position+" - "+MessageUtils.getShowContent(context,messageInfo));
    }

    public Context getContext() {
        return context;
    }

    public int getDataPosition(){
        // Reads the live adapter position rather than the stored position field, so it follows
        // later inserts or removals.
        int dataPosition = getAdapterPosition();
        return dataPosition;
    }

    //统一设置时间，昵称，头像
    public void setCommomData(TextView tvTime,TextView tvNickName,ImageView ivHead){
        // Relies on the four-argument setData having run first, since mList, messageInfo and the
        // listener all come from it.
        AdapterUtils.setSendTime(mList, tvTime, getDataPosition());
        AdapterUtils.setNickName(messageInfo, tvNickName);
        AdapterUtils.setHeaderNormalPic(getContext(), messageInfo, ivHead, onItemClickListener, getDataPosition());
    }

}
