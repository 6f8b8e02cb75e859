/*
 * Shows packet groups in a RecyclerView, one row per PacketReturnBean, with the group name as the
 * row title. A name containing a fixed marker string is drawn in a different color. Tapping the
 * row reports its position to an optional click listener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qn.millennium.R;
import com.qn.millennium.bean.PacketReturnBean;

import java.util.ArrayList;

public class MobilePacketAdapter extends RecyclerView.Adapter<MobilePacketAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<PacketReturnBean> list;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Marker looked for inside each group name; any name that contains it takes the delete_pro
     * color.
     */
    private String alreadyExpired = "已满";

    public MobilePacketAdapter(ArrayList<PacketReturnBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public MobilePacketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_packet_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MobilePacketAdapter.ViewHolder holder, final int position) {
        String groupName = list.get(position).getGroupName();
        holder.tvGroTitle.setText(groupName);
        // Both branches set a color because rows are recycled; without the else, a recycled row
        // would keep the marker color for an unmarked group. A null group name throws here.
        if (groupName.contains(alreadyExpired)) {
            holder.tvGroTitle.setTextColor(ContextCompat.getColor(mContext, R.color.delete_pro));
        } else {
            holder.tvGroTitle.setTextColor(ContextCompat.getColor(mContext, R.color.pet_name));
        }
        holder.llMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks. The reported position is the one captured when the row was last bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGroTitle)
        TextView tvGroTitle;
        @BindView(R.id.llMobile)
        LinearLayout llMobile;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up directly with findViewById, so these fields are filled without
            // any ButterKnife bind call.
            tvGroTitle = view.findViewById(R.id.tvGroTitle);
            llMobile = view.findViewById(R.id.llMobile);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
