/*
 * Shows group titles in a RecyclerView, one row per GroupManagerBean, and reports taps to an
 * optional listener. onCreateViewHolder inflates a row and binds its title view. onBindViewHolder
 * fills in the title and attaches a click handler. That handler forwards the title view, the
 * tapped view, the title and the position. The listener field is read at tap time, so the listener
 * may be set before or after rows are bound.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.GroupManagerBean;

import java.util.ArrayList;

/**
 * 群组管理的适配器
 */
public class GroupManagerAdapter extends RecyclerView.Adapter<GroupManagerAdapter.MyViewHolder> {

    private ArrayList<GroupManagerBean> list;
    private Context mContext;

    public GroupManagerAdapter(ArrayList<GroupManagerBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.group_manager_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        // The title and position are captured when the row is bound, so a tap reports the values
        // from the row's last bind.
        final String str = list.get(position).getTitle();
        viewHolder.tvGroupManTitle.setText(str);
        viewHolder.tvGroupManTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.tvGroupManTitle, v, str, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and the list is never read.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGroupManTitle)
        TextView tvGroupManTitle;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // 声明自定义的接口
    public interface OnItemClickListener {
        void onItemClick(TextView tvGroupManTitle, View view , String title, int position);
    }
    // 定义方法并传给外面的使用者
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener = null;

}
