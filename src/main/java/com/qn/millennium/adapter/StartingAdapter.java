/*
 * Lists meetings in a plain list view. Each row shows the theme, the participant count in
 * parentheses and the member names. Its join button reports the row's position and meeting to a
 * listener set through setOnItemAddClickListener. Rows are recycled by keeping the
 * ButterKnife-bound holder in the view's tag.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qn.millennium.R;
import com.qn.millennium.bean.StartingMeetReturnBean;

import java.util.List;

public class StartingAdapter extends BaseAdapter {
    private List<StartingMeetReturnBean> aData;
    private Context mContext;

    public StartingAdapter(
            List<StartingMeetReturnBean> aData,
            Context mContext) {
        this.aData = aData;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // A null data list shows as an empty list rather than throwing.
        if (aData == null) {
            return 0;
        }
        return aData.size();
    }

    @Override
    public Object getItem(int position) {
        return aData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.starting_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StartingMeetReturnBean meeting = aData.get(position);

        holder.tvShowName.setText(meeting.getTheme());
        // For a count of 5 the number view reads (5).
        holder.tvNumber.setText("(" + meeting.getCountUser() + ")");
        // Concatenation turns a null member string into the text null rather than failing.
        holder.tvMembers.setText("" + meeting.getUserNameStr());

        // A new click listener is attached on every bind, replacing the one a recycled row had, so
        // clicks report the current position and meeting.
        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any join
                // button can be tapped.
                mOnItemAddListener.onAddClick(position, meeting);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvShowName)
        TextView tvShowName;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvMembers)
        TextView tvMembers;
        @BindView(R.id.btnJoin)
        Button btnJoin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnItemAddListener mOnItemAddListener;

    public interface OnItemAddListener {
        void onAddClick(int position, StartingMeetReturnBean meeting);
    }

    public void setOnItemAddClickListener(OnItemAddListener onItemAddListener) {
        this.mOnItemAddListener = onItemAddListener;
    }
}
