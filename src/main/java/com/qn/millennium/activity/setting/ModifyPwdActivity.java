/*
 * Runs a change-password screen with three fields: old password, new password and confirmation.
 * Text watchers copy each field into a String field and enable the submit button only while all
 * three hold text. Losing focus on a field sends a server check for it. Each request is started
 * through getRequest with one of the juggle keys; getApiServiceMethod maps that key to a MyService
 * call, and the success and failure callbacks branch on the same key to update the prompt rows.
 * Submitting either asks for the old-password check first or sends the reset, and a successful
 * reset opens LoginActivity. The service is started and bound in initValues and unbound in
 * onDestroy; the receiver is registered in onStart and unregistered in onStop.
 */
package com.qn.millennium.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.service.SingleClick;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.rlOldEyes)
    RelativeLayout rlOldEyes;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvOldSetPrompt)
    TextView tvOldSetPrompt;
    @BindView(R.id.tvSetPrompt)
    TextView tvSetPrompt;
    @BindView(R.id.tvSetPwdPrompt)
    TextView tvSetPwdPrompt;
    @BindView(R.id.llOldSetPrompt)
    LinearLayout llOldSetPrompt;
    @BindView(R.id.llSetPrompt)
    LinearLayout llSetPrompt;
    @BindView(R.id.llSetPwdPrompt)
    LinearLayout llSetPwdPrompt;
    @BindView(R.id.rlSetEyes)
    RelativeLayout rlSetEyes;
    @BindView(R.id.viewOldPwd)
    View viewOldPwd;
    @BindView(R.id.viewNewPwd)
    View viewNewPwd;
    @BindView(R.id.viewAgainPwd)
    View viewAgainPwd;
    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.etSetNewPwd)
    EditText etSetNewPwd;
    @BindView(R.id.etAgainPwd)
    EditText etAgainPwd;
    @BindView(R.id.rlNewEyes)
    RelativeLayout rlNewEyes;

    @BindView(R.id.imgNewEyes)
    ImageView imgNewEyes;
    @BindView(R.id.imgSetEyes)
    ImageView imgSetEyes;
    @BindView(R.id.imgOldEyes)
    ImageView imgOldEyes;
    /**
     * Read from the "mobPhone" intent extra and stays null when the activity is started without
     * extras; it is only used as the account argument of resetPassword.
     */
    private String mobPhone;
    /**
     * newPwd, againPwd and oldPwd hold the raw field text as last reported by the text watchers,
     * including spaces, and are null until their field is first edited.
     */
    private String newPwd;
    private String againPwd;
    private String oldPwd;
    /**
     * Empty means the old password has not been checked yet; handleOldPwdResult sets it to
     * "pwdError" or to pwdCorrect, and complete() branches on it.
     */
    private String oldStatus="";
    /**
     * Each flag is true while its field shows plain text, and the eye-icon click handlers flip it;
     * all three start false, so every field starts masked.
     */
    private boolean isAgainShow;
    private boolean isShow;
    private boolean isOldShow;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    private String tag="ModifyPwdActivity";
    /**
     * The custom toast is inflated in initData and textView is its label, which must be set before
     * each show().
     */
    private ToastUtils toastUtils;
    private TextView textView;
    private String token;
    private Bundle mBundle;
    /**
     * Stored user type, defaulting to 0 when absent, sent to resetPassword as a decimal string.
     */
    private int type;
    /**
     * Request keys: each one selects one call in getApiServiceMethod and one branch in the success
     * and failure callbacks, so the four values must stay distinct.
     */
    private int juggle1=128,juggle2=12,juggle3=13,juggle4=14;
    /**
     * fastjson serializes a null response body as the text "null", so results equal to this string
     * are skipped like empty ones.
     */
    private String nullValue="null";

    /**
     * The value oldStatus takes once the server accepts the old password; complete() only sends
     * the reset while oldStatus equals it.
     */
    private String pwdCorrect="pwdCorrect";

    @Override
    protected int getLayoutId() {
        // Besides choosing the layout, this sets a white translucent status bar; on API 23 (M) and
        // later the light-status-bar flag makes the status-bar icons dark so they show on the
        // white background.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initValues() {
        // The token read here is what verificationOldPassword is sent with. The service started
        // and bound below is released in onDestroy.
        type=preferencesUtils.getIntValue(Api.USERTYPE, 0);
        tvTitle.setText(getResources().getString(R.string.pwd_modify));
        token=preferencesUtils.getStringValue(Api.TOKEN);
        mBundle=getIntent().getExtras();
        if (mBundle!=null){
            mobPhone=mBundle.getString("mobPhone");
        }
        startJWebSClientService();
        bindService();
    }


    @Override
    protected void initData() {
        View view=LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
        toastUtils=new ToastUtils(this, view,500);
        textView=view.findViewById(R.id.toast_custom_tv);
        // Submit starts disabled with the unverified background; the watchers installed by isMsg
        // enable it once all three fields have text.
        tvSubmit.setEnabled(false);
        tvSubmit.setBackground(ContextCompat.getDrawable(this,R.mipmap.pwd_submit_unverified));
        isMsg();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so the receiver is active only while the
        // screen is started.
        doRegisterReceiver();
    }

    @SingleClick
    @OnClick({ R.id.imgBtnBack, R.id.rlOldEyes, R.id.rlback, R.id.rlNewEyes, R.id.imgNewEyes,
            R.id.imgSetEyes, R.id.tvSubmit,  R.id.imgOldEyes, R.id.rlSetEyes})
    public void onClick(View v) {
        // Back closes the keyboard before finishing. Each eye icon and its surrounding layout
        // share a case. The toggle cases return rather than break, which has the same effect here.
        switch (v.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlOldEyes:
            case R.id.imgOldEyes:{
                // Switching the transformation method moves the cursor, so it is put back at the
                // end. The trimmed length is used, so with "abc " (length 4) the cursor lands at
                // 3, before the trailing space.
                if (isOldShow){
                    imgOldEyes.setImageResource(R.mipmap.pwd_hide);
                    etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etOldPwd.setSelection(etOldPwd.getText().toString().trim().length());
                    etOldPwd.setCursorVisible(true);
                    isOldShow=false;
                    return;
                }else {
                    imgOldEyes.setImageResource(R.mipmap.pwd_show);
                    etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etOldPwd.setSelection(etOldPwd.getText().toString().trim().length());
                    etOldPwd.setCursorVisible(true);
                    isOldShow=true;
                    return;
                }
            }

            case R.id.rlNewEyes:
            case R.id.imgNewEyes:
                if (isShow){
                    imgNewEyes.setImageResource(R.mipmap.pwd_hide);
                    etSetNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etSetNewPwd.setSelection(etSetNewPwd.getText().toString().trim().length());
                    etSetNewPwd.setCursorVisible(true);
                    isShow=false;
                    return;
                }else {
                    imgNewEyes.setImageResource(R.mipmap.pwd_show);
                    etSetNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etSetNewPwd.setSelection(etSetNewPwd.getText().toString().trim().length());
                    etSetNewPwd.setCursorVisible(true);
                    isShow=true;
                    return;
                }
            case R.id.rlSetEyes:
            case R.id.imgSetEyes:
                if (isAgainShow){
                    imgSetEyes.setImageResource(R.mipmap.pwd_hide);
                    etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().trim().length());
                    etAgainPwd.setCursorVisible(true);
                    isAgainShow=false;
                    return;
                }else {
                    imgSetEyes.setImageResource(R.mipmap.pwd_show);
                    etAgainPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etAgainPwd.setSelection(etAgainPwd.getText().toString().trim().length());
                    etAgainPwd.setCursorVisible(true);
                    isAgainShow=true;
                    return;
                }
            case R.id.tvSubmit:
                complete();
                break;
        }
    }

    /**
     * Three outcomes. If the old password was never checked (for example, its field never lost
     * focus), this only sends that check, and the user must tap again after the reply. Otherwise a
     * local check shows the first failing prompt: with old, new and confirmation all "a1", only
     * the "cannot be same as old" prompt appears, because the mismatch check is in the else
     * branch. When oldStatus is not pwdCorrect but the other checks pass, this method changes no
     * prompt. When everything passes, it hides all prompts and sends the reset.
     */
    private void complete(){
        if (StringUtils.isEmpty(oldStatus)){
            getRequest(juggle1, Api.URL_BASE);
        }else if (oldPwd.equals(newPwd) || !newPwd.equals(againPwd)
                || !pwdCorrect.equals(oldStatus)){
          if (oldPwd.equals(newPwd)){
              llSetPrompt.setVisibility(View.VISIBLE);
              tvSetPrompt.setText(getResources().getString(R.string.cannot_same_as_old_password));
          }else {
              if (!newPwd.equals(againPwd)) {
                  llSetPwdPrompt.setVisibility(View.VISIBLE);
                  tvSetPwdPrompt.setText(getResources().getString(R.string.same_pwd));
              }
          }
        }else {
            llOldSetPrompt.setVisibility(View.INVISIBLE);
            llSetPrompt.setVisibility(View.INVISIBLE);
            llSetPwdPrompt.setVisibility(View.INVISIBLE);
            getRequest(juggle4, Api.URL_BASE);
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int key) {
        // The old-password check sends the token and oldPwd, the new-password check sends only
        // newPwd, and the confirmation check sends both new values. The reset sends mobPhone, the
        // confirmation text and type as a string (0 becomes "0"). Any other key returns null.
        if (key==juggle1){
            return myService.verificationOldPassword(token, oldPwd);
        }else if (key==juggle2){
            return myService.passwordVerify(newPwd);
        }else if (key==juggle3){
            return myService.confirmPasswordVerify(newPwd, againPwd);
        }else if(key==juggle4){
            return myService.resetPassword(mobPhone, againPwd, type+"");
        }
        return null;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int key) {
        // Each branch serializes the body back to JSON with fastjson, logs it with its key, and
        // hands it to the matching handler only when the text is non-empty and not "null".
        super.putNetSuccessMethod(call, response, key);
        if (key==juggle1){
            String json=JSON.toJSONString(response.body());
            Logger.i(tag+"json=="+juggle1+">"+json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)){
               handleOldPwdResult(json);
            }
        }
        if (key==juggle2){
            String json= JSON.toJSONString(response.body());
            Logger.i(tag+"json=="+juggle2+">"+json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)){
                handleNewPwdResult(json);
            }
        }
        if (key==juggle3){
            String json= JSON.toJSONString(response.body());
            Logger.i(tag+"json=="+juggle3+">"+json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)){
                handleAgainPwdResult(json);
            }
        }
        if (key==juggle4){
            String json=JSON.toJSONString(response.body());
            Logger.i(tag+"json=="+juggle4+">"+json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)){
                 handleResetResult(json);
            }
        }
    }

    private void handleOldPwdResult(String json){
        // Each handler reads VeriCodeBean.getResult() and acts only on 0 and 1; any other result
        // leaves the screen unchanged.
        VeriCodeBean veriCodeBean=JSON.parseObject(json, VeriCodeBean.class);
        int result=veriCodeBean.getResult();
        switch (result){
            case 0:
                // Any non-empty status other than pwdCorrect keeps complete() from sending the
                // reset.
                oldStatus="pwdError";
                llOldSetPrompt.setVisibility(View.VISIBLE);
                break;
            case 1:
                oldStatus=pwdCorrect;
                llOldSetPrompt.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void handleNewPwdResult(String json){
        VeriCodeBean veriCodeBean=JSON.parseObject(json, VeriCodeBean.class);
        int result=veriCodeBean.getResult();
        switch (result){
            case 0:
                // Result 0 means the server rejected the new password, so the prompt under the
                // new-password field is shown with the pwd string.
                llSetPrompt.setVisibility(View.VISIBLE);
                tvSetPrompt.setText(getResources().getString(R.string.pwd));
                break;
            case 1:
                llSetPrompt.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void handleAgainPwdResult(String json){
        VeriCodeBean veriCodeBean=JSON.parseObject(json, VeriCodeBean.class);
        int result=veriCodeBean.getResult();
        switch (result){
            case 0:
                // Result 0 shows the confirmation prompt. Result 1 hides the new-password prompt
                // row, llSetPrompt.
                llSetPwdPrompt.setVisibility(View.VISIBLE);
                tvSetPwdPrompt.setText(getResources().getString(R.string.same_pwd));
                break;
            case 1:
                llSetPrompt.setVisibility(View.INVISIBLE);
                break;
        }
    }
    private void handleResetResult(String json){
        VeriCodeBean veriCodeBean=JSON.parseObject(
                json, VeriCodeBean.class);
        int result=veriCodeBean.getResult();
        switch (result){
            case 1:
                // On success the toast is shown, the connection held by jWebSClientService is
                // closed, and LoginActivity is opened. On failure only the failure toast is shown,
                // and the fields keep their text.
                textView.setText(getResources().getString(R.string.reset_pwd_success));
                toastUtils.show();
                jWebSClientService.closeConnect();
                openActivity(LoginActivity.class, false);
                break;
            case 0:
                textView.setText(getResources().getString(R.string.reset_pwd_fail));
                toastUtils.show();
                break;
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int key) {
        // Failures are only logged, so oldStatus and the prompts keep their previous state; if the
        // old-password check fails, oldStatus stays empty and the next submit sends it again.
        super.putNetFailureMethod(call, t, key);
        if (key==juggle1){
            Logger.i(tag+t+"");
        }
        if (key==juggle2){
            Logger.i(tag+t+"");
        }
        if (key==juggle3){
            Logger.i(tag+t+"");
        }
        if (key==juggle4){
            Logger.i(tag+t+"");
        }
    }

    /**
     * Installs the text and focus listeners on all three fields; it is called once from initData,
     * after the submit button has been disabled.
     */
    private void isMsg(){
          oldMsg();
          newPwd();
          againPwd();
    }

    private void oldMsg(){
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // charSequence+"" stores the text as a String. The enable rule below is repeated in
               // all three watchers, and each watcher reads the other two fields' last stored
               // values. Clearing any field disables submit again.
               oldPwd=charSequence+"";
               Logger.i(tag+"oldPwd length-->"+oldPwd.length());
                if (!StringUtils.isEmpty(againPwd)&&!StringUtils.isEmpty(newPwd)
                        &&!StringUtils.isEmpty(oldPwd)){
                    tvSubmit.setBackground(ContextCompat.getDrawable(ModifyPwdActivity.this,
                            R.drawable.bg_phone_submit_selector));
                    tvSubmit.setEnabled(true);
                }else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(ModifyPwdActivity.this,
                            R.mipmap.pwd_submit_unverified));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etOldPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
               // Gaining focus highlights the underline and hides the old-password prompt. Losing
               // focus greys the underline and sends the old-password check, so every blur sends a
               // request, even when the text is unchanged.
               if (b){
                   viewOldPwd.setBackgroundColor(ContextCompat.getColor(ModifyPwdActivity.this, R.color.light_gre));
                   llOldSetPrompt.setVisibility(View.INVISIBLE);
               }else {
                  viewOldPwd.setBackgroundColor(ContextCompat.getColor(ModifyPwdActivity.this, R.color.text_grey));
                  getRequest(juggle1, Api.URL_BASE);
               }
            }
        });
    }

    private void newPwd(){
        etSetNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same enable rule as the old-password watcher, updating newPwd instead.
                newPwd=charSequence+"";
                if (!StringUtils.isEmpty(againPwd)&&!StringUtils.isEmpty(newPwd)
                        &&!StringUtils.isEmpty(oldPwd)){
                    tvSubmit.setBackground(ContextCompat.getDrawable(ModifyPwdActivity.this,
                            R.drawable.bg_phone_submit_selector));
                    tvSubmit.setEnabled(true);
                }else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(ModifyPwdActivity.this,
                            R.mipmap.pwd_submit_unverified));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etSetNewPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus sends the server's format check for newPwd; a reply of 0 shows the
                // prompt that was hidden when focus was gained.
                if (b){
                    viewNewPwd.setBackgroundColor(ContextCompat.getColor(ModifyPwdActivity.this, R.color.light_gre));
                    llSetPrompt.setVisibility(View.INVISIBLE);
                }else {
                    viewNewPwd.setBackgroundColor(ContextCompat.getColor(ModifyPwdActivity.this, R.color.text_grey));
                    getRequest(juggle2, Api.URL_BASE);
                }
            }
        });
    }

    private void againPwd(){
        etAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same enable rule, updating againPwd; submit depends only on the fields being
                // non-empty, not on them matching.
                againPwd=charSequence+"";
                if (!StringUtils.isEmpty(againPwd)&&!StringUtils.isEmpty(newPwd)
                        &&!StringUtils.isEmpty(oldPwd)){
                    tvSubmit.setBackground(ContextCompat.getDrawable(ModifyPwdActivity.this,
                            R.drawable.bg_phone_submit_selector));
                    tvSubmit.setEnabled(true);
                }else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(ModifyPwdActivity.this,
                            R.mipmap.pwd_submit_unverified));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etAgainPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
               // Losing focus sends the confirmation check, comparing newPwd and againPwd on the
               // server.
               if (b){
                   viewAgainPwd.setBackgroundColor(ContextCompat.getColor(ModifyPwdActivity.this, R.color.light_gre));
                   llSetPwdPrompt.setVisibility(View.INVISIBLE);
               }else {
                   viewAgainPwd.setBackgroundColor(ContextCompat.getColor(ModifyPwdActivity.this, R.color.text_grey));
                   getRequest(juggle3, Api.URL_BASE);
               }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart to doRegisterReceiver in onStart.
        unregisterReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made by bindService in initValues, using the serviceConnection held
        // by the base class.
        unbindService(serviceConnection);
    }
}
