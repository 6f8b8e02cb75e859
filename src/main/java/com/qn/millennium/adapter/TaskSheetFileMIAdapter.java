/*
 * Supplies tab titles for a MagicIndicator CommonNavigator from a list of strings, one title per
 * entry. Each title inflates item_mi_tasksheetfile and writes the same string into two text views.
 * As the navigator reports selection changes, it switches the text colour and the visibility of
 * the second view. Taps are passed to an OnTitleClickListener with the string and its index, and
 * no indicator view is supplied.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qn.millennium.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TaskSheetFileMIAdapter extends CommonNavigatorAdapter {

    /**
     * Titles in display order; the index passed to getTitleView and to click callbacks is a
     * position in this list. A null list yields zero titles.
     */
    private List<String> strings;
    /**
     * Fixed pixel width for each title's text, applied only when above zero; the three-argument
     * constructor leaves it at 0, so those titles keep the width from the layout.
     */
    private int width;
    /**
     * May be null, in which case taps on a title do nothing.
     */
    private OnTitleClickListener onTitleClickListener;

    public TaskSheetFileMIAdapter(Context context, List<String> strings,
                                OnTitleClickListener onTitleClickListener) {
        this.strings = strings;
        this.onTitleClickListener = onTitleClickListener;
    }

    public TaskSheetFileMIAdapter(Context context, List<String> strings, int width,
                                OnTitleClickListener onTitleClickListener) {
        this.strings = strings;
        this.width = width;
        this.onTitleClickListener = onTitleClickListener;
    }

    @Override
    public int getCount() {
        return strings == null ? 0 : strings.size();
    }

    @Override

    public IPagerTitleView getTitleView(Context context, int index) {
        // Created outside the try so it is returned even if inflation or binding below throws; the
        // navigator then gets a view for the index, possibly with no content.
        final CommonPagerTitleView titleView = new CommonPagerTitleView(context);

        try {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_mi_tasksheetfile, null);
            TextView imageView = contentView.findViewById(R.id.iv_item_mi_library);
            TextView textView = contentView.findViewById(R.id.tv_item_mi_library);
            contentView.findViewById(R.id.view_item_mi_library_bg);

            // Both views receive the same string; the one held in imageView is shown only while
            // its tab is selected.
            textView.setText(strings.get(index));
            imageView.setText(strings.get(index));
            if (width > 0){
                // The cast expects the text view's parent in the item layout to be a LinearLayout;
                // any other parent type throws ClassCastException, which the outer catch prints.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = width;
                textView.setLayoutParams(layoutParams);
            }

            titleView.setContentView(contentView);
            // Only onSelected and onDeselected change the look, and they ignore their arguments,
            // so a title switches colour at once with no blending while the pager scrolls.
            titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int i, int i1) {
                    // 选中的时候要调用的方法，如改变颜色
                    textView.setTextColor(context.getResources().getColor(R.color.default_blue_00BCD4));
                    imageView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onDeselected(int i, int i1) {
                    // 没选中时调用的方法
                    textView.setTextColor(context.getResources().getColor(R.color.default_999999));
                    imageView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLeave(int i, int i1, float v, boolean b) {

                }

                @Override
                public void onEnter(int i, int i1, float v, boolean b) {

                }
            });
            // The string is read from the list when the tap happens, so it reflects whatever the
            // list holds at that index then; an exception from the listener is printed and not
            // passed on.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTitleClickListener != null) {
                        try {
                            onTitleClickListener.onTitleClick(strings.get(index), index);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return titleView;
    }

    /**
     * Returning null gives the navigator no indicator view, so selection shows only through title
     * colour and visibility.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {

        return null;
    }

    /**
     * Receives the tapped title's string and its position in the list.
     */
    public interface OnTitleClickListener {
        void onTitleClick(String str, int index);
    }
}
