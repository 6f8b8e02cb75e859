/*
 * Drives the filter bar of a subject list screen: category, major, state and sort popups plus a
 * start/end date panel. The major options come from cached JSON in onStart, then request code 246
 * fetches a fresh copy, which replaces the cache and the list only when it differs. Each popup
 * stores the chosen label and index in public fields and then calls a per-filter hook that
 * defaults to select(), which is empty here so subclasses can reload their lists. Subclasses call
 * setParameter() to turn the stored labels into request values such as numeric state codes and
 * sort field/direction pairs.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.bean.ClassifyCustomBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Subclasses react to filter changes by overriding select() or one of the selectX(String) hooks;
 * the label fields below are their shared state.
 */
public abstract class BaseSubjectSelectActivity extends BaseCommonListActivity {

    @BindView(R.id.tv_library_selecttime_endtime)
    TextView tvLibrarySelecttimeEndtime;
    @BindView(R.id.tv_library_selecttime_starttime)
    TextView tvLibrarySelecttimeStarttime;
    @BindView(R.id.ll_layout_library_selecttime)
    LinearLayout llLayoutLibrarySelecttime;
    @BindView(R.id.ll_library_select_menu)
    LinearLayout llLibrarySelectMenu;
    @BindView(R.id.tv_fg_library_select_menu_praise)
    TextView tvCategory;//类别
    @BindView(R.id.tv_fg_library_select_menu_classify)
    TextView tvSort;//排序
    @BindView(R.id.tv_fg_library_select_menu_time)
    TextView tvFgLibrarySelectMenuTime;
    @BindView(R.id.tv_fg_library_select_menu_fee)
    TextView tvMajor;//专业
    @BindView(R.id.tv_fg_library_select_menu_format)
    TextView tvState;//状态

    /**
     * Raw cached JSON for the major list, kept so putNetSuccessMethod can skip rewriting and
     * reparsing when the server returns identical text.
     */
    private String libraryClassifyCustomAll;

    /**
     * Raw labels chosen in the popups, empty until something is picked; only classify2 is blanked
     * for the "all" entry here, the others are normalised later by setParameter.
     */
    public String startTime = "", endTime = ""
            , category1 = "", classify2 = ""
            , state3 = "", sort4 = "";//全部
    /**
     * Request values derived from the labels above; they are only current after setParameter() has
     * run.
     */
    public String projectClassify//类别
            , projectMajor//专业
            , biddingType//状态
            , queryType;//排序方式
    /**
     * Indexes reported by the popup for the last choice, fed back into showSelectPop when the same
     * popup opens again; all start at 0.
     */
    public int stateId3, sortId4, categoryId1, classifyId2;//默认为全部
    /**
     * 1 selects the tender-side wording of the state labels, any other value the bid-side wording;
     * both wordings map to the same codes in setParameter.
     */
    public int selectType = 1;//默认为招标
    public String sortType = "";

    /**
     * One scratch list shared by every popup builder; each builder clears and refills it, so it
     * holds only the items of the popup opened last.
     */
    public List<Object> selectList = new ArrayList<>();
    /**
     * Major entries parsed from ClassifyCustomBean; their classifyName values become the major
     * popup items.
     */
    public List<FieldBean> myFieldBeanList = new ArrayList<>();//专业列表

