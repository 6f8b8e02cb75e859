/*
 * Shows a task-count summary screen: a donut pie chart of per-category counts, the total in the
 * chart centre, and a two-column grid of the same categories. initData builds the colour and
 * resource lists, configures the chart, and replays any cached JSON for jsonCacheKey through
 * putNetSuccessMethod; onStart then requests fresh counts using requestFlag. A response with code
 * 20000 refills mDatas, computes percentages, sets the centre text, rebuilds the chart and
 * refreshes or creates the adapter. Tapping a slice, a grid item or the centre text opens
 * TaskTotalNewActivity with a status name, a task type and the cached JSON. The add icon goes
 * through the certification check before doAdd, and subclasses change the key, flag, colours and
 * doAdd.
 */
package com.qn.millennium.activity.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.qn.millennium.activity.util.BaseCertificationActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CountTaskBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyTaskMenu1Activity extends BaseCertificationActivity {
    @BindView(R.id.fg_mytask_chart)
    PieChart fgMytaskChart;
    @BindView(R.id.tv_fg_mytask_chart_center)
    TextView tvFgMytaskChartCenter;
    @BindView(R.id.rv_fg_mytask)
    RecyclerView rvFgMytask;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;

    /**
     * Created on the first successful data load, and only notified after that.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CountTaskBean.DataDTO.CountPerDataDTO> mDatas = new ArrayList<>();
    /**
     * The last JSON applied, from the database cache or a network success; it is passed on to
     * TaskTotalNewActivity and may still be null if neither has arrived.
     */
    public String jsonCache;
    /**
     * Cache lookup key; a subclass reassigns it before super.initView.
     */
    public String jsonCacheKey = Api.countTaskNew;
    /**
     * 336 selects countTask in getApiServiceMethod and taskType 1 in openTaskActivity; 337 selects
     * countSheet.
     */
    public int requestFlag = 336;

    /**
     * Holds only non-zero categories, so its indexes can differ from mDatas; chart selection reads
     * labels from here.
     */
    public ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * The user colours come first, then the library palettes. The list is indexed by mDatas
     * position for both slices and grid text.
     */
    public ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Parallel to entries: one colour per non-zero slice.
     */
    public ArrayList<Integer> colorsChart = new ArrayList<>();
    /**
     * bgResList and imageResList are indexed by adapter position, one entry per category in the
     * order addUserColor adds them.
     */
    public ArrayList<Integer> bgResList = new ArrayList<>();
    public ArrayList<Integer> imageResList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task_menu1;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("基本任务");
        // Shows the container that holds the add icon.
        setVisible(R.id.rlAddFile);
        imgAddFile.setImageResource(R.mipmap.add_menu_new);
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before any data is applied, because setChartData and the adapter index into
        // colors.
        initColors();

        initCenterText();
        initMyTaskChart();

        // Replays the cache last, after the chart and centre view are set up, because
        // putNetSuccessMethod writes to both.
        initCacheData();
    }


    /**
     * addUserColor runs first, so the leading colours line up with the category order. The palette
     * colours only cover any positions beyond those.
     */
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
     * Overridden by subclasses. Position i pairs colors[i] with bgResList[i] and imageResList[i].
     */
    public void addUserColor() {
        colors.add(Color.rgb(255, 197, 61));
        colors.add(Color.rgb(54, 207, 201));
        colors.add(Color.rgb(146, 84, 222));
        colors.add(Color.rgb(255, 122, 69));
        colors.add(Color.rgb(89, 89, 89));

        bgResList.add(R.drawable.bg_rect_taskmenu2);
        bgResList.add(R.drawable.bg_rect_taskmenu3);
        bgResList.add(R.drawable.bg_rect_taskmenu9);
        bgResList.add(R.drawable.bg_rect_taskmenu1);
        bgResList.add(R.drawable.bg_rect_taskmenu5);
        imageResList.add(R.mipmap.task_menu2_zixun);
        imageResList.add(R.mipmap.task_menu2_guihua);
        imageResList.add(R.mipmap.task_menu1_jianyishu);
        imageResList.add(R.mipmap.task_menu2_gongke);
        imageResList.add(R.mipmap.task_menu1_guanbi);
    }

    private void initCacheData() {
        jsonCache = cacheDataDbManager.getFirstDataByType(jsonCacheKey);
        if (areNotEmpty(jsonCache)) {
            // A null commonBean marks a cache replay, so putNetSuccessMethod does not write the
            // same JSON back to the cache.
            putNetSuccessMethod(jsonCache, requestFlag, null);
        }
    }

    private void initCenterText() {
        tvFgMytaskChartCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "全部" is passed as the status for the whole task list.
                openTaskActivity("全部");
            }
        });
    }

    /**
     * Expects text such as "全部任务\n12". The whole string is bold. The label from 全 through 务
     * (indices 0–4) is 14dp, and the newline and number after it (4–7) are 22dp. Exceptions from
     * setSpan are caught, and the string is returned with whatever spans were applied.
     */
    private SpannableString generateCenterSpannableText(String s) {

        SpannableString string = new SpannableString(s);
        try {
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
            string.setSpan(new AbsoluteSizeSpan(BasisDisplayUtils.dp2px(mActivity, 14)), s.indexOf("全"), s.indexOf("务") + 1, 0);
            string.setSpan(new AbsoluteSizeSpan(BasisDisplayUtils.dp2px(mActivity, 22)), s.indexOf("务") + 1, s.length(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return string;
    }

    private void initMyTaskChart() {
        try {
            // Slice values are shown as shares of the whole, and PercentFormatter renders them.
            fgMytaskChart.setUsePercentValues(true);
            fgMytaskChart.getDescription().setEnabled(false);
            fgMytaskChart.setDragDecelerationFrictionCoef(0.95f);

            fgMytaskChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);

            fgMytaskChart.setDrawHoleEnabled(true);
            fgMytaskChart.setHoleColor(Color.WHITE);
            // Transparent entry labels hide category names on the slices, leaving only the
            // percentages drawn.
            fgMytaskChart.setEntryLabelColor(Color.TRANSPARENT);

            fgMytaskChart.setTransparentCircleColor(Color.WHITE);
            fgMytaskChart.setTransparentCircleAlpha(110);

            // The hole and the transparent circle share the same radius, so no translucent ring
            // shows around the hole.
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
            // The legend is off; the grid below the chart serves that role.
            l.setEnabled(false);
            fgMytaskChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // h.getX() indexes entries, which skips zero categories, so the label must
                    // come from entries and not mDatas.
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
     * Zero-valued categories are skipped, but each slice keeps colors.get(i) from its original
     * index. For example, values [3,0,5] give entries [3,5] with colours [colors0, colors2],
     * matching the grid text colours.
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

        // The label is never shown because the legend is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colorsChart);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Percentages are drawn outside the slices on lines shaped by the three offsets above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);

        // Each value text uses its slice's colour.
        data.setValueTextColors(colorsChart);
        fgMytaskChart.setData(data);

        // undo all highlights
        fgMytaskChart.highlightValues(null);

        // Forces a redraw with the new data.
        fgMytaskChart.invalidate();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the counts reload when returning from other screens.
        getRequestLibrary(requestFlag);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // Uses literal codes rather than requestFlag. Unrecognised codes fall through to the base
        // class.
        if (requestCode == 336) {
            return myService.countTask(token);
        } else if (requestCode == 337) {
            return myService.countSheet(token);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String json, int requestCode, CommonBean commonBean) {
        super.putNetSuccessMethod(json, requestCode, commonBean);
        if (requestCode == requestFlag) {
            CountTaskBean bean = JSON.parseObject(json, CountTaskBean.class);
            // 20000 is the success code. Any other code, or an unparsable body, leaves the screen
            // unchanged.
            if (bean != null && bean.getCode() == 20000) {
                // A non-null commonBean means a network response, so the cache and jsonCache are
                // updated.
                if (commonBean != null) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, json, jsonCacheKey);
                    jsonCache = json;
                }

                //饼状图数据
                mDatas.clear();
                mDatas.addAll(bean.getData().getCountPerData());
                for (int i = 0; i < mDatas.size(); i++) {
                    // Guards against dividing by zero. With integer values the result truncates,
                    // e.g. 1*100/3 = 33.
                    if (bean.getData().getCountTotal() == 0) {
                        mDatas.get(i).setPercent(0);
                    } else {
                        mDatas.get(i).setPercent((mDatas.get(i).getValue() * 100) / bean.getData().getCountTotal());
                    }
                }
                //饼图中间总数值
                tvFgMytaskChartCenter.setText(generateCenterSpannableText("全部任务\n" + bean.getData().getCountTotal()));
                //饼图
                setChartData();
                //adapter
                initAdapter();

            }
        }
    }

    /**
     * The first call builds the adapter and the grid; later calls only notify the adapter of the
     * refilled mDatas.
     */
    private void initAdapter() {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        } else {
            (baseQuickAdapter = new BaseQuickAdapter<CountTaskBean.DataDTO.CountPerDataDTO, BaseViewHolder>(R.layout.item_mytaskmenu1, mDatas) {
                @Override
                protected void convert(BaseViewHolder helper, CountTaskBean.DataDTO.CountPerDataDTO item) {
                    try {
                        // The position is looked up per item to choose the background, the icon
                        // and the name colour.
                        helper.setBackgroundResource(R.id.rl_item_mytaskmenu1
                                , bgResList.get(baseQuickAdapter.getItemPosition(item)))
                                .setImageResource(R.id.iv_item_mytaskmenu1
                                        , imageResList.get(baseQuickAdapter.getItemPosition(item)))
                                .setTextColor(R.id.tv_item_mytaskmenu1_name, colors.get(baseQuickAdapter.getItemPosition(item)))
                                .setText(R.id.tv_item_mytaskmenu1_name, showStr(item.getName()))
                                .setText(R.id.tv_item_mytaskmenu1_value, showStr(item.getValue()));
                        // The tap is taken on the inner sl_item view and forwarded to the
                        // adapter's item listener with the item's position.
                        helper.getView(R.id.sl_item_mytaskmenu1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, baseQuickAdapter.getItemPosition(item));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                    // The grid index is an mDatas index, which includes zero-valued categories,
                    // unlike the chart.
                    openTaskActivity(mDatas.get(i).getName());
                }
            });
            // Two columns.
            rvFgMytask.setLayoutManager(new GridLayoutManager(mActivity, 2));
            rvFgMytask.setAdapter(baseQuickAdapter);
        }

    }

    private void openTaskActivity(String status) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status", status);
            // 1 for the basic-task request (336), 2 for anything else.
            bundle.putInt("taskType", (requestFlag == 336) ? 1 : 2);
            bundle.putString("jsonCache", jsonCache);
            openActivity(TaskTotalNewActivity.class, bundle, false);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Bound through the generated binding class. It only delegates to the base class.
     */
    @OnClick({R.id.imgAddFile})
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.imgAddFile:
                checkCertification(viewId);
                break;
        }
    }

    @Override
    public void doCertificationClick(int viewId) {
        super.doCertificationClick(viewId);
        switch (viewId) {
            case R.id.imgAddFile:
                // This is the last case, so the missing break has no effect.
                doAdd();
        }
    }

    /**
     * Subclasses override this to change which creation screen opens.
     */
    public void doAdd() {
        openActivity(CreateTaskNewActivity.class);
    }
}
