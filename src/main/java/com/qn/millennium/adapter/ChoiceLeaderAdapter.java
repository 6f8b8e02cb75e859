/*
 * Adds no behaviour of its own: it is TaskDepartAdapter under another name, with the list and
 * context passed straight through.
 */
package com.qn.millennium.adapter;

import android.content.Context;

import java.util.List;

/**
 * Name list of the leaders (person in charge, drafter, proofreader, reviewer, approver) of ChoiceActivity: the same rows as TaskDepartAdapter.
 */
public class ChoiceLeaderAdapter extends TaskDepartAdapter {

    public ChoiceLeaderAdapter(List<Object> list, Context mContext) {
        super(list, mContext);
    }
}
