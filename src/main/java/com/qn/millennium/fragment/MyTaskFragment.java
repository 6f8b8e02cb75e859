/*
 * Shows task counts per status as a donut PieChart and as a three-column grid of progress rings,
 * and opens the task list when a slice, a grid item or the centre total is tapped. initView sets
 * up the palette, the centre click and the chart style, then replays any cached JSON through
 * putNetSuccessMethod, and onVisible sends the live request for requestFlag. putNetSuccessMethod
 * turns each response into data: it fills mDatas, computes percents, sets the centre text,
 * rebuilds the chart and refreshes or creates the adapter. Chart slices, grid rows and the colour
 * list are all indexed by position in mDatas, so their order must stay aligned.
 */
package com.qn.millennium.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.qn.millennium.widget.RoundnessProgressBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyTaskFragment extends BaseSimpleFragment {

    @BindView(R.id.fg_mytask_chart)
    PieChart fgMytaskChart;
    @BindView(R.id.tv_fg_mytask_chart_center)
    TextView tvFgMytaskChartCenter;
    @BindView(R.id.rv_fg_mytask)
    RecyclerView rvFgMytask;
    /**
     * Rows behind both the chart and the grid. putNetSuccessMethod clears and refills this list in
     * place and never reassigns it, so the adapter built over it keeps seeing current data.
     */
    private List<CountTaskBean.DataDTO.CountPerDataDTO> mDatas = new ArrayList<>();
    /**
     * Last response JSON, either loaded from the cache or stored after a response with a non-null
     * update. openTaskActivity forwards it to TaskTotalNewActivity.
     */
    public String jsonCache;
    // 代办任务状态分类缓存
    public String jsonCacheKey = Api.countTaskNew;
    /**
     * Chooses the endpoint in getApiServiceMethod (336 calls countTask, 337 calls countSheet) and
     * the taskType that openTaskActivity sends; success callbacks carrying any other flag are
     * ignored here.
     */
    public int requestFlag = 336;// 336新待办任务
    /**
     * Shared palette: slice i, its value label and grid row i all take colors.get(i).
     */
    public ArrayList<Integer> colors = new ArrayList<>();

    @Override
    public void initView(View mContentView) {
        super.initView(mContentView);
        // 初始化颜色
        initColors();
        // initial center text of chart
        initCenterText();
        // 初始化Chart
        initMyTaskChart();
        // 读取缓存数据
        initCacheData();
    }

    /**
     * Appends holo blue first and then the five ColorTemplate arrays in order; the list is
     * appended to and never cleared here.
     */
    private void initColors() {
        colors.add(ColorTemplate.getHoloBlue());
        for (int i : ColorTemplate.COLORFUL_COLORS) {
            colors.add(i);
        }
        for (int i : ColorTemplate.JOYFUL_COLORS) {
            colors.add(i);
        }

        for (int i : ColorTemplate.LIBERTY_COLORS) {
            colors.add(i);
        }

        for (int i : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(i);
        }

        for (int i : ColorTemplate.PASTEL_COLORS) {
            colors.add(i);
        }
    }

    /**
     * Replays the stored response with a null update, so putNetSuccessMethod draws it without
     * writing it back to the cache. With nothing cached, the views stay empty until onVisible's
     * request returns.
     */
    private void initCacheData() {
        jsonCache = cacheDataDbManager.getFirstDataByType(jsonCacheKey);
        if (areNotEmpty(jsonCache)) {
            putNetSuccessMethod(jsonCache, requestFlag, null);
        }
    }

    private void initCenterText() {
        // Tapping the centre total opens the list with status "全部", the same characters the centre
        // label starts with.
        tvFgMytaskChartCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTaskActivity("全部");
            }
        });
    }

    /**
     * Styles text shaped like "全部任务\n12": all of it bold, the part from "全" through "务" at 14dp,
     * and everything after "务" (the newline and the count) at 22dp, both in the same teal. If
     * either character is missing, indexOf gives -1 and setSpan can throw; the catch then returns
     * the text with only the spans set so far.
     */
    private SpannableString generateCenterSpannableText(String data) {
        SpannableString s = new SpannableString(data);
        try {
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, data.length(), 0);
            s.setSpan(new AbsoluteSizeSpan(BasisDisplayUtils.dp2px(mActivity, 14)), data.indexOf("全"), data.indexOf("务") + 1, 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#59AFB9")), data.indexOf("全"), data.indexOf("务") + 1, 0);
            s.setSpan(new AbsoluteSizeSpan(BasisDisplayUtils.dp2px(mActivity, 22)), data.indexOf("务") + 1, data.length(), 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#59AFB9")), data.indexOf("务") + 1, data.length(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 初始化MPAndroidChart
     */
    private void initMyTaskChart() {
        try {
            // Slices show percentages of the total instead of raw counts; PercentFormatter in
            // setChartData adds the percent sign.
            fgMytaskChart.setUsePercentValues(true);
            fgMytaskChart.getDescription().setEnabled(false);
            fgMytaskChart.setDragDecelerationFrictionCoef(0.95f);
            fgMytaskChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);
            fgMytaskChart.setDrawHoleEnabled(true);
            fgMytaskChart.setHoleColor(Color.WHITE);
            fgMytaskChart.setTransparentCircleColor(Color.WHITE);
            fgMytaskChart.setTransparentCircleAlpha(110);
            // Hole and translucent-ring radii are percentages of the chart radius, so 58 and 61
            // leave a thin translucent band around the white hole.
            fgMytaskChart.setHoleRadius(58f);
            fgMytaskChart.setTransparentCircleRadius(61f);
            fgMytaskChart.setDrawCenterText(true);
            fgMytaskChart.setRotationAngle(0);
            fgMytaskChart.setRotationEnabled(true);
            fgMytaskChart.setHighlightPerTapEnabled(true);
            fgMytaskChart.animateY(1400, Easing.EaseInOutQuad);
            Legend l = fgMytaskChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            // The legend is styled but then disabled; names and matching colours appear in the
            // grid rows instead.
            l.setEnabled(false);
            fgMytaskChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // For a PieChart the highlight's x is the entry index. Entries are built from
                    // mDatas in the same order, so this picks the tapped slice's status name.
                    openTaskActivity(mDatas.get((int) h.getX()).getName());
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

    // chart数据
    private void setChartData() {
        // One PieEntry per row, with the value as the slice size and the name as its label, in
        // mDatas order.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        for (int i = 0; i < mDatas.size(); i++) {
            entries.add(new PieEntry(mDatas.get(i).getValue(), mDatas.get(i).getName()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // MPAndroidChart picks colours by index modulo the list size, so the colours cycle if
        // there are more slices than colours.
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside the slices on leader lines; the offset and the two lengths
        // above set the shape of those lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColors(colors);
        fgMytaskChart.setData(data);
        // undo all highlights
        fgMytaskChart.highlightValues(null);
        fgMytaskChart.invalidate();
    }
    /***************************************接口******************************************/

    @Override
    public void onVisible() {
        super.onVisible();
        // Refetches counts every time the fragment becomes visible, after any cached data has
        // already been drawn.
        getRequestLibrary(requestFlag);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        if (flag == 336) {
            return apiService.countTask(token);
        } else if (flag == 337) {
            return apiService.countSheet(token);
        } else {
            // Flags other than 336 and 337 fall through to the base class.
            return super.getApiServiceMethod(apiService, flag);
        }
    }

    /**
     * 成功方法
     *
     * @param flag
     */
    @Override
    public void putNetSuccessMethod(String result, int flag, CommonBean update) {
        super.putNetSuccessMethod(result, flag, update);
        // The cached replay uses this same flag, so cached and live data take the same path.
        if (flag == requestFlag) {
            CountTaskBean countTaskBean = JSON.parseObject(result, CountTaskBean.class);
            // A null bean or any code other than 20000 leaves the current rows and views
            // untouched.
            if (countTaskBean != null && countTaskBean.getCode() == 20000) {
                // The cache replay passes a null update, so only calls with a non-null update
                // store result as the first cached entry under jsonCacheKey and keep it for
                // openTaskActivity.
                if (update != null) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, result, jsonCacheKey);
                    jsonCache = result;
                }
                mDatas.clear();
                mDatas.addAll(countTaskBean.getData().getCountPerData());
                for (int i = 0; i < mDatas.size(); i++) {
                    // Percent is value*100/total; for example, 3 of 12 gives 25. A zero total sets
                    // every row to 0 so there is no division by zero.
                    if (countTaskBean.getData().getCountTotal() == 0) {
                        mDatas.get(i).setPercent(0);
                    } else {
                        mDatas.get(i).setPercent(mDatas.get(i).getValue() * 100 / countTaskBean.getData().getCountTotal());
                    }

                }
                //  中心数据
                tvFgMytaskChartCenter.setText(generateCenterSpannableText("全部任务\n" + countTaskBean.getData().getCountTotal()));
                // The chart and the grid are rebuilt only after the rows and their percents are
                // ready, because both read mDatas directly.
                setChartData();
                initAdapter();
            }
        }
    }

    /**
     * 自定义列表
     */
    private BaseQuickAdapter baseQuickAdapter;

    private void initAdapter() {
        // The adapter is created once over mDatas; later responses only notify it, because the
        // same list was refilled.
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        } else {
            (baseQuickAdapter = new BaseQuickAdapter<CountTaskBean.DataDTO.CountPerDataDTO, BaseViewHolder>(R.layout.item_mytask, mDatas) {
                @Override
                protected void convert(BaseViewHolder holder, CountTaskBean.DataDTO.CountPerDataDTO countPerDataDTO) {
                    try {
                        holder.setText(R.id.tv_item_mytask_name, showStr(countPerDataDTO.getName())).
                                setText(R.id.tv__item_mytask_value, showStr(countPerDataDTO.getValue())).
                                setTextColor(R.id.tv_item_mytask_name, colors.get(baseQuickAdapter.getItemPosition(countPerDataDTO))).
                                setTextColor(R.id.tv__item_mytask_value, colors.get(baseQuickAdapter.getItemPosition(countPerDataDTO)));
                        RoundnessProgressBar roundnessProgressBar = holder.getView(R.id.rpb_item_mytask);
                        roundnessProgressBar.setRoundProgressColor(colors.get(baseQuickAdapter.getItemPosition(countPerDataDTO)));
                        // A maximum of 100 matches the percent scale computed in
                        // putNetSuccessMethod.
                        roundnessProgressBar.setMax(100);
                        roundnessProgressBar.setDisplayText(true);
                        roundnessProgressBar.setProgress(countPerDataDTO.getPercent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Opens the list with the row's name, the same value a slice tap sends.
                    openTaskActivity(mDatas.get(position).getName());
                }
            });
            // Grid of three columns; the layout manager and adapter are attached only on first
            // creation.
            rvFgMytask.setLayoutManager(new GridLayoutManager(mActivity, 3));
            rvFgMytask.setAdapter(baseQuickAdapter);
        }
    }

    private void openTaskActivity(String data) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status", data);
            // taskType is 1 when requestFlag is 336 and 2 for any other flag.
            bundle.putInt("taskType", requestFlag == 336 ? 1 : 2);// 1新待办 2代办
            bundle.putString("jsonCache", jsonCache);
            openActivity(TaskTotalNewActivity.class, bundle, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mytask;
    }

}
