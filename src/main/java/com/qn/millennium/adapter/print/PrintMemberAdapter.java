/*
 * Lists selected contacts in a RecyclerView, one row per SelectContactsReturnBean, each showing
 * the nick name and an avatar loaded from Api.URL_BASE plus the bean's top picture path. The list
 * and context arrive through the constructor and are stored as given, and the rows have no click
 * handling.
 */
package com.qn.millennium.adapter.print;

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
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class PrintMemberAdapter extends RecyclerView.Adapter<PrintMemberAdapter.MyViewHolder> {

    private List<SelectContactsReturnBean> list;
    private Context mContext;

    public PrintMemberAdapter(List<SelectContactsReturnBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public PrintMemberAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.task_member_item, parent, false);
        PrintMemberAdapter.MyViewHolder holder = new PrintMemberAdapter.MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PrintMemberAdapter.MyViewHolder holder, int position) {
        SelectContactsReturnBean bean = list.get(position);
        String topPic = bean.getTopPic();
        String name = bean.getNickName();
        holder.tvTaskTitle.setText(name);
        // topPic is appended to the base URL as it is. topic_man shows while the image loads and
        // whenever the combined URL cannot be fetched.
        String img = Api.URL_BASE + topPic;
        //加载网络图片
        Glide.with(mContext).load(img).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.imgTask);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID, so IDs shift when items before a row are inserted
        // or removed.
        return position;
    }

    //得到每一个Item布局
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgTask)
        ImageView imgTask;
        @BindView(R.id.tvTaskTitle)
        TextView tvTaskTitle;

        /**
         * ButterKnife.bind runs PrintMemberAdapter$MyViewHolder_ViewBinding, which needs imgTask
         * and tvTaskTitle to be non-private.
         */
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
