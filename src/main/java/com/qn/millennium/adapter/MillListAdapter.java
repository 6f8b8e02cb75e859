/*
 * Lists files by turning each EnjoyReturnBean into a row that shows a type icon, the file name and
 * the file size. getView recycles rows through a tagged ViewHolder, whose views ButterKnife binds
 * once for each inflated row.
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

public class MillListAdapter extends BaseAdapter {
    private List<EnjoyReturnBean> aData;
    private Context mContext;
    public MillListAdapter(List<EnjoyReturnBean> aData,Context mContext) {
        this.aData = aData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null backing list reports zero rows. getItem and getView still index aData directly
        // and rely on being asked only for positions below this count.
        return aData == null ? 0 : aData.size();
    }

    @Override
    public Object getItem(int i) {
        return aData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mill_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        EnjoyReturnBean returnBean = aData.get(i);
        String fileName = returnBean.getFileName();
        String fileSize = returnBean.getFileSize();
        // The icon is chosen from the file name by FileUtil.getFileTypeImageId2 and loaded through
        // Glide. The name and size are shown exactly as the bean supplies them, with no
        // formatting.
        Glide.with(mContext).load(FileUtil.getFileTypeImageId2(mContext,fileName)).fitCenter().into(holder.imgShowPdf);
        holder.tvPdf.setText(fileName);
        holder.tvPdfBig.setText(fileSize);

        return view;
    }

    class ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.imgShowPdf)
        ImageView imgShowPdf;
        @BindView(R.id.tvPdf)
        TextView tvPdf;
        @BindView(R.id.tvPdfBig)
        TextView tvPdfBig;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
