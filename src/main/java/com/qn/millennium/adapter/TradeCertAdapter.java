/*
 * Lists certificate entries, one pro_cert_item row per TradeCerReturnBean, showing its name and an
 * image loaded from Api.URL_BASE plus the stored path. When constructed with isPerBoot true, each
 * row's edit area passes clicks, with the bean and position, to a listener registered through
 * setOnItemClickListener. When isPerBoot is false, getView attaches no click handler.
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
import com.qn.millennium.bean.TradeCerReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

/**
 *
 * 产证
 */
public class TradeCertAdapter extends BaseAdapter {
    private Context mContext;
    private List<TradeCerReturnBean> list;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Fixed at construction; it decides whether getView wires up the edit-area click.
     */
    private boolean isPerBoot;


    public TradeCertAdapter(List<TradeCerReturnBean> list, Context mContext,boolean isPerBoot) {
        this.list = list;
        this.mContext = mContext;
        this.isPerBoot=isPerBoot;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView still index into it and need a
        // non-null list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pro_cert_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final TradeCerReturnBean tradeCerReturnBean = list.get(position);
        String certificatelName = tradeCerReturnBean.getCertificatelName();
        viewHolder.tvCerName.setText(certificatelName);
        String originalCertificatel = tradeCerReturnBean.getOriginalCertificatel();
        String big = Api.URL_BASE + originalCertificatel;
        String small = Api.URL_BASE + originalCertificatel;
        // Both strings hold the same URL, and the last load call sets the source. dontAnimate
        // skips Glide's transition when the image is set.
        Glide.with(mContext).load(big).load(small).dontAnimate().into(viewHolder.imgOriginalCertificates);
        if (isPerBoot) {
            // A new listener replaces any earlier one on a recycled row, so the captured bean and
            // position always belong to the row being shown.
            viewHolder.llCerEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check runs at click time, so a listener registered after rows are
                    // bound still receives clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(tradeCerReturnBean, position);
                    }
                }
            });
        }
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(TradeCerReturnBean tradeCerReturnBean, int position);
    }


    /**
     * Row holder filled by ButterKnife and kept as the convertView's tag so recycled rows skip the
     * id lookups.
     */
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

}
