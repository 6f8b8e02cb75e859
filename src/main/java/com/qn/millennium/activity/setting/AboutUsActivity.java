/*
 * Static screen that sets the title and shows the build's version name with a V prefix, so 1.2.0
 * shows as V1.2.0.
 */
package com.qn.millennium.activity.setting;

import com.qn.millennium.BuildConfig;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

/**
 * 关于我们: app name and version.
 */
public class AboutUsActivity extends BaseSimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("关于我们");
        setTVText("V" + BuildConfig.VERSION_NAME, R.id.tv_aboutus_version);
    }
}
