/*
 * Gives each grid cell left and right insets that add up to the same gap between every pair of
 * columns, so all columns keep equal widths, plus one gap below every cell.
 */
package com.qn.millennium.activity.info.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Equal gaps between the cells of a grid with spanCount columns. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public SpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With spanCount 4 and spacing 8: column 0 gets left 8, right 2; column 1 left 6, right 4;
        // column 3 left 2, right 8, so neighbours always add up to 8.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
