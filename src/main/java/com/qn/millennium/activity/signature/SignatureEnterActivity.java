/*
 * Shows the company's seals in two grids, one for uploaded seals and one for generated seals,
 * filled from a single seal-list request made when the screen is set up. initValues reads the
 * saved token and starts request 205. getApiServiceMethod maps that code to selectAllSeal, and
 * putNetSuccessMethod hands the response to jo205. jo205 splits the seals by type into sealList1
 * and sealList2 and fills each grid. Clicks open the upload or generate screens, and tapping a
 * seal opens its details with its id.
 */
package com.qn.millennium.activity.signature;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meetsl.scardview.SCardView;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.signature.SignatureEnterAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.signature.AllSealsBean;
import com.qn.millennium.bean.signature.AllSealsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.UnscrollableGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类描述：【企业签章】
 */

public class SignatureEnterActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.llToAdd)
    LinearLayout llToAdd;
    @BindView(R.id.llSignatureAdd)
    LinearLayout llSignatureAdd;
    @BindView(R.id.sdUploadSig)
    SCardView sdUploadSig;
    @BindView(R.id.rlUploadSig)
    RelativeLayout rlUploadSig;
    @BindView(R.id.tvAddSig)
    TextView tvAddSig;
    @BindView(R.id.rlSigStyle)
    RelativeLayout rlSigStyle;
    @BindView(R.id.sdCreateSig)
    SCardView sdCreateSig;
    @BindView(R.id.gridUploadSig)
    UnscrollableGridView gridUploadSig;
    @BindView(R.id.gridCreateSig)
    UnscrollableGridView gridCreateSig;
    @BindView(R.id.tvAddCreateSig)
    TextView tvAddCreateSig;
    /**
     * Request code shared by initValues, getApiServiceMethod, putNetFailureMethod and jo205; all
     * four must use the same value for the seal list to be requested and handled.
     */
    private int judge205 = 205;
    /**
     * fastjson serializes a null body to the text null, so jo205 compares against this to detect
     * an empty response.
     */
    private String nullValue = "null";
    private String tag = "SignatureEnterActivity";
    private String token;
    /**
     * Seals with sealType 1, shown in gridUploadSig; jo205 appends to it and it starts empty.
     */
    private List<AllSealsReturnBean> sealList1 = new ArrayList<>();
    /**
     * Seals with sealType 2, shown in gridCreateSig.
     */
    private List<AllSealsReturnBean> sealList2 = new ArrayList<>();
    private SignatureEnterAdapter signatureEnterAdapter1;
    private SignatureEnterAdapter signatureEnterAdapter2;

    @Override
    protected int getLayoutId() {
        // On API 23 and later the light-status-bar flag makes the status icons dark so they stay
        // visible over the white bar; older versions only get the translucent colour.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_signature_enter;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("企业签章");
        // The token must be read before getRequest, because getApiServiceMethod passes this field
        // to selectAllSeal.
        token=preferencesUtils.getStringValue(Api.TOKEN);
        Logger.i(tag+"token-->"+token);
        getRequest(judge205, Api.URL_BASE);
    }

    @Override
    protected void initData() {

    }

    /**
     * tvSignatureAdd has no bound field; it is wired only for clicks and shares the generate-seal
     * target with llSignatureAdd and tvAddCreateSig.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.llSignatureAdd, R.id.tvSignatureAdd, R.id.llToAdd,
            R.id.tvAddSig, R.id.tvAddCreateSig})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;

            case R.id.llSignatureAdd:
            case R.id.tvSignatureAdd:
            case R.id.tvAddCreateSig:
                openActivity(GenerateSignatureActivity.class, false);
                break;

            case R.id.llToAdd:
            case R.id.tvAddSig:
                openActivity(UploadSignatureActivity.class, false);
                break;

            default:
                break;
        }
    }

    //请求服务器
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int requestCode) {

        // Only code 205 is handled here; any other code falls through to the base class.
        if (requestCode == judge205) {
            return apiService.selectAllSeal(token);
        }
        return super.getApiServiceMethod(apiService, requestCode);
    }

    //返回数据
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        // Runs after the base handling for every successful request; jo205 itself ignores codes
        // other than 205.
        jo205(response, requestCode);
    }

    //请求失败
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);

        if (requestCode == judge205) {
            // Concatenating with an empty string yields the throwable's toString, or the text null
            // if t is null.
            String error=""+t;
            Logger.i(tag+"205==>"+error);
        }
    }

    //查询所有的印章
    private void jo205(Response<Object> response, int requestCode) {
        AllSealsBean allSealsBean;
        if (requestCode == judge205) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag+"json205==>"+json);
            // Stops on an empty serialization or a null body, before parseObject is given nothing
            // to read.
            if (StringUtils.isEmpty(json) || json.equals(nullValue))
                return;
            allSealsBean = JSON.parseObject(json, AllSealsBean.class);
            Integer result = allSealsBean.getResult();
            // Result 0 shows the add button in the title bar, result 1 fills the grids, and any
            // other value changes nothing.
            switch (result) {
                case 0:
                    rlAddRight.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    List<AllSealsReturnBean> data = allSealsBean.getData();
                    // Example: data with types 1, 2, 2 puts one seal in sealList1 and two in
                    // sealList2; seals of any other type are left out of both grids.
                    for(int i=0;i<data.size();i++){
                        AllSealsReturnBean allSealsReturnBean = data.get(i);
                        int sealType = allSealsReturnBean.getSealType();
                        if(sealType==1){
                            sealList1.add(allSealsReturnBean);
                        }else if(sealType==2){
                            sealList2.add(allSealsReturnBean);
                        }
                    }
                    // The upload card replaces the placeholder row only when at least one type-1
                    // seal exists; with none, the placeholder stays visible.
                    if (sealList1.size()>=1){
                        rlUploadSig.setVisibility(View.GONE);
                        sdUploadSig.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built and attached on each result, so the item listener
                    // must be set on this new instance.
                    signatureEnterAdapter1 = new SignatureEnterAdapter(sealList1, this);
                    gridUploadSig.setAdapter(signatureEnterAdapter1);
                    signatureEnterAdapter1.notifyDataSetChanged();
                    signatureEnterAdapter1.setOnItemClickListener(new SignatureEnterAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(AllSealsReturnBean bean, int position) {
                            // The seal id travels as the sealId extra to SignatureDetailsActivity.
                            long id = bean.getId();
                            Bundle bundle = new Bundle();
                            bundle.putLong("sealId",id);
                            openActivity(SignatureDetailsActivity.class,bundle,false);
                        }
                    });
                    // Same swap for generated seals: the card shows only when sealList2 has at
                    // least one entry.
                    if (sealList2.size()>=1){
                        rlSigStyle.setVisibility(View.GONE);
                        sdCreateSig.setVisibility(View.VISIBLE);
                    }
                    signatureEnterAdapter2 = new SignatureEnterAdapter(sealList2, this);
                    gridCreateSig.setAdapter(signatureEnterAdapter2);
                    signatureEnterAdapter2.notifyDataSetChanged();
                    signatureEnterAdapter2.setOnItemClickListener(new SignatureEnterAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(AllSealsReturnBean bean, int position) {
                            long id = bean.getId();
                            Bundle bundle = new Bundle();
                            bundle.putLong("sealId",id);
                            openActivity(SignatureDetailsActivity.class,bundle,false);
                        }
                    });
                    break;
            }
        }
    }
}
