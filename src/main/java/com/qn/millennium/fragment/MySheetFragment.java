/*
 * Reuses the task screen, setting cache key Api.countSheet and flag 337 before base setup.
 */
package com.qn.millennium.fragment;

import android.view.View;

import com.qn.millennium.config.Api;

//我的作单
public class MySheetFragment extends MyTaskFragment {
    @Override
    public void initView(View rootView) {
        jsonCacheKey = Api.countSheet;
        requestFlag = 337;
        super.initView(rootView);
    }



}
