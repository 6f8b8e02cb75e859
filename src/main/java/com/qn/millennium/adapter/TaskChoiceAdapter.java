/*
 * Uses TaskDepartAdapter unchanged: one text row per list entry.
 */
package com.qn.millennium.adapter;

import android.content.Context;

import java.util.List;

/**
 * Name list of the majors of ChoiceProfessionActivity: the same rows as TaskDepartAdapter.
 */
public class TaskChoiceAdapter extends TaskDepartAdapter {

    public TaskChoiceAdapter(List<Object> list, Context mContext) {
        super(list, mContext);
    }
}
