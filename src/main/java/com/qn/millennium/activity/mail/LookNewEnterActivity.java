/*
 * Shows an enterprise's profile and lets the current user accept that enterprise's pending friend
 * request. initValues reads the ids, nickname, avatar path and user type from the launching Bundle
 * and draws the header. initData then sends request flag 29, whose reply fills the expertise,
 * scale, type, praise rate and certification badge. Tapping either validate view sends flag 28, an
 * "agree" update for enterId; on the success message the stored pending count drops by one and the
 * enterprise page opens with the collected fields. getApiServiceMethod picks the call for each
 * flag, and both result callbacks branch on the same flag.
 */
package com.qn.millennium.activity.mail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddFriendResultBean;
import com.qn.millennium.bean.EnterBean;
import com.qn.millennium.bean.EnterInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LookNewEnterActivity extends BaseActivity {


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
    @BindView(R.id.enterHead)
    CircleImageView enterHead;
    @BindView(R.id.tvEntName)
    TextView tvEntName;
    @BindView(R.id.tvFeedbackRate)
    TextView tvFeedbackRate;
    @BindView(R.id.imgIsIdentica)
    ImageView imgIsIdentica;
    @BindView(R.id.tvExpert)
    TextView tvExpert;
    @BindView(R.id.tvComScale)
    TextView tvComScale;
    @BindView(R.id.tvNature)
    TextView tvNature;
    @BindView(R.id.rlEnValidated)
    RelativeLayout rlEnValidated;
    @BindView(R.id.tvEnValidated)
    TextView tvEnValidated;
    @BindView(R.id.rlEnterTeam)
    RelativeLayout rlEnterTeam;
    @BindView(R.id.rlEnterCompanyCase)
    RelativeLayout rlEnterCompanyCase;
    @BindView(R.id.cluStranger)
    LinearLayout cluStranger;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    private Bundle mBundle;
    /**
     * Enterprise id from the Bundle, used for the flag 29 lookup and handed to the team, case and
     * enterprise pages; it stays 0 when no extras arrive.
     */
    private long enterpriseUserId;
    /**
     * Apart from enterNickName and enterTopPic, which come from the Bundle, these are filled by
     * the flag 29 reply and forwarded after a successful flag 28; before that reply they are still
     * null.
     */
    private String companyScale, companyType, speciality, enterTopPic, entName, enterNickName, identificationtusStatus;
    private String token;
    private int praiseRate,userType;
    /**
     * Id sent with the "agree" update for flag 28; the profile lookup uses enterpriseUserId
     * instead.
     */
    private long enterId;
    private String tag = "LookNewEnterActivity";
    /**
     * Serialising a null body yields the text null, so replies equal to this are skipped like
     * empty ones.
     */
    private String nullValue = "null";
    /**
     * Local copy of the stored strMapFriend counter, written back after each accepted request and
     * never taken below 0.
     */
    private int strMapFriend;
    private String certified = "已认证";

    private String operationSuccess = "操作成功";
    /*=================沉浸式==================*/
    private int statusBarHeight;

    /**
     * Request flags: 29 loads the profile, 28 accepts the request; getApiServiceMethod and both
     * callbacks compare against these.
     */
    private int jugde29 = 29;
    private int jugde28 = 28;

    @Override
    protected int getLayoutId() {
        /*============沉浸式===============*/
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        // statusBarHeight is read in initValues to size the spacer view, so this must run before
        // it.
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_look_new_enter;
    }

    @Override
    protected void initValues() {
        /*=============沉浸式=============*/
        cluStranger.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this,R.mipmap.information_background_top));
        // The layout-fullscreen flag is only set from API 23 (M) upward.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        imgBtnBack.setImageResource(R.mipmap.white_back);
        tvTitle.setText("");

        // A missing key reads as 0, which later makes the decrement after an accepted request a
        // no-op.
        strMapFriend = preferencesUtils.getIntValue("strMapFriend", 0);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        //获取企业的id
        mBundle = getIntent().getExtras();
        // Without extras every id stays 0 and the name and picture stay null; null + "" then shows
        // the text null in tvEntName.
        if (mBundle != null) {
            enterpriseUserId = mBundle.getLong("enterpriseUserId");
            Logger.i(tag + "enterpriseUserId-->" + enterpriseUserId);
            enterNickName = mBundle.getString("enterNickName");
            Logger.i(tag + "enterNickName-->" + enterNickName);
            enterTopPic = mBundle.getString("enterTopPic");
            enterId = mBundle.getLong("enterId");
            userType = mBundle.getInt("userType");
        }
        tvEntName.setText(enterNickName + "");

        //加载图片
        Glide.with(LookNewEnterActivity.this)
                .load(Api.URL_BASE + enterTopPic)
                .load(Api.URL_BASE + enterTopPic)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(enterHead);
    }

    @Override
    protected void initData() {
        // 29 equals jugde29, which is how this reply is routed to the profile branch.
        getRequest(29, Api.URL_BASE);
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlEnValidated, R.id.rlEnterCompanyCase,R.id.rlEnterTeam, R.id.tvEnValidated})
    public void onClick(View view) {
        // The back arrow and its row both close the screen, the team and case rows pass
        // enterpriseUserId on, and both validate views send flag 28.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlEnterTeam:
                Bundle bundle = new Bundle();
                bundle.putLong("enterpriseUserId",enterpriseUserId);
                openActivity(OurTeamActivity.class,bundle,false);
                break;
            case R.id.rlEnterCompanyCase:
               Bundle bundle2 = new Bundle();
               bundle2.putLong("enterpriseUserId",enterpriseUserId);
               openActivity(CompanyCaseActivity.class,bundle2,false);
                break;
            case R.id.rlEnValidated:
            case R.id.tvEnValidated:
                getRequest(28, Api.URL_BASE);
                break;

        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        // Both calls carry the stored token; a flag other than 29 or 28 gets null.
        if (flag == jugde29) {
            return myService.companyIntrList(token, enterpriseUserId);
        } else if (flag == jugde28){
            return myService.updateUserFriend(token, enterId, "agree");
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        // The base handler runs first, before either flag branch.
        super.putNetSuccessMethod(call, response, flag);
        if (flag == jugde29) {
            // The body arrives as a plain Object, so it is serialised to text and parsed again
            // into EnterBean.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json29==>" + json);

            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                EnterBean enterBean = JSON.parseObject(json, EnterBean.class);
                List<EnterInfoBean> data = enterBean.getData();
                // An empty list leaves expertise, scale and type unchanged, but the rate and badge
                // below are still set.
                if (data.size() > 0) {
                    EnterInfoBean enterInfoBean = data.get(0);
                    companyScale = enterInfoBean.getCompanyScale();
                    companyType = enterInfoBean.getCompanyType();
                    speciality = enterInfoBean.getSpeciality();
                    entName = enterBean.getEntName();
                    tvExpert.setText(speciality);
                    tvComScale.setText(companyScale);
                    tvNature.setText(companyType);
                }
                identificationtusStatus = enterBean.getIdentificationtusStatus();
                praiseRate = enterBean.getPraiseRate();
                // A rate of 0 shows -- instead of 0%; a rate of 95 shows 95%.
                if (praiseRate == 0) {
                    tvFeedbackRate.setText("好评率："+ "--");
                } else {
                    tvFeedbackRate.setText("好评率："+praiseRate + "%");
                }
                // The badge appears only when the status equals certified exactly; any other
                // status clears it.
                if (identificationtusStatus.equals(certified)) {
                    imgIsIdentica.setImageResource(R.mipmap.real_name_authentication);
                } else {
                    imgIsIdentica.setImageDrawable(null);
                }
            }
        }
        if (flag == jugde28){
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json28==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                AddFriendResultBean addFriendResultBean = JSON.parseObject(json, AddFriendResultBean.class);
                String msg = addFriendResultBean.getMsg();
                // Only the exact success text counts; any other message shows a failure toast and
                // the screen stays open.
                if (msg.equals(operationSuccess)) {
                    //验证确定成功后数量减1
                    if (strMapFriend > 0) {
                        strMapFriend = strMapFriend - 1;
                        preferencesUtils.setIntValue("strMapFriend", strMapFriend);
                    }
                    // These values come from the flag 29 reply, so if it has not arrived they go
                    // out as null and praiseRate as 0.
                    Bundle bundle = new Bundle();
                    bundle.putString("enterTopPic", enterTopPic);
                    bundle.putString("identificationtusStatus", identificationtusStatus);
                    bundle.putString("speciality", speciality);
                    bundle.putInt("feedbackRate", praiseRate);
                    bundle.putString("entName", entName);
                    bundle.putString("enterNickName", enterNickName);
                    bundle.putString("companyType", companyType);
                    bundle.putString("companyScale", companyScale);
                    bundle.putString("type", "enterLook");
                    bundle.putInt("userType",userType);
                    bundle.putLong("enterpriseUserId",enterpriseUserId);
                    openActivity(EnterprisePagesActivity.class, bundle, true);
                } else {
                    showToast("验证失败");
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int flag) {
        super.putNetFailureMethod(call, throwable, flag);
        // Failures for either flag are only logged; the screen shows nothing to the user.
        if (flag == jugde29) {
            Logger.i(tag + throwable + "");
        }
        if (flag == jugde28) {
            Logger.i(tag + throwable + "");
        }
    }
}
