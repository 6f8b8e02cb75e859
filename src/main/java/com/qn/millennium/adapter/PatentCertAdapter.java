/*
 * Lists patent records in an AdapterView, each patent_cer_item row showing the patent name and a
 * certificate image. Glide loads the image from Api.URL_BASE joined with the record's certificate
 * path. Rows are recycled through a ViewHolder kept in the view tag. When isPerBoot is set, clicks
 * on the edit area pass the record and position to the registered OnItemClickListener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.PatentReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class PatentCertAdapter extends BaseAdapter {
    private Context mContext;
    private List<PatentReturnBean> list;
    /**
     * Controls whether getView attaches the edit click handler.
     */
    private boolean isPerBoot;
    private OnItemClickListener onItemClickListener = null;

    public PatentCertAdapter(List<PatentReturnBean> list, Context mContext, boolean isPerBoot) {
        this.list = list;
        this.mContext = mContext;
        this.isPerBoot = isPerBoot;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Throws for a null list or a position at or beyond the size.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and get a cached holder; recycled rows reuse the holder in their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.patent_cer_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PatentReturnBean patentReturnBean = list.get(position);
        //专利名称
        String patentName = patentReturnBean.getPatentName();

        holder.tvCerName.setText(patentName);
        //证书原件照片
        String certificateNumber = patentReturnBean.getOriginalCertificatel();
        // The path is appended directly to the base, so a base B and a path img/a.jpg give
        // Bimg/a.jpg. The base or the path must carry the separating slash.
        String URL = Api.URL_BASE + certificateNumber;
        String placeLoadUrl = Api.URL_BASE + certificateNumber;
        // The second load call sets the model again with the same URL. The request is not animated
        // and targets this row's image view, which replaces any earlier request for that view when
        // the row is recycled.
        Glide.with(mContext).load(URL)
                .load(placeLoadUrl)
                .dontAnimate()
                .into(holder.imgOriginalCertificates);
        // Without the flag, no handler is attached here.
        if (isPerBoot) {
            holder.llCerEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(patentReturnBean,position);
                    }
                }
            });
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.imgOriginalCertificates)
        ImageView imgOriginalCertificates;
        @BindView(R.id.tvCerName)
        TextView tvCerName;
        @BindView(R.id.llCerEdit)
        LinearLayout llCerEdit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked patent record and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(PatentReturnBean patentReturnBean, int position);
    }
}