    @Override
    public void initData() {
        super.initData();
        try {
            setVisible(new int[]{R.id.ll_fg_library_select_menu_classify});
            setTVText("类别", tvCategory);
            setTVText("专业", tvMajor);
            setTVText("状态", tvState);
            setTVText("排序", tvSort);
            tvMajor.setSelected(true);
            tvState.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Runs on every start, so the cached majors are available at once and the network
            // refresh follows.
            getLocalData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLocalData() {
        try {
            // The cache row is keyed by Api.demandClassifyCustomAll; the same key is written in
            // putNetSuccessMethod.
            libraryClassifyCustomAll = cacheDataDbManager.getFirstDataByType(Api.demandClassifyCustomAll);
            if (areNotEmpty(libraryClassifyCustomAll)) {
                ClassifyCustomBean myClassifyCustomBean = JSON.parseObject(libraryClassifyCustomAll, ClassifyCustomBean.class);
                // Clear then addAll keeps the same list instance while replacing its contents.
                myFieldBeanList.clear();
                myFieldBeanList.addAll(myClassifyCustomBean.getData().getClassifies());
            }
            // Code 246 is resolved to listAllClassifyNew in getApiServiceMethod, and its reply is
            // handled in putNetSuccessMethod.
            getRequestLibrary(246);//所有
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int code) {
        try {
            switch (code) {
                case 246://所有
                    // Any other code falls through to the superclass after the switch.
                    return apiService.listAllClassifyNew(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(apiService, code);
    }

    @Override
    public void putNetSuccessMethod(String json, int code, CommonBean commonBean) {
        super.putNetSuccessMethod(json, code, commonBean);
        try {
            switch (code) {
                case 246://所有
                    // Identical JSON means the cache and list are already current, so both the
                    // database write and the parse are skipped.
                    if (!isequals(json, libraryClassifyCustomAll)) {
                        MessageUtils.updateOnlyFirstData(cacheDataDbManager, json, Api.demandClassifyCustomAll);
                        ClassifyCustomBean myClassifyCustomBean = JSON.parseObject(json, ClassifyCustomBean.class);
                        myFieldBeanList.clear();
                        myFieldBeanList.addAll(myClassifyCustomBean.getData().getClassifies());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // Hides the date panel so it is not left open when the screen returns.
            setGone(new View[]{llLayoutLibrarySelecttime});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_library_select_menu_time
            , R.id.tv_library_selecttime_starttime
            , R.id.tv_library_selecttime_endtime
            , R.id.tv_library_selecttime_cancel
            , R.id.tv_library_selecttime_confirm
            , R.id.view_library_selecttime_quit
            , R.id.ll_fg_library_select_menu_praise
            , R.id.ll_fg_library_select_menu_fee
            , R.id.ll_fg_library_select_menu_format
            , R.id.ll_fg_library_select_menu_classify})
    public void onClickSelect(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_fg_library_select_menu_praise://类别
                    selectCategory();
                    break;
                case R.id.ll_fg_library_select_menu_fee://专业
                    selectclassify();
                    break;
                case R.id.ll_fg_library_select_menu_format://状态
                    selectState();
                    break;
                case R.id.ll_fg_library_select_menu_classify://排序
                    selectSort();
                    break;
                case R.id.ll_library_select_menu_time://时间
                    showSelectTime();
                    break;
                case R.id.tv_library_selecttime_starttime:
                    selectTime(tvLibrarySelecttimeStarttime);
                    break;
                case R.id.tv_library_selecttime_endtime:
                    selectTime(tvLibrarySelecttimeEndtime);
                    break;
                case R.id.tv_library_selecttime_cancel:
                    cancleTime();
                    break;
                case R.id.tv_library_selecttime_confirm:
                    confirmTime();
                    break;
                case R.id.view_library_selecttime_quit:
                    setGone(new View[]{llLayoutLibrarySelecttime});//选择时间
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*****************专业********************/
    private void selectclassify() {
        // Each popup first closes the date panel so the two never overlap.
        setGone(new View[]{llLayoutLibrarySelecttime});//选择时间

        // Items are "all", then one per major, then "other"; with three majors the popup shows
        // five entries.
        selectList.clear();
        selectList.add("全部");
        if (myFieldBeanList != null) {
            for (int i = 0; i < myFieldBeanList.size(); i++) {
                selectList.add(myFieldBeanList.get(i).classifyName);
            }
        }
        selectList.add("其他");

        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvMajor, classifyId2, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int contentId) {
                try {
                    // "All" is stored as an empty string, while any other label, including
                    // "other", is kept verbatim as the major filter.
                    classifyId2 = contentId;
                    if ("全部".equals(content)) {
                        classify2 = "";
                    } else {
                        classify2 = content;
                    }
                    selectClassify(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*******************状态******************/
    private void selectState() {
        setGone(new View[]{llLayoutLibrarySelecttime});//选择时间

        selectList.clear();
        selectList.add("全部");
        selectList.add("已截止");
        // The tender and bid wordings sit at the same positions, so for example the third item is
        // "招标中" or "投标中" and both become code "1".
        if (selectType == 1) {
            selectList.add("招标中");
        } else {
            selectList.add("投标中");
        }
        selectList.add("待托管预付款");
        if (selectType == 1) {
            selectList.add("待服务方确认");
        } else {
            selectList.add("待确认");
        }
        selectList.add("进行中");
        if (selectType == 1) {
            selectList.add("待确认付款");
        } else {
            selectList.add("待收款");
        }
        selectList.add("退款中");
        selectList.add("待评价");
        selectList.add("已结束");

        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvState, stateId3, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int contentId) {
                try {
                    stateId3 = contentId;
                    // The state is kept as the displayed label; setParameter converts it to a
                    // code.
                    state3 = content;
                    selectState(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each selectX(String) hook defaults to select(), so a subclass can override a single filter's
     * reaction or all of them at once.
     */
    public void selectState(String content) {
        select();
    }

    /*******************排序******************/
    private void selectSort() {
        setGone(new View[]{llLayoutLibrarySelecttime});//选择时间

        selectList.clear();

        // Five fixed sort options; setParameter maps each to a field and direction.
        selectList.add("默认排序");
        selectList.add("费用最高");
        selectList.add("费用最低");
        selectList.add("参与最多");
        selectList.add("参与最少");

        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvSort, sortId4, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int contentId) {
                try {
                    sortId4 = contentId;
                    sort4 = content;
                    selectSort(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void selectSort(String content) {
        select();
    }

    /*******************类别******************/
    private void selectCategory() {
        setGone(new View[]{llLayoutLibrarySelecttime});//选择时间

        // Eleven fixed categories bracketed by "all" and "other"; the chosen label is sent as-is
        // unless setParameter clears it.
        selectList.clear();
        selectList.add("全部");
        selectList.add("咨询评估");
        selectList.add("勘察测量");
        selectList.add("建筑工程");
        selectList.add("市政工程");
        selectList.add("道路桥梁");
        selectList.add("规划设计");
        selectList.add("园林景观");
        selectList.add("水利工程");
        selectList.add("轨道交通");
        selectList.add("其他");

        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvCategory, categoryId1, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int contentId) {
                try {
                    categoryId1 = contentId;
                    category1 = content;
                    selectCategory(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void selectCategory(String content) {
        select();
    }

    /**
     * Restores the placeholder texts and backgrounds, clears both dates and still notifies
     * selectTime(), so the list reloads without a date range.
     */
    private void cancleTime() {
        setGone(new View[]{llLayoutLibrarySelecttime});//选择时间
        setTVText("开始时间", tvLibrarySelecttimeStarttime);
        setTVText("结束时间", tvLibrarySelecttimeEndtime);
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeStarttime);
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeEndtime);

        startTime = "";
        endTime = "";
        selectTime();
    }

    /**
     * Placeholder text counts as no date; when only one date is set no ordering check is made.
     */
    private void confirmTime() {
        startTime = getTvText(tvLibrarySelecttimeStarttime);
        if ("开始时间".equals(startTime)) {
            startTime = "";
        }
        endTime = getTvText(tvLibrarySelecttimeEndtime);
        if ("结束时间".equals(endTime)) {
            endTime = "";
        }
        if (areNotEmpty(startTime, endTime)) {
            Long startTimeLong = BasisTimesUtils.getLongTimeOfYMD(startTime);
            Long endTimeLong = BasisTimesUtils.getLongTimeOfYMD(endTime);
            // Equal dates pass; a start later than the end shows a toast and returns, leaving the
            // panel open and not calling selectTime().
            if (startTimeLong > endTimeLong) {
                toast("开始时间不能大于结束时间!");
                return;
            }
        }
        setGone(new View[]{llLayoutLibrarySelecttime});//选择时间
        selectTime();
    }

    public void selectTime() {
        select();
    }

    /**
     * The picker's callback only changes the background; startTime and endTime are not set here
     * but are read back from the TextViews in confirmTime.
     */
    private void selectTime(TextView view) {
        CommonUtils.showSelectTime(mActivity, view, getTvText(view), new CommonUtils.OnSelectListener() {
            @Override
            public void onSelectClick(String content, Date startDate) {
                try {
                    setBGResource(R.drawable.bg_tv_cicle_library_starttime, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the date panel: GONE becomes visible, anything else becomes GONE.
     */
    private void showSelectTime() {
        if (llLayoutLibrarySelecttime.getVisibility() == View.GONE) {//选择时间
            setVisible(new View[]{llLayoutLibrarySelecttime});
        } else {
            setGone(new View[]{llLayoutLibrarySelecttime});
        }
    }

    public void selectClassify(String content) {
        select();
    }

    /**
     * Empty base reaction shared by all filter hooks.
     */
    public void select() {

    }

    /**
     * Call after the selections change and before building a request, since the derived fields are
     * not updated anywhere else.
     */
    public void setParameter() {
        projectClassify = category1;//类别
        projectMajor = classify2;//专业
        biddingType = state3;//状态
        queryType = sort4;//排序方式

        // Both the header label and "all" mean no filter, so either becomes empty.
        if ("类别".equals(projectClassify) || "全部".equals(projectClassify)) {//类别
            projectClassify = "";
        }

        if ("专业".equals(projectMajor) || "全部".equals(projectMajor)) {//专业
            projectMajor = "";
        }

        // Each state label maps to a code from "0" to "8"; for example "进行中" becomes "4", and a
        // label that matches none passes through unchanged.
        if ("状态".equals(biddingType) || "全部".equals(biddingType)) {//状态
            biddingType = "";
        } else if ("已截止".equals(biddingType)) {
            biddingType = "0";
        } else if ("招标中".equals(biddingType) || "投标中".equals(biddingType)) {
            biddingType = "1";
        } else if ("待托管预付款".equals(biddingType)) {
            biddingType = "2";
        } else if ("待服务方确认".equals(biddingType) || "待确认".equals(biddingType)) {
            biddingType = "3";
        } else if ("进行中".equals(biddingType)) {
            biddingType = "4";
        } else if ("待确认付款".equals(biddingType) || "待收款".equals(biddingType)) {
            biddingType = "5";
        } else if ("退款中".equals(biddingType)) {
            biddingType = "6";
        } else if ("待评价".equals(biddingType)) {
            biddingType = "7";
        } else if ("已结束".equals(biddingType)) {
            biddingType = "8";
        }

        // Sort labels give a field and a direction, for example "费用最低" becomes desgin_charge with
        // asc; an unmatched value such as the initial empty sort4 stays as it is and leaves
        // sortType at its previous value.
        if ("排序".equals(queryType) || "默认排序".equals(queryType)) {//排序方式
            queryType = "";
            sortType = "";
        } else if ("费用最高".equals(queryType)) {
            queryType = "desgin_charge";
            sortType = "desc";
        } else if ("费用最低".equals(queryType)) {
            queryType = "desgin_charge";
            sortType = "asc";
        } else if ("参与最多".equals(queryType)) {
            queryType = "tenderer_num";
            sortType = "desc";
        } else if ("参与最少".equals(queryType)) {
            queryType = "tenderer_num";
            sortType = "asc";
        }
    }

}
