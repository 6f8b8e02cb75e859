/*
 * Read-only list adapter for a person's works. It inflates personal_works_item only when no view
 * is passed for reuse, then fills it from the bean at the position: name, a date text from
 * TimeUtils.getDateString, description, and a picture that Glide loads from Api.URL_BASE plus the
 * bean's file path. No clicks are handled here.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.PersonalWorksReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

/**
 * A person's representative works, read only: picture, name, date and description.
 */
public class PersonalWorksAdapter extends BaseAdapter {
    private final List<PersonalWorksReturnBean> list;
    private final Context mContext;

    public PersonalWorksAdapter(List<PersonalWorksReturnBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // No view holder is kept, so the child views are found again with findViewById on
            // every call, including for reused rows.
            view = LayoutInflater.from(mContext).inflate(R.layout.personal_works_item, parent, false);
        }
        PersonalWorksReturnBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tvWorksName)).setText(bean.getWorksName());
        ((TextView) view.findViewById(R.id.tvWorksDate)).setText(com.qn.millennium.utils.TimeUtils.getDateString(bean.getWorksDate()));
        ((TextView) view.findViewById(R.id.tvWorksDescription)).setText(bean.getWorksDescription());
        // Calling into() on an ImageView replaces Glide's earlier request for that view. A reused
        // row therefore ends up showing its own work's picture, not the previous one.
        Glide.with(mContext).load(Api.URL_BASE + bean.getWorksFile()).into((ImageView) view.findViewById(R.id.imgWorksFile));
        return view;
    }
}
