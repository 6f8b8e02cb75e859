/*
 * Shows the library tab: a pager of classify pages with a matching tab strip, plus search,
 * channel-edit and add-menu entries. Classify JSON is first read from the local cache to build
 * pages. It is then refetched (flag 228) whenever the fragment becomes visible, and the pager is
 * rebuilt only when the fetched JSON differs. Visibility also refetches the user's real-name
 * certification state: flag 252 for userType 1 and flag 100 for userType 2. The add menu's first
 * four actions depend on that state: the tapped position is kept in clickViewId, and either the
 * cached result or the network response handler turns it into a screen or a reminder dialog.
 */
package com.qn.millennium.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.enterprise.EnterRealNameCerActivity;
import com.qn.millennium.activity.center.personal.CertificationInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.activity.library.ChannelEditActivity;
import com.qn.millennium.activity.library.LibraryCollectionActivity;
import com.qn.millennium.activity.library.LibraryDraftActivity;
import com.qn.millennium.activity.library.LibraryManageActivity;
import com.qn.millennium.activity.library.LibrarySearchActivity;
import com.qn.millennium.activity.library.SendMaterialActivity;
import com.qn.millennium.activity.library.WriteArticleActivity;
import com.qn.millennium.adapter.LibraryFragmentStatePagerAdapter;
import com.qn.millennium.adapter.LibraryMIAdapter;
import com.qn.millennium.base.BaseSimpleFragment;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.ClassifyCustomBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.LibraryCountBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.utils.dialog.BasisDialogUtils;
import com.qn.millennium.utils.dialog.BottomFullDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.Call;

/**
 * 文库
 */
public class LibraryFragment extends BaseSimpleFragment {
    @BindView(R.id.mi_fragment_library)
    MagicIndicator miFragmentLibrary;
    @BindView(R.id.vp_fragment_library)
    ViewPager vpFragmentLibrary;
    @BindView(R.id.rlTaskSearch)
    RelativeLayout rlTaskSearch;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Shared by the pager adapter and the tab adapter. After initCacheData, index 0 is the added
     * "全部" entry and the last index is the added "其他" entry.
     */
    private List<FieldBean> mFieldBeanList = new ArrayList<>();
    /**
     * JSON of the classify list currently shown; the flag 228 handler compares each fresh response
     * against it to decide whether to rebuild.
     */
    private String classifyCustomJson;
    /**
     * Last selected tab, kept across pager rebuilds and clamped to the new list size in
     * initViewPager.
     */
    private int currentPage;
    /**
     * Cached personal certification result, null until the first flag 252 response. While it is
     * null, checkCertification requests it instead of deciding.
     */
    private CertificationBean personCertificationBean;


    /**
     * Bottom menu for the add button; showAdd toggles it, and the item and cancel handlers dismiss
     * it.
     */
    private Dialog addDialog;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Count badges of menu items 4, 5 and 6, captured while the menu binds and filled by the flag
     * 242 response.
     */
    private TextView tv_item_library_num1;
    private TextView tv_item_library_num2;
    private TextView tv_item_library_num3;
    /**
     * Team counterpart of personCertificationBean, filled by the flag 100 response.
     */
    private CertificationBean entVerResCertificationBean;
    /**
     * Menu position waiting for a certification result, or -1 when none; the response handlers
     * resume the action only when this is not -1.
     */
    private int clickViewId=-1;




