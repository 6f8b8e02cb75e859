/*
 * Base for the seal-application wizard pages. initValues registers with the event bus and restores
 * signInfoBean from the intent's JSON extra, or starts an empty bean. Each page fills in its part,
 * and openNextPage serializes the bean into the next page's bundle. The "finishPrint" event closes
 * every page still open, and onDestroy unregisters.
 */
package com.qn.millennium.activity.print;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.print.SignInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The pages of a new seal application before the remarks page. Each page adds its part to the
 * SignInfoBean that travels as JSON in the "SignInfoBean" extra; all of them close when the
 * application has been created ("finishPrint" on the event bus).
 */
public abstract class BasePleasePrintActivity extends BaseActivity {
    /**
     * Null until initValues runs, so subclasses must call super.initValues() before reading or
     * writing it.
     */
    public SignInfoBean signInfoBean;

    @Override
    protected void initValues() {
        EventBus.getDefault().register(this);
        String json = getIntent().getStringExtra("SignInfoBean");
        signInfoBean = json == null ? new SignInfoBean() : JSON.parseObject(json, SignInfoBean.class);
    }

    /** Opens the next page with the application so far. */
    public void openNextPage(Class<?> next, Bundle bundle) {
        // The bean is serialized when the page opens, so later edits on this page never reach the
        // next page.
        bundle.putString("SignInfoBean", JSON.toJSONString(signInfoBean));
        openActivity(next, bundle, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent msg) {
        if ("finishPrint".equals(msg.msgType)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
