/*
 * Shows the profile of another user's enterprise. initValues reads the signed-in user's token and
 * id from preferences and the enterprise's id, nickname, avatar path, add type and status label
 * from the launching Intent. It then sets up a transparent full-screen header and loads the
 * avatar. initData issues request type 29, which getApiServiceMethod builds from the token and
 * enterprise id; putNetSuccessMethod fills the speciality, company scale, company type, praise
 * rate and certification badge from the reply. The click handler reuses the Intent values to open
 * the friend verification, team and case screens.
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
import com.qn.millennium.bean.EnterBean;
import com.qn.millennium.bean.EnterInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//陌生人企业

public class StrangerEnterpriseActivity extends BaseActivity {

    private String tag = "StrangerEnterprise";


    private String token;
    /**
     * Signed-in user's id, 0 when preferences hold none; it is compared with addEnterId to hide
     * the add-friend action.
     */
    private long perUserId;

    /**
     * Id of the enterprise being viewed. It stays 0 when the Intent has no extras, and it is sent
     * with the request and passed to every screen opened from here.
     */
    private long addEnterId;
    private String enNickName; // 昵称
    private String enTopPic;    //头像信息
    private String speciality;  //擅长
    private String companyScale;// 公司规模
    private String companyType;// 企业性质

    private String identificationtusStatus;// 认证状态
    private int userType; // 添加类型
    private int praiseRate; //好评率
    /**
     * Status label from the Intent; only values equal to expired or waitingVerification change
     * which bottom panel shows.
     */
    private String infoType;

    /**
     * Read in getLayoutId and used in initValues as the height of viewStatusBar.
     */
    private int statusBarHeight;

    @BindView(R.id.rlback)
    RelativeLayout rlback;   //返回
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack; // title 左边图片
    @BindView(R.id.tvTitle)
    TextView tvTitle;        // title
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;  // title 右边
    @BindView(R.id.tvAdd)
    TextView tvAdd;       // title 右边文字
    @BindView(R.id.imgStraEnterHead)
    CircleImageView imgStraEnterHead;   // 头像
    @BindView(R.id.tvStranEnterRate)
    TextView tvStranEnterRate;    // 好评率
    @BindView(R.id.tvNickName)
    TextView tvNickName;         //昵称
    @BindView(R.id.imgIsStraInd)
    ImageView imgIsStraInd;     //是否实名认证
    @BindView(R.id.tvStrangerGoot)
    TextView tvStrangerGoot;     //擅长
    @BindView(R.id.tvStraProfessional)
    TextView tvStraProfessional;   // 公司规模
    @BindView(R.id.tvStrangerNature)
    TextView tvStrangerNature;    // 企业性质

    @BindView(R.id.rlStraTeam)
    RelativeLayout rlStraTeam;           // 我们的团队
    @BindView(R.id.rlStraCompanyCase)
    RelativeLayout rlStraCompanyCase;    //企业案例

    @BindView(R.id.rlStraAsFriend)
    RelativeLayout rlStraAsFriend;

    @BindView(R.id.tvStraAsFriend)
    TextView tvStraAsFriend;   // 添加好友
    @BindView(R.id.rlExpired)
    RelativeLayout rlExpired;
    @BindView(R.id.tvExpired)
    TextView tvExpired;

    @BindView(R.id.rlWaitingVerification)
    RelativeLayout rlWaitingVerification;
    @BindView(R.id.cluStranger)
    LinearLayout cluStranger;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    /**
     * Request type id for the enterprise detail call. The same value selects the call in
     * getApiServiceMethod and the branches of both result callbacks.
     */
    private int joggle29 = 29;

    /**
     * Text fastjson produces when serializing a null body, so an empty reply is skipped instead of
     * parsed.
     */
    private String nullValue = "null";
    /**
     * Compared with the reply's certification status to decide whether the real-name badge shows.
     */
    private String certified = "已认证"; // 已认证
    private String expired = "已过期"; // 已过期
    private String waitingVerification = "等待验证"; // 等待验证

    private String newStranger = "newStranger";
    private Bundle mBundle;

    @Override
    protected int getLayoutId() {
        // The height is stored here so initValues can reserve the same space with the
        // viewStatusBar spacer.
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_stranger_enterprise;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("");
        token = preferencesUtils.getStringValue(Api.TOKEN);
        perUserId = preferencesUtils.getLongValue(Api.USERID, 0);

        mBundle = getIntent().getExtras();

        // The layout is drawn under the status bar, so the transparent container and a spacer
        // sized to statusBarHeight let the header background show behind the bar.
        cluStranger.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(params);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.information_background_top));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); // 布局延伸到状态栏下
        }

        imgBtnBack.setImageResource(R.mipmap.white_back);

        // Without extras every enterprise field keeps its default, so the request is sent with
        // addEnterId 0 and the header stays blank.
        if (mBundle != null) {
            addEnterId = mBundle.getLong("addEnterId");  // 该企业ID
            enNickName = mBundle.getString("enNickName"); //昵称
            enTopPic = mBundle.getString("enTopPic");  //图片
            userType = mBundle.getInt("userType");  //添加类型
            infoType = mBundle.getString("infoType"); // 类型（已过期 待验证）

            // An empty infoType, or any other value, leaves the panels as the layout defines them.
            if (!StringUtils.isEmpty(infoType)) {
                if (infoType.equals(expired)) {
                    rlExpired.setVisibility(View.VISIBLE);
                    rlWaitingVerification.setVisibility(View.GONE);
                    rlStraAsFriend.setVisibility(View.GONE);
                } else if (infoType.equals(waitingVerification)) {
                    rlExpired.setVisibility(View.GONE);
                    rlWaitingVerification.setVisibility(View.VISIBLE);
                    rlStraAsFriend.setVisibility(View.GONE);
                }
            }

            // This runs after the status check, so the add action stays hidden on one's own
            // profile in every case. For example, with no stored user id and no addEnterId extra,
            // both values are 0 and the button is hidden.
            if (perUserId == addEnterId) {   // 自己不能添加自己
                rlStraAsFriend.setVisibility(View.GONE);
            }

            tvNickName.setText(enNickName);
            // Both URLs are the base address plus the stored path; the default avatar shows while
            // loading and whenever loading fails.
            String topPicSmall = Api.URL_BASE + enTopPic;
            String topPic = Api.URL_BASE + enTopPic;

            Glide.with(this).
                    load(topPicSmall).load(topPic).
                    placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().
                    into(imgStraEnterHead);
        }
    }

    @Override
    protected void initData() {
        // The URL argument is the base address; the endpoint is chosen by type in
        // getApiServiceMethod.
        getRequest(joggle29, Api.URL_BASE);
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlStraTeam,
            R.id.rlStraCompanyCase, R.id.rlStraAsFriend, R.id.tvStraAsFriend, R.id.imgStraEnterHead})
    public void onClick(View view) {

        // The back arrow and its container both close the screen, and the add-friend row and its
        // text both open verification, so either tap target works.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.imgStraEnterHead:
                // Tapping the avatar opens a full-size viewer on the same URL the header loaded,
                // or shows a toast when there is no stored path.
                if (MessageUtils.isEmpty(enTopPic)) {
                    showToast("头像不存在!");
                } else {
                    CommonUtils.viewPic(mActivity, Api.URL_BASE + enTopPic);
                }
                break;

            case R.id.rlStraAsFriend:  //添加好友
            case R.id.tvStraAsFriend:
                // bundle is declared in this case and reassigned in the later ones, because all
                // cases share one switch scope.
                Bundle bundle = new Bundle();
                bundle.putString("nickName", enNickName);
                // friendType carries the userType received from the Intent, and friendId carries
                // the enterprise id.
                bundle.putInt("friendType", userType); //好友类型
                bundle.putLong("friendId", addEnterId); //好友id
                openActivity(FriendVerificationActivity.class, bundle, false);
                break;
            case R.id.rlStraCompanyCase: // 企业案例
                bundle = new Bundle();
                bundle.putLong("enterpriseUserId", addEnterId);
                openActivity(CompanyCaseActivity.class, bundle, false);
                break;
            case R.id.rlStraTeam:
                bundle = new Bundle();
                bundle.putLong("enterpriseUserId", addEnterId);
                openActivity(OurTeamActivity.class, bundle, false);
                break;
        }

    }


    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int type) {

        // Returns null for any type not handled here.
        Call<Object> call = null;
        if (type == joggle29) {
            call = myService.companyIntrList(token, addEnterId);
        }else if(type == 297){
            call = myService.companyIntrListNew(token, addEnterId);
        }

        return call;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int type) {
        super.putNetSuccessMethod(call, response, type);
        if (type == joggle29) {
            // The body arrives as a generic Object, so it is serialized back to JSON text and then
            // parsed into EnterBean.
            String json29 = JSON.toJSONString(response.body());
            Logger.i(tag + "json29==>" + json29);
            if (!StringUtils.isEmpty(json29) && !json29.equals(nullValue)) {
                EnterBean enterBean = JSON.parseObject(json29, EnterBean.class);
                List<EnterInfoBean> enterInfo = enterBean.getData();
                // Only the first entry is used; an empty list puts the placeholder text in all
                // three fields.
                if (enterInfo.size() > 0) {
                    EnterInfoBean enterInfoBean = enterInfo.get(0);

                    companyScale = enterInfoBean.getCompanyScale(); // 企业规模
                    companyType = enterInfoBean.getCompanyType();

                    speciality = enterInfoBean.getSpeciality();  //擅长
                    // Null or empty values become the placeholder text so no field is left blank.
                    speciality = StringUtils.isEmpty(speciality) ? "无" : speciality;
                    tvStrangerGoot.setText(speciality);

                    companyScale = StringUtils.isEmpty(companyScale) ? "无" : companyScale;
                    tvStraProfessional.setText(companyScale);

                    companyType = StringUtils.isEmpty(companyType) ? "无" : companyType;
                    tvStrangerNature.setText(companyType);
                } else {
                    tvStrangerGoot.setText("无");
                    tvStraProfessional.setText("无");
                    tvStrangerNature.setText("无");
                }
                identificationtusStatus = enterBean.getIdentificationtusStatus();
                praiseRate = enterBean.getPraiseRate(); // 好评率

                // A rate of 0 shows the placeholder instead of 0%; a rate of 87 shows as 87%.
                if (praiseRate == 0) {
                    tvStranEnterRate.setText("无");
                } else {
                    tvStranEnterRate.setText(praiseRate + "%");
                }

                // Any other status clears the image so no earlier icon stays visible.
                if (identificationtusStatus.equals(certified)) {
                    imgIsStraInd.setImageResource(R.mipmap.real_name_authentication);
                } else {
                    imgIsStraInd.setImageDrawable(null);
                }
            }
        }
        if (type == 297) {
            String json39 = JSON.toJSONString(response.body());

            Logger.i(tag + " json297==>" + json39);
            if (!StringUtils.isEmpty(json39) && !json39.equals(nullValue)) {
            }
        }

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int type) {
        super.putNetFailureMethod(call, t, type);
        // Failures are only logged, and only for type 29; the fields keep whatever initValues set.
        if (type == joggle29) {
            String throwable = t + "";
            Logger.i(tag + throwable);
        }
    }

}
