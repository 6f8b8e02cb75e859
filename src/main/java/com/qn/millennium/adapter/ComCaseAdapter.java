/*
 * Makes the rows built by CompanyCaseAdapter tappable. getView lets the parent build and fill each
 * row. It then attaches a click handler that reports the case at that position, and the position
 * itself, to the listener given to setOnItemClickListener.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qn.millennium.bean.CompanyCaseReturnBean;

import java.util.ArrayList;

/**
 * Enterprise cases of the enterprise booth: the rows of CompanyCaseAdapter; a tap on a row opens
 * it for editing.
 */
public class ComCaseAdapter extends CompanyCaseAdapter {

    /**
     * The same list reference that goes to the parent constructor. It is kept here so a click can
     * look up the case behind the tapped row.
     */
    private final ArrayList<CompanyCaseReturnBean> cases;
    private OnItemClickListener onItemClickListener;

    public ComCaseAdapter(ArrayList<CompanyCaseReturnBean> list, Context mContext) {
        super(list, mContext);
        this.cases = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A new click handler is set on every getView call. A recycled row therefore always
        // reports the position it currently shows, not the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays null until setOnItemClickListener is called, and taps before
                // that do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cases.get(position), position);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(CompanyCaseReturnBean companyCaseReturnBean, int position);
    }
}
