/*
 * Abstract base for library list screens that adds a filter menu: sort order, file format, fee
 * type, a fifth menu that filters by article state or by custom classification, and a start/end
 * date panel. Each popup choice stores two things in public fields: the chosen position, so the
 * popup can reopen on it, and a request value. It then calls a per-menu hook whose default calls
 * select(), which is empty here. Custom classifications are read from the local cache first and
 * then refreshed through request code 246, using the base class's request and response callbacks.
 * The date panel is toggled by its menu item and hidden on pause and whenever another menu opens.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSearchActivity;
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

public abstract class BaseLibrarySelectActivity extends BaseSearchActivity {

    @BindView(R.id.ll_library_select_menu)
    LinearLayout llLibrarySelectMenu;//筛选菜单

    @BindView(R.id.tv_fg_library_select_menu_time)
    TextView tvFgLibrarySelectMenuTime;//排序模式切换
    @BindView(R.id.tv_fg_library_select_menu_format)
    TextView tvFgLibrarySelectMenuFormat;//文件格式切换
    @BindView(R.id.tv_fg_library_select_menu_fee)
    TextView tvFgLibrarySelectMenuFee;//资料收费类型切换
    @BindView(R.id.tv_fg_library_select_menu_praise)
    TextView tvFgLibrarySelectMenuPraise;//资料排序类型切换
    @BindView(R.id.tv_fg_library_select_menu_classify)
    TextView tv_fg_library_select_menu_classify;//资料自定分类的切换
    @BindView(R.id.ll_layout_library_selecttime)
    LinearLayout llLayoutLibrarySelecttime;//时间的选择重布局
    @BindView(R.id.tv_library_selecttime_starttime)
    TextView tvLibrarySelecttimeStarttime;
    @BindView(R.id.tv_library_selecttime_endtime)
    TextView tvLibrarySelecttimeEndtime;//时间选择器
    /**
     * The default "publish_time" matches the first sort option "最新", so an untouched sort menu and
     * a reset both give the same order.
     */
    public String queryType = "publish_time", articleType = "", sort = "";//默认按照时间排序，默认为不分类的所有类型
    /**
     * Positions in the popup lists, passed to showSelectPop as the current selection; classifyId
     * is shared by both modes of the fifth menu.
     */
    public int classifyId,queryTypeId;
    public String format = "", startTime = "", endTime = "", isFree = "", classify = "",articleState="";//默认为全部格式，库截止时间为空
    /**
     * fifthState picks the fifth menu's meaning: 1 is article state, 2 is custom classification.
     * Any other value, including the default 0, leaves that menu untouched in onStart.
     */
    public int formatId, isFreeId,fifthState;

    /**
     * A single buffer reused by every popup; each select method clears it before filling in its
     * own options.
     */
    public List<Object> selectList=new ArrayList<>();
    public List<FieldBean> myFieldBeanList=new ArrayList<>();//我的自定义专业

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();

            // This runs on every onStart, so a subclass must set fifthState before the activity
            // starts for the menu label to be chosen.
            if(fifthState==1){
                //审核状态描述
                setVisible(new int[]{R.id.ll_fg_library_select_menu_classify});
                setTVText("状态", new int[]{R.id.tv_fg_library_select_menu_classify});

            }else if(fifthState==2){
                //专业描述
                setVisible(new int[]{R.id.ll_fg_library_select_menu_classify});
                setTVText("专业", new int[]{R.id.tv_fg_library_select_menu_classify});
                //读取本地缓存的专业
                getLocalData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String  libraryClassifyCustomAll;
    /**
     * Parses the cached JSON first so myFieldBeanList has entries before the network answers. If
     * the cache is empty, the list keeps its previous contents until the request succeeds.
     */
    public void getLocalData() {
        try {
            //先读取本地缓存
            libraryClassifyCustomAll = cacheDataDbManager.getFirstDataByType(Api.libraryClassifyCustomAll);
            if (areNotEmpty(libraryClassifyCustomAll)) {
                ClassifyCustomBean bean = JSON.parseObject(libraryClassifyCustomAll, ClassifyCustomBean.class);
                myFieldBeanList.clear();
                myFieldBeanList.addAll(bean.getData().getClassifies());
            }
            //请求网络，拿到自己的创建的专业，显示到分类里面去
            getRequestLibrary(246);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {
        // Code 246 is the only request this class adds; every other code falls through to the base
        // implementation.
        if (requestCode == 246) {
            try {
                return apiService.listAllClassify(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }


    @Override
    public void putNetSuccessMethod(String requestData, int requestCode, CommonBean common) {
        super.putNetSuccessMethod(requestData, requestCode, common);
        if (requestCode == 246) {
            try {
                // The list and the cache are only rewritten when the response text differs from
                // the string read in getLocalData, so an unchanged response costs no parse.
                if (!isequals(requestData, libraryClassifyCustomAll)) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, requestData, Api.libraryClassifyCustomAll);
                    ClassifyCustomBean classifyCustomBean = JSON.parseObject(requestData, ClassifyCustomBean.class);
                    myFieldBeanList.clear();
                    myFieldBeanList.addAll(classifyCustomBean.getData().getClassifies());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Hides the date panel so it is closed when the screen returns.
            setGone(new View[]{llLayoutLibrarySelecttime});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both menu containers and the buttons inside the date panel are routed here. Any exception
     * from a handler is caught and printed, so a failing click does nothing visible.
     */
    @OnClick({R.id.view_library_selecttime_quit, R.id.ll_fg_library_select_menu_praise,
            R.id.ll_fg_library_select_menu_fee, R.id.ll_fg_library_select_menu_format,
            R.id.tv_library_selecttime_starttime, R.id.tv_library_selecttime_endtime,
            R.id.tv_library_selecttime_cancel, R.id.tv_library_selecttime_confirm,
            R.id.ll_library_select_menu_time,R.id.ll_fg_library_select_menu_classify})

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_fg_library_select_menu_classify://点击自定义的分类，自定义的自己的收藏资料的大分类,默认传递的为0
                    selectclassify();
                    break;
                //选择格式
                case R.id.ll_fg_library_select_menu_format:
                    selectFormat();
                    break;
                case R.id.ll_fg_library_select_menu_fee://选择费用
                    selectFee();
                    break;
                case R.id.ll_fg_library_select_menu_praise://选择资料的标记点赞、收藏
                    selectPraise();
                    break;
                case R.id.tv_library_selecttime_endtime://结束时间
                    selectTime(tvLibrarySelecttimeEndtime);
                    break;
                case R.id.tv_library_selecttime_starttime://起始时间
                    selectTime(tvLibrarySelecttimeStarttime);
                    break;
                case R.id.tv_library_selecttime_cancel://取消选择时间
                    cancleTime();
                    break;
                case R.id.tv_library_selecttime_confirm://确认选择
                    confirmTime();
                    break;
                case R.id.ll_library_select_menu_time://选择时间
                    showSelectTime();
                    break;
                case R.id.view_library_selecttime_quit://退出选择时间,各种按钮等
                    setGone(new View[]{llLayoutLibrarySelecttime});
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**选择资料的状态或自定义的分类*/
    private void selectclassify() {
        // Opening any popup menu first closes the date panel so the two never overlap.
        setGone(new View[]{llLayoutLibrarySelecttime});
        selectList.clear();
        if(fifthState==1){

            selectList.add("全部");
            selectList.add("已下架");
            selectList.add("已发布");
            selectList.add("被举报");
            selectList.add("审核中");
            selectList.add("审核不通过");
            selectList.add("仅自己可见");
        }else if(fifthState==2){

            selectList.add("全部");
            // The custom mode lists "全部", then each cached classification name in order, then
            // "其他". For example, two cached names give four options.
            if(myFieldBeanList!=null){
                for(int i=0;i<myFieldBeanList.size();i++){
                    selectList.add(myFieldBeanList.get(i).classifyName);
                }
            }
            selectList.add("其他");
        }

        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tv_fg_library_select_menu_classify, classifyId, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String selectClickStr, int selectPosition) {
                // The position is kept even when no state string matches, so the popup reopens on
                // the last choice.
                classifyId = selectPosition;
                if(fifthState==1){
                    // State strings map to request codes: 全部 gives "", 已下架 "0", 已发布 "1", 被举报 "2",
                    // 审核中 "6", 审核不通过 "7", 仅自己可见 "9".
                    if("全部".equals(selectClickStr)){
                        articleState="";
                    }else if("已下架".equals(selectClickStr)){
                        articleState="0";
                    }else if("已发布".equals(selectClickStr)){
                        articleState="1";
                    }else if("被举报".equals(selectClickStr)){
                        articleState="2";
                    }else if("审核中".equals(selectClickStr)){
                        articleState="6";
                    }else if("审核不通过".equals(selectClickStr)){
                        articleState="7";
                    }else if("仅自己可见".equals(selectClickStr)){
                        articleState="9";
                    }
                }else if(fifthState==2){//其他的自定义的格式
                    if("全部".equals(selectClickStr)){
                        classify = "";
                    } else {
                        // Any name other than "全部", including "其他", is sent as-is as the classify
                        // filter.
                        classify = selectClickStr;
                    }
                }
                selectClassify(selectClickStr);
            }
        });
    }

    /**
     * Hook for classification changes; its default calls select(), and overriding it changes what
     * happens after a pick.
     */
    public void selectClassify(String result) {
        select();
    }

    /**选择文章或者全部资料*/
    private void selectFormat() {
        setGone(new View[]{llLayoutLibrarySelecttime});
        selectList.clear();
        selectList.add("全部");
        selectList.add("文章");
        selectList.add("全部资料");

        selectList.add("doc");
        selectList.add("xls");
        selectList.add("ppt");
        selectList.add("pdf");

        selectList.add("jpg");
        selectList.add("jpeg");
        selectList.add("png");

        selectList.add("zip");
        selectList.add("rar");
        selectList.add("7z");
        selectList.add("mp4");
        selectList.add("avi");
        selectList.add("wmv");
        selectList.add("mov");

        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFormat, formatId, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String selectClickStr, int selectPosition) {
                // format and articleType are both cleared before being set, so at most one of them
                // is non-empty. For example, picking "pdf" at position 6 gives formatId 6, format
                // "pdf" and articleType "", while "文章" at position 1 gives articleType "1" and
                // format "".
                formatId = selectPosition;
                format = "";
                articleType = "";
                if ("全部".equals(selectClickStr)) {
                    //传递为全部的资料
                    articleType = "";
                } else if ("文章".equals(selectClickStr)) {
                    articleType = "1";
                }else if("全部资料".equals(selectClickStr)){
                    articleType = "2";
                }else if("视频".equals(selectClickStr)){
                    //媒体类型的全被都要传递过来
                    format="mp4";
                }else{
                    format = selectClickStr;
                }
                selectFormat(selectClickStr);
            }
        });
    }

    public void selectFormat(String result) {
        select();
    }

    /**选择是收费还是免费*/
    private void selectFee() {
        setGone(new View[]{llLayoutLibrarySelecttime});
        selectList.clear();
        selectList.add("全部");
        selectList.add("免费");
        selectList.add("付费");
        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuFee, isFreeId, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String selectClickStr, int selectPosition) {
                // For example, "付费" at position 2 gives isFreeId 2 and isFree "1", "免费" gives "0",
                // and "全部" leaves isFree "".
                isFreeId = selectPosition;
                isFree = "";
                if ("免费".equals(selectClickStr)) {
                    isFree = "0";
                } else if ("付费".equals(selectClickStr)) {
                    isFree = "1";
                }
                selectFee(selectClickStr);
            }
        });
    }

    public void selectFee(String result) {
        select();
    }

    /**选择自己的资料的排序*/
    private void selectPraise() {
        setGone(new View[]{llLayoutLibrarySelecttime});
        selectList.clear();
        selectList.add("最新");
        selectList.add("点赞最多");
        selectList.add("收藏最多");
        selectList.add("浏览最多");
        selectList.add("下载最多");

        CommonUtils.showSelectPop(mActivity, selectList, llLibrarySelectMenu, tvFgLibrarySelectMenuPraise, queryTypeId, new CommonUtils.OnSelectClickListener() {
            @Override
            public void onSelectClick(String selectClickStr, int selectPosition) {
                // queryType is reset to "publish_time" before matching, so "最新" needs no branch of
                // its own.
                queryTypeId = selectPosition;
                queryType = "publish_time";
                if ("点赞最多".equals(selectClickStr)) {
                    queryType = "praise_num";
                } else if ("收藏最多".equals(selectClickStr)) {
                    queryType = "collection_num";//传递为收藏的真实排序，不能有任何的空格之类的
                } else if("浏览最多".equals(selectClickStr)){
                    queryType = "browse_num";
                }else if("下载最多".equals(selectClickStr)){
                    queryType = "download_num";
                }
                selectPraise(selectClickStr);
            }
        });
    }

    public void selectPraise(String result) {
        select();
    }

    /**
     * 取消库截止时间的选择
     */
    private void cancleTime() {
        setGone(new View[]{llLayoutLibrarySelecttime});
        //重置为默认文本，并且设置按钮默认为灰色
        setTVText("开始时间", new TextView[]{tvLibrarySelecttimeStarttime});
        setTVText("结束时间", new TextView[]{tvLibrarySelecttimeEndtime});
        //设置文本框背景为灰色
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, new View[]{tvLibrarySelecttimeStarttime});
        setBGResource(R.drawable.bg_tv_cicle_library_endtime, new View[]{tvLibrarySelecttimeEndtime});
        startTime = "";
        endTime = "";
        // Calls the no-argument overload, which notifies select(), so clearing the dates refreshes
        // like any other filter change.
        selectTime();
    }

    /**
     * 时间选择确认
     */
    private void confirmTime() {
        startTime = getTvText(tvLibrarySelecttimeStarttime);
        // A view still showing its placeholder counts as an empty bound, so a range with only a
        // start or only an end is accepted unchecked.
        if ("开始时间".equals(startTime)) {
            startTime="";
        }
        endTime = getTvText(tvLibrarySelecttimeEndtime);
        if ("结束时间".equals(endTime)) {
            endTime="";
        }
        if (areNotEmpty(startTime, endTime)) {
            Long timeStart = BasisTimesUtils.getLongTimeOfYMD(startTime);
            Long timeEnd = BasisTimesUtils.getLongTimeOfYMD(endTime);
            // Both bounds are turned into longs from their year-month-day text. A start later than
            // the end shows a toast and returns with the panel still open, but startTime and
            // endTime already hold the new texts.
            if (timeStart > timeEnd) {
                toast("开始时间不能大于结束时间!");
                return;
            }
        }
        setGone(new View[]{llLayoutLibrarySelecttime});
        selectTime();
    }

    /**
     * 选择时间
     */
    private void selectTime(TextView view) {
        // The picker opens at the view's current text. The callback only swaps the view's
        // background; confirmTime reads the date back from the view's text later.
        CommonUtils.showSelectTime(mActivity, view, getTvText(view), new CommonUtils.OnSelectListener() {
            @Override
            public void onSelectClick(String format, Date date) {
                setBGResource(R.drawable.bg_tv_cicle_library_starttime, new View[]{view});
            }
        });
    }

    /**
     * 时间筛选变化后的回调
     */
    public void selectTime() {
        select();
    }

    /**
     * Empty here: every filter change ends in this call, so selections only update fields unless a
     * subclass overrides it.
     */
    public void select() {

    }


    /**
     * 切换时间选择布局的显示
     */
    private void showSelectTime() {
        // Acts as a toggle: GONE becomes visible, and any other state, including INVISIBLE, is set
        // to GONE.
        if (llLayoutLibrarySelecttime.getVisibility() == View.GONE) {
            setVisible(new View[]{llLayoutLibrarySelecttime});
        } else {
            setGone(new View[]{llLayoutLibrarySelecttime});
        }
    }

}
