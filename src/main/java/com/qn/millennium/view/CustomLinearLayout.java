/*
 * A LinearLayout row that, on construction, inflates a drawer layout holding delete and modify
 * buttons. It exposes the drawer and both buttons through public fields, next to a slot for a
 * swipe consumer. The drawer is not added as a child here; the code using the row decides where it
 * goes and stores the consumer.
 */
package com.qn.millennium.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.billy.android.swipe.SwipeConsumer;
import com.qn.millennium.R;

/**
 * List row that carries its own swipe-to-reveal drawer (delete / modify buttons) and the swipe
 * consumer attached to it, so a recycled row keeps them.
 */
public class CustomLinearLayout extends LinearLayout {

    /**
     * Left null here. Whatever attaches swiping to this row sets it.
     */
    public SwipeConsumer swipeConsumer;
    public View item_delete;
    public View tv_item_information_delete;
    public View tv_item_information_modify;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so it has no parent layout params and is not part of this row's
        // hierarchy.
        item_delete = LayoutInflater.from(context).inflate(R.layout.item_information_delete, null);
        tv_item_information_delete = item_delete.findViewById(R.id.tv_item_information_delete);
        tv_item_information_modify = item_delete.findViewById(R.id.tv_item_information_modify);
    }
}
