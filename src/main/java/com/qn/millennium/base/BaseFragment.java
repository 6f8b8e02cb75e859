/*
 * Base class for the app's fragments. It inflates the subclass layout, binds views with
 * ButterKnife, and then calls initView and setListener. It tracks started, resumed and hidden
 * state, and the toast helpers check that state before showing anything. It also holds helpers for
 * Retrofit GET requests keyed by an integer tag, activity launching, system bar styling, input
 * checks, keyboard handling, loading dialogs, a chat-message broadcast receiver and a bound
 * JWebSocketClientService. A request runs from getRequest through getApiServiceMethod, which
 * builds the Call for a tag, to putNetSuccessMethod or putNetFailureMethod; subclasses override
 * these per tag. backTransCoding fills taskFileIds and then starts tag 304 through the same path.
 */
package com.qn.millennium.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.bean.task.MyTaskReturnBean;
import com.qn.millennium.bean.task.TaskAccessBean;
import com.qn.millennium.bean.task.TaskAttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClient;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.KeyboardUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.utils.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 原生创建Fragment的方法:
 *
 *   private Fragment fragmentFour;
 *
 *     fragmentFour = BaseFragment.newInstance(FragmentFour.class, null);
 *         if (fragmentFour != null && !fragmentFour.isAdded()) {
 *             getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentFour).commit();
 *         }
 *
 */
public abstract class BaseFragment extends Fragment {

    private final String TAG = "BaseFragment";

    protected Dialog dialog;
    protected Dialog dialog2;
    public TextView tvTip;
    /**
     * Created lazily by the first showSingleToast call and reused afterwards, so later calls
     * change the text of one toast instead of stacking new ones.
     */
    private Toast mToast = null;   /**防止重复点击会出现Toast提示重叠的问题*/
    private Toast mToast2 = null;
    private Toast toast2 = null;
    /**
     * Copied from getArguments in onCreate; it is null when the fragment was created without a
     * Bundle.
     */
    protected Bundle args;
    public Gson mBaseGson = new Gson();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public Handler mBaseHandler = new Handler();
    /**
     * Set true in onStart and false in onStop; isBaseResume follows onResume and onPause in the
     * same way. Every toast helper returns early unless both are true.
     */
    public boolean isBaseStart = false;
    public boolean isBaseResume = false;
    /**
     * Holds the last value passed to onHiddenChanged: true means hidden, false means shown.
     */
    public boolean hidden = false;
    /**
     * Assigned in onCreateView and null before it. The tag 304 request reads the token through it,
     * so it needs the view to have been created.
     */
    public SharedPreferencesUtils preferencesUtils;
    /**
     * Comma-joined attachment ids built by backTransCoding and read for tag 304; while it is
     * empty, getApiServiceMethod returns no call.
     */
    public String taskFileIds = "";

    /**
     * Layout resource that onCreateView inflates for the subclass.
     */
    protected abstract int getLayoutId();

