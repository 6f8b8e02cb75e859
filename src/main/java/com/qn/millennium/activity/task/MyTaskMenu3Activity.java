/*
 * Shows a two-page task screen and, from a top-right add button, checks whether the user may
 * create a task sheet before opening the creation screen. initData fills two tab labels and then
 * builds the pager, so the indicator adapter sees a complete list. A click on the add button goes
 * through the base certification check to doCertificationClick, which issues request 367.
 * getApiServiceMethod maps 367 to checkCreateSheet with the token, and doNetSuccess parses the
 * reply to either open CreateTaskSheet1Activity or show a toast.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.util.BaseCertificationActivity;
import com.qn.millennium.adapter.SheetTaskMIAdapter;
import com.qn.millennium.base.BaseSimpleFragment;
import com.qn.millennium.bean.CheckCreateSheetBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.fragment.MySheetTaskPhaseFragment;
import com.qn.millennium.fragment.MySheetTaskStateFragment;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.Call;

public class MyTaskMenu3Activity extends BaseCertificationActivity {
    @BindView(R.id.mi_mytask_new)
    MagicIndicator miMytaskNew;
    @BindView(R.id.vp_mytask_new)
    ViewPager vpMytaskNew;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    /**
     * Tab labels for the indicator; index 0 and 1 must stay in the same order as the pager pages
     * they title.
     */
    private List<FieldBean> mFieldBeanList = new ArrayList<>();
    /**
     * Lazily created page fragments, kept so that getItem hands back the same instance each time
     * the adapter asks for a page again.
     */
    private BaseSimpleFragment mySheetTaskPhaseFg, mySheetTaskStatusFg;
    /**
     * Last parsed reply to request 367; it is replaced on every successful response.
     */
    private CheckCreateSheetBean checkCreateSheetBean;
    @Override
    public void initView() {
        super.initView();
        initTitle("设计任务");
        setVisible(R.id.rlAddFile);
        imgAddFile.setImageResource(R.mipmap.add_menu_new);
    }

    @Override
    public void initData() {
        super.initData();
        // The first label titles page 0 and the second titles page 1, matching the order used in
        // getItem.
        FieldBean bean1 = new FieldBean();
        bean1.classifyName = "所处阶段";
        mFieldBeanList.add(bean1);
        FieldBean bean2 = new FieldBean();
        bean2.classifyName = "所处状态";
        mFieldBeanList.add(bean2);
        // Must run after both labels are added, because the navigator adapter is built from
        // mFieldBeanList inside initViewPager.
        initViewPager();
    }

    private void initCacheData() {
        String firstDataByType = cacheDataDbManager.getFirstDataByType(Api.checkCreateSheet +
                Api.split_middle + userAccount);
        if (areNotEmpty(firstDataByType)) putNetSuccessMethod(firstDataByType, 367, null);
    }

    private void initViewPager() {
        try {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
            // state, and the off-screen page stays started.
            vpMytaskNew.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public Fragment getItem(int position) {
                    // Position 0 yields a MySheetTaskPhaseFragment held in mySheetTaskStatusFg,
                    // and any other position yields a MySheetTaskStateFragment held in
                    // mySheetTaskPhaseFg. getCount returns 2, so in practice the else branch means
                    // position 1.
                    if (0 == (position)) {
                        if (null == mySheetTaskStatusFg)
                            mySheetTaskStatusFg = new MySheetTaskPhaseFragment();
                        return mySheetTaskStatusFg;
                    } else {
                        if (null == mySheetTaskPhaseFg)
                            mySheetTaskPhaseFg = new MySheetTaskStateFragment();
                        return mySheetTaskPhaseFg;
                    }
                }
            });

            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            // Builds one tab per entry in mFieldBeanList and hands the adapter the pager so it can
            // act on that pager.
            commonNavigator.setAdapter(new SheetTaskMIAdapter(mActivity, mFieldBeanList, vpMytaskNew));
            miMytaskNew.setNavigator(commonNavigator);

            // Keeps the indicator in step with the pager's scrolling and page selection.
            ViewPagerHelper.bind(miMytaskNew, vpMytaskNew);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiSerVice, int requestCode) {
        // Only request code 367 is served here, and every other code falls back to the base
        // mapping.
        return requestCode == 367 ? apiSerVice.checkCreateSheet(token) :
                super.getApiServiceMethod(apiSerVice, requestCode);
    }

    @Override
    public void doNetSuccess(String bodyStr, int requestCode, CommonBean commonBean) {
        super.doNetSuccess(bodyStr, requestCode, commonBean);
        if (requestCode == 367) {
            // A reply that parses to null ends handling without a toast or any navigation.
            checkCreateSheetBean = JSON.parseObject(bodyStr, CheckCreateSheetBean.class);
            if (null == checkCreateSheetBean) return;
            // A true check flag opens the creation screen; otherwise the user only sees the
            // no-permission toast.
            if (checkCreateSheetBean.getData().isCheck()) {
                openActivity(CreateTaskSheet1Activity.class);
            } else {
                toast("没有权限创建任务单!");
            }
        }
    }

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
                // The add button does not request directly; it first passes the certification
                // check, which leads to doCertificationClick.
                checkCertification(viewId);
                break;
        }
    }

    @Override
    public void doCertificationClick(int viewId) {
        super.doCertificationClick(viewId);
        switch (viewId) {
            case R.id.imgAddFile:
                // Starts request 367, whose reply arrives in doNetSuccess.
                getRequestLibrarySingle(367);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task_new;
    }

}
