/*
 * Lists chat messages in a RecyclerView, one row per MessageInfo showing avatar, nickname, content
 * and time. For messages of type 2, binding swaps in the current user's stored avatar and
 * nickname, and Glide loads the avatar as a path below Api.URL_BASE. The shown text comes from
 * MessageUtils, with the file name appended for file messages, and the time is derived from the
 * message id. Row clicks go to the listener passed to the constructor.
 */
package com.qn.millennium.adapter.info;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.widget.GifTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class FindChatAdapter extends RecyclerView.Adapter<FindChatAdapter.MyViewHolder> {
    private List<MessageInfo> mlist;
    private Context mContext;
    private Map<String, Drawable> map = null;
    private OnItemClickListener onItemClickListener;

    public FindChatAdapter(Context mContext, List<MessageInfo> mlist, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(
                R.layout.find_chat_item, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The position is the index handed in by the RecyclerView, so it stays within the size
        // getItemCount reported.
        MessageInfo mchatInfo = mlist.get(position);
        String img = mchatInfo.getImg();
        String nickname = mchatInfo.getNickname();
        // type 2: message sent by the current user, show own avatar and nickname
        if (2 == mchatInfo.getType()) {
            img = SharedPreferencesUtils.getInstance(mContext).getStringValue(Api.TOPPIC);
            nickname = SharedPreferencesUtils.getInstance(mContext).getStringValue(Api.NICKNAME);
        }
        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // handing null to setText.
        holder.tvInfoName.setText("" + nickname);
        // The placeholder shows while the image loads and the error image if the request fails;
        // dontAnimate turns off Glide's transition into the circular image view.
        Glide.with(mContext).load(Api.URL_BASE+img)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.imgInfoHead);

        String content = MessageUtils.getShowContent(mContext, mchatInfo);
        if (Api.fileMsg.equals(mchatInfo.getMsgType())) {
            content = content + mchatInfo.getFileName();
        }
        // Appending an empty string turns a null content into the text "null"; likewise a null
        // file name is appended above as "null".
        holder.tvInformation.setSpanText(null, content + "", false);
        // The time is not read from a separate field; Utils.getIdLongTime derives it from the
        // message id, and TimeUtils formats it for display.
        long idLongTime = Utils.getIdLongTime(mchatInfo.getId());
        holder.tvInfoTime.setText(TimeUtils.getTimeString(idLongTime));

        // The click reports the position captured at bind time, so the adapter must be notified
        // after inserts or removals for clicks to give the current index.
        holder.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickLister(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data exists.
        if (mlist == null) {
            return 0;
        }
        return mlist.size();
    }

    /**
     * Inner holder whose fields ButterKnife fills from a find_chat_item row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlTop)
        LinearLayout rlTop;
        @BindView(R.id.imgInfoHead)
        CircleImageView imgInfoHead;
        @BindView(R.id.tvInfoName)
        TextView tvInfoName;
        @BindView(R.id.tvInformation)
        GifTextView tvInformation;
        @BindView(R.id.tvInfoTime)
        TextView tvInfoTime;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives only the index of the clicked row, so the caller looks up the message in its own
     * list.
     */
    public interface OnItemClickListener {

        void onItemClickLister( int position);
    }

}
