/*
 * Runs the home screen: a drawer showing the signed-in user's profile, a tab bar that swaps five
 * fragments, and a popup menu for adding friends, picking contacts and scanning codes. Start-up
 * first shows profile JSON cached in preferences, then sends Retrofit requests. Each request's
 * integer flag both picks the service call in getApiServiceMethod and decides which handle* method
 * reacts inside the single onResponse fan-out in getRequest. A started and bound websocket service
 * plus an app-private broadcast receiver deliver chat traffic, and InformationFragment reports
 * unread counts through setValue. A one-second handler loop keeps an estimated server clock in
 * preferences, and the version check can download an update APK, verify its signature and install
 * it.
 */
package com.qn.millennium.activity.home;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.view.ViewHelper;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.AttendanceActivity;
import com.qn.millennium.activity.AttendanceFailActivity;
import com.qn.millennium.activity.GuideActivity;
import com.qn.millennium.activity.HelpCenterActivity;
import com.qn.millennium.activity.IntegralActivity;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.MyWalletHomepageActivity;
import com.qn.millennium.activity.center.enterprise.EnterBasicInfoActivity;
import com.qn.millennium.activity.center.enterprise.EnterBoothActivity;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.enterprise.EnterRealNameCerActivity;
import com.qn.millennium.activity.center.personal.BasicInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.activity.center.personal.MyCodeActivity;
import com.qn.millennium.activity.center.personal.PersonalBoothActivity;
import com.qn.millennium.activity.center.personal.zxing.ScannerActivity;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.activity.info.TeamScansAfterActivity;
import com.qn.millennium.activity.login.ScanConfirmLoginActivity;
import com.qn.millennium.activity.login.ScanWrongCodeActivity;
import com.qn.millennium.activity.mail.AddFriendsActivity;
import com.qn.millennium.activity.mail.AddressBookActivity;
import com.qn.millennium.activity.mail.EnterprisePagesActivity;
import com.qn.millennium.activity.mail.MailSearchActivity;
import com.qn.millennium.activity.mail.NewFriendsActivity;
import com.qn.millennium.activity.mail.PersonalPagesActivity;
import com.qn.millennium.activity.mail.SelectContactsActivity;
import com.qn.millennium.activity.mail.StrangerActivity;
import com.qn.millennium.activity.mail.StrangerEnterpriseActivity;
import com.qn.millennium.activity.setting.SettingActivity;
import com.qn.millennium.activity.signature.SignatureEnterNewActivity;
import com.qn.millennium.activity.signature.SignaturePerNewActivity;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.bean.CertificationBean;
import com.qn.millennium.bean.CodeScanBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.EnterBean;
import com.qn.millennium.bean.EnterInfoBean;
import com.qn.millennium.bean.ErpriseBean;
import com.qn.millennium.bean.IsFriendBean;
import com.qn.millennium.bean.LoginScanBean;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.PerInfoBean;
import com.qn.millennium.bean.PerInfoReturnBean;
import com.qn.millennium.bean.SendMsgContent;
import com.qn.millennium.bean.ShowPerInfBean;
import com.qn.millennium.bean.UpgradeBean;
import com.qn.millennium.bean.UpgradeReturnBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.bean.info.TeamScanBean;
import com.qn.millennium.bean.info.TeamScanningBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.fragment.ConsultantNewFragment;
import com.qn.millennium.fragment.InformationFragment;
import com.qn.millennium.fragment.LibraryFragment;
import com.qn.millennium.fragment.SubjectNewFragment;
import com.qn.millennium.fragment.WorkClipNewFragment;
import com.qn.millennium.im.JWebSocketClient;
import com.qn.millennium.im.JWebSocketClientService;
import com.qn.millennium.service.MyService;
import com.qn.millennium.toprightmenu.TopRightMenu;
import com.qn.millennium.utils.AppUtil;
import com.qn.millennium.utils.BasisQNSPUtils;
import com.qn.millennium.utils.CommomDialog;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.DisplayUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.SharedPreferencesUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;
import com.qn.millennium.utils.Utils;
import com.qn.millennium.widget.PopupMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 主页
 */
public class MainActivity extends FragmentActivity implements BottomNavigationView.OnNavigationItemSelectedListener, InformationFragment.FragmentCallBack {
	/**
	 * Preference wrapper assigned in onCreate before initView and initValues. initValues reads the
	 * token, user id, type and phone from it, and every profile handler writes its cache through
	 * it.
	 */
	public SharedPreferencesUtils preferencesUtils;

    /**
     * Prefix for every log line written by this activity.
     */
    private String tag = "MainActivity";
    /**
     * Extras of the most recent launch or new intent, replaced on each initValues call.
     */
    private Bundle mBundle;
    private FragmentActivity mActivity;
//未读消息数
    private int total;
    private InformationFragment informationFragment;
    private ConsultantNewFragment consultantFragment;
    private WorkClipNewFragment workClipFragment;
    private SubjectNewFragment subjectFragment;
    private LibraryFragment libraryFragment;
    /**
     * Every fragment that addFragment has attached. showFragment hides every entry except its
     * target, so a fragment attached without being listed here would stay visible on top of the
     * others.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.view_statusbar)
    View statusbar;
    /**
     * Socket start switch read by serviceConnection: the socket client is initialised only when
     * this is 1. initValues sets it to 1 when there are no extras. When extras exist it uses
     * Bundle.getInt, which yields 0 if the "count" key is absent, so such a launch binds without
     * initialising the socket.
     */
    private int count = 1;
    /**
     * The contact fields (friendType, friendId, perTopPic, perNickName, account) are filled from a
     * scanned personal code in onActivityResult, then read by getApiServiceMethod and
     * handleIsFriend. account is also concatenated into the profile cache keys, so a scan changes
     * which keys later reads and writes use.
     */
    private String token, type, toId, account, perTopPic, perNickName, friendId, friendType;


    /**
     * The binder, service and client are assigned only in onServiceConnected. Code that calls
     * jWebClientService.closeConnect depends on the bind having finished; before that the field is
     * still null.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebClientService;
    private JWebSocketClient client;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

//绿点提醒
    private TextView msg;
//绿点提醒
    private View badge;
    /**
     * Badge cap used by setValue: 99 shows "99", while 100 or more shows "99+".
     */
    private int maxBadgeCount = 99;
    @BindView(R.id.tvMPetName)
    TextView tvMPetName;
    @BindView(R.id.tvProfessional)
    TextView tvProfessional;
    @BindView(R.id.tvBooth)
    TextView tvBooth;
    @BindView(R.id.cirImg)
    CircleImageView cirImg;
    @BindView(R.id.headSculpture)
    CircleImageView headSculpture;
    @BindView(R.id.imgAddEntry)
    ImageView imgAddEntry;
    @BindView(R.id.imgMailList)
    ImageView imgMailList;
    @BindView(R.id.imgMailSearch)
    ImageView imgMailSearch;
    @BindView(R.id.rlMailSearch)
    RelativeLayout rlMailSearch;
    @BindView(R.id.rg_nav_main_bottom)
    RadioGroup rg_nav_main_bottom;
    @BindView(R.id.unreadmsg_num)
    TextView unreadmsg_num;
    @BindView(R.id.view_message_line)
    View view_message_line;

    @BindView(R.id.ll_main_content)
    LinearLayout ll_main_content;


    /**
     * judge1 and judge2 are compared with the scanned friendType string. "1" routes to the
     * personal pages and "2" to the enterprise pages in handleIsFriend.
     */
    private String judge1 = "1";
    private String addFriend = "addFriend";
    private String judge2 = "2";

    /**
     * Integer constants compared with server result codes in the certification handlers, with the
     * unread total, and with userType (1 personal, 2 enterprise).
     */
    private int code0 = 0;
    private int code1 = 1;
    private int code2 = 2;
    private int code3 = 3;
    private int code4 = 4;
    private int code5 = 5;
    private WebView webView;
    /**
     * sdkAppDetailsMin and sdkLegacyMax split the fallback branch of setNotification between the
     * app-details action and the old settings class.
     */
    private int sdkAppDetailsMin = 9;
    private int sdkLegacyMax = 8;
    /**
     * key holds the last scanned login QR key and is sent with flag 411. nullValue is the text a
     * null response body becomes after fastjson serialisation; handlers compare with it to skip
     * empty replies.
     */
    private String key, enterName, teamNum, personName, enterUrl, enterPhoneNum, personUrl,
            userAccount, nullValue = "null", phoneNum, certified = "已认证";
    /**
     * userId and userType are loaded from preferences in initValues. userType decides the personal
     * or enterprise branch everywhere in this class.
     */
    private long userId;
    private int userType;
    private int status;
    private long mExitTime;
    private long newIntentTime = 0L;
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Request flags. Each value picks a Retrofit call in getApiServiceMethod and gates exactly one
     * handler in the onResponse fan-out. The numbers also appear as text suffixes in the cache
     * keys: for example, 27 selects showPerInf, and its JSON is cached under account + PER_INFO +
     * "27".
     */
    private int requestShowPerInf = 27;
    private int requestPerInfo = 26;
    private int requestEnterpriseInf = 49;
    private int requestExitLogin = 97;
    private int requestIsFriend = 64;
    private int requestRegister = 164;
    private int requestPersonalCert = 94;
    private int requestEnterCert = 100;
    private int requestScanTeam = 227;
    private Bundle savedInstanceState;
    /**
     * 是否验证
     */
    private int certificationStatus = -1;
    /**
     * Rejection text taken from data[4] of a personal certification reply. The failure dialog and
     * CertificationNameActivity read it when they open.
     */
    private String reson = "";
    private int requestCompanyIntro = 29;
    /**
     * Set by the llCertificate click (false) and the llSignature click (true) just before the
     * certification request. The certification handlers branch on it, so one server answer leads
     * either to certification pages or to the signature flow.
     */
    private boolean isSignature;
    /**
     * proBar and tvUpgradeNow live inside the upgrade dialog. They are assigned only in
     * showCenterDialog1, and the download progress handler touches them afterwards.
     */
    private ProgressBar proBar;
    private TextView tvUpgradeNow;
    private int requestNewVersion = 195;
    /**
     * Popup created in setmTopRightMenu and toggled by showAddPop. handleSignatureResult dismisses
     * it before showing its result.
     */
    private PopupMenu mPopupMenu;

