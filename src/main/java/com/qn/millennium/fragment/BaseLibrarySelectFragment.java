/*
 * Keeps a library list's filter choices and turns taps on its filter bar into request values.
 * onClickSelect sends each bound view to a handler. The sort, fee and format handlers refill the
 * shared selectList and open a popup through CommonUtils. Each popup reopens on the row chosen
 * last time, maps the picked row to request strings and calls select(). The date panel only edits
 * two TextViews, whose text is copied into startTime and endTime on confirm. Every picker, and
 * onPause, hides the date panel first, so it never stays open under a popup or across a pause.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleFragment;
import com.qn.millennium.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;

/**
 * Fragment twin of BaseLibrarySelectActivity for a library tab: the filter bar (sort, fee, format)
 * and the start/end date panel. The chosen values land in the request fields below; subclasses
 * override select() to reload. The tab's classification comes from receiveData, so there is no
 * classification menu here.
 */
public abstract class BaseLibrarySelectFragment extends BaseSimpleFragment {
    @BindView(R.id.ll_library_select_menu)
    LinearLayout llLibrarySelectMenu;
    @BindView(R.id.ll_layout_library_selecttime)
    LinearLayout llLayoutLibrarySelecttime;
    @BindView(R.id.tv_library_selecttime_starttime)
    TextView tvLibrarySelecttimeStarttime;
    @BindView(R.id.tv_library_selecttime_endtime)
    TextView tvLibrarySelecttimeEndtime;
    @BindView(R.id.tv_fg_library_select_menu_praise)
    TextView tvFgLibrarySelectMenuPraise;
    @BindView(R.id.tv_fg_library_select_menu_fee)
    TextView tvFgLibrarySelectMenuFee;
    @BindView(R.id.tv_fg_library_select_menu_format)
    TextView tvFgLibrarySelectMenuFormat;

    /**
     * Subclasses read these request values in select(). queryType starts as entry 0 of the sort
     * array, which matches queryTypeId's default of 0. An empty string here means that filter is
     * not applied.
     */
    public String queryType = "publish_time", articleType = "", sort = "";
    public String format = "", startTime = "", endTime = "", isFree = "";
    /**
     * Row index last picked in each popup. It is passed back as the preselected row when that
     * popup reopens, and starts at 0, the first row.
     */
    public int queryTypeId, formatId, isFreeId;
    /**
     * Scratch list of popup rows. Each picker clears and refills it before showing its popup, so
     * the three menus never mix entries.
     */
    public List<Object> selectList = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the panel on pause means it is closed when the page is shown again.
        setGone(llLayoutLibrarySelecttime);
    }

    public void onClickSelect(View view) {
        switch (view.getId()) {
            case R.id.ll_fg_library_select_menu_praise:
                selectPraise();
                break;
            case R.id.ll_fg_library_select_menu_fee:
                selectFee();
                break;
            case R.id.ll_fg_library_select_menu_format:
                selectFormat();
                break;
            case R.id.ll_library_select_menu_time:
                // Toggles the panel. Any state other than GONE, INVISIBLE included, counts as open
                // and gets hidden.
                setGoneStateOfTime(llLayoutLibrarySelecttime.getVisibility() != View.GONE);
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
                cancelTime();
                break;
            case R.id.tv_library_selecttime_confirm:
                confirmTime();
                break;
            default:
                break;
        }
    }

    private void setGoneStateOfTime(boolean gone) {
        if (gone) {
            setGone(llLayoutLibrarySelecttime);
        } else {
            setVisible(llLayoutLibrarySelecttime);
        }
    }

    private void selectPraise() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        selectList.add("最新");
        selectList.add("点赞最多");
        selectList.add("收藏最多");
        selectList.add("浏览最多");
        selectList.add("下载最多");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuPraise, queryTypeId, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String selectClickStr, int selectPosition) {
                queryTypeId = selectPosition;
                // Must stay in the same order as the popup rows. For example, row 1 "点赞最多" sends
                // "praise_num", and row 0 sends the default "publish_time".
                String[] types = {"publish_time", "praise_num", "collection_num", "browse_num", "download_num"};
                queryType = types[selectPosition];
                select();
            }
        });
    }

    private void selectFee() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        selectList.add("全部");
        selectList.add("免费");
        selectList.add("付费");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFee, isFreeId, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String selectClickStr, int selectPosition) {
                isFreeId = selectPosition;
                // Row 0 (全部) sends no filter. The other rows shift down by one, so 免费 sends "0"
                // and 付费 sends "1".
                isFree = selectPosition == 0 ? "" : String.valueOf(selectPosition - 1);
                select();
            }
        });
    }

    private void selectFormat() {
        setGone(llLayoutLibrarySelecttime);
        selectList.clear();
        for (String item : new String[]{"全部", "文章", "全部资料", "doc", "xls", "ppt", "pdf", "jpg", "jpeg", "png",
                "zip", "rar", "7z", "mp4", "avi", "wmv", "mov"}) {
            selectList.add(item);
        }
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFormat, formatId, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String selectClickStr, int selectPosition) {
                formatId = selectPosition;
                // Both values are reset first so that only one of them carries the pick. 文章 gives
                // articleType "1" and 全部资料 gives "2". 全部 leaves both empty. An extension such as
                // "pdf" goes into format, with articleType left empty.
                format = "";
                articleType = "";
                if ("文章".equals(selectClickStr)) {
                    articleType = "1";
                } else if ("全部资料".equals(selectClickStr)) {
                    articleType = "2";
                } else if (!"全部".equals(selectClickStr)) {
                    format = selectClickStr;
                }
                select();
            }
        });
    }

    private void selectTime(final TextView view) {
        CommonUtils.showSelectTime(mActivity, view, getTvText(view), new CommonUtils.OnSelectListener() {
            @Override
            public void onSelectClick(String format, Date date) {
                // Only restyles the chosen field as selected. The date value itself is read back
                // later from the view's text in confirmTime, not from this callback's arguments.
                setBGResource(R.drawable.bg_tv_cicle_library_starttime, view);
            }
        });
    }

    private void cancelTime() {
        setGone(llLayoutLibrarySelecttime);
        // The placeholder texts also mark a field as unset: confirmTime treats exactly these two
        // strings as no date. Both fields also go back to the unselected background.
        setTVText("开始时间", tvLibrarySelecttimeStarttime);
        setTVText("结束时间", tvLibrarySelecttimeEndtime);
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, tvLibrarySelecttimeStarttime, tvLibrarySelecttimeEndtime);
        startTime = "";
        endTime = "";
        select();
    }

    private void confirmTime() {
        // A field still showing its placeholder becomes "", so one date or none is accepted. The
        // order of the dates is compared only when both are set.
        startTime = "开始时间".equals(getTvText(tvLibrarySelecttimeStarttime)) ? "" : getTvText(tvLibrarySelecttimeStarttime);
        endTime = "结束时间".equals(getTvText(tvLibrarySelecttimeEndtime)) ? "" : getTvText(tvLibrarySelecttimeEndtime);
        if (areNotEmpty(startTime, endTime)
                && BasisTimesUtils.getLongTimeOfYMD(startTime) > BasisTimesUtils.getLongTimeOfYMD(endTime)) {
            // startTime and endTime are assigned before this check. On rejection they keep the
            // rejected pair, the panel stays open, and select() is not called until the next
            // confirm or cancel.
            toast("开始时间不能大于结束时间!");
            return;
        }
        setGone(llLayoutLibrarySelecttime);
        select();
    }

    /**
     * Called whenever a filter changes; subclasses reload their list here.
     */
    public void select() {
    }
}
