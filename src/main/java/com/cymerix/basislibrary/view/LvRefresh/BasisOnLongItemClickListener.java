/*
 * Wraps a ListView long-click listener so that subclasses receive only long presses on adapter
 * rows, with the position shifted past any header views.
 */
package com.cymerix.basislibrary.view.LvRefresh;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public abstract class BasisOnLongItemClickListener implements AdapterView.OnItemLongClickListener {

    public ListView basisListView;

    public BasisOnLongItemClickListener(ListView listView) {
        basisListView = listView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        int headerCount = basisListView.getHeaderViewsCount();
        int footerCount = basisListView.getFooterViewsCount();
        // only forward long clicks on real items, not on header or footer views
        if (i > headerCount - 1 && i < basisListView.getAdapter().getCount() - footerCount) {
            // Example: with 1 header, no footers and an adapter count of 5, positions 1 to 4
            // become 0 to 3, and position 0 is ignored.
            int pos = i - headerCount;
            onBasisItemLongClick(adapterView, view, pos, l);
        }
        // Returns false for every position, including forwarded ones, so the long click is never
        // reported as consumed.
        return false;
    }

    public abstract void onBasisItemLongClick(AdapterView<?> adapterView, View view, int i, long l);
}
