/*
 * Feeds a list widget with history rows built from a list of timeline task beans. getView reuses a
 * recycled row when one is passed in, keeping its view holder in the row's tag. It then fills in
 * the user name, the formatted creation time, the bracketed part of the action, and an avatar that
 * Glide loads from the base URL plus the picture path.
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
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.task.TimeAxisTaskBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 历史记录适配器
 */
public class HistoryDesAdapter extends BaseAdapter {
    private List<TimeAxisTaskBean> mList;
    private Context mContext;

    public HistoryDesAdapter(List<TimeAxisTaskBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list without this check.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row, a new one is inflated and its holder is attached as the tag. A
        // recycled row already carries a holder from an earlier call, so the cast below relies on
        // every row being made here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.history_des_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TimeAxisTaskBean timeAxisTaskBean = mList.get(position);

        String createTime = timeAxisTaskBean.getCreateTime();
        String date = TimeUtils.getDateString2(createTime);
        holder.tvHisTime.setText(date);
        String userName = timeAxisTaskBean.getUserName();
        holder.tvTasName.setText(userName);
        String action = timeAxisTaskBean.getAction();
        // Shows only the text between the first 【 and the last 】; if either bracket is missing
        // or out of order, the whole action is shown (empty when null). For example, "x【done】y" shows
        // "done".
        int start = action == null ? -1 : action.indexOf("【");
        int end = action == null ? -1 : action.lastIndexOf("】");
        String subAction = start >= 0 && end > start ? action.substring(start + 1, end)
                : (action == null ? "" : action);
        Logger.e("TAGaction-->" + subAction);
        holder.tvHisDes.setText(subAction);
        String pic = timeAxisTaskBean.getPic();
        // The picture path is appended to the base URL as is. Glide shows the topic_man image both
        // while loading and when the load fails. dontAnimate skips the fade, so a reused row
        // switches picture at once.
        String url = Api.URL_BASE + pic;

        Glide.with(mContext).load(url).placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.hisPicImg);
        return convertView;
    }

    /**
     * Holds the row's four views so getView need not look them up again on each reuse. ButterKnife
     * fills the annotated fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tvTasName)
        TextView tvTasName;
        @BindView(R.id.tvHisTime)
        TextView tvHisTime;
        @BindView(R.id.tvHisDes)
        TextView tvHisDes;
        @BindView(R.id.hisPicImg)
        CircleImageView hisPicImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
