/*
 * Shows a person's project experience as a list: one network request keyed 39 fetches the entries,
 * and the response either fills the ListView through ProjectExperienceAdapter or shows the empty
 * placeholder. initValues reads the token from stored preferences and personalUserId from the
 * intent extras, and getApiServiceMethod uses both to build the proExpList call. The network
 * overrides act only on key 39 and hand every other key to BaseActivity. Both back views close the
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
import com.qn.millennium.adapter.ProjectExperienceAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ProjectExperienceBean;
import com.qn.millennium.bean.ProjectExperienceReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @describe 个人主页->项目经验
 */
public class ProjectExperienceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() { setTranslucentStatus(R.color.white);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_project_experience;
    }

    private String token;
    /**
     * Left at 0 if the intent carries no extras or no personalUserId, and 0 is then used in the
     * request.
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
    @BindView(R.id.lvProjectExperience)
    ListView lvProjectExperience;
    @BindView(R.id.rlNotYetImproved)
    RelativeLayout rlNotYetImproved;
    /**
     * Overwritten by the parsed data on success, which may be null.
     */
    private ArrayList<ProjectExperienceReturnBean> list = new ArrayList<>();
    private ProjectExperienceAdapter projectExperienceAdapter;

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.project_experience));
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            personalUserId = mBundle.getLong("personalUserId");
        }
    }

    @Override
    protected void initData() {
        // judge39 is the key the overrides below check, to build the proExpList call and to handle
        // its result.
        getRequest(judge39, Api.URL_BASE);
    }

    /**
     * nullValue is the text fastjson produces when it serializes a null body.
     */
    private String tag = "ProjectExperience", nullValue = "null";
    private int judge39 = 39;

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int key) {
        // Only key 39 maps to proExpList with the token and user id; other keys go to
        // BaseActivity.
        if (key == judge39) {
            return myService.proExpList(token, personalUserId);
        }
        return super.getApiServiceMethod(myService, key);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int key) {
        // BaseActivity handles the response before this screen does.
        super.putNetSuccessMethod(call, response, key);
        if (key == judge39) {
            // The untyped body is serialized to JSON and parsed again as ProjectExperienceBean to
            // reach its data list.
            String jsonNullValue=JSON.toJSONString(response.body());
            Logger.i(tag + "json39==>" + jsonNullValue);
            if(!StringUtils.isEmpty(jsonNullValue)){
                if(!jsonNullValue.equals(nullValue)){
                    ProjectExperienceBean projectExperienceBean=JSON.parseObject(jsonNullValue,ProjectExperienceBean.class);
                    list=projectExperienceBean.getData();
                    // Null or empty data swaps the ListView for rlNotYetImproved; if the
                    // serialized body is empty or "null", nothing changes on screen.
                    if(list!=null&&list.size()>0){
                        //设置数据适配器
                        projectExperienceAdapter = new ProjectExperienceAdapter(list, ProjectExperienceActivity.this);
                        lvProjectExperience.setAdapter(projectExperienceAdapter);
                    }else{
                        rlNotYetImproved.setVisibility(View.VISIBLE);
                        lvProjectExperience.setVisibility(View.GONE);
                    }
                }}}
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int key) {
        super.putNetFailureMethod(call, t, key);
        if (key == judge39) {
            // The empty-string concatenation logs the throwable's toString, meaning its class name
            // and message.
            String str = t + "";
            Logger.i(tag + str);
        }
    }


    @OnClick({R.id.imgBtnBack, R.id.rlback})
    public void onClick(View v) {
        // rlback and imgBtnBack fall into the same case and finish the activity; other ids are
        // ignored.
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