    public LibraryFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setVisible(rlTaskSearch);
        setGone(rlback);
        setTVText("文库", tvTitle);
        setAddIcon();
    }


    @Override
    public void initData() {
        super.initData();
        // Builds pages from cached data only; the server refresh comes later through refreshData.
        initCacheData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        refreshData();
    }

    /**
     * Called on becoming visible and on being unhidden, so data is refetched each time the user
     * returns to this tab.
     */
    public void refreshData() {
        // Reset first, so certification responses from this refresh only update the cached beans
        // and do not reopen a screen for an earlier tap.
        clickViewId=-1;
        getRequestLibrary(228);

        //获取实名认证结果
        if (userType==1){
            getRequest(252);
        }else if (userType==2){
            getRequest(100);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * 缓存数据
     */
    private void initCacheData() {
        // Failures are printed and the pager is not rebuilt.
        try {
            classifyCustomJson = cacheDataDbManager.getFirstDataByType(Api.libraryClassifyCustom);
            // With no cached JSON, the pager stays without an adapter until a flag 228 response
            // has been cached.
            if (areNotEmpty(classifyCustomJson)) {
                ClassifyCustomBean classifyCustomBean = JSON.parseObject(classifyCustomJson, ClassifyCustomBean.class);
                // Clearing first keeps repeated calls from appending duplicate pages.
                mFieldBeanList.clear();
                mFieldBeanList.addAll(classifyCustomBean.getData().getCustomsList());

                // Example: custom classifies A, B, C give the list 全部, A, B, C, 其他, which is five
                // pages.
                FieldBean fieldBean = new FieldBean();
                fieldBean.classifyName = "其他";
                mFieldBeanList.add(fieldBean);

                FieldBean fieldBean1 = new FieldBean();
                fieldBean1.classifyName = "全部";
                mFieldBeanList.add(0, fieldBean1);
                initViewPager();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViewPager() {
        try {
            loge("初始化");
            //viewpager
            vpFragmentLibrary.setAdapter(new LibraryFragmentStatePagerAdapter(getChildFragmentManager(), mFieldBeanList));
            //tab
            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            commonNavigator.setAdapter(new LibraryMIAdapter(mActivity, mFieldBeanList, vpFragmentLibrary));
            miFragmentLibrary.setNavigator(commonNavigator);
            //关联
            ViewPagerHelper.bind(miFragmentLibrary, vpFragmentLibrary);
            vpFragmentLibrary.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Records the selection so a later rebuild can restore it.
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Restores the previous tab, or falls back to the last page if the list shrank; for
            // example, currentPage 6 with a five-entry list selects index 4.
            if (currentPage < mFieldBeanList.size()) {
                vpFragmentLibrary.setCurrentItem(currentPage);
            } else {
                vpFragmentLibrary.setCurrentItem(mFieldBeanList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives taps from the channel icon, search bar and add button and forwards the view id;
     * exceptions are printed.
     */
    @OnClick({R.id.iv_fragment_library_channel, R.id.rlTaskSearch, R.id.rlAddFile})
    @Override
    public void onClick(View view) {
        try {
            onClick(view.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int view_id) {
        // Every action here is blocked while offline, and a toast is shown instead.
        if (NetworkHelper.isNetworkAvailable(mActivity)){
            switch (view_id) {
                case R.id.iv_fragment_library_channel:
                    openActivity(ChannelEditActivity.class);
                    break;
                case R.id.rlTaskSearch:
                    openActivity(LibrarySearchActivity.class);
                    break;
                case R.id.rlAddFile:
                    showAdd();
                    break;
            }
        }else{
            toast("网络连接异常!");
        }

    }

    /**
     * 显示添加按钮菜单
     */
    private void showAdd() {
        try {
            // The menu view is inflated and wired on every call, even when the call only closes an
            // open dialog.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pop_library_add1, null);
            showAddMenu(view);
            // Acts as a toggle: a tap while the menu is showing closes it instead of opening
            // another.
            if (addDialog != null && addDialog.isShowing()) {
                addDialog.dismiss();
            } else {
                addDialog = new BottomFullDialog(mActivity, view);
                addDialog.show();
                // Counts are requested after showing, and the badges are filled once the flag 242
                // response arrives.
                getRequestLibrary(242);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddMenu(View view) {
        try {
            // Labels and icons are paired by position, so the icon list needs the same order and
            // at least as many entries as the label list.
            List<String> libraryAddStrList = CommonConfig.getLibraryAddStrList();
            List<Integer> libraryAddImageResList = CommonConfig.getLibraryAddImageResList();
            RecyclerView rv_item_library_add = view.findViewById(R.id.rv_item_library_add);
            rv_item_library_add.setLayoutManager(new GridLayoutManager(mActivity, 4));
            baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_library_add_detail1, libraryAddStrList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    try {
                        // The badge is hidden for positions below 4; for example, position 2 hides
                        // it and position 5 keeps it.
                        helper.setText(R.id.tv_item_library_detail, showStr(item))
                                .setImageResource(R.id.iv_item_library_detail, libraryAddImageResList.get(baseQuickAdapter.getItemPosition(item)))
                                .setGone(R.id.tv_item_library_num, baseQuickAdapter.getItemPosition(item) < 4);
                        // Keeps the badge views of positions 4, 5 and 6 so the count response can
                        // write into them.
                        if (baseQuickAdapter.getItemPosition(item) == 4) {
                            //文库管理
                            tv_item_library_num1 = helper.getView(R.id.tv_item_library_num);
                        } else if (baseQuickAdapter.getItemPosition(item) == 5) {
                            //收藏管理
                            tv_item_library_num2 = helper.getView(R.id.tv_item_library_num);
                        } else if (baseQuickAdapter.getItemPosition(item) == 6) {
                            //草稿箱
                            tv_item_library_num3 = helper.getView(R.id.tv_item_library_num);
                        }

                        // Taps on the item's root view are routed to the adapter's item listener
                        // with the item's position, so one handler serves every item.
                        helper.getView(R.id.rl_item_library_add_detail).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, baseQuickAdapter.getItemPosition(item));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    try {
                        // The dialog is dismissed only when the action ran; offline taps leave the
                        // menu open and show a toast.
                        if (NetworkHelper.isNetworkAvailable(mActivity)){
                            doItemClick(position);
                            addDialog.dismiss();
                        }else{
                            toast("网络连接异常!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            view.findViewById(R.id.tv_item_library_add_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addDialog.dismiss();
                }
            });
            rv_item_library_add.setAdapter(baseQuickAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions 0–3 first need a passed certification, positions 4–6 open their screens directly,
     * and any other position does nothing.
     */
    private void doItemClick(int position) {
        switch (position){
            case 0:
            case 1:
            case 2:
            case 3:
                checkCertification(position);
                break;
            case 4:
                openActivity(LibraryManageActivity.class);
                break;
            case 5:
                openActivity(LibraryCollectionActivity.class);
                break;
            case 6:
                openActivity(LibraryDraftActivity.class);
                break;
        }
    }

    /**
     * 检查用户认证
     * @param clickViewId
     */
    private void checkCertification(int clickViewId) {
        try {
            // Stored before any request, so putNetSuccessMethod can continue the action when the
            // result arrives. With a cached bean the decision is immediate; otherwise a request is
            // sent and the code waits.
            this.clickViewId=clickViewId;
            if (userType==1){
                //个人
                if (personCertificationBean!=null){
                    personalVerRes(clickViewId);
                }else{
                    getRequest(252);
                }
            }else if (userType==2){
                //团队
                if (entVerResCertificationBean!=null){
                    entVerRes(clickViewId);
                }else {
                    getRequest(100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        try {
            // Maps each request flag to its service call; any other flag is left to the base
            // class.
            if (flag == 100) {
                return myService.entVerRes(token, userId);
            }else if (flag == 228) {
                return myService.listClassifyCustom(token);
            }else if (flag == 242) {
                loge(Api.URL_BASE);
                return myService.countLibrary(token);

            }else if (flag == 252) {
                return myService.personalVerRes(token,userId);
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, flag);
    }

    @Override
    public void putNetSuccessMethod(String json, int flag) {
        super.putNetSuccessMethod(json, flag);
        try {
            if (flag==100){
                // The team result is always cached, but the action continues only when a tap is
                // pending.
                entVerResCertificationBean = JSON.parseObject(json, CertificationBean.class);
                if (clickViewId!=-1){
                    entVerRes(clickViewId);
                }
            }else if (flag==252){
                // Same as flag 100 for the personal result.
                personCertificationBean = JSON.parseObject(json, CertificationBean.class);
                if (clickViewId!=-1){
                    personalVerRes(clickViewId);
                }
            }else if (flag == 242) {
                // Counts are written only once the menu has captured its badge views; a response
                // that arrives earlier is dropped. Example: a library count of 12 shows "12".
                LibraryCountBean libraryCountBean=JSON.parseObject(json,LibraryCountBean.class);
                if (areNotNull(tv_item_library_num1)){
                    setTVText(""+libraryCountBean.getData().getLibraryCount(),tv_item_library_num1);
                    setTVText(""+libraryCountBean.getData().getCollectionCount(),tv_item_library_num2);
                    setTVText(""+libraryCountBean.getData().getDraftCount(),tv_item_library_num3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void putNetSuccessMethod(String json, int flag, CommonBean userBean) {
        super.putNetSuccessMethod(json, flag, userBean);
        // The flag 228 response is always written to the cache, but pages are rebuilt only if its
        // text differs from the loaded JSON, so an unchanged list keeps the current pager and tab.
        if (flag == 228) {
            try {
                MessageUtils.updateOnlyFirstData(cacheDataDbManager, json, Api.libraryClassifyCustom);
                if (!isequals(json,classifyCustomJson)) {
                    classifyCustomJson=json;
                    // initCacheData reads the cache that was just updated, so the new JSON drives
                    // the rebuild.
                    initCacheData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 个人实名认证结果
     * @param clickViewId
     */
    private void personalVerRes(int clickViewId) {
        try {
            // Result 1 continues the pending action, 0 and 2 both report "not certified", 3 means
            // pending review and 4 means rejected; any other value does nothing.
            int result = personCertificationBean.getResult();
            if (result == 0) {
                // 未认证
                showCenterDialog("未认证");
            } else if (result == 1) {
                // 已认证
                doClick(clickViewId);
        } else if (result == 2) {
            showCenterDialog("未认证");
        } else if (result == 3) {
                showCenterDialog("提交待审核");
            } else if (result == 4) {
                showCenterDialog("审核不通过");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 团队实名认证结果
     * @param clickViewId
     */
    private void entVerRes(int clickViewId) {

        try {
            // Team codes differ from the personal ones: 1 passes, 2 is pending review, 3 is
            // incomplete, 4 is not submitted and 5 is rejected.
            int result = entVerResCertificationBean.getResult();
            if (result == 0) {
                // 未认证
                showCenterDialog("未认证");
            } else if (result == 1) {
                // 已认证
                doClick(clickViewId);
            } else if (result == 2) {
               showCenterDialog("认证待审核");
            } else if (result == 3) {
                showCenterDialog("认证不完整");

            } else if (result == 4) {
                showCenterDialog("未提交认证");

            } else if (result == 5) {
                showCenterDialog("认证审核不通过");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击选择
     * @param clickViewId
     */
    private void doClick(int clickViewId) {
        // Positions follow the menu order. Positions 2 and 3 both call sendPicsOrVideo and differ
        // only in the code passed, 100 or 102.
        switch (clickViewId){
            case 0:
                //撰写软文
                openActivity(WriteArticleActivity.class);
                break;
            case 1:
                //发送素材
                openActivity(SendMaterialActivity.class);
                break;
            case 2:
                //上传图片
                CommonUtils.sendPicsOrVideo(mActivity, 100,null);
                break;
            case 3:
                //上传视频
                CommonUtils.sendPicsOrVideo(mActivity, 102,null);
                break;
            case 4:
                openActivity(LibraryManageActivity.class);
                break;
            case 5:
                openActivity(LibraryCollectionActivity.class);
                break;
            case 6:
                openActivity(LibraryDraftActivity.class);
                break;
        }

    }

    private void showCenterDialog(String msg) {
        // The message is inserted into the sentence; for example, "未认证" gives
        // "您的实名认证还未认证，请先进行认证!". Confirming opens the screen that matches the current result.
        BasisDialogUtils.build(mActivity, "实名认证提醒", "您的实名认证还" + msg + "，请先进行认证!", "暂不认证", "立即认证", new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                try {
                    // Reads the cached bean again at confirm time. Result 1 has no branch, since
                    // that code never shows this dialog.
                    if (userType==1){
                        //个人
                        int result = personCertificationBean.getResult();
                        if (result ==0 || result==2) {
                            // 未认证
                            openActivity(CertificationInfoActivity.class, false);
                        } else if (result == 3) {
                            // 提交待审核
                            Bundle bd = new Bundle();
                            bd.putString("cerInfo","submit");
                            openActivity(CertificationNameActivity.class,bd,false);
                        } else if (result == 4) {
                            // 审核不通过
                            String reason = personCertificationBean.getData()[4];
                            Bundle bd = new Bundle();
                            bd.putString("cerInfo","cerfail");
                            bd.putString("reson",reason);
                            openActivity(CertificationNameActivity.class,bd,false);
                        }
                    }else if (userType==2){
                        //团队
                        int result = entVerResCertificationBean.getResult();
                        if (result == 0) {
                            // 未认证
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if (result == 2) {
                            // 认证待审核
                            Bundle bd = new Bundle();
                            // Pending review is passed as status "7", not as its result code 2.
                            bd.putString("certificationStatus", "7");
                            openActivity(EnterCerResultActivity.class, bd, false);
                        } else if (result == 3) {
                            // 资料不完整
                            Bundle bd = new Bundle();
                            bd.putString("certificationStatus", "3");
                            openActivity(EnterCerResultActivity.class, bd, false);
                        } else if (result == 4) {
                            // 未提交认证
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if (result == 5) {
                            // 审核不通过
                            String reason = entVerResCertificationBean.getData()[4];
                            Bundle bd = new Bundle();
                            bd.putString("certificationStatus", "5");
                            bd.putString("failReason", reason);
                            openActivity(EnterCerResultActivity.class, bd, false);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).show();
    }

    public boolean onBackPressed() {
        // Returns true when the video player used the back press to leave its full window, so the
        // caller should stop there; otherwise returns false.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }
}
