/*
 * Extends the adapter library's view holder with two public slots, a swipe consumer and a delete
 * view.
 */
package com.qn.millennium.bean;

import android.view.View;

import com.billy.android.swipe.SwipeConsumer;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseDeleteViewHolder extends BaseViewHolder {
    public SwipeConsumer swipeConsumer;
    public View item_delete;

    /**
     * Only itemView is handed to the superclass, so swipeConsumer and item_delete stay null until
     * a caller assigns them.
     */
    public BaseDeleteViewHolder(View itemView) {
        super(itemView);
    }
}
