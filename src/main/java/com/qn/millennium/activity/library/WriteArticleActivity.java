/*
 * Hosts the library article editor as a web page: it builds the editor URL from the user token and
 * an optional article id, and loads it into the WebView. When the screen is opened with extras, it
 * reads the article id and the stored article state into the base class's editArticleState.
 * doIsBindingPayment reports whether an Alipay account is bound; if not, it offers a dialog that
 * opens UnboundAlipayActivity. The back key is handed to the page's own back() script instead of
 * closing the screen directly.
 */
package com.qn.millennium.activity.library;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.activity.UnboundAlipayActivity;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

public class WriteArticleActivity extends BaseLibraryArticleAliPayStateActivity {
    /**
     * Stays empty when the screen opens without extras, so the URL then carries an empty
     * articleId.
     */
    private String articleId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_article;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("发布文章", "下一步");
        progressBar = (ProgressBar) getViewNoClickable(R.id.pb_progress_bar);
        mWebview = (WebView) getView(R.id.wv_write_article);
        if (getIntent().getExtras() != null) {
            // Bundle.getString yields null when "libraryNum" is absent, which would put "null"
            // into the URL.
            articleId = getIntent().getExtras().getString("libraryNum");
            String strJson = getIntent().getExtras().getString("libraryDetail");
            loge(strJson);
            LibraryReturnBean libraryReturnBean = JSON.parseObject(strJson, LibraryReturnBean.class);
            // The guard skips the state when the JSON is missing or parses to null, and
            // editArticleState keeps its base value.
            if (libraryReturnBean != null) {
                editArticleState = libraryReturnBean.getLibrary().getArticleState();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        CommonUtils.isShowLibraryStandard(mActivity, userAccount);
    }

    @Override
    public void loadUrl() {
        // For example, with token "t1" and no article id, the query part becomes
        // "?token=t1&type=Android&articleId=".
        html_url = Api.LIBRARY_EDITOR + "?" + "token=" + token
                + "&type=Android" + "&articleId=" + articleId;
        loadNoCache();
        super.loadUrl();
    }

    @Override
    public boolean doIsBindingPayment() {
        try {
            // Bound only when binding info has loaded and its result is 1; any other case shows
            // the dialog and returns false.
            if (bindingBean != null && bindingBean.getResult() == 1) {
                return true;
            } else {
                BasisDialogUtils.build(mActivity, "", "你还没绑定支付宝", "取消", "去绑定", new BasisDSClickListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        // Reads bindingBean inside the dialog callback, where it may still be
                        // null, so the phone extras are only added when it has loaded.
                        if (bindingBean != null) {
                            bundle.putString("phone", CommonUtils.hidePhone(bindingBean.getPhone()));
                            bundle.putString("mobPhone", bindingBean.getPhone());
                        }
                        bundle.putString("bindingState", "未绑定");
                        openActivity(UnboundAlipayActivity.class, bundle, false);
                    }
                }).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when an exception is caught, so errors count as "not bound".
        return false;
    }

    @Override
    public void doSavaDraft() {
        super.doSavaDraft();
    }

    @Override
    public void onBackPressed() {
        // Closing is left to the page, which receives back() and decides what happens next.
        mWebview.loadUrl("javascript:back()");
    }


}
