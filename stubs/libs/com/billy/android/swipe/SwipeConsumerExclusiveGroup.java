// Stand-in for SmartSwipe (com.billy.android.swipe): at most one consumer of the group is open: opening one closes the others.
package com.billy.android.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumerExclusiveGroup {
    private final List<SwipeConsumer> members = new ArrayList<>();

    public void add(SwipeConsumer consumer) {
        if (!members.contains(consumer)) members.add(consumer);
    }

    public void remove(SwipeConsumer consumer) {
        members.remove(consumer);
    }

    public void markOpen(SwipeConsumer opened) {
        for (SwipeConsumer c : members) {
            if (c != opened && c.isOpened()) c.close(true);
        }
    }
}
