/*
 * Supplies the tab titles for a MagicIndicator CommonNavigator. Each string becomes a title view
 * built from an inflated item layout; its text color changes and a second text view is shown or
 * hidden as the tab is selected or deselected. Clicks on a title go to an OnTitleClickListener
 * with the string and its index. An optional width is applied to every title text, and the first
 * and last tabs get a 20 dp outer margin on their background view. No indicator is drawn.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.utils.BasisDisplayUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TaskFileMIAdapter extends CommonNavigatorAdapter {

    private List<String> strings;
    private OnTitleClickListener onTitleClickListener;
    /**
     * Width in pixels applied to each title text. It is 0 when the shorter constructor is used,
     * and then the layout width is left unchanged.
     */
    private int width;

    /**
     * The context argument is not stored; title views are built with the context passed to
     * getTitleView.
     */
    public TaskFileMIAdapter(Context context, List<String> strings, OnTitleClickListener onTitleClickListener) {
        this.strings = strings;
        this.onTitleClickListener = onTitleClickListener;
    }

    public TaskFileMIAdapter(Context context, List<String> strings, int width, OnTitleClickListener onTitleClickListener) {
        this.strings = strings;
        this.width = width;
        this.onTitleClickListener = onTitleClickListener;
    }

    @Override
    public int getCount() {
        return strings == null ? 0 : strings.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        final int i = index;
        final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // A failure while building the item, such as a missing id or an unexpected parent type, is
        // printed. A title view is still returned, so the navigator gets one view for each index.
        try {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_mi_task, null);
            // Both text views show the same string. This one is visible only while its tab is
            // selected.
            final TextView titleImg = (TextView) itemView.findViewById(R.id.iv_item_mi_library);
            final TextView titleText = itemView.findViewById(R.id.tv_item_mi_library);
            View bgView = itemView.findViewById(R.id.view_item_mi_library_bg);
            titleText.setText(strings.get(index));
            titleImg.setText(strings.get(index));

            if (width > 0) {
                // The cast requires the title text to sit in a LinearLayout; any other parent
                // throws, and the outer catch handles it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
                layoutParams.width = width;
                titleText.setLayoutParams(layoutParams);
            }

            // Only the outer edges get the 20 dp margin: the left side for index 0 and the right
            // side for the last index. With a single tab only the left margin is set, because the
            // first branch wins.
            if (index == 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
                layoutParams.leftMargin = BasisDisplayUtils.dp2px(context, 20.0F);
                bgView.setLayoutParams(layoutParams);
            } else if (index == strings.size() - 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
                layoutParams.rightMargin = BasisDisplayUtils.dp2px(context, 20.0F);
                bgView.setLayoutParams(layoutParams);
            }

            titleView.setContentView(itemView);
            //动画状态监听
            titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                }

                // The selected tab uses the tab_checked color and shows the marker text.
                // Deselecting switches to the wallet color and hides the marker with INVISIBLE, so
                // the layout keeps its space.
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
            });

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTitleClickListener != null) {
                        // Exceptions thrown by the listener are caught and printed here, so they
                        // do not propagate out of the click.
                        try {
                            onTitleClickListener.onTitleClick(strings.get(i), i);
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

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator draws no indicator; the selected state shows only
        // through the title views.
        return null;
    }

    public interface OnTitleClickListener {
        void onTitleClick(String string, int pos);
    }

}
