/*
 * Hosts two meeting lists, ongoing and finished, as pages of a NoScrollViewPager tied to a
 * TabLayout. initData builds the fragment list, sets the inner PagerAdapter, links the tabs to the
 * pager, and then swaps each tab's view for an inflated custom one. Back and the back area both
 * finish the activity.
 */
package com.qn.millennium.activity.meet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.fragment.CompleteFragment;
import com.qn.millennium.fragment.StartingFragment;
import com.qn.millennium.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyAppointActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.appointTabLayout)
    TabLayout appointTabLayout;
    @BindView(R.id.noScrollPager)
    NoScrollViewPager noScrollPager;


    private PagerAdapter mPagerAdapter;
    /**
     * title and titleCenter are indexed by tab position in getTabView, so each needs at least as
     * many entries as mFragment.
     */
    private String[] title = {"开始中的会议", "已结束的会议"};
    private String[] titleCenter = {"开始","已结束"};
    private List<Fragment> mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appoint;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.my_plan));
    }

    @Override
    protected void initData() {
        // Order fixes the tabs: index 0 is StartingFragment and index 1 is CompleteFragment,
        // matching the text and colours chosen in getTabView.
        mFragment = new ArrayList<Fragment>();
        mFragment.add(new StartingFragment());
        mFragment.add(new CompleteFragment());
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        noScrollPager.setAdapter(mPagerAdapter);
        // setupWithViewPager creates one tab per page, so the loop below must run after it;
        // calling it again would rebuild the tabs and drop the custom views.
        appointTabLayout.setupWithViewPager(noScrollPager);
        //获取每个位置的Tab并设置自定义的View
        for (int i = 0; i < appointTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = appointTabLayout.getTabAt(i);
            // getTabAt is non-null here because i stays below getTabCount.
            tab.setCustomView(mPagerAdapter.getTabView(i));
        }

    }

    @OnClick({R.id.imgBtnBack, R.id.rlback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
        }
    }


    /**
     * Serves the fragments held in mFragment, so getCount and getItem follow that list's size and
     * order.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The default returns null, so tabs get no text from here; their labels come from the
            // custom views.
            return super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        /*自定义tab的View*/
        public View getTabView(int position) {
            // Inflated with no parent because TabLayout attaches it through setCustomView.
            View v = LayoutInflater.from(MyAppointActivity.this).inflate(R.layout.tab_item, null);
            RelativeLayout rlColor = v.findViewById(R.id.rlColor);
            TextView tvIsStart = (TextView) v.findViewById(R.id.tvIsStart);
            TextView tvDes = (TextView) v.findViewById(R.id.tvDes);

            tvIsStart.setText(titleCenter[position]);
            tvDes.setText(title[position]);
            // Only positions 0 and 1 get a background; any other position keeps the layout's own.
            if (position == 0) {
                // 设置第一个背景
                rlColor.setBackground(getResources().getDrawable(R.drawable.bg_cyan));
            }
            if (position == 1) {
                // 设置第二个背景
                rlColor.setBackground(getResources().getDrawable(R.drawable.bg_purple));
            }
            return v;
        }
    }


}
