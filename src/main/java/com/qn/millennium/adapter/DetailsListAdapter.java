/*
 * Lists joined users as rows that each show an avatar and a user name. The avatar is loaded by
 * Glide from Api.URL_BASE followed by the user's pic path, with a fixed placeholder and error
 * image. Row views are reused through a holder stored as the view's tag.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.JoinBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class DetailsListAdapter extends BaseAdapter {

    private List<JoinBean> aData;
    private Context mContext;

    public DetailsListAdapter(List<JoinBean> aData, Context mContext) {
        this.aData = aData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows an empty list instead of failing.
        if (aData == null) {
            return 0;
        } else {
            return aData.size();
        }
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
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.details_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JoinBean joinBean = aData.get(position);
        String pic = joinBean.getPic();

        // Example: a pic of "head/1.png" is loaded from Api.URL_BASE + "head/1.png"; a null pic
        // gives a URL ending in "null", which falls back to the error image.
        String defaultStr = Api.URL_BASE + pic;

        String errorStr = Api.URL_BASE + pic;
        // The second load call sets the model again with the same string, so only that URL is
        // requested. dontAnimate skips Glide's crossfade when recycled rows are refilled.
        Glide.with(mContext).load(defaultStr).load(errorStr)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(holder.imgHeadScu);

        holder.tvNameScu.setText(joinBean.getUserName());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.imgHeadScu)
        ImageView imgHeadScu;
        @BindView(R.id.tvNameScu)
        TextView tvNameScu;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
