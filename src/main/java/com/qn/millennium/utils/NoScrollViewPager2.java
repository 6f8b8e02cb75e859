/*
 * A ViewPager that ignores all touch input, so pages change only when code calls setCurrentItem or
 * scrollTo, which pass straight through to ViewPager unchanged.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager2 extends ViewPager {
    public NoScrollViewPager2(Context context) {
        super(context);
    }

    public NoScrollViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isCanScroll = true;

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {

        super.setCurrentItem(item);
    }

    /**
     * Returning false here means the pager never consumes a drag, so swiping cannot turn pages.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //始终返回false，禁止手动滑动ViewPager
        return false;
    }

    /**
     * Never intercepting leaves every touch to the child views inside the current page, so buttons
     * and lists on a page still work.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
