/*
 * Builds the tab titles for a MagicIndicator navigator over a ViewPager, one for each FieldBean,
 * each showing the bean's classifyName beside an icon. Selection callbacks from the navigator
 * recolour the text and swap the icon. Tapping a title moves the pager to that page. No indicator
 * is drawn. A positive width, passed through the second constructor, fixes the width of every
 * title text.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qn.millennium.R;
import com.qn.millennium.bean.FieldBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SheetTaskMIAdapter extends CommonNavigatorAdapter {
    private List<FieldBean> mFragmentNames;
    private ViewPager vp_library;

    /**
     * Zero when the three-argument constructor is used, which leaves the layout's own text width
     * untouched; for example, 200 sets each title text to 200 pixels wide whatever its length.
     */
    private int width;
    public SheetTaskMIAdapter(Context context, List<FieldBean> fragmentNames, ViewPager vp_library) {
        mFragmentNames = fragmentNames;
        this.vp_library = vp_library;
    }

    public SheetTaskMIAdapter(Context context, List<FieldBean> fragmentNames, ViewPager vp_library,int width) {
        mFragmentNames = fragmentNames;
        this.vp_library = vp_library;
        this.width = width;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs instead of throwing.
        return mFragmentNames == null ? 0 : mFragmentNames.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Any failure before setContentView still returns the title view, just with no content or
        // listeners.
        try {
            View customLayout = LayoutInflater.from(context).inflate(R.layout.item_mi_sheettask, null);
            final ImageView titleImg = customLayout.findViewById(R.id.iv_item_mi_sheettask);
            final TextView titleText = customLayout.findViewById(R.id.tv_item_mi_sheettask);
            titleText.setText(mFragmentNames.get(index).classifyName);
            if (width > 0){
                // The cast requires the text view's parent in item_mi_sheettask to be a
                // LinearLayout; otherwise the exception is caught below.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
                layoutParams.width = width;
                titleText.setLayoutParams(layoutParams);
            }
            commonPagerTitleView.setContentView(customLayout);
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    titleText.setTextColor(context.getResources().getColor(R.color.default_blue_00BCD4));
                    titleImg.setImageResource(R.mipmap.icon_sheettask_phase);
                    if(index==1){
                        titleImg.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    titleText.setTextColor(context.getResources().getColor(R.color.default_999999));
                    titleImg.setImageResource(R.mipmap.icon_sheettask_status);
                    // The icon at index 1 stays hidden in both states, since no callback here sets
                    // it visible again.
                    if(index==1){
                        titleImg.setVisibility(View.INVISIBLE);
                    }
                }

                // Only the final selected and deselected states restyle the title; swipe progress
                // is ignored.
                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }
            });

            commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the final outer index captured when this title was built, so a tap
                    // selects this title's own page.
                    vp_library.setCurrentItem(index);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves the navigator without an indicator, so selection shows only
        // through title colours and icons.
        return null;
    }

}
