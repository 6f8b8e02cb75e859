/*
 * Couples a chat screen's input bar with a bottom panel that holds an emoji page and an add page,
 * a hold-to-talk voice recorder, and a WebSocket service used to send voice messages. A caller
 * gets an instance from with(), chains the bind/set methods to attach views and conversation data,
 * then calls build(), which creates the recorder and its popups. Panel toggling works by fixing
 * the content view's height, hiding or showing the soft keyboard and the panel, and restoring the
 * layout weight 252 ms later, so the chat list does not jump. When a recording stops, the audio
 * file is uploaded with Retrofit and, on success, a JSON envelope goes to the socket service and a
 * MessageInfo is posted on EventBus for the local UI.
 */
package com.qn.millennium.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.im.JWebSocketClient;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.service.MyService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Not thread-safe; every callback and delayed runnable here touches views, so all use is expected
 * on the UI thread.
 */
public class EmotionKeyboard {

    /**
     * with() casts its argument to this type, so passing any other FragmentActivity throws
     * ClassCastException.
     */
    private InfoEmotionActivity mActivity;

    private View mContentView;
    private View mEmotionLayout;
    private View mAddButton;

    private EditText mEditText;

    private ImageView emotionButton;

    private InputMethodManager mInputManager;//软件盘管理类

    /**
     * Conversation data filled by the setters and read only when a voice upload succeeds; inTeam
     * starts empty so the equals() in onStop cannot hit null.
     */
    private String accounts, userAccount, toAcc, nickname, inTeam = "", toppic, nackname, token, teamId;
    /**
     * Chained assignment starts both boxed flags as false; they record whether page 0 (emoji) or
     * page 1 (add) of the panel is current, and the button handlers read them to choose between
     * switching pages and closing the panel.
     */
    private Boolean isShowEmotion,isShowAdd=isShowEmotion=false;
    private long perUserId, addPerId;
    private int myUserType, userType;

    /**
     * Name of the private preferences file that getSupportSoftInputHeight writes and
     * getKeyBoardHeight reads.
     */
    private static final String SHARE_PREFERENCE_NAME = "EmotionKeyboard";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private TextView tvInfoSend;
    private SharedPreferences sp;

    private PopupWindowFactory mVoicePop;

    private AudioRecoderUtils mAudioRecoderUtils;
    private TextView textViewSend;
    public SharedPreferencesUtils preferencesUtils;
    private ToastUtils toastUtils;
    private Button mSendButton;
    private ViewPager mViewPager;
    private ImageView toast_send_iv;
    private final String TAG = "EmotionKeyboard";

    private TextView mVoiceText;
    /**
     * mCounter pairs each ACTION_DOWN with one delayed long-press check; mLastMotionX/Y keep the
     * press position.
     */
    private int mCounter, mLastMotionX, mLastMotionY;
    /**
     * isReleased blocks a pending long-press from starting a recording after the finger has
     * lifted; ismReady is set once a recording has actually started.
     */
    private boolean isReleased, isMoved, ismReady;
    private LinearLayout rlEditbar, llUpSliding, llLoosen;

    private long mTime;
    /**
     * judge2 matches the voice label's tag for the cancel zone, notIngGroups is compared with
     * inTeam before uploading, and uploadSucess is compared with the server's reply message.
     */
    private String judge2 = "2",notIngGroups="不在群聊", uploadSucess="上传成功";
    private PopupWindowFactory mVoicePop2;
    /**
     * Filled in onServiceConnected when setService had to bind the service itself.
     */
    protected JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    protected JWebSocketClient client;
    private ImageView voiceButton;


    /**
     * Private so instances come only from with(), which fills the activity, input manager and both
     * preference stores.
     */
    private EmotionKeyboard() {
    }

