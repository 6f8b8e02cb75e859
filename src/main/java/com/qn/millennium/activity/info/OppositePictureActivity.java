/*
 * Shows a screen with an answerPhone view and a WebRTC SurfaceViewRenderer; tapping answerPhone
 * opens AcceptInvitationActivity through openActivity with false as the second argument. The
 * renderer is only bound as a field, and nothing in this class initialises it or draws to it.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

import org.webrtc.SurfaceViewRenderer;

public class OppositePictureActivity extends BaseActivity {
    @BindView(R.id.answerPhone)
    RelativeLayout answerPhone;
    @BindView(R.id.videoLocalView)
    SurfaceViewRenderer videoLocalView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_opposite_picture;
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initData() {

    }
    @OnClick(R.id.answerPhone)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answerPhone:
                openActivity(AcceptInvitationActivity.class,false);
                break;
        }
    }
}
