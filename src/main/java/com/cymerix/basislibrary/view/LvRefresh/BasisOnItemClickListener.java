/*
 * Wraps a ListView item click listener so that subclasses receive only taps on adapter rows, with
 * the position shifted so that the first row after the headers is 0.
 */
package com.cymerix.basislibrary.view.LvRefresh;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public abstract class BasisOnItemClickListener implements AdapterView.OnItemClickListener {

    public ListView basisListView;

    public BasisOnItemClickListener(ListView listView) {
        this.basisListView = listView;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        int headerCount = basisListView.getHeaderViewsCount();
        int footerCount = basisListView.getFooterViewsCount();
        // only forward clicks on real items, not on header or footer views
        if (i > headerCount - 1 && i < basisListView.getAdapter().getCount() - footerCount) {
            // Example: with 2 headers, 1 footer and an adapter count of 10, positions 2 to 8 pass
            // the check and become 0 to 6, while positions 0, 1 and 9 are dropped.
            int pos = i - headerCount;
            onBasisItemClick(adapterView, view, pos, l);
        }

    }

    public abstract void onBasisItemClick(AdapterView<?> adapterView, View view, int i, long l);
}
