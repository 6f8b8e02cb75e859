/*
 * Lets the user pick one region or one design phase from a list and returns the chosen text to the
 * caller. The "type" extra sets the title, hint and label, and the "content" extra prefills the
 * search field. For a known type, initData loads cached entries and then sends a request, and the
 * request code picks the service call. The response is parsed into mStrList and the list adapter
 * is rebuilt. Tapping an item returns it under the type as the extra key.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSelectActivity;
import com.qn.millennium.bean.GetRegionBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SelectRegionActivity extends BaseSelectActivity {
    /**
     * Set from the launching intent. It chooses what gets loaded and is also the key of the result
     * extra.
     */
    private String type = "";

    @BindView(R.id.tv_select_add)
    EditText tv_select_add;

    @BindView(R.id.iv_select_add_close)
    View iv_select_add_close;

    @BindView(R.id.tv_select_name)
    TextView tv_select_name;

    @Override
    protected int getLayoutId() {
        // The status bar is made translucent white, and on API 23 and above it gets dark icons so
        // they stay readable on white.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//设置状态栏为亮色模式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_select_region;
    }

    @Override
    protected void initValues() {
        super.initValues();
        // getExtras() is null when the intent carries no extras, so callers must always pass
        // "type".
        type = getIntent().getExtras().getString("type");
        CommonUtils.setOnTextChangeListener(tv_select_add, iv_select_add_close);
        initAddRight(tv_select_add, type);
        tvTitle.setText("选择" + type);
        tv_select_add.setHint("请输入" + type);
        tv_select_name.setText("请选择" + type);
        String content = getIntent().getExtras().getString("content");
        tv_select_add.setText(content);
    }

    @Override
    protected void initData() {
        // Each type is paired with a cache code and a request code. Any other type loads nothing.
        if ("区域".equals(type)) {
            initCacheData(type, 258);
            getRequest(252);
        } else if ("阶段".equals(type)) {
            initCacheData(type, 259);
            getRequest(253);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        try {
            //获取区域列表接口
            if (requestCode == 252) {
                return myService.getRegionList(token, "");

            } else if (requestCode == 253) {
                return myService.getDesignPhaseList(token, "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request codes not handled here fall back to the base class.
        return super.getApiServiceMethod(myService, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        switch (requestCode) {
            case 252:
            case 253:
                try {
                    // Retrofit hands back an untyped Object, so the body is turned back into JSON
                    // and parsed as GetRegionBean.
                    String json = JSON.toJSONString(response.body());
                    Logger.i("json252==>" + json);
                    GetRegionBean getRegionBean = JSON.parseObject(json, GetRegionBean.class);
                    // A result of 1 appends the entries to mStrList rather than replacing it, and
                    // any other result shows the server message. The adapter is rebuilt in both
                    // cases.
                    if (getRegionBean.getResult() == 1) {
                        mStrList.addAll(getRegionBean.getData());
                    } else {
                        BasisBaseUtils.toast(mActivity, "" + getRegionBean.getMsg());
                    }
                    initTvAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void doTvItemClick(String content, int tvPos) {
        super.doTvItemClick(content, tvPos);
        // The chosen text is returned under the type string, for example an extra named "区域".
        setResult(RESULT_OK, new Intent().putExtra(type, content));
        finish();
    }

}
