/*
 * Lets the user report a library article by choosing one of six reasons, with optional extra text.
 * initData reads the library number from the "LibraryReturnBean" extra and loads the reason texts.
 * Each reason row or its icon calls change with a fixed index, which stores reasonId, enables
 * submit and redraws all six icons so only the chosen one looks selected. Submit sends request 252
 * with the reason text at that index. putNetSuccessMethod shows the server message and closes the
 * screen on result 1, while doNetSuccess always goes back.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.LibraryDetailNewBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;

import java.util.List;

import retrofit2.Call;

public class LibraryReportActivity extends BaseSimpleActivity {
    @BindView(R.id.iv_library_report_caoxi)
    ImageView ivLibraryReportCaoxi;
    @BindView(R.id.iv_library_report_shehuang)
    ImageView ivLibraryReportShehuang;
    @BindView(R.id.iv_library_report_mingan)
    ImageView ivLibraryReportMingan;
    @BindView(R.id.iv_library_report_guanggao)
    ImageView ivLibraryReportGuanggao;
    @BindView(R.id.iv_library_report_neirong)
    ImageView ivLibraryReportNeirong;
    @BindView(R.id.iv_library_report_other)
    ImageView ivLibraryReportOther;

    private LibraryDetailNewBean libraryDetailsBean;
    private String libraryNum;
    /**
     * Stays -1 until change records a choice; change is also what enables the submit button.
     */
    private int reasonId = -1;
    /**
     * Indexed by reasonId, so its order must match the indices passed to change in onClick.
     */
    private List<String> reportReasonList;


    @Override
    public void initView() {
        super.initView();
        initTitle("举报");
    }

    @Override
    public void initData() {
        super.initData();
        // Needs the "LibraryReturnBean" JSON string in the intent extras; the library number is
        // read from it once here.
        libraryDetailsBean = JSON.parseObject(getIntent().getExtras().getString("LibraryReturnBean"), LibraryDetailNewBean.class);
        libraryNum = MessageUtils.formatToStr(libraryDetailsBean.getData().getLibraryInfo().getLibraryNum());
        reportReasonList = CommonConfig.getReportReason();
    }

    @Override
    @OnClick({R.id.ll_library_report_caoxi, R.id.iv_library_report_caoxi
            , R.id.ll_library_report_guanggao, R.id.iv_library_report_guanggao
            , R.id.ll_library_report_mingan, R.id.iv_library_report_mingan
            , R.id.ll_library_report_neirong, R.id.iv_library_report_neirong
            , R.id.ll_library_report_other, R.id.iv_library_report_other
            , R.id.ll_library_report_shehuang, R.id.iv_library_report_shehuang
            , R.id.tv_library_report_submit})
    public void onClick(View view) {
        // Forwards to the int overload so that one switch handles every bound id.
        onClick(view.getId());
    }

    @Override
    public void onClick(int id) {
        // Index mapping: guanggao 0, caoxi 1, shehuang 2, neirong 3, mingan 4, other 5. For
        // example, tapping the mingan row picks reportReasonList.get(4) when submitting.
        switch (id) {
            case R.id.ll_library_report_caoxi:
            case R.id.iv_library_report_caoxi:
                change(1);
                break;
            case R.id.ll_library_report_shehuang:
            case R.id.iv_library_report_shehuang:
                change(2);
                break;
            case R.id.ll_library_report_mingan:
            case R.id.iv_library_report_mingan:
                change(4);
                break;
            case R.id.ll_library_report_neirong:
            case R.id.iv_library_report_neirong:
                change(3);
                break;
            case R.id.ll_library_report_guanggao:
            case R.id.iv_library_report_guanggao:
                change(0);
                break;
            case R.id.ll_library_report_other:
            case R.id.iv_library_report_other:
                change(5);
                break;
            case R.id.tv_library_report_submit:/*提交*/
                getRequestLibrary(252);
                break;
        }
    }

    /**
     * 直接调用接口
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == 252) /*举报*/ {
            try {
                // Sends the chosen reason's text, not its index, along with the free text from
                // et_library_report_reason and the user's account, type and id.
                return service.addReport(token, userAccount,
                        libraryNum,
                        reportReasonList.get(reasonId), getTvText(R.id.et_library_report_reason),
                        userType, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Used for other codes, or when building the report call threw.
        return super.getApiServiceMethod(service, requestCode);
    }

    /**
     * 接口数据回调的三个分支：
     * 1、putNetSuccessMethod：直接调用接口的数据回调 具体重写方法中需要进行更新UI
     * 2、doNetSuccess：接口返回msg信息  具体重写方法中需要进行更新UI
     * 3、putNetFailureMethod ：断网、服务器出问题回调  具体重写方法中需要进行更新UI
     */

    @Override
    public void putNetSuccessMethod(String body, int requestCode) {
        super.putNetSuccessMethod(body, requestCode);
        if (requestCode == 252) /*举报*/ {
            CommonBean bean = JSON.parseObject(body, CommonBean.class);
            // The server message is shown whatever the result; the screen closes only when result
            // is 1.
            toast(bean.msg);
            if (bean.result == 1) {
                hideInputMethod();
                finish();
            }
        }
    }

    @Override
    public void doNetSuccess(String body, int requestCode, CommonBean jsonBean) {
        super.doNetSuccess(body, requestCode, jsonBean);
        // Runs for every request code once the base class has handled it.
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_report;
    }

    //============自定义函数================
    private void change(int reasonId) {
        try {
            // The first selection enables submit and gives it its active background.
            setEnabledTrue(R.id.tv_library_report_submit);
            setBGResource(R.drawable.bg_send_selector_color, R.id.tv_library_report_submit);

            this.reasonId = reasonId;
            // Each icon compares its own fixed index with reasonId, so exactly one icon shows the
            // selected image.
            Glide.with(mActivity).load(this.reasonId == 0 ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivLibraryReportGuanggao);
            Glide.with(mActivity).load(this.reasonId == 1 ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivLibraryReportCaoxi);
            Glide.with(mActivity).load(this.reasonId == 2 ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivLibraryReportShehuang);
            Glide.with(mActivity).load(this.reasonId == 3 ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivLibraryReportNeirong);
            Glide.with(mActivity).load(this.reasonId == 4 ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivLibraryReportMingan);
            Glide.with(mActivity).load(this.reasonId == 5 ? R.mipmap.member_selected : R.mipmap.member_normal).into(ivLibraryReportOther);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
