/*
 * Base adapter for a grid of certificates, where each row shows a name and a picture. Subclasses
 * supply how to read both from their item type and what editing does. getView reuses or inflates a
 * row, fills it through getName and getPicture, and hooks the edit area to onEdit only when the
 * adapter was built editable.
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
import com.qn.millennium.config.Api;

import java.util.List;

/**
 * Grid of certificates (name + picture of the original, patent_cer_item rows) shared by the booth
 * adapters; a tap on the edit area goes to {@link #onEdit} when the grid is editable.
 */
public abstract class CertificateGridAdapter<T> extends BaseAdapter {

    /**
     * May be null, in which case the grid is empty; getItem and getView assume positions within
     * it.
     */
    protected List<T> list;
    protected Context mContext;
    /**
     * Fixed at construction; it decides whether rows react to taps on the edit area.
     */
    private boolean editable;

    protected CertificateGridAdapter(List<T> list, Context mContext, boolean editable) {
        this.list = list;
        this.mContext = mContext;
        this.editable = editable;
    }

    protected abstract String getName(T item);

    protected abstract String getPicture(T item);

    protected abstract void onEdit(T item, int position);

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled below, so everything in it must be reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.patent_cer_item, parent, false);
        }
        final T item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvCerName)).setText(getName(item));
        // getPicture must return a path relative to Api.URL_BASE, since the two are joined as
        // strings.
        Glide.with(mContext).load(Api.URL_BASE + getPicture(item)).dontAnimate()
                .into((ImageView) convertView.findViewById(R.id.imgOriginalCertificates));
        View edit = convertView.findViewById(R.id.llCerEdit);
        // Setting null when the grid is not editable also clears any listener a recycled row still
        // carries.
        edit.setOnClickListener(editable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item and position are captured on each bind, so a reused row reports the item it
                // currently shows.
                onEdit(item, position);
            }
        } : null);
        return convertView;
    }
}
