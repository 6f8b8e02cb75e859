/*
 * Passes both constructors to NoScrollViewPager2 unchanged; all paging behaviour is inherited from
 * it.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager whose pages change only from code; same behaviour as {@link NoScrollViewPager2}.
 */
public class NoScrollViewPager extends NoScrollViewPager2 {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
