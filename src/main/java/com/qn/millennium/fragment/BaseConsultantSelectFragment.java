/*
 * Adds a four-part filter menu and a date-range panel to the common list fragment, and turns the
 * user's picks into query values. Each menu entry fills the shared selectList with its options and
 * shows a popup under the menu bar. When the user picks an option, the code records its label and
 * position, then calls a public hook that ends in select(); select() does nothing here and is
 * where a subclass reloads its list. The category options come from a cached classify response,
 * which request 246 refreshes each time the fragment becomes visible. setParameter turns the
 * recorded labels into speciality, level, sortType and workTime.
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

public abstract class BaseConsultantSelectFragment extends BaseCommonListFragment {

    /**
     * The view ids do not match the filters they drive: the praise entry picks a category, fee
     * picks a level, format picks a years-in-practice range, and the classify entry picks the sort
     * order. The trailing digit ties each label to select1..select4.
     */
    @BindView(R.id.tv_fg_library_select_menu_praise)
    TextView tvFgLibrarySelectMenuPraise1;
    @BindView(R.id.tv_fg_library_select_menu_fee)
    TextView tvFgLibrarySelectMenuFee2;
    @BindView(R.id.tv_fg_library_select_menu_format)
    TextView tvFgLibrarySelectMenuFormat3;
    @BindView(R.id.tv_fg_library_select_menu_classify)
    TextView tv_fg_library_select_menu_classify4;
    @BindView(R.id.tv_fg_library_select_menu_time)
    TextView tvFgLibrarySelectMenuTime;
    @BindView(R.id.ll_library_select_menu)
    LinearLayout llLibrarySelectMenu;
    @BindView(R.id.ll_layout_library_selecttime)
    LinearLayout llLayoutLibrarySelecttime;
    @BindView(R.id.tv_library_selecttime_starttime)
    TextView tvLibrarySelecttimeStarttime;
    @BindView(R.id.tv_library_selecttime_endtime)
    TextView tvLibrarySelecttimeEndtime;


    /**
     * The chosen date range as shown text, empty when unset; confirmTime and cancleTime write
     * these fields.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * A single scratch list serves every popup: each opener clears it and refills it with its own
     * options before showing it.
     */
    public List<Object> selectList;
    /**
     * The last picked position of each popup, passed back to showSelectPop when the popup reopens;
     * the digits match select1..select4.
     */
    public int selectId1;
    public int selectId2;
    public int selectId3;
    public int selectId4;
    /**
     * The outputs of setParameter, derived from select1..select4.
     */
    public String sortType;
    public String level;
    public String speciality;
    public String workTime;
    /**
     * The raw labels of the last picks, empty until the user picks something.
     */
    public String select1 = "";
    public String select2 = "";
    public String select3 = "";
    public String select4 = "";
    /**
     * The category list from the classify response. It is cleared and refilled only after a
     * response parses.
     */
    public List<FieldBean> myFieldBeanList = new ArrayList<>();
    /**
     * The cached response text that getLocalData last read, compared with the next network
     * response so identical data is not saved again.
     */
    private String libraryClassifyCustomAll;

    public BaseConsultantSelectFragment() {
        selectList = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        try {
            // The shown labels match the no-filter choices, and select1..select4 stay empty, which
            // setParameter also treats as no filter.
            setGone(R.id.ll_library_select_menu_time);
            setVisible(R.id.ll_fg_library_select_menu_classify);
            setTVText("不限", tvFgLibrarySelectMenuPraise1);
            setTVText("不限", tvFgLibrarySelectMenuFee2);
            setTVText("综合排序", tv_fg_library_select_menu_classify4);
            setTVText("不限", tvFgLibrarySelectMenuFormat3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible() {
        try {
            super.onVisible();
            // This runs every time the fragment is shown, so categories are reloaded from cache
            // and checked against the server each time.
            getLocalData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLocalData() {
        try {
            // 获取分类本地缓存数据
            libraryClassifyCustomAll = cacheDataDbManager.getFirstDataByType(Api.libraryClassifyCustomAll);
            // 判断本地数据是否为空
            if (areNotEmpty(libraryClassifyCustomAll)) {
                // The cache is parsed before the request so the popup has categories even if the
                // request fails. A parse error jumps to the catch, which also skips the request
                // below.
                ClassifyCustomBean myFieldBeanJson = JSON.parseObject(libraryClassifyCustomAll, ClassifyCustomBean.class);
                myFieldBeanList.clear();
                myFieldBeanList.addAll(myFieldBeanJson.getData().getClassifies());
            }

            // The request is sent even when the cache filled the list, so the server copy is
            // always compared.
            getRequestLibrary(246);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        // 获取全部分类列表
        if (requestCode == 246) {
            try {
                // If building the call throws, control falls through to the parent's request
                // mapping.
                return myService.listAllClassify(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String apiResponse, int tag, final CommonBean netEntityBean) {
        // The parent handles every response first, whatever its tag.
        super.putNetSuccessMethod(apiResponse, tag, netEntityBean);
        // 全部分类列表返回
        if (tag == 246) {
            try {
                // 判断数据是否一致
                if (!isequals(apiResponse, libraryClassifyCustomAll)) {
                    // The cache entry is replaced before parsing, so a response that fails to
                    // parse is still stored.
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, apiResponse, Api.libraryClassifyCustomAll);

                    ClassifyCustomBean myFieldBeanJson = JSON.parseObject(apiResponse, ClassifyCustomBean.class);
                    myFieldBeanList.clear();
                    myFieldBeanList.addAll(myFieldBeanJson.getData().getClassifies());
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
            // The date panel is closed whenever the fragment leaves view, so it never comes back
            // already open.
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
     * One handler serves all menu and panel clicks and dispatches by view id. An exception from
     * any branch is printed and dropped, so a click does not crash the screen.
     */
    @OnClick({R.id.ll_library_select_menu_time, R.id.ll_fg_library_select_menu_praise,
            R.id.ll_fg_library_select_menu_fee, R.id.ll_fg_library_select_menu_format,
            R.id.tv_library_selecttime_starttime, R.id.tv_library_selecttime_endtime,
            R.id.tv_library_selecttime_cancel, R.id.tv_library_selecttime_confirm, R.id.view_library_selecttime_quit,
            R.id.ll_fg_library_select_menu_classify,})
    public void onClickSelect(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_fg_library_select_menu_classify:
                    // 选择排序方式
                    selectSortType();
                    break;
                case R.id.ll_fg_library_select_menu_format:
                    // 选择执业年限
                    selectWorkTime();
                    break;
                case R.id.ll_fg_library_select_menu_fee:
                    // 选择级别
                    selectLevel();
                    break;
                case R.id.ll_fg_library_select_menu_praise:
                    // 选择分类
                    selectclassify();
                    break;
                case R.id.tv_library_selecttime_cancel:
                    // 取消选择时间
                    cancleTime();
                    break;
                case R.id.tv_library_selecttime_confirm:
                    // 确定选择时间
                    confirmTime();
                    break;
                case R.id.tv_library_selecttime_endtime:
                    // 选择结束时间
                    selectTime(tvLibrarySelecttimeEndtime);
                    break;
                case R.id.tv_library_selecttime_starttime:
                    // 选择开始时间
                    selectTime(tvLibrarySelecttimeStarttime);
                    break;
                case R.id.view_library_selecttime_quit:
                    // 关闭选择时间
                    setGone(llLayoutLibrarySelecttime);
                    break;
                case R.id.ll_library_select_menu_time:
                    // 选择时间
                    showSelectTime();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "全部", then each category name, then "其他". With three categories that is five options;
     * "全部" is position 0, so position 1 is the first category and position 4 is "其他".
     */
    private void selectclassify() {
        // Every popup opener first closes the date panel, so the panel and a popup never show
        // together.
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        selectList.add("全部");
        if (myFieldBeanList != null) {
            for (int i = 0; i < myFieldBeanList.size(); i++) {
                selectList.add(myFieldBeanList.get(i).classifyName);
            }
        }
        selectList.add("其他");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuPraise1, selectId1, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    // The position and label are stored before the hook runs, so the hook and
                    // setParameter see the new pick.
                    selectId1 = position;
                    select1 = content;
                    BaseConsultantSelectFragment.this.selectClassify(select1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void selectSortType() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        // These three labels are the exact strings that setParameter maps to id,
        // consultation_count and praise_rate.
        selectList.add("综合排序");
        selectList.add("咨询人次");
        selectList.add("好评率");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tv_fg_library_select_menu_classify4, selectId4, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    selectId4 = position;
                    select4 = content;
                    BaseConsultantSelectFragment.this.selectSortType(select4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void selectWorkTime() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        // Only "不限" becomes empty in setParameter; the range labels reach workTime as shown.
        selectList.add("不限");
        selectList.add("3年以下");
        selectList.add("3-5年");
        selectList.add("5-10年");
        selectList.add("10-15年");
        selectList.add("15年以上");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFormat3, selectId3, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    selectId3 = position;
                    select3 = content;
                    BaseConsultantSelectFragment.this.selectWorkTime(select3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void selectLevel() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        // As with years in practice, only "不限" is cleared; the grade labels pass through as text.
        selectList.add("不限");
        selectList.add("正高");
        selectList.add("高级");
        selectList.add("中级");
        selectList.add("初级");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFee2, selectId2, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int position) {
                try {
                    selectId2 = position;
                    select2 = content;
                    BaseConsultantSelectFragment.this.selectLevel(select2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets both labels to their placeholder text and default background and clears the range,
     * then fires the time hook so the list can drop the date filter.
     */
    private void cancleTime() {
        setGone(llLayoutLibrarySelecttime);
        setTVText("开始时间", tvLibrarySelecttimeStarttime);
        setTVText("结束时间", tvLibrarySelecttimeEndtime);
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeStarttime);
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeEndtime);
        startTime = "";
        endTime = "";
        selectTime();
    }

    private void confirmTime() {
        startTime = getTvText(tvLibrarySelecttimeStarttime);
        // Placeholder text means this end was never picked, so it counts as empty.
        if ("开始时间".equals(startTime)) {
            startTime = "";
        }

        endTime = getTvText(tvLibrarySelecttimeEndtime);
        if ("结束时间".equals(endTime)) {
            endTime = "";
        }

        // The order check runs only when both ends are set; with a single end, the range stays
        // open on the other side.
        if (areNotEmpty(startTime, endTime)) {
            long start = BasisTimesUtils.getLongTimeOfYMD(startTime);
            long end = BasisTimesUtils.getLongTimeOfYMD(endTime);

            if (start > end) {
                // The panel stays open and no hook fires, although startTime and endTime already
                // hold the rejected texts.
                toast("开始时间不能大于结束时间!");
                return;
            }
        }

        setGone(llLayoutLibrarySelecttime);
        selectTime();
    }

    /**
     * The parameter shadows the field and may be either the start or the end label. The picker
     * gets the label's current text as its starting value, and the callback only switches that
     * label to the picked background, which cancleTime reverts.
     */
    private void selectTime(final TextView tvLibrarySelecttimeStarttime) {
        String time = getTvText(tvLibrarySelecttimeStarttime);
        CommonUtils.showSelectTime(mActivity, tvLibrarySelecttimeStarttime, time, new CommonUtils.OnSelectListener() {
            @Override
            public void onSelectClick(String content, Date date) {
                try {
                    BaseConsultantSelectFragment.this.setBGResource(R.drawable.bg_tv_cicle_library_starttime, tvLibrarySelecttimeStarttime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showSelectTime() {
        // The panel toggles: GONE becomes visible, and any other state becomes GONE.
        if (llLayoutLibrarySelecttime.getVisibility() == View.GONE) {
            setVisible(llLayoutLibrarySelecttime);
        } else {
            setGone(llLayoutLibrarySelecttime);
        }
    }

    /**
     * Each hook ignores its argument and calls select(). A subclass overrides one hook to react to
     * one filter, or select() to react to all of them.
     */
    public void selectSortType(String contest) {
        select();
    }

    public void selectWorkTime(String contest) {
        select();
    }

    public void selectTime() {
        select();
    }

    public void selectLevel(String contest) {
        select();
    }

    public void selectClassify(String contest) {
        select();
    }

    /**
     * Empty here; this is where a subclass reloads its data after any filter or date change.
     */
    public void select() {

    }

    /**
     * Maps labels to query values. For example, select4 "咨询人次" gives sortType
     * "consultation_count", and an untouched sort (empty select4) gives "id". Any category name,
     * including "其他", is passed through unchanged.
     */
    public void setParameter() {
        speciality = select1;
        level = select2;
        sortType = select4;
        workTime = select3;
        if ("不限".equals(speciality) || "全部".equals(speciality)) {
            speciality = "";
        }
        if ("不限".equals(level)) {
            level = "";
        }
        if ("综合排序".equals(sortType) || areEmpty(sortType)) {
            sortType = "id";
        } else if ("咨询人次".equals(sortType)) {
            sortType = "consultation_count";
        } else if ("好评率".equals(sortType)) {
            sortType = "praise_rate";
        }
        if ("不限".equals(workTime)) {
            workTime = "";
        }

    }
}
