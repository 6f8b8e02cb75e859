/*
 * Adds nothing to OtherProExperAdapter and passes all its arguments unchanged, isPerBooth
 * included.
 */
package com.qn.millennium.adapter;

import android.content.Context;

import com.qn.millennium.bean.ProjectExperienceReturnBean;

import java.util.List;

/**
 * Project experience rows of the own booth and the consultant page: the rows of
 * OtherProExperAdapter (editable when isPerBooth).
 */
public class ProExperAdapter extends OtherProExperAdapter {

    public ProExperAdapter(List<ProjectExperienceReturnBean> list, Context mContext, boolean isPerBooth) {
        super(list, mContext, isPerBooth);
    }
}
