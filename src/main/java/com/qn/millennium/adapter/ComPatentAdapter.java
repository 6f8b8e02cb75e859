/*
 * Plugs patents into the generic CertificateGridAdapter. The two getters tell the grid which name
 * and picture to show for each patent, and onEdit, called by the grid, forwards the patent and its
 * position to the listener. The constructor always passes true as the parent's third argument.
 */
package com.qn.millennium.adapter;

import android.content.Context;

import com.qn.millennium.bean.ComPatentReturnBean;

import java.util.List;

/**
 * Enterprise patents of the enterprise booth.
 */
public class ComPatentAdapter extends CertificateGridAdapter<ComPatentReturnBean> {

    private OnItemClickListener onItemClickListener;

    public ComPatentAdapter(List<ComPatentReturnBean> list, Context mContext) {
        super(list, mContext, true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getName(ComPatentReturnBean item) {
        return item.getPatentName();
    }

    @Override
    protected String getPicture(ComPatentReturnBean item) {
        return item.getOriginalCertificatel();
    }

    @Override
    protected void onEdit(ComPatentReturnBean item, int position) {
        // With no listener set, the edit request from the grid is dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ComPatentReturnBean comPatentReturnBean, int position);
    }
}
