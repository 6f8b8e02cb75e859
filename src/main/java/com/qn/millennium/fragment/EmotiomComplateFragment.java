/*
 * Builds an emoji panel as a ViewPager whose pages are GridViews of eight columns. setListener
 * registers a page-change listener and then calls initEmotion. initEmotion derives the emoji size
 * and panel height from MyApplication.screenWidth, groups the keys of
 * EmotionUtils.EMOTION_STATIC_MAP into grids and hands them to EmotionPagerAdapter. Every grid
 * shares the item click listener from GlobalOnItemClickManagerUtils, so selection handling lives
 * outside this class.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.EmotionGridViewAdapter;
import com.qn.millennium.adapter.EmotionPagerAdapter;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.utils.EmotionUtils;
import com.qn.millennium.utils.GlobalOnItemClickManagerUtils;
import com.qn.millennium.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情界面
 */
public class EmotiomComplateFragment extends BaseFragment {


    private EmotionPagerAdapter emotionPagerGvAdapter;
    @BindView(R.id.vp_complate_emotion_layout)
    ViewPager vp_complate_emotion_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complate_emotion;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void setListener() {
        vp_complate_emotion_layout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int oldPagerPos = 0;

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                oldPagerPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initEmotion();
    }

    /**
     * Eight emoji and eight spacings share the width, and the height fits five rows plus six gaps;
     * for example, width 1080 with a spacing of 36 gives an emoji size of (1080 - 288) / 8 = 99
     * and a height of 99 * 5 + 36 * 6 = 711.
     */
    private void initEmotion() {
        //获得屏幕宽度
        int screenWidth = MyApplication.screenWidth;
        Logger.e("TAGscreenWidth--?>" + screenWidth);

        //表情边距
        int styleSpace = Utils.dp2px(getActivity(), 12);

        //单个表情的大小
        int emotionSize = (screenWidth - styleSpace * 8) / 8;

        //表情布局的高度，这里取5行表情的高度做为整个表情布局的高度
        int emotionPagerViewHeight = emotionSize * 5 + styleSpace * 6;

        //表情数据源
        List<String> emotionNames = new ArrayList<>();

        //表情View数据源
        List<GridView> emotionPagerViews = new ArrayList<>();

        // Iteration order follows the map's key set; because the page threshold equals the full
        // key count, all keys fill one grid and the list is reset after the last key.
        for (String emotionName : EmotionUtils.EMOTION_STATIC_MAP.keySet()) {
            emotionNames.add(emotionName);
            //集齐全部表情后作为一组,同时添加到ViewPager对应的view集合中
            if (emotionNames.size() == EmotionUtils.EMOTION_STATIC_MAP.keySet().size()) {
                GridView gridView = createEmotionGridView(emotionNames, screenWidth, styleSpace, emotionSize, emotionPagerViewHeight);

                emotionPagerViews.add(gridView);
                //添加完一组表情,重新创建一个表情名字集合
                emotionNames = new ArrayList<>();
            }
        }
        //检查表情是否全部添加到ViewPager对应的view集合
        if (emotionNames.size() > 0) {
            GridView gridView = createEmotionGridView(emotionNames, screenWidth, styleSpace, emotionSize, emotionPagerViewHeight);
            emotionPagerViews.add(gridView);
        }

        //将多个GridView添加显示到ViewPager中
        emotionPagerGvAdapter = new EmotionPagerAdapter(emotionPagerViews);
        // The adapter receives the finished list of grids, so the page count is fixed at this
        // point.
        vp_complate_emotion_layout.setAdapter(emotionPagerGvAdapter);
        //设置ViewPager高度
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, emotionPagerViewHeight);
        // These layout params replace the ones from the layout file, pinning the pager to the full
        // screen width and the computed height.
        vp_complate_emotion_layout.setLayoutParams(layoutParams);
    }

    /**
     * Each grid is one emoji page; padding, horizontal spacing and the item width passed to the
     * adapter all come from initEmotion's computed values.
     */
    @NonNull
    private GridView createEmotionGridView(List<String> emotionNames, int gvWidth, int padding, int itemWidth, int gvHeight) {
        //一个gridview就是一个表情页，用来显示一页表情
        GridView gridView = new GridView(getActivity());
        // A transparent selector removes the press highlight on grid cells.
        gridView.setSelector(android.R.color.transparent);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setNumColumns(8);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        // Rows are spaced at twice the padding, while columns use the padding itself.
        gridView.setVerticalSpacing(padding * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(gvWidth, gvHeight));
        EmotionGridViewAdapter emotionGridViewAdapter = new EmotionGridViewAdapter(getActivity(), emotionNames, itemWidth);
        gridView.setAdapter(emotionGridViewAdapter);
        // The listener comes from a shared instance, so every page reports clicks to the same
        // handler.
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return gridView;
    }
}
