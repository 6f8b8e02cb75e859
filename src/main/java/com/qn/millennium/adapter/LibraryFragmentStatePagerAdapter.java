/*
 * Supplies one LibraryDetailFragment per FieldBean to a ViewPager, passing that field's
 * classifyName to the fragment as the "FG_BUNDLE_DATA" argument.
 */
package com.qn.millennium.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.fragment.LibraryDetailFragment;

import java.util.List;

public class LibraryFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<FieldBean> mFieldBeanList;

    public LibraryFragmentStatePagerAdapter(FragmentManager fm, List<FieldBean> fields) {
        // With this behaviour, only the visible fragment reaches the resumed state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFieldBeanList = fields;
    }

    @Override
    public Fragment getItem(int i) {
        // Creates a new fragment on each call; the key below must match the one the fragment
        // reads.
        LibraryDetailFragment detailFragment = new LibraryDetailFragment();
        FieldBean fieldBean = mFieldBeanList.get(i);
        Bundle bundle = new Bundle();
        bundle.putString("FG_BUNDLE_DATA", fieldBean.classifyName);
        detailFragment.setArguments(bundle);

        return detailFragment;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mFieldBeanList == null ? 0 : mFieldBeanList.size();
    }

}
