/*
 * A RelativeLayout that keeps a checked flag and mirrors it into the view's selected state.
 * Children and drawables with selected-state styles then show it.
 */
package com.qn.millennium.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Row that shows an on/off state (its children draw the selected state).
 */
public class SwitchRelativeLayout extends RelativeLayout {

    private boolean mChecked;

    public SwitchRelativeLayout(Context context) {
        super(context);
    }

    public SwitchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        // For a ViewGroup, setSelected also passes the state on to every child.
        setSelected(checked);
    }
}
