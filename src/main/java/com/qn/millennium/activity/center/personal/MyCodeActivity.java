/*
 * Shows the QR code the server creates for the stored token, and lets the user save that image or
 * scan another code. initData issues request type 63, and joggle1 loads the returned image path
 * into imgCode and keeps it in imgPath for downCode. The top-right button opens a bottom sheet,
 * after a permission check, that saves the image or starts ScannerActivity. onActivityResult sorts
 * each scan through CommonUtils.getScanCodeState and stores the scanned fields. It then issues
 * type 64 (friend check) or 227 (team lookup), whose success callbacks read those fields back to
 * choose the page to open.
 */
package com.qn.millennium.activity.center.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.perutil.DownloadFileUtil;
import com.qn.millennium.activity.center.personal.zxing.ScannerActivity;
import com.qn.millennium.activity.info.TeamScansAfterActivity;
import com.qn.millennium.activity.login.ScanWrongCodeActivity;
import com.qn.millennium.activity.mail.EnterprisePagesActivity;
import com.qn.millennium.activity.mail.PersonalPagesActivity;
import com.qn.millennium.activity.mail.StrangerActivity;
import com.qn.millennium.activity.mail.StrangerEnterpriseActivity;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CodeScanBean;
import com.qn.millennium.bean.CreateCodeBean;
import com.qn.millennium.bean.IsFriendBean;
import com.qn.millennium.bean.info.TeamScanBean;
import com.qn.millennium.bean.info.TeamScanningBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.ScreenInfoUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.ToastUtils;
import com.qn.millennium.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class MyCodeActivity extends BaseActivity {
    private static final String TAG = "MyCodeActivity";
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.cluMyCode)
    LinearLayout cluMyCode;
    @BindView(R.id.cirScan)
    CircleImageView cirScan;
    @BindView(R.id.tvScanName)
    TextView tvScanName;
    @BindView(R.id.rlCode)
    RelativeLayout rlCode;
    /**
     * Measured in getLayoutId and read in initValues to size the spacer view; nothing else sets
     * it.
     */
    private int statusBarHeight;
    private String token;
    private Bundle mBundle;
    private String mainUrl;
    private String mainName;
    private Dialog dialog;
    private String imgPath;
    /**
     * Request code for ScannerActivity; onActivityResult handles only this code.
     */
    private static final int REQUEST_PERMISION_CODE_CAMARE = 0;
    private static final int RESULT_REQUEST_CODE = 1;
    private TextView textViewSave;
    private ToastUtils toastUtils;
    /**
     * Request types passed to getRequest and handed back as mType to getApiServiceMethod and both
     * callbacks, which switch on them.
     */
    private int judge63 = 63;
    private int judge64 = 64;
    private int judge227=227;
    /**
     * A null body serialized by JSON.toJSONString comes out as this text, so comparing against it
     * skips empty responses.
     */
    private String nullValue = "null";
    /**
     * Both are filled from a scanned person code before request 64; getApiServiceMethod sends them
     * and joggle2 reads them again to pick the page and bundle keys.
     */
    private String friendType;
    private String friendId;
    /**
     * Exact texts the friend-check msg must equal; any other msg opens nothing.
     */
    private String friends = "是好友";
    private String nonFriend = "非好友";
    private String judge1 = "1";
    private String judge2 = "2";
    private String tag = MyCodeActivity.class.getSimpleName();
    private String perTopPic;
    private String perNickName;
    /**
     * Matched against the team response's isFull and isInTeam values in teamScan.
     */
    private String fullStaff="人员已满";
    private String inTeam="是团队成员";
    private String notTeam="不是团队成员";
    /**
     * Set from a scanned team code just before request 227, which sends it.
     */
    private String teamNum;
    private String account;

    /**
     * Status bar height is taken here because initValues sizes the spacer with it, and this is the
     * only place it is assigned.
     */
    @Override
    protected int getLayoutId() {
        statusBarHeight = ScreenInfoUtils.getStatusBarHeight(this);
        ScreenInfoUtils.fullScreen(this);
        return R.layout.activity_my_code;
    }

    @Override
    protected void initValues() {
        cluMyCode.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The window is full screen, so this spacer, as tall as the status bar, pushes the content
        // below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatusBar.setLayoutParams(layoutParams);
        viewStatusBar.setBackground(ContextCompat.getDrawable(this, R.mipmap.status_bar_bg));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions keep the
        // default icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText(getResources().getString(R.string.my_code));
        rlAddFile.setVisibility(View.VISIBLE);
        imgAddFile.setImageResource(R.mipmap.code_button_bg);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        //接受个人头像和昵称
        mBundle = getIntent().getExtras();
        // The extras are optional; without them the avatar and name keep their layout defaults.
        if (mBundle != null) {
            mainUrl = mBundle.getString("mainUrl");
            Logger.i(tag + "mainUrl-->" + mainUrl);
            Glide.with(this)
                    .load(mainUrl)
                    .placeholder(R.mipmap.topic_man)
                    .error(R.mipmap.topic_man)
                    .dontAnimate()
                    .into(cirScan);
            mainName = mBundle.getString("mainName");
            tvScanName.setText(mainName);
        }


    }

    @Override
    protected void initData() {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_send, null);
        toastUtils = new ToastUtils(this, view, 500);
        textViewSave = view.findViewById(R.id.toast_send_tv);
        getRequest(judge63, Api.URL_BASE);
    }

    /**
     * Both back views finish the screen. Both add-file views show the bottom sheet, but only
     * through onRequestSuccess, so without the permissions no sheet appears.
     */
    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddFile, R.id.imgAddFile})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddFile:
            case R.id.imgAddFile:
                //相机和存储权限
                CommonUtils.checkCameraPermission(mActivity, "请先同意拍照和储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        showBottomDialog();
                    }
                });
                break;
        }

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int mType) {
        if (mType == judge63) {
            return myService.createQrCode(token);
        } else if (mType==judge64){
            return myService.isfriend(token,friendType,friendId);
        }else if (mType==judge227){
            return myService.scanTeamQrCode(token,teamNum);
        }
        return super.getApiServiceMethod(myService, mType);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int mType) {
        super.putNetSuccessMethod(call, response, mType);
        if (mType == judge63) {
            String json = JSON.toJSONString(response.body());
            Logger.i("MyCodeActivity" + "json63==>" + json);
            if (!json.isEmpty() && !StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                joggle1(json);
            }
        }
        if (mType == judge64) {
            String json = JSON.toJSONString(response.body());
            Logger.i("MyCodeActivity" + "json64==>" + json);
            if (!json.isEmpty() && !StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                joggle2(json);
            }
        }
        teamScan(response,mType);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int mType) {
        super.putNetFailureMethod(call, t, mType);
        if (mType == judge63) {
            String s = "" + t;
            Logger.i(MyCodeActivity.class.getSimpleName() + s);
        }
        if (mType == judge64) {
            String s = "" + t;
            Logger.i(MyCodeActivity.class.getSimpleName() + s);
        }
        if (mType==judge227){
            String s = "" + t;
            Logger.i(MyCodeActivity.class.getSimpleName() + s);
        }
    }
    //解析扫码进群返回
    private void teamScan(Response<Object> response, int mType) {
        if (mType==judge227){
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json227==>" + json);
            if (!StringUtils.isEmpty(json) && !json.equals(nullValue)) {
                TeamScanBean teamScanBean = JSON.parseObject(json, TeamScanBean.class);
                if (teamScanBean.getResult() == 1) {
                    String isTeam = teamScanBean.getIsInTeam();
                    if (isTeam.equals(notTeam)){
                        if (teamScanBean.getIsFull().equals(fullStaff)){
                            showToast("团队成员已满");
                        }else {
                            String teamName = teamScanBean.getTeamName();
                            String[] toppic = teamScanBean.getToppic();
                            // This local teamNum, read from the response, hides the field of the
                            // same name inside this block.
                            String teamNum = teamScanBean.getTeamNum();
                            Bundle bundle=new Bundle();
                            bundle.putString("teamName",teamName);
                            bundle.putStringArray("teamPortrait",toppic);
                            bundle.putString("teamNum",teamNum);
                            openActivity(TeamScansAfterActivity.class,bundle,false);
                        }
                    }else if (isTeam.equals(inTeam)){
                        showToast("已加入团队");
                    }
                }
            }
        }
    }
    //解析二维码
    private void joggle1(String json) {
        CreateCodeBean createCodeBean = JSON.parseObject(json, CreateCodeBean.class);
        if (createCodeBean.getResult() == 1) {
            rlCode.setVisibility(View.VISIBLE);
            imgPath = createCodeBean.getImgPath();
            String img = createCodeBean.getImgPath();
            Logger.i(MyCodeActivity.class.getSimpleName() + "createCodeBean-->" + imgPath);
            String mainUrl = Api.URL_BASE + img;
            String mainUrlTwo = Api.URL_BASE + img;
            // Memory and disk caching are both off, so an image replaced at the same path is
            // fetched again instead of shown stale.
            Glide.with(this)
                    .load(mainUrl)
                    .load(mainUrlTwo)
                    .placeholder(R.mipmap.code_test)
                    .error(R.mipmap.code_test)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(imgCode);
        }
    }
    //判断是否为好友
    private void joggle2(String json) {
        IsFriendBean isFriendBean = JSON.parseObject(json, IsFriendBean.class);
        String msg = isFriendBean.getMsg();
        if (msg.equals(friends)) {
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
                bundle.putString("type", "add");
                bundle.putInt("userType", Integer.parseInt(friendType));
                bundle.putString("account", account);
                openActivityForResult(EnterprisePagesActivity.class, 602, bundle);
            }
        } else if (msg.equals(nonFriend)) {
            if (friendType.equals(judge1)) {
                Bundle bundle = new Bundle();
                bundle.putLong("lookPerId", Long.parseLong(friendId));
                bundle.putString("perNickName", perNickName);
                bundle.putString("perTopPic", perTopPic);
                bundle.putInt("userType", Integer.parseInt(friendType));
                bundle.putString("toAccountother",account);
                openActivity(StrangerActivity.class, bundle, false);
            } else if (friendType.equals(judge2)) {
                Bundle bundle = new Bundle();
                bundle.putLong("addEnterId", Long.parseLong(friendId));
                bundle.putString("enNickName", perNickName);
                bundle.putString("enTopPic", perTopPic);
                bundle.putInt("userType", Integer.parseInt(friendType));
                bundle.putString("toAccountother",account);
                openActivity(StrangerEnterpriseActivity.class, bundle, false);
            }
        }
    }

    //保存二维码
    private void showBottomDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.save_code, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tvSaveCode = (TextView) inflate.findViewById(R.id.tvSaveCode);

        TextView tvScanCode = (TextView) inflate.findViewById(R.id.tvScanCode);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tvCodeCancel);
        tvSaveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.checkStoragePermission(mActivity, "请先同意储存权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        downCode();
                        dialog.dismiss();
                    }
                });


            }
        });

        tvScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.checkCameraPermission(mActivity, "请先同意相机权限!", new CommonUtils.OnRequestPermissionResult() {
                    @Override
                    public void onRequestSuccess() {
                        goScanner();
                        dialog.dismiss();
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * @Description: 保存二维码
     */
    private void downCode() {
        // Does nothing while imgPath is empty, for example before request 63 has succeeded.
        if (!StringUtils.isEmpty(imgPath)) {
            String downPath = Api.URL_BASE + imgPath;
            // Keeps the text after the last slash, or the whole path if there is none (lastIndexOf
            // gives -1, so the index is 0). A name longer than 30 characters is cut to its last
            // 15. For example, "/qr/abc.png" gives "abc.png", which is then prefixed by
            // Utils.getIdTime().
            String substring = imgPath.substring(imgPath.lastIndexOf("/") + 1);
            if (substring.length() > 30) {
                substring = substring.substring(substring.length() - 15);
            }
            String name = Utils.getIdTime() + substring;
            Logger.i(MyCodeActivity.class.getSimpleName() + "name-->" + name);
            Logger.i(MyCodeActivity.class.getSimpleName() + "downPath-->" + downPath);
            File imageFile = DownloadFileUtil.getImageFile(name, 0);
            DownloadUtil.downPic(mActivity, downPath, imageFile.getAbsolutePath());
        }

    }

    /**
     * @Description: 扫二维码
     */
    private void goScanner() {
        //跳转到自己扫码页面
        Intent intent = new Intent(this, ScannerActivity.class);
        // Scanning from a picture is turned off for this scanner launch.
        intent.putExtra("is_enable_scan_from_pic", false);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with RESULT_REQUEST_CODE is handled. super is still called for every
        // result, including the early return when data is null.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_REQUEST_CODE: {
                    if (data == null) {
                        return;
                    }
                    try {
                        String stringExtra = data.getStringExtra("result_content");
                        Log.e(tag, "onActivityResult411: " + stringExtra);
                        //去除空格
                        String replaceAll = stringExtra.replaceAll(" ", "").toString();
                        // Each classified code does one thing. 276 is parsed as a person code and
                        // leads to request 64, and 277 as a team code leading to request 227. 278
                        // and 279 only show a toast, 280 opens ScanWrongCodeActivity, 281 opens
                        // the text as a URL, and 282 shows a toast. Other values do nothing.
                        switch (CommonUtils.getScanCodeState(mActivity, replaceAll)) {
                            case 276:
                                CodeScanBean codeScanBean = JSON.parseObject(replaceAll, CodeScanBean.class);
                                String userType = codeScanBean.getUserType();
                                // Stored in fields and not passed along, because
                                // getApiServiceMethod and joggle2 read them when request 64 is
                                // built and answered.
                                friendType = userType;
                                String userId = codeScanBean.getUserId();
                                friendId = userId;
                                perTopPic = codeScanBean.getToppic();
                                perNickName = codeScanBean.getNickName();
                                account = codeScanBean.getAccount();
                                getRequest(judge64, Api.URL_BASE);
                                break;
                            case 277://团队扫码
                                TeamScanningBean teamScanningBean = JSON.parseObject(replaceAll, TeamScanningBean.class);
                                teamNum = teamScanningBean.getTeamNum();
                                getRequest(judge227,Api.URL_BASE);
                                break;
                            case 278:
                                BasisBaseUtils.toast(mActivity, "请使用我的签章页面扫码签名功能!");
                                break;
                            case 279:
                                BasisBaseUtils.toast(mActivity, "请使用首页扫一扫功能!");
                                break;
                            case 280:
                                openActivity(ScanWrongCodeActivity.class, false);
                                break;
                            case 281://web链接
                                CommonUtils.openUrlActivity(mActivity, replaceAll);
                                break;
                            case 282:
                                BasisBaseUtils.toast(mActivity, "App已安装!");
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    //根据广播通知更新找个媒体扫描文件
    public boolean saveImageToGallery(Context context, Bitmap bmp, String picName) {
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qrcode";
        File fileSavePath = new File(sdcardPath);
        if (!fileSavePath.exists()) {
            if (!fileSavePath.mkdir()) {
                Logger.i("MyCodeActivity" + "文件创建失败");
            }
        }
        File file = new File(fileSavePath, picName);
        boolean Json;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            Json = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // 保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (Json) {
            return true;
        }
        return false;
    }


}