    /**
     * @param clazz Fragment的类对象
     * @param args  携带的Bundle值
     * @param <T>   T类型
     * @return 返回一个类型
     */
    public static <T extends Fragment> T newInstance(Class clazz, Bundle args) {
        Fragment fragment = null;
        /**
         * 使用反射得到当前实例 Class.newInstance()
         * */
        try {
            // Class.newInstance needs an accessible no-argument constructor. On any exception the
            // stack trace is printed and null is returned, which is why callers null-check the
            // result.
            fragment = (Fragment) clazz.newInstance();
            fragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unchecked cast: if T does not match clazz, the ClassCastException is thrown at the
        // caller's assignment, not here.
        return (T) fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            // preferencesUtils is set before binding and initView so subclass setup can use it. If
            // any step throws, the later steps are skipped, but the inflated view is still
            // returned.
            preferencesUtils = SharedPreferencesUtils.getInstance(getActivity());
            ButterKnife.bind(this, view);
            initView(view);
            setListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    protected abstract void initView(View view);

    protected abstract void setListener();

    @Override
    public void onStart() {
        super.onStart();
        isBaseStart = true;
        Logger.i(getClass().getSimpleName() + " onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        isBaseResume = true;
        Logger.i(getClass().getSimpleName() + " onResume()");
    }

    /**判断Fragment是否显示是否显示 @param hidden false是显示,反之隐藏*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        isBaseResume = false;
        Logger.i("onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        isBaseStart = false;
        Logger.i("onStop()");
    }

    /**get请求 */
    public void getRequest(int tag) {
        // Uses Api.URL_BASE with the default client.
        getRequest(tag, Api.URL_BASE);
    }

    /**get请求 */
    public void getRequest(int tag, String baseUrl) {
        getRequest(tag, baseUrl, false);
    }

    /**get请求 */
    public void getRequest(int tag, String baseUrl, boolean isStatic) {
        try {
            /**获取Retrofit对象*/
            Retrofit retrofit;
            // isStatic selects the OkHttp client from Api.getClient900(); otherwise Retrofit
            // builds its default client.
            if (isStatic) {
                retrofit = new Retrofit
                        .Builder()
                        .baseUrl(baseUrl)
                        .client(Api.getClient900())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            } else {
                retrofit = new Retrofit
                        .Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            /**获取Api类,调用方法后得到代理对象Call*/
            MyService service = retrofit.create(MyService.class);
            // A null Call means no request is defined for this tag, so nothing is sent and neither
            // callback runs.
            Call<Object> call = getApiServiceMethod(service, tag);
            if (call != null) {
                // enqueue sends the request asynchronously; on Android, Retrofit delivers both
                // callbacks on the main thread.
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        putNetSuccessMethod(call, response, tag);
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        putNetFailureMethod(call, t, tag);
                    }
                });
            }
        } catch (Exception e) {
            // Reached, for example, when Retrofit rejects baseUrl, which must be a valid HTTP URL
            // ending in "/".
            e.printStackTrace();
            showToast("请输入正确的URL");
        }
    }

    /**
     * Subclasses override this to map their own tags to calls. The base version handles only tag
     * 304, built from the stored token and the formatted taskFileIds. It returns null for any
     * other tag, for empty ids, or after an exception.
     */
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        try {
            if (tag == 304) {
                if (MessageUtils.isNotEmpty(taskFileIds)) {
                    Logger.e("252 + 52: " + taskFileIds);
                    return service.backTranscoding(
                            preferencesUtils.getString(getActivity(), Api.TOKEN),
                            MessageUtils.formatToStr(taskFileIds));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        // The base version only logs the body for tag 304. body() is null on a non-2xx response,
        // and the resulting NullPointerException is caught here.
        if (tag == 304) {
            try {
                Logger.e("252 + 52: " + response.body().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void putNetFailureMethod(Call<Object> call, Throwable t, int tag) {
        try {
            // Tag 304 fails without a toast; every tag is still logged.
            if (tag != 304) {
                showToast("网络异常, 请检查网络连接!");
            }
            Logger.e("putNetFailureMethod: " + tag + " : " + t.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showToast(CharSequence text) {
        try {
            // This builds a new Toast on each call, so rapid calls can overlap; showSingleToast
            // avoids that.
            if (!isBaseResume || !isBaseStart) return;
            View view = getLayoutInflater().inflate(R.layout.my_toast, null);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            TextView textView = view.findViewById(R.id.tvToast);
            textView.setText(text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 防止重复点击会出现Toast提示重叠的问题*/
    private long showTime = 0;

    public void showSingleToast(CharSequence text) {
        try {
            if (!isBaseResume || !isBaseStart) return;
            if (mToast == null) {
                mToast = new Toast(getActivity());
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.my_toast, null);
                mToast.setView(view);
            }
            /** 都是给TextView控件赋值*/
            TextView textView = mToast.getView().findViewById(R.id.tvToast);
            String str = textView.getText().toString().trim();
            // trim never returns null, so the toast shows when the text differs from the current
            // one or when at least 525 ms have passed. Example: the same text at 0 and 300 ms
            // shows once; a third call at 600 ms shows again. A CharSequence that is not a String
            // never equals str, so it always passes.
            if (str == null || !str.equals(text) || System.currentTimeMillis() - showTime >= 525) {
                /** 当Toast存在且文字内容一样时,会出现此现象.防止重复点击会出现Toast提示重叠的问题*/
                textView.setText(text);
                mToast.show();
                // The time is updated only when the toast is actually shown, so skipped calls do
                // not extend the window.
                showTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast2(CharSequence text) {
        try {
            if (!isBaseResume || !isBaseStart) return;
            View view = getLayoutInflater().inflate(R.layout.my_toast, null);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            TextView textView = view.findViewById(R.id.tvToast);
            textView.setText(text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** actImgRes = ImageView图片的资源ID */
    public void showToastWithImg(String actContent, @DrawableRes int actImgRes) {
        try {
            if (!isBaseResume || !isBaseStart) return;

            // The Toast object is reused, but a fresh layout is inflated on each call and replaces
            // the old view through setView.
            if (toast2 == null) {
                toast2 = new Toast(getActivity());
            }
            View toastLayout = LayoutInflater.from(getActivity()).inflate(R.layout.toast_custom, null);
            TextView actTv = toastLayout.findViewById(R.id.toast_custom_tv);
            // Null or empty content is shown as an empty label.
            actTv.setText(TextUtils.isEmpty(actContent) ? "" : actContent);
            ImageView actIv = toastLayout.findViewById(R.id.toast_custom_iv);

            // Resource ids are positive, so 0 or any negative value hides the image instead of
            // loading it.
            if (actImgRes > 0) {
                actIv.setVisibility(View.VISIBLE);
                actIv.setImageResource(actImgRes);
            } else {
                actIv.setVisibility(View.GONE);
            }
            toast2.setView(toastLayout);
            toast2.setGravity(Gravity.CENTER, 0, 0);
            toast2.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    protected void openActivity(Class<?> pClass, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), pClass);
            // CLEAR_TOP finishes any activities above an existing instance of pClass in the task.
            // The other openActivity overloads do not set this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openActivity(Class<?> pClass, boolean isFinish) {
        openActivity(pClass, null, isFinish);
    }

    protected void openActivity(Class<?> pClass, Bundle bundle, boolean isFinish) {
        try {
            Intent intent = new Intent(getActivity(), pClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            // The host activity is finished only after startActivity has returned. If the fragment
            // is detached, getActivity is null and the exception is caught.
            if (isFinish) {
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        openActivityForResult(pClass, requestCode, null);
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode, Bundle bundle) {
        try {
            Intent intent = new Intent(getActivity(), pClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Called on the fragment, so the result comes back to this fragment's onActivityResult
            // with requestCode.
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(int color) {

        try {
            // API 19 only gets translucent bars, and color is ignored. API 21 and above lay
            // content under both bars and tint them with the color resource. API 20 matches
            // neither branch and changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getActivity().getWindow().setNavigationBarColor(getResources().getColor(color));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public boolean isMobileNO(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Pattern.matches needs the whole string to match: 11 digits with one of the listed
        // prefixes. "13812345678" passes; "14612345678" fails because 14 allows only 5 or 7 next.
        String regExp = "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[01256789]\\d{8}|17[0678]\\d{8}";
        return Pattern.matches(regExp, str);
    }

    /**
     * 账号的验证
     */
    public boolean isAccount(String str) {
        // Checks only the length, 4 to 20 characters inclusive; any characters are accepted.
        return str != null && str.length() >= 4 && str.length() <= 20;
    }

    /** 软键盘弹出时滚动根布局, 避免遮挡subView */
    public void keepLoginBtnNotOver(final View root, final View subView) {
        try {
            // Each call adds another listener, and this code removes none. The listener runs on
            // every layout pass of root.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    root.getWindowVisibleDisplayFrame(rect);
                    // Height of the window hidden below the visible frame. Example: root view
                    // height 2000 and rect.bottom 1200 give 800.
                    int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                    // More than 200 px hidden is treated as the keyboard being open.
                    if (rootInvisibleHeight > 200) {
                        int rootViewHeight = root.getHeight();
                        // The hidden height minus the space in root not taken by subView. Example:
                        // 800 hidden, root 1000, subView 900 gives 700; with a 100 px navigation
                        // bar, root scrolls by 600. With root 1800 and subView 600 the result is
                        // negative, and nothing scrolls.
                        int keyboardHeight = rootInvisibleHeight - (rootViewHeight - subView.getHeight());
                        int navBarHeight = KeyboardUtils.getNavigationBarHeight(root.getContext());
                        int scrollHeight = keyboardHeight - navBarHeight;
                        if (scrollHeight > 0) {
                            root.scrollTo(0, scrollHeight);
                        }
                    } else {
                        // Once the keyboard is treated as closed, the scroll resets to the top.
                        root.scrollTo(0, 0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 隐藏键盘*/
    protected void closeKeyBoard() {
        try {
            // peekDecorView returns null rather than creating the decor view, so nothing is hidden
            // before the window exists.
            View view = getActivity().getWindow().peekDecorView();//只要顶层View不为空就能拿到
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected ChatMessageReceiver chatMessageReceiver;
    /**
     * Set to "register" only after registration succeeds and cleared on unregister, so
     * unregisterReceiver runs at most once per registration.
     */
    protected String isReg = "";

    protected void doRegisterReceiver() {
        try {
            chatMessageReceiver = new ChatMessageReceiver();
            // Only broadcasts with this exact action reach the receiver.
            IntentFilter filter = new IntentFilter("com.qn.millennium.content");
            // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver. With no
            // Handler given, onReceive runs on the main thread.
            ContextCompat.registerReceiver(getActivity(), chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isReg = "register";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the "message" extra, which may be null, to handleMessage.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("message");
                handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**处理即时通讯的消息*/
    protected void handleMessage(String message) {

    }

    protected void unregisterReceiver() {
        try {
            if (chatMessageReceiver != null && !StringUtils.isEmpty(isReg)) {
                // Unregisters from the same activity context it was registered with. A second
                // unregister would throw IllegalArgumentException, and the isReg check prevents
                // that.
                getActivity().unregisterReceiver(chatMessageReceiver);
                isReg = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These three fields stay null until onServiceConnected runs; binding completes asynchronously
     * after bindService.
     */
    protected JWebSocketClientService jWebSClientService;
    protected JWebSocketClient client;
    protected JWebSocketClientService.JWebSocketClientBinder binder;

    protected void startJWebSClientService() {
        try {
            Intent mIntent = new Intent(getActivity(), JWebSocketClientService.class);
            // Started as well as bound, so the service keeps running on its own when bindings go
            // away.
            getActivity().startService(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**绑定服务*/
    protected void bindService() {
        try {
            Intent bindIntent = new Intent(getActivity(), JWebSocketClientService.class);
            // BIND_AUTO_CREATE creates the service if it is not already running.
            getActivity().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                Logger.e("BaseFragment服务与活动成功绑定");
                // The cast works only when the service returns its own JWebSocketClientBinder in
                // the same process; otherwise the ClassCastException is caught.
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebSClientService = binder.getService();
                // Read from the service's static field, so it is whatever client the service holds
                // at connection time, possibly null.
                client = JWebSocketClientService.client;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.e("BaseFragment服务与活动成功断开");
        }
    };

    public Map<String, Object> json2map(String str_json) {
        Map<String, Object> result = null;
        try {
            Gson gson = new Gson();
            // Gson reads every JSON number in this map as a Double. Parse errors are swallowed,
            // and the result stays null.
            result = gson.fromJson(str_json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {

        }
        return result;
    }

    public void setDialogMessage(String message) {
        try {
            // Changes the text only while the first dialog is showing. tvTip stays pointing at the
            // last dialog's label after stopDialogProgress.
            if (dialog != null && dialog.isShowing() && tvTip != null) {
                tvTip.setText(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startDialogProgress() {
        startDialogProgress("发送中, 请稍后...");
    }

    protected void startDialogProgress(String msg) {
        try {
            // While a dialog is showing, msg is ignored; use setDialogMessage to change its text.
            if (dialog != null && dialog.isShowing()) return;
            // A dialog dismissed with the back key stays non-null, so nothing shows again until
            // stopDialogProgress clears the field.
            if (dialog == null) {
                dialog = new Dialog(getActivity(), R.style.Son_dialog);
                dialog.getWindow().setGravity(Gravity.CENTER);
                View view = getLayoutInflater().inflate(R.layout.dialog_loading2, null);
                tvTip = view.findViewById(R.id.tvLoad);
                tvTip.setText(msg);
                dialog.setContentView(view);
                // The back key cancels the dialog; touches outside it do not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void stopDialogProgress() {
        try {
            // Dismissed and cleared whenever it exists, so the next start builds a new dialog.
            if (dialog != null) {
                dialog.dismiss();
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A separate dialog at the top of the screen, independent of dialog. Its label is not stored,
     * so setDialogMessage cannot change it. Any non-null dialog2 makes this a no-op.
     */
    protected void startDialogProgress2(String msg) {
        try {
            if (dialog2 == null) {
                dialog2 = new Dialog(getActivity(), R.style.Son_dialog);
                dialog2.getWindow().setGravity(Gravity.TOP);
                View view = getLayoutInflater().inflate(R.layout.dialog_loading2, null);
                TextView tip = view.findViewById(R.id.tvLoad);
                tip.setText(msg);
                dialog2.setContentView(view);
                dialog2.setCancelable(true);
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void stopDialogProgress2() {
        try {
            // Like stopDialogProgress, this clears dialog2 whether or not it is showing.
            if (dialog2 != null) {
                dialog2.dismiss();
                dialog2.cancel();
                dialog2 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** 转码(后台) */
    public void backTransCoding(TaskAttachmentBean attachmentBean) {
        if (attachmentBean != null) {
            try {
                List<AttachmentBean> list = attachmentBean.getData();
                if (list != null && list.size() > 0) {
                    // Reset before the loop so ids from an earlier call do not carry over.
                    // Example: ids 7, 8 and 9 give "7,8,9" with no trailing comma.
                    taskFileIds = "";
                    for (int i = 0; i < list.size(); i++) {
                        AttachmentBean bean = list.get(i);
                        if (i == list.size() - 1) {
                            taskFileIds += bean.getId();
                        } else {
                            taskFileIds += bean.getId() + ",";
                        }
                    }
                    // Sent only for a non-empty list; a null or empty list leaves taskFileIds
                    // unchanged and sends no request.
                    getRequest(304);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 转码(后台) */
    public void backTransCoding(MyTaskReturnBean returnBean) {
        if (returnBean != null) {
            try {
                List<TaskAccessBean> list = returnBean.getData();
                if (list != null && list.size() > 0) {
                    taskFileIds = "";
                    for (int i = 0; i < list.size(); i++) {
                        TaskAccessBean bean = list.get(i);
                        if (i == list.size() - 1) {
                            taskFileIds += bean.getId();
                        } else {
                            taskFileIds += bean.getId() + ",";
                        }
                    }
                    // Same comma join and tag 304 request as the TaskAttachmentBean overload,
                    // built from TaskAccessBean ids.
                    getRequest(304);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered through doRegisterReceiver is released when the fragment is
        // destroyed.
        unregisterReceiver();
    }

    public void loge(String msg) {
        try {
            // The raw msg goes to the MyApplication log method first; in the Logger line, null is
            // printed as an empty string.
            MyApplication.aliyunLogW(msg);
            Logger.e("BaseFragment - " + (msg == null ? "" : msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loge(Object obj) {
        try {
            MyApplication.aliyunLogW(obj);
            // fastjson serializes obj; a null obj becomes the empty string and is written as a
            // JSON string literal.
            Logger.e("BaseFragment - " + JSON.toJSONString(obj == null ? "" : obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
