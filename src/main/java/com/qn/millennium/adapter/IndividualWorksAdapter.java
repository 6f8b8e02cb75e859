/*
 * Feeds a list widget with a person's works, one row per bean, showing the work name and an image
 * loaded from the base URL plus the works file path. Rows are reused, with their holder kept in
 * the tag. When the adapter is built with the boolean flag set, each row's edit area forwards
 * clicks to a listener that can be set at any time, passing the clicked bean and its position.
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
import com.qn.millennium.bean.PersonalWorksReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

public class IndividualWorksAdapter extends BaseAdapter {
    private List<PersonalWorksReturnBean> list;
    private Context mContext;
    /**
     * When true, getView attaches a click handler to each row's edit area. When false, no handler
     * is set here.
     */
    private boolean isPerBoot;
    /**
     * Read when a click happens, not when the row is bound. A listener set after rows are already
     * shown still gets clicks, and while it is null, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener = null;

    public IndividualWorksAdapter(List<PersonalWorksReturnBean> list, Context mContext, boolean isPerBoot) {
        this.list = list;
        this.mContext = mContext;
        this.isPerBoot = isPerBoot;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pro_cert_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PersonalWorksReturnBean personalWorksReturnBean = list.get(position);
        String worksName = personalWorksReturnBean.getWorksName();
        viewHolder.tvCerName.setText(worksName);

        String worksFile = personalWorksReturnBean.getWorksFile();
        String url = Api.URL_BASE + worksFile;
        String smailUrl = Api.URL_BASE + worksFile;
        Glide.with(mContext).load(url).load(smailUrl)
                .dontAnimate()
                .into(viewHolder.imgOriginalCertificates);

        // Each bind replaces the edit area's handler. On a reused row, a click therefore reports
        // the bean and position of the item shown now, not the one the row first held.
        if (isPerBoot) {
            viewHolder.llCerEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(personalWorksReturnBean, position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 设置点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked work's bean and its position in the list.
         */
        void onItemClick(PersonalWorksReturnBean personalWorksReturnBean, int position);
    }

    /**
     * Caches the row's image, name and edit area so reused rows skip the lookups. ButterKnife
     * fills the annotated fields.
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
