/*
 * Shows another user's profile card, opened in one of two modes taken from the "type" extra. From
 * there the user can edit the remark name and group on child screens, open the works and
 * project-experience lists, start a chat, or delete the friend. getLayoutId stores the status bar
 * height for initValues, which reads the extras and runs either look() (fills the card from
 * extras) or add() (sets the avatar and asks the server for the profile with tag 26). initData
 * then asks for remark and group with tag 31. Every success callback is passed to all three
 * parsers, and each acts only on its own tag. Edits made on child screens set flags, and leaving
 * add mode returns result 37 when any flag is set or a delete succeeds.
 */
package com.qn.millennium.activity.mail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.PerInfoBean;
import com.qn.millennium.bean.PerInfoReturnBean;
import com.qn.millennium.bean.RemarksBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalPagesActivity extends BaseActivity {
    private String tag = "PersonalPagesActivity";
    private Bundle mBundle;
    //登录凭证
    private String token;
    //查看，添加
    private String type;
    private String infoType;
    //查看，添加，需要的ID
    private long addPerId, personalUserId;
    private String perTopPic;
    private String perNickName;
    private String account;
    /**
     * Mode strings matched against the "type" extra.
     */
    private String look = "look", add = "add";
    /**
     * Server and extras codes for sex: "1" shows the male icon, "2" the female one, and anything
     * else falls back to male.
     */
    private String judge1 = "1", judge2 = "2";
    private String sex;
    /**
     * A null response body serializes to this text, so the parsers treat it like an empty reply.
     */
    private String nullValue = "null";
    private String certified = "已认证";
    private String dataAvailable = "有数据";
    private String identificationtusStatus;
    private String speciality, professionalQualifications, workTime, praiseRate;
    private String zeroPercent = "0%";
    //查看-备注名获取参数
    private String remarkName = "";
    //修改备注
    private boolean isModify1, isMobile;
    private boolean isModify2;
    /**
     * ID of the existing remark record; it stays -1 until a tag-31 reply reports data, and is
     * passed unchanged to the remark editor so that screen can tell a new remark from an existing
     * one.
     */
    private long numberId = -1;
    /**
     * Tag values passed to getRequest and matched in getApiServiceMethod and the parsers; 26
     * fetches the profile.
     */
    private int perInfoRequest = 26;
    //31.查看备注名和分组名
    private int remarkRequest = 31;
    //48.删除好友
    private int deleteFriendRequest = 48;
    private Dialog dialog;
    /**
     * Request codes 601 and 603 start the remark and group screens; 32, 33 and 42 are the result
     * codes those screens return on save.
     */
    private int userType, remarksSavedResult = 32, remarksSavedAltResult = 33, reviseRemarksRequest = 601, mobilePacketRequest = 603, groupingSavedResult = 42;
    private String group;
    private int statusBarHeight;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cluPerPages)
    LinearLayout cluPerPages;
    @BindView(R.id.headSculPage)
    CircleImageView headSculPage;
    @BindView(R.id.tvPetNamePage)
    TextView tvPetNamePage;
    @BindView(R.id.imgSexPage)
    ImageView imgSexPage;
    @BindView(R.id.imgIsAuthentica)
    ImageView imgIsAuthentica;
    @BindView(R.id.tvGoodAtPages)
    TextView tvGoodAtPages;
    @BindView(R.id.tvProfessPages)
    TextView tvProfessPages;
    @BindView(R.id.tvWorkimePage)
    TextView tvWorkimePage;
    @BindView(R.id.tvRatePages)
    TextView tvRatePages;
    @BindView(R.id.rlPersonalWorks)
    RelativeLayout rlPersonalWorks;
    @BindView(R.id.rlProjectExperience)
    RelativeLayout rlProjectExperience;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvGrouping)
    TextView tvGrouping;
    @BindView(R.id.rlReviseRemarks)
    RelativeLayout rlReviseRemarks;
    @BindView(R.id.rlMobilePacket)
    RelativeLayout rlMobilePacket;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvDeleteFriend)
    TextView tvDeleteFriend;
    @BindView(R.id.rlDeleteFriend)
    RelativeLayout rlDeleteFriend;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @Override
    protected int getLayoutId() {
        //获取状态栏高度
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_personal_pages;
    }

    @Override
    protected void initValues() {
        //设置背景颜色
        cluPerPages.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        //状态栏占位View的高度设为状态栏高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        // With the layout drawn under the status bar, this placeholder of exactly statusBarHeight
        // pushes the real content down below it.
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.information_background_top));
        //android6.0以上布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(1024);

        }
        // The token is read before either mode runs, because add() sends a request that uses it.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("");
        imgBtnBack.setImageResource(R.mipmap.white_back);
        //请求参数获取
        mBundle = getIntent().getExtras();
        //判断类型是哪个
        if (mBundle != null) {
            // The "account" extra is read here and again in look(), so it is set in both modes; it
            // is later sent as the chat target.
            type = mBundle.getString("type");
            account = mBundle.getString("account");
            //类型1：查看，类型2：添加
            if (type.equals(look)) {
                look();
            }
            if (type.equals(add)) {
                add();
            }
        }

    }

    /**
     * Fills the card entirely from extras, with no profile request, so what is shown is whatever
     * the opening screen passed in.
     */
    private void look() {
        userType = mBundle.getInt("userType");
        //被查看的人的个人ID
        addPerId = mBundle.getLong("addPerId");
        // In look mode the profile owner's personal ID is the same value as addPerId, so works,
        // experience and grouping all use the extra.
        personalUserId = mBundle.getLong("addPerId");
        perTopPic = mBundle.getString("perTopPic");
        perNickName = mBundle.getString("perNickName");
        account = mBundle.getString("account");
        sex = mBundle.getString("sex");
        identificationtusStatus = mBundle.getString("identificationtusStatus");
        speciality = mBundle.getString("speciality");
        professionalQualifications = mBundle.getString("professionalQualifications");
        workTime = mBundle.getString("workTime");
        praiseRate = mBundle.getString("praiseRate");
        infoType = mBundle.getString("infoType");
        Logger.i(tag + "praiseRate-->" + praiseRate);
        Logger.i(tag + "infoType-->" + infoType);

        // The avatar path is relative, so the API base is prefixed; the default head image is
        // shown while loading and on error.
        String url = Api.URL_BASE + perTopPic;

        Glide.with(this)
                .load(url)
                .load(Api.URL_BASE + perTopPic)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(headSculPage);
        tvPetNamePage.setText(perNickName);
        if (sex.equals(judge1)) {
            imgSexPage.setImageResource(R.mipmap.gender_male);
        } else if (sex.equals(judge2)) {
            imgSexPage.setImageResource(R.mipmap.gender_female);
        } else {
            imgSexPage.setImageResource(R.mipmap.gender_male);
        }
        // Only the exact text for "certified" shows the badge; any other status clears the image
        // so no badge appears.
        if (identificationtusStatus.equals(certified)) {
            imgIsAuthentica.setImageResource(R.mipmap.real_name_authentication);
        } else {
            imgIsAuthentica.setImageDrawable(null);
        }
        tvGoodAtPages.setText(speciality);
        tvProfessPages.setText(professionalQualifications);
        // An empty work time shows the "no work experience" text instead of a blank line.
        if (StringUtils.isEmpty(workTime)) {
            tvWorkimePage.setText("无工作经验");
        } else {
            tvWorkimePage.setText(workTime);
        }
        // Praise rate arrives here as preformatted text, so a zero rating is recognised by the
        // literal "0%" and shown as "none".
        if (praiseRate.equals(zeroPercent)) {
            tvRatePages.setText("无");
        } else {
            tvRatePages.setText(praiseRate);
        }

    }

    /**
     * Reads only the identity extras and fetches the rest of the profile with tag 26, so name,
     * sex, rates and qualifications appear once that response is parsed.
     */
    private void add() {
        //被查看的人的个人ID
        addPerId = mBundle.getLong("addPerId");
        perTopPic = mBundle.getString("perTopPic");
        perNickName = mBundle.getString("perNickName");
        userType = mBundle.getInt("userType");
        account = mBundle.getString("account");
        infoType = mBundle.getString("infoType");
        Logger.i(tag + "infoType-->222" + infoType);
        // 26 equals perInfoRequest, so this request is built by the perInfo branch of
        // getApiServiceMethod using the addPerId read just above.
        getRequest(26, Api.URL_BASE);
        String url = Api.URL_BASE + perTopPic;

        Glide.with(this)
                .load(url)
                .load(Api.URL_BASE + perTopPic)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(headSculPage);
    }

    @Override
    protected void initData() {
        //31.查看备注名和分组名
        getRequest(31, Api.URL_BASE);
    }

    /**
     * apiservice赋值
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService mApiService, int tag) {
        try {
            // The parameter tag hides the logging field of the same name. Tags 26, 31 and 48 each
            // pick one service call, all keyed by the viewed user's addPerId. Any other tag, or an
            // exception while building the call, falls through to the superclass.
            if (tag == perInfoRequest) {
                //查看个人信息 ,26
                return mApiService.perInfo(token, addPerId);

            } else if (tag == remarkRequest) {
                //查看备注名和分组名字 ,31
                return mApiService.selRemark(token, userType, addPerId);
            } else if (tag == deleteFriendRequest) {
                //删除好友 ,48
                return mApiService.delUserFriend(token, userType, addPerId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(mApiService, tag);
    }

    /**
     * 网络请求成功，apiservice赋值，tag标签,调用此方法
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        try {
            //查看个人信息 ,26
            parsePerInfoResponse(response, tag);
            //查看备注名和分组名字 ,31
            parseRemarksResponse(response, tag);
            //删除好友 ,48
            handleDeleteFriendResponse(response, tag);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the add-mode card from the server profile. The body is re-serialized to JSON text and
     * parsed into PerInfoBean.
     */
    private void parsePerInfoResponse(Response<Object> response, int tag) {
        try {
            //查看个人信息 ,26
            if (tag == perInfoRequest) {
                String json = JSON.toJSONString(response.body());
                Logger.i(this.tag + "json26==>" + json);
                if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                    PerInfoBean beanPerInfo = JSON.parseObject(json, PerInfoBean.class);
                    // These locals hide the fields of the same names, so the server values go only
                    // to the views and the look-mode fields stay unset.
                    String identificationtusStatus = beanPerInfo.getIdentificationtusStatus();
                    int praiseRateInt = beanPerInfo.getPraiseRate();
                    PerInfoReturnBean beanPerReturn = beanPerInfo.getData();
                    String speciality = beanPerReturn.getSpeciality();
                    String professionalQualifications = beanPerReturn.getProfessionalQualifications();
                    String workTime = beanPerReturn.getWorkTime();

                    String sex = beanPerInfo.getSex();
                    tvPetNamePage.setText(beanPerInfo.getNickName());
                    //个人用户ID
                    personalUserId = beanPerReturn.getPersonalUserId();
                    Logger.i(this.tag + "sex-->" + sex);
                    if (sex.equals(judge1)) {
                        imgSexPage.setImageResource(R.mipmap.gender_male);
                    } else if (sex.equals(judge2)) {
                        imgSexPage.setImageResource(R.mipmap.gender_female);
                    } else {
                        imgSexPage.setImageResource(R.mipmap.gender_male);
                    }
                    // Here the rate is a number rather than text: 85 becomes "85%", while 0
                    // becomes "none".
                    if (praiseRateInt == 0) {
                        tvRatePages.setText("无");
                    } else {
                        tvRatePages.setText(praiseRateInt + "%");
                    }

                    if (StringUtils.isEmpty(speciality)) {
                        speciality = "无";
                    }
                    tvGoodAtPages.setText("" + speciality);
                    if (StringUtils.isEmpty(professionalQualifications)) {
                        professionalQualifications = "无";
                    }
                    tvProfessPages.setText("" + professionalQualifications);
                    if (StringUtils.isEmpty(workTime)) {
                        workTime = "无";
                    }
                    // The suffix is appended in both cases: "3年" shows as "3年工作经验", and an empty
                    // value becomes "无" plus the suffix, matching look mode's "no work
                    // experience".
                    tvWorkimePage.setText(workTime + "工作经验");
                    Logger.i(this.tag + "tvWorkimePage-->" + tvWorkimePage.getText().toString());
                    if (identificationtusStatus.equals(certified)) {
                        imgIsAuthentica.setImageResource(R.mipmap.real_name_authentication);
                    } else {
                        imgIsAuthentica.setImageDrawable(null);
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the group name from any non-empty reply, but shows the remark name and records its ID
     * only when msg equals the "has data" text. Otherwise numberId keeps -1 and the remark view
     * keeps its text.
     */
    private void parseRemarksResponse(Response<Object> response, int tag) {
        try {
            //查看备注名和分组名字 ,31
            if (tag == remarkRequest) {
                String json = JSON.toJSONString(response.body());
                Logger.i(this.tag + "json31==>" + json);
                if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                    RemarksBean beanRemarks = JSON.parseObject(json, RemarksBean.class);
                    String msg = beanRemarks.getMsg();
                    String groupName = beanRemarks.getGroupName();
                    tvGrouping.setText(groupName);
                    if (msg.equals(dataAvailable)) {
                        //内层JSON
                        RemarksBean.RemarksReturnBean beanRemarksReturn = beanRemarks.getDate();
                        numberId = beanRemarksReturn.getId();
                        remarkName = beanRemarksReturn.getRemarkName();
                        tvRemarks.setText(remarkName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the delete confirmation. The dialog field is set by showCenterDialog, the only place
     * that sends tag 48, so it exists when the reply arrives.
     */
    private void handleDeleteFriendResponse(Response<Object> response, int tag) {
        try {
            //删除好友 ,48
            if (tag == deleteFriendRequest) {
                String json = JSON.toJSONString(response.body());
                Logger.i(this.tag + "json48==>" + json);
                if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                    ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
                    String msg = resultsBean.getMsg();
                    int result = resultsBean.getResult();
                    // Results 0 and 2 close the dialog and show the server message but keep the
                    // page open. Any other code leaves the dialog on screen.
                    switch (result) {
                        case 0:
                            dialog.dismiss();
                            showToast2(msg);
                            break;
                        case 1:
                            dialog.dismiss();
                            showToast2(msg);
                            // Result 37 is the same code returned when remarks or group change, so
                            // the caller reloads its data after a delete as well.
                            setResult(37);
                            finish();
                            break;
                        case 2:
                            dialog.dismiss();
                            showToast2(msg);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int tag) {
        super.putNetFailureMethod(call, throwable, tag);
    }

    @OnClick({R.id.imgBtnBack, R.id.rlDeleteFriend, R.id.rlReviseRemarks, R.id.rlMobilePacket, R.id.rlPersonalWorks, R.id.rlProjectExperience, R.id.tvDeleteFriend, R.id.rlback,
            R.id.rlSendMsg})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.imgBtnBack:
                case R.id.rlback:
                    // Look mode never returns a result; add mode returns 37 only when a remark or
                    // group was saved here, so the opener can refresh.
                    if (type.equals(look)) {
                        finish();
                    } else if (type.equals(add)) {
                        if (isModify1 || isModify2 || isMobile) {
                            setResult(37);
                        }
                        finish();

                    }
                    break;
                case R.id.rlPersonalWorks:
                    //个人作品
                    Bundle bundle1 = new Bundle();
                    //个人用户ID
                    bundle1.putLong("personalUserId", personalUserId);
                    // userType is stored as a long here, so the works and experience screens must
                    // read it with getLong.
                    bundle1.putLong("userType", userType);
                    openActivity(PersonalWorksActivity.class, bundle1, false);
                    break;
                case R.id.rlProjectExperience:
                    //项目经验
                    Bundle bundle2 = new Bundle();
                    //个人用户ID
                    bundle2.putLong("personalUserId", personalUserId);
                    bundle2.putLong("userType", userType);
                    openActivity(ProjectExperienceActivity.class, bundle2, false);
                    break;
                case R.id.rlReviseRemarks:
                    //查看备注
                    String remarkName1 = tvRemarks.getText().toString();
                    Bundle bundle3 = new Bundle();
                    //备注人类型
                    bundle3.putInt("remarkerType", userType);
                    //备注人id
                    bundle3.putLong("remarkerId", addPerId);
                    //备注无ID：传-1，有:正确的个人id
                    bundle3.putLong("numberId", numberId);
                    //查看备注名
                    bundle3.putString("remarkName", remarkName1);
                    // Started for a result so a saved remark can be copied back in
                    // onActivityResult under request code 601.
                    openActivityForResult(ReviseRemarksActivity.class, reviseRemarksRequest, bundle3);
                    break;
                case R.id.rlMobilePacket:
                    //查看分组
                    group = tvGrouping.getText().toString();
                    Bundle bundle4 = new Bundle();
                    //个人ID
                    bundle4.putLong("chooserId", personalUserId);
                    //类型
                    bundle4.putInt("chooserType", userType);
                    //分组名
                    bundle4.putString("group", group);
                    openActivityForResult(MobilePacketActivity.class, mobilePacketRequest, bundle4);
                    break;
                // This row has no bound field; it is wired only through the OnClick annotation.
                case R.id.rlSendMsg:
                    //查看，发送消息
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("perNickName", perNickName);
                    bundle5.putString("perTopPic", perTopPic);
                    bundle5.putLong("addPerId", addPerId);
                    bundle5.putInt("userType", userType);
                    // The account read from the extras becomes the chat recipient under the key
                    // toAccount.
                    bundle5.putString("toAccount", account);
                    bundle5.putString("infoType", infoType);
                    openActivity(InfoEmotionActivity.class, bundle5, false);
                    break;
                case R.id.rlDeleteFriend:
                case R.id.tvDeleteFriend:
                    //删除好友
                    showCenterDialog();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            //修改备注名返回
            if (requestCode == reviseRemarksRequest) {
                // Both save codes update the visible remark in the same way; they differ only in
                // which flag they set, and either flag makes an add-mode exit return 37.
                if (resultCode == remarksSavedResult) {
                    // A matching result code with no Intent throws here, and the catch below
                    // leaves the screen unchanged.
                    String remarks = data.getStringExtra("remarks");
                    tvRemarks.setText(remarks);
                    isModify1 = true;
                }
                if (resultCode == remarksSavedAltResult) {
                    String remarks = data.getStringExtra("remarks");
                    tvRemarks.setText(remarks);
                    isModify2 = true;
                }
            }
            //分组返回，修改分组
            if (requestCode == mobilePacketRequest) {
                // 42 means the grouping was saved. Any other result (backing out) leaves isMobile
                // as an earlier save set it.
                if (resultCode == groupingSavedResult) {
                    String grouping = data.getStringExtra("grouping");
                    tvGrouping.setText(grouping);
                    isMobile = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //center
    private void showCenterDialog() {
        try {
            // Builds a fresh dialog on every call and replaces the field, so the delete handler
            // always closes the most recent one.
            dialog = new Dialog(this, R.style.DialogTheme);
            View inflate = View.inflate(this, R.layout.dialog_tips, null);
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
            TextView tvIsSure;
            tvIsSure = inflate.findViewById(R.id.tvIsSure);
            // Tells the user that chat history is kept in messages after the friend is removed.
            tvIsSure.setText("聊天记录仍将在消息中保存");

            TextView btnCancelClear, btnSureClear;
            btnCancelClear = inflate.findViewById(R.id.btnCancelClear);
            btnSureClear = inflate.findViewById(R.id.btnSureClear);
            btnCancelClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btnSureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is not closed here; it stays open until the tag-48 response is
                    // handled, so a second tap sends another delete request.
                    getRequest(48, Api.URL_BASE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 仅对回退做监听处理
     *
     * @param keyCode 按键码
     * @param event   事件
     * @return 父类处理结果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same exit rule as the on-screen back button: add mode returns 37 only when something was
        // saved.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (type.equals(look)) {
                    finish();
                } else if (type.equals(add)) {
                    if (isModify1 || isModify2 || isMobile) {
                        setResult(37);
                    }
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The key event is still passed to the superclass after finish() has been called.
        return super.onKeyDown(keyCode, event);
    }



}
