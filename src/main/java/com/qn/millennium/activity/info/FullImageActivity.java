/*
 * Full-screen image viewer fed by EventBus. Registering in initValues delivers any pending sticky
 * FullImageInfo at once on the main thread. The handler then loads its URL into imgFull with
 * Glide.
 */
package com.qn.millennium.activity.info;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.FullImageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a chat image full size. The image comes as a sticky FullImageInfo event; tapping the image
 * closes the screen, the forward button returns RESULT_OK so the chat forwards the image.
 */
public class FullImageActivity extends BaseActivity {
    private ImageView imgFull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_image;
    }

    @Override
    protected void initValues() {
        imgFull = findViewById(R.id.imgFull);
        // imgFull must be found before this call, because a sticky event that is already posted is
        // delivered during register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        imgFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.imgForward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent data is returned, only RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FullImageInfo fullImageInfo) {
        // Removing the sticky event stops a later instance of this screen from showing the same
        // image again.
        EventBus.getDefault().removeStickyEvent(fullImageInfo);
        Glide.with(this).load(fullImageInfo.getImageUrl()).into(imgFull);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so that no event reaches the activity once it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
