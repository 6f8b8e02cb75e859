/*
 * A web page statement screen built on WebviewActivity. On a visit while the faceEnterNoteDetail
 * flag is false, the confirm button counts down five seconds, unclickable. When it reaches zero
 * the button becomes clickable and the flag is saved. Back is refused until the flag is true. Once
 * the flag is set, later visits skip the countdown.
 */
package com.qn.millennium.activity.setting;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cymerix.basislibrary.utils.BasisSPUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.config.Api;

/**
 * 人脸界面申明页面
 */
public class FaceEnterNoteDetailActivity extends WebviewActivity {

    @BindView(R.id.tv_face_enter_note_detail_confirm)
    TextView tvFaceEnterNoteDetailConfirm;


    @Override
    protected int getLayoutId() {
        //1、设置状态栏颜色
        setTranslucentStatus(R.color.white);
        //2、设置黑色字体
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Dark status bar icons over the white status bar colour set above.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_face_enter_note_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (!BasisSPUtils.getBooleanPreferences(this, Api.faceEnterNoteDetail, false)) {
            // The countdown runs only on visits before the flag has been saved.
            setCode(5);
        }
    }

    /**
     * Reschedules itself once a second through the base handler. For example, 5 shows "(5s)", then
     * 4 down to 1 each update the label, and 0 restores the plain text, enables the button and
     * saves the flag.
     */
    private void setCode(final int time) {
        // Clearing pending callbacks first keeps a single tick chain running, even if setCode is
        // started again.
        mBaseHandler.removeCallbacksAndMessages(null);
        if (time > 0) {
            setTVText("我已阅读并同意 (" + time + "s)", tvFaceEnterNoteDetailConfirm);
            tvFaceEnterNoteDetailConfirm.setClickable(false);
            tvFaceEnterNoteDetailConfirm.setBackgroundResource(R.drawable.bg_default_click_blue_rect);
            mBaseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCode(time - 1);
                }
            }, 1000);
        } else {
            setTVText("我已阅读并同意", tvFaceEnterNoteDetailConfirm);
            tvFaceEnterNoteDetailConfirm.setClickable(true);
            tvFaceEnterNoteDetailConfirm.setBackgroundResource(R.drawable.bg_selector_login_blue);
            // Saving the flag here is what lets back work and skips the wait on later visits.
            BasisSPUtils.setBooleanPreferences(this, Api.faceEnterNoteDetail, true);
        }
    }

    @OnClick(R.id.tv_face_enter_note_detail_confirm)
    public void onClick(View view) {
        // Confirming only closes the page; no result is set.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is blocked while the countdown runs, and a toast asks the user to wait.
        if (BasisSPUtils.getBooleanPreferences(this, Api.faceEnterNoteDetail, false)) {
            super.onBackPressed();
        } else {
            Toast.makeText(mActivity, "请稍后...", Toast.LENGTH_SHORT).show();
        }
    }
}
