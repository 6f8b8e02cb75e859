/*
 * Shows a person's works as a list: a single network request keyed 40 fetches them, and the
 * response either fills the ListView through PersonalWorksAdapter or shows the empty placeholder.
 * Setup reads the token from stored preferences and personalUserId from the launching intent's
 * extras, and getApiServiceMethod uses both when it builds the request. The three network
 * overrides act only on key 40 and pass every other key to BaseActivity. Both back views close the
 * screen.
 */
package com.qn.millennium.activity.mail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.PersonalWorksAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.PersonalWorksBean;
import com.qn.millennium.bean.PersonalWorksReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @describe 个人主页->作品展示
 */
public class PersonalWorksActivity extends BaseActivity {
    @Override
    protected int getLayoutId() { setTranslucentStatus(R.color.white);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }return R.layout.activity_personal_works; }

    private String token;
    /**
     * Stays 0 when the intent has no extras or no personalUserId entry, and 0 is then sent as the
     * user id.
     */
    private long personalUserId;//个人主键
    private Bundle mBundle;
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
    @BindView(R.id.lvPersonalWorks)
    ListView lvPersonalWorks;
    @BindView(R.id.rlNotYetImproved)
    RelativeLayout rlNotYetImproved;
    /**
     * Replaced by the parsed response data, which can be null.
     */
    private ArrayList<PersonalWorksReturnBean> list = new ArrayList<>();
    private PersonalWorksAdapter personalWorksAdapter;

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.personal_works));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            personalUserId = mBundle.getLong("personalUserId");
        }
    }

    @Override
    protected void initData() {
        // judge40 is the key the overrides below match, both to build the worksList call and to
        // handle its success or failure.
        getRequest(judge40, Api.URL_BASE);
    }

    /**
     * fastjson serializes a null body to the text "null", so nullValue is how a missing body looks
     * after serialization.
     */
    private String tag = "PersonalWorksActivity", nullValue = "null";
    private int judge40 = 40;

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int key) {
        // Only key 40 builds the worksList call with the token and user id; any other key goes to
        // BaseActivity.
        if (key == judge40) {
            return myService.worksList(token, personalUserId);
        }
        return super.getApiServiceMethod(myService, key);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int key) {
        // Base handling runs first for every key.
        super.putNetSuccessMethod(call, response, key);
        if (key == judge40) {
            // The body arrives as a plain Object, so it is written back to JSON and reparsed into
            // PersonalWorksBean to get typed fields.
            String jsonNullValue40=JSON.toJSONString(response.body());
            Logger.i(tag + "json40==>" + jsonNullValue40);
            if(!StringUtils.isEmpty(jsonNullValue40)){
                if(!jsonNullValue40.equals(nullValue)){
                    PersonalWorksBean personalWorksBean=JSON.parseObject(jsonNullValue40,PersonalWorksBean.class);
                    list=personalWorksBean.getData();
                    // A null or empty data list hides the ListView and shows rlNotYetImproved;
                    // when the serialized body is empty or "null", neither branch runs and both
                    // views keep their layout visibility.
                    if(list!=null&&list.size()>0) {
                        //设置数据适配器
                        personalWorksAdapter = new PersonalWorksAdapter(list, PersonalWorksActivity.this);//列表数据
                        lvPersonalWorks.setAdapter(personalWorksAdapter);
                    }else{
                        rlNotYetImproved.setVisibility(View.VISIBLE);
                        lvPersonalWorks.setVisibility(View.GONE);
                    }
                }}}
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int key) {
        super.putNetFailureMethod(call, t, key);
        if (key == judge40) {
            // Concatenating with an empty string uses the throwable's toString, which gives its
            // class name and message.
            String str = t + "";
            Logger.i(tag + str);
        }
    }


    @OnClick({R.id.imgBtnBack, R.id.rlback})
    public void onClick(View v) {
        // Both back views share one case and close the activity; clicks with any other id do
        // nothing.
        switch (v.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
            default:
                break;
        }
    }
}
