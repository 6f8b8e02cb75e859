/*
 * Supplies RecyclerView rows for consultant entries held as ConsulReturnBean objects.
 * onCreateViewHolder inflates a consultan_item row and binds its views through ButterKnife.
 * onBindViewHolder fills the avatar, nickname, certification badge, praise rate, consultation
 * count and per-user details. It also hooks the row container to the OnItemClickListener given to
 * setOnItemClickListener, if any. The list is stored by reference, so after the caller changes it
 * the adapter must be notified.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.ConsulReturnBean;
import com.qn.millennium.config.Api;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConsultanAdapter extends RecyclerView.Adapter<ConsultanAdapter.ViewHolder> {

    private List<ConsulReturnBean> mList;
    private Context mContext;
    // 声明自定义的监听接口
    private OnItemClickListener onItemClickListener = null;
    //声明 onItemClick的方法，参数为item的视图：View view，item的位置：int position
    public interface OnItemClickListener {
     /**
      * position is the value passed to onBindViewHolder when the row was last bound.
      */
     public void onItemClick(View view, int position);
    }

    public ConsultanAdapter(List<ConsulReturnBean> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
    }

    /**
     * 注册监听，设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null removes the listener, and clicks are then ignored.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items shift.
        return position;
    }

    @NonNull
    @Override
    public ConsultanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false gives the row the parent's layout params while leaving RecyclerView
        // to add it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.consultan_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultanAdapter.ViewHolder holder, final int position) {
        Logger.i("consulReturnBean--", mList.size() + "");
        Logger.i("consulReturnBean--", position + "");
        ConsulReturnBean consulReturnBean = mList.get(position);
        Logger.i("consulReturnBean-->", consulReturnBean.getAccount() + "");
        String patentCover = consulReturnBean.getTopPic();//头像
        // The avatar path is appended to Api.URL_BASE. topic_man is shown while loading and when
        // loading fails.
        String patentCover1 = Api.URL_BASE + patentCover;
        String imgUrl = Api.URL_BASE + patentCover;
        Glide.with(mContext).load(patentCover1).load(imgUrl).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.imgConsu);
        String nickName = consulReturnBean.getNickName();//昵称
        holder.tvConNick.setText(nickName);
        //认证状态
        if (consulReturnBean.getType() == 1) {
            holder.imgIsIden.setVisibility(View.VISIBLE);
        } else {
            holder.imgIsIden.setVisibility(View.GONE);
        }
        int praiseRate = consulReturnBean.getPraiseRate();//好评率
        // For example, 95 is shown as "95%".
        holder.tvGoodRate.setText(praiseRate + "%");
        // getPerUserInfo is read for four fields, so each item needs a non-null per-user info
        // object to bind.
        long consultationCount = consulReturnBean.getPerUserInfo().getConsultationCount();//咨询次数
        // The count is followed by "次", so 12 becomes "12次".
        holder.tvConsuCount.setText(consultationCount + "次");
        String speciality = consulReturnBean.getPerUserInfo().getSpeciality();//擅长领域
        holder.tvGoodA.setText(speciality);
        String professionalQualifications = consulReturnBean.getPerUserInfo().getProfessionalQualifications();
        holder.tvProfess.setText(professionalQualifications);
        String workTime = consulReturnBean.getPerUserInfo().getWorkTime();
        holder.tvWorkingSeni.setText(workTime);
        // Each bind replaces the listener from the row's previous item. onItemClickListener is
        // read at click time, so a listener registered after binding still gets clicks.
        holder.llConsu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list means no items.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgConsu)
        CircleImageView imgConsu;
        @BindView(R.id.tvConNick)
        TextView tvConNick;
        @BindView(R.id.imgIsIden)
        ImageView imgIsIden;
        @BindView(R.id.tvGoodRate)
        TextView tvGoodRate;
        @BindView(R.id.tvConsuCount)
        TextView tvConsuCount;
        @BindView(R.id.tvGoodA)
        TextView tvGoodA;
        @BindView(R.id.tvProfess)
        TextView tvProfess;
        @BindView(R.id.tvWorkingSeni)
        TextView tvWorkingSeni;
        @BindView(R.id.llConsu)
        LinearLayout llConsu;

        /**
         * super stores itemView for RecyclerView, and then ButterKnife fills the nine annotated
         * fields from it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
