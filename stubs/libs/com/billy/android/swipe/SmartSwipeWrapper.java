// Stand-in for SmartSwipe (com.billy.android.swipe): holds the wrapped content view and its swipe consumers. The view stays where the layout put it.
package com.billy.android.swipe;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper {
    private final View contentView;
    private final List<SwipeConsumer> consumers = new ArrayList<>();

    /**
     * This only records the view, while SmartSwipe puts a wrapper layout in its place in the
     * parent.
     */
    public SmartSwipeWrapper(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumers.add(consumer);
        consumer.onAttachToWrapper(this);
        return consumer;
    }

    public List<SwipeConsumer> getAllConsumers() {
        return consumers;
    }
}
