/*
 * List adapter over seals. Each row is inflated from item_sign only when needed and shows the
 * seal's name and a picture loaded by Glide from Api.URL_BASE plus the seal path. The adapter sets
 * no click handler, so the list's own item click receives taps, and getItem returns the seal bean
 * for that position.
 */
package com.qn.millennium.adapter.print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.signature.AllSealsReturnBean;
import com.qn.millennium.config.Api;

import java.util.List;

/**
 * The seals to choose from when stamping a document (list rows of picture and name); the list's
 * own item click does the choosing.
 */
public class SignAdapter extends BaseAdapter {
    private final List<AllSealsReturnBean> mList;
    private final Context mContext;

    public SignAdapter(List<AllSealsReturnBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View view, ViewGroup parent) {
        // The passed view is reused when present, so only its texts and picture are replaced.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sign, parent, false);
        }
        AllSealsReturnBean bean = mList.get(position);
        ((TextView) view.findViewById(R.id.tvSignName)).setText(bean.getSealName());
        // Glide replaces any earlier request on the same ImageView, so a reused row does not end
        // up showing another seal's picture.
        Glide.with(mContext).load(Api.URL_BASE + bean.getSealPath()).into((ImageView) view.findViewById(R.id.imgSign));
        return view;
    }
}
