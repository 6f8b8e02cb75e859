/*
 * Shows StartingMeetReturnBean entries in a list-based view, one complete_item row each. getView
 * reuses a given row and its tagged ViewHolder, or else inflates and tags a new one. It then
 * writes the theme, the getCountUser value in parentheses, the user name string, and a start time
 * formatted by TimeUtils.getDateString2.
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

import com.qn.millennium.R;
import com.qn.millennium.bean.StartingMeetReturnBean;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class CompleteAdapter extends BaseAdapter {

    private List<StartingMeetReturnBean> aData;
    private Context mContext;

    public CompleteAdapter(List<StartingMeetReturnBean> lisi, Context mContext) {
        this.aData = lisi;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Null data yields zero rows rather than an exception.
        if (aData == null) return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and bound. Recycled rows hand back their holder through the
        // tag set just below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.complete_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StartingMeetReturnBean startingMeetReturnBean = aData.get(position);
        holder.tvCShowName.setText(startingMeetReturnBean.getTheme());
        // For example, a count of 5 is shown as "(5)".
        holder.tvCNumber.setText("(" + startingMeetReturnBean.getCountUser() + ")");
        // Concatenating with "" turns a null value into the text "null" instead of passing null to
        // setText. The same applies to the time text below.
        holder.tvCMembers.setText(startingMeetReturnBean.getUserNameStr() + "");
        String dateString2 = TimeUtils.getDateString2(startingMeetReturnBean.getStartTime());
        holder.tvCMinute.setText(dateString2 + "");
        return convertView;
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its CompleteAdapter.
     */
    class ViewHolder {
        @BindView(R.id.tvCShowName)
        TextView tvCShowName;
        @BindView(R.id.tvCNumber)
        TextView tvCNumber;
        @BindView(R.id.tvCMembers)
        TextView tvCMembers;
        @BindView(R.id.tvCMinute)
        TextView tvCMinute;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
