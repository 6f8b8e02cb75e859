/*
 * Feeds professional certificates to CertificateGridAdapter. The name and picture getters pick
 * what the grid shows, and the grid's onEdit call is forwarded to the listener with the
 * certificate and its position. isPerBooth goes straight to the parent.
 */
package com.qn.millennium.adapter;

import android.content.Context;

import com.qn.millennium.bean.ProCertificateReturnBean;

import java.util.List;

/**
 * Professional certificates of a personal booth / consultant page (editable when isPerBooth).
 */
public class ProCertAdapter extends CertificateGridAdapter<ProCertificateReturnBean> {

    private OnItemClickListener onItemClickListener;

    public ProCertAdapter(List<ProCertificateReturnBean> list, Context mContext, boolean isPerBooth) {
        super(list, mContext, isPerBooth);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getName(ProCertificateReturnBean item) {
        return item.getCertificatelName();
    }

    @Override
    protected String getPicture(ProCertificateReturnBean item) {
        return item.getOriginalCertificatel();
    }

    @Override
    protected void onEdit(ProCertificateReturnBean item, int position) {
        // Without a listener the edit request is ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ProCertificateReturnBean proCertificateReturnBean, int position);
    }
}
