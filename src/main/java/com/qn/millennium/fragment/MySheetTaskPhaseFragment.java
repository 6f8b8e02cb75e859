/*
 * Shows a breakdown of task counts as a donut pie chart and a two-column grid, and opens the task
 * list filtered by whichever category is tapped. initView sets up the colour and icon lists, the
 * center label and the chart, then replays any cached JSON through putNetSuccessMethod so
 * something shows before the network answers. onVisible then requests fresh data through
 * getApiServiceMethod. A successful response refills mDatas, which both setChartData and the grid
 * adapter read, and one index into colors, bgResList and imageResList styles a category in both
 * views. requestFlag and jsonCacheKey are fields so a subclass can point the same flow at another
 * endpoint and cache entry.
 */
package com.qn.millennium.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.qn.millennium.R;
import com.qn.millennium.activity.task.TaskTotalNewActivity;
import com.qn.millennium.base.BaseSimpleFragment;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CountTaskBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MySheetTaskPhaseFragment extends BaseSimpleFragment {

    @BindView(R.id.fg_mytask_chart)
    PieChart fgMytaskChart;
    @BindView(R.id.tv_fg_mytask_chart_center)
    TextView tvFgMytaskChartCenter;
    @BindView(R.id.rv_fg_mytask)
    RecyclerView rvFgMytask;

    /**
     * Per-category counts shared by the chart and the adapter; it is cleared and refilled in
     * place, so the adapter built over this list sees new rows after notifyDataSetChanged.
     */
    private List<CountTaskBean.DataDTO.CountPerDataDTO> mDatas = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;

    /**
     * Last live response JSON, handed to the opened task screen; it stays null when no cache
     * exists and no response has succeeded.
     */
    public String jsonCache;
    /**
     * The cache key and request flag work as a pair: the flag routes getApiServiceMethod and
     * filters putNetSuccessMethod, and the key finds the stored response; a subclass must change
     * both before super.initView reads them.
     */
    public String jsonCacheKey = Api.countSheet;
    public int requestFlag = 337;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mysheettaskphase;
    }

    /**
     * Holds entries for non-zero categories only, so an entry's index need not equal its
     * category's index in mDatas.
     */
    public ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
    /**
     * Category colours by mDatas index: the colours from addUserColor come first, and the library
     * palettes only extend the list for further categories.
     */
    public ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Colours of the drawn slices, kept in the same order as entries.
     */
    public ArrayList<Integer> colorsChart = new ArrayList<>();
    /**
     * Background drawable and icon per category index, read by the grid items alongside colors.
     */
    public ArrayList<Integer> bgResList = new ArrayList<>();
    public ArrayList<Integer> imageResList = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        // initColors must run before initCacheData, because the cached replay draws the chart and
        // grid with these lists.
        initColors();
        initCenterText();
        initMyTaskChart();
        initCacheData();
    }

    //设置颜色
    public void initColors() {
        addUserColor();
        colors.add(ColorTemplate.getHoloBlue());

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
    }

    /**
     * Fills colors, bgResList and imageResList with one entry per category, index by index; a
     * subclass overrides this to match its own category count.
     */
    public void addUserColor() {
        colors.add(Color.rgb(0xFF, 0xC5, 0x3D));
        colors.add(Color.rgb(0x36, 0xCF, 0xC9));
        colors.add(Color.rgb(0x92, 0x54, 0xDE));
        colors.add(Color.rgb(0xFF, 0x7A, 0x45));
        colors.add(Color.rgb(0x59, 0x7E, 0xF7));
        colors.add(Color.rgb(0x40, 0xA9, 0xFF));
        colors.add(Color.rgb(0xF7, 0x59, 0xAB));
        colors.add(Color.rgb(0x73, 0xD1, 0x3D));
        colors.add(Color.rgb(89, 89, 89));

        bgResList.add(R.drawable.bg_rect_taskmenu2);
        bgResList.add(R.drawable.bg_rect_taskmenu3);
        bgResList.add(R.drawable.bg_rect_taskmenu9);
        bgResList.add(R.drawable.bg_rect_taskmenu1);
        bgResList.add(R.drawable.bg_rect_taskmenu4);
        bgResList.add(R.drawable.bg_rect_taskmenu5_2);
        bgResList.add(R.drawable.bg_rect_taskmenu6);
        bgResList.add(R.drawable.bg_rect_taskmenu7);
        bgResList.add(R.drawable.bg_rect_taskmenu5);

        imageResList.add(R.mipmap.task_menu2_zixun);
        imageResList.add(R.mipmap.task_menu2_guihua);
        imageResList.add(R.mipmap.task_menu1_jianyishu);
        imageResList.add(R.mipmap.task_menu2_gongke);
        imageResList.add(R.mipmap.task_menu2_chushe);
        imageResList.add(R.mipmap.task_menu2_shigongtu);
        imageResList.add(R.mipmap.task_menu2_peihe);
        imageResList.add(R.mipmap.task_menu2_kance);
        imageResList.add(R.mipmap.task_menu1_guanbi);
    }

    private void initCacheData() {
        // Renders the stored response with a null commonBean, which makes putNetSuccessMethod skip
        // writing it back to the cache.
        jsonCache = cacheDataDbManager.getFirstDataByType(jsonCacheKey);
        if (areNotEmpty(jsonCache)) {
            putNetSuccessMethod(jsonCache, requestFlag, null);
        }
    }

    private void initCenterText() {
        tvFgMytaskChartCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the center label opens the list with this fixed name instead of one
                // category's name.
                openTaskActivity("全部");
            }
        });
    }

    /**
     * Bolds the whole text, sizes the label up to and including 务 at 20dp and the rest at 18dp.
     * For "全部任务\n12", indexOf("全") is 0 and indexOf("务") is 3, so 20dp covers characters 0 to 3
     * and 18dp covers the newline and 12. An exception from a span range is printed and the text
     * returns with the spans set so far.
     */
    private SpannableString generateCenterSpannableText(String s) {
        SpannableString spannableString = new SpannableString(s);
        try {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
            spannableString.setSpan(new AbsoluteSizeSpan(BasisDisplayUtils.dp2px(mActivity, 20)), s.indexOf("全"), s.indexOf("务")+1, 0);
            spannableString.setSpan(new AbsoluteSizeSpan(BasisDisplayUtils.dp2px(mActivity, 18)), s.indexOf("务")+1, s.length(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    // 设置我的任务统计图
    private void initMyTaskChart() {
        try {
            // Percent mode makes the chart show slice values as shares of the total, which the
            // PercentFormatter set in setChartData labels.
            fgMytaskChart.setUsePercentValues(true);
            fgMytaskChart.getDescription().setEnabled(false);
            fgMytaskChart.setDragDecelerationFrictionCoef(0.95f);
            fgMytaskChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);
            fgMytaskChart.setDrawHoleEnabled(true);
            fgMytaskChart.setHoleColor(Color.WHITE);
            // Entry labels are transparent, so slices show only their outside percentage values.
            fgMytaskChart.setEntryLabelColor(Color.TRANSPARENT);
            fgMytaskChart.setTransparentCircleColor(Color.WHITE);
            fgMytaskChart.setTransparentCircleAlpha(110);
            // Hole and transparent circle share the same 73 percent radius, leaving a thin
            // coloured ring.
            fgMytaskChart.setHoleRadius(73f);
            fgMytaskChart.setTransparentCircleRadius(73f);
            fgMytaskChart.setDrawCenterText(true);
            fgMytaskChart.setRotationAngle(0);
            // enable rotation of the chart by touch
            fgMytaskChart.setRotationEnabled(true);
            fgMytaskChart.setHighlightPerTapEnabled(true);
            fgMytaskChart.animateY(1400, Easing.EaseInOutQuad);
            Legend l = fgMytaskChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            // The legend stays off; categories are told apart by the grid's matching colours.
            l.setEnabled(false);
            fgMytaskChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // h.getX() is the slice index within entries, not mDatas, because zero-valued
                    // categories were skipped; reading the label from entries keeps the tap on the
                    // right category.
                    openTaskActivity(entries.get((int) h.getX()).getLabel());
                }
                @Override
                public void onNothingSelected() {
                    loge("onNothingSelected");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds entries and colorsChart from mDatas, skipping zero values so they draw no slice;
     * colorsChart takes colors.get(i) by the category's own index, so a slice keeps its grid
     * item's colour. Example: values 4, 0, 6 give two slices coloured colors[0] and colors[2].
     */
    private void setChartData() {
        entries.clear();
        colorsChart.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getValue() != 0) {
                colorsChart.add(colors.get(i));
                PieEntry pieEntry = new PieEntry(mDatas.get(i).getValue(), mDatas.get(i).getName());
                entries.add(pieEntry);
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colorsChart);
        dataSet.setValueLinePart1OffsetPercentage(80.f);//设置数据的折线点到圆圈图的距离百分比  30的话 比较短
        dataSet.setValueLinePart1Length(0.2f);//设置折线点的过度线的长
        dataSet.setValueLinePart2Length(0.4f);//设置指示线 长度
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        // Each value label is coloured like its slice.
        data.setValueTextColors(colorsChart);
        // Highlights from the previous data are cleared after setData, since their indices may not
        // match the rebuilt entries.
        fgMytaskChart.setData(data);

        // undo all highlights
        fgMytaskChart.highlightValues(null);
        fgMytaskChart.invalidate();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Fetches fresh counts each time the fragment becomes visible, after initView has already
        // shown any cached copy.
        getRequestLibrary(requestFlag);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService retrofit, int flag) {
        // Flags 337 and 395 pick the two count endpoints; any other flag goes to the base class.
        if (flag == 337) {
            return retrofit.countSheet(token);
        } else if (flag == 395) {
            return retrofit.countSheetByStatus(token);
        } else {
            return super.getApiServiceMethod(retrofit, flag);
        }
    }

    @Override
    public void putNetSuccessMethod(String data, int flag, CommonBean commonBean) {
        super.putNetSuccessMethod(data, flag, commonBean);
        // Only the response for this fragment's own flag is handled, and only when code is 20000.
        if (flag == requestFlag) {
            CountTaskBean countTaskBean = JSON.parseObject(data, CountTaskBean.class);
            if (countTaskBean != null && countTaskBean.getCode() == 20000) {
                if (commonBean != null) {
                    // A non-null commonBean marks a live response, so it overwrites the cached
                    // copy and becomes jsonCache; cached replays arrive with null and skip this.
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, data, jsonCacheKey);
                    jsonCache = data;
                }
                mDatas.clear();
                mDatas.addAll(countTaskBean.getData().getCountPerData());
                for (int i = 0; i < mDatas.size(); i++) {
                    // A zero total sets every percent to 0 instead of dividing by zero; otherwise
                    // value 3 of total 12 gives 3 * 100 / 12 = 25.
                    if (countTaskBean.getData().getCountTotal() == 0) {
                        mDatas.get(i).setPercent(0);
                    } else {
                        mDatas.get(i).setPercent(mDatas.get(i).getValue() * 100 / countTaskBean.getData().getCountTotal());
                    }
                }
                // 全部任务 + 总数
                tvFgMytaskChartCenter.setText(generateCenterSpannableText("全部任务\n"+countTaskBean.getData().getCountTotal()));
                setChartData();
                initAdapter();
            }
        }
    }

    private void initAdapter() {
        // The adapter is built once over mDatas; later responses only notify it, since mDatas
        // changes in place.
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        } else {
            baseQuickAdapter = new BaseQuickAdapter<CountTaskBean.DataDTO.CountPerDataDTO, BaseViewHolder>(R.layout.item_mytaskmenu1, mDatas) {
                @Override
                protected void convert(BaseViewHolder helper, CountTaskBean.DataDTO.CountPerDataDTO item) {
                    try {
                        // getItemPosition(item) gives the row index that picks the same
                        // background, icon and colour as the category's slice.
                        helper.setBackgroundResource(R.id.rl_item_mytaskmenu1, bgResList.get(baseQuickAdapter.getItemPosition(item)))//
                                .setImageResource(R.id.iv_item_mytaskmenu1, imageResList.get(baseQuickAdapter.getItemPosition(item)))//
                                .setTextColor(R.id.tv_item_mytaskmenu1_name, colors.get(baseQuickAdapter.getItemPosition(item)))//
                                .setText(R.id.tv_item_mytaskmenu1_name, showStr(item.getName()))//
                                .setText(R.id.tv_item_mytaskmenu1_value, showStr(item.getValue()));
                        // Clicks on this inner view are forwarded to the adapter's item listener
                        // with the row position, so tapping it acts like an item click.
                        helper.getView(R.id.sl_item_mytaskmenu1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, v, baseQuickAdapter.getItemPosition(item));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Opens the list filtered by the name of the category at that row.
                    openTaskActivity(mDatas.get(position).getName());
                }
            });
            rvFgMytask.setLayoutManager(new GridLayoutManager(mActivity, 2));
            rvFgMytask.setAdapter(baseQuickAdapter);
        }
    }

    /**
     * Passes the chosen name as designPhase with taskType 2 and the latest jsonCache; an exception
     * while opening is printed and ignored.
     */
    public void openTaskActivity(String name) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("designPhase", name);
            bundle.putInt("taskType", 2);
            bundle.putString("jsonCache", jsonCache);
            openActivity(TaskTotalNewActivity.class, bundle, false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
