/*
 * Shows an enterprise friend's name, avatar and three profile fields, and offers its team, its
 * cases, a chat, and deleting the friend. initValues takes the ID, name and picture from one of
 * two key sets, chosen by the "type" extra. initData shows what came in and sends request 29,
 * whose reply fills the three text fields. The delete button sends request 48, and a reply with
 * result 1 returns 37 to the caller and closes the page. addEnterId is the ID used for every
 * request and for every screen opened from here.
 */
package com.qn.millennium.activity.mail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.EnterBean;
import com.qn.millennium.bean.EnterInfoBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The page of an enterprise that is a friend, the enterprise twin of PersonalPagesActivity.
 * Extras: "addEnterId", "enNickName", "enTopPic", "account", "userType" (type "add"), or after
 * accepting a request "enterpriseUserId", "enterNickName", "enterTopPic" (type "enterLook").
 * Its team and cases, sending a message and deleting the friend (result 37 to the caller).
 */
public class EnterprisePagesActivity extends BaseActivity {
    private TextView tvEnterName, tvEnterGoodAt, tvEnterScale, tvEnterNature;
    private String token, account, enNickName, enTopPic, infoType;
    private long addEnterId;
    private int userType;
    /**
     * These tags are matched both in getApiServiceMethod and in putNetSuccessMethod.
     */
    private final int joggle29 = 29, deleteFriendRequest = 48;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_pages;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvEnterName = findViewById(R.id.tvEnterName);
        tvEnterGoodAt = findViewById(R.id.tvEnterGoodAt);
        tvEnterScale = findViewById(R.id.tvEnterScale);
        tvEnterNature = findViewById(R.id.tvEnterNature);
        Bundle bundle = getIntent().getExtras();
        // Without extras every ID stays 0 and every string stays null. The page still loads and
        // sends its requests with ID 0.
        if (bundle != null) {
            userType = bundle.getInt("userType");
            account = bundle.getString("account");
            infoType = bundle.getString("infoType");
            // Any other type, including none at all, reads the add-style keys.
            if ("enterLook".equals(bundle.getString("type"))) {
                addEnterId = bundle.getLong("enterpriseUserId");
                enNickName = bundle.getString("enterNickName");
                enTopPic = bundle.getString("enterTopPic");
            } else {
                addEnterId = bundle.getLong("addEnterId");
                enNickName = bundle.getString("enNickName");
                enTopPic = bundle.getString("enTopPic");
            }
        }
        ((TextView) findViewById(R.id.tvTitle)).setText("");
    }

    @Override
    protected void initData() {
        tvEnterName.setText(enNickName);
        // The picture path is appended to the base URL. The default head image shows both while
        // loading and when loading fails.
        Glide.with(this).load(Api.URL_BASE + enTopPic)
                .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate()
                .into((ImageView) findViewById(R.id.imgEnterHead));
        // One listener serves all five buttons and passes the clicked view's ID on to onViewClick.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v.getId());
            }
        };
        for (int id : new int[]{R.id.rlback, R.id.rlEnterTeam, R.id.rlEnterCompanyCase, R.id.rlSendMsg, R.id.rlDeleteFriend}) {
            findViewById(id).setOnClickListener(listener);
        }
        getRequest(joggle29);
    }

    private void onViewClick(int id) {
        // A new bundle is built on every click. The back and delete branches leave it unused.
        Bundle bundle = new Bundle();
        if (id == R.id.rlback) {
            finish();
        } else if (id == R.id.rlEnterTeam) {
            bundle.putLong("enterpriseUserId", addEnterId);
            openActivity(OurTeamActivity.class, bundle, false);
        } else if (id == R.id.rlEnterCompanyCase) {
            bundle.putLong("enterpriseUserId", addEnterId);
            openActivity(CompanyCaseActivity.class, bundle, false);
        } else if (id == R.id.rlSendMsg) {
            // The chat screen reads person-style keys, so the enterprise's name, picture and ID go
            // under perNickName, perTopPic and addPerId.
            bundle.putString("perNickName", enNickName);
            bundle.putString("perTopPic", enTopPic);
            bundle.putLong("addPerId", addEnterId);
            bundle.putInt("userType", userType);
            bundle.putString("toAccount", account);
            bundle.putString("infoType", infoType);
            openActivity(InfoEmotionActivity.class, bundle, false);
        } else if (id == R.id.rlDeleteFriend) {
            // The delete request is sent at once, with no confirm dialog.
            getRequest(deleteFriendRequest);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == joggle29) {
            return service.companyIntrList(token, addEnterId);
        } else if (tag == deleteFriendRequest) {
            return service.delUserFriend(token, userType, addEnterId);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        // A null body becomes the text "null". That text, or an empty one, ends handling here for
        // both tags.
        String json = JSON.toJSONString(response.body());
        if (StringUtils.isEmpty(json) || "null".equals(json)) {
            return;
        }
        if (tag == joggle29) {
            EnterBean enterBean = JSON.parseObject(json, EnterBean.class);
            List<EnterInfoBean> data = enterBean.getData();
            // Only the first entry is used. With no data list, or an empty one, all three fields
            // show "无".
            EnterInfoBean info = data != null && !data.isEmpty() ? data.get(0) : null;
            // Each field falls back on its own. For example, a blank speciality shows "无" while a
            // non-empty company scale is still shown as it is.
            tvEnterGoodAt.setText(info == null || StringUtils.isEmpty(info.getSpeciality()) ? "无" : info.getSpeciality());
            tvEnterScale.setText(info == null || StringUtils.isEmpty(info.getCompanyScale()) ? "无" : info.getCompanyScale());
            tvEnterNature.setText(info == null || StringUtils.isEmpty(info.getCompanyType()) ? "无" : info.getCompanyType());
        } else if (tag == deleteFriendRequest) {
            ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
            showToast2(resultsBean.getMsg());
            // Any result other than 1 only shows the message and leaves the page open.
            if (resultsBean.getResult() == 1) {
                // The caller gets result code 37 with no data intent.
                setResult(37);
                finish();
            }
        }
    }
}
