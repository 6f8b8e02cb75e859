/*
 * Offers the base popup's plain single-choice list unchanged, with no hint line and no shaded area
 * until those are switched on.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

/** The drop-down list of work kinds (company nature, signature type...); same as SpinerProfePopWindow. */
public class SpinerWorkPopWindow<T> extends SpinerProfePopWindow<T> {

    public SpinerWorkPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        super(context, list, listener);
    }
}
