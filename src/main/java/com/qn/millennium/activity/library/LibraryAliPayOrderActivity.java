/*
 * Reads the order number and the item from the extras in initData, then waits for the confirm
 * button, which fires request 269. The signed order string from the server goes to the Alipay SDK
 * on a background executor, and its result is handed back to the main thread before any screen
 * work. The amount sent to the server and passed to the success page is the text of the money
 * view.
 */
package com.qn.millennium.activity.library;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.AliPayBean;
import com.qn.millennium.bean.Library;
import com.qn.millennium.bean.LibraryDetailNewBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.BasisExecutors;

import java.util.Map;

import retrofit2.Call;

/**
 * Pays an article order that already exists ("orderNo") through Alipay: shows the title and the
 * price from "libraryDetail" (JSON of LibraryDetailNewBean), asks the server for the signed order
 * string (269, appPay) and hands it to the Alipay SDK. Only resultStatus "9000" counts as paid:
 * RESULT_OK for the caller, then the success page.
 */
public class LibraryAliPayOrderActivity extends BaseSimpleActivity {
    private Library library;
    /**
     * Kept from the extras for the pay request.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_alipayorder;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("文库支付");
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The fields and the texts are filled only when the intent carries extras.
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            library = JSON.parseObject(bundle.getString("libraryDetail"), LibraryDetailNewBean.class).getData().getLibraryInfo();
            setTVText(library.getTitle(), R.id.tv_library_alipayorder_name);
            setTVText(orderNo, R.id.tv_library_alipayorder_num);
            // Two decimals, e.g. a cost of 12.5 shows "12.50"; this text is also the amount that
            // 269 sends.
            setTVText(String.format("%.2f", library.getCost()), R.id.tv_library_alipayorder_money);
        }
        // Looked up with getView rather than getViewNoClickable; onClick below handles this id.
        getView(R.id.tv_library_alipayorder_confirm);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tv_library_alipayorder_confirm) {
            getRequestAliPaySingle(269);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == 269) {
            // Sends the order number, the money text, a subject made of the title plus "-文库支付",
            // and the type "library".
            return service.appPay(token, orderNo, getTvText(R.id.tv_library_alipayorder_money), library.getTitle() + "-文库支付", "library");
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(String str, int method) {
        super.putNetSuccessMethod(str, method);
        if (method == 269) {
            AliPayBean bean = JSON.parseObject(str, AliPayBean.class);
            // A result of 1 means data carries the order string for the SDK; any other result
            // shows the server's message and nothing is paid.
            if (bean.result == 1) {
                aliPay(bean.data);
            } else {
                toast(bean.msg);
            }
        }
    }

    private void aliPay(final String orderInfo) {
        // payV2 blocks while the Alipay flow runs, so it runs off the main thread.
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // true asks the SDK to show its own loading view; the returned map carries
                // resultStatus and memo.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                final String resultStatus = result.get("resultStatus");
                final String memo = result.get("memo");
                // setResult, openActivity and toast touch the screen, so they are posted back to
                // the main thread.
                BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(resultStatus)) {
                            setResult(RESULT_OK);
                            Bundle bundle = new Bundle();
                            bundle.putString("money", getTvText(R.id.tv_library_alipayorder_money));
                            openActivity(AliPaySuccessActivity.class, bundle, true);
                        } else {
                            toast(memo);
                        }
                    }
                });
            }
        });
    }
}
