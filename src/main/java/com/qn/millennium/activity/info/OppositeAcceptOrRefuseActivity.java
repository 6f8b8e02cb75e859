/*
 * Shows a screen whose only action is the answerPhoneVoice view; tapping it opens
 * VoiceAcceptActivity through openActivity with false as the second argument, and initValues and
 * initData do nothing.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

public class OppositeAcceptOrRefuseActivity extends BaseActivity {
    @BindView(R.id.answerPhoneVoice)
    RelativeLayout answerPhoneVoice;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_opposite_accept_or_refuse;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {

    }
    @OnClick(R.id.answerPhoneVoice)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answerPhoneVoice:
                // Only this one id is bound to onClick, so this case is the only one reached.
                openActivity(VoiceAcceptActivity.class,false);
                break;
        }
    }
}
