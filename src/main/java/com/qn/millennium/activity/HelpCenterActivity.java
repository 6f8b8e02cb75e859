/*
 * Lists four help topics and opens each one in WebviewActivity, passing the page address and a
 * title as the "url" and "title" extras. onClick is bound to the four rows and picks the pair by
 * the tapped view's id. It then starts the web view screen from the activity context.
 */
package com.qn.millennium.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.qn.millennium.R;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.base.BaseSimpleActivity;

public class HelpCenterActivity extends BaseSimpleActivity {
    @Override
    public void initView() {
        super.initView();
        initTitle("帮助中心");

    }

    @OnClick({R.id.ll_helpcenter_1, R.id.ll_helpcenter_2, R.id.ll_helpcenter_3, R.id.ll_helpcenter_4})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // These defaults apply only to an id outside the switch; each of the four bound rows
        // overwrites both values.
        String url = "http://m.baidu.com";
        String title ="";
        switch (view.getId()) {
            case  R.id.ll_helpcenter_1:
                title="需求项目交易说明";
                url = "https://privacy.helpdocs.example/需求项目交易说明.html";
                break;
            case  R.id.ll_helpcenter_2:
                title="文库协议";
                url = "https://privacy.helpdocs.example/文库协议.html";
                break;
            case  R.id.ll_helpcenter_3:
                title="文库交易说明";
                url = "https://privacy.helpdocs.example/文库交易说明.html";
                break;
            case  R.id.ll_helpcenter_4:
                title="文库创作规范";
                url = "https://privacy.helpdocs.example/文库创作规范.html";
                break;
            default:
                break;

        }
        // WebviewActivity reads these extra keys, so renaming them here requires matching changes
        // there.
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpcenter;
    }
}
