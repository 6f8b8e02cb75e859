/*
 * Shows one page of emotion pictures from a list of names. Each name is looked up in
 * EmotionUtils.EMOTION_STATIC_MAP to get a drawable resource id, and each cell is an ImageView
 * sized as a square of itemWidth pixels. getItem returns the name, not the picture.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qn.millennium.utils.EmotionUtils;

import java.util.List;

/**
 * One page of emotions: square pictures of itemWidth; getItem gives the emotion's name
 * (its key in EmotionUtils.EMOTION_STATIC_MAP).
 */
public class EmotionGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> emotionNames;
    private int itemWidth;

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemWidth) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return emotionNames.size();
    }

    @Override
    public String getItem(int position) {
        return emotionNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view passed in for reuse can only be one of the ImageViews created below, so the
        // cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Layout params are set only when the view is created. A reused view keeps its square
            // size, which stays correct because itemWidth is fixed for the adapter.
            imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        }
        Integer res = EmotionUtils.EMOTION_STATIC_MAP.get(emotionNames.get(position));
        // A name with no entry in the map gets no image set on its view.
        if (res != null) {
            imageView.setImageResource(res);
        }
        return imageView;
    }
}
