/*
 * Reuses the chart, grid and cache flow of MySheetTaskPhaseFragment for a breakdown by status. It
 * switches the request flag and cache key, supplies colours, backgrounds and icons for six
 * categories, and opens the task list filtered by status instead of design phase.
 */
package com.qn.millennium.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.qn.millennium.R;
import com.qn.millennium.activity.task.TaskTotalNewActivity;
import com.qn.millennium.config.Api;

public class MySheetTaskStateFragment extends MySheetTaskPhaseFragment {

    @Override
    public void initView(View view) {
        // Both fields must be set before super.initView, which reads the cache under jsonCacheKey
        // and replays it with requestFlag.
        requestFlag = 395;
        jsonCacheKey = Api.countSheetByStatus;
        super.initView(view);
    }

    /**
     * Called from the base initColors, so colors starts with these six and the three lists stay
     * index-aligned for six categories.
     */
    @Override
    public void addUserColor() {
        colors.add(Color.rgb(0xFF, 0xC5, 0x3D));
        colors.add(Color.rgb(0x36, 0xCF, 0xC9));
        colors.add(Color.rgb(0x92, 0x54, 0xDE));
        colors.add(Color.rgb(0xFF, 0x7A, 0x45));
        colors.add(Color.rgb(0x59, 0x7E, 0xF7));
        colors.add(Color.rgb(89, 89, 89));

        bgResList.add(R.drawable.bg_rect_taskmenu2);
        bgResList.add(R.drawable.bg_rect_taskmenu3);
        bgResList.add(R.drawable.bg_rect_taskmenu9);
        bgResList.add(R.drawable.bg_rect_taskmenu1);
        bgResList.add(R.drawable.bg_rect_taskmenu4);
        bgResList.add(R.drawable.bg_rect_taskmenu5);

        imageResList.add(R.mipmap.task_menu2_zixun);
        imageResList.add(R.mipmap.task_menu2_guihua);
        imageResList.add(R.mipmap.task_menu1_jianyishu);
        imageResList.add(R.mipmap.task_menu2_gongke);
        imageResList.add(R.mipmap.task_menu2_chushe);
        imageResList.add(R.mipmap.task_menu1_guanbi);
    }

    @Override
    public void openTaskActivity(String name) {
        try {
            Bundle bundle = new Bundle();
            // The tapped name travels under the status key, where the base class uses designPhase;
            // taskType and jsonCache are passed the same way.
            bundle.putString("status", name);
            bundle.putInt("taskType", 2);
            bundle.putString("jsonCache", jsonCache);
            openActivity(TaskTotalNewActivity.class, bundle, false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
