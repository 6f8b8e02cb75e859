/*
 * Base screen that most activities extend: on creation it reads the stored user session and the
 * optional CommonRequestBean extra, inflates the subclass layout, binds views, then calls
 * initView, initListener and initData in that order. Title-bar, search, empty-view, dialog,
 * keyboard, navigation and view/value helpers sit on top of BasisBaseViewUtils and BasisBaseUtils.
 * Network calls build a Retrofit MyService per request, ask the subclass for the Call matching a
 * requestType, and hand the reply back through overridable hooks keyed by that same requestType. A
 * set of in-flight tags stops the "Single" variants from sending a duplicate request before the
 * first one answers.
 */
package com.qn.millennium.base;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.Base.BasisBaseViewUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.im.JWebSocketClient;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.NetworkHelper;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity twin of BaseSimpleFragment: loads the stored user session, builds the title bar,
 * offers the view/value helpers of BasisMuliMethodFragment and runs Retrofit requests whose
 * results arrive through overridable hooks keyed by requestType ({code:20000} envelope).
 * Lifecycle: getLayoutId, Butterknife, initView, initData; clicks also arrive as onClick(int id).
 */
public abstract class BaseSimpleActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Runtime subclass name; it prefixes every log line and the success log in
     * putNetSuccessMethod.
     */
    public final String TAG = getClass().getSimpleName();

    // UI
    public AppCompatActivity mActivity;
    public Context context;
    public View emptyView;
    public TextView tvEmptyView;
    public ImageView iv_empty_view;
    public View iv_base_back;
    public TextView tv_base_title;
    public TextView tv_base_right;
    public TextView tvTitleBack;
    public EditText et_base_search, et_common_search;
    public Dialog dialog;
    public TextView tvTip;
    private BasisBaseViewUtils mViewUtils;

    // DATA
    public SharedPreferencesUtils preferencesUtils;
    /**
     * Session values are read once in onCreate; a screen that stays open does not see later
     * changes to the stored preferences.
     */
    public String token, userAccount, nickName, toppic, phoneNum;
    public long userId;
    public int userType;
    public CacheDataDbManager cacheDataDbManager;
    /**
     * Handler bound to the main looper, so runnables posted on it run on the UI thread.
     */
    public Handler mBasisHandler = new Handler(android.os.Looper.getMainLooper());
    /** filled from the Api.commonRequestBean extra (CommonConfig.getCommonRequestBeanBundle) */
    public CommonRequestBean mCommonRequestBean = new CommonRequestBean();
    /**
     * isBaseStart and isBaseResume mirror the lifecycle, so callbacks can check whether the screen
     * is still started or in front before touching it.
     */
    public boolean isBaseStart = false;
    public boolean isBaseResume = false;
    /**
     * When false, putNetFailureMethod still logs a transport failure but shows no toast.
     */
    public boolean isShowNetError = true;
    public Gson mGson = new Gson();

    /**
     * Layout resource passed to setContentView in onCreate before Butterknife binds views.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        context = this;
        // The cache database and the session fields are set before setContentView, so initView and
        // the later hooks can already use them.
        cacheDataDbManager = new CacheDataDbManager(this);
        preferencesUtils = SharedPreferencesUtils.getInstance(this);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        nickName = preferencesUtils.getStringValue(Api.NICKNAME);
        toppic = preferencesUtils.getStringValue(Api.TOPPIC);
        // Missing keys fall back to 0L and 0, so a logged-out user ends up with userId 0 and
        // userType 0.
        userId = preferencesUtils.getLongValue(Api.USERID, 0L);
        userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
        // userType 2 (enterprise) keeps its phone number under its own key, as in BaseSimpleFragment.
        if (userType == 2) {
            phoneNum = preferencesUtils.getStringValue("enterPhoneNum");
        } else {
            phoneNum = preferencesUtils.getStringValue(Api.PHONENUM);
        }
        // A missing, empty or unparsable extra keeps the empty CommonRequestBean made at field
        // initialisation, so mCommonRequestBean is never null after this block unless the parse
        // itself returns null.
        try {
            String json = getIntent().getStringExtra(Api.commonRequestBean);
            if (MessageUtils.isNotEmpty(json)) {
                mCommonRequestBean = JSON.parseObject(json, CommonRequestBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Built only after setContentView, so the view helpers look up ids inside the inflated
        // layout.
        mViewUtils = new BasisBaseViewUtils(getWindow().getDecorView(), this);
        // Fixed order: views first, then listeners, then data, so initData can rely on the views
        // and listeners already being in place.
        initView();
        initListener();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        isBaseStart = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isBaseResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isBaseResume = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isBaseStart = false;
    }

    // ---- title bar ----

    public void initTitle(String title) {
        initTitle(title, "");
    }

    public void initTitle(String title, String right) {
        // Defaults to the shared title-bar ids: the back container, the title text and the
        // right-hand text.
        initTitle(title, right, R.id.rlback, R.id.tvTitle, R.id.tvFewCents, false);
    }

    /**
     * When isAddFileGone is false the add-file button is hidden; true leaves it as the layout has
     * it.
     */
    public void initTitle(String title, String right, int backId, int titleId, int rightId, boolean isAddFileGone) {
        try {
            // The five-argument form binds all three title views first; any failure inside it is
            // caught there, so the extra steps below still run.
            initTitle(title, right, backId, titleId, rightId);
            setVisible(rightId);
            if (!isAddFileGone) {
                setGone(R.id.rlAddFile);
            }
            // The text back button is optional in layouts; when it is present it behaves exactly
            // like the back icon.
            tvTitleBack = findViewById(R.id.tvTitleBack);
            if (tvTitleBack != null) {
                tvTitleBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doTitleLeftListener();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three ids must exist in the layout; if one is missing, the first use of the null view
     * throws, and the catch leaves the remaining listeners unset.
     */
    public void initTitle(String title, String right, int backId, int titleId, int rightId) {
        try {
            iv_base_back = findViewById(backId);
            tv_base_title = findViewById(titleId);
            tv_base_right = findViewById(rightId);
            // showStr turns the title and right text into display strings before they are set.
            tv_base_title.setText(showStr(title));
            tv_base_right.setText(showStr(right));
            iv_base_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doTitleLeftListener();
                }
            });
            tv_base_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doTitleMiddleListener();
                }
            });
            tv_base_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doTitleRightListener();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Back in the title bar: closes the keyboard and the screen. */
    public void doTitleLeftListener() {
        closeKeyBoard();
        finish();
    }

    public void doTitleMiddleListener() {
    }

    public void doTitleRightListener() {
    }

    /** Shows the search box of the title bar; the search key calls doTitleSearch(text). */
    public void initTitleSearch() {
        try {
            // Both fields point to the same box, so subclasses can use either name.
            et_common_search = et_base_search = findViewById(R.id.et_base_search);
            setVisible(et_base_search);
            setGone(tv_base_title);
            // Only the IME search action is consumed; other actions return false and keep their
            // default behaviour.
            et_base_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideInputMethod();
                        doTitleSearch(getTvText(et_base_search));
                        return true;
                    }
                    return false;
                }
            });
            et_base_search.addTextChangedListener(new TextWatcher() {
                // Remembers whether the box held text before each edit, so afterTextChanged can
                // tell that it was just cleared.
                private boolean hadText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    hadText = s.length() > 0;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a typed search shows the whole list again; an empty box set empty (a screen resetting it
                    // before its own reload) searches nothing, or its reload would race a second one
                    if (hadText && s.length() == 0) {
                        doTitleSearch("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the trimmed or raw text from getTvText on the search key, or with an empty
     * string when the box is cleared.
     */
    public void doTitleSearch(String search) {
    }

    public void setAddIcon() {
        try {
            ((ImageView) getViewNoClickable(R.id.imgAddFile)).setImageResource(R.mipmap.add_menu_new);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The add-file button of the title bar shows the screen (filter) icon. */
    public void setScreenIcon() {
        try {
            // Unlike setAddIcon, this also makes the add-file container visible, because initTitle
            // hides it by default.
            setVisible(R.id.rlAddFile);
            ((ImageView) getViewNoClickable(R.id.imgAddFile)).setImageResource(R.mipmap.icon_screen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** shows the text back button (tvTitleBack) instead of the back icon */
    public void setTextBack() {
        // Assumes initTitle and the six-argument form have already looked up both views.
        setGone(iv_base_back);
        setVisible(tvTitleBack);
    }

    public void initEmptyView() {
        try {
            // Inflated without a parent, so the caller must attach emptyView, for example as a
            // list adapter's empty view.
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.common_empty_view, null);
            tvEmptyView = emptyView.findViewById(R.id.tv_empty_view);
            iv_empty_view = emptyView.findViewById(R.id.iv_empty_view);
            // Starts with a loading text; screens change tvEmptyView once their data comes back
            // empty.
            tvEmptyView.setText("加载中...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** top margin of the empty-list image, in px */
    public void setEmptyViewMargin(int top) {
        try {
            // Fails silently when initEmptyView has not run or the image's parent uses layout
            // params without margins.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv_empty_view.getLayoutParams();
            params.topMargin = top;
            iv_empty_view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- network ----

    /**
     * Subclasses return the call for the given requestType. Null makes getRequest show a network
     * error toast.
     */
    public Call<Object> getApiServiceMethod(MyService myService, int requestType) {
        return null;
    }

    public void getRequest(final int requestType) {
        getRequest(requestType, Api.URL_BASE);
    }

    public void getRequestLibrary(final int requestType) {
        getRequest(requestType, Api.URL_LIBRARY);
    }

    public void getRequestProject(final int requestType) {
        getRequest(requestType, Api.URL_LIBRARY);
    }

    public void getRequestAliPay(final int requestType) {
        getRequest(requestType, Api.URL_BASE);
    }

    /** Tags with a "Single" request in flight; the same tag is not sent again until it answers. */
    private final Set<Integer> singleRequests = new HashSet<>();

    public void getRequestLibrarySingle(final int requestType) {
        getRequestSingle(requestType, Api.URL_LIBRARY, false);
    }

    /** as getRequestLibrarySingle, with the long-timeout client (uploads, big files) */
    public void getRequestLibrarySingle900(final int requestType) {
        getRequestSingle(requestType, Api.URL_LIBRARY, true);
    }

    public void getRequestProjectSingle(final int requestType) {
        getRequestSingle(requestType, Api.URL_LIBRARY, false);
    }

    public void getRequestAliPaySingle(final int requestType) {
        getRequestSingle(requestType, Api.URL_BASE, false);
    }

    /** SMS code requests */
    public void getRequestCodeSingle(final int requestType) {
        getRequestSingle(requestType, Api.URL_BASE, false);
    }

    public void getRequestSingle(final int requestType, String baseUrl, boolean longTimeout) {
        // Set.add returns false when the tag is already present. Example: calling with tag 5 twice
        // sends one request; the second call is dropped until onResponse or onFailure removes 5.
        if (singleRequests.add(requestType)) {
            getRequest(requestType, baseUrl, longTimeout);
        }
    }

    public void getRequest(final int requestType, String baseUrl) {
        getRequest(requestType, baseUrl, false);
    }

    /**
     * A new Retrofit instance and service are built on every call; without longTimeout the builder
     * keeps Retrofit's default client.
     */
    public void getRequest(final int requestType, String baseUrl, boolean longTimeout) {
        try {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create());
            if (longTimeout) {
                builder.client(Api.getClient900());
            }
            // getApiServiceMethod is expected to return an unsent Call; it is enqueued here, and
            // its reply returns on Retrofit's Android callback executor, the main thread.
            MyService myService = builder.build().create(MyService.class);
            Call<Object> call = null;
            // Exceptions from the subclass while building the call are swallowed, leaving call
            // null, which the else-branch treats like "no such request".
            try {
                call = getApiServiceMethod(myService, requestType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (call != null) {
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Each exit path clears the tag before any hook runs, so a hook may send
                        // the same Single request again right away.
                        singleRequests.remove(requestType);
                        try {
                            putNetSuccessMethod(call, response, requestType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        singleRequests.remove(requestType);
                        try {
                            putNetFailureMethod(call, t, requestType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                singleRequests.remove(requestType);
                toast("网络异常!");
            }
        } catch (Exception e) {
            // Thrown by the Retrofit builder, for example when baseUrl is malformed; the tag is
            // released so later attempts are not blocked.
            singleRequests.remove(requestType);
            e.printStackTrace();
            toast("请输入正确的URL");
        }
    }

    /** Turns the body into JSON and dispatches it. */
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, final int requestType) {
        try {
            // The Gson-converted body is serialised back to JSON with fastjson so that the hooks
            // can parse it into their own beans.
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

    /**
     * Parses only the envelope; subclasses parse the data part from the same json string in their
     * hooks.
     */
    public void putNetSuccessMethod(String json, int requestType) {
        try {
            CommonBean commonBean = JSON.parseObject(json, CommonBean.class);
            // Only codes 20000 and 20012 count as success. The data hook runs before doNetSuccess.
            if (commonBean.code == 20000 || commonBean.code == 20012) {
                putNetSuccessMethod(json, requestType, commonBean);
                doNetSuccess(json, requestType, commonBean);
            } else if (commonBean.code != CommonConfig.zero) {
                doNetError(json, requestType, commonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data hook for a successful envelope; it runs before doNetSuccess for the same reply.
     */
    public void putNetSuccessMethod(String json, int requestType, CommonBean commonBean) {
    }

    public void doNetSuccess(String json, int requestType, CommonBean commonBean) {
    }

    /** Error code from the server. */
    public void doNetError(String json, int requestType, CommonBean commonBean) {
        doToastErrorMessage(json, requestType, commonBean);
    }

    /** Shows the server's message for an error code. */
    public void doToastErrorMessage(String json, int requestType, CommonBean commonBean) {
        toast(commonBean.message);
    }

    /**
     * Called for transport failures such as timeouts or no connection, not for server error codes,
     * which arrive through putNetSuccessMethod.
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

    // ---- progress dialog ----

    public void startDialogProgress(String msg) {
        try {
            // While a dialog is showing, a second call only swaps its text instead of stacking
            // another dialog.
            if (dialog != null && dialog.isShowing()) {
                setDialogMessage(msg);
                return;
            }
            dialog = new Dialog(this, R.style.Son_dialog);
            dialog.getWindow().setGravity(Gravity.CENTER);
            View view = getLayoutInflater().inflate(R.layout.dialog_loading2, null);
            tvTip = view.findViewById(R.id.tvLoad);
            tvTip.setText(msg);
            dialog.setContentView(view);
            // The back key can close the dialog, but touching outside it cannot; a dialog closed
            // by back stays referenced until stopDialogProgress clears it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogMessage(String message) {
        if (dialog != null && dialog.isShowing() && tvTip != null) {
            tvTip.setText(message);
        }
    }

    public void stopDialogProgress() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                // Clearing the reference makes the next startDialogProgress build a fresh dialog.
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- navigation ----

    public void openActivity(Class<?> tarActivity) {
        openActivity(tarActivity, null, false);
    }

    public void openActivity(Class<?> tarActivity, boolean isFinishMySelf) {
        openActivity(tarActivity, null, isFinishMySelf);
    }

    /**
     * With isFinishMySelf true the current screen finishes right after starting the target, so
     * back does not return to it.
     */
    public void openActivity(Class<?> tarActivity, Bundle bundle, boolean isFinishMySelf) {
        try {
            Intent intent = new Intent(mActivity, tarActivity);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);
            if (isFinishMySelf)
                finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** opens the screen with the bean as its mCommonRequestBean */
    public void openCommonRequestBeanActivity(Class<?> tarActivity, CommonRequestBean bean) {
        // The target reads this bundle in its own onCreate into mCommonRequestBean.
        openActivity(tarActivity, CommonConfig.getCommonRequestBeanBundle(bean), false);
    }

    public void openActivityForResult(Class<?> tarActivity, int requestCode) {
        openActivityForResult(tarActivity, requestCode, null);
    }

    /**
     * The result comes back through onActivityResult with the same requestCode.
     */
    public void openActivityForResult(Class<?> tarActivity, int requestCode, Bundle bundle) {
        try {
            Intent intent = new Intent(mActivity, tarActivity);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- clicks ----

    @Override
    public void onClick(View v) {
        // Routes every view click to onClick(int), so subclasses switch on ids without casting
        // views.
        onClick(v.getId());
    }

    public void onClick(int id) {
    }

    /**
     * Register this for clicks that need the network: without a connection it shows a toast and
     * onClick(int) is not called.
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

    // ---- keyboard ----

    public void closeKeyBoard() {
        try {
            // peekDecorView returns null before the window has a decor, in which case there is
            // nothing to hide.
            View focusView = getWindow().peekDecorView();
            if (null != focusView) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideInputMethod() {
        closeKeyBoard();
    }

    public void showInput(View view) {
        try {
            // The view is made focusable and focused first, because showSoftInput has no effect on
            // a view that does not have focus.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- chat service ----

    protected JWebSocketClientService jWebSClientService;
    /**
     * Set in onServiceConnected and null until the bind completes.
     */
    protected JWebSocketClient client;
    protected JWebSocketClientService.JWebSocketClientBinder binder;

    /**
     * Started as well as bound, so the service can keep running after this screen unbinds.
     */
    protected void startJWebSClientService() {
        try {
            startService(new Intent(this, JWebSocketClientService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running, so the binding works even without
     * startJWebSClientService.
     */
    protected void bindService() {
        try {
            bindService(new Intent(this, JWebSocketClientService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                // The client is taken from the service's static field, not from the binder.
                client = JWebSocketClientService.client;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    // ---- view helpers (see BasisBaseViewUtils) ----

    private BasisBaseViewUtils viewUtils() {
        // Lazy creation covers helpers called before onCreate has built mViewUtils.
        if (mViewUtils == null) {
            mViewUtils = new BasisBaseViewUtils(getWindow().getDecorView(), this);
        }
        return mViewUtils;
    }

    /**
     * Both lookups delegate to BasisBaseViewUtils; getView and getViewNoClickable differ in how
     * that helper handles the view.
     */
    public <T extends View> T getView(int id) {
        return viewUtils().getView(id);
    }

    public <T extends View> T getViewNoClickable(int id) {
        return viewUtils().getViewNoClickable(id);
    }

    public void setVisible(Object... targets) {
        viewUtils().setVisible(targets);
    }

    public void setGone(Object... targets) {
        viewUtils().setGone(targets);
    }

    public void setInVisible(Object... targets) {
        viewUtils().setInVisible(targets);
    }

    public void setGoneState(boolean isGone, Object... targets) {
        viewUtils().setGoneState(isGone, targets);
    }

    public void setTVText(Object text, Object... targets) {
        viewUtils().setTVText(text, targets);
    }

    public String getTvText(Object target) {
        return viewUtils().getTvText(target);
    }

    public void setTVTextColor(int colorRes, Object... targets) {
        viewUtils().setTVTextColor(colorRes, targets);
    }

    public void setBGColor(int colorRes, Object... targets) {
        viewUtils().setBGColor(colorRes, targets);
    }

    public void setBGResource(int resId, Object... targets) {
        viewUtils().setBGResource(resId, targets);
    }

    public void setBGDrawable(int drawableRes, Object... targets) {
        viewUtils().setBGResource(drawableRes, targets);
    }

    public void setEnabledTrue(Object... targets) {
        viewUtils().setEnabledTrue(targets);
    }

    public void setEnabledFalse(Object... targets) {
        viewUtils().setEnabledFalse(targets);
    }

    public void setUnderline(TextView textView) {
        // OR-ing the flag keeps the paint's existing flags and adds the underline.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // Runs on BasisBaseUtils' handler, not on mBasisHandler.
        BasisBaseUtils.mHandler.postDelayed(runnable, delayMillis);
    }

    // ---- value helpers (see BasisBaseUtils) ----

    public boolean areNotEmpty(Object... values) {
        return BasisBaseUtils.areNotEmpty(values);
    }

    public boolean areEmpty(Object... values) {
        return BasisBaseUtils.areEmpty(values);
    }

    public boolean areNotNull(Object... values) {
        return BasisBaseUtils.areNotNull(values);
    }

    public boolean areNotEmptyList(Collection<?> list) {
        return BasisBaseUtils.areNotEmptyList(list);
    }

    /** true when value is not empty; otherwise toasts note */
    public boolean isNotEmpty(Object value, String note) {
        // Example: isNotEmpty(phone, msg) with an empty phone toasts msg and returns false, so a
        // form check can stop right there.
        if (BasisBaseUtils.areNotEmpty(value)) {
            return true;
        }
        toast(note);
        return false;
    }

    public boolean isequals(Object a, Object b) {
        return BasisBaseUtils.isequals(a, b);
    }

    public double parseDouble(Object value) {
        return BasisBaseUtils.parseDouble(value);
    }

    public int parseInt(Object value) {
        return BasisBaseUtils.parseInt(value);
    }

    public long parseLong(Object value) {
        return BasisBaseUtils.parseLong(value);
    }

    public String showStr(Object object) {
        return BasisBaseUtils.showStr(object);
    }

    public void toast(Object content) {
        // Uses mActivity, which is only set in onCreate.
        BasisBaseUtils.toast(mActivity, content);
    }

    // ---- logs ----

    public void loge(String message) {
        try {
            // Each log line is sent both to MyApplication.aliyunLogW and to Logger; a null message
            // is written as an empty string in the Logger line.
            MyApplication.aliyunLogW(message);
            Logger.e(TAG + " - " + (message == null ? "" : message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loge(Object json) {
        try {
            MyApplication.aliyunLogW(json);
            // Objects are serialised with fastjson first, so beans are logged as JSON.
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
}
