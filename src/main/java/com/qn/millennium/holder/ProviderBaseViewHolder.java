/*
 * Base holder for chat rows built on the library BaseViewHolder. setData with the list and
 * listener stores the shared state, and setCommomData then uses it to fill the time, nickname and
 * avatar via AdapterUtils, passing the current adapter position. The two-argument setData records
 * the position and logs at most the first 20 characters of the message's display text. Both of
 * these catch any exception and print it, so a failing utility call leaves the row partly filled
 * instead of ending the bind.
 */
package com.qn.millennium.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.provider.OnChatItemClickListener;
import com.qn.millennium.utils.AdapterUtils;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

public class ProviderBaseViewHolder extends BaseViewHolder {

    public Context context;

    public ProviderBaseViewHolder(View view) {
        super(view);
    }

    public ProviderBaseViewHolder(Context context, ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.context = context;
    }

    private List<MessageInfo> mList;
    public MessageInfo messageInfo;
    public int position;
    public OnChatItemClickListener onItemClickListener;

    public void setData(List<MessageInfo> list,MessageInfo messageInfo, int position,OnChatItemClickListener onItemClickListener){
        this.mList = list;
        this.messageInfo = messageInfo;
        this.position = position;
        this.onItemClickListener = onItemClickListener;
    }

    // 应该在 setData(MessageInfo messageInfo, int position) 填数据，在前面就填写的message 会被重复利用
    public void setData(MessageInfo messageInfo, int position){
        try{
            this.position = position;
            String text = MessageUtils.getShowContent(context,messageInfo);
            // The null check guards the length call. A 35-character text is cut by substring(0,20)
            // to characters 0 through 19, while a 20-character text passes unchanged.
            if(null != text && text.length() > 20){
                text = text.substring(0,20);
            }
            Logger.i("ProviderBaseViewHolder: "+position+" - "+text);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    public int getDataPosition(){
        // Uses the adapter's current position, not the position field set in setData.
        int dataPosition = getAdapterPosition();
        return dataPosition;
    }

    //统一设置时间，昵称，头像
    public void setCommomData(TextView tvTime, TextView tvNickName, ImageView ivHead){
        try{
            AdapterUtils.setSendTime(mList, tvTime, getDataPosition());
            AdapterUtils.setNickName(messageInfo, tvNickName);
            AdapterUtils.setHeaderNormalPic(getContext(), messageInfo, ivHead, onItemClickListener, getDataPosition());
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

}
