/*
 * Feeds a list widget with one row per EnjoyReturnBean, each showing a file-type icon and the file
 * name. getView inflates a row only when no recycled view is offered and stores its ViewHolder as
 * the view's tag. When a view is reused, it reads the holder back from the tag instead of looking
 * the views up again.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.EnjoyReturnBean;
import com.qn.millennium.utils.FileUtil;

import java.util.List;

public class EnjoyListAdapter extends BaseAdapter {

    private List<EnjoyReturnBean> aData;
    private Context mContext;


    public EnjoyListAdapter(List<EnjoyReturnBean> aData, Context mContext) {
        this.aData = aData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget requests no rows; getItem and getView do no
        // null check and depend on this.
        return aData == null ? 0 : aData.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.enjoy_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String fileName = aData.get(position).getFileName();
        // FileUtil picks the icon from the file name, and Glide scales it to fit inside the view
        // while keeping its aspect ratio.
        Glide.with(mContext).load(FileUtil.getFileTypeImageId2(mContext, fileName)).fitCenter().into(viewHolder.imgHeadDetails);
        viewHolder.tvNameDetails.setText(fileName);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.imgHeadDetails)
        ImageView imgHeadDetails;
        @BindView(R.id.tvNameDetails)
        TextView tvNameDetails;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ViewHolder(View viewHolder) {
            ButterKnife.bind(this, viewHolder);
        }
    }

}
