/*
 * Feeds enterprise qualifications to CertificateGridAdapter. The getters supply each item's name
 * and picture, and onEdit, called by the grid, passes the qualification and its position to the
 * listener. The constructor always passes true as the parent's third argument.
 */
package com.qn.millennium.adapter;

import android.content.Context;

import com.qn.millennium.bean.QualificationReturnBean;

import java.util.List;

/**
 * Enterprise qualifications of the enterprise booth.
 */
public class QualificationAdapter extends CertificateGridAdapter<QualificationReturnBean> {

    private OnItemClickListener onItemClickListener;

    public QualificationAdapter(List<QualificationReturnBean> list, Context mContext) {
        super(list, mContext, true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected String getName(QualificationReturnBean item) {
        return item.getQualificationName();
    }

    @Override
    protected String getPicture(QualificationReturnBean item) {
        return item.getOriginalCertificatel();
    }

    @Override
    protected void onEdit(QualificationReturnBean item, int position) {
        // With no listener set, the edit request is dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(QualificationReturnBean qualificationReturnBean, int position);
    }
}
