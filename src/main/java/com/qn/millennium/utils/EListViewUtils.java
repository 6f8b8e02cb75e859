/*
 * Collapses every expanded group except the given one and does nothing when the list has no
 * adapter.
 */
package com.qn.millennium.utils;

import android.widget.ExpandableListView;

/**
 * Keeps only one group of an expandable list open.
 */
public class EListViewUtils {

    public void expandOnlyOne(int groupPosition, ExpandableListView listView) {
        if (listView.getExpandableListAdapter() == null) {
            return;
        }
        int count = listView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            // The given group is skipped rather than expanded, so a collapsed target stays
            // collapsed.
            if (i != groupPosition && listView.isGroupExpanded(i)) {
                listView.collapseGroup(i);
            }
        }
    }
}
