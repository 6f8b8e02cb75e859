/*
 * Shows friend requests in a RecyclerView. Each row gets an avatar loaded from the server base URL
 * plus the entry's picture path, the nickname, the request message or a greeting, and a status
 * style picked by comparing the entry's state text with four labels. A holder is inflated once per
 * row view and refilled from the shared list on every bind. Taps on the row or its shadow view go
 * to one optional listener, which receives the entry and its position.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.NewFriendsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.StringUtils;

import java.util.List;

public class NewFriendsAdapter extends RecyclerView.Adapter<NewFriendsAdapter.MyViewHolder> {
    private List<NewFriendsReturnBean> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener = null;
    /**
     * The entry's state must equal one of these four labels exactly, since the match uses equals,
     * to choose a status style.
     */
    private String untreated  = "未处理";
    private String added = "已添加";
    private String expired = "已过期";
    private String waitingVerification = "等待验证";
    public NewFriendsAdapter(List<NewFriendsReturnBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent's
        // layout params still shape it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_friens_item,viewGroup,false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, final int position) {
        final NewFriendsReturnBean newFriendsBean = list.get(position);
        final String topPic = list.get(position).getTopPic();
        // The picture path is appended to Api.URL_BASE as-is, with no separator added, so a path
        // must already fit directly after the base.
        String   followPic = Api.URL_BASE+topPic;
        String   followPic2 = Api.URL_BASE+topPic;
        // Placeholder and error both use topic_man, so a slow or failed load shows the same
        // default image. dontAnimate stops a fade when a recycled row swaps pictures.
        Glide.with(mContext)
                .load(followPic)
                .load(followPic2)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.xcHeadImg);
        holder.tvXcName.setText(newFriendsBean.getNickName());
        // When StringUtils.isEmpty reports the message empty, the description becomes a greeting
        // followed by the nickname, so the line is filled even if no message was sent.
        if (StringUtils.isEmpty(newFriendsBean.getMessage())){
            holder.tvDescri.setText("你好，我是"+newFriendsBean.getNickName());
        }else{
            holder.tvDescri.setText(newFriendsBean.getMessage());
        }
        String state = newFriendsBean.getState();
        // Example: a state equal to added gives tvAddStatus the added image and tv_status the
        // added text on the add background. Untreated and waitingVerification use the verify
        // background; added and expired use the add background.
        if (state.equals(untreated)){//未处理
            holder.tvAddStatus.setBackgroundResource(R.drawable.bg_added_selector);
            holder.tv_status.setText("接受");
            holder.tv_status.setBackgroundResource(R.drawable.bg_tv_rect_newfriends_status_verify);
        }else if (state.equals(added)){
            holder.tvAddStatus.setBackgroundResource(R.mipmap.added);
            holder.tv_status.setText("已添加");
            holder.tv_status.setBackgroundResource(R.drawable.bg_tv_rect_newfriends_status_add);
        }else if (state.equals(expired)){
            holder.tvAddStatus.setBackgroundResource(R.mipmap.expired);
            holder.tv_status.setText("已过期");
            holder.tv_status.setBackgroundResource(R.drawable.bg_tv_rect_newfriends_status_add);
        }else if (state.equals(waitingVerification)){
            holder.tvAddStatus.setBackgroundResource(R.mipmap.waiting_verification);
            holder.tv_status.setText("等待验证");
            holder.tv_status.setBackgroundResource(R.drawable.bg_tv_rect_newfriends_status_verify);
        }

        // The listener field is read when the tap happens, so setOnItemClickListener also reaches
        // rows already on screen. The entry and position are captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,newFriendsBean,position);
                }
            }
        });
        // Forwards the same call, passing the shadow view as v, so the listener can tell from v
        // which view was tapped.
        holder.mShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,newFriendsBean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return list == null ? 0 : list.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    class  MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xcHeadImg)
        ImageView xcHeadImg;
        @BindView(R.id.tvXcName)
        TextView tvXcName;
        @BindView(R.id.tvDescri)
        TextView tvDescri;
        @BindView(R.id.tvAddStatus)
        TextView tvAddStatus;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.mShadowLayout)
        View mShadowLayout;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. This must finish
            // before onBindViewHolder touches any field.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Passing null turns click forwarding off, because both click handlers check for null first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the tapped view, the entry bound to that row and the position the row had when it
     * was bound.
     */
    public  interface OnItemClickListener{
        void onItemClick(View v, NewFriendsReturnBean returnBean,int position);
    }
}
