/*
 * Abstract fragment base that loads the signed-in user's session values and the fragment arguments
 * in beforeCreateView, then inflates and binds the layout named by getLayoutId. It also offers
 * title-bar, navigation, toast, logging and network helpers. Network calls go through getRequest:
 * a subclass maps a request type to a Retrofit Call in getApiServiceMethod, and the response body
 * is turned back into JSON and checked by its code. It is then handed to the putNetSuccessMethod
 * and doNetSuccess hooks, or to the error and failure handlers. Title clicks are routed to three
 * overridable hooks, and lifecycle callbacks keep isBaseStart, isBaseResume and hidden in step
 * with the fragment.
 */
package com.qn.millennium.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisMuliMethodFragment;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseSimpleFragment extends BasisMuliMethodFragment {
    /**
     * Argument key whose string value is assigned to receiveData in beforeCreateView.
     */
    public static final String FG_BUNDLE_DATA = "FG_BUNDLE_DATA";

    // UI
    public View emptyView;
    public TextView tvEmptyView;
    public ImageView iv_empty_view;
    public View iv_base_back;
    public TextView tv_base_title;
    public TextView tv_base_right;
    public SharedPreferencesUtils preferencesUtils;
    /**
     * Session values that this class assigns only in beforeCreateView, from preferences.
     */
    public String token, userAccount, nickName, toppic, phoneNum;
    public long userId;
    public int userType;
    public CacheDataDbManager cacheDataDbManager;

    // DATA
    public String receiveData = "";
    public Bundle args;
    /**
     * True between onStart and onStop.
     */
    public boolean isBaseStart = false;
    /**
     * True between onResume and onPause.
     */
    public boolean isBaseResume = false;
    /**
     * Last value passed to onHiddenChanged.
     */
    public boolean hidden = false;
    /**
     * When false, putNetFailureMethod logs the failure without showing a toast.
     */
    public boolean isShowNetError = true;
    public Gson mGson = new Gson();

    @Override
    public void beforeCreateView() {
        super.beforeCreateView();
        cacheDataDbManager = new CacheDataDbManager(getActivity());
        preferencesUtils = SharedPreferencesUtils.getInstance(getActivity());
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        nickName = preferencesUtils.getStringValue(Api.NICKNAME);
        toppic = preferencesUtils.getStringValue(Api.TOPPIC);
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        // A userType of 2 reads the phone number from the enterPhoneNum key instead of
        // Api.PHONENUM.
        if (userType == 2) {
            phoneNum = preferencesUtils.getStringValue("enterPhoneNum");
        } else {
            phoneNum = preferencesUtils.getStringValue(Api.PHONENUM);
        }
        args = getArguments();
        // Without arguments, receiveData stays ""; with arguments but no FG_BUNDLE_DATA entry,
        // Bundle.getString sets it to null.
        if (args != null) {
            receiveData = args.getString(FG_BUNDLE_DATA);
        }
    }

    @Override
    public View setupViewLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root element's layout params are not resolved against a
        // container.
        View view = inflater.inflate(getLayoutId(), null, false);
        try {
            // mActivity is set before binding. A binding failure is printed, and the unbound view
            // is still returned.
            mActivity = getActivity();
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public abstract int getLayoutId();

    @Override
    public void initView(View view) {
    }

    public void initTitle(String title) {
        try {
            initTitle(title, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the default rlback, tvTitle and tvFewCents IDs and passes false, which hides rlAddFile.
     */
    public void initTitle(String title, String right) {
        try {
            initTitle(title, right, R.id.rlback, R.id.tvTitle, R.id.tvFewCents, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView tvTitleBack;

    /**
     * After the five-argument overload wires the bar, rightId is made visible. isAddFileGone false
     * hides rlAddFile, while true leaves it as the layout has it. tvTitleBack must exist in
     * mBaseView, or the listener call fails and the error is only printed.
     */
    public void initTitle(String title, String right, int backId, int titleId, int rightId, boolean isAddFileGone) {
        try {
            initTitle(title, right, backId, titleId, rightId);
            setVisible(rightId);
            if (!isAddFileGone) {
                setGone(R.id.rlAddFile);
            }
            tvTitleBack = mBaseView.findViewById(R.id.tvTitleBack);
            tvTitleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        doTitleLeftListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back view starts hidden; setTextBack swaps it for the tvTitleBack text. Titles pass
     * through showStr, so null shows as empty text. Each click is forwarded to its matching hook,
     * and any exception there is printed.
     */
    public void initTitle(String title, String right, int backId, int titleId, int rightId) {
        try {
            iv_base_back = mBaseView.findViewById(backId);
            tv_base_title = mBaseView.findViewById(titleId);
            tv_base_right = mBaseView.findViewById(rightId);
            iv_base_back.setVisibility(View.GONE);
            tv_base_title.setText(showStr(title));
            tv_base_right.setText(showStr(right));
            iv_base_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        doTitleLeftListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tv_base_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        doTitleMiddleListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tv_base_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        doTitleRightListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left, middle and right title-click hooks; all three are empty by default.
     */
    public void doTitleLeftListener() {

    }

    public void doTitleMiddleListener() {

    }

    public void doTitleRightListener() {

    }

    public void setAddIcon() {
        try {
            ((ImageView) getViewNoClickable(R.id.imgAddFile)).setImageResource(R.mipmap.add_menu_new);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves only the text back button visible.
     */
    public void setTextBack() {
        try {
            setGone(iv_base_back);
            setVisible(tvTitleBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a detached empty view showing 加载中... (loading); it is not attached to anything here.
     */
    public void initEmptyView() {
        try {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.common_empty_view, null);
            tvEmptyView = emptyView.findViewById(R.id.tv_empty_view);
            iv_empty_view = emptyView.findViewById(R.id.iv_empty_view);
            tvEmptyView.setText("加载中...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isBaseStart = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        isBaseResume = true;
    }

    /**
     * Stores the flag before dispatching, so onInvisible and onVisible can read hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        try {
            if (hidden) {
                onInvisible();
            } else {
                onVisible();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isBaseResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isBaseStart = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serializes the Retrofit body back to a JSON string with fastjson; an empty result only
     * toasts 未知异常 (unknown error).
     */
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, final int requestType) {
        try {
            String json = JSON.toJSONString(response.body());
            logi(TAG + requestType + " - " + json);
            if (MessageUtils.isNotEmpty(json)) {
                putNetSuccessMethod(json, requestType);
            } else {
                toast("未知异常!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putNetSuccessMethod(String json, int requestType) {
        try {
            CommonBean commonBean = JSON.parseObject(json, CommonBean.class);
            // Codes 20000 and 20012 both count as success: the three-argument hook runs first,
            // then doNetSuccess. Any other code except CommonConfig.zero goes to doToastErrorMsg,
            // and CommonConfig.zero itself is ignored. For example, code 20012 reaches both hooks,
            // while a code that is neither a success value nor CommonConfig.zero toasts
            // commonBean.message.
            if (commonBean.code == 20000 || commonBean.code == 20012) {
                putNetSuccessMethod(json, requestType, commonBean);
                doNetSuccess(requestType, json);
            } else if (commonBean.code != CommonConfig.zero) {
                doToastErrorMsg(commonBean, json, requestType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook that receives the parsed CommonBean for a successful response.
     */
    public void putNetSuccessMethod(String json, int requestType, CommonBean commonBean) {

    }

    /**
     * Default error handling toasts the server's message; override it to react per requestType.
     */
    public void doToastErrorMsg(CommonBean commonBean, String json, int requestType) {
        toast(commonBean.message);
    }

    public void doNetSuccess(int requestType, String json) {

    }

    /**
     * Always logs the requestType and the throwable's message; the toast depends on
     * isShowNetError.
     */
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, final int requestType) {
        try {
            if (isShowNetError) {
                toast("网络异常, 请检查网络连接!");
            }
            loge(requestType + " - " + throwable.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openActivity(Class<?> tarActivity) {
        try {
            openActivity(tarActivity, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openActivity(Class<?> tarActivity, boolean isFinishMySelf) {
        try {
            openActivity(tarActivity, null, isFinishMySelf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundle is optional. With isFinishMySelf true, the host activity finishes right after
     * starting the target.
     */
    public void openActivity(Class<?> tarActivity, Bundle bundle, boolean isFinishMySelf) {
        try {
            Intent intent = new Intent(mActivity, tarActivity);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);
            if (isFinishMySelf)
                mActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openActivityForResult(Class<?> tarActivity, int requestCode) {
        try {
            openActivityForResult(tarActivity, requestCode, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openActivityForResult(Class<?> tarActivity, int requestCode, Bundle bundle) {
        try {
            Intent intent = new Intent(mActivity, tarActivity);
            if (bundle != null)
                intent.putExtras(bundle);
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses return the Call for requestType. The default null makes getRequest toast 网络异常
     * (network error) instead of sending anything.
     */
    public Call<Object> getApiServiceMethod(MyService myService, int requestType) {
        return null;
    }

    /**
     * 网络请求
     */
    public void getRequest(final int requestType) {
        try {
            getRequest(requestType, Api.URL_BASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求
     */
    public void getRequestLibrary(final int requestType) {
        try {
            getRequest(requestType, Api.URL_LIBRARY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求
     */
    public void getRequestProject(final int requestType) {
        try {
            // Uses the same base URL as getRequestLibrary.
            getRequest(requestType, Api.URL_LIBRARY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getRequestAliPay(final int requestType) {
        try {
            // Goes through getRequest, so it uses Api.URL_BASE.
            getRequest(requestType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求
     */
    public void getRequest(final int requestType, String baseUrl) {
        try {
            // A new Retrofit instance with a Gson converter is built on every request.
            // Retrofit.Builder.baseUrl rejects a malformed URL or one whose path does not end in
            // /; that lands in the outer catch and toasts 请输入正确的URL (enter a correct URL).
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService myService = retrofit.create(MyService.class);
            Call call = null;
            // Errors from getApiServiceMethod are caught here, so they leave call null and give
            // the network-error toast rather than the URL one.
            try {
                call = getApiServiceMethod(myService, requestType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (call != null) {
                // On Android, Retrofit runs these callbacks on the main thread. Both pass
                // requestType on so the hooks can tell requests apart.
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            putNetSuccessMethod(call, response, requestType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        try {
                            putNetFailureMethod(call, t, requestType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                toast("网络异常!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("请输入正确的URL");
        }
    }

    public void closeKeyBoard() {
        try {
            // peekDecorView returns null before the window has a decor view, and then nothing is
            // hidden.
            View focusView = mActivity.getWindow().peekDecorView();
            if (null != focusView) {
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService("input_method");
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each log method here sends its message to MyApplication.aliyunLogW as well as to Logger.
     * Null becomes empty text, and the Object overloads log fastjson output.
     */
    @Override
    public void loge(String message) {
        try {
            MyApplication.aliyunLogW(message);
            Logger.e(TAG + " - " + (message == null ? "" : message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loge(Object json) {
        try {
            MyApplication.aliyunLogW(json);
            Logger.e(TAG + " - " + JSON.toJSONString(json == null ? "" : json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logi(String message) {
        try {
            MyApplication.aliyunLogW(message);
            Logger.i(TAG + " - " + (message == null ? "" : message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void logi(Object json) {
        try {
            MyApplication.aliyunLogW(json);
            Logger.i(TAG + " - " + JSON.toJSONString(json == null ? "" : json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the view's ID to onClick(int) only when NetworkHelper reports a connection;
     * otherwise it toasts 网络连接异常 (connection error).
     */
    public void onClickNetAvailable(View v) {
        try {
            if (NetworkHelper.isNetworkAvailable(mActivity)) {
                onClick(v.getId());
            } else {
                toast("网络连接异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Content passes through MessageUtils.formatToStr before display; any failure is only printed.
     */
    public void toast(Object content) {
        try {
            Toast.makeText(mActivity, MessageUtils.formatToStr(content), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for null and the object's string form otherwise; for example, 12 becomes "12".
     */
    public String showStr(Object object){
        if(object == null){
            return "";
        }else {
            return object + "";
        }
    }
}
