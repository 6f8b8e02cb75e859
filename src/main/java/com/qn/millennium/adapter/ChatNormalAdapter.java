/*
 * Chat message list on a plain RecyclerView.Adapter that gives every position its own view type.
 * onCreateViewHolder reads the message at that index to choose a sent holder, a received holder
 * picked by msgType, or a notice holder. onBindViewHolder then passes the message and its index to
 * the holder's setData. Holders get the shared list, the click listener and, for most kinds, the
 * Handler. The listener is read when a holder is created, so addItemClickListener has to run
 * before the first layout for the rows to get it.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.holder.ChatAcceptAudioMsgViewHolder;
import com.qn.millennium.holder.ChatAcceptNormalViewHolder;
import com.qn.millennium.holder.ChatAcceptTextMsgViewHolder;
import com.qn.millennium.holder.ChatNoticeNormalViewHolder;
import com.qn.millennium.holder.ChatSendNormalViewHolder;
import com.qn.millennium.holder.NormalViewHolder;
import com.qn.millennium.provider.OnChatItemClickListener;

import java.util.List;

public class ChatNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created in the constructor and bound to the calling thread's Looper, so the adapter needs to
     * be built on a thread that has one, normally the main thread.
     */
    public Handler handler;
    private List<MessageInfo> mList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private boolean isDisplayNickname; //用于控制消息是否显示昵称

    public boolean isDisplayNickname() {
        return isDisplayNickname;
    }

    public void setDisplayNickname(boolean displayNickname) {
        isDisplayNickname = displayNickname;
    }

    /**带是否显示昵称标识的构造*/
    public ChatNormalAdapter(Context context, List<MessageInfo> mList, boolean isDisplayNickname) {
        this.context = context;
        this.mList = mList;
        this.isDisplayNickname=isDisplayNickname;
        this.handler = new Handler();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Logger.i("创建holder: " + position);
        RecyclerView.ViewHolder viewHolder = null;
        try {
            //getItemViewType返回的是位置，这里按该位置消息的类型创建holder
            int viewType = mList.get(position).getType();
            // Type 1 goes to getAcceptViewHolder and type 2 to the sent holder. Any other value
            // gets the notice holder, which also receives the position.
            switch (viewType) {
                case 1:  //接收消息
                    viewHolder = getAcceptViewHolder(mList.get(position),viewGroup);
                    break;
                case 2:   //发送消息
                    viewHolder = new ChatSendNormalViewHolder(context, viewGroup, this.onItemClickListener, handler, mList);
                    break;
                default:
                    viewHolder = new ChatNoticeNormalViewHolder(context, viewGroup, position, this.onItemClickListener, handler, mList);
                    break;
            }
        } catch (Exception e) {
            // A constructor failure or an index outside the list is printed and null is returned;
            // onBindViewHolder skips null holders.
            e.printStackTrace();
            viewHolder = null;
        }
        return viewHolder;
    }

    /**
     * Received messages pick a layout by msgType: "audioMsg", "textMsg", or the general received
     * layout. A null msgType uses the general received layout.
     */
    private RecyclerView.ViewHolder getAcceptViewHolder(MessageInfo messageInfo,ViewGroup viewGroup){
        RecyclerView.ViewHolder viewHolder;
        switch (messageInfo.getMsgType() == null ? "" : messageInfo.getMsgType()){
            case "audioMsg"://音频消息
                viewHolder =new ChatAcceptAudioMsgViewHolder(context, viewGroup, this.onItemClickListener, mList);
                break;
            case "textMsg"://文本消息
                viewHolder =new ChatAcceptTextMsgViewHolder(context, viewGroup, this.onItemClickListener, handler, mList);
                break;
            default:
                viewHolder =new ChatAcceptNormalViewHolder(context, viewGroup, this.onItemClickListener, handler, mList,isDisplayNickname);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if( null != viewHolder) {
            ((NormalViewHolder) viewHolder).setData(mList.get(i), i);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null? 0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type per position, RecyclerView only reuses a holder at the position it
        // was created for. For example, the holder built for view type 5 is bound only at index 5.
        return position;
    }


    public List<MessageInfo> getAllData() {
        // Returns the live list, not a copy, so changes made through it appear after the adapter
        // is notified.
        return mList;
    }

    public int getCount() {
        // Same count as getItemCount, which is 0 when the list is null.
        return getItemCount();
    }

    public void addItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener extends OnChatItemClickListener {
    }

}
