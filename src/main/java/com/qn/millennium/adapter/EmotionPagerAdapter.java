/*
 * Serves a ViewPager from a list of ready-made page views. A page's view is added to the container
 * when the pager asks for it and removed when the pager drops it. The view itself is the page key.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the emotion keyboard: one prepared view (a grid of emotions) per page.
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private List<? extends View> views;

    public EmotionPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent. The pager calls destroyItem, which removes it, before
        // asking for the same page again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