    public MainActivity() {
    }

    private static MainActivity mainActivity;

    /**
     * Synchronized lazy creation: the first call builds an instance with the public no-argument
     * constructor, and later calls return that same object.
     */
    public static synchronized MainActivity getInstance() {
        if (mainActivity == null) {
            mainActivity = new MainActivity();
        }
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            mActivity = this;
            this.savedInstanceState = savedInstanceState;
            // The status bar height is read before fullScreen changes the window flags.
            statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
            ScreenInfoUtils.fullScreen(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Lays the content out behind the status bar with dark status icons. It is limited
                // to API 23 and up because LIGHT_STATUS_BAR exists only from that level.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            setContentView(getLayoutId());
            // Binding must follow setContentView so the @BindView fields resolve; initView
            // dereferences them right away.
            ButterKnife.bind(this);
            preferencesUtils=SharedPreferencesUtils.getInstance(this);
            MyApplication.getInstance().addActivity(this);
            // Clears useServerTime at every creation. Only doGetServerTimeSuc sets it to true
            // again, once a server reply shows more than 60 s of drift.
            BasisQNSPUtils.setBooleanPreferences(MyApplication.getInstance(),"useServerTime",false);

            checkPermission();
            // Order matters: initView creates the fragments and the tab listener before initValues
            // runs. That lets initNotice switch tabs and ask informationFragment to open a chat.
            initView();
            initValues(getIntent());
            initData();
            // When this activity is launched from the launcher into a task that already holds
            // other activities, the duplicate finishes. It returns before EventBus registration
            // and the guide check, but after initValues has already started and bound the service.
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
            BasisQNSPUtils.setStringPreferences(this, "First_Login", "252");
            //注册事件
            EventBus.getDefault().register(this);
            // The guide opens only while the stored "GuideActivity" marker differs from "252".
            // Writing the marker right after opening it means the guide is shown once per install.
            String returnUser = BasisQNSPUtils.getStringPreferences(mActivity, "GuideActivity", "");
            if (!"252".equals(returnUser)) {
                openActivity(GuideActivity.class, false);
                BasisQNSPUtils.setStringPreferences(mActivity, "GuideActivity", "252");
            }
            MyApplication.getInstance().closeActivityExMain();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Runs CommonUtils.dex2oatInTBS only when storage permission is already granted. It never asks
	 * for permission itself.
	 */
	private void checkPermission(){
		try {
			if (CommonUtils.hasStoragePermission(this)){
                CommonUtils.dex2oatInTBS(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    protected int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.e("onNewIntent"+System.currentTimeMillis());
        initValues(intent);
        initData();
    }

    private void initView() {
        // The toggle receives 0 for both accessibility string ids and is kept only to sync the
        // drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // A transparent scrim leaves the main content undimmed while the drawer is open; the slide
        // listener below moves the content instead.
        drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.transparent));
        // 设置背景色和透明度
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // 设置主视图偏移
                ViewHelper.setTranslationX(drawerLayout.getChildAt(0), drawerView.getMeasuredWidth() * slideOffset);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // 动画状态改变
            }
        });
        initFragment();
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        bottomNavigationView.setItemIconTintList(null);
        // Depends on the menu view being the bottom navigation's first child and the first tab
        // item being its first child. The unread badge is inflated straight into that item view.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        badge = LayoutInflater.from(this).inflate(R.layout.msg_prompt, bottomNavigationMenuView, false);
        itemView.addView(badge);
        msg = (TextView) badge.findViewById(R.id.msg);
        // The tab is checked before the listener is attached, so this call does not reach
        // doRGCheck; initFragment has already shown the information fragment.
        rg_nav_main_bottom.check(R.id.item_tab1);
        rg_nav_main_bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                doRGCheck(i);
            }
        });
        initListener();
    }

    /**
     * 跳转新好友或者同意添加
     */
    private void initNotice(String type, String toId, String content) {
        if (!Api.notification.equals(type)) {
            return;
        }
        if (MessageUtils.isEmpty(toId)) {
            return;
        }
        try {
            // The listener is already attached by now, so this check runs doRGCheck and brings the
            // information fragment forward before any chat is opened.
            rg_nav_main_bottom.check(R.id.item_tab1);
            // Resets the retry counter that openChatPage uses, so each notification gets its own
            // full set of attempts.
            num = 0;
            MessageInfo info = JSON.parseObject(content, MessageInfo.class);
            //新好友
            if (Api.addFriend.equals(info.getMsgType())) {
                openActivity(NewFriendsActivity.class, false);
                return;
            }
            //同意添加
            if (Api.agreeAdd.equals(info.getMsgType())) {
                Bundle bundle = new Bundle();
                bundle.putString("perNickName", info.getNickname());
                bundle.putString("perTopPic", info.getImg());
                // The sender id and type are converted through MessageUtils before being passed to
                // the chat page as long and int extras.
                bundle.putLong("addPerId", MessageUtils.parseLongWithE(info.getFromId()));
                bundle.putInt("userType", MessageUtils.parseIntWithE(info.getFromType()));
                bundle.putString("toAccount", info.getFromAccount());
                bundle.putString("unReadNum", "0");
                openActivity(InfoEmotionActivity.class, bundle, false);
                return;
            }
            openChatPage(type, toId);
        } catch (Exception e) {
            e.printStackTrace();
            openChatPage(type, toId);
        }
    }

    /**
     * Number of openChatPage attempts made for the current notification.
     */
    private int num = 0;

    /**
     * Every 252 ms it asks informationFragment to open the chat for toId and schedules another try
     * while that returns false. Because num is incremented before each post and retries stop once
     * it reaches 20, there are at most 20 attempts, about 5 s in total. An exception inside the
     * run also ends the retries.
     */
    private void openChatPage(final String type, final String toId) {
        num = num + 1;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean jump = informationFragment.doClickNotice(toId);
                    if (!jump && num < 20) {
                        openChatPage(type, toId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 252);
    }

    /**
     * 设置 drawer 左侧可滑动范围
     *
     * @param activity    activity
     * @param drawerLayout DrawerLayout
     * @param percent      activity_main_home.xml 中 DrawerLayout 中 屏幕占比
     */
    private void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float percent) {
        if (activity == null || drawerLayout == null) return;
        try {
            // 找到 ViewDragHelper 并让它的 mEdgeSize 变大
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (metrics.widthPixels * percent)));
        } catch (Exception e) {
            Logger.e("IllegalAccessException", e.getMessage().toString());
        }
    }

    /**
     * Runs on both create and new intent. It clears the notification fields, reads the new extras,
     * reloads credentials from preferences, makes sure the socket service is started and bound,
     * and then refreshes the profile.
     */
    private void initValues(Intent intent) {
        try {
            mBundle = intent.getExtras();
            // Defaults used when the intent has no extras: count 1, so the socket initialises on
            // bind, and empty type and toId.
            count = 1;
            type = "";
            toId = "";
            if (mBundle != null) {
                count = mBundle.getInt("count");
                type = mBundle.getString("type");
                toId = mBundle.getString("toId");
                String message = mBundle.getString("message");
                initNotice(type,toId,message);
            }
            Logger.i(count + " " + type + " " + toId);
            Logger.i(tag + "count-->" + count);
            token = preferencesUtils.getStringValue(Api.TOKEN);
            userId = preferencesUtils.getLongValue(Api.USERID, 0);
            userType = preferencesUtils.getIntValue(Api.USERTYPE, 0);
            userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
            // Enterprise accounts (type 2) use the phone number that handleShowEnterpriseInf
            // cached; everyone else uses the login phone. The exit-login call sends this value.
            if (userType == 2) {
                phoneNum = preferencesUtils.getStringValue("enterPhoneNum");
            } else {
                phoneNum = preferencesUtils.getStringValue(Api.PHONENUM);
            }
            startWebClientService();
            bindService();
            getPersonOrEnterInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Personal accounts (1) get the booth title, then the cached show and certification JSON is
     * rendered at once, then both are refreshed. Enterprise accounts (2) hide the description line
     * and refresh the company info and intro, with their caches rendered first. Any other userType
     * leaves the drawer as initData set it. Retrofit delivers replies later on the main thread, so
     * cached data is always drawn before fresh data.
     */
    public void getPersonOrEnterInfo() {
        Logger.i(userType + " userType");
        if (userType == code1) {
            Logger.i(userType + " 个人展台userType");
            tvBooth.setText("个人展台");
            //个人展台
            handleShowPerInf(requestShowPerInf, preferencesUtils.getStringValue(account + Api.PER_INFO + "27"));
            //个人展台认证信息
            handlePerInfo(requestPerInfo, preferencesUtils.getStringValue(account + Api.PER_INFO + "26"));
            getRequest(requestShowPerInf, Api.URL_BASE);
            getRequest(requestPerInfo, Api.URL_BASE);
        }
        if (userType == code2) {
            Logger.i(userType + " 企业展台userType");
            tvBooth.setText("企业展台");
            //隐藏掉描述 只显示评级
            tvProfessional.setVisibility(View.GONE);
            //企业信息
            getRequest(requestEnterpriseInf, Api.URL_BASE);
            //展台公司介绍
            getRequest(requestCompanyIntro, Api.URL_BASE);
            //个人展台,企业信息
            handleShowEnterpriseInf(requestEnterpriseInf, preferencesUtils.getStringValue(account + Api.PER_INFO + "49"));
            //企业展台介绍
            handleCompanyIntro(requestCompanyIntro, preferencesUtils.getStringValue(account + Api.PER_INFO + "29"));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            Logger.i(tag + "onRestart");
            // Reads the "id" extra of the original launch intent (onNewIntent does not replace
            // it). A value of 1 returns to the information fragment on every restart.
            int tab = getIntent().getIntExtra("id", 0);
            if (tab == 1) {
                if (informationFragment == null) {
                    informationFragment = new InformationFragment();
                }
                addFragment(informationFragment);
                showFragment(informationFragment);
            }
            startWebClientService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 获取网络数据
     *
     * @param flag
     */
    public void getRequest(final int flag, String url) {
        try {
            Gson gson = new Gson();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
            MyService myService = retrofit.create(MyService.class);
            final Call<Object> call = getApiServiceMethod(myService, flag);
            if (call != null) {
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        try {
                            //列表展台显示信息
                            handleShowPerInf(flag, JSON.toJSONString(response.body()));
                            //个人展台认证信息
                            handlePerInfo(flag, JSON.toJSONString(response.body()));
                            //企业展台信息
                            handleShowEnterpriseInf(flag, JSON.toJSONString(response.body()));
                            //企业展台介绍
                            handleCompanyIntro(flag, JSON.toJSONString(response.body()));
                            //首次登陆
                            handleFirstLoginTips(flag, response);
                            /**切换账户**/
                            handleExitLogin(flag, response);
                            /**是否好友**/
                            handleIsFriend(flag, response);
                            //注册提交审核
                            handleRegisterResult(flag, response);
                            /**个人认证结果**/
                            handlePersonalCertResult(flag, response);
                            /**企业认证结果**/
                            handleEnterCertResult(flag, response);
                            /**最新版本**/
                            handleNewVersion(flag, response);
                            handleScanTeam(flag, response);
                            handleServerTime(response, flag);
                            handleLoginQrCode(response, flag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A network failure is only logged. No handler runs and the user gets no
                        // feedback.
                        fail(flag, t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the throwable with the flag's number for the known flags. Flags 296 and 411 are not
     * logged at all.
     */
    private void fail(final int flag, Throwable t) {
        try {
            if (flag == requestShowPerInf) {
                String error = t + "";
                Logger.i(tag + "27" + error);
            }
            if (flag == requestPerInfo) {
                String error = t + "";
                Logger.i(tag + "26" + error);
            }
            if (flag == requestEnterpriseInf) {
                String error = t + "";
                Logger.i(tag + "49" + error);
            }

            if (flag == requestFirstLogin) {
                String error = t + "";
                Logger.i(tag + "194" + error);
            }

            if (flag == requestNewVersion) {
                String error = t + "";
                Logger.i(tag + "195" + error);
            }

            if (flag == requestExitLogin) {
                String error = t + "";
                Logger.i(tag + "97" + error);
            }

            if (flag == requestIsFriend) {
                String error = t + "";
                Logger.i(tag + "64" + error);
            }

            if (flag == requestRegister) {
                String error = t + "";
                Logger.i(tag + "164" + error);
            }

            if (flag == requestPersonalCert) {
                String error = t + "";
                Logger.i(tag + "94" + error);
            }

            if (flag == requestEnterCert) {
                String error = t + "";
                Logger.i(tag + "100" + error);
            }
            if (flag == requestScanTeam) {
                String error = t + "";
                Logger.i(tag + "227===>" + error);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Server replies are compared with these exact texts, so any change in the server wording
     * sends the team-scan flow to no branch.
     */
    private String inTeam = "是团队成员";
    private String notTeam = "不是团队成员";
    private String fullStaff = "人员已满";

    /**
     * 个人展台信息
     *
     * @param flag
     * @param json
     */
    private void handleShowPerInf(int flag, String json) {
        try {
            if (flag == requestShowPerInf) {
                Logger.i(tag + "json27==>" + json);
                if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                    return;
                }
                //把联系方式，昵称等存储到本地
                preferencesUtils.setStringValue(account + Api.PER_INFO + "27", json);
                ShowPerInfBean bean = JSON.parseObject(json, ShowPerInfBean.class);
                //头像
                String toppic = bean.getData()[1];
                personName = bean.getData()[3];
                tvMPetName.setText(personName);
                preferencesUtils.setStringValue("perUserTopic", toppic);
                // Relative avatar paths are resolved against Api.URL_BASE; the same URL later goes
                // to MyCodeActivity.
                personUrl = Api.URL_BASE + toppic;
                Logger.i(tag + "url1-->" + personUrl);
                Glide.with(this).load(personUrl).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(headSculpture);
                Glide.with(this).load(personUrl).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(cirImg);
                preferencesUtils.setStringValue(Api.NICKNAME, bean.getData()[3]);
                preferencesUtils.setStringValue(Api.TOPPIC, bean.getData()[1]);

                // One second later the information fragment is told to reload its avatar, which it
                // can read from the TOPPIC preference just written.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != informationFragment) {
                            informationFragment.updateToppic();
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人展台认证信息
     *
     * @param flag
     * @param json
     */
    private void handlePerInfo(int flag, String json) {
        try {
            if (flag != requestPerInfo) {
                return;
            }
            Logger.i(tag + "json26==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            //个人展台认证信息
            preferencesUtils.setStringValue(account + Api.PER_INFO + "26", json);
            PerInfoBean bean = JSON.parseObject(json, PerInfoBean.class);
            //是否认证
            String identificationtusStatus = bean.getIdentificationtusStatus();
            //好评率
            int praiseRate = bean.getPraiseRate();
            PerInfoReturnBean data = bean.getData();
            //专长
            String speciality = data.getSpeciality();
            //职称
            String professionalQualifications = data.getProfessionalQualifications();
            String workTime = data.getWorkTime();
            String rate = praiseRate + "%";
            rate = (praiseRate == 0 ? "无" : rate);
            //专长
            String strSpe = (StringUtils.isEmpty(speciality) ? "无" : speciality);
            String strTitle = (StringUtils.isEmpty(professionalQualifications) ? "无" : professionalQualifications);
            tvProfessional.setText("职称：" + strTitle + "    好评率：" + rate);
            String address = (StringUtils.isEmpty(workTime) ? "无" : workTime);
            //identificationtusStatus 是否认证
            identificationtusStatus.equals(certified);
            if (certified.equals(bean.getIdentificationtusStatus())) {
                tvMPetName.setText(bean.getNickName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人展台,企业信息
     *
     * @param flag
     * @param json
     */
    private void handleShowEnterpriseInf(int flag, String json) {
        try {
            if (flag != requestEnterpriseInf) {
                return;
            }
            Logger.i(tag + "json49==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            //个人展台,企业信息
            preferencesUtils.setStringValue(account + Api.PER_INFO + "49", json);
            ErpriseBean bean = JSON.parseObject(json, ErpriseBean.class);
            if (bean.getResult() == 1) {
                enterPhoneNum = bean.getData().getPhoneNum();
                preferencesUtils.setStringValue("enterPhoneNum", enterPhoneNum);
                phoneNum = enterPhoneNum;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 企业展台介绍
     *
     * @param flag
     * @param json
     */
    private void handleCompanyIntro(int flag, String json) {
        try {
            if (flag != requestCompanyIntro) {
                return;
            }
            Logger.i(tag + "json29==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            //企业展台介绍
            preferencesUtils.setStringValue(account + Api.PER_INFO + "29", json);
            EnterBean bean = JSON.parseObject(json, EnterBean.class);
            int enterResult = bean.getResult();
            if (enterResult == 0) {
                joAvailable(bean);
            } else if (enterResult == 1) {
                //公司logo
                String topPic = bean.getTopPic();
                //公司名称
                String entName = bean.getEntName();
                enterUrl = Api.URL_BASE + topPic;
                String enterUrlOther = Api.URL_BASE + topPic;

                Glide.with(this).load(enterUrl).load(enterUrlOther).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(headSculpture);
                Glide.with(this).load(enterUrl).load(enterUrlOther).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(cirImg);
                tvMPetName.setText(entName);
                //是否认证
                String enIdenStatus = bean.getIdentificationtusStatus();
                enIdenStatus.equals(certified);
                //获取企业的评级
                int praiseRate = bean.getPraiseRate();
                String rate = "好评率：" + praiseRate + "%";
                rate = (praiseRate == 0 ? "好评率：无" : rate);
                tvProfessional.setText(rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示企业展台信息
     */
    private void joAvailable(EnterBean bean) {
        try {
            List<EnterInfoBean> data = bean.getData();
            if (data == null) {
                return;
            }
            if (data.size() > 0) {
                //公司logo
                String topPic = bean.getTopPic();
                //公司名称
                enterName = bean.getEntName();

                enterUrl = Api.URL_BASE + topPic;
                Glide.with(this).load(enterUrl).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(headSculpture);
                Glide.with(this).load(enterUrl).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(cirImg);
                tvMPetName.setText(enterName);

                int praiseRate = bean.getPraiseRate();
                String rate = "好评率：" + praiseRate + "%";
                rate = (praiseRate == 0 ? "好评率：无" : rate);
                tvProfessional.setText(rate);
                String enIdenStatus = bean.getIdentificationtusStatus();
                enIdenStatus.equals(certified);
                EnterInfoBean bean1 = data.get(0);
                String stringTime = bean1.getCreateDate();
                String speciality = bean1.getSpeciality();
                String scale = bean1.getCompanyScale();
                String type = bean1.getCompanyType();
                speciality = (StringUtils.isEmpty(speciality) ? "无" : speciality);
                scale = (StringUtils.isEmpty(scale) ? "无" : scale);
                type = (StringUtils.isEmpty(type) ? "无" : type);
                if (StringUtils.isEmpty(stringTime)) {
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy h:m:s a", Locale.ENGLISH);
                Date date = null;
                try {
                    date = sdf.parse(stringTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String times = TimeUtils.dateFormat(date, "yyyy-MM-dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String failReason;

    /**
     * 切换账户
     *
     * @param flag
     * @param response
     */
    private void handleExitLogin(int flag, Response<Object> response) {
        try {
            if (flag != requestExitLogin) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json97==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
            if (modifyNickBean.getResult() == 1) {
                jWebClientService.closeConnect();
                openActivity(LoginActivity.class, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String isFriend = "是好友";
    private String nonFriends = "非好友";

    /**
     * 是否好友应答
     *
     * @param flag
     * @param response
     */
    private void handleIsFriend(int flag, Response<Object> response) {
        try {
            if (flag != requestIsFriend) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json64==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            IsFriendBean bean = JSON.parseObject(json, IsFriendBean.class);
            String msg = bean.getMsg();
            //是好友
            if (msg.equals(isFriend)) {
                if (friendType.equals(judge1)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("addPerId", Long.parseLong(friendId));
                    bundle.putString("perNickName", perNickName);
                    bundle.putString("perTopPic", perTopPic);
                    bundle.putString("type", "add");
                    bundle.putString("account", account);
                    bundle.putInt("userType", Integer.parseInt(friendType));
                    openActivityForResult(PersonalPagesActivity.class, 602, bundle);
                } else if (friendType.equals(judge2)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("addEnterId", Long.parseLong(friendId));
                    bundle.putString("enNickName", perNickName);
                    bundle.putString("enTopPic", perTopPic);
                    //区分是添加还是查看
                    bundle.putString("type", "add");
                    bundle.putInt("userType", Integer.parseInt(friendType));
                    bundle.putString("account", account);
                    openActivityForResult(EnterprisePagesActivity.class, 602, bundle);
                }
            } else if (msg.equals(nonFriends)) {
                //非好友
                if (friendType.equals(judge1)) {
                    //个人
                    Bundle bundle = new Bundle();
                    bundle.putLong("lookPerId", Long.parseLong(friendId));
                    bundle.putString("perNickName", perNickName);
                    bundle.putString("perTopPic", perTopPic);
                    bundle.putInt("userType", Integer.parseInt(friendType));
                    bundle.putString("toAccountother", account);
                    openActivity(StrangerActivity.class, bundle, false);
                } else if (friendType.equals(judge2)) {
                    //企业
                    Bundle bundle = new Bundle();
                    bundle.putLong("addEnterId", Long.parseLong(friendId));
                    bundle.putString("enNickName", perNickName);
                    bundle.putString("enTopPic", perTopPic);
                    bundle.putInt("userType", Integer.parseInt(friendType));
                    bundle.putString("toAccountother", account);
                    openActivity(StrangerEnterpriseActivity.class, bundle, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result 0 opens the failure page and 1 the success page; any other result opens nothing.
     */
    private void handleRegisterResult(int flag, Response<Object> response) {
        try {
            if (flag != requestRegister) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json164==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            VeriCodeBean bean = JSON.parseObject(json, VeriCodeBean.class);
            int result = bean.getResult();
            if (result == 0) {
                openActivity(AttendanceFailActivity.class, false);
            } else if (result == 1) {
                openActivity(AttendanceActivity.class, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人结果认证返回值
     *
     * @param flag
     * @param response
     */
    private void handlePersonalCertResult(int flag, Response<Object> response) {
        try {
            if (flag != requestPersonalCert) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json94==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            if (isSignature) {
                handleSignatureResult(json);
                return;
            }
            CertificationBean bean = JSON.parseObject(json, CertificationBean.class);
            String[] data = bean.getData();
            int result = bean.getResult();
            if (result == code0) {
                //未认证
                openActivity(CertificationInfoActivity.class, false);
            } else if (result == code1) {
                //认证已通过
                Bundle bundle = new Bundle();
                bundle.putString("cerInfo", "cersuccess");
                openActivity(CertificationNameActivity.class, bundle, false);
            } else if (result == code2) {
                openActivity(CertificationInfoActivity.class, false);
            } else if (result == code3) {
                //待审核
                Bundle bundle = new Bundle();
                bundle.putString("cerInfo", "submit");
                openActivity(CertificationNameActivity.class, bundle, false);
            } else if (result == code4) {
                //认证审核未通过
                reson = data[4];
                Bundle bundle = new Bundle();
                bundle.putString("cerInfo", "cerfail");
                bundle.putString("reson", reson);
                openActivity(CertificationNameActivity.class, bundle, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the popup, then results 0 and 2 prompt "未认证", 1 opens personal signing, 3 prompts
     * pending, and 4 prompts rejection. The reason is stored after the dialog opens, which still
     * works because the confirm button reads the field only when clicked.
     */
    private void handleSignatureResult(String json) {
        try {
            CertificationBean bean = JSON.parseObject(json, CertificationBean.class);
            String[] data = bean.getData();
            int result = bean.getResult();
            if (result == code0) {
                //未认证
                mPopupMenu.dismiss();
                showCenterDialog("未认证");
            } else if (result == code1) {
                //认证已通过
//				个人签章
                mPopupMenu.dismiss();
                openActivity(SignaturePerNewActivity.class, false);
            } else if (result == code2) {
                mPopupMenu.dismiss();
                showCenterDialog("未认证");
            } else if (result == code3) {
                //待审核
                mPopupMenu.dismiss();
                showCenterDialog("提交待审核");
            } else if (result == code4) {
                //认证审核未通过
                mPopupMenu.dismiss();
                showCenterDialog("审核不通过");
                reson = data[code4];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Dialog dialogSignature;
    /**
     * Each call builds a new dialog from dialog_tips2. Confirm routes on the status text: "未认证"
     * opens the certification form with createTask 10, "提交待审核" opens the status page with
     * "create", and "审核不通过" opens it with the current reason. Then the dialog closes.
     */
    private void showCenterDialog(final String sta) {
        try {
            dialogSignature = new Dialog(MainActivity.this, R.style.DialogTheme);
            View inflate = View.inflate(MainActivity.this, R.layout.dialog_tips2, null);
            dialogSignature.setContentView(inflate);
            Window window = dialogSignature.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogSignature.show();
            TextView btnCancelClear = (TextView) inflate.findViewById(R.id.btnCancelClear);
            TextView btnSureClear = (TextView) inflate.findViewById(R.id.btnSureClear);

            btnCancelClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSignature.dismiss();
                }
            });
            btnSureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if ("未认证".equals(sta)) {
                            //来源个人认证
                            Bundle bundle = new Bundle();
                            bundle.putInt("createTask", 10);
                            openActivity(CertificationInfoActivity.class, bundle, false);
                        } else if ("提交待审核".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "create");
                            openActivity(CertificationNameActivity.class, bundle, false);
                        } else if ("审核不通过".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cerInfo", "cerfail");
                            bundle.putString("reson", reson);
                            openActivity(CertificationNameActivity.class, bundle, false);
                        }
                        dialogSignature.dismiss();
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
     * 企业结果认证返回值
     *
     * @param flag
     * @param response
     */
    private void handleEnterCertResult(int flag, Response<Object> response) {
        try {
            if (flag != requestEnterCert) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json100==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            if (isSignature) {
                handleEnterSignatureResult(json);
                return;
            }
            CertificationBean bean = JSON.parseObject(json, CertificationBean.class);
            int result = bean.getResult();
            if (result == code0) {
                //未认证
                openActivity(EnterRealNameCerActivity.class, false);
            } else if (result == code1) {
                Bundle bundle = new Bundle();
                bundle.putString("certificationStatus", "1");
                openActivity(EnterCerResultActivity.class, bundle, false);
            } else if (result == code2) {
                Bundle bundle = new Bundle();
                bundle.putString("certificationStatus", "7");
                openActivity(EnterCerResultActivity.class, bundle, false);
            } else if (result == code3) {
                //企业信息不完整
                Bundle bundle = new Bundle();
                bundle.putString("certificationStatus", "3");
                openActivity(EnterCerResultActivity.class, bundle, false);
            } else if (result == code4) {
                openActivity(EnterRealNameCerActivity.class, false);
            } else if (result == code5) {
                //认证审核不通过
                String reson = bean.getData()[4];
                Bundle bundle = new Bundle();
                bundle.putString("certificationStatus", "5");
                bundle.putString("failReason", reson);
                openActivity(EnterCerResultActivity.class, bundle, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result 1 goes straight to enterprise signing, 2 only shows a toast, and 0, 3, 4 and 5 show a
     * dialog. For 5 the reason is stored before the dialog so its confirm button can forward it.
     */
    private void handleEnterSignatureResult(String json) {
        try {
            CertificationBean bean = JSON.parseObject(json, CertificationBean.class);
            int result = bean.getResult();
            if (result == code0) {
                //未认证
                showCenterDialog3("未提交认证");
            } else if (result == code1) {
                openActivity(SignatureEnterNewActivity.class, false);
            } else if (result == code2) {
//					认证待审核
                showToast("认证待审核");
            } else if (result == code3) {
                //企业信息不完整
                showCenterDialog3("认证不完整");
            } else if (result == code4) {
                showCenterDialog3("未提交认证");
            } else if (result == code5) {
                //认证审核不通过
                failReason = bean.getData()[4];
                showCenterDialog3("认证审核不通过");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a centered toast built from the my_toast layout so the message appears in that custom
     * view.
     */
    public void showToast(CharSequence message) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View tipsView = inflater.inflate(R.layout.my_toast, null);

            Toast toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(tipsView);

            TextView tvToast = (TextView) tipsView.findViewById(R.id.tvToast);
            tvToast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Dialog dialog3;

    /**
     * The enterprise version of showCenterDialog. Confirm maps "认证不完整" to result page status "3",
     * "未提交认证" to the real-name form, and "认证审核不通过" to status "5" with failReason.
     */
    private void showCenterDialog3(final String sta) {
        try {
            dialog3 = new Dialog(MainActivity.this, R.style.DialogTheme);
            View inflate = View.inflate(MainActivity.this, R.layout.dialog_tips2, null);
            dialog3.setContentView(inflate);
            Window window = dialog3.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog3.show();
            TextView btnCancelClear = (TextView) inflate.findViewById(R.id.btnCancelClear);
            TextView btnSureClear = (TextView) inflate.findViewById(R.id.btnSureClear);

            btnCancelClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                }
            });
            btnSureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if ("认证不完整".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "3");
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        } else if ("未提交认证".equals(sta)) {
                            openActivity(EnterRealNameCerActivity.class, false);
                        } else if ("认证审核不通过".equals(sta)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("certificationStatus", "5");
                            bundle.putString("failReason", failReason);
                            openActivity(EnterCerResultActivity.class, bundle, false);
                        }
                        dialog3.dismiss();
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
     * onStart requests the literal 194 rather than this field, so changing only this value would
     * stop the first-login reply from matching.
     */
    private int requestFirstLogin = 194;

    /**
     * 获取首次登陆信息
     *
     * @param flag
     * @param response
     */
    private void handleFirstLoginTips(int flag, Response<Object> response) {
        try {
            if (flag != requestFirstLogin) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json194==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            ModifyNickBean modifyNickBean = JSON.parseObject(json, ModifyNickBean.class);
            int result = modifyNickBean.getResult();
            if (result == 1) {
                //获取更新的版本号
                getRequest(requestNewVersion, Api.URL_BASE);
            } else if (result == 2) {
                try {
                    showToast("登录失效, 请重新登录!");
                    preferencesUtils.remove(Api.TOKEN);
                    jWebClientService.closeConnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openActivity(LoginActivity.class, true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否有新版本
     *
     * @param flag
     * @param response
     */
    private void handleNewVersion(int flag, Response<Object> response) {
        try {
            if (flag != requestNewVersion) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json195==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            UpgradeBean bean = JSON.parseObject(json, UpgradeBean.class);
            int result = bean.getResult();
            if (result == 1) {
                //有新版本
                UpgradeReturnBean data = bean.getData();
                String apkVersion = data.getApkVersion();
                String apkPath = data.getApkPath();
                String optimization = bean.getOptimization();
                String upgrade = bean.getUpgrade();
                String repair = bean.getRepair();
                showCenterDialog1(apkVersion, apkPath, optimization, upgrade, repair);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialog is the upgrade dialog, and installApk dismisses it once the installer starts. dialog2
     * belongs to the latest-version notice.
     */
    private Dialog dialog, dialog2;

    /**
     * The raw reply is stored under SHOW_PER_INF. A user not yet in the team either gets a
     * team-full toast or goes to the join page with the team name, portraits and number. A user
     * already in the team gets a toast.
     */
    private void handleScanTeam(int flag, Response<Object> response) {
        try {
            if (flag != requestScanTeam) {
                return;
            }
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json227==>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            preferencesUtils.setStringValue(Api.SHOW_PER_INF, json);
            TeamScanBean bean = JSON.parseObject(json, TeamScanBean.class);
            int result = bean.getResult();
            if (result == 1) {
                String teamIn = bean.getIsInTeam();
                if (teamIn.equals(notTeam)) {
                    String fullTeam = bean.getIsFull();
                    if (fullTeam.equals(fullStaff)) {
                        showToast("团队成员已满");
                    } else {
                        String teamName = bean.getTeamName();
                        String[] teamPorTrait = bean.getToppic();
                        String teamNum = bean.getTeamNum();
                        Bundle bundle = new Bundle();
                        bundle.putString("teamName", teamName);
                        bundle.putStringArray("teamPortrait", teamPorTrait);
                        bundle.putString("teamNum", teamNum);
                        openActivity(TeamScansAfterActivity.class, bundle, false);
                    }
                } else if (teamIn.equals(inTeam)) {
                    showToast("已加入团队");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器时间
     *
     * @param response
     * @param flag
     */
    private void handleServerTime(Response<Object> response, int flag) {
        if (flag != 296) {
            return;
        }
        try {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json296==>" + json);
            if (json == null || json.isEmpty() || json.equals(nullValue)) {
                return;
            }
            Map map = JSON.parseObject(json, Map.class);
            String serverTime = "" + map.get("id");
            Objects.toString(map.get("time"));
            if (!TextUtils.isEmpty(serverTime)) {
                BasisQNSPUtils.setStringPreferences(MyApplication.getInstance(), "serverTime", serverTime);
                BasisQNSPUtils.setStringPreferences(MyApplication.getInstance(), "deviceTime",
                        Utils.getDeviceIdTime());
                doGetServerTimeSuc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫码登录
     *
     * @param response
     * @param flag
     */
    private void handleLoginQrCode(Response<Object> response, int flag) {
        if (flag != 411) {
            return;
        }
        try {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json411==>" + json);
            if (json == null || json.isEmpty() || json.equals(nullValue)) {
                return;
            }
            CommonBean bean = JSON.parseObject(json, CommonBean.class);
            if (bean.code == 20000) {
                Bundle bundle = new Bundle();
                CommonRequestBean requestBean = new CommonRequestBean();
                requestBean.code = key;
                bundle.putString(Api.commonRequestBean, JSON.toJSONString(requestBean));
                openActivity(ScanConfirmLoginActivity.class, bundle);
            } else {
                BasisBaseUtils.toast(mActivity, bean.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the once-a-second clock tick on the main thread. onDestroy clears it so the loop stops
     * with the activity.
     */
    private Handler serverTimeHandler = new Handler();

    /**
     * 比较服务器时间和手机时间，并每秒推算一次服务器时间
     */
    private void doGetServerTimeSuc() {
        try {
            String serverTime = BasisQNSPUtils.getStringPreferences(MyApplication.getInstance(), "serverTime", "");
            String deviceTime = BasisQNSPUtils.getStringPreferences(MyApplication.getInstance(), "deviceTime", "");
            if (TextUtils.isEmpty(serverTime)) {
                return;
            }
            long diff = Utils.getIdLongTime(serverTime) - Utils.getIdLongTime(deviceTime);
            BasisQNSPUtils.setBooleanPreferences(MyApplication.getInstance(), "useServerTime", Math.abs(diff) > 60000L);
            Logger.v(tag + " 服务器和手机时间: " + serverTime + " - " + deviceTime + " " + diff + " "
                    + (Math.abs(diff) > 60000L));
            serverTimeHandler.removeCallbacksAndMessages(null);
            serverTimeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        String serverTime = BasisQNSPUtils.getStringPreferences(MyApplication.getInstance(),
                                "serverTime", "");
                        String deviceTime = BasisQNSPUtils.getStringPreferences(MyApplication.getInstance(),
                                "deviceTime", "");
                        String nowDeviceTime = Utils.getDeviceIdTime();
                        if (TextUtils.isEmpty(serverTime)) {
                            return;
                        }
                        // Device time that passed since the last tick, worked out through the
                        // Utils time conversions.
                        long elapsed = Utils.getIdLongTime(nowDeviceTime) - Utils.getIdLongTime(deviceTime);
                        String nextServerTime;
                        // Normal ticks move the server estimate forward by the measured gap; for
                        // example, a tick 1003 ms after the last moves it by 1003 ms. A gap of 10
                        // s or more counts as a device clock change and moves it by only 1000 ms.
                        // Setting the device clock forward an hour therefore does not drag the
                        // estimate with it.
                        if (elapsed < 10000L) {
                            nextServerTime = Utils.getIdTime(Utils.getIdLongTime(serverTime) + elapsed);
                        } else {
                            Logger.e(tag + " 手机时间有变动: " + elapsed);
                            nextServerTime = Utils.getIdTime(Utils.getIdLongTime(serverTime) + 1000L);
                        }
                        if (elapsed > 2000L) {
                            Logger.e(tag + " 手机时间间隔: " + elapsed);
                        }
                        // Saving the new pair before the recursive call means the next tick
                        // measures from this moment.
                        BasisQNSPUtils.setStringPreferences(MyApplication.getInstance(), "serverTime", nextServerTime);
                        BasisQNSPUtils.setStringPreferences(MyApplication.getInstance(), "deviceTime", nowDeviceTime);
                        doGetServerTimeSuc();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean mIsCancel;
    /**
     * Written by the download thread and read by the progress handler on the main thread.
     */
    private int mProgress;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    //apk保存地址
    private String mSavePath;
    /**
     * 更新下载进度
     */
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    //接收正在下载的进度
                    case DOWN_UPDATE:
                        tvUpgradeNow.setVisibility(View.GONE);
                        proBar.setVisibility(View.VISIBLE);
                        proBar.setProgress(mProgress);
                        break;
                    //下载完成，安装apk
                    case DOWN_OVER:
                        installApk();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private final int REQUEST_PERMISION_CODE_CAMARE = 0;
    private final int RESULT_REQUEST_CODE = 1;

    /**
     * The dialog cannot be closed by tapping outside; only its close icon or the installer start
     * dismisses it. The APK path from the server is resolved against Api.URL_BASE, and "upgrade
     * now" starts the download.
     */
    private void showCenterDialog1(
            final String versionName,
            String url,
            String optimization,
            String upgradeFuncTion,
            String fixThebug) {
        try {
            dialog = new Dialog(MainActivity.this, R.style.DialogTheme);
            View inflate = View.inflate(MainActivity.this, R.layout.upgrade_dialog, null);
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
            tvUpgradeNow = (TextView) inflate.findViewById(R.id.tvUpgradeNow);
            TextView tvVersionName = (TextView) inflate.findViewById(R.id.tvVersionName);
            TextView tvOptimization = (TextView) inflate.findViewById(R.id.tvOptimization);
            TextView tvUpgrade = (TextView) inflate.findViewById(R.id.tvUpgrade);
            TextView tvRepair = (TextView) inflate.findViewById(R.id.tvRepair);
            final String apkPath = Api.URL_BASE + url;
            /**显示下载进度**/
            proBar = (ProgressBar) inflate.findViewById(R.id.proBar);
            tvVersionName.setText("Version " + versionName);
            tvOptimization.setText(optimization);
            if (StringUtils.isEmpty(upgradeFuncTion)) {
                tvUpgrade.setText("");
            } else {
                tvUpgrade.setText(upgradeFuncTion);
            }
            tvRepair.setText(fixThebug);
            ImageView imgUpgradeClose = (ImageView) inflate.findViewById(R.id.imgUpgradeClose);
            tvUpgradeNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk(apkPath);
                }
            });
            imgUpgradeClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载apk
     *
     * @param url
     */
    private void downloadApk(final String url) {
        try {
            ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("demo-pool-%d").build();
            ExecutorService executorService = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(1024),
                    namedThreadFactory,
                    new ThreadPoolExecutor.AbortPolicy());
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    FileOutputStream fos = null;
                    try {
                        //判断是否挂载了SD卡
                        String storageState = Environment.getExternalStorageState();
                        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                            String savePath = Environment.getExternalStorageDirectory() + "/";
                            mSavePath = savePath + "oil";
                            File file = new File(mSavePath);
                            //判断文件目录是否存在
                            if (!file.exists()) {
                                if (!file.mkdir()) {
                                    Logger.i(tag + "文件创建失败");
                                }
                            }
                            URL url1 = new URL(url);
                            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                            conn.connect();
                            InputStream ir = conn.getInputStream();
                            int length = conn.getContentLength();
                            File apkFile = new File(file, AppUtil.getVersionName(MainActivity.this));
                            fos = new FileOutputStream(apkFile);
                            int count = 0;
                            //缓存
                            byte buf[] = new byte[1024];
                            //写入到文件中
                            while (!mIsCancel) {
                                int numread = ir.read(buf);
                                count += numread;
                                //计算进度条的当前位置
                                mProgress = (int) (((float) count / length) * 100);
                                mUpdateProgressHandler.sendEmptyMessage(DOWN_UPDATE);
                                Logger.i("numread", "numread--->" + numread);
                                if (numread < 0) {
                                    //下载完了
                                    mUpdateProgressHandler.sendEmptyMessage(DOWN_OVER);
                                    break;
                                }
                                fos.write(buf, 0, numread);
                            }
                            fos.close();
                            ir.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            executorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装apk
     */
    private void installApk() {
        try {
            File apkFile = new File(mSavePath, AppUtil.getVersionName(this));
            if (!apkFile.exists()) {
                return;
            }
            if (!isSignedAsThisApp(apkFile)) {
                Logger.e(tag + "apk签名不一致");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(
                        this,
                        "com.qn.millennium.fileprovider",
                        apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            List<ResolveInfo> apps = getPackageManager().queryIntentActivities(intent, 0);
            if (apps.size() > 0) {
                startActivity(intent);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验apk的包名和签名与当前应用一致
     */
    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the non-cancelable "already latest" notice with only a close icon.
     */
    private void showCenterDialog2() {
        try {
            dialog2 = new Dialog(MainActivity.this, R.style.DialogTheme);
            View inflate = View.inflate(MainActivity.this, R.layout.latest_version_dialog, null);
            dialog2.setContentView(inflate);
            Window window = dialog2.getWindow();
            window.setGravity(Gravity.CENTER);
            dialog2.setCanceledOnTouchOutside(false);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog2.show();
            ImageView imgLatestClose = (ImageView) inflate.findViewById(R.id.imgLatestClose);
            imgLatestClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 不同页面选择不同的接口
     *
     * @param myService
     * @param flag
     * @return
     */
    public Call<Object> getApiServiceMethod(MyService myService, int flag) {
        try {
            if (flag == requestShowPerInf) {
                return myService.showPerInf(token, userId);
            }
            if (flag == requestPerInfo) {
                return myService.perInfo(token, userId);
            }
            if (flag == requestEnterpriseInf) {
                return myService.showenterpriseInf(token, userId);
            }
            if (flag == requestCompanyIntro) {
                return myService.companyIntrList(token, userId);
            }

            if (flag == requestFirstLogin) {
                Logger.i(tag + "json + token");
                return myService.tipsFirstLogin(token);
            }
            if (flag == requestNewVersion) {
                String versionName = AppUtil.getVersionName(this);
                Logger.i(tag + "versionName--》" + versionName);
                return myService.getNewVersion(token, versionName);
            }
            if (flag == requestExitLogin) {
                // Exit login sends the account and phone number instead of the token.
                return myService.exitLogin(userAccount, phoneNum);
            }
            if (flag == requestIsFriend) {
                return myService.isfriend(token, friendType, friendId);
            }
            if (flag == requestRegister) {
                return myService.register(token);
            }
            if (flag == requestPersonalCert) {
                return myService.personalVerRes(token, userId);
            }
            if (flag == requestEnterCert) {
                return myService.entVerRes(token, userId);
            }
            if (flag == requestScanTeam) {
                return myService.scanTeamQrCode(token, teamNum);
            }
        	if (flag == 296) {
                return myService.getServerTime(token);
            }
            if (flag == 411) {
                return myService.operationQrCode(token,
                        key,
                        operation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Operation code sent with the login-QR request; onActivityResult sets it to 1 just before
     * flag 411 is sent.
     */
    private int operation;
    /**
     * Builds the popup menu and registers the chat receiver. initView calls it last, once the
     * bound views exist.
     */
    private void initListener() {
        try {
            setmTopRightMenu();
            doRegisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to fragmentList without the isAdded check or the transaction that addFragment
     * performs.
     */
    private void addToList(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            fragmentList.add(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and shows the information fragment first, because initNotice and openChatPage call
     * into it.
     */
    private void initFragment() {
        try {
            informationFragment = new InformationFragment();
            addFragment(informationFragment);
            showFragment(informationFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * isAdded stops the same instance from being attached twice. The list entry is added only
     * together with the transaction, so fragmentList matches what is in the container.
     */
    private void addFragment(Fragment fragment) {
        try {
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
                fragmentList.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides each other fragment in its own transaction and then shows the target. Commits run in
     * order, so the target ends up the only visible one.
     */
    private void showFragment(Fragment fragment) {
        try {
            for (Fragment fra : fragmentList) {
                if (fra != fragment) {
                    getSupportFragmentManager().beginTransaction().hide(fra).commit();
                }
            }
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * statusBarHeight is set in onCreate. menuWidth is the popup's measured width, used to place
     * it by the add button.
     */
    private int statusBarHeight;
    private float menuWidth = 0;
    private void setmTopRightMenu() {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.toolbar_menu, null);
            // Measuring with 0 specs (UNSPECIFIED) gives the layout's natural width before it is
            // ever shown, which is stored in menuWidth below.
            inflate.measure(0, 0);
            mPopupMenu = new PopupMenu((ViewGroup) inflate);
            mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(View v) {
                    try {
                        switch (v.getId()) {
                            case R.id.rlAddFriends:
                                openActivity(AddFriendsActivity.class, false);
                                break;
                            case R.id.rlFound:
                                // Contact selection uses request code 252; onActivityResult opens
                                // the address book when it returns OK.
                                openActivityForResult(SelectContactsActivity.class, 252);
                                break;
                            case R.id.rlScan:
                                // The scanner opens only after the camera and storage permission
                                // check succeeds.
                                CommonUtils.checkCameraPermission(
                                        MainActivity.this,
                                        "请先同意拍照和储存权限!",
                                        new CommonUtils.OnRequestPermissionResult() {
                                            @Override
                                            public void onRequestSuccess() {
                                                goScanner();
                                            }
                                        });
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            menuWidth = inflate.getMeasuredWidth();
            imgAddEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddPop(imgAddEntry);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the popup. It is offset horizontally by the anchor width minus the menu width; for
     * example, a 48 px button and a 400 px menu give -352 px. If measuring gave 0, 150 dp is used
     * instead.
     */
    public void showAddPop(View v) {
        try {
            if (mPopupMenu.isShowing()) {
                mPopupMenu.dismiss();
            } else {
                if (menuWidth == 0) {
                    menuWidth = DisplayUtils.dp2px(MainActivity.this, 150);
                }
                mPopupMenu.show(v, (int) (v.getWidth() - menuWidth), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off scanning from gallery pictures and waits for the result under RESULT_REQUEST_CODE.
     */
    private void goScanner() {
        try {
            Intent intent = new Intent(MainActivity.this, ScannerActivity.class);
            intent.putExtra("is_enable_scan_from_pic", false);
            startActivityForResult(intent, RESULT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TopRightMenu mTopRightMenu;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Canceled or failed results are ignored for every request code.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 252:
                        openActivity(AddressBookActivity.class, false);
                        break;
                    case RESULT_REQUEST_CODE:
                        if (null == data) {
                            return;
                        }
                        try {
                            String miuiResult = data.getStringExtra("result_content");
                            Log.e(tag, "onActivityResult411: " + miuiResult);
                            // Spaces are removed before the content is classified, and the same
                            // cleaned text is parsed as JSON in the branches below.
                            miuiResult = miuiResult.replaceAll(" ", "");
                            int miuiResultInt = CommonUtils.getScanCodeState(mActivity, miuiResult);
                            switch (miuiResultInt) {
                                // A personal-code result fills the contact fields (account as
                                // well, which also changes the cache keys) and asks the server
                                // whether that user is already a friend.
                                case 276:
                                    CodeScanBean codeScanBean = JSON.parseObject(miuiResult, CodeScanBean.class);
                                    friendType = codeScanBean.getUserType();
                                    friendId = codeScanBean.getUserId();
                                    perTopPic = codeScanBean.getToppic();
                                    perNickName = codeScanBean.getNickName();
                                    account = codeScanBean.getAccount();
                                    getRequest(requestIsFriend, Api.URL_BASE);
                                    break;
                                case 277:
                                    // A team code stores teamNum, which getApiServiceMethod reads
                                    // for the team-scan request.
                                    TeamScanningBean teamBean = JSON.parseObject(miuiResult, TeamScanningBean.class);
                                    teamNum = teamBean.getTeamNum();
                                    getRequest(requestScanTeam, Api.URL_BASE);
                                    break;
                                case 278:
                                    BasisBaseUtils.toast(mActivity, "请使用我的签章页面扫码签名功能!");
                                    break;
                                case 279:
                                    LoginScanBean loginScanBean = JSON.parseObject(miuiResult, LoginScanBean.class);
                                    Log.e(tag, "onActivityResult411: " + loginScanBean.getQrCodeKey());
                                    key = loginScanBean.getQrCodeKey();
                                    operation = 1;
                                    // The login-QR request goes to Api.URL_LIBRARY, not
                                    // Api.URL_BASE, after key and operation are set.
                                    getRequest(411, Api.URL_LIBRARY);
                                    break;
                                case 280:
                                    //扫码错误
                                    openActivity(ScanWrongCodeActivity.class, false);
                                    break;
                                case 281:
                                    CommonUtils.openUrlActivity(mActivity, miuiResult);
                                    break;
                                case 282:
                                    BasisBaseUtils.toast(mActivity, "App已安装!");
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the nickname and avatar saved by the last profile reply, so the drawer shows
     * last-known values before any network reply. Glide shows the placeholder while loading and on
     * failure.
     */
    protected void initData() {
        try {
            String nickname = preferencesUtils.getStringValue(Api.NICKNAME);
            tvMPetName.setText(nickname);
            String top_pic = preferencesUtils.getStringValue(Api.TOPPIC);
            String url = Api.URL_BASE + top_pic;

            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(cirImg);
            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(headSculpture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            doRGCheck(item.getItemId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Shared by the RadioGroup and the bottom navigation, which use the same item ids. Each
     * fragment is created once, attached on first use, and reused after that.
     */
    private void doRGCheck(int checkedId) {
        switch (checkedId) {
            case R.id.item_tab1:
                try {
                    if (informationFragment == null) {
                        informationFragment = new InformationFragment();
                    }
                    addFragment(informationFragment);
                    showFragment(informationFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_tab2:
                try {
                    if (consultantFragment == null) {
                        consultantFragment = new ConsultantNewFragment();
                    }
                    addFragment(consultantFragment);
                    showFragment(consultantFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_tab3:
                try {
                    if (workClipFragment == null) {
                        workClipFragment = new WorkClipNewFragment();
                    }
                    addFragment(workClipFragment);
                    showFragment(workClipFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_tab4:
                try {
                    if (subjectFragment == null) {
                        subjectFragment = new SubjectNewFragment();
                    }
                    addFragment(subjectFragment);
                    showFragment(subjectFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_tab5:
                try {
                    if (libraryFragment == null) {
                        libraryFragment = new LibraryFragment();
                    }
                    addFragment(libraryFragment);
                    showFragment(libraryFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示未读消息数
     */
    @Override
    public void setValue(int total) {
        try {
            this.total = total;
            Logger.i(tag + "total-->" + total);
            if (total == code0) {
                badge.setVisibility(View.GONE);
                unreadmsg_num.setVisibility(View.GONE);
            } else {
                Logger.i(tag + "total-->" + total);
                badge.setVisibility(View.VISIBLE);
                unreadmsg_num.setVisibility(View.VISIBLE);
                if (total > maxBadgeCount) {
                    msg.setText("99+");
                    unreadmsg_num.setText("99+");
                } else {
                    msg.setText(total + "");
                    unreadmsg_num.setText("" + total);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each start requests the first-login check and the server time. Because a first-login result
     * of 1 chains the version check, the upgrade dialog can show on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.i(tag + "onStart");
        getRequest(194, Api.URL_BASE);
        getRequest(296, Api.URL_BASE);
    }

    /**
     * 开启服务
     */
    private void startWebClientService() {
        try {
            Intent intent = new Intent(this, JWebSocketClientService.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定服务
     */
    private void bindService() {
        try {
            Intent bindIntent = new Intent(this, JWebSocketClientService.class);
            bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收消息
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String json = intent.getStringExtra("message");
                handleMessage(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An absent "type" is concatenated to the text "null", which is not empty, so such messages
     * continue. Type "5" opens the re-login dialog. Otherwise, when the RadioGroup's checked tab
     * is not the first, the service shows a notification; on the first tab nothing is done here.
     */
    protected void handleMessage(String json) {
        try {
            Map map = JSON.parseObject(json, Map.class);
            Logger.i(tag + "map--->" + map);
            String type = map.get("type") + "";
            Logger.i(tag + "type--->" + type);
            if (StringUtils.isEmpty(type)){
                return;
            }
            //重新登录
            if (type.equals(judge5)) {
                showReLoginDialog();
                return;
            }
            // This reads the RadioGroup selection only; tapping the bottom navigation runs
            // doRGCheck without changing the RadioGroup.
            int check = rg_nav_main_bottom.getCheckedRadioButtonId();
            if (check != R.id.item_tab1) {
                jWebClientService.handleNotificationMessageInScreenOn(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String judge5 = "5";

    /**
     * 重新登录
     */
    private void showReLoginDialog() {
        Dialog commonDialog = new CommomDialog(this, R.style.dialog, getResources().getString(R.string.other_equipment), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    jWebClientService.closeConnect();
                    openActivity(LoginActivity.class, false);
                }
            }
        }).setTitle("").setPositiveButton("重新登录");

        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }

    /**
     * Parses with Gson into a generic map, where numbers come back as Double. Any parse error
     * returns null.
     */
    public Map<String, Object> json2map(String strjson) {
        Map<String, Object> valueMap = null;
        try {
            Gson gson = new Gson();
            valueMap = gson.fromJson(strjson, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception objectException) {
        }
        return valueMap;
    }

    /**
     * Both avatar views are bound here. The drawer avatar (cirImg) opens the drawer, while the
     * other avatar and the my-info row open personal basic info for userType 1 and enterprise
     * basic info for any other type.
     */
    @OnClick({R.id.headSculpture,  R.id.cirImg,
            R.id.llSignature,
            R.id.imgMailList, R.id.iv_left_menu_close, R.id.rlMyWallet, R.id.llersonalBooth,
            R.id.llCertificate, R.id.llSetUp, R.id.llMyCode, R.id.llAccumulatePoints, R.id.llHelpCenter,
            R.id.rlMailSearch, R.id.ll_left_menu_myinfo, R.id.imgMailSearch})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.cirImg:
                    openLeft();
                    break;
                case R.id.headSculpture:
                case R.id.ll_left_menu_myinfo:
                    if (userType == 1) {
                        //个人基本信息
                        openActivity(BasicInfoActivity.class, false);
                    } else {
//						企业基本信息
                        openActivity(EnterBasicInfoActivity.class, false);
                    }
                    break;
                case R.id.imgMailList:
                    openActivity(AddressBookActivity.class, false);
                    break;
                case R.id.imgMailSearch:
                case R.id.rlMailSearch:
                    openActivity(MailSearchActivity.class, false);
                    break;
                case R.id.iv_left_menu_close:
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    break;
                case R.id.rlMyWallet://我的钱包
                    openActivity(MyWalletHomepageActivity.class, false);
                    break;
                case R.id.llCertificate://认证
                    // isSignature must be set before the request, because the certification
                    // handler reads it when the reply arrives.
                    isSignature = false;
                    if (userType == code1) {
                        //个人认证结果返回
                        getRequest(requestPersonalCert, Api.URL_BASE);
                    } else if (userType == code2) {
                        //企业认证结果
                        getRequest(requestEnterCert, Api.URL_BASE);
                    }
                    break;
                case R.id.llSignature://签章
                    isSignature = true;
                    if (userType == code1) {
                        //个人认证结果返回
                        getRequest(requestPersonalCert, Api.URL_BASE);
                    } else if (userType == code2) {
                        //企业认证结果
                        getRequest(requestEnterCert, Api.URL_BASE);
                    }
                    break;
                case R.id.llersonalBooth://个人、企业展台
                    if (userType == code1) {
                        openActivity(PersonalBoothActivity.class, false);
                    } else if (userType == code2) {
                        openActivity(EnterBoothActivity.class, false);
                    }
                    break;
                case R.id.llSetUp://设置
                    openActivity(SettingActivity.class, false);
                    break;
                case R.id.llHelpCenter://帮助中心
                    openActivity(HelpCenterActivity.class, false);
                    break;
                case R.id.llAccumulatePoints://积分
                    openActivity(IntegralActivity.class, false);
                    break;
                case R.id.llMyCode://我的二维码
                    // Passes the avatar URL and name stored by the latest profile reply; they are
                    // still null if no reply has arrived yet.
                    Bundle bundle = new Bundle();
                    if (userType == code1) {
                        bundle.putString("mainUrl", personUrl);
                        bundle.putString("mainName", personName);
                    } else if (userType == code2) {
                        bundle.putString("mainUrl", enterUrl);
                        Logger.i(tag+"enterUrl-->"+enterUrl);
                        bundle.putString("mainName", enterName);
                    }
                    openActivity(MyCodeActivity.class, bundle, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openLeft() {
        try {
            if (drawerLayout != null) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.i(tag + "onStopMainActivity");
    }

    /**
     * Unbinds only after a successful bind, unregisters the receiver, stops the clock loop and
     * leaves EventBus. The started socket service is not stopped here.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            Logger.i(tag + "onDestroy");
            MyApplication.getInstance().removeActivity(this);
            if (isBind) {
                unbindService(serviceConnection);
            }
            unregisterReceiver();
            serverTimeHandler.removeCallbacksAndMessages(null);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. A "serverTime" event fetches the time again, and
     * handleServerTime then restarts the tick chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SendMsgContent bean) {
        if ("serverTime".equals(bean.msgType)) {
            //获取服务器时间
            getRequest(296, Api.URL_BASE);
        }
    }

    /**
     * Posts the delayed chat-opening attempts of openChatPage.
     */
    private Handler mHandler = new Handler();
    private boolean isBind;
    /**
     * On connect it records the bind, keeps the service and its static client, and initialises the
     * socket only when count is 1. On disconnect it clears isBind, so onDestroy skips unbinding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                Logger.i(tag + "服务与活动成功绑定");
                isBind = true;
                binder = (JWebSocketClientService.JWebSocketClientBinder) service;
                jWebClientService = binder.getService();
                client = JWebSocketClientService.client;
                if (count == 1) {
                    jWebClientService.initSocketClient();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
            Logger.i(tag + "服务与活动成功断开");
        }
    };

    /**
     * 检測通知是否开启
     *
     * @param context
     */
    protected void checkNotification(final Context context) {
        try {
            if (!isNotificationEnabled(context)) {
                new AlertDialog.Builder(context).setTitle("温馨提示")
                        .setMessage("你还未开启系统通知，将影响消息的接收，要去开启吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setNotification(context);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果没有开启通知，跳转至设置界面
     *
     * @param context
     */
    protected void setNotification(Context context) {
        try {
            Intent localIntent = new Intent();
            //直接跳转到应用通知设置的代码：
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                localIntent.putExtra("app_package", context.getPackageName());
                localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setData(Uri.parse("package:" + context.getPackageName()));
            } else {
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= sdkAppDetailsMin) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= sdkLegacyMax) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings",
                            "com.android.setting.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                }
            }
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取通知权限,监测是否开启了系统通知
     *
     * @param context
     * @return
     */
    protected boolean isNotificationEnabled(Context context) {
        try {

            String CHECK_OP_NO_THROW = "checkOpNoThrow";
            String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 接收消息广播
     */
    protected void doRegisterReceiver() {
        try {
            chatMessageReceiver = new ChatMessageReceiver();
            IntentFilter filter = new IntentFilter("com.qn.millennium.content");
            ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ChatMessageReceiver chatMessageReceiver;

    /**
     * The no-argument overload calls the Context method with the stored receiver, and skips the
     * call when the receiver was never created.
     */
    protected void unregisterReceiver() {
        try {
            if (chatMessageReceiver != null) {
                unregisterReceiver(chatMessageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This variant adds CLEAR_TOP and never finishes this activity; only the login-QR confirm path
     * uses it.
     */
    protected void openActivity(Class<?> pClass, Bundle bundle) {
        try {
            Intent intent1 = new Intent(this, pClass);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null) {
                intent1.putExtras(bundle);
            }
            startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openActivity(Class<?> pClass, boolean pIsFinish) {
        openActivity(pClass, null, pIsFinish);
    }

    /**
     * Starts the target with the optional extras, then finishes this activity when pIsFinish is
     * true, as the logout and session-expiry paths do.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle, boolean pIsFinish) {
        try {
            Intent intent = new Intent(this, pClass);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
            if (pIsFinish) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        openActivityForResult(pClass, requestCode, null);
    }

    /**
     * The request code comes back through onActivityResult; 252 and RESULT_REQUEST_CODE are
     * handled there, while 602 has no branch.
     */
    protected void openActivityForResult(Class<?> pClass, int requestCode, Bundle pBundle) {
        try {
            Intent intent = new Intent(this, pClass);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The framework writes its state into a new, discarded bundle, so outState is left empty
        // and fragments are not restored when the activity is recreated.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            Logger.i(tag + "event.getAction()-->" + event.getAction());
            Logger.i(tag + "keyCode-->" + keyCode);
            // Back closes an open drawer first, then lets the library fragment handle it, and
            // otherwise moves the task to the background, so this activity stays alive. Returning
            // true consumes the key.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)){
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }else if (libraryFragment != null && libraryFragment.onBackPressed()) {
                    // 由文库页自行处理返回
                }else{
                    moveTaskToBack(true);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        try {
            // The library fragment gets the first chance at back; otherwise the default handling
            // runs.
            if (libraryFragment != null && libraryFragment.onBackPressed()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Empty body: for the persistable variant nothing is saved, and super is not called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}