    public EmotionKeyboard setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        return this;
    }

    /**
     * Must run on a thread with a Looper (normally the main thread): constructing the instance
     * creates the handler field with the no-argument Handler constructor, which binds to the
     * current thread's looper.
     */
    public static EmotionKeyboard with(FragmentActivity activity) {
        EmotionKeyboard emotionInputDetector = new EmotionKeyboard();
        emotionInputDetector.mActivity = (InfoEmotionActivity) activity;
        emotionInputDetector.preferencesUtils = SharedPreferencesUtils.getInstance(activity);
        emotionInputDetector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        emotionInputDetector.sp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return emotionInputDetector;
    }

    /**
     * Starting the service as well as binding keeps it alive after unbind; setService does both
     * only when it receives a null service.
     */
    public void startJWebSClientService() {
        Intent intent = new Intent(mActivity, JWebSocketClientService.class);
        mActivity.startService(intent);
    }

    public void bindService() {
        Intent bindIntent = new Intent(mActivity, JWebSocketClientService.class);
        mActivity.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    /**
     * On connect, the binder supplies the service instance that getRequest uses to send, and the
     * socket client is copied from the service's static field; disconnect only logs, so the old
     * references stay.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e(TAG, "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) iBinder;
            jWebSClientService = binder.getService();
            client = JWebSocketClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(TAG, "服务与活动成功断开");
        }
    };

    /**
     * The connection field is always non-null, so this always calls unbindService.
     */
    public void unbind() {
        if (serviceConnection != null) {
            mActivity.unbindService(serviceConnection);
        }
    }

    /**
     * Needs setEmotionView and bindToContent first, because the listener reads mEmotionLayout and
     * lockContentHeight reads mContentView.
     */
    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release over the text box while the panel is open, the panel is swapped for
                // the keyboard; passing 0 to lockContentHeight locks the content at its current
                // measured height.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mEmotionLayout.isShown()) {
                        lockContentHeight(0);//显示软件盘时，锁定内容高度，防止跳闪。
                        hideEmotionLayout(true);//隐藏表情布局
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                        Log.i(TAG, "touch111");
                    }

                }
                // Returning false lets the EditText still handle the touch itself, so the cursor
                // moves and focus is taken.
                return false;
            }
        });
        return this;
    }

    public EmotionKeyboard bindToInfoSend(TextView infoSend) {
        tvInfoSend = infoSend;
        return this;
    }

    /**
     * Three outcomes: panel open on the add page switches to the emoji page; panel open on the
     * emoji page closes it and brings up the keyboard; panel closed opens it on page 0.
     */
    public EmotionKeyboard bindToEmotionButton(ImageView emotionButton) {
        this.emotionButton = emotionButton;
        emotionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mEmotionLayout.isShown()) {
                    if(isShowAdd){
                        Log.i(TAG, "jin111");
                        emotionButton.setImageResource(R.mipmap.info_keyboard);
                        mViewPager.setCurrentItem(0);
                        isShowEmotion=true;
                        isShowAdd=false;
                    }else{
                        Log.i(TAG, "jin222");
                        lockContentHeight(0);//显示软件盘时，锁定内容高度，防止跳闪。
                        hideEmotionLayout(true);//隐藏表情布局
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                        isShowEmotion=false;
                    }
                } else {
                    Log.i(TAG, "jin333");
                    showEmotionLayout();
                    emotionButton.setImageResource(R.mipmap.info_keyboard);
                    mViewPager.setCurrentItem(0);
                    isShowEmotion=true;
                    isShowAdd=false;
                }
            }
        });
        return this;
    }


    /**
     * The click first asks for camera and storage permission; clickAdd runs only after the grant
     * and only when the activity's getCurrentTeamState() returns false.
     */
    public EmotionKeyboard bindToAddButton(View addButton) {
        mAddButton = addButton;
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!",
                        new CommonUtils.OnRequestPermissionResult() {
                            @Override
                            public void onRequestSuccess() {
                                if (mActivity.getCurrentTeamState()) {
                                    return;
                                }
                                clickAdd();
                            }
                        });

            }
        });
        return this;
    }

    /**
     * Mirrors the emoji button for page 1: when the panel is showing emoji it switches to the add
     * page, when it is open on the add page it closes and shows the keyboard, and when it is
     * closed it opens on page 1.
     */
    private void clickAdd() {

        // The emoji button goes back to its smile icon in every branch, because the keyboard icon
        // stands only for an open emoji page.
        emotionButton.setImageResource(R.mipmap.info_smile_w);
        if (mEmotionLayout.isShown()) {
            if (isShowEmotion) {
                mViewPager.setCurrentItem(1);
                isShowAdd=true;
                isShowEmotion=false;
                Log.i(TAG, "11");
            } else {
                Log.i(TAG, "22");
                lockContentHeight(0);//显示软件盘时，锁定内容高度，防止跳闪。
                hideEmotionLayout(true);//隐藏表情布局
                unlockContentHeightDelayed();//软件盘显示后，释放内容高度
            }
        } else {
            Log.i(TAG, "44");
            showEmotionLayout();
            showEmotionLayout();
            mViewPager.setCurrentItem(1);
            isShowAdd=true;
        }
    }

    /**
     * Voice mode is toggled only after record-audio and storage permission are granted.
     */
    public EmotionKeyboard bindToVoiceButton(ImageView voiceButton) {
        this.voiceButton = voiceButton;
        voiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonUtils.checkAudioPermission(mActivity, "发送语音需要录音和文件储存等相关权限, 请先同意!",
                        new CommonUtils.OnRequestPermissionResult() {
                            @Override
                            public void onRequestSuccess() {
                                clickVoice(voiceButton);
                            }
                        });
            }
        });
        return this;
    }

    /**
     * Toggles on the voice label's visibility: GONE means switch to voice mode, anything else
     * means return to text mode.
     */
    private void clickVoice(ImageView voiceButton) {
        // Passing false closes the panel without raising the keyboard, because the branch below
        // decides whether the keyboard should show.
        hideEmotionLayout(false);//隐藏表情布局
        if (mVoiceText.getVisibility() == View.GONE) {
            voiceButton.setImageResource(R.mipmap.info_keyboard);
            mVoiceText.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.GONE);
            mAddButton.setVisibility(View.VISIBLE);
            tvInfoSend.setVisibility(View.GONE);
            hideSoftInput();
            unlockContentHeightDelayed();//软件盘显示后，释放内容高度
            Log.i(TAG, "55");
        } else {
            voiceButton.setImageResource(R.mipmap.info_sound);
            mVoiceText.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);

            // Back in text mode, the send button shows only when the box already has text;
            // otherwise the add button takes its place.
            if (TextUtils.isEmpty(mEditText.getText().toString())) {
                tvInfoSend.setVisibility(View.GONE);
                mAddButton.setVisibility(View.VISIBLE);
            } else {
                tvInfoSend.setVisibility(View.VISIBLE);
                mAddButton.setVisibility(View.GONE);
            }
            showSoftInput();
            Log.i(TAG, "66");
        }
    }


    /**
     * The touch state is kept in the voice label's tag: "1" recording, "2" finger in the cancel
     * zone, "3" released normally, "6" cancelled by the system.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionKeyboard bindToVoiceText(final TextView voiceText) {
        mVoiceText = voiceText;

        voiceText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the activity's getCurrentTeamState() returns true, every touch is ignored,
                // so no recording can start.
                if (mActivity.getCurrentTeamState()) {
                    return false;
                }
                Log.i(TAG, "action-->" + event.getAction());


                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    // The press only arms a check 300 ms later; recording starts only if that
                    // runnable finds the finger still down, so a quick tap never reaches the
                    // recorder.
                    case MotionEvent.ACTION_DOWN: {
                        mLastMotionX = x;
                        mLastMotionY = y;

                        // 增加计数器
                        mCounter++;
                        isReleased = false;
                        isMoved = false;

                        // 发送延时信息，开启录音
                        v.postDelayed(mLongPressRunnable, 300);
                        mVoiceText.setText("松开 结束");
                        mVoiceText.setTextColor(ContextCompat.getColor(mActivity, R.color.speak));
                        mVoiceText.setTag("1");
                    }
                    break;

                    // Lifting while the tag is "2" (cancel zone) discards the recording; any other
                    // tag stops it, which leads to the listener's onStop and possibly an upload.
                    case MotionEvent.ACTION_UP: {
                        isReleased = true;
                        mVoicePop.dismiss();
                        if (mVoiceText.getTag().equals(judge2)) {
                            if (null != mAudioRecoderUtils) {
                                mAudioRecoderUtils.cancelRecord();
                            }
                        } else {
                            mAudioRecoderUtils.stopRecord();
                        }
                        mVoiceText.setText("按住 说话");
                        mVoiceText.setTextColor(ContextCompat.getColor(mActivity, R.color.send));
                        mVoiceText.setTag("3");

                    }
                    break;

                    // Each move re-checks the cancel zone and swaps the popup hints, so sliding
                    // back inside the bounds turns a pending cancel back into a send.
                    case MotionEvent.ACTION_MOVE: {

                        if (wantToCancle(x, y)) {
                            mVoiceText.setText("松开 取消");
                            mVoiceText.setTextColor(ContextCompat.getColor(mActivity, R.color.speak));
                            llUpSliding.setVisibility(View.GONE);
                            llLoosen.setVisibility(View.VISIBLE);
                            mVoiceText.setTag("2");
                        } else {
                            llUpSliding.setVisibility(View.VISIBLE);
                            llLoosen.setVisibility(View.GONE);
                            mVoiceText.setText("松开 结束");
                            mVoiceText.setTextColor(ContextCompat.getColor(mActivity, R.color.speak));
                            mVoiceText.setTag("1");
                        }
                    }
                    break;

                    // A system cancel dismisses the popup, discards any recording and resets the
                    // label.
                    case MotionEvent.ACTION_CANCEL: {
                        isReleased = true;
                        mVoicePop.dismiss();
                        if (null != mAudioRecoderUtils) {
                            mAudioRecoderUtils.cancelRecord();
                        }
                        mVoiceText.setText("按住 说话");
                        mVoiceText.setTextColor(ContextCompat.getColor(mActivity, R.color.send));
                        mVoiceText.setTag("6");
                    }
                    break;
                }
                // Returning false leaves the touch unconsumed by this listener.
                return false;
            }
        });

        return this;

    }

    /**
     * Stores the edit bar layout only; nothing else here reads it.
     */
    public EmotionKeyboard bindLinear(LinearLayout rlEditbar) {
        this.rlEditbar = rlEditbar;
        return this;
    }


    /**
     * Every ACTION_DOWN posts one instance and every run decrements once, so after fast repeated
     * taps only the last pending run sees mCounter at 0; the record start is handed to the handler
     * as message 1.
     */
    private Runnable mLongPressRunnable = new Runnable() {
        public void run() {

            Log.e("TAG", "进来了");
            // 计数器减1
            mCounter--;
            // 当计数器为0时，
            if ((mCounter <= 0) && (!isReleased) && (!isMoved)) {
                // 开始录音
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Message 1 starts the recorder, shows the microphone popup over the content view with the
     * slide-up hint visible, and sets ismReady so onStop may treat very short clips as too short.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.e("TAG", "进来了sssssss");
                mAudioRecoderUtils.startRecord(mActivity);
                mVoicePop.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
                llUpSliding.setVisibility(View.VISIBLE);
                llLoosen.setVisibility(View.GONE);
                ismReady = true;
            }
        }
    };


    /**
     * Cancel when x leaves [0, width] or y leaves [-50, height + 50] in the label's own
     * coordinates; e.g. with height 120, y = -60 cancels while y = 160 does not, since the limit
     * is 170.
     */
    private boolean wantToCancle(int x, int y) {
        if (x < 0 || x > mVoiceText.getWidth()) { // 超过按钮宽度
            return true;
        }

        if (y < -50 || y > (mVoiceText.getHeight() + 50)) { // 超过按钮高度
            return true;
        }

        return false;
    }


    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }


    public EmotionKeyboard setAccs(String accounts) {
        this.accounts = accounts;
        return this;
    }

    /**
     * Must run before any recording stops: it builds the toast and its text view that onStop uses
     * for the not-in-group warning.
     */
    public EmotionKeyboard setService(JWebSocketClientService jWebSClientService) {
        this.jWebSClientService = jWebSClientService;
        // With a null service, the service is started and bound, and the field is filled later by
        // onServiceConnected; a recording that finishes before that connect sends through a null
        // field.
        if (jWebSClientService == null) {
            startJWebSClientService();
            bindService();
        }
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.toast_no_team, null);
        toastUtils = new ToastUtils(mActivity, inflate, 500);
        textViewSend = (TextView) inflate.findViewById(R.id.toast_send_tv);
        toast_send_iv = (ImageView) inflate.findViewById(R.id.toast_send_iv);
        return this;
    }


    public EmotionKeyboard setUserAccount(String userAccount, long perUserId, int myUserType) {
        this.userAccount = userAccount;
        this.perUserId = perUserId;
        this.myUserType = myUserType;
        return this;
    }

    public EmotionKeyboard setAccount(String toAccount, int userType, long addPerId) {
        toAcc = toAccount;
        this.userType = userType;
        this.addPerId = addPerId;
        return this;
    }


    public EmotionKeyboard setOneSelf(String nickName, String topPic) {
        this.nickname = nickName;
        this.toppic = topPic;
        return this;
    }


    public EmotionKeyboard setToken(String token, String teamId) {
        this.token = token;
        this.teamId = teamId;
        return this;
    }


    public EmotionKeyboard setInTeam(String inTeam) {
        this.inTeam = inTeam;
        return this;
    }


    /**
     * Must run before the voice label is pressed, because the touch handler and message 1 use the
     * recorder and popups created here.
     */
    public EmotionKeyboard build() {
        //设置软件盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        //从而方便我们计算软件盘的高度
        //设置软件盘的可见状态：SOFT_INPUT_STATE_ALWAYS_HIDDEN  进入当前Activity时，软件盘总是隐藏。
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //实例化语音录制工具类
        mAudioRecoderUtils = new AudioRecoderUtils();

        // The first popup shows while recording and contains the two hint rows that the move
        // handler swaps; the second is the short-clip warning shown by onStop.
        View view = View.inflate(mActivity, R.layout.layout_microphone, null);
        mVoicePop = new PopupWindowFactory(mActivity, view);

        llUpSliding = (LinearLayout) view.findViewById(R.id.llUpSliding);
        llLoosen = (LinearLayout) view.findViewById(R.id.llLoosen);

        final ImageView mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);

        View view1 = View.inflate(mActivity, R.layout.layout_microphone2, null);
        mVoicePop2 = new PopupWindowFactory(mActivity, view1);

        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            @Override
            public void onUpdate(double db, long time) {
                // 根据分贝值来设置录音时话筒图标的上下波动
                mImageView.getDrawable().setLevel((int) (6000 * db / 100 + 3000));
                // Recording stops on its own at 60000 ms; the label and tag reset exactly as on a
                // normal release.
                if (time >= 60000) {
                    Log.e("TAG", "健康");
                    mVoicePop.dismiss();
                    mAudioRecoderUtils.stopRecord();
                    mVoiceText.setText("按住 说话");
                    mVoiceText.setTextColor(ContextCompat.getColor(mActivity, R.color.send));
                    mVoiceText.setTag("3");
                }
            }

            @Override
            public void onStop(long time, final String filePath) {
                Log.e("TAG", "time--->" + time);
                Log.e("TAG", "filePath-->" + "--->" + filePath);
                // Clips under 1000 ms are not sent once a recording has started; the warning popup
                // shows and a handler runnable closes it after 500 ms.
                if (time < 1000 && ismReady) {
                    mVoicePop2.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mVoicePop2.dismiss();   //500ms后关闭Dialog
                        }
                    }, 500);
                } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // When inTeam equals the not-in-group marker, the upload is skipped and a
                    // custom toast is shown instead.
                    if (inTeam.equals(notIngGroups)) {
                        textViewSend.setText("您已不在该群聊!");
                        toastUtils.show();
                        return;
                    }

                    //发送语音请求
                    getRequest(Api.URL_BASE, filePath, time);

                } else {
                    Toast.makeText(mActivity, "没有读写权限", Toast.LENGTH_SHORT).show();
                }
            }

            // On a recorder error the input returns to text mode; the voice button icon is not
            // changed here.
            @Override
            public void onError() {
                mVoiceText.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
            }
        });

        return this;
    }


    /**
     * Builds a new Retrofit client for each call and uploads the file as multipart part "files"
     * with the token and the "audio" type; the callback is asynchronous, and a failure during
     * setup is only logged.
     */
    public void getRequest(String url, final String path, final long time) {
        try {
            Log.i(TAG, "path-->" + path);
            final File file = new File(path);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            MyService service = retrofit.create(MyService.class);    //创建服务接口对象
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part muPart = MultipartBody.Part.createFormData("files", file.getName(), body);
            Call<FileBean> requestUpFile = service.upFile(token, muPart, "audio");   //这就是客户端请求
            requestUpFile.enqueue(new retrofit2.Callback<FileBean>() {
                @Override
                public void onResponse(Call<FileBean> call, Response<FileBean> response) {
                    //response.body()就是请求响应对象
                    String json = JSON.toJSONString(response.body());
                    Log.i(TAG, "json-->" + json);
                    FileBean orgBean = JSON.parseObject(json, FileBean.class);
                    if (orgBean == null) {
                        return;
                    }
                    String msg = orgBean.getMsg();
                    orgBean.getResult();

                    // A message is sent only when the reply text equals uploadSucess; any other
                    // reply ends silently.
                    if (uploadSucess.equals(msg)) {
                        InfoEmotionActivity.start = System.currentTimeMillis();
                        String formatSeconds = Utils.formatSeconds(time);
                        // Utils.formatSeconds(time) is stored without its final character as the
                        // duration used in both the socket payload and the local MessageInfo.
                        String substring = formatSeconds.substring(0, formatSeconds.length() - 1);
                        String filePath = orgBean.getFilePath();
                        // The inner map becomes message.content as {filePath, time}, with filePath
                        // being the server path returned by the upload.
                        final Map<String, Object> jsonMap = new HashMap<>(6);
                        Map<String, Object> mapMsg = new HashMap<>(6);

                        Map<String, String> stringMap = new HashMap<>(6);
                        stringMap.put("filePath", filePath);
                        stringMap.put("time", substring);

                        mapMsg.put("content", stringMap);
                        String idTime = Utils.getIdTime();
                        mapMsg.put("id", idTime);

                        mapMsg.put("from", userAccount);//自己账号

                        String fromId = String.valueOf(perUserId);//自己id
                        mapMsg.put("fromId", fromId);

                        String fromtype = String.valueOf(myUserType);
                        mapMsg.put("fromType", fromtype);

                        mapMsg.put("nickname", nickname);//自己昵称

                        String toId = "";

                        // userType 1 or 2 addresses the peer's account and id; 3 addresses the
                        // group, using accounts as "to" and teamId as both toId and account; any
                        // other type leaves toId empty.
                        if (userType == 1 || userType == 2) {  //个
                            mapMsg.put("to", toAcc); //对方账号

                            toId = String.valueOf(addPerId);
                            mapMsg.put("toId", toId);//对方id

                            mapMsg.put("account", userAccount); //自己账号

                        } else if (userType == 3) { //群
                            toId = String.valueOf(teamId);  //群id
                            mapMsg.put("to", accounts);
                            // For a group, an empty accounts string stops the send with a toast,
                            // before anything reaches the socket.
                            if (TextUtils.isEmpty(accounts)) {
                                Toast.makeText(mActivity, "网络异常, 请返回重新进入聊天页面...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mapMsg.put("toId", toId);//群id
                            mapMsg.put("account", String.valueOf(teamId));

                            // A per-group nickname saved under "<perUserId>_<teamId>__nackname"
                            // replaces the user's own nickname; e.g. user 42 in team 7 reads
                            // "42_7__nackname".
                            nackname = preferencesUtils.getStringValue(perUserId + "_" + teamId + "__nackname");
                            if (!TextUtils.isEmpty(nackname)) {
                                mapMsg.put("nickname", nackname);
                            }
                        }

                        // Re-put so every userType ends with a toId entry, the empty string when
                        // the type matched neither branch.
                        mapMsg.put("toId", toId);
                        String totype = String.valueOf(userType);
                        mapMsg.put("toType", totype);

                        mapMsg.put("msgType", "audioMsg"); //信息类型
                        mapMsg.put("img", toppic); //头像

                        // The wire envelope is {"message": {...}, "type": "textMsg"}, and msgType
                        // "audioMsg" inside message marks it as voice.
                        jsonMap.put("message", mapMsg);
                        jsonMap.put("type", "textMsg");

                        JSONObject jsonObject2 = new JSONObject(jsonMap);
                        String sendInfo = jsonObject2.toString();

                        // The send uses the field from setService or from onServiceConnected,
                        // whichever set it last.
                        jWebSClientService.sendMsg(sendInfo);

                        // The local copy reuses the same id, sender and receiver fields as the
                        // socket payload but keeps the local recording path, so the app can play
                        // the file without downloading it.
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.setFromAccount(userAccount);
                        if (userType == 1 || userType == 2) {  //个
                            messageInfo.setToAccount(toAcc); //对方账号
                        } else if (userType == 3) { //群
                            messageInfo.setToAccount(accounts);
                        }

                        messageInfo.setId(idTime);//id time
                        messageInfo.setFromId(fromId);
                        messageInfo.setToId(toId);
                        messageInfo.setImg(toppic);
                        messageInfo.setNickname(nickname);//昵称
                        messageInfo.setFromType(fromtype);
                        messageInfo.setToType(totype);
                        messageInfo.setMsgType("audioMsg");//信息类型
                        messageInfo.setVoiceFilePath(path);
                        messageInfo.setVoiceTime(substring);
                        messageInfo.setOtherContent("[语音]");
                        EventBus.getDefault().post(messageInfo);
                    }
                }

                @Override
                public void onFailure(Call<FileBean> call, Throwable t) {
                    Toast.makeText(mActivity, "网络异常, 请检查网络连接!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Log.e("TAG", "e：" + e);
            e.printStackTrace();
        }
    }


    /**
     * Returns true when the back press closed the open panel (without raising the keyboard); false
     * means the activity should handle back itself.
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }


    /**
     * 显示表情布局
     */
    private void showEmotionLayout() {
        //计算软件盘的高度
        int softInputHeight = getContentSoftInputHeight();
        // Height fallback chain: the stored value if at least 52, else a live measurement if at
        // least 252, else 216 + 604 = 820 px.
        if (softInputHeight < 52) {
            softInputHeight = getSupportSoftInputHeight();
            if (softInputHeight < 252) {
                softInputHeight = 216 + 604;
            }
        }
        Log.i(TAG, "softInputHeight--->" + softInputHeight + "  " + Utils.px2dp(mActivity, softInputHeight));
        //隐藏软键盘
        lockContentHeight(getContentChangeHeight());
        hideSoftInput();

        //隐藏按钮处的语音编辑设置
        voiceButton.setImageResource(R.mipmap.info_sound);
        mVoiceText.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);

        //设置表显示出来
        mEmotionLayout.getLayoutParams().height = softInputHeight;
        mEmotionLayout.setVisibility(View.VISIBLE);
        unlockContentHeightDelayed();
    }

    /**
     * 隐藏表情布局
     *
     * @param showSoftInput 是否显示软件盘
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // Closing always restores the smile icon, whichever page was open.
        emotionButton.setImageResource(R.mipmap.info_smile_w);
        mEmotionLayout.setVisibility(View.GONE);
        if (showSoftInput) {
            showSoftInput();
        }
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight(int height) {
        // Requires mContentView to sit in a LinearLayout, since its params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // Heights of 52 or less, including the 0 passed by the touch handlers, fall back to the
        // view's current measured height.
        if (height > 52) {
            params.height = height;
        } else {
            params.height = mContentView.getHeight();
        }

        // Weight 0 makes the fixed height apply instead of weight-based sizing;
        // unlockContentHeightDelayed sets the weight back to 1.
        params.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    public void unlockContentHeightDelayed() {
        // The 252 ms delay gives the keyboard or panel time to settle before the content returns
        // to weight 1; the runnable is posted through the EditText, so that view must be attached
        // for it to run.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mContentView.getLayoutParams()).weight = 1.0F;
            }
        }, 252L);
    }

    /**
     * 编辑框获取焦点，并显示软件盘
     */
    public void showSoftInput() {
        mEditText.requestFocus();
        // Posting waits until the focus request has been handled before asking for the keyboard,
        // and also resets the emoji icon.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                emotionButton.setImageResource(R.mipmap.info_smile_w);
                mInputManager.showSoftInput(mEditText, 0);
            }
        });


    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 是否显示了软件盘或者底部导航栏
     */
    public boolean isSoftInputOrBroadShown() {
        // Compares against the saved total from preferences rather than a live root height; a gap
        // over 52 px counts as shown.
        int totalHeight = getContentMaxHeight();//获得根视图高度
        int contentHeight = mContentView.getHeight();//获得内容高度
        //内容高度小于根视图高度时，说明显示了软件盘或者底部导航栏
        return totalHeight - contentHeight > 52;
    }

    /**
     * 获取软件盘的高度
     *
     * @return
     */
    public int getSupportSoftInputHeight() {
        // Measures the keyboard as the root view height minus the bottom of the visible window
        // frame, e.g. 2340 − 1640 = 700, then subtracts any navigation bar height on API 20 and
        // above.
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        //计算软件盘的高度
        int softInputHeight = screenHeight - r.bottom;

        /* 减去底部虚拟按键栏的高度 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }

        if (softInputHeight < 0) {
            LogUtils.w("EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }

        // Only positive results are saved, so a bad reading never replaces the stored height that
        // getKeyBoardHeight returns.
        if (softInputHeight > 0) {
            sp.edit().putInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, softInputHeight).apply();
        }

        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕高度
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        /* 获取当前屏幕的真实高度，API 17及以上 */
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;

        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * Reads the height saved by getSupportSoftInputHeight, and returns 787 if none has been saved
     * yet.
     */
    public int getKeyBoardHeight() {
        return sp.getInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, 787);
    }

    /**
     * Saved content total minus the keyboard height, e.g. 1800 − 700 = 1100; with no saved total
     * the result is zero or negative, so lockContentHeight falls back to the current height.
     */
    private int getContentChangeHeight() {
        int contentTotalHeight = preferencesUtils.getIntValue("content_total", 0);
        int softInputHeight = preferencesUtils.getIntValue("softInputHeight", 0);
        if (softInputHeight < 52) {
            softInputHeight = getSupportSoftInputHeight();
        }
        return contentTotalHeight - softInputHeight;
    }

    /**
     * Prefers the "softInputHeight" value from preferencesUtils and measures live only when that
     * value is below 52.
     */
    private int getContentSoftInputHeight() {
        int softInputHeight = preferencesUtils.getIntValue("softInputHeight", 0);
        if (softInputHeight < 52) {
            softInputHeight = getSupportSoftInputHeight();
        }
        return softInputHeight;
    }

    /**
     * Reads the "content_total" value from preferencesUtils, or 0 when it has not been saved.
     */
    private int getContentMaxHeight() {
        int contentTotalHeight = preferencesUtils.getIntValue("content_total", 0);
        return contentTotalHeight;
    }

}
