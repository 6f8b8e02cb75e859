/*
 * Design-task variant of the task summary screen. It reuses the parent's chart, grid, caching and
 * navigation. Only the cache key, the request code (337, which selects countSheet and taskType 2),
 * the title, the colour and resource sets, the add button's visibility and the creation screen
 * differ.
 */
package com.qn.millennium.activity.task;

import android.graphics.Color;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.config.Api;

public class MyTaskMenu2Activity extends MyTaskMenu1Activity {
    @Override
    public void initView() {
        // Set before super.initView so the later parent steps read the subclass key and flag.
        jsonCacheKey = Api.countSheet;
        requestFlag = 337;
        super.initView();
        // Replaces the title the parent's initView just set.
        setTVText("设计任务", new TextView[]{tv_base_title});
        // Users of type 1 get no add button; every other type sees it.
        if (userType == 1) {
            setGone(R.id.rlAddFile);
        } else {
            setVisible(R.id.rlAddFile);
        }
    }

    /**
     * Eight categories; each position pairs a colour, a background and an icon.
     */
    @Override
    public void addUserColor() {
        colors.add(Color.rgb(255, 153, 72));
        colors.add(Color.rgb(89, 175, 185));
        colors.add(Color.rgb(243, 103, 93));
        colors.add(Color.rgb(54, 125, 243));
        colors.add(Color.rgb(52, 173, 253));
        colors.add(Color.rgb(243, 93, 162));
        colors.add(Color.rgb(9, 193, 215));
        colors.add(Color.rgb(162, 162, 162));

        bgResList.add(R.drawable.bg_rect_taskmenu2);
        bgResList.add(R.drawable.bg_rect_taskmenu1);
        bgResList.add(R.drawable.bg_rect_taskmenu3);
        bgResList.add(R.drawable.bg_rect_taskmenu4);
        bgResList.add(R.drawable.bg_rect_taskmenu5_2);
        bgResList.add(R.drawable.bg_rect_taskmenu6);
        bgResList.add(R.drawable.bg_rect_taskmenu7);
        bgResList.add(R.drawable.bg_rect_taskmenu5);
        imageResList.add(R.mipmap.task_menu2_zixun);
        imageResList.add(R.mipmap.task_menu2_guihua);
        imageResList.add(R.mipmap.task_menu2_gongke);
        imageResList.add(R.mipmap.task_menu2_chushe);
        imageResList.add(R.mipmap.task_menu2_shigongtu);
        imageResList.add(R.mipmap.task_menu2_peihe);
        imageResList.add(R.mipmap.task_menu2_kance);
        imageResList.add(R.mipmap.task_menu1_guanbi);
    }

    @Override
    public void doAdd() {
        openActivity(CreateTaskSheet1Activity.class);
    }

}
