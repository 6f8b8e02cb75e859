/*
 * Shows a task's attachments in four tabs, each a fragment that receives the taskId. Both archive
 * tabs use PlaceFileFragment and are told apart by sealType 3 or 4. initValues has to run before
 * initData because the fragments and the starting tab depend on the taskId and category read from
 * the intent. The selected tab decides which of the two operation bars and the add-file row are
 * shown. The tab listener also records sealType, so the add-file row opens PlaceFileActivity for
 * the archive tab last chosen.
 */
package com.qn.millennium.activity.task;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.signature.PlaceFileActivity;
import com.qn.millennium.adapter.PublicTabViewPagerAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.fragment.signature.PlaceFileFragment;
import com.qn.millennium.fragment.signature.PreliminaryExaminationFragment;
import com.qn.millennium.fragment.signature.SignatureFragment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentActivity extends BaseActivity {


    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;

    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;

    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vPager)
    ViewPager vPager;

    @BindView(R.id.llOperation)
    LinearLayout llOperation;

    @BindView(R.id.llOperation2)
    LinearLayout llOperation2;

    private Bundle mBundle;
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    /**
     * sealType starts at 3 and changes only when tab 2 (sets 3) or tab 3 (sets 4) is selected.
     * judge0 to judge2 are compared with tab positions and category, and judge6 and judge7 choose
     * the getTabView mode.
     */
    private int sealType = 3, judge0 = 0, judge1 = 1, judge2 = 2, judge6 = 6, judge7 = 7;
    private long taskId;
    private int category;
    private String tag = "AttachmentActivity";

    @Override
    protected int getLayoutId() {
        // Makes the status bar translucent and, from API 23, lays the content under it with dark
        // status icons, before the layout id is returned.
        setTranslucentStatus(R.color.white);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_attachment;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("附件");
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            taskId = mBundle.getLong("taskId");
            category = mBundle.getInt("category");
            Logger.i(tag + "category-->" + category);
        }
        // Category 2 opens on the second tab, so the first bar and the add-file controls are
        // hidden and the second bar is shown. Any other category shows the first bar.
        if (category == judge2) {
            llOperation.setVisibility(View.GONE);
            rlAddFile.setVisibility(View.GONE);
            imgAddFile.setVisibility(View.GONE);
            llOperation2.setVisibility(View.VISIBLE);
        } else {
            llOperation.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        initTitleAndFragment();
    }


    /**
     * 初始化 顶部 选项卡和切换的 fragment
     */
    private void initTitleAndFragment() {
        // Titles and fragments are paired by index: title i labels fragment i. The listener and
        // getTabView both rely on positions 0 to 3 in this order.
        mFragment = new ArrayList<>();

        mTabTitle = new ArrayList<>();
        mTabTitle.add("预审");
        mTabTitle.add("签章");
        mTabTitle.add("出图归档");
        mTabTitle.add("阶段归档");


        Fragment preliminaryExaminationFragment = new PreliminaryExaminationFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        preliminaryExaminationFragment.setArguments(bundle);
        mFragment.add(preliminaryExaminationFragment);

        Fragment fragment = new SignatureFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putLong("taskId", taskId);
        fragment.setArguments(bundle1);
        mFragment.add(fragment);

        Fragment fragment1 = new PlaceFileFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("taskId", taskId);
        bundle2.putInt("sealType", 3);
        fragment1.setArguments(bundle2);
        mFragment.add(fragment1);

        Fragment fragment2 = new PlaceFileFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putLong("taskId", taskId);
        bundle3.putInt("sealType", 4);
        fragment2.setArguments(bundle3);
        mFragment.add(fragment2);

        FragmentManager fm = getSupportFragmentManager();
        PublicTabViewPagerAdapter adapter = new PublicTabViewPagerAdapter(fm, mFragment, mTabTitle);
        vPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(vPager);

        // setupWithViewPager has already created one tab per adapter title, so getTabAt finds
        // them. Only the starting tab gets the judge6 view, and building that view also sets the
        // bars for it.
        if (category == judge2) {
            vPager.setCurrentItem(1);
            tabLayout.getTabAt(1).setCustomView(getTabView(1, judge6));
        } else {
            tabLayout.getTabAt(0).setCustomView(getTabView(0, judge6));
        }
        // The listener is added after the starting page is chosen, so setCurrentItem(1) above does
        // not call it. The bars for the starting tab come from getTabView instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vPager.setCurrentItem(tab.getPosition());
                int pos = tab.getPosition();
                Logger.i(tag + "pos-->?" + pos);
                if (pos == judge0) {
                    llOperation.setVisibility(View.VISIBLE);
                    llOperation2.setVisibility(View.GONE);
                    rlAddFile.setVisibility(View.GONE);
                } else if (pos == judge1) {
                    llOperation.setVisibility(View.GONE);
                    llOperation2.setVisibility(View.VISIBLE);
                    rlAddFile.setVisibility(View.GONE);
                } else if (pos == judge2) {
                    llOperation.setVisibility(View.GONE);
                    llOperation2.setVisibility(View.GONE);
                    rlAddFile.setVisibility(View.VISIBLE);
                    // The sealType stored here is what onClick later passes to PlaceFileActivity;
                    // it stays as it is when tab 0 or tab 1 is chosen.
                    sealType = 3;
                    imgAddFile.setVisibility(View.VISIBLE);
                    imgAddFile.setImageResource(R.mipmap.select_attachment);
                } else if (pos == 3) {
                    llOperation.setVisibility(View.GONE);
                    llOperation2.setVisibility(View.GONE);
                    rlAddFile.setVisibility(View.VISIBLE);
                    sealType = 4;
                    imgAddFile.setVisibility(View.VISIBLE);
                    imgAddFile.setImageResource(R.mipmap.select_attachment);
                }
                // Rebuilds the selected tab with judge7, which sets only the background and leaves
                // the bars as set above.
                tabLayout.getTabAt(tab.getPosition()).setCustomView(getTabView(tab.getPosition(), judge7));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab gets the same judge7 view as a selected one.
                tabLayout.getTabAt(tab.getPosition()).setCustomView(getTabView(tab.getPosition(), judge7));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 图标和文字配置
     */
    public View getTabView(int position, int type) {
        // Inflated with no parent, so any layout params on the root of item_tab are not applied.
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.txt_title);
        tv.setText(mTabTitle.get(position));
        TextView textView = (TextView) v.findViewById(R.id.img_title);
        // Mode judge6 also changes the activity's bars and add-file row for the given position,
        // beyond the view it returns. Mode judge7 sets only the background, and any other type
        // returns the view with just the title.
        if (type == judge6) {
            if (position == judge0) {
                llOperation.setVisibility(View.VISIBLE);
                llOperation2.setVisibility(View.GONE);
                rlAddFile.setVisibility(View.GONE);
                tv.setText("预审");
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_selector));
            } else if (position == judge1) {
                llOperation.setVisibility(View.GONE);
                llOperation2.setVisibility(View.VISIBLE);
                rlAddFile.setVisibility(View.GONE);
                tv.setText("签章");
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_selector));
            } else if (position == judge2) {
                llOperation.setVisibility(View.GONE);
                llOperation2.setVisibility(View.GONE);
                rlAddFile.setVisibility(View.VISIBLE);
                imgAddFile.setImageResource(R.mipmap.select_attachment);
                tv.setText("出图归档");
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_selector));
            } else if (position == 3) {
                llOperation.setVisibility(View.GONE);
                llOperation2.setVisibility(View.GONE);
                rlAddFile.setVisibility(View.VISIBLE);
                imgAddFile.setImageResource(R.mipmap.select_attachment);
                tv.setText("阶段归档");
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_selector));
            }
        } else if (type == judge7) {
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_selector));
        }
        return v;
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlAddFile})
    public void onClick(View view) {
        // The back icon and the back row both finish the screen. The add-file row sends taskId
        // with the current sealType, which is 3 until tab 3 is selected.
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            case R.id.rlAddFile:
                Bundle bundle = new Bundle();
                bundle.putLong("taskId", taskId);
                bundle.putInt("sealType", sealType);
                openActivity(PlaceFileActivity.class, bundle, false);
                break;
        }
    }

}
