/*
 * Drives a four-part filter menu (category, major, state, sort) plus a start/end date panel on top
 * of the common list fragment. When the fragment becomes visible, it fills the major list from a
 * cached classification JSON. It then requests id 246, and if the reply differs from the cache, it
 * rewrites both the cache and the list. Each menu tap rebuilds the shared selectList, shows a
 * popup, and stores the chosen text and its position. Every choice ends in the empty select()
 * hook, which subclasses override; setParameter turns the stored texts into request fields.
 */
package com.qn.millennium.fragment;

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

public abstract class BaseSubjectSelectFragment extends BaseCommonListFragment {

    /**
     * Anchor container passed to every showSelectPop call made by the four menus.
     */
    @BindView(R.id.ll_library_select_menu)
    LinearLayout llLibrarySelectMenu;

    /**
     * Date panel: toggled by the time menu item and hidden on pause, on invisibility and whenever
     * one of the other menus is opened.
     */
    @BindView(R.id.ll_layout_library_selecttime)
    LinearLayout llLayoutLibrarySelecttime;

    @BindView(R.id.tv_fg_library_select_menu_time)
    TextView tvFgLibrarySelectMenuTime;
    @BindView(R.id.tv_library_selecttime_starttime)
    TextView tvLibrarySelecttimeStarttime;
    @BindView(R.id.tv_library_selecttime_endtime)
    TextView tvLibrarySelecttimeEndtime;
    @BindView(R.id.tv_fg_library_select_menu_praise)
    TextView tvFgLibrarySelectMenuPraise1;
    @BindView(R.id.tv_fg_library_select_menu_fee)
    TextView tvFgLibrarySelectMenuFee2;
    @BindView(R.id.tv_fg_library_select_menu_format)
    TextView tvFgLibrarySelectMenuFormat3;
    @BindView(R.id.tv_fg_library_select_menu_classify)
    TextView tv_fg_library_select_menu_classify4;

    /**
     * Both stay empty unless confirmTime reads a chosen date; the placeholder texts 开始时间 and 结束时间
     * are mapped back to empty.
     */
    public String startTime = ""; //开始时间
    public String endTime = "";//结束时间
    /**
     * Chosen popup texts. category1, state3 and sort4 keep 全部 or 默认排序 as picked, while classify2
     * stores empty for 全部; setParameter blanks those values when building the request.
     */
    public String category1 = "";//文本-类别
    public String classify2 = "";//文本-专业
    public String state3 = "";//文本-状态
    public String sort4 = "";//文本-排序

    /**
     * Positions last picked in each popup, passed to showSelectPop when it is reopened. They index
     * selectList as it was built at that moment, so 0 is 全部 or 默认排序.
     */
    public int categoryId1;
    public int classifyId2;
    public int stateId3;
    public int sortId4;// 0:默认排序 1:费用最高 2:费用最低 3:参与最多 4:参与最少
    //参数
    public String projectClassify;
    public String biddingType;
    public String projectMajor;
    public String queryType;//排序查询参数（费用或参与人数）
    public String sortType = "";//排序方式，desc、asc

    /**
     * Shared buffer for all four popups: each opener clears and refills it, so it only holds the
     * list of the popup opened last.
     */
    public List<Object> selectList = new ArrayList<>();
    /**
     * Major entries for the 专业 popup, replaced from the cache in getLocalData and from the network
     * reply in putNetSuccessMethod.
     */
    public List<FieldBean> myFieldBeanList = new ArrayList();

