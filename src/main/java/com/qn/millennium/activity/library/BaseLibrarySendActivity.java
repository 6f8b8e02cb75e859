/*
 * Adds a classification list and a free/paid fee picker on top of the screen that tracks Alipay
 * binding state. initData fills myFieldBeanList from the cached classification JSON, then requests
 * code 246. When that response's text differs from the cached text, the handler rewrites the cache
 * and refills the list. Tapping the fee-type layout opens a two-entry popup. Choosing paid shows
 * the fee input only when bindingBean reports result 1; otherwise the picker falls back to free
 * and offers to open the Alipay binding screen.
 */
package com.qn.millennium.activity.library;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.lihang.ShadowLayout;
import com.qn.millennium.R;
import com.qn.millennium.activity.UnboundAlipayActivity;
import com.qn.millennium.bean.ClassifyCustomBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.PopWindowUtils;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseLibrarySendActivity extends BaseLibrarySendAliPayStateActivity {

    @BindView(R.id.ll_library_send_select_fee)
    View llLibrarySendSelectFee;
    @BindView(R.id.sl_library_send_select_feetype)
    ShadowLayout sl_library_send_select_feetype;
    @BindView(R.id.tv_library_send_select_feetype)
    TextView tvLibrarySendSelectFeetype;
    @BindView(R.id.view_library_send_select_divide)
    View viewLibrarySendSelectDivide;
    @BindView(R.id.ll_library_send_select_feetype)
    View ll_library_send_select_feetype;

    /**
     * The raw cached JSON is kept as text so the 246 response can be compared with it as a string.
     */
    private String libraryClassifyCustomAll;
    /**
     * Cleared and refilled in place instead of replaced, so any holder of this list object sees
     * the new classifications.
     */
    public List<FieldBean> myFieldBeanList = new ArrayList<>();

    @Override
    public void initData() {
        // super runs first, so the stored binding state is already loaded before the
        // classifications are.
        super.initData();
        try {
            getLocalData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLocalData() {
        try {
            libraryClassifyCustomAll = cacheDataDbManager.getFirstDataByType(Api.libraryClassifyCustomAll);
            // With no cached text, the list is left unchanged and only the network response can
            // fill it.
            if (!areNotEmpty(libraryClassifyCustomAll)) {
            } else {
                // If the cached JSON fails to parse or has no data, the exception jumps to the
                // catch below, and the request for 246 is skipped for this call as well.
                ClassifyCustomBean bean = JSON.parseObject(libraryClassifyCustomAll, ClassifyCustomBean.class);
                myFieldBeanList.clear();
                myFieldBeanList.addAll(bean.getData().getClassifies());
            }
            //请求网络数据
            getRequestLibrary(246);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int param) {
        // Only code 246 is built here, as listAllClassify with the token. Any other code, or a
        // failure while building the call, falls through to the parent, which handles 131.
        switch (param) {
            case 246:
                try {
                    return apiService.listAllClassify(token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.getApiServiceMethod(apiService, param);
    }

    @Override
    public void putNetSuccessMethod(String data, int what, CommonBean bean) {
        try {
            // This is the three-argument success hook, while the parent handles 131 in the
            // two-argument one. Both super calls keep the other codes working.
            super.putNetSuccessMethod(data, what, bean);
            switch (what) {
                case 246:
                    // Example: on a first launch the cached text is empty, so any response differs
                    // and gets cached and parsed. A response identical to the cached text skips
                    // both the write and the reparse.
                    if (!isequals(data, libraryClassifyCustomAll)) {
                        MessageUtils.updateOnlyFirstData(cacheDataDbManager, data, Api.libraryClassifyCustomAll);//缓存到本地
                        ClassifyCustomBean classifyBean = JSON.parseObject(data, ClassifyCustomBean.class);
                        myFieldBeanList.clear();
                        myFieldBeanList.addAll(classifyBean.getData().getClassifies());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.sl_library_send_select_feetype})
    public void onClick() {
        try {
            showFeeChoose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFeeChoose() {
        try {
            // A fresh list is built on every tap, with only classifyName set. setFeeType matches
            // that text exactly, so the two labels must stay in step with it.
            List<FieldBean> list = new ArrayList<>();
            FieldBean fieldBean0 = new FieldBean();
            fieldBean0.classifyName = "免费";
            list.add(fieldBean0);

            FieldBean fieldBean1 = new FieldBean();
            fieldBean1.classifyName = "付费";
            list.add(fieldBean1);
            PopWindowUtils.showSubjectPopOfTop(mActivity, ll_library_send_select_feetype, -2, list, new PopWindowUtils.OnSelectSubjectListener() {
                @Override
                public void onSubjectClick(FieldBean bean) {
                    try {
                        setFeeType(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, getyOff());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Vertical offset passed last to the popup. It is 0 here, and subclasses can override it to
     * move the popup for their layout.
     */
    public int getyOff() {
        return 0;
    }

    public void setFeeType(FieldBean bean) {
        try {
            setTVText(bean.classifyName, tvLibrarySendSelectFeetype);
            // Example: with bindingBean result 1, the fee row and divider stay visible and the fee
            // input is cleared. With bindingBean missing or any other result, the label goes back
            // to free, the row is hidden again and the binding prompt appears.
            if ("付费".equals(bean.classifyName)) {
                setVisible(llLibrarySendSelectFee, viewLibrarySendSelectDivide);
                if (bindingBean != null && bindingBean.getResult() == 1) {
                    setTVText("", R.id.et_library_send_select_fee);
                } else {
                    setTVText("免费", tvLibrarySendSelectFeetype);
                    setGone(llLibrarySendSelectFee, viewLibrarySendSelectDivide);
                    // Only onConfirm is overridden, so cancelling leaves the picker on free with
                    // nothing else done.
                    BasisDialogUtils.build(mActivity, "", "你还没绑定支付宝", "取消", "去绑定", new BasisDSClickListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                Bundle bundle = new Bundle();
                                // Reached when bindingBean was not bound or not loaded; the phone
                                // extras are only added when it is loaded.
                                if (bindingBean != null) {
                                    bundle.putString("phone", CommonUtils.hidePhone(bindingBean.getPhone()));
                                    bundle.putString("mobPhone", bindingBean.getPhone());
                                }
                                // This state is always sent as unbound, because this branch is
                                // reached only when binding was not confirmed.
                                bundle.putString("bindingState", "未绑定");
                                openActivity(UnboundAlipayActivity.class, bundle, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }).show();
                }
            } else {
                // Choosing free hides the fee row and clears the fee input, so an amount entered
                // while paid does not stay behind.
                setGone(llLibrarySendSelectFee, viewLibrarySendSelectDivide);
                setTVText("", R.id.et_library_send_select_fee);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
