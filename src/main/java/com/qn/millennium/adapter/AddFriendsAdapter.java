/*
 * Feeds a list of AddFriendsReturnBean items to a list view, with one row per item showing a head
 * image, a nickname and a friend-status button and label. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag. It loads the image with Glide from Api.URL_BASE plus the
 * bean's toppic path, and styles the status from the bean's isFriends text. Taps on the button and
 * taps on the row's shadow layout both go to the one OnItemAddListener, which receives the row
 * position and its bean.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.AddFriendsReturnBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 添加朋友单列adapter
 */
public class AddFriendsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Only the reference is stored, so later changes the caller makes to this list appear once the
     * adapter is refreshed.
     */
    private ArrayList<AddFriendsReturnBean> mList;
    private OnItemAddListener mOnItemAddListener;
    /**
     * getView compares isFriends against these two texts. A value matching neither leaves the
     * status views styled as before.
     */
    private String itsFriend = "是好友";
    private String notFriend = "非好友";


    public AddFriendsAdapter(ArrayList<AddFriendsReturnBean> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view, so getItem and getView are never asked for a position.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled view already carries its holder in
        // its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.add_friends_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AddFriendsReturnBean addFriendsReturnBean = mList.get(position);
        //头图片
        String image1 = Api.URL_BASE + addFriendsReturnBean.getToppic();
        String image2 = Api.URL_BASE + addFriendsReturnBean.getToppic();
        // The second load call replaces the model from the first, so Glide fetches image2.
        // topic_man shows while loading and on error, and dontAnimate skips the transition.
        Glide.with(mContext).load(image1).load(image2).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.fHeadImg);


        holder.fXcName.setText(addFriendsReturnBean.getNickName() + "");//昵称
        String isFriends = addFriendsReturnBean.getIsFriends();
        // getIsFriends must not return null, because equals is called on it.
        if (isFriends.equals(notFriend)){
            holder.btnfAddStatus.setBackgroundResource(R.drawable.bg_add_selector);

            holder.btnfAddStatus.setBackgroundResource(R.drawable.bg_add_selector);
            holder.tv_status.setText("添加");
            holder.tv_status.setBackgroundResource(R.drawable.bg_tv_rect_newfriends_status_verify);
        }

        if (isFriends.equals(itsFriend)){
            holder.btnfAddStatus.setBackgroundResource(R.mipmap.added);
            holder.tv_status.setText("已添加");
            holder.tv_status.setBackgroundResource(R.drawable.bg_tv_rect_newfriends_status_add);
        }
        // New listeners are attached on every bind. This way a recycled row reports its current
        // position and bean, not the ones it was created for.
        holder.btnfAddStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemAddClickListener has been called.
                if (mOnItemAddListener != null) {
                    mOnItemAddListener.onAddClick(position,addFriendsReturnBean);
                }
            }
        });

        // A tap anywhere on the shadow layout behaves exactly like a tap on the status button.
        holder.mShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemAddListener != null){
                    mOnItemAddListener.onAddClick(position,addFriendsReturnBean);
                }
            }
        });

        return view;
    }

    /**
     * 设置添加监听
     */
    public void setOnItemAddClickListener(OnItemAddListener onItemAddListener) {
        this.mOnItemAddListener = onItemAddListener;
    }

    /**
     * 添加监听
     */
    public interface OnItemAddListener {
        void onAddClick(int position,AddFriendsReturnBean addFriendsReturnBean);
    }


    /**
     * Caches the row's views so getView avoids repeated lookups. ButterKnife.bind fills the fields
     * through the matching _ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.fHeadImg)
        CircleImageView fHeadImg;
        @BindView(R.id.fXcName)
        TextView fXcName;
        @BindView(R.id.btnfAddStatus)
        TextView btnfAddStatus;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.mShadowLayout)
        View mShadowLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
