/*
 * Lets the user pick one entry from either the seal-user list or the seal-name list, as chosen by
 * the "type" extra, and returns it to the caller. The list is first filled from cached JSON, then
 * refreshed from request 252 or 253. Each successful reply is parsed into SealUserBean, its names
 * are shown, and the JSON is written back to the cache. Tapping a name returns that entry's data
 * as JSON with RESULT_OK and closes the screen.
 */
package com.qn.millennium.activity.signature;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSelectActivity;
import com.qn.millennium.bean.signature.SealUserBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;

import retrofit2.Call;
import retrofit2.Response;

public class SelectSealUserActivity extends BaseSelectActivity {
    /**
     * Last reply whose result was 1; doTvItemClick indexes its data by list position, so it must
     * be set before any item is clicked.
     */
    private SealUserBean sealUserBean;
    /**
     * Either "sealUser" or "sealName". It picks the request id, the title, the cache slot and the
     * result extra key; any other value leaves the title unset and sends no request.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_select_sealuser;
    }

    @Override
    protected void initValues() {
        super.initValues();
        // getExtras() is dereferenced directly, so the launching Intent must carry extras; a
        // missing "type" leaves type null.
        type = getIntent().getExtras().getString("type");
        // Runs after type is read because the cache lookup is keyed by it; cached JSON, when
        // present, fills the list without waiting for the network.
        initCacheData();
    }

    @Override
    protected void initData() {
        if ("sealUser".equals(type)) {
            tvTitle.setText("选择盖印人");
            getRequest(252);
        } else if ("sealName".equals(type)) {
            tvTitle.setText("选择章名");
            getRequest(253);
        }
    }

    public void initCacheData() {
        try {
            CacheDataDbManager dataDbManager = new CacheDataDbManager(mActivity);
            // The cache slot is chosen by type: 258 for "sealUser", 259 for anything else.
            String doudianStr = CommonUtils.getCacheStrData(dataDbManager, Api.sealData, type, "sealUser".equals(type) ? 258 : 259);
            if (MessageUtils.isNotEmpty(doudianStr)) {
                initAdapter(doudianStr);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int id) {
        try {
            if (id == 252) {
                return myService.getSealUserList(token);
            } else if (id == 253) {
                return myService.getSealList(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(myService, id);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int id) {
        super.putNetSuccessMethod(call, response, id);
        // Both ids share one parse path because both replies are read as SealUserBean.
        if (id == 252 || id == 253) {
            try {
                String json = JSON.toJSONString(response.body());
                Logger.i("json252==>" + json);
                initAdapter(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initAdapter(String json) {
        if (MessageUtils.isNotEmpty(json)) {
            SealUserBean bean = JSON.parseObject(json, SealUserBean.class);
            if (bean.getResult() == 1) {
                sealUserBean = bean;
                mStrList.clear();
                // Names are added in the same order as getData(), so a list position maps straight
                // back to its DataBean in doTvItemClick.
                for (int i = 0; i < sealUserBean.getData().size(); i++) {
                    SealUserBean.DataBean dataBean = sealUserBean.getData().get(i);
                    mStrList.add(dataBean.getName());
                }
                CacheDataDbManager dataDbManager = new CacheDataDbManager(mActivity);
                // The reply JSON fills the first of the two text slots for "sealUser" and the
                // second otherwise, and the unused slot gets an empty string.
                CommonUtils.updateModel(dataDbManager, Api.sealData, type, type, "sealUser".equals(type) ? json : "", !"sealUser".equals(type) ? json : "", true);

            } else {
                BasisBaseUtils.toast(mActivity, bean.getMsg() + "");
            }
            // Also runs when result is not 1, so the list redraws with the names it held before.
            initTvAdapter();
        }
    }

    @Override
    public void doTvItemClick(String tvNameStr, int position) {
        super.doTvItemClick(tvNameStr, position);
        SealUserBean.DataBean data = sealUserBean.getData().get(position);
        // The extra key is the type value itself, so the caller reads "sealUser" or "sealName"
        // from the result.
        Intent intent = new Intent().putExtra(type, JSON.toJSONString(data));
        setResult(RESULT_OK, intent);
        finish();
    }
}
