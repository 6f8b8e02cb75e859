/*
 * Only passes both constructors through to NoScrollViewPager2 and adds no behaviour of its own, so
 * the same pager can be used under this name in layouts.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager whose pages change only from code; same behaviour as {@link NoScrollViewPager2}.
 */
public class NoHorizontalScrollerViewPager extends NoScrollViewPager2 {

    public NoHorizontalScrollerViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
