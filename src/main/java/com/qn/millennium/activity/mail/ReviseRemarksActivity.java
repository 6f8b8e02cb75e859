/*
 * Lets the user edit one member's remark, send it to the server and, on success, return the saved
 * text to the calling screen. initData reads the member type and id, plus any existing remark id
 * and text, from the launch extras and prefills the input. Pressing complete sends request code 32
 * when no remark name was passed in, and 33 otherwise. getApiServiceMethod builds the matching
 * Retrofit call, and putNetSuccessMethod parses the reply. On result 1 it returns the text under
 * the extra "remarks", using 32 or 33 as the result code, and closes the screen.
 */
package com.qn.millennium.activity.mail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改备注界面
 */
public class ReviseRemarksActivity extends BaseActivity {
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
    @BindView(R.id.etRemarks)
    EditText etRemarks;  //备注信息
    @BindView(R.id.imgTaskShut)
    ImageView imgTaskShut; //取消备注
    /**
     * Prefix for every log line written by this screen.
     */
    private String tag = "ReviseRemarksActivity";
    private String token;
    private Bundle mBundle;
    /**
     * Request codes: 32 sends the remark without a remark id, while 33 also sends numberId. The
     * same numbers are reused as result codes in setResult. remarkerType is the member type from
     * the extras.
     */
    private int judge32 = 32, judge33 = 33, remarkerType;//操作备注
    private long remarkerId;
    /**
     * Fastjson writes a null response body as the text null, so replies equal to this string are
     * skipped.
     */
    private String nullValue = "null";
    private long numberId;//修改时备注信息id
    private String remarkName;//修改时备注信息
    /**
     * Latest input text, rewritten by the watcher on every change.
     */
    private String isWorld;//输入框内容

    @Override
    protected int getLayoutId() {
        // Besides returning the layout id, this sets a white translucent status bar. On Android
        // 6.0 and later the light-status-bar flag makes the status bar icons dark, so they stay
        // visible on white.
        setTranslucentStatus(R.color.white);
        //android 6.0  状态栏字体颜色 白底黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_revisere_marks;
    }

    @Override
    protected void initValues() {
        // Session token read from preferences and sent with both operationRemark calls.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText(getResources().getString(R.string.revise_remarks));//修改备注
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(getResources().getString(R.string.complete));//完成
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Concatenating with an empty string turns the CharSequence into a String. The
                // clear button is hidden when the text is empty and shown otherwise.
                isWorld = charSequence + "";
                if (StringUtils.isEmpty(isWorld)) {
                    imgTaskShut.setVisibility(View.GONE);
                } else {
                    imgTaskShut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 操作备注
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int judge) {
        // Any code other than 32 or 33 yields null. Both branches send the current input text,
        // which may be empty.
        if (judge == judge32) {
            String remarkeNull = etRemarks.getText().toString();
            return myService.operationRemark(token, remarkeNull, remarkerType, remarkerId);
        } else if (judge == judge33) {
            String remarkeNull = etRemarks.getText().toString();
            return myService.operationRemark(token, numberId, remarkeNull, remarkerType, remarkerId);
        }
        return null;
    }

    @Override
    protected void initData() {
        // With no extras nothing is read: remarkerType, remarkerId and numberId stay 0 and
        // remarkName stays null, so code 32 is chosen later. Missing keys in a present Bundle
        // likewise read as 0 or null.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            remarkerType = mBundle.getInt("remarkerType");//成员类型
            remarkerId = mBundle.getLong("remarkerId"); //成员id信息
            Logger.i(tag + "addPerId-->" + " " + remarkerId);
            Logger.i(tag + "remarkerType-->" + " " + remarkerType);
            numberId = mBundle.getLong("numberId");     //备注信息id
            // remarkName also decides, in onClick, whether code 32 or 33 is sent. Setting the
            // input text fires any attached text watcher.
            remarkName = mBundle.getString("remarkName"); //备注信息name
            // A missing remarkName leaves the field empty.
            etRemarks.setText(remarkName == null ? "" : remarkName);

        }
    }

    /**
     * 操作备注
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response,
                                    int judge) {
        super.putNetSuccessMethod(call, response, judge);
        if (judge == judge32) {
            // The body arrives as Object, so it is turned back into JSON and parsed into
            // ResultsBean. Example: a body with result 1 and msg ok returns the text with result
            // code 32, shows ok and closes the screen.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json32==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
                String msg = resultsBean.getMsg();
                int result = resultsBean.getResult();
                // Result 0 only shows the message, and 2 also closes the keyboard; the screen
                // stays open in both cases. Any other result does nothing.
                switch (result) {
                    case 0:
                        showToast(msg);
                        break;
                    case 1:
                        closeKeyBoard();//关闭软盘
                        Intent intent = new Intent();
                        intent.putExtra("remarks", etRemarks.getText().toString());
                        // The result code equals the request code, so the caller can tell whether
                        // the remark was sent with or without a remark id.
                        setResult(32, intent);
                        showToast(msg); //提示信息
                        finish();
                        break;
                    case 2:
                        closeKeyBoard();//关闭软盘
                        showToast(msg);
                        break;
                }
            }
        } else if (judge == judge33) {
            // Handled like code 32, except that the result code is 33.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json33==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                ResultsBean resultsBean = JSON.parseObject(json, ResultsBean.class);
                String msg = resultsBean.getMsg();
                int result = resultsBean.getResult();
                switch (result) {
                    case 0:
                        showToast(msg);
                        break;
                    case 1:
                        closeKeyBoard();//关闭软盘
                        Intent intent = new Intent();
                        intent.putExtra("remarks", etRemarks.getText().toString());
                        setResult(33, intent);
                        showToast(msg); //提示信息
                        finish();
                        break;
                    case 2:
                        closeKeyBoard();//关闭软盘
                        showToast(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable
            t, int judge) {
        // For codes 32 and 33 this only logs the throwable's text; the user sees nothing from this
        // method.
        super.putNetFailureMethod(call, t, judge);
        if (judge == judge32) {
            String string = t + "";
            Logger.i(tag + string);
        } else if (judge == judge33) {
            String string = t + "";
            Logger.i(tag + string);
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd, R.id.imgTaskShut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                // Back finishes without calling setResult, so the caller receives no remarks
                // extra.
                closeKeyBoard();//关闭软盘
                finish();
                break;
            case R.id.imgTaskShut: //取消备注按钮
                // Clearing the text fires the watcher, which hides this clear button.
                etRemarks.setText("");
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd: //完成
                // The choice depends on the remarkName passed in, not on the current input.
                // Example: opened with remarkName VIP and the input then cleared, code 33 is sent
                // with numberId and an empty remark.
                if (StringUtils.isEmpty(remarkName)) {
                    getRequest(judge32, Api.URL_BASE);
                } else {
                    getRequest(judge33, Api.URL_BASE);
                }
                break;
        }
    }
}
