/*
 * Shows task attachments with name, size and a check image. The image's selected state comes from
 * a map keyed by position. With the three-argument constructor the caller's own map is used, so
 * the caller and the adapter share one state; the two-argument constructor builds a map with every
 * position set to false. The adapter itself never changes the map: on a tap it passes the map and
 * the position to the listener, and any change is made there.
 */
package com.qn.millennium.adapter.signature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qn.millennium.R;
import com.qn.millennium.bean.task.AttachmentBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Task attachments with a check box each. The check state lives in a position map that the
 * caller owns (or, with the two-argument constructor, one started all unchecked); a tap hands the
 * map and position to the listener, which flips the entry.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<AttachmentBean> mList;
    /**
     * The reference given to the constructor, not a copy made here. Entries are keyed by adapter
     * position.
     */
    private final Map<Integer, Boolean> checkStatus;
    private OnItemClickListener onItemClickListener;

    public AttachmentAdapter(Context mContext, List<AttachmentBean> mList, Map<Integer, Boolean> checkStatus) {
        this.mContext = mContext;
        this.mList = mList;
        this.checkStatus = checkStatus;
    }

    public AttachmentAdapter(Context mContext, List<AttachmentBean> mList) {
        // Chains to the main constructor with a new map, then fills it. The checkStatus field is
        // already set when the loop runs.
        this(mContext, mList, new HashMap<Integer, Boolean>());
        for (int i = 0; mList != null && i < mList.size(); i++) {
            checkStatus.put(i, false);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        AttachmentBean bean = mList.get(position);
        holder.tvAttachmentName.setText(bean.getFileName());
        // The size is shown as its plain value, with no unit or formatting added.
        holder.tvAttachmentSize.setText(String.valueOf(bean.getFileSize()));
        Boolean checked = checkStatus.get(position);
        // A missing or null entry counts as unchecked. The explicit null check avoids unboxing a
        // null.
        holder.imgAttachmentCheck.setSelected(checked != null && checked);
        // Position is captured at bind time, so the map key reported on a tap matches the one read
        // above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, checkStatus, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAttachmentName;
        final TextView tvAttachmentSize;
        final ImageView imgAttachmentCheck;

        MyViewHolder(View view) {
            super(view);
            tvAttachmentName = view.findViewById(R.id.tvAttachmentName);
            tvAttachmentSize = view.findViewById(R.id.tvAttachmentSize);
            imgAttachmentCheck = view.findViewById(R.id.imgAttachmentCheck);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Map<Integer, Boolean> map, int position);
    }
}
