/*
 * Shows another user's profile page and lets the viewer send a friend request or open that user's
 * projects, works or full-size avatar. getLayoutId measures the status bar before switching to
 * full screen, and initValues then uses that height and the extras from the calling screen to draw
 * the header, name, avatar and overlays. initData sends one request tagged 26. The tag picks the
 * call in getApiServiceMethod and the branch in putNetSuccessMethod, which fills in sex, rating,
 * specialities, qualifications, work time and verification from the reply. Fields read from the
 * extras are reused later when the click handler builds bundles for other screens.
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
import com.qn.millennium.bean.PerInfoBean;
import com.qn.millennium.bean.PerInfoReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each bound view below is assigned by StrangerActivity_ViewBinding before initValues touches it;
 * fields left without a comment in the code are only read, never changed.
 */
public class StrangerActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;     //头部返回按钮
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;     //图片按钮返回
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAsFriend)
    RelativeLayout rlAsFriend;        //底部按钮
    @BindView(R.id.tvAsFriend)
    TextView tvAsFriend;    //作为朋友
    @BindView(R.id.imgStrangerHead)
    CircleImageView imgStrangerHead;//头像
    @BindView(R.id.tvStragerPetName)
    TextView tvStragerPetName;    //昵称
    @BindView(R.id.imgSexStranger)
    ImageView imgSexStranger;       //性别
    @BindView(R.id.tvPercentageStra)
    TextView tvPercentageStra;    //好评率
    @BindView(R.id.tvGoodAtStran)
    TextView tvGoodAtStran;       //擅长
    @BindView(R.id.tvProfessionalStran)
    TextView tvProfessionalStran;    //资质
    @BindView(R.id.imgStrangerCer)   //认证
            ImageView imgStrangerCer;
    @BindView(R.id.tvStrangerWorkExperience)
    TextView tvStrangerWorkExperience;   //工作经验
    @BindView(R.id.rlStrangerExperience)
    RelativeLayout rlStrangerExperience;   //项目经验按钮
    @BindView(R.id.rlStrangerPer)
    RelativeLayout rlStrangerPer;   //个人作品按钮
    @BindView(R.id.rlExpired)
    RelativeLayout rlExpired;       //过期蒙层
    @BindView(R.id.tvExpired)
    TextView tvExpired;             //过期
    @BindView(R.id.rlWaitingVerification)
    RelativeLayout rlWaitingVerification;     //待审核
    @BindView(R.id.cluPerPages)
    LinearLayout cluPerPages;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;           //适配刘海屏
    private String toAccountOther;             //对方Id
    private String tag = "StrangerActivity";
    private String token;                      //token值
    /**
     * Stays 0 when the extras lack "lookPerId" or are absent, and is sent as-is in the profile
     * request and in every outgoing bundle.
     */
    private long lookPerId;                     //看对方Id，非好友Id
    private long perUserId;                      // userID
    private Bundle mBundle;
    private String perNickName;
    private String perTopPic;
    private int userType;                         //查看人类型
    private String infoType;
    private String identificationtusStatus;      //身份认证
    private String sex;                          //性别
    private String speciality;
    private String professionalQualifications;   //资质
    private String workTime;                    //工作时间
    /**
     * Filled in getLayoutId and read in initValues, so getLayoutId must run first.
     */
    private int statusBarHeight;


    /**
     * Reads the status bar height before fullScreen changes the window, so the measured value is
     * not affected by the full-screen switch.
     */
    @Override
    protected int getLayoutId() {
        //获取顶部状态的高度
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        //全屏状态
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_stranger;
    }

    @Override
    protected void initValues() {
        //适配刘海屏
        cluPerPages.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
        // Gives the spacer view exactly the status bar's height, so content starts below a notch
        // or status bar while the header image still fills that strip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.information_background_top));
        //Android 6.0以上让布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets the layout extend under the status bar on API 23 and up; on older versions this
            // flag is not set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //设置backImg为白色
        imgBtnBack.setImageResource(R.mipmap.white_back);
        tvTitle.setText("");
        //获取userID
        perUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
        //获取token值
        token = preferencesUtils.getStringValue(Api.TOKEN);
        //获取上一个活动传过来的参数
        mBundle = getIntent().getExtras();
        // With no extras, nothing here runs, so the name and avatar stay empty and lookPerId stays
        // 0 for the request.
        if (mBundle != null) {
            lookPerId = mBundle.getLong("lookPerId");
            perNickName = mBundle.getString("perNickName");
            perTopPic = mBundle.getString("perTopPic");
            userType = mBundle.getInt("userType");
            // The key is spelled "toAccountother" with a lowercase o, and the sender and
            // FriendVerificationActivity must use the same spelling.
            toAccountOther = mBundle.getString("toAccountother");

            infoType = mBundle.getString("infoType");
            // "已过期" shows the expired overlay and "等待验证" shows the waiting overlay; both hide the
            // add-friend bar, and any other value leaves all three views as the layout set them.
            if (!StringUtils.isEmpty(infoType)){
             if (infoType.equals(expired)){
                 rlExpired.setVisibility(View.VISIBLE);
                 rlWaitingVerification.setVisibility(View.GONE);
                 rlAsFriend.setVisibility(View.GONE);
             }else if (infoType.equals(waitingVerification)){
                 rlExpired.setVisibility(View.GONE);
                 rlWaitingVerification.setVisibility(View.VISIBLE);
                 rlAsFriend.setVisibility(View.GONE);
             }
            }

            // Viewing one's own profile hides the add-friend bar; both ids default to 0 when
            // missing, so missing values on both sides also hide it.
            if (perUserId == lookPerId) {
                rlAsFriend.setVisibility(View.GONE);
            }

            tvStragerPetName.setText(perNickName);
            // The avatar address is the API base plus the path passed in; the placeholder and
            // error image both use the same default icon.
            String baseUrl =Api.URL_BASE;
            String topPic = baseUrl+perTopPic;
            String topPicCopy = baseUrl+perTopPic;
            Glide.with(this)
                    .load(topPic)
                    .load(topPicCopy)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man).dontAnimate()
                    .into(imgStrangerHead);
        }
    }

    @Override
    protected void initData() {
        // Tag 26 is the only request this screen makes.
        getRequest(joggle26, Api.URL_BASE);   //查看个人信息
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAsFriend, R.id.tvAsFriend, R.id.imgStrangerHead,  R.id.rlStrangerExperience, R.id.rlStrangerPer})
    public void onClick(View view) {
        // Two ids close the screen and two ids open the friend request with identical bundles, so
        // tapping the bar or its label does the same thing.
        switch (view.getId()) {
            case R.id.imgBtnBack:  //返回按钮
                finish();
                break;
            case R.id.rlback:   //返回按钮
                finish();
                break;
            case R.id.tvAsFriend:   //作为朋友
                Bundle bundle = new Bundle();
                bundle.putString("nickName", perNickName);
                bundle.putInt("friendType", userType);
                bundle.putLong("friendId", lookPerId);
                bundle.putString("toAccountother", toAccountOther);
                // FriendVerificationActivity reads these keys: nickName, friendType, friendId and
                // toAccountother.
                openActivity(FriendVerificationActivity.class, bundle, false);   //作为朋友验证
                break;
            case R.id.rlAsFriend:    //作为朋友
                Bundle mBundle = new Bundle();
                mBundle.putString("nickName", perNickName);
                mBundle.putInt("friendType", userType);
                mBundle.putLong("friendId", lookPerId);
                mBundle.putString("toAccountother", toAccountOther);
                openActivity(FriendVerificationActivity.class, mBundle, false);   //作为朋友验证
                break;
            case R.id.rlStrangerExperience:     //项目项目经验
                Bundle mBundleProject = new Bundle();
                mBundleProject.putLong("personalUserId", lookPerId);
                // userType is stored here with putLong, so the receiving screen must read it with
                // getLong; the works case below does the same.
                mBundleProject.putLong("userType", userType);
                openActivity(ProjectExperienceActivity.class, mBundleProject, false);
                break;
            case R.id.rlStrangerPer:         //个人作品集
                Bundle mBundlePer = new Bundle();
                mBundlePer.putLong("personalUserId", lookPerId);
                mBundlePer.putLong("userType", userType);
                openActivity(PersonalWorksActivity.class, mBundlePer, false);
                break;
            case R.id.imgStrangerHead:       //看大图
                // With no avatar path a toast is shown instead of opening the viewer.
                if (MessageUtils.isEmpty(perTopPic)) {
                    showToast("头像不存在!");
                } else {
                    CommonUtils.viewPic(mActivity, Api.URL_BASE + perTopPic);
                }
                break;
            default:
                break;
        }
    }

    // 个人信息
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int tag) {

        // Any tag other than 26 gets null.
        if (tag == joggle26) {
            return myService.perInfo(token,lookPerId);
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == joggle26) {
            // The untyped body is written back to JSON text with fastjson and parsed again into
            // PerInfoBean, and the same text is logged.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json26==>" + json);
            // Skips the update when the text is empty or is "null", which is what fastjson writes
            // for a null body.
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                PerInfoBean perInfoBean = JSON.parseObject(json, PerInfoBean.class);
                identificationtusStatus = perInfoBean.getIdentificationtusStatus();     //身份认证
                int praiseRate = perInfoBean.getPraiseRate();
                sex = perInfoBean.getSex();
                // data, sex and identificationtusStatus may be missing from the response; the
                // screen then shows its defaults.
                PerInfoReturnBean data = perInfoBean.getData();
                speciality = data != null ? data.getSpeciality() : null;
                professionalQualifications = data != null ? data.getProfessionalQualifications() : null;
                workTime = data != null ? data.getWorkTime() : null;        //工作时间
                // "1" shows the male icon and "2" the female icon; a null or unknown value falls
                // back to the male icon.
                if (judge1.equals(sex)) {
                    imgSexStranger.setImageResource(R.mipmap.gender_male);
                } else if (judge2.equals(sex)) {
                    imgSexStranger.setImageResource(R.mipmap.gender_female);
                } else {
                    imgSexStranger.setImageResource(R.mipmap.gender_male);
                }
                // A rate of 0 shows "无"; for example 85 shows "85%".
                if (praiseRate == 0){
                    tvPercentageStra.setText("无");
                }else {
                    tvPercentageStra.setText(praiseRate + "%");
                }
                // Each empty field is replaced with "无" before display, so work time then reads
                // "无工作经验".
                if (StringUtils.isEmpty(speciality)) {
                    speciality = "无";
                }
                tvGoodAtStran.setText("" + speciality);
                if (StringUtils.isEmpty(professionalQualifications)) {
                    professionalQualifications = "无";
                }
                tvProfessionalStran.setText("" + professionalQualifications);
                if (StringUtils.isEmpty(workTime)) {
                    workTime = "无";
                }
                tvStrangerWorkExperience.setText(workTime + "工作经验");
                // Only the exact text "已认证" shows the badge; anything else, null included, clears
                // the image.
                if (certified.equals(identificationtusStatus)) {
                    imgStrangerCer.setImageResource(R.mipmap.real_name_authentication);   //已认证
                } else {
                    imgStrangerCer.setImageDrawable(null);
                }

            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable error, int requestCode) {
        super.putNetFailureMethod(call, error, requestCode);
        // Failures are only logged and the screen keeps the values set in initValues.
        if (requestCode == joggle26) {
            String errorJson = error + "";
            Logger.i(tag + errorJson);
        }
    }

    /*================================================字段=============================================*/
    /* 常量 */
    private int joggle26 = 26;
    /**
     * These constants are set when the instance is created, before the lifecycle methods above use
     * them.
     */
    private String nullValue = "null";
    private String judge1 = "1";
    private String judge2 = "2";
    private String certified = "已认证";
    private String expired = "已过期";
    private String waitingVerification ="等待验证";

}
