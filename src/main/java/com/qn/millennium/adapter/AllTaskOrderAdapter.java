/*
 * Shows task order entries in a RecyclerView, one row per list element, with the file name and a
 * formatted creation time. The constructor keeps a reference to the caller's list, so changes to
 * that list appear only after the caller notifies the adapter. Row clicks go to an optional
 * listener, which receives the position the row was bound at.
 */
package com.qn.millennium.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.AllTaskOrderBean;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class AllTaskOrderAdapter extends RecyclerView.Adapter<AllTaskOrderAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it directly.
     */
    private List<AllTaskOrderBean> mList;
    /**
     * Stays null until setOnItemClickListener is called, and row clicks do nothing until then.
     */
    private OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public AllTaskOrderAdapter(List<AllTaskOrderBean> list) {
        Logger.v("TAGFmList-->" + list);
        mList = list;
    }

    @Override
    public AllTaskOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_task_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllTaskOrderAdapter.ViewHolder holder, final int position) {
        AllTaskOrderBean entity = mList.get(position);

        //显示去掉".pdf"后缀的文件名
        String fileName = entity.getFileName();
        // Cuts at the first ".pdf": "plan.pdf" gives endIndex 4 and shows "plan", "a.pdf.bak"
        // shows "a", and a name without ".pdf" is shown unchanged.
        int endIndex = fileName.indexOf(".pdf");
        String substring = endIndex >= 0 ? fileName.substring(0, endIndex) : fileName;
        holder.tvOrderName.setText(substring);

        String dateString2 = TimeUtils.getDateString2(entity.getCreateTime());
        holder.tvOrderDate.setText(dateString2);

        // The handler keeps the position from this bind, so the listener gets the index the row
        // had when it was last bound.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //适配器内部类，用于设置组件id
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderName;
        TextView tvOrderDate;
        LinearLayout llMain;


        public ViewHolder(View itemView) {
            // Looks up the three views once per inflated row, so later binds of the same row skip
            // the search.
            super(itemView);
            tvOrderName = (TextView) itemView.findViewById(R.id.tvOrderName);
            tvOrderDate = (TextView) itemView.findViewById(R.id.tvOrderDate);
            llMain = (LinearLayout) itemView.findViewById(R.id.llMain);

        }
    }
}
