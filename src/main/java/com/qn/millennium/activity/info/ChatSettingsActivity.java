/*
 * Shows the settings page of a one-to-one chat: the peer's personal or company profile, switches
 * for pinning and do-not-disturb, and actions to search or clear the history and to complain.
 * initValues reads the peer's id, type, avatar and account from the intent extras and the login
 * data from preferences, then starts requests by numeric id through getRequest.
 * getApiServiceMethod builds the service call for each id, and putNetSuccessMethod renders the
 * reply that comes back under the same id. Request 56 loads the current switch states, 26 or 29
 * loads the profile, and 52 and 53 send the switch values. Clearing deletes stored messages
 * through MsgDBManager and sets isCle, so that leaving returns result 52, while a result from the
 * record search is forwarded as 252.
 */
package com.qn.millennium.activity.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddFriendResultBean;
import com.qn.millennium.bean.EnterBean;
import com.qn.millennium.bean.EnterInfoBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.bean.MsgBean;
import com.qn.millennium.bean.MsgListBean;
import com.qn.millennium.bean.PerInfoBean;
import com.qn.millennium.bean.PerInfoReturnBean;
import com.qn.millennium.bean.Tbconten;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.wcdb.MsgDBManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 聊天详情
 */
public class ChatSettingsActivity extends BaseActivity {


    /**
     * Prefix for every log line this screen writes.
     */
    private String tag = "ChatSettings";
    /**
     * Server status text meaning certified (已认证); a match shows the real-name badge in both the
     * personal and the company profile.
     */
    private String certified = "已认证";
    /**
     * Sex codes in the personal profile reply: "1" picks the male icon and "2" the female one.
     */
    private String jud1 = "1";
    private String jud2 = "2";
    /**
     * The msg text (有数据, "has data") that the request 56 reply must carry before its list is read.
     */
    private String dataAva = "有数据";

