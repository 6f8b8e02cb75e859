/*
 * A screen for creating a seal: the user picks a shape, types a heading and a principal, then
 * saves. initView sets the shape code to "2", and choosing a shape in the popup updates the label,
 * the example picture and the code together. The title's right button runs checkParam, which
 * copies both texts into mCommonRequestBean before checking them, and only then issues request
 * 374. getApiServiceMethod turns id 374 into the createSealNew call, and a successful 374 closes
 * the screen.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.PopWindowUtils;

import retrofit2.Call;

/**
 * @description 印章生成方式
 */
public class CreateSealActivity extends BaseSimpleActivity {

    @BindView(R.id.ll_createseal_shapetype)
    LinearLayout llCreatesealShapetype;
    @BindView(R.id.tv_createseal_shapetype)
    TextView tvCreatesealShapetype;
    @BindView(R.id.iv_createseal_pic)
    ImageView ivCreatesealPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createseal;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("生成签章", "保存");
        // "2" is the same code the picker assigns to "圆章", so saving without opening the picker
        // still sends a valid shape.
        mCommonRequestBean.shapeType = "2";
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        switch (requestId) {
            case 374:
                // These values are read from mCommonRequestBean, which checkParam fills just
                // before request 374 is issued.
                return myService.createSealNew(token, mCommonRequestBean.shapeType,
                        mCommonRequestBean.sealPrincipal, mCommonRequestBean.sealHead);
        }
        // Any other request id is left to the base class.
        return super.getApiServiceMethod(myService, requestId);
    }

    @Override
    public void doNetSuccess(String msg, int requestId, CommonBean data) {
        super.doNetSuccess(msg, requestId, data);
        switch (requestId) {
            case 374:
                // Only the success path of 374 closes the screen.
                finish();
                break;
        }
    }

    @Override
    @OnClick({R.id.ll_createseal_shapetype})
    public void onClick(View view) {
        // Bound to the shape row, this only passes the view on to the base class; the row's own
        // handling is in onClick(int).
        super.onClick(view);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.ll_createseal_shapetype:
                CommonUtils.selectCommonText(mActivity, llCreatesealShapetype,
                        CommonConfig.getShapeType(), new PopWindowUtils.OnSelectSubjectListener() {
                            @Override
                            public void onSubjectClick(FieldBean bean) {
                                setTVText(bean.classifyName, tvCreatesealShapetype);
                                // The image and the shape code below use the same name test, so
                                // label, picture and code stay in step.
                                Glide.with(mActivity).load("圆章".equals(bean.classifyName) ? R.mipmap.icon_createseal_example : R.mipmap.icon_createseal_example2).into(ivCreatesealPic);
                                // "圆章" gives "2" and any other choice gives "5", for example "圆章"
                                // to "2".
                                mCommonRequestBean.shapeType = "圆章".equals(bean.classifyName) ? "2" : "5";
                            }
                        });
                break;
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // Request 374 is sent only when checkParam returns true.
        if (checkParam())
            getRequestLibrarySingle(374);
    }

    /**
     * @description 验证参数
     */
    private boolean checkParam() {
        // Both texts are stored before they are checked, so the request bean always holds the
        // latest input, even when validation fails.
        mCommonRequestBean.sealHead = getTvText(R.id.tv_createseal_sealhead);
        mCommonRequestBean.sealPrincipal = getTvText(R.id.tv_createseal_sealprincipal);
        // && stops at the first failing check, so the principal is not checked while the heading
        // is empty.
        if (isNotEmpty(mCommonRequestBean.sealHead, "请先输入印章抬头!")
                && isNotEmpty(mCommonRequestBean.sealPrincipal, "请先输入印章主体!"))
            return true;
        return false;
    }
}
