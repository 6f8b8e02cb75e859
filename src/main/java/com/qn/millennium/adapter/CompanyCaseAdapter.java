/*
 * Feeds a list-based view with company case rows from a list of CompanyCaseReturnBean. getCount
 * sizes the list, and getView inflates or reuses a company_case_item row. Each row caches its
 * views in a ViewHolder kept as the row's tag and is filled from the bean at that position. The
 * image URL is the case file path appended to Api.URL_BASE, loaded by Glide, and the date text
 * comes from TimeUtils.getDateString. The constructor stores the caller's list reference as given.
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
import com.qn.millennium.R;
import com.qn.millennium.bean.CompanyCaseReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.XCRoundRectImageView;

import java.util.ArrayList;

public class CompanyCaseAdapter extends BaseAdapter {

    private ArrayList<CompanyCaseReturnBean> list;
    private Context mContext;

    public CompanyCaseAdapter(ArrayList<CompanyCaseReturnBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested from getView.
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so inflation and view lookups
        // happen only for new rows. Every field is rewritten below, so no text or image from the
        // row's previous position stays.
        if (convertView == null) {
            // attachToRoot false applies the parent's layout params without adding the row, since
            // the list view adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.company_case_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CompanyCaseReturnBean item = list.get(position);
        String caseFile = item.getCaseFile();//案例文件路径
        String caseName = item.getCaseName();//案例名称
        String caseDate = item.getCaseDate();//案例日期
        String caseDescription = item.getCaseDescription();//案例描述
        String dateString = TimeUtils.getDateString(caseDate);
        String patentCover = Api.URL_BASE + caseFile;
        String imgUrl = Api.URL_BASE + caseFile;
        // The test1 image shows while loading and again if the URL fails. dontAnimate skips the
        // fade-in, which matters when recycled rows swap images.
        Glide.with(mContext).load(patentCover).load(imgUrl).placeholder(R.mipmap.test1).error(R.mipmap.test1).dontAnimate().into(holder.companyImg);
        holder.tvPatentDescription.setText(caseDescription);
        holder.tvCaseName.setText(caseName);
        holder.tvComWorksTime.setText(dateString);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.companyImg)
        XCRoundRectImageView companyImg;
        @BindView(R.id.tvCaseName)
        TextView tvCaseName;
        @BindView(R.id.tvComWorksTime)
        TextView tvComWorksTime;
        @BindView(R.id.tvPatentDescription)
        TextView tvPatentDescription;

        /**
         * ButterKnife.bind fills the annotated fields through the matching ViewBinding class,
         * looking up each id in this row view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
