/*
 * Grid adapter over seals. Each cell is inflated from item_signature_enter only when no view is
 * reused, and shows the seal's name and a picture that Glide loads from Api.URL_BASE plus the seal
 * path. Every cell gets its own click handler that reports the seal bean and its position to the
 * listener set through setOnItemClickListener.
 */
package com.qn.millennium.adapter.signature;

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
 * Grid of seals (picture and name); a tap reports the seal and its position.
 */
public class SignatureEnterAdapter extends BaseAdapter {
    private final List<AllSealsReturnBean> mList;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;

    public SignatureEnterAdapter(List<AllSealsReturnBean> mList, Context mContext) {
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
    public View getView(final int position, View view, ViewGroup parent) {
        // Only the first use of a cell inflates. Later calls refill the same view and give it a
        // new click handler.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_signature_enter, parent, false);
        }
        // Final so the click handler below can capture it. The handler then reports the seal that
        // was bound, not one read again at click time.
        final AllSealsReturnBean bean = mList.get(position);
        ((TextView) view.findViewById(R.id.tvSealName)).setText(bean.getSealName());
        // Calling into() on an ImageView cancels Glide's earlier request for it, so a reused cell
        // shows only this seal's picture.
        Glide.with(mContext).load(Api.URL_BASE + bean.getSealPath()).into((ImageView) view.findViewById(R.id.imgSeal));
        // Setting the handler on the whole cell view makes the full cell area react to a tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AllSealsReturnBean bean, int position);
    }
}
