/*
 * Pays a demand project's escrow advance through Alipay. initData parses the DemandInfoBean from
 * extras and shows the name, id, trusted money, remaining amount and deposit style. Confirm checks
 * the amount and sends 294 with a fresh order number; success, or error code 20340, chains to 269,
 * which asks the server for an Alipay order string for that same number. The string goes to the
 * Alipay SDK on a background thread, and status 9000 opens the success screen. Request 237 builds
 * a different order call and also chains to 269 in putNetSuccessMethod.
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.activity.library.AliPaySuccessActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.AliPayBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.dialog.BasisSelectMenuBottomDialogUtils;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;

public class DemandAliPayOrderActivity extends BaseSimpleActivity {

    //传递过来的数据实体bean
    private DemandInfoBean dataBean;
    /**
     * Set whenever 237 or 294 is built, and read by 269, so 269 must follow one of them.
     */
    public String orderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_alipayorder;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("托管预付款");
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            setOrderDetail();
        }
    }

    public void setOrderDetail() {
        setTVText(dataBean.getProjectName(), R.id.tv_demand_alipayorder_name);
        setTVText(dataBean.getId(), R.id.tv_demand_alipayorder_num);
        setTVText(dataBean.getTrustMoney() + "", R.id.tv_demand_alipayorder_money);
        // The remaining amount is design charge minus trust money, floored at zero and rounded
        // half up to two places: 500 and 120 give 380.00, while 500 and 600 give 0.00.
        setTVText(new BigDecimal(dataBean.getDesginCharge()).subtract(new BigDecimal(dataBean.getTrustMoney())).max(new BigDecimal(0)).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), R.id.tv_demand_alipayorder_money2);
        // A trust value n above zero picks entry n-1 of the deposit styles; zero leaves the field
        // blank for the user to choose.
        if (dataBean.getTrust() > 0) {
            setTVText(CommonConfig.getDepositStyle().get(dataBean.getTrust() - 1).name, R.id.tv_demand_alipayorder_style);
        }
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            if (requestCode == 237) {
                // Each build creates a new order number from the device time, so a retried 294
                // gets a new number.
                orderNum = CommonUtils.getDeviceTimeOfSSS();
                loge(orderNum + " - " + dataBean.getId());
                // Style and amount are read back from the displayed text, so they reflect the
                // user's menu choice and the rounded remaining amount.
                return service.addOrder(token, orderNum, dataBean.getProjectName() + "-托管预付款", getTvText(R.id.tv_demand_alipayorder_style), "project", parseDouble(getTvText(R.id.tv_demand_alipayorder_money2)), dataBean.getId());
            }else if (requestCode == 294){
                orderNum = CommonUtils.getDeviceTimeOfSSS();
                loge(orderNum + " - " + dataBean.getId());
                return service.addDemandOrder(
                        token,
                        orderNum,
                        dataBean.getProjectName() + "-托管预付款",
                        getTvText(R.id.tv_demand_alipayorder_style),
                        "project",
                        parseDouble(getTvText(R.id.tv_demand_alipayorder_money2)),
                        dataBean.getId(),
                        BasisTimesUtils.getDeviceTime(),
                        "",
                        "",
                        0d);
            } else if (requestCode == 269) {
                // Sends the amount as the displayed text, unlike 237 and 294, which parse it to a
                // double.
                return service.appPay(token, orderNum, getTvText(R.id.tv_demand_alipayorder_money2), dataBean.getProjectName() + "-托管预付款", "project");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }


    @Override
    public void putNetSuccessMethod(String str, int method) {
        try {
            super.putNetSuccessMethod(str, method);
            if (method == 237) {
                CommonBean bean = JSON.parseObject(str, CommonBean.class);
                // Result codes 1 and 2 both count as success and go on to payment.
                if (bean.result == 1 || bean.result == 2) {
                    getRequestAliPaySingle(269);
                } else {
                    toast(bean.msg);
                }
            } else if (method == 269) {
                AliPayBean bean = JSON.parseObject(str, AliPayBean.class);
                if (bean.result == 1) {
                    // bean.data is the signed order string that the Alipay SDK expects.
                    aliPay(bean.data);
                } else {
                    toast(bean.msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doNetSuccess(String str, int method, CommonBean baseBean) {
        super.doNetSuccess(str, method, baseBean);
        if(method == 294){
            // A successful 294 moves straight on to fetching the payment string.
            getRequestAliPaySingle(269);
        }
    }

    @Override
    public void doNetError(String str, int method, CommonBean baseBean) {
        super.doNetError(str, method, baseBean);
        // Error code 20340 on 294 still proceeds to payment; any other 294 error only shows the
        // server message.
        if(method == 294 && baseBean.code == 20340){
            getRequestAliPaySingle(269);
        }else if(method == 294){
            toast(baseBean.message);
        }
    }

    //阿里支付
    private void aliPay(String orderInfo) {
        // payV2 blocks until the payment UI returns, so it runs on the network IO executor, and
        // the results are posted back to the main thread.
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The SDK uses the sandbox environment only when the base URL equals this one
                    // literal address, and the online environment otherwise.
                    if ("http://10.66.5.124:8080/".equals(Api.URL_BASE)) {
                        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                    } else {
                        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                    }

                    loge(orderInfo);
                    PayTask alipay = new PayTask(mActivity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    loge(JSON.toJSONString(result));
                    final String resultStatus = result.get("resultStatus");
                    final String memo = result.get("memo");
                    BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // In Alipay's result codes, resultStatus "9000" means the payment
                            // succeeded; any other status shows the SDK's memo text instead.
                            if ("9000".equals(resultStatus)) {
                                setResult(RESULT_OK);
                                Bundle bundle = new Bundle();
                                // The success screen receives the same remaining-amount text that
                                // was paid.
                                bundle.putString("money", getTvText(R.id.tv_demand_alipayorder_money2));
                                openActivity(AliPaySuccessActivity.class, bundle, true);
                            } else {
                                toast(memo);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * All four views share one handler, and onClick tells them apart by id.
     */
    @OnClick({R.id.tv_demand_alipayorder_confirm, R.id.tv_demand_alipayorder_rule, R.id.tv_demand_alipayorder_style, R.id.iv_demand_alipayorder_style})
    public void onClickAliPay(View view) {
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.iv_demand_alipayorder_style:
            case R.id.tv_demand_alipayorder_style:
                // The style can be changed only when the project has no trust value; otherwise it
                // stays fixed from setOrderDetail.
                if (dataBean.getTrust() == 0) {
                    BasisSelectMenuBottomDialogUtils.build(mActivity, CommonConfig.getDepositStyle(), new BasisSelectMenuBottomDialogUtils.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int dialogPosition, WorkClipBean itemBean) {
                            setTVText(itemBean.name, R.id.tv_demand_alipayorder_style);
                        }
                    })
                            .setCancleGone()
                            .show();
                }
                break;
            case R.id.tv_demand_alipayorder_confirm:
                if (isNotEmpty(getTvText(R.id.tv_demand_alipayorder_money2), "请先输入托管金额!")) {
                    // Because the remaining amount is floored at zero, a fully trusted project
                    // shows 0.00 and is rejected here.
                    if (parseDouble(getTvText(R.id.tv_demand_alipayorder_money2)) > 0) {
                        //托管
                        getRequestProjectSingle(294);
                    } else {
                        toast("请输入正确的托管金额!");
                    }
                }
                break;
            case R.id.tv_demand_alipayorder_rule:
                // Opens the transaction rules page in the in-app web view.
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("url", "https://privacy.app.example/需求项目交易说明.html");
                intent.putExtra("title", "需求项目交易说明");
                startActivity(intent);
                break;
        }
    }

}