    /**
     * Measured in getLayoutId and used in initValues as the height of the placeholder view under
     * the transparent status bar; it would be 0 if initValues ran first.
     */
    private int statusBarHeight;

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.cluChat)
    LinearLayout cluChat;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.tvGoodAtEnter)
    TextView tvGoodAtEnter;
    @BindView(R.id.isIdenti)
    ImageView isIdenti;
    @BindView(R.id.tvEnterNature)
    TextView tvEnterNature;
    @BindView(R.id.tvScale)
    TextView tvScale;
    @BindView(R.id.tvApplauseRate)
    TextView tvApplauseRate;
    @BindView(R.id.headEnterSculp)
    CircleImageView headEnterSculp;
    @BindView(R.id.lay6)
    LinearLayout lay6;
    @BindView(R.id.headSculPage)
    CircleImageView headSculPage;
    @BindView(R.id.imgIsAuthentica)
    ImageView imgIsAuthentica;
    @BindView(R.id.tvPetNamePage)
    TextView tvPetNamePage;
    @BindView(R.id.imgSexPage)
    ImageView imgSexPage;
    @BindView(R.id.tvEnterName)
    TextView tvEnterName;
    @BindView(R.id.tvProfessPages)
    TextView tvProfessPages;
    @BindView(R.id.tvWorkimePage)
    TextView tvWorkimePage;
    @BindView(R.id.tvRatePages)
    TextView tvRatePages;
    @BindView(R.id.tvGoodAtPages)
    TextView tvGoodAtPages;
    @BindView(R.id.tvFindChatRecords)
    TextView tvFindChatRecords;
    @BindView(R.id.rlFindChatRecords)
    RelativeLayout rlFindChatRecords;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.swTop)
    Switch swTop;
    @BindView(R.id.swMsgFree)
    Switch swMsgFree;
    @BindView(R.id.rlCleChatNotes)
    RelativeLayout rlCleChatNotes;

    /**
     * Sent as the peer id in requests 26, 29, 52 and 53; friendId is filled from the same
     * "addPerId" extra.
     */
    private long addPerId; //要添加的人的ID
    private String perTopPic;
    /**
     * 1 for a person and 2 for a company, taken from the extras; it picks the profile panel and
     * request, and it is also sent with the switch updates and in request 56.
     */
    private int friendType;
    private String token;
    private Bundle mBundle;
    private String speciality;
    private String companyScale;
    private String companyType;
    private int feedbackRate;
    private MsgDBManager msgDbManager;
    private String userAcc;
    private long loginUserId;
    private int loginUserType;
    private long friendId;
    /**
     * Becomes true only after a successful clear; leaving through the back icon, the back row or
     * the system back key then sets result 52.
     */
    private boolean isCle;
    private String toAcc;

    private Dialog dialog;

    /**
     * Request ids: 26 is the personal profile, 29 the company profile, 56 the saved switch states,
     * 52 the pin update and 53 the do-not-disturb update; 1 and 2 are friendType values.
     */
    private int judge1 = 1;
    private int judge2 = 2;
    private int judge26 = 26;
    private int judge29 = 29;
    private int judge52 = 52;
    private int judge53 = 53;
    private int judge56 = 56;
    private String primacy = "0"; //置顶 0 不置顶 1 置顶
    private String disturb = "0";//消息免提醒 0 消息提醒 1 消息免提醒

    private String identificationtusStatus;

    /**
     * fastjson writes a null body as the text "null", so a match marks an empty reply.
     */
    private String nullValue = "null";
    /**
     * Reply texts in request 56 meaning do-not-disturb (免打扰) and pinned (置顶).
     */
    private String ntDisturb = "免打扰";
    private String topping = "置顶";

    @Override
    protected int getLayoutId() {
        // Besides returning the layout id, this measures the status bar height for initValues and
        // makes the window full screen.
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_chat_settings;
    }

    @Override
    protected void initValues() {
        // The database helper is used by the clear-history dialog.
        msgDbManager = new MsgDBManager(this);
        tvTitle.setText("");
        // The extras may be null; initSet then leaves the peer fields at their defaults, so
        // friendType is 0 and no profile request is sent.
        mBundle = getIntent().getExtras();

        //修改颜色为透明色
        cluChat.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        //将高度与statusBar的高度设置一样，形成一个占位的作用
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(lp);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.information_background_top));

        // On API 23 and above the content is laid out under the status bar, where the placeholder
        // view sits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        imgBtnBack.setImageResource(R.mipmap.white_back);
        // The token goes with every request; the login user id and type are used only by request
        // 56, and the account only by the clear-history deletion.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userAcc = preferencesUtils.getStringValue(Api.USERACCOUNT);
        loginUserId = preferencesUtils.getLongValue(Api.USERID, 0);

        loginUserType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        // initSet sends the profile request, so it must run after the token has been read.
        initSet();
    }

    @Override
    protected void initData() {
        // Request 56 loads the saved pin and do-not-disturb states; its reply may check the
        // switches programmatically.
        getRequest(judge56, Api.URL_BASE);
        swTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                // setChecked from the request 56 reply also fires this listener, but the switch is
                // not pressed then, so only a user tap sends an update.
                if (!button.isPressed()) {
                    return;
                }
                if (b) {
                    primacy = "1";
                } else {
                    primacy = "0";
                }
                // The update always carries both primacy and disturb, so it restates the other
                // switch's last known value; request 56 sets each to "1" when the server reports
                // it as on.
                getRequest(judge52, Api.URL_BASE);
            }
        });

        swMsgFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                if (!button.isPressed()) {
                    return;
                }
                if (b) {
                    disturb = "1";
                } else {
                    disturb = "0";
                }
                // Builds the same call as request 52, with the full primacy and disturb pair.
                getRequest(judge53, Api.URL_BASE);
            }
        });
    }


    /**
     * 页面初始化
     */
    private void initSet() {
        if (mBundle != null) {
            addPerId = mBundle.getLong("addPerId");
            perTopPic = mBundle.getString("perTopPic"); //对方头像
            friendType = mBundle.getInt("friendType");
            // Reads the same "addPerId" extra as addPerId, so both fields hold the peer id.
            friendId = mBundle.getLong("addPerId");
            toAcc = mBundle.getString("toAcc");
        }
        // Example: friendType 1 shows lay1 and sends request 26, and 2 shows lay6 and sends 29;
        // any other value changes neither panel and requests no profile.
        if (friendType == judge1) { //个人
            lay1.setVisibility(View.VISIBLE);
            lay6.setVisibility(View.GONE);
            getRequest(judge26, Api.URL_BASE);
        } else if (friendType == judge2) { //企业
            lay1.setVisibility(View.GONE);
            lay6.setVisibility(View.VISIBLE);
            getRequest(judge29, Api.URL_BASE); //企业资料
        }

        // The avatar path from the extras is appended to the base URL; both avatar views get the
        // same image, with the default picture while loading or on error.
        String url2 = Api.URL_BASE+perTopPic; //添加方头像

        //设置头像
        Glide.with(this)
                .load(url2)
                .load(url2)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(headSculPage);

        Glide.with(this)
                .load(url2)
                .load(url2)
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .dontAnimate()
                .into(headEnterSculp);
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback, R.id.rlFindChatRecords, R.id.tvFindChatRecords, R.id.rlCleChatNotes, R.id.rl_chatsettings_complain
    })
    public void onClick(View view) {
        // A new Bundle on each click shadows the field of the same name; only the record search
        // fills it.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                // Result 52 tells the caller the history was cleared; without a clear no result is
                // set here.
                if (isCle) {
                    setResult(52);
                }
                finish();
                break;
            case R.id.rl_chatsettings_complain: //投诉
                openActivity(ComplainActivity.class);
                break;
            case R.id.rlFindChatRecords:
            case R.id.tvFindChatRecords:
                mBundle.putString("toAcc", toAcc);
                // Request code 252 is matched in onActivityResult.
                openActivityForResult(FindChatRecordsActivity.class, 252, mBundle);
                break;
            case R.id.rlCleChatNotes:
                showCenterDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 清除聊天记录的提示弹框
     */
    private void showCenterDialog() {
        //创建对话框
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_tips, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        //设置dialog宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();

        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancelClear);
        TextView btnSure = (TextView) view.findViewById(R.id.btnSureClear);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The newest message is read before the deletion so it can be stored again
                // afterwards as a type 8 entry with Api.emptyMsg.
                MessageInfo newMessageInfo = msgDbManager
                        .getNewestMessage(MessageUtils.formatToStr(loginUserId),
                                MessageUtils.formatToStr(friendId));
                String toAcc1 = userAcc;
                String fromAcc = toAcc;
                String fromAcc1 = userAcc;
                //允许清空了
                boolean b = msgDbManager.delModelByFromTo(toAcc1, fromAcc, toAcc, fromAcc1);
                // Only a successful deletion sets isCle, stores the marker message and shows the
                // cleared toast (聊天记录已清除); the dialog closes either way.
                if (b) {
                    isCle = true;
                    newMessageInfo.setType(8);
                    newMessageInfo.setMsgType(Api.emptyMsg);
                    msgDbManager.addModel(newMessageInfo);
                    showToast2("聊天记录已清除");
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestID) {
        if (requestID == judge26) {
            return myService.perInfo(token, addPerId);
        } else if (requestID == judge29) {
            return myService.companyIntrList(token, addPerId);
        } else if (requestID == judge56) {
            List<Tbconten> data = new ArrayList<>();
            // Example: friendType 1 and friendId 42 give a one-element list built from the strings
            // "1" and "42", serialized with fastjson and sent with the login user id and type.
            data.add(new Tbconten(String.valueOf(friendType), String.valueOf(friendId)));
            String data1 = JSON.toJSONString(data);
            return myService.getUserInfo(token, loginUserId, loginUserType, data1);
        } else if (requestID == judge52) {
            Logger.i(tag + "primacy" + "-->" + primacy);
            Logger.i(tag + "disturb" + "-->" + disturb);
            // Requests 52 and 53 build the same call from the current primacy and disturb values,
            // with an empty string as the last argument.
            return myService.updateSettingStatus(token, addPerId, friendType, primacy, disturb, "");
        } else if (requestID == judge53) {
            Logger.i(tag + "primacy" + "-->" + primacy);
            Logger.i(tag + "disturb" + "-->" + disturb);
            return myService.updateSettingStatus(token, addPerId, friendType, primacy, disturb, "");
        } else {
            return super.getApiServiceMethod(myService, requestID);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestType) {
        // The base handler runs first for every reply; each branch then turns the body back into
        // JSON text and parses it into its own bean.
        super.putNetSuccessMethod(call, response, requestType);
        if (requestType == judge26) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json26==>" + json);
            // An empty body or the text "null" ends handling and leaves the views unchanged.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            PerInfoBean perInfoBean = JSON.parseObject(json, PerInfoBean.class);

            String idStatus = perInfoBean.getIdentificationtusStatus();
            int praiseRate = perInfoBean.getPraiseRate();
            PerInfoReturnBean data = perInfoBean.getData();
            String speciality = data.getSpeciality();
            String professionalQualifications = data.getProfessionalQualifications();
            String workTime = data.getWorkTime();
            String sex = perInfoBean.getSex();
            tvPetNamePage.setText(perInfoBean.getNickName());
            Logger.i(tag + "sex" + "-->" + sex);
            // Sex "1" shows male, "2" shows female, and any other value falls back to male.
            if (sex.equals(jud1)) {
                imgSexPage.setImageResource(R.mipmap.gender_male);
            } else if (sex.equals(jud2)) {
                imgSexPage.setImageResource(R.mipmap.gender_female);
            } else {
                imgSexPage.setImageResource(R.mipmap.gender_male);
            }
            // Example: a praiseRate of 85 shows "85%", while 0 shows "无" (none).
            if (praiseRate == 0) {
                tvRatePages.setText("无");
            } else {
                tvRatePages.setText(praiseRate + "%");
            }
            // An empty speciality or qualification shows "无", and an empty work time shows "无工作经验"
            // (no work experience).
            if (StringUtils.isEmpty(speciality)) {
                speciality = "无";
            }
            tvGoodAtPages.setText("" + speciality);
            if (StringUtils.isEmpty(professionalQualifications)) {
                professionalQualifications = "无";
            }
            if (StringUtils.isEmpty(workTime)) {
                workTime = "无工作经验";
            }
            tvProfessPages.setText("" + professionalQualifications);
            tvWorkimePage.setText("" + workTime);

            // Only the exact certified text shows the badge; any other status clears the image.
            if (idStatus.equals(certified)) {
                imgIsAuthentica.setImageResource(R.mipmap.real_name_authentication);
            } else {
                imgIsAuthentica.setImageDrawable(null);
            }
        } else if (requestType == judge29) {
            String json2 = JSON.toJSONString(response.body());
            Logger.i(tag + "json29==>" + json2);
            if (StringUtils.isEmpty(json2) || json2.equals(nullValue)) {
                return;
            }
            EnterBean enterBean = JSON.parseObject(json2, EnterBean.class);
            List<EnterInfoBean> data = enterBean.getData();
            // Only the first company entry is used; an empty list gets "无" in these fields below.
            if (data != null && data.size() > 0) {
                EnterInfoBean enterInfoBean = data.get(0);
                companyScale = enterInfoBean.getCompanyScale();
                companyType = enterInfoBean.getCompanyType();
                speciality = enterInfoBean.getSpeciality();
                if (StringUtils.isEmpty(speciality)) {
                    speciality = "无";
                }
                tvGoodAtEnter.setText(speciality);
                if (StringUtils.isEmpty(companyScale)) {
                    companyScale = "无";
                }
                tvScale.setText(companyScale);
                if (StringUtils.isEmpty(companyType)) {
                    companyType = "无";
                }
                tvEnterNature.setText(companyType);

            }
            identificationtusStatus = enterBean.getIdentificationtusStatus();
            feedbackRate = enterBean.getPraiseRate();
            // Same rate rule as request 26: 0 shows "无", and e.g. 92 shows "92%".
            if (feedbackRate == 0) {
                tvApplauseRate.setText("无");
            } else {
                tvApplauseRate.setText(feedbackRate + "%");
            }
            // These three fields show "无" when the list has no entry.
            if (data == null || data.size() == 0) {
                tvGoodAtEnter.setText("无");
                tvScale.setText("无");
                tvEnterNature.setText("无");
            }
            // The company badge follows the same certified-text rule as the personal one.
            if (identificationtusStatus.equals(certified)) {
                isIdenti.setImageResource(R.mipmap.real_name_authentication);
            } else {
                isIdenti.setImageDrawable(null);
            }
        } else if (requestType == judge52) {
            String json52 = JSON.toJSONString(response.body());
            Logger.i(tag + "json52==>" + json52);
            if (StringUtils.isEmpty(json52) || json52.equals(nullValue)) {
                return;
            }
            AddFriendResultBean addFriendResultBean = JSON.parseObject(json52, AddFriendResultBean.class);
            int result = addFriendResultBean.getResult();
            // Result 1 shows the success toast (设置成功) and any other value the failure toast
            // (设置失败); the switch keeps its new position either way.
            if (result == 1) {
                showToast2("设置成功");
            } else {
                showToast2("设置失败");
            }
        } else if (requestType == judge53) { //设置消息免打扰
            String json53 = JSON.toJSONString(response.body());
            Logger.i(tag + "json53==>" + json53);
            if (StringUtils.isEmpty(json53) || json53.equals(nullValue)) {
                return;
            }
            AddFriendResultBean addFriendResultBean = JSON.parseObject(json53, AddFriendResultBean.class);
            int result = addFriendResultBean.getResult();
            // Same result handling as request 52.
            if (result == 1) {
                showToast2("设置成功");
            } else {
                showToast2("设置失败");
            }
        } else if (requestType == judge56) {
            String json56 = JSON.toJSONString(response.body());
            Logger.i(tag + "json56==>" + json56);
            if (StringUtils.isEmpty(json56) || json56.equals(nullValue)) {
                return;
            }
            MsgBean msgBean = JSON.parseObject(json56, MsgBean.class);
            String msg = msgBean.getMsg();
            // The list is read only when msg equals the has-data text, and then only its first
            // entry, which holds the states for this peer.
            if (msg.equals(dataAva)) {
                List<MsgListBean> msgBeans = msgBean.getDate();
                MsgListBean msgListBean = msgBeans.get(0);
                // Only "on" states are applied: a matching text sets the field to "1" and checks
                // the switch, which sends no update because the switch is not pressed; other texts
                // leave "0" and the switch unchecked.
                if (msgListBean.getDisturb().equals(ntDisturb)) {
                    disturb = "1";
                    swMsgFree.setChecked(true);
                }
                if (msgListBean.getPrimacy().equals(topping)) {
                    primacy = "1";
                    swTop.setChecked(true);
                }
            }
        }
    }


    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestType) {
        // After the base handler, failures of the five ids are only logged with the tag; the views
        // keep their current content.
        super.putNetFailureMethod(call, t, requestType);
        if (requestType == judge26) {
            Logger.i(tag + t);
        } else if (requestType == judge29) {
            Logger.i(tag + t);
        } else if (requestType == judge52) {
            Logger.i(tag + t);
        } else if (requestType == judge53) { //设置消息免打扰
            Logger.i(tag + t);
        } else if (requestType == judge56) {
            Logger.i(tag + t);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful record search passes its data to this screen's caller under result 252 and
        // closes this screen; this path never sets result 52, even after a clear.
        if (resultCode == Activity.RESULT_OK && requestCode == 252) {
            setResult(252, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: result 52 is set only after a successful clear.
        if (isCle) {
            setResult(52);
        }
        super.onBackPressed();
    }
}
