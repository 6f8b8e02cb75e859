/*
 * Builds the tab titles for a MagicIndicator CommonNavigator that is tied to a ViewPager. Each
 * title is inflated from item_mi_library and shows one FieldBean's classifyName. A selected tab
 * uses the tab_checked color and shows its image, while an unselected tab uses the wallet color
 * and hides it. A tap moves the pager to the same index, so tab i selects page i, and the list
 * order has to match the order in the pager's adapter.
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

public class LibraryMIAdapter extends CommonNavigatorAdapter {

    private List<FieldBean> mFragmentNames;
    private ViewPager vp_library;
    /**
     * Fixed text width in pixels. It stays 0 with the three-argument constructor, which keeps the
     * width set in the layout.
     */
    private int width;

    public LibraryMIAdapter(Context mContext, List<FieldBean> mFragmentNames, ViewPager vp_library) {
        this.mFragmentNames = mFragmentNames;
        this.vp_library = vp_library;
    }

    public LibraryMIAdapter(Context mContext, List<FieldBean> mFragmentNames, ViewPager vp_library,int width) {
        this.mFragmentNames = mFragmentNames;
        this.vp_library = vp_library;
        this.width = width;
    }

    @Override
    public int getCount() {
        return mFragmentNames == null ? 0 : mFragmentNames.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, int index) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        try {
            // Inflated without a parent. The text view still gets its LinearLayout params from the
            // layout file, and the cast below relies on that.
            View customLayout = LayoutInflater.from(context).inflate(R.layout.item_mi_library, null);

            final ImageView titleImg = customLayout.findViewById(R.id.iv_item_mi_library);
            final TextView titleText = customLayout.findViewById(R.id.tv_item_mi_library);
            LinearLayout ll_item_mi_library = customLayout.findViewById(R.id.ll_item_mi_library);
            titleText.setText(mFragmentNames.get(index).classifyName);
            // e.g. width 200 sets every tab's text width to 200 px.
            if (width > 0){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
                layoutParams.width = width;
                titleText.setLayoutParams(layoutParams);
            }
            commonPagerTitleView.setContentView(customLayout);
            // Only the selection state changes the look. onLeave and onEnter stay empty, so
            // nothing changes gradually while the user swipes.
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    titleText.setTextColor(context.getResources().getColor(R.color.tab_checked));
                    titleImg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    titleText.setTextColor(context.getResources().getColor(R.color.wallet));
                    titleImg.setVisibility(View.INVISIBLE);
                }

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
                    // Uses the index passed to getTitleView, not the one passed to the listener
                    // callbacks.
                    vp_library.setCurrentItem(index);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator, so only the title changes mark the current tab.
        return null;
    }
}
