/*
 * Shows a paged, category-filtered list of library items fetched from the server and opens a
 * detail screen chosen by each item's type. initView builds the vertical item list, a horizontal
 * category strip and pull-to-refresh, then setListener sends the first request with code judge156.
 * getApiServiceMethod builds that request from classify, pageIndex and pageSize, and
 * putNetSuccessMethod merges each returned page into libraryReturnBeansAll before initAdapter
 * refreshes the list and its load-more state. The category taps, refresh, load-more and both
 * network callbacks all share pageIndex, data and classify. Video playback through GSYVideoManager
 * is paused or released as the list scrolls and as the fragment pauses, hides or is destroyed.
 */
package com.qn.millennium.temp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.library.LibraryArticleDetailsActivity;
import com.qn.millennium.activity.library.LibraryDocumentDetailsActivity;
import com.qn.millennium.activity.library.LibraryPicDetailsActivity;
import com.qn.millennium.activity.library.LibraryVideoDetailsActivity;
import com.qn.millennium.activity.library.LibraryZipDetailsActivity;
import com.qn.millennium.adapter.LibraryProviderAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.bean.LibrarysBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.PopupMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Builds every request with code judge156, and the callbacks handle results only for that code.
 * Category changes and pull-to-refresh restart paging at page 1, load-more moves forward one page,
 * and end-of-data or failure steps pageIndex back.
 */
public class TempLibraryNewFragment extends BaseFragment {