    @Override
    public void initData() {
        super.initData();
        try {

            // Shows the fourth menu item; its view ids say classify, but it is labelled 排序 below
            // and opens the sort popup.
            setVisible(R.id.ll_fg_library_select_menu_classify);//多显示一个

            setTVText("类别", tvFgLibrarySelectMenuPraise1);
            setTVText("专业", tvFgLibrarySelectMenuFee2);
            setTVText("状态", tvFgLibrarySelectMenuFormat3);
            setTVText("排序", tv_fg_library_select_menu_classify4);

            tvFgLibrarySelectMenuFee2.setSelected(true);
            tvFgLibrarySelectMenuFormat3.setSelected(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible() {
        try {
            super.onVisible();
            // Runs on every visibility change, so the majors are reread from the cache and fetched
            // again each time the fragment is shown.
            getLocalData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw cached JSON from the last getLocalData; putNetSuccessMethod compares the network reply
     * with it to skip storing unchanged data.
     */
    private String libraryClassifyCustomAll;

    /**
     * 获取本地数据
     */
    public void getLocalData() {
        try {
            //请求本地数据
            libraryClassifyCustomAll = cacheDataDbManager.getFirstDataByType(Api.demandClassifyCustomAll);
            // With no cached entry, the list keeps its earlier contents and only the network reply
            // can fill it.
            if (areNotEmpty(libraryClassifyCustomAll)) {
                ClassifyCustomBean bean = JSON.parseObject(libraryClassifyCustomAll, ClassifyCustomBean.class);
                myFieldBeanList.clear();
                myFieldBeanList.addAll(bean.getData().getClassifies());
            }
            // The request is sent even when the cache was read, so the list may be replaced a
            // second time when the reply arrives.
            getRequestLibrary(246);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myservice, int libraryId) {
        // 246 is the id of the classification request. Any other id falls through to the base
        // class, and so does an exception thrown while building the call.
        if (libraryId == 246) {
            try {
                return myservice.listAllClassifyNew(token);//查询所有大类和小类
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(myservice, libraryId);
    }

    @Override
    public void putNetSuccessMethod(String value, int libraryId, CommonBean commonBean) {
        // Base handling runs for every id first; only 246 gets the extra handling below.
        super.putNetSuccessMethod(value, libraryId, commonBean);
        if (libraryId == 246) {
            try {
                //数据是否有变化
                if (!isequals(value, libraryClassifyCustomAll)) {
                    //如果是新数据 更新数据库和列表
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, value, Api.demandClassifyCustomAll);
                    ClassifyCustomBean bean = JSON.parseObject(value, ClassifyCustomBean.class);
                    myFieldBeanList.clear();
                    myFieldBeanList.addAll(bean.getData().getClassifies());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        try {
            setGone(llLayoutLibrarySelecttime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            setGone(llLayoutLibrarySelecttime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 类别 全部
     * 咨询评估 勘察测量 建筑工程 市政工程 道路桥梁 规划设计 园林景观 水利工程 轨道交通 其他
     * 专业 全部 ... 其他
     * 状态 全部
     * 招标中 已截止
     * 排序
     * 默认排序 费用最高 费用最低 参与最多 参与最少
     */

    @OnClick({R.id.ll_library_select_menu_time, R.id.ll_fg_library_select_menu_praise, R.id.ll_fg_library_select_menu_fee,
            R.id.ll_fg_library_select_menu_format, R.id.view_library_selecttime_quit, R.id.tv_library_selecttime_starttime, R.id.tv_library_selecttime_endtime,
            R.id.tv_library_selecttime_cancel, R.id.tv_library_selecttime_confirm, R.id.ll_fg_library_select_menu_classify})
    public void onClickSelect(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_library_select_menu_time:
                    showSelectTime();
                    break;
                case R.id.view_library_selecttime_quit:
                    setGone(llLayoutLibrarySelecttime);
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
                // fee opens the 专业 popup and praise opens 类别, matching the labels set in initData
                // rather than the id names.
                case R.id.ll_fg_library_select_menu_fee:
                    selectclassify();
                    break;
                case R.id.ll_fg_library_select_menu_praise:
                    selectCategory();
                    break;
                case R.id.ll_fg_library_select_menu_format:
                    selectState();
                    break;
                case R.id.ll_fg_library_select_menu_classify:
                    selectSort();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectclassify() {

        // Opening any popup closes the date panel first.
        setGone(llLayoutLibrarySelecttime);

        selectList.clear();
        selectList.add("全部");

        // The list is built as 全部, then each classifyName in order, then 其他. With two majors,
        // position 3 is 其他.
        if (myFieldBeanList != null) {
            for (int i = 0; i < myFieldBeanList.size(); i++) {
                selectList.add(myFieldBeanList.get(i).classifyName);
            }
        }
        selectList.add("其他");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFee2, classifyId2, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    classifyId2 = position;
                    // 全部 is stored as empty text here, unlike in the other three menus;
                    // setParameter blanks it in either form.
                    if ("全部".equals(content)) {
                        BaseSubjectSelectFragment.this.classify2 = "";
                    } else {
                        BaseSubjectSelectFragment.this.classify2 = content;
                    }
                    // Goes through the overridable per-menu hook, which by default just calls
                    // select().
                    selectClassify(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Override point for a major change; the default forwards to select().
     */
    public void selectClassify(String content) {
        select();
    }

    /**
     * States are fixed: position 0 is 全部, 1 is 招标中 and 2 is 已截止.
     */
    private void selectState() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        selectList.add("全部");
        selectList.add("招标中");
        selectList.add("已截止");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFormat3, stateId3, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    stateId3 = position;
                    state3 = content;
                    selectState(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Override point for a state change; the default forwards to select().
     */
    public void selectState(String content) {
        select();
    }

    /**
     * Positions 0 to 4 match the key on sortId4; setParameter works from the stored text, not from
     * the position.
     */
    private void selectSort() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        selectList.add("默认排序");
        selectList.add("费用最高");
        selectList.add("费用最低");
        selectList.add("参与最多");
        selectList.add("参与最少");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tv_fg_library_select_menu_classify4, sortId4, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    sortId4 = position;
                    sort4 = content;
                    selectSort(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Override point for a sort change; the default forwards to select().
     */
    public void selectSort(String content) {
        select();
    }

    /**
     * A fixed list of eleven entries, with 全部 at 0 and 其他 at 10.
     */
    private void selectCategory() {
        setGone(llLayoutLibrarySelecttime);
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
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuPraise1, categoryId1, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    categoryId1 = position;
                    category1 = content;
                    selectCategory(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Override point for a category change; the default forwards to select().
     */
    public void selectCategory(String content) {
        select();
    }

    /**
     * 取消
     */
    private void cancleTime() {
        // Restores both placeholders and the end-style background, and clears the stored range. It
        // still calls selectTime so the cleared range reaches the select() hook.
        setGone(llLayoutLibrarySelecttime);
        setTVText("开始时间", tvLibrarySelecttimeStarttime);
        setTVText("结束时间", tvLibrarySelecttimeEndtime);
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeStarttime);
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeEndtime);
        startTime = "";
        endTime = "";
        selectTime();
    }

    /**
     * Override point for a date range change or reset; the default forwards to select().
     */
    public void selectTime() {
        select();
    }

    /**
     * 确定
     */
    private void confirmTime() {
        // A placeholder text means no date was chosen, so either bound can be left open.
        startTime = getTvText(tvLibrarySelecttimeStarttime);
        if ("开始时间".equals(startTime)) {
            startTime = "";
        }
        endTime = getTvText(tvLibrarySelecttimeEndtime);
        if ("结束时间".equals(endTime)) {
            endTime = "";
        }

        // Order is checked only when both dates are set. A start later than the end shows a toast
        // and returns with the panel still open, and startTime and endTime have already been
        // overwritten by then.
        if (areNotEmpty(startTime, endTime)) {
            Long stime = BasisTimesUtils.getLongTimeOfYMD(startTime);
            Long etime = BasisTimesUtils.getLongTimeOfYMD(endTime);
            if (stime > etime) {
                toast("开始时间不能大于结束时间!");
                return;
            }
        }
        setGone(llLayoutLibrarySelecttime);
        selectTime();
    }

    /**
     * 选择时间
     */
    private void selectTime(TextView tvLibrarySelecttimeStarttime) {
        // The parameter shadows the field of the same name, so whichever label was tapped, start
        // or end, gets the picker and then the start-style background to mark it as set.
        // cancleTime restores the end-style background.
        CommonUtils.showSelectTime(mActivity, tvLibrarySelecttimeStarttime, getTvText(tvLibrarySelecttimeStarttime), new CommonUtils.OnSelectListener() {
            @Override
            public void onSelectClick(String content, Date date) {
                try {
                    setBGResource(R.drawable.bg_tv_cicle_library_starttime, tvLibrarySelecttimeStarttime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示/隐藏时间筛选
     */
    private void showSelectTime() {
        // Works as a toggle: a tap while the panel is open closes it.
        if (llLayoutLibrarySelecttime.getVisibility() == View.GONE) {
            setVisible(llLayoutLibrarySelecttime);
        } else {
            setGone(llLayoutLibrarySelecttime);
        }
    }


    /**
     * Empty common hook reached by every filter change and by both date actions; subclasses
     * override it to act on the new filters.
     */
    public void select() {

    }

    /**
     * 设置请求参数
     */
    public void setParameter() {
        // Works on copies, so the mapping never changes the stored menu state. A header label such
        // as 类别 and the 全部 choice both mean no filter.
        projectClassify = category1;
        projectMajor = classify2;
        biddingType = state3;
        queryType = sort4;
        if ("类别".equals(projectClassify) || "全部".equals(projectClassify)) {
            projectClassify = "";
        }
        if ("专业".equals(projectMajor) || "全部".equals(projectMajor)) {
            projectMajor = "";
        }
        if ("状态".equals(biddingType) || "全部".equals(biddingType)) {
            biddingType = "";
        }
        // Sort labels become a field and a direction: 费用最低 gives queryType desgin_charge and
        // sortType asc, and 参与最多 gives tenderer_num and desc. Any other text passes through
        // unchanged and leaves sortType as it was.
        if ("排序".equals(queryType) || "默认排序".equals(queryType)) {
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
