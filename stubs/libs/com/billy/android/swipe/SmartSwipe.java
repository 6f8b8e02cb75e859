// Stand-in for SmartSwipe (com.billy.android.swipe): entry point; wrap(view) gives the wrapper that consumers are added to.
package com.billy.android.swipe;

import android.view.View;

public class SmartSwipe {
    public static SmartSwipeWrapper wrap(View view) {
        return new SmartSwipeWrapper(view);
    }
}