    /**
     * Holds the items of the horizontal category strip, taken from CommonConfig. Each item's
     * isChecked flag drives its highlight, and after any strip tap exactly one item is checked.
     */
    private List<FieldBean> fieldBeanList;
    /**
     * Adapter of the category strip, created in initFeildAdapter and notified after each tap
     * changes the checked flags.
     */
    private BaseQuickAdapter baseQuickFieldAdapter;
    @BindView(R.id.rv_fg_new_library_field)
    RecyclerView rv_fg_new_library_field;
    /**
     * Category filter sent with each request. An empty string means no filter and is set by
     * tvBuXian or by the strip item whose name equals unlimited. Every other value is one of the
     * label strings below or a literal label in the click handlers.
     */
    private String classify = "";
    /**
     * Not assigned anywhere in this class, so every request sends it as an empty string.
     */
    private String queryType = "";
    /**
     * Read from preferences once in initView and passed as the first argument of every selLibrary
     * call.
     */
    private String token;
    /**
     * Like queryType, only ever sent as its initial empty string. The local variable of the same
     * name in the item click handler is a different value read from the clicked item.
     */
    private String articleType = "";
    /**
     * One-based page number sent to the server. It is reset to 1 by refresh, strip taps and
     * clearTvClolor, raised by loadMore and lowered when the server reports no more data or a
     * load-more request fails.
     */
    private int pageIndex = 1;
    /**
     * Number of items asked for per page. Each result-1 response appends up to this many rows.
     */
    private long pageSize = 8;
    /**
     * Prefix for log lines written by the request builder and the failure callback.
     */
    private String tag = "LibraryFragment";
    /**
     * Backing list of libraryAdapter. The adapter is built from this list once, and afterwards the
     * code mutates the list in place and only notifies the adapter. The item click handler reads
     * the tapped row from it by position.
     */
    private List<LibraryReturnBean> libraryReturnBeansAll = new ArrayList<>();
    /**
     * End-of-data marker. It holds noData once the server returns result 0 or 2, and an empty
     * string otherwise. loadMore refuses to fetch while the marker is set, and initAdapter uses it
     * to show the load-more end state.
     */
    private String data = "";
    private LibraryProviderAdapter libraryAdapter;
    /**
     * Request code that getApiServiceMethod, putNetSuccessMethod and the callers of getRequest all
     * use to identify the library list request.
     */
    private int judge156 = 156;
    /**
     * The text fastjson produces when serializing a null body, so a response with no body is
     * detected as this string.
     */
    private String nullValue = "null";
    /**
     * Value written into data to mark the end of data. The literal assigned in putNetSuccessMethod
     * must stay equal to it for the equals checks to match.
     */
    private String noData = "无数据";
    /**
     * Label that stands for no category filter. The strip maps it to an empty classify, and
     * condition uses it to show the imgBuXian marker.
     */
    private String unlimited = "全部";
    /**
     * The fields from here down are category labels. The button handlers copy them into classify,
     * which is sent to the server, and condition compares classify against them to pick the marker
     * image to show.
     */
    private String municipal = "市政";
    private String highway = "公路";
    private String plan = "规划";
    private String scenery = "景观";
    private String gardens = "园林";
    private String architecture = "建筑";
    private String structure = "结构";
    private String bridge = "桥梁";
    private String hvac = "暖通";
    private String waterConservancy = "水利";
    private String pipeGallery = "管廊";
    private String electrical = "电气";
    boolean isRef;
    /**
     * Pull-to-refresh container. Both network callbacks call finishRefresh on it, so the spinner
     * stops whether the request succeeds or fails.
     */
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String survey = "勘察";
    private String geotechnical = "岩土";
    private String measure = "测量";
    private String waterSupplyDrainage = "给排水";
    private String technology = "BIM技术";
    private String budget = "平面设计";
    private String mechanical = "机械";
    private String transportation = "交通";
    private String manufacturingCost = "造价";
    private String gas = "燃气";
    private String communication = "网络通信";
    private String statistics = "IT互联网";
    private String geophysicalProspecting = "物探";
    private String consultingService = "室内设计";
    private String security = "安防";
    private String decorate = "设备";
    private String tunnel = "隧道";
    private String lighting = "照明";
    private String other = "其他";
    /**
     * Both the layout and its icon open or close the popup menu from onClick, although initView
     * hides the layout.
     */
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rlTaskSearch)
    RelativeLayout rlTaskSearch;
    @BindView(R.id.imgTaskSearch)
    ImageView imgTaskSearch;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;

    /**
     * The text views below are the category buttons handled in onClick and its four group
     * selectors. The selected one is coloured green and every other one uses tab_unchecked.
     */
    @BindView(R.id.tvBuXian)
    TextView tvBuXian;
    @BindView(R.id.tvShiZheng)
    TextView tvShiZheng;
    @BindView(R.id.tvGongLu)
    TextView tvGongLu;
    @BindView(R.id.tvGuiHua)
    TextView tvGuiHua;
    @BindView(R.id.tvJingGuan)
    TextView tvJingGuan;


    @BindView(R.id.tvGuanLang)
    TextView tvGuanLang;
    @BindView(R.id.tvJianZhu)
    TextView tvJianZhu;
    @BindView(R.id.tvJieGou)
    TextView tvJieGou;
    @BindView(R.id.tvQiaoLiang)
    TextView tvQiaoLiang;
    @BindView(R.id.tvNuanTong)
    TextView tvNuanTong;
    @BindView(R.id.tvShuiLi)
    TextView tvShuiLi;
    @BindView(R.id.tvShuiDian)
    TextView tvShuiDian;
    @BindView(R.id.tvYuanLin)
    TextView tvYuanLin;

    @BindView(R.id.tvDianQi)
    TextView tvDianQi;
    @BindView(R.id.tvKanCha)
    TextView tvKanCha;
    @BindView(R.id.tvYanTu)
    TextView tvYanTu;
    @BindView(R.id.tvCeLiang)
    TextView tvCeLiang;
    @BindView(R.id.tvPaiShui)
    TextView tvPaiShui;
    @BindView(R.id.tvJiShu)
    TextView tvJiShu;
    @BindView(R.id.tvGaiYuSuan)
    TextView tvGaiYuSuan;
    @BindView(R.id.tvJiXie)
    TextView tvJiXie;
    @BindView(R.id.tvJiaoTong)
    TextView tvJiaoTong;
    @BindView(R.id.tvZaoJia)
    TextView tvZaoJia;
    @BindView(R.id.tvRanQi)
    TextView tvRanQi;
    @BindView(R.id.tvTongxin)
    TextView tvTongxin;
    @BindView(R.id.tvTongJi)
    TextView tvTongJi;
    @BindView(R.id.tvWuTan)
    TextView tvWuTan;
    @BindView(R.id.tvZiXun)
    TextView tvZiXun;
    @BindView(R.id.tvAnFang)
    TextView tvAnFang;
    @BindView(R.id.tvZhuangShi)
    TextView tvZhuangShi;
    @BindView(R.id.tvSuiDao)
    TextView tvSuiDao;
    @BindView(R.id.tvZhaoMing)
    TextView tvZhaoMing;
    @BindView(R.id.tvBiaoZhunGuiFan)
    TextView tvBiaoZhunGuiFan;
    @BindView(R.id.tvJiShuZhiLiangGuangLi)
    TextView tvJiShuZhiLiangGuangLi;
    @BindView(R.id.tvGongYeSheji)
    TextView tvGongYeSheji;
    @BindView(R.id.tvQiTa)
    TextView tvQiTa;
    /**
     * Marker image for the last category. Like each img field below, only condition makes it
     * visible, after clearImg hides them all.
     */
    @BindView(R.id.imgQiTa)
    ImageView imgQiTa;
    /**
     * Main vertical list of library items, whose adapter is libraryAdapter.
     */
    @BindView(R.id.joke_rv)
    RecyclerView jokeRv;
    /**
     * Layout manager of jokeRv. The scroll listener in initAdapter reads the visible range from
     * this field, and the local variable of the same name in initFeildAdapter does not replace it.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Supplies the layout that the view bindings above are resolved against.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.temp_fragment_new_library;
    }

    /**
     * Each marker below sits beside the category button with the matching suffix and is shown only
     * for the selected category.
     */
    @BindView(R.id.imgBuXian)
    ImageView imgBuXian;
    @BindView(R.id.imgShiZheng)
    ImageView imgShiZheng;
    @BindView(R.id.imgGongLu)
    ImageView imgGongLu;
    @BindView(R.id.imgGuiHua)
    ImageView imgGuiHua;
    @BindView(R.id.imgJingGuan)
    ImageView imgJingGuan;
    @BindView(R.id.imgYuanLin)
    ImageView imgYuanLin;

    @BindView(R.id.imgJianZhu)
    ImageView imgJianZhu;
    @BindView(R.id.imgJieGou)
    ImageView imgJieGou;
    @BindView(R.id.imgQiaoLiang)
    ImageView imgQiaoLiang;
    @BindView(R.id.imgNuanTong)
    ImageView imgNuanTong;
    @BindView(R.id.imgShuiLi)
    ImageView imgShuiLi;
    @BindView(R.id.imgShuiDian)
    ImageView imgShuiDian;
    @BindView(R.id.imgGuanLang)
    ImageView imgGuanLang;

    @BindView(R.id.imgDianQi)
    ImageView imgDianQi;
    @BindView(R.id.imgKanCha)
    ImageView imgKanCha;
    @BindView(R.id.imgYanTu)
    ImageView imgYanTu;
    @BindView(R.id.imgCeLiang)
    ImageView imgCeLiang;
    @BindView(R.id.imgPaiShui)
    ImageView imgPaiShui;
    @BindView(R.id.imgJiShu)
    ImageView imgJiShu;
    @BindView(R.id.imgGaiYuSuan)
    ImageView imgGaiYuSuan;
    @BindView(R.id.imgJiXie)
    ImageView imgJiXie;
    @BindView(R.id.imgJiaoTong)
    ImageView imgJiaoTong;
    @BindView(R.id.imgZaoJia)
    ImageView imgZaoJia;
    @BindView(R.id.imgRanQi)
    ImageView imgRanQi;
    @BindView(R.id.imgTongxin)
    ImageView imgTongxin;
    @BindView(R.id.imgTongJi)
    ImageView imgTongJi;
    @BindView(R.id.imgWuTan)
    ImageView imgWuTan;
    @BindView(R.id.imgZiXun)
    ImageView imgZiXun;
    @BindView(R.id.imgAnFang)
    ImageView imgAnFang;
    @BindView(R.id.imgZhuangShi)
    ImageView imgZhuangShi;
    @BindView(R.id.imgSuiDao)
    ImageView imgSuiDao;
    @BindView(R.id.imgZhaoMing)
    ImageView imgZhaoMing;
    @BindView(R.id.imgBiaoZhunGuiFan)
    ImageView imgBiaoZhunGuiFan;
    @BindView(R.id.imgJiShuZhiLiangGuangLi)
    ImageView imgJiShuZhiLiangGuangLi;
    @BindView(R.id.imgGongYeSheji)
    ImageView imgGongYeSheji;


    /**
     * Popup opened from the add-file icon, built once in setmTopRightMenu.
     */
    private PopupMenu mPopupMenu;
    /**
     * offsetX and offsetY stay at zero after setmTopRightMenu, and menuWidth holds the popup
     * layout's measured width. Together they set where the popup appears relative to imgAddFile.
     */
    private float offsetX = 0;
    private float offsetY = 0;
    private float menuWidth = 0;

    /**
     * Runs before setListener, which sends the first request, so the adapter and listeners are in
     * place when the first response arrives.
     */
    @Override
    protected void initView(View view) {
        // The search, add-file and back areas of the shared title bar are hidden on this screen.
        rlTaskSearch.setVisibility(View.GONE);
        rlAddFile.setVisibility(View.GONE);
        // The token must be read here, before the first getRequest, because getApiServiceMethod
        // passes it to every call.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        rlback.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.Library_hall));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // The RecyclerView uses the linearLayoutManager field made just above.
        jokeRv.setLayoutManager(linearLayoutManager);
        // The strip is set up before the main adapter. It only sends requests when tapped, so
        // initialization sends none.
        initFeildAdapter();//行业分类
        // With libraryReturnBeansAll still empty, this call creates libraryAdapter and attaches it
        // to jokeRv. The failure callback relies on the adapter existing.
        initAdapter();
        // Pulling down reloads page 1 with the current classify. Because pageIndex is 1, the
        // success handler clears the old rows before adding the new ones.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                com.orhanobut.logger.Logger.i("activity", "下拉刷新");
                pageIndex = 1;
                getRequest(judge156, Api.URL_BASE);
            }
        });
    }

    /**
     * Called by the adapter's load-more module when the user scrolls to the end of the list.
     * pageIndex is raised before the request, so getApiServiceMethod sends the next page. If that
     * request fails, putNetFailureMethod lowers it again.
     */
    private void loadMore() {
        try {
            // While data holds the noData marker the call does nothing, so no request goes past
            // the last page.
            if (!noData.equals(data)) {
                pageIndex++;
                getRequest(judge156, Api.URL_BASE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup is built before the first request so that onClick can use mPopupMenu right away.
     * The first request uses an empty classify, which means all categories.
     */
    @Override
    protected void setListener() {
        setmTopRightMenu();

        getRequest(judge156, Api.URL_BASE);

    }

    /**
     * Inflates the popup layout and measures it to get the width used when positioning the popup
     * in onClick. Any exception is caught, which would leave mPopupMenu unset.
     */
    private void setmTopRightMenu() {
        try {
            // 加载弹出菜单的布局
            View view = getLayoutInflater().inflate(R.layout.toolbar_menu3, null);
            // Measuring with zero specs (unspecified) gives the layout's natural size, so
            // getMeasuredWidth below is meaningful before the view is attached.
            view.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) view);
            mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(View itemView) {
                    try {
                        int id = itemView.getId();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            offsetX = 0;
            offsetY = 0;
            menuWidth = view.getMeasuredWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the Retrofit call for judge156 from the current filter and paging fields. Any other
     * request code is left to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            if (requestCode == judge156) {
                // Clears the end marker for every library request. The page requested is then
                // treated as possibly having more data until the response says otherwise.
                data = "";
                Logger.e(tag + "classify-->" + classify + " ,queryType-->" + queryType + " ,articleType-->" + articleType + " ,pageIndex-->" + pageIndex + " ,pageSize-->" + pageSize);
                return service.selLibrary(token, classify, queryType, articleType, pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    /**
     * Handles every successful response, even one whose body is empty or marks the end of data.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        try {
            // The refresh spinner is stopped for any request code, before the body is examined.
            smartRefreshLayout.finishRefresh(true);
            if (requestCode == judge156) {
                // The body arrives as a plain Object, so it is written back to JSON text and then
                // parsed into the typed LibrarysBean.
                String json = JSON.toJSONString(response.body());
                Logger.i("json156==>" + json);
                // An empty or null body returns here without changing the list, pageIndex or the
                // load-more state.
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }
                LibrarysBean masses = JSON.parseObject(json, LibrarysBean.class);
                // The result code picks how the page is merged. 1 adds rows, 0 clears the list on
                // page 1 and then marks the end, and 2 only marks the end. Any other code leaves
                // everything unchanged.
                switch (masses.getResult()) {
                    case 1:// 根据分页获取数据
                        // On page 1 the old rows are dropped before the new page is added, so a
                        // refresh or category change replaces the list. For example, pageIndex 3
                        // with 8 returned items grows 16 rows to 24, while pageIndex 1 leaves just
                        // those 8.
                        if (pageIndex == 1) {
                            libraryReturnBeansAll.clear();
                        }
                        libraryReturnBeansAll.addAll(masses.getData());
                        initAdapter();
                        break;
                    // Result 0 has no break, so after clearing and redrawing it falls into the
                    // result-2 code and also sets the end marker and lowers pageIndex.
                    case 0:
                        if (pageIndex == 1) {
                            libraryReturnBeansAll.clear();
                        }
                        initAdapter();
                        // 继续执行没有更多数据的处理
                    case 2:// 所有数据
                        // This must equal noData for loadMore and initAdapter to recognize the
                        // end.
                        data = "无数据";
                        // The page that came back empty is undone. For example, load-more moved
                        // pageIndex from 3 to 4, the server answered 2, and pageIndex returns to
                        // 3. A page-1 end leaves pageIndex at 0, but loadMore stays blocked by the
                        // marker until refresh or a category change sets it to 1 again.
                        pageIndex--;
                        initAdapter();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the horizontal category strip. Tapping an item selects it alone and reloads page 1
     * filtered by that item's name.
     */
    private void initFeildAdapter() {

        // This local layout manager is for the strip only and leaves the linearLayoutManager
        // field, which belongs to jokeRv, untouched.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        fieldBeanList = CommonConfig.getFieldBeanList();
        baseQuickFieldAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_field, fieldBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, FieldBean item) {
                // The checked item shows its icon and green text, and every other item hides the
                // icon and uses the wallet colour. Both branches set a colour so a recycled row
                // never keeps a stale one.
                helper.setText(R.id.tv_item_field, item.classifyName)
                        .setVisible(R.id.iv_item_field, item.isChecked);
                TextView view = helper.getView(R.id.tv_item_field);
                ImageView imageView = helper.getView(R.id.iv_item_field);
                if (item.isChecked) {
                    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                } else {
                    view.setTextColor(ContextCompat.getColor(getActivity(), R.color.wallet));
                }
            }
        };
        baseQuickFieldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every flag before checking the tapped one, so only one item is selected.
                for (int i = 0; i < fieldBeanList.size(); i++) {
                    fieldBeanList.get(i).isChecked = false;
                }
                fieldBeanList.get(position).isChecked = true;
                baseQuickFieldAdapter.notifyDataSetChanged();
                // The strip item named by unlimited clears the filter, and any other item sends
                // its own name. For example, tapping the unlimited item sends an empty classify.
                classify = unlimited.equals(fieldBeanList.get(position).classifyName) ? "" : fieldBeanList.get(position).classifyName;
                // pageIndex and data are reset before the request, so the response replaces the
                // list and load-more is allowed again.
                pageIndex = 1;
                data = "";
                getRequest(judge156, Api.URL_BASE);
            }
        });
        rv_fg_new_library_field.setLayoutManager(linearLayoutManager);
        rv_fg_new_library_field.setAdapter(baseQuickFieldAdapter);

    }

    /**
     * 资料库
     */

    private void initAdapter() {
        // The first call creates the adapter, its click and load-more listeners and the scroll
        // listener. Later calls only notify it that libraryReturnBeansAll changed. Every call then
        // updates the load-more state from data.
        try {
            if (libraryAdapter == null) {
                // The adapter is given the list field itself, and from then on that list is
                // mutated in place and never reassigned.
                libraryAdapter = new LibraryProviderAdapter(libraryReturnBeansAll);
                jokeRv.setAdapter(libraryAdapter);
                libraryAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        try {
                            // The position is used as an index into libraryReturnBeansAll, the
                            // same list the adapter shows.
                            LibraryReturnBean bean = libraryReturnBeansAll.get(position);
                            // The preview picture is copied into imgPath before the bean is
                            // serialized, so the detail screen receives it in that field.
                            bean.setImgPath(bean.getPerPic());
                            Logger.e(bean.toString());
                            String format = bean.getLibrary().getFormat();
                            int articleType = bean.getLibrary().getArticleType();
                            // A missing format becomes an empty string before it reaches
                            // FileUtil.getFileIsVideo and the comparisons below.
                            if (format == null) {
                                format = "";
                            }
                            Bundle bundle = new Bundle();
                            // The whole bean is passed as JSON under the key LibraryReturnBean,
                            // which every detail screen opened below receives.
                            bundle.putString("LibraryReturnBean", MessageUtils.maptojson(bean));
                            // Checks run in order: articleType 1 first, then document extensions,
                            // video, image extensions and archives. For example, an item with
                            // articleType 1 and format pdf opens the article screen, not the
                            // document screen. The extension checks ignore case, so PDF and pdf
                            // both match.
                            if (articleType == 1) {
                                openActivity(LibraryArticleDetailsActivity.class, bundle, false);
                            } else if ("pdf".equalsIgnoreCase(format) || "xls".equalsIgnoreCase(format) || "doc".equalsIgnoreCase(format) || "ppt".equalsIgnoreCase(format) || "xlsx".equalsIgnoreCase(format) || "docx".equalsIgnoreCase(format) || "pptx".equalsIgnoreCase(format)) {
                                openActivity(LibraryDocumentDetailsActivity.class, bundle, false);
                            } else if (FileUtil.getFileIsVideo(format)) {
                                openActivity(LibraryVideoDetailsActivity.class, bundle, false);
                            } else if ("jpg".equalsIgnoreCase(format) || "jpeg".equalsIgnoreCase(format) || "tiff".equalsIgnoreCase(format) || "JPG".equalsIgnoreCase(format) || "JPEG".equalsIgnoreCase(format) || "PNG".equalsIgnoreCase(format) || "TIFF".equalsIgnoreCase(format) || "png".equalsIgnoreCase(format)) {
                                openActivity(LibraryPicDetailsActivity.class, bundle, false);
                            } else if ("zip".equalsIgnoreCase(format) || "rar".equalsIgnoreCase(format) || "7z".equalsIgnoreCase(format)) {
                                openActivity(LibraryZipDetailsActivity.class, bundle, false);
                            } else {
                                openActivity(LibraryZipDetailsActivity.class, bundle, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Load-more is turned on, but not when the first page does not fill the screen, so
                // a short list does not start fetching page 2 by itself.
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

                // Reaching the end of the list calls loadMore, which checks the end marker before
                // requesting anything.
                libraryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMore();
                    }
                });
                // Shown by the adapter whenever libraryReturnBeansAll is empty, including after a
                // result-0 response on page 1.
                libraryAdapter.setEmptyView(R.layout.common_empty_view);
                try {
                    // Added only when the adapter is first created, so only one scroll listener is
                    // attached. It stops a video playing in a list row once that row leaves the
                    // visible range.
                    jokeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int firstVisibleItem, lastVisibleItem;

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Reads the visible range from the field's vertical manager. In
                            // GSYVideoManager a play position below 0 means nothing is playing.
                            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            //大于等于0说明有播放
                            if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                                //当前播放的位置
                                int position = GSYVideoManager.instance().getPlayPosition();
                                //对应的播放列表TAG
                                if ("252".equals(GSYVideoManager.instance().getPlayTag())) {
                                    // Example: with rows 2 to 5 visible and row 7 playing, the
                                    // video is released. A video in full screen or rotated is kept
                                    // even when its row is off screen.
                                    if (position < firstVisibleItem || position > lastVisibleItem) {
                                        //播放项滑出了可见范围
                                        //是否旋转了或者全屏了
                                        if (!GSYVideoManager.isFullState(getActivity())) {
                                            GSYVideoManager.releaseAllVideos();
                                            // The list is redrawn so that rows show their idle
                                            // state once the player is released.
                                            libraryAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Picks up rows that putNetSuccessMethod added to or removed from the shared list.
                libraryAdapter.notifyDataSetChanged();
            }
            // Ends the current load-more indicator on every call. If the end marker is set,
            // load-more is then shown as finished, and otherwise it is re-armed with the same
            // not-full-page rule as at setup.
            libraryAdapter.getLoadMoreModule().loadMoreComplete();
            if (noData.equals(data)) {
                libraryAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                libraryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                libraryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a failed request. The refresh spinner stops with a failure state, and a failed
     * load-more gives back the page that loadMore had already counted.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        try {
            Logger.i(tag + "156" + t);
            smartRefreshLayout.finishRefresh(false);
            // Only a load-more in progress lowers pageIndex, so a failed refresh or category
            // request leaves it at 1. For example, loading page 3 fails, pageIndex returns to 2,
            // and loadMoreFail lets the user retry page 3.
            if (libraryAdapter.getLoadMoreModule().isLoading()) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                libraryAdapter.getLoadMoreModule().loadMoreFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.imgAddFile, R.id.tvBuXian, R.id.tvGuiHua, R.id.tvShiZheng, R.id.tvGongLu, R.id.tvJingGuan, R.id.tvGuanLang, R.id.tvNuanTong, R.id.tvShuiDian, R.id.tvQiaoLiang, R.id.tvJianZhu, R.id.tvShuiLi, R.id.tvJieGou, R.id.tvYuanLin, R.id.tvGongYeSheji, R.id.tvDianQi, R.id.tvKanCha, R.id.tvZiXun, R.id.tvYanTu, R.id.tvCeLiang, R.id.tvTongJi, R.id.tvPaiShui, R.id.tvAnFang, R.id.tvZhaoMing, R.id.tvZhuangShi, R.id.tvJiShu, R.id.tvBiaoZhunGuiFan, R.id.tvWuTan, R.id.tvJiShuZhiLiangGuangLi, R.id.tvGaiYuSuan, R.id.tvJiXie, R.id.tvJiaoTong, R.id.tvZaoJia, R.id.tvRanQi, R.id.tvSuiDao, R.id.tvTongxin, R.id.tvQiTa, R.id.rlAddFile})
    public void onClick(View v) {
        try {

            selectFirstGroupClassify(v);
            selectSecondGroupClassify(v);
            selectThirdGroupClassify(v);
            selectFourthGroupClassify(v);
            // Each category case below sets classify, then calls clearTvClolor, which also resets
            // pageIndex and data, then highlights its button, shows its marker through clearImg
            // and condition, and only then sends the request.
            switch (v.getId()) {
                case R.id.imgAddFile:
                case R.id.rlAddFile:
                    // Toggles the popup. The x offset is the icon width minus offsetX minus
                    // menuWidth. With offsetX 0, an icon 60 wide and a menu 300 wide, that is
                    // -240.
                    if (mPopupMenu.isShowing()) {
                        mPopupMenu.dismiss();
                    } else {
                        mPopupMenu.show(imgAddFile, (int) (imgAddFile.getWidth() - offsetX - menuWidth), (int) offsetY);
                    }
                    break;
                case R.id.tvAnFang:
                    classify = security;
                    clearTvClolor();
                    tvAnFang.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvBiaoZhunGuiFan:
                    // Some categories use literal labels here instead of fields. Each literal must
                    // match the one compared in condition, or no marker is shown.
                    classify = "标准规范";
                    clearTvClolor();
                    tvBiaoZhunGuiFan.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvGongYeSheji:
                    classify = "工业设计";
                    clearTvClolor();
                    tvGongYeSheji.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvJiShuZhiLiangGuangLi:
                    classify = "技术质量管理";
                    clearTvClolor();
                    tvJiShuZhiLiangGuangLi.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvQiTa:
                    classify = other;
                    clearTvClolor();
                    tvQiTa.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvSuiDao:
                    classify = tunnel;
                    clearTvClolor();
                    tvSuiDao.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvTongJi:
                    classify = statistics;
                    clearTvClolor();
                    tvTongJi.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvWuTan:
                    classify = geophysicalProspecting;
                    clearTvClolor();
                    tvWuTan.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvZhaoMing:
                    classify = lighting;
                    clearTvClolor();
                    tvZhaoMing.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvZhuangShi:
                    classify = decorate;
                    clearTvClolor();
                    tvZhuangShi.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                case R.id.tvZiXun:
                    classify = consultingService;
                    clearTvClolor();
                    tvZiXun.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    clearImg();
                    condition(classify);
                    getRequest(judge156, Api.URL_BASE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the first row of category buttons and does nothing for any other id. tvBuXian clears
     * the filter but passes unlimited to condition, because an empty classify matches no label
     * there and would show no marker.
     */
    private void selectFirstGroupClassify(View v) {
        switch (v.getId()) {
            case R.id.tvBuXian:
                classify = "";
                clearTvClolor();
                tvBuXian.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(unlimited);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvGongLu:
                classify = highway;
                clearTvClolor();
                tvGongLu.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvGuiHua:
                classify = plan;
                clearTvClolor();
                tvGuiHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvJingGuan:
                classify = scenery;
                clearTvClolor();
                tvJingGuan.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvShiZheng:
                classify = municipal;
                clearTvClolor();
                tvShiZheng.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvYuanLin:
                classify = gardens;
                clearTvClolor();
                tvYuanLin.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the second row of category buttons with the same steps as the first row, and does
     * nothing for other ids.
     */
    private void selectSecondGroupClassify(View v) {
        switch (v.getId()) {
            case R.id.tvGuanLang:
                classify = pipeGallery;
                clearTvClolor();
                tvGuanLang.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvJianZhu:
                classify = architecture;
                clearTvClolor();
                tvJianZhu.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvJieGou:
                classify = structure;
                clearTvClolor();
                tvJieGou.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvNuanTong:
                classify = hvac;
                clearTvClolor();
                tvNuanTong.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvQiaoLiang:
                classify = bridge;
                clearTvClolor();
                tvQiaoLiang.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvShuiDian:
                // This literal must stay equal to the one condition compares for imgShuiDian.
                classify = "水电";
                clearTvClolor();
                tvShuiDian.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvShuiLi:
                classify = waterConservancy;
                clearTvClolor();
                tvShuiLi.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the third row of category buttons with the same steps, and does nothing for other
     * ids.
     */
    private void selectThirdGroupClassify(View v) {
        switch (v.getId()) {
            case R.id.tvCeLiang:
                classify = measure;
                clearTvClolor();
                tvCeLiang.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvDianQi:
                classify = electrical;
                clearTvClolor();
                tvDianQi.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvJiShu:
                classify = technology;
                clearTvClolor();
                tvJiShu.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvKanCha:
                classify = survey;
                clearTvClolor();
                tvKanCha.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvPaiShui:
                classify = waterSupplyDrainage;
                clearTvClolor();
                tvPaiShui.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvYanTu:
                classify = geotechnical;
                clearTvClolor();
                tvYanTu.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the fourth row of category buttons with the same steps, and does nothing for other
     * ids.
     */
    private void selectFourthGroupClassify(View v) {
        switch (v.getId()) {
            case R.id.tvGaiYuSuan:
                classify = budget;
                clearTvClolor();
                tvGaiYuSuan.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvJiXie:
                classify = mechanical;
                clearTvClolor();
                tvJiXie.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvJiaoTong:
                classify = transportation;
                clearTvClolor();
                tvJiaoTong.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvRanQi:
                classify = gas;
                clearTvClolor();
                tvRanQi.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvTongxin:
                classify = communication;
                clearTvClolor();
                tvTongxin.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            case R.id.tvZaoJia:
                classify = manufacturingCost;
                clearTvClolor();
                tvZaoJia.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                clearImg();
                condition(classify);
                getRequest(judge156, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    /**
     * Hides every category marker. Callers then let condition show at most one, so no earlier
     * selection's marker stays visible.
     */
    private void clearImg() {
        imgBuXian.setVisibility(View.GONE);
        imgShiZheng.setVisibility(View.GONE);
        imgGongLu.setVisibility(View.GONE);
        imgGuiHua.setVisibility(View.GONE);
        imgJingGuan.setVisibility(View.GONE);
        imgYuanLin.setVisibility(View.GONE);

        imgJianZhu.setVisibility(View.GONE);
        imgJieGou.setVisibility(View.GONE);
        imgQiaoLiang.setVisibility(View.GONE);
        imgNuanTong.setVisibility(View.GONE);
        imgShuiLi.setVisibility(View.GONE);
        imgShuiDian.setVisibility(View.GONE);
        imgGuanLang.setVisibility(View.GONE);

        imgDianQi.setVisibility(View.GONE);
        imgKanCha.setVisibility(View.GONE);
        imgYanTu.setVisibility(View.GONE);
        imgCeLiang.setVisibility(View.GONE);
        imgPaiShui.setVisibility(View.GONE);
        imgJiShu.setVisibility(View.GONE);

        imgGaiYuSuan.setVisibility(View.GONE);
        imgJiXie.setVisibility(View.GONE);
        imgJiaoTong.setVisibility(View.GONE);
        imgZaoJia.setVisibility(View.GONE);
        imgRanQi.setVisibility(View.GONE);
        imgTongxin.setVisibility(View.GONE);
        imgTongJi.setVisibility(View.GONE);
        imgWuTan.setVisibility(View.GONE);
        imgZiXun.setVisibility(View.GONE);

        imgAnFang.setVisibility(View.GONE);
        imgZhuangShi.setVisibility(View.GONE);
        imgSuiDao.setVisibility(View.GONE);
        imgZhaoMing.setVisibility(View.GONE);
        imgBiaoZhunGuiFan.setVisibility(View.GONE);
        imgJiShuZhiLiangGuangLi.setVisibility(View.GONE);
        imgGongYeSheji.setVisibility(View.GONE);
        imgQiTa.setVisibility(View.GONE);
    }

    /**
     * Shows the marker for the given label by comparing it against each category label in turn. At
     * most one branch runs. A label that matches none, such as an empty string, shows nothing. A
     * null argument would throw in the first comparison.
     */
    private void condition(String myClassify) {
        if (myClassify.equals(unlimited))
            imgBuXian.setVisibility(View.VISIBLE);
        else if (myClassify.equals(municipal))
            imgShiZheng.setVisibility(View.VISIBLE);
        else if (myClassify.equals(highway))
            imgGongLu.setVisibility(View.VISIBLE);
        else if (myClassify.equals(plan))
            imgGuiHua.setVisibility(View.VISIBLE);
        else if (myClassify.equals(scenery))
            imgJingGuan.setVisibility(View.VISIBLE);
        else if (myClassify.equals(gardens))
            imgYuanLin.setVisibility(View.VISIBLE);
        else if (myClassify.equals(architecture))
            imgJianZhu.setVisibility(View.VISIBLE);
        else if (myClassify.equals(structure))
            imgJieGou.setVisibility(View.VISIBLE);
        else if (myClassify.equals(bridge))
            imgQiaoLiang.setVisibility(View.VISIBLE);
        else if (myClassify.equals(hvac))
            imgNuanTong.setVisibility(View.VISIBLE);
        else if (myClassify.equals(waterConservancy))
            imgShuiLi.setVisibility(View.VISIBLE);
        else if ("水电".equals(myClassify))
            imgShuiDian.setVisibility(View.VISIBLE);
        else if (myClassify.equals(pipeGallery))
            imgGuanLang.setVisibility(View.VISIBLE);
        else if (myClassify.equals(electrical))
            imgDianQi.setVisibility(View.VISIBLE);
        else if (myClassify.equals(survey))
            imgKanCha.setVisibility(View.VISIBLE);
        else if (myClassify.equals(geotechnical))
            imgYanTu.setVisibility(View.VISIBLE);
        else if (myClassify.equals(measure))
            imgCeLiang.setVisibility(View.VISIBLE);
        else if (myClassify.equals(waterSupplyDrainage))
            imgPaiShui.setVisibility(View.VISIBLE);
        else if (myClassify.equals(technology))
            imgJiShu.setVisibility(View.VISIBLE);
        else if (myClassify.equals(budget))
            imgGaiYuSuan.setVisibility(View.VISIBLE);
        else if (myClassify.equals(mechanical))
            imgJiXie.setVisibility(View.VISIBLE);
        else if (myClassify.equals(transportation))
            imgJiaoTong.setVisibility(View.VISIBLE);
        else if (myClassify.equals(manufacturingCost))
            imgZaoJia.setVisibility(View.VISIBLE);
        else if (myClassify.equals(gas))
            imgRanQi.setVisibility(View.VISIBLE);
        else if (myClassify.equals(communication))
            imgTongxin.setVisibility(View.VISIBLE);
        else if (myClassify.equals(statistics))
            imgTongJi.setVisibility(View.VISIBLE);
        else if (myClassify.equals(geophysicalProspecting))
            imgWuTan.setVisibility(View.VISIBLE);
        else if (myClassify.equals(consultingService))
            imgZiXun.setVisibility(View.VISIBLE);
        else if (myClassify.equals(security))
            imgAnFang.setVisibility(View.VISIBLE);
        else if (myClassify.equals(decorate))
            imgZhuangShi.setVisibility(View.VISIBLE);
        else if (myClassify.equals(tunnel))
            imgSuiDao.setVisibility(View.VISIBLE);
        else if (myClassify.equals(lighting))
            imgZhaoMing.setVisibility(View.VISIBLE);
        else if ("标准规范".equals(myClassify))
            imgBiaoZhunGuiFan.setVisibility(View.VISIBLE);
        else if ("技术质量管理".equals(myClassify))
            imgJiShuZhiLiangGuangLi.setVisibility(View.VISIBLE);
        else if ("工业设计".equals(myClassify))
            imgGongYeSheji.setVisibility(View.VISIBLE);
        else if (myClassify.equals(other))
            imgQiTa.setVisibility(View.VISIBLE);
    }

    /**
     * Besides resetting the button colours, this restarts paging by setting pageIndex to 1 and
     * clearing the end marker. That is why the category handlers call it before getRequest, so the
     * response replaces the list.
     */
    private void clearTvClolor() {
        pageIndex = 1;
        data = "";
        tvBuXian.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvShiZheng.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvGongLu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvGuiHua.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvJingGuan.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));

        tvJianZhu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvJieGou.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvQiaoLiang.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvNuanTong.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvShuiLi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvShuiDian.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvGuanLang.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));

        tvDianQi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvKanCha.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvYanTu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvCeLiang.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvPaiShui.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvJiShu.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));

        tvGaiYuSuan.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvJiXie.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvJiaoTong.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvZaoJia.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvRanQi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvTongxin.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvTongJi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvWuTan.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvYuanLin.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvZiXun.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));

        tvAnFang.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvZhuangShi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvSuiDao.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvZhaoMing.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvBiaoZhunGuiFan.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvJiShuZhiLiangGuangLi.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvGongYeSheji.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
        tvQiTa.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_unchecked));
    }


    /**
     * Returns true when GSYVideoManager used the back press to leave a full-screen video, and
     * false when it did not handle it.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }


    /**
     * Playback stops whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    /**
     * Playback also pauses when the fragment is hidden, for example when another fragment is shown
     * in its place. Showing it again does not resume playback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //隐藏时暂停视频
        if (hidden) {
            videoPause();
        }
    }

    /**
     * Exceptions from the player are caught and only printed, so pausing cannot break the
     * lifecycle callbacks.
     */
    private void videoPause() {
        try {
            GSYVideoManager.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Playback is not resumed here, so a video paused by onPause stays paused.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Releases every player when the fragment is destroyed, so no video keeps playing after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            GSYVideoManager.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
