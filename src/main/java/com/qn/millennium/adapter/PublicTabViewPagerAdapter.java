/*
 * Pairs a fragment list with a title list by index. The pager asks getItem for pages, and a
 * TabLayout linked to the pager reads getPageTitle for its labels. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page's fragment is resumed.
 */
package com.qn.millennium.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with the tab titles a TabLayout takes from the pager.
 */
public class PublicTabViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragment;
    private List<String> mTabTitle;

    public PublicTabViewPagerAdapter(FragmentManager fm, List<Fragment> mFragment, List<String> mTabTitle) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragment = mFragment;
        this.mTabTitle = mTabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count comes only from the fragment list. The title list must be at least as long, or
        // this get throws for the extra pages.
        return mTabTitle.get(position);
    }
}
