// Stand-in for SmartSwipe (com.billy.android.swipe): the swipe behaviour of a wrapped view: which directions are on and whether it is open. There is no gesture
// tracking; open(...)/smoothRightOpen() open it as a finished swipe would, close(...) closes it.
package com.billy.android.swipe;

public abstract class SwipeConsumer {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 1 << 1;

    protected SmartSwipeWrapper wrapper;
    private int enabledDirections;
    private int openDirection;
    private SwipeConsumerExclusiveGroup exclusiveGroup;

    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public SmartSwipeWrapper getWrapper() { return wrapper; }

    public SwipeConsumer enableLeft() { enabledDirections |= DIRECTION_LEFT; return this; }
    public SwipeConsumer disableLeft() { enabledDirections &= ~DIRECTION_LEFT; return this; }
    public SwipeConsumer enableRight() { enabledDirections |= DIRECTION_RIGHT; return this; }
    public SwipeConsumer disableRight() { enabledDirections &= ~DIRECTION_RIGHT; return this; }

    public boolean isDirectionEnable(int direction) {
        return (enabledDirections & direction) != 0;
    }

    public SwipeConsumer addToExclusiveGroup(SwipeConsumerExclusiveGroup group) {
        exclusiveGroup = group;
        if (group != null) group.add(this);
        return this;
    }

    /** Opens to the given direction if it is enabled; an exclusive group closes its other members. */
    public SwipeConsumer open(boolean smooth, int direction) {
        // smooth is ignored and the state changes at once, while SmartSwipe animates the open when
        // smooth is true.
        if (!isDirectionEnable(direction)) return this;
        if (exclusiveGroup != null) exclusiveGroup.markOpen(this);
        openDirection = direction;
        onOpenChanged();
        return this;
    }

    public SwipeConsumer smoothRightOpen() { return open(true, DIRECTION_RIGHT); }
    public SwipeConsumer smoothLeftOpen() { return open(true, DIRECTION_LEFT); }

    public SwipeConsumer close(boolean smooth) {
        openDirection = 0;
        onOpenChanged();
        return this;
    }

    public boolean isOpened() { return openDirection != 0; }
    public int getDirection() { return openDirection; }

    protected void onOpenChanged() { }
}
