/*
 * Shows the profile of a person who sent a friend request and lets the user accept it. Extras from
 * the launching screen supply the ids, nickname, account and avatar path, and initValues draws the
 * header from them. initData then fetches the full profile. The base class routes each request by
 * an index: getApiServiceMethod builds the Retrofit call for an index, and the success and failure
 * callbacks receive the same index (26 for the profile, 28 for accepting). A successful accept
 * updates shared preferences and opens PersonalPagesActivity with values taken from the profile
 * reply, so the profile reply should arrive before the user accepts.
 */
package com.qn.millennium.activity.mail;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.qn.millennium.bean.PerInfoBean;
import com.qn.millennium.bean.PerInfoReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * desc：查看新朋友的个人主页信息
 */

public class LookNewFriendActivity extends BaseActivity {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.headPerSculpture)
    CircleImageView headPerSculpture;
    @BindView(R.id.tvTerm)
    TextView tvTerm;
    @BindView(R.id.imgSex)
    ImageView imgSex;
    @BindView(R.id.imgIsAuthen)
    ImageView imgIsAuthen;
    @BindView(R.id.tvGoodAtLook)
    TextView tvGoodAtLook;
    @BindView(R.id.tvProfessLook)
    TextView tvProfessLook;
    @BindView(R.id.tvWorkTime)
    TextView tvWorkTime;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.rlLookExperience)
    RelativeLayout rlLookExperience;
    @BindView(R.id.rlLookPerWorks)
    RelativeLayout rlLookPerWorks;
    @BindView(R.id.rlValidated)
    RelativeLayout rlValidated;
    @BindView(R.id.tvValidated)
    TextView tvValidated;
    @BindView(R.id.cluPerPages)
    LinearLayout cluPerPages;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    /**
     * Avatar, nickname and account come from the launch extras; sex, status, speciality,
     * qualifications and work time come from the profile reply. All of them are forwarded after a
     * successful accept.
     */
    private String perTopPic, perNickName, account, sex, identificationtusStatus, speciality;
    private String professionalQualifications, workTime;
    /**
     * lookPerId selects the profile to fetch and is passed to the detail screens; perId is the id
     * sent with the accept request.
     */
    private long lookPerId, perId;
    private int statusBarHeight, userType;
    private Bundle mBundle;
    private String tag = "LookNewFriendActivity";
    private String token;
    /**
     * Count read from preferences under "strMapFriend" (default 0); each successful accept lowers
     * it by one, but never below zero.
     */
    private int strMapFriend;
    /**
     * Set only after a successful accept; it is stored in preferences, passed to the next screen
     * and checked by onKeyDown.
     */
    private boolean isChange = false;
    /**
     * JSON.toJSONString renders a null body as the text "null", so replies equal to this are
     * skipped instead of parsed.
     */
    private String nullValue = "null";
    private String judge1 = "1";
    private String judge2 = "2";
    /**
     * Request indices compared in the callbacks; initData and onClick pass the same numbers as
     * literals, so they must stay in step.
     */
    private int judge26 = 26;
    private int judge28 = 28;
    /**
     * Only this exact status text shows the authentication badge.
     */
    private String certified = "已认证";
    /**
     * The msg an accept reply must carry, character for character, to count as success.
     */
    private String operation = "操作成功";

    @Override
    protected int getLayoutId() {
        // Stored so initValues can give the spacer view exactly this height.
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);//获取状态栏高度
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_look_new_friend;
    }

    @Override
    protected void initValues() {
        cluPerPages.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The spacer spans the full width at status bar height, so content starts below the status
        // bar while the top background image fills the area behind it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.information_background_top));
        //布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only applied on API 23 and above; older versions keep the default layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        imgBtnBack.setImageResource(R.mipmap.white_back);
        strMapFriend = preferencesUtils.getIntValue("strMapFriend", 0);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("");
        //上个界面跳转过来传值
        Bundle extras = getIntent().getExtras();
        mBundle = extras;
        // With no extras, the ids stay 0 and the strings stay null, so the title shows "null" and
        // the avatar URL ends in "null", which falls to the error image.
        if (mBundle != null) {
            lookPerId = mBundle.getLong("lookPerId");
            userType = mBundle.getInt("userType");
            perNickName = mBundle.getString("perNickName");//昵称
            account = mBundle.getString("account");//账号
            perTopPic = mBundle.getString("perTopPic");//头像
            perId = mBundle.getLong("perId");
        }
        // Appending "" turns a null nickname into the text "null".
        tvTerm.setText(perNickName + "");

        // The avatar path is relative and is appended to the base URL; the placeholder shows while
        // loading and the same image shows on failure.
        String imgFullUrl = Api.URL_BASE + perTopPic;
        String Url = Api.URL_BASE + perTopPic;
        //加载图片
        Glide.with(this).load(imgFullUrl).load(Url)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(headPerSculpture);
    }

    @Override
    protected void initData() {
        // Index 26 requests the profile; the reply reaches putNetSuccessMethod or
        // putNetFailureMethod with that index.
        getRequest(26, Api.URL_BASE);
    }

    @OnClick({R.id.rlback, R.id.tvValidated, R.id.rlValidated, R.id.rlLookExperience, R.id.rlLookPerWorks
            , R.id.imgBtnBack})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack://返回
                finish();
                break;
            case R.id.rlLookExperience://查看项目经验
                // Both detail screens receive the profile owner's id under "personalUserId", along
                // with the user type.
                bundle = new Bundle();
                bundle.putLong("personalUserId", lookPerId);
                bundle.putLong("userType", userType);
                openActivity(ProjectExperienceActivity.class, bundle, false);
                break;
            case R.id.rlLookPerWorks://查看个人代表作品
                bundle = new Bundle();
                bundle.putLong("personalUserId", lookPerId);
                bundle.putLong("userType", userType);
                openActivity(PersonalWorksActivity.class, bundle, false);
                break;
            case R.id.tvValidated://验证
            case R.id.rlValidated:
                // Accepting only sends request 28; the screen changes when the reply arrives in
                // handleAddFriendResult.
                getRequest(28, Api.URL_BASE);
                break;
        }
    }

    @Override
    public retrofit2.Call<Object> getApiServiceMethod(MyService service, int apiIndex) {
        // Any index other than 26 or 28 returns null.
        retrofit2.Call<Object> call = null;
        if (apiIndex == judge26) {
            call = service.perInfo(token, lookPerId);//26个人信息
        } else if (apiIndex == judge28) {
            // The accept request uses perId, not lookPerId, with the fixed action "agree".
            call = service.updateUserFriend(token, perId, "agree");
        }
        return call;
    }

    @Override
    public void putNetSuccessMethod(retrofit2.Call<Object> call, Response<Object> response, int apiIndex) {
        // Base handling runs first, then both handlers; each returns at once unless the index
        // matches its own, so at most one acts on a reply.
        super.putNetSuccessMethod(call, response, apiIndex);
        bindPerInfo(response, apiIndex);
        handleAddFriendResult(response, apiIndex);
    }

    /**
     * 获取个人信息
     */
    private void bindPerInfo(Response<Object> response, int apiIndex) {
        if (apiIndex == judge26) {
            // The body is serialised back to JSON text and parsed into the bean; a null body gives
            // "null", which is skipped, so the views keep their layout defaults.
            String json26 = JSON.toJSONString(response.body());
            Logger.i(tag + "json26==>" + json26);
            if (!StringUtils.isEmpty(json26) && !json26.equals(nullValue)) {
                PerInfoBean perInfoBean = JSON.parseObject(json26, PerInfoBean.class);//个人
                identificationtusStatus = perInfoBean.getIdentificationtusStatus();
                int praiseRate = perInfoBean.getPraiseRate();
                sex = perInfoBean.getSex();
                // A reply without data shows the defaults below.
                PerInfoReturnBean data = perInfoBean.getData();
                speciality = data != null ? data.getSpeciality() : null;
                professionalQualifications = data != null ? data.getProfessionalQualifications() : null;
                workTime = data != null ? data.getWorkTime() : null;
                // Sex "1" shows the male icon, "2" the female icon, and any other value falls back
                // to male. A null sex also falls back to male.
                if (judge1.equals(sex)) {//男
                    imgSex.setImageResource(R.mipmap.gender_male);
                } else if (judge2.equals(sex)) {//女
                    imgSex.setImageResource(R.mipmap.gender_female);
                } else {
                    imgSex.setImageResource(R.mipmap.gender_male);
                }
                // A rate of 0 shows "无"; for example, 85 shows "85%".
                if (praiseRate == 0) {
                    tvRate.setText("无");
                } else {
                    tvRate.setText(praiseRate + "%");
                }
                if (StringUtils.isEmpty(speciality)) {
                    tvGoodAtLook.setText("无");
                } else {
                    tvGoodAtLook.setText(speciality + "");
                }
                if (StringUtils.isEmpty(professionalQualifications)) {
                    tvProfessLook.setText("无");
                } else {
                    tvProfessLook.setText(professionalQualifications + "");
                }
                // A non-empty value gets the suffix "工作经验"; null or empty shows "无工作经验".
                if (!StringUtils.isEmpty(workTime)) {
                    tvWorkTime.setText(workTime + "工作经验");
                } else {
                    tvWorkTime.setText("无工作经验");
                }
                // Any other status, null included, clears the badge image.
                if (certified.equals(identificationtusStatus)) {
                    imgIsAuthen.setImageResource(R.mipmap.real_name_authentication);
                } else {
                    imgIsAuthen.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * 处理添加新朋友结果
     */
    private void handleAddFriendResult(Response<Object> response, int apiIndex) {
        if (apiIndex == judge28) {//同意添加好友/28
            // The reply is read the same way as the profile reply, and a null body is ignored
            // without a toast.
            String json28 = JSON.toJSONString(response.body());
            Logger.i(tag + "json28==>" + json28);
            if (!StringUtils.isEmpty(json28) && !json28.equals(nullValue)) {
                AddFriendResultBean addFriendResultBean = JSON.parseObject(json28, AddFriendResultBean.class);
                String resultStr = addFriendResultBean.getMsg();
                if (operation.equals(resultStr)) {
                    // The guard keeps the stored count from going negative when it is already 0.
                    if (strMapFriend > 0) {
                        strMapFriend = strMapFriend - 1;
                        preferencesUtils.setIntValue("strMapFriend", strMapFriend);
                    }
                    isChange = true;
                    // Persisted so that other screens reading "isChange" see the change after this
                    // one closes.
                    preferencesUtils.setBooleanValue("isChange", isChange);
                    showToast2("已发送，通过成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("perTopPic", perTopPic);//头像
                    bundle.putString("perNickName", perNickName);//昵称
                    bundle.putString("account", account);//账号
                    bundle.putString("sex", sex);//性别
                    bundle.putString("identificationtusStatus", identificationtusStatus);//是否认证
                    bundle.putString("speciality", speciality);//擅长
                    bundle.putString("professionalQualifications", professionalQualifications);//执业资质
                    bundle.putString("workTime", workTime);//工作经验
                    // The rate is read from the displayed text, so it arrives as "无" or in the
                    // "85%" form rather than as a number.
                    bundle.putString("praiseRate", tvRate.getText().toString());
                    bundle.putLong("addPerId", lookPerId);//添加的新朋友的id
                    bundle.putInt("userType", userType);//用户类型
                    bundle.putString("type", "look");
                    bundle.putBoolean("isChange", isChange);
                    // The profile fields in this bundle are null if the accept reply arrives
                    // before the profile reply.
                    openActivity(PersonalPagesActivity.class, bundle, true);
                } else {
                    // Any other msg, null included, counts as failure.
                    showToast2("已发送，通过失败");
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(retrofit2.Call<Object> call, Throwable t, int apiIndex) {
        super.putNetFailureMethod(call, t, apiIndex);
        // Failures of both requests are only logged; no view changes.
        if (apiIndex == judge26) {
            Logger.i(tag + t + "");
        }
        if (apiIndex == judge28) {
            Logger.i(tag + t + "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result code 28 is set only when the hardware back key is pressed after a successful
        // accept; the on-screen back views call finish without setting it.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChange) {
            setResult(28);
        }
        return super.onKeyDown(keyCode, event);
    }

}
