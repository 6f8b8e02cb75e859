/*
 * Shows the logoff agreement screen: it sets its title from a string resource and finishes when
 * the back view bound to onClick is tapped.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

/**
 * 用户注销协议
 */
public class UserLogoffProtocolActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * No data is loaded; initData is left empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Sets the status bar to white with dark icons before the layout id is returned.
        setTranslucentStatus(R.color.white);
        //将背景设置成浅色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 设置状态栏中字体用深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_user_logoff_protocol;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.user_logoff_protocol));
    }

    @OnClick(R.id.rlback)
    public void onClick(View v) {
        // A tap on rlback finishes the activity.
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                //返回
                finish();
                break;
            default:
                break;
        }
    }
}
