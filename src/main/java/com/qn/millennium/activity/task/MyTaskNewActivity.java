/*
 * Shows a two-page task screen with a top-right add button whose action depends on the user type.
 * initData adds two tab labels, builds the pager and indicator, and then inflates the popup menu.
 * A click on the add button goes through the certification check to doCertificationClick: user
 * type 1 gets a toast, user type 2 toggles the popup, and any other type gets no reaction. The
 * popup has to be built in initData before the button can open it.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.util.BaseCertificationActivity;
import com.qn.millennium.adapter.LibraryMIAdapter;
import com.qn.millennium.base.BaseSimpleFragment;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.fragment.MySheetFragment;
import com.qn.millennium.fragment.MyTaskFragment;
import com.qn.millennium.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyTaskNewActivity extends BaseCertificationActivity {
    @BindView(R.id.mi_mytask_new)
    MagicIndicator miMytaskNew;
    @BindView(R.id.vp_mytask_new)
    ViewPager vpMytaskNew;
    @BindView(R.id.imgAddFile)
    View imgAddFile;
    /**
     * Tab labels in pager order: index 0 titles MyTaskFragment and index 1 titles MySheetFragment.
     */
    private List<FieldBean> mFieldBeanList = new ArrayList<>();
    /**
     * Cached page fragments, created on first request and returned again afterwards.
     */
    private BaseSimpleFragment myTaskFg, mySheetFg;

    @Override
    public void initView() {
        super.initView();
        initTitle("我的任务");
        setVisible(R.id.rlAddFile);
    }

    @Override
    public void initData() {
        super.initData();
        FieldBean bean1 = new FieldBean();
        bean1.classifyName = "基本任务";
        mFieldBeanList.add(bean1);
        FieldBean bean2 = new FieldBean();
        bean2.classifyName = "设计任务";
        mFieldBeanList.add(bean2);
        initViewPager();
        setmTopRightMenu();
    }

    /**
     * Built by setmTopRightMenu and used by doCertificationClick, so it is null until initData has
     * run.
     */
    private PopupMenu mPopupMenu;
    /**
     * Natural width of the inflated menu layout in pixels, used to place the popup under the
     * button.
     */
    private float menuWidth;
    private void setmTopRightMenu() {
        try {
            // Inflated without a parent, so the layout's root layout params are not applied when
            // it is measured.
            View inflateView = getLayoutInflater().inflate(R.layout.toolbar_menu2, null);
            // A spec of 0 is MeasureSpec.UNSPECIFIED in both directions, so getMeasuredWidth
            // reports the width the content itself wants.
            inflateView.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) inflateView);
            menuWidth = inflateView.getMeasuredWidth();
            RelativeLayout rlBasicTask = inflateView.findViewById(R.id.rlBasicTask);
            rlBasicTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Both menu items currently only show a toast and close the popup.
                        toast("基本任务");
                        mPopupMenu.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            RelativeLayout rlJobOrder = inflateView.findViewById(R.id.rlJobOrder);
            rlJobOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        toast("任务单");
                        mPopupMenu.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception while wiring is printed and swallowed, which can leave the pager or indicator
     * without an adapter.
     */
    private void initViewPager() {
        try {
            vpMytaskNew.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public Fragment getItem(int position) {
                    // getCount is fixed at 2, so the else branch serves position 1.
                    if (0 == (position)) {
                        if (null == myTaskFg)
                            myTaskFg = new MyTaskFragment();
                        return myTaskFg;
                    } else {
                        if (null == mySheetFg)
                            mySheetFg = new MySheetFragment();
                        return mySheetFg;
                    }
                }
            });

            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            // The last argument is half the screen width less 25 dp converted to pixels. For
            // example, a 1080 px wide screen at density 3 gives 540 − 75 = 465.
            commonNavigator.setAdapter(new LibraryMIAdapter(mActivity, mFieldBeanList, vpMytaskNew, BasisDisplayUtils.getScreenWidth(mActivity) / 2 - BasisDisplayUtils.dp2px(mActivity, 25)));
            miMytaskNew.setNavigator(commonNavigator);

            // Keeps the selected tab in step with the pager's scrolling and page changes.
            ViewPagerHelper.bind(miMytaskNew, vpMytaskNew);
        } catch (Exception e) {
            e.printStackTrace();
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
                // The button's action is held back until the certification check passes, and then
                // continues in doCertificationClick.
                checkCertification(viewId);
                break;
        }
    }

    @Override
    public void doCertificationClick(int viewId) {
        super.doCertificationClick(viewId);
        switch (viewId) {
            case R.id.imgAddFile:
                if (userType == 1) {
                    toast("创建任务");
                } else  if (userType == 2) {
                    // Toggles the popup: a second press while it is open closes it.
                    if (mPopupMenu.isShowing()) {
                        mPopupMenu.dismiss();
                    } else {
                        // The x offset is the button width minus the menu width. For example, a 48
                        // px button and a 300 px menu give −252.
                        mPopupMenu.show(imgAddFile, (int) (imgAddFile.getWidth() - menuWidth), 0);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task_new;
    }

}
