// Stand-in for SmartSwipe (com.billy.android.swipe): a drawer that slides out beside the content; the drawer view is shown while open and hidden when closed.
package com.billy.android.swipe.consumer;

import android.view.View;

import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {
    private View leftDrawer;
    private View rightDrawer;

    /** The same view serves as the left and the right drawer. */
    public SlidingConsumer setHorizontalDrawerView(View drawerView) {
        leftDrawer = drawerView;
        rightDrawer = drawerView;
        onOpenChanged();
        return this;
    }

    @Override
    protected void onOpenChanged() {
        // Drawers are only shown or hidden here, while SmartSwipe slides them in with the content
        // by the swipe distance.
        if (leftDrawer != null && leftDrawer != rightDrawer) {
            leftDrawer.setVisibility(getDirection() == DIRECTION_LEFT ? View.VISIBLE : View.GONE);
        }
        if (rightDrawer != null) {
            boolean shown = getDirection() == DIRECTION_RIGHT || (rightDrawer == leftDrawer && isOpened());
            rightDrawer.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
