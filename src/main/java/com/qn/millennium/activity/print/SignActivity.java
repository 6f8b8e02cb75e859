/*
 * Displays a document awaiting a seal as a remote PDF and drives the sealing flow through numbered
 * network requests. initValues sends request 205 for the seal list and 223 for the latest file.
 * getApiServiceMethod maps each code to a service call, and putNetSuccessMethod passes every
 * response to all five handlers, each of which acts on its own code alone. The text of tvAdd holds
 * the flow's state. While it reads sig, a tap offers the seals, and picking one sends 221, whose
 * success loads the sealed PDF and switches the label to determine; a tap then offers 225 to
 * confirm or 226 to cancel, and a successful cancel restores sig.
 */
package com.qn.millennium.activity.print;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.print.SignAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ModifyNickBean;
import com.qn.millennium.bean.print.CheckLatestBean;
import com.qn.millennium.bean.print.SignBean;
import com.qn.millennium.bean.print.SignFilesBean;
import com.qn.millennium.bean.signature.AllSealsBean;
import com.qn.millennium.bean.signature.AllSealsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.downfile.DownloadFileListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    private Bundle mBundle;
    private long signId;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter pdfPagerAdapter;
    /**
     * Request codes passed to getRequest and matched in getApiServiceMethod and both result
     * callbacks: 205 loads seals, 223 the latest file, 221 adds a seal, 225 confirms and 226
     * cancels.
     */
    private int judge221 = 221, judge205 = 205, judge223 = 223, judge225 = 225, judge226 = 226;
    /**
     * fastjson serialises a null response body as the text "null", so each handler compares
     * against this to skip empty bodies.
     */
    private String nullValue = "null";
    private String token;
    private Dialog dialog2;
    @BindView(R.id.pbBar)
    ProgressBar pbBar;
    @BindView(R.id.fl_library_new_details)
    FrameLayout fl_library_new_details;
    private String tbsReaderTemp;

    private TbsReaderView mTbsReaderView;
    @BindView(R.id.remotePdfRoot)
    RelativeLayout remotePdfRoot;
    private Dialog sigDialog;
    /**
     * Server path of the sealed PDF returned by a successful 221; request 226 sends it back to
     * cancel that seal.
     */
    private String sealPdfPath;
    /**
     * The two label values double as state: onClick compares tvAdd's text with them to choose
     * which dialog to show.
     */
    private String sig = "签章";
    private String determine = "确定";
    /**
     * Seal chosen from the list or returned by SignaturePersonActivity; it is read when requests
     * 221 and 225 are built.
     */
    private String sealPath;
    /**
     * Path segment placed between Api.URL_BASE and the document's identification to form the
     * download URL of the unsealed file.
     */
    private String sign = "/uploadnet/sign/";
    private String tag = "SignActivity";

    @Override
    protected void initValues() {
        // Every service call in getApiServiceMethod includes the token, so it is read before any
        // request is sent.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText(sig);
        mBundle = getIntent().getExtras();
        // Without extras signId stays 0 and is still sent with request 223.
        if (null != mBundle) {
            signId = mBundle.getLong("signId");
            Logger.i(tag + "signId-->" + signId);
        }

        // The two requests are independent; if 205 has not succeeded when the user opens the seal
        // dialog, the dialog lists no seals.
        getRequest(judge205, Api.URL_BASE);
        getRequest(judge223, Api.URL_BASE);
    }

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // The light status bar flag exists from API 23, hence the version check; it gives dark
        // status icons over the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {

    }

    /**
     * Each call builds a new pager that downloads url and reports back through this activity's
     * onSuccess, onFailure and onProgressUpdate; any earlier pager stays on screen until onSuccess
     * replaces it.
     */
    protected void setDownloadListener(String url) {
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {

        pbBar.setVisibility(View.GONE);
        // The adapter is given the file name taken from the end of url, e.g. a URL ending in
        // "/abc.pdf" gives "abc.pdf".
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(pdfPagerAdapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        // Nothing else changes on failure, so whatever pager was shown before stays in place.
        pbBar.setVisibility(View.GONE);

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    private void updateLayout() {
        // Clearing first means the sealed PDF loaded after 221 replaces the unsealed one instead
        // of being added next to it.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        // Fields are read when the call is built: 221 and 225 use the current sealPath, 226 uses
        // sealPdfPath from the last successful 221.
        if (requestCode == judge205) {
            return service.selectAllSeal(token);
        } else if (requestCode == judge223) {
            return service.getLatestSignFile(token, signId);
        } else if (requestCode == judge221) {
            Logger.e(token + "_" + signId + "_" + sealPath);
            return service.addSign(token, signId, sealPath);
        } else if (requestCode == judge225) {
            Logger.e(signId + "_" + sealPath);
            return service.confirmSign(token, signId, sealPath);
        } else if (requestCode == judge226) {
            return service.cancelSign(token, sealPdfPath);
        }
        // Codes not handled here fall through to the base class.
        return super.getApiServiceMethod(service, requestCode);
    }

    /**
     * Starts empty so the seal dialog can still be built before 205 returns or after it fails; a
     * successful 205 replaces the whole list.
     */
    private List<AllSealsReturnBean> allSealsReturnBeans = new ArrayList<>();

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // Every handler is called and filters by code itself, so their order does not matter, and
        // a new request code needs its own handler added here.
        super.putNetSuccessMethod(call, response, requestCode);
        onSealsLoaded(response, requestCode);
        onLatestFileLoaded(response, requestCode);
        onSignAdded(response, requestCode);
        onSignConfirmed(response, requestCode);
        onSignCancelled(response, requestCode);
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        // Failures are only logged: no dialog closes and no label changes, so a failed 221 leaves
        // the seal dialog open.
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge205) {
            Logger.i(tag + "205==>" + t + "");
        }
        if (requestCode == judge223) {
            Logger.i(tag + "223==>" + t + "");
        }
        if (requestCode == judge221) {
            Logger.i(tag + "221==>" + t + "");
        }
        if (requestCode == judge225) {
            Logger.i(tag + "225==>" + t + "");
        }
        if (requestCode == judge226) {
            Logger.i(tag + "226==>" + t + "");
        }
    }

    private SignAdapter adapter;

    private void onSealsLoaded(Response<Object> response, int requestCode) {
        //公章列表
        if (requestCode == judge205) {
            String json205 = JSON.toJSONString(response.body());
            Logger.i(tag + "json205==>" + json205);
            if (!StringUtils.isEmpty(json205) && !json205.equals(nullValue)) {
                AllSealsBean allSealsBean = JSON.parseObject(json205, AllSealsBean.class);
                int result = allSealsBean.getResult();
                // A result other than 1 keeps the previous list.
                if (result == 1) {
                    allSealsReturnBeans = allSealsBean.getData();
                }
            }
        }
    }

    private void onLatestFileLoaded(Response<Object> response, int requestCode) {
        //获取待签章的文档
        if (requestCode == judge223) {
            String json223 = JSON.toJSONString(response.body());
            Logger.i(tag + "json223==>" + json223);
            if (!StringUtils.isEmpty(json223) && !json223.equals(nullValue)) {
                CheckLatestBean checkLatestBean = JSON.parseObject(json223, CheckLatestBean.class);
                int result = checkLatestBean.getResult();
                String msg = checkLatestBean.getMsg();
                if (result == 1) {
                    SignFilesBean data = checkLatestBean.getData();
                    String identification = data.getIdentification();
                    String fileName = data.getFileName();
                    // Appending "" turns a null fileName into the text "null" instead of passing
                    // null to setText.
                    tvTitle.setText(fileName + "");
                    // For example identification "abc.pdf" gives Api.URL_BASE followed by
                    // "/uploadnet/sign/abc.pdf".
                    String s = Api.URL_BASE + sign + identification;
                    Logger.e(s);
                    setDownloadListener(s);
                } else {
                    showToast(msg);
                }
            }
        }
    }


    private void onSignAdded(Response<Object> response, int requestCode) {
        //添加签章
        if (requestCode == judge221) {
            String json221 = JSON.toJSONString(response.body());
            Logger.i(tag + "json221==>" + json221);
            if (!StringUtils.isEmpty(json221) && !json221.equals(nullValue)) {
                SignBean signBean = JSON.parseObject(json221, SignBean.class);
                String msg = signBean.getMsg();
                int result = signBean.getResult();
                // Both branches show the message and close the seal dialog; only success stores
                // the sealed path, loads that PDF and switches the label so the next tap offers
                // confirm or cancel.
                if (result == 1) {
                    showToast(msg);
                    if (dialog2 != null) {
                        if (dialog2.isShowing()) {
                            dialog2.dismiss();
                        }
                    }
                    sealPdfPath = signBean.getSealPdfPath();
                    // sealPdfPath is appended straight to Api.URL_BASE, so the URL depends on the
                    // path the server returns.
                    setDownloadListener(Api.URL_BASE + sealPdfPath);
                    tvAdd.setText(determine);
                } else {
                    showToast(msg);
                    if (dialog2 != null) {
                        if (dialog2.isShowing()) {
                            dialog2.dismiss();
                        }
                    }
                }
            }
        }
    }

    private void onSignConfirmed(Response<Object> response, int requestCode) {
//确定签章
        if (requestCode == judge225) {
            String json225 = JSON.toJSONString(response.body());
            Logger.i(tag + "json225==>" + json225);
            if (!StringUtils.isEmpty(json225) && !json225.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json225, ModifyNickBean.class);
                int result = modifyNickBean.getResult();
                String msg = modifyNickBean.getMsg();
                if (result == 1) {
                    showToast(msg);
                    // Opens AllPleasePrintActivity after a successful confirm; this activity is
                    // not finished here.
                    openActivity(AllPleasePrintActivity.class);
                } else {
                    showToast(msg);
                }
            }
        }
    }

    private void onSignCancelled(Response<Object> response, int requestCode) {
        //取消签章
        if (requestCode == judge226) {
            String json226 = JSON.toJSONString(response.body());
            Logger.i(tag + "json226==>" + json226);
            if (!StringUtils.isEmpty(json226) && !json226.equals(nullValue)) {
                ModifyNickBean modifyNickBean = JSON.parseObject(json226, ModifyNickBean.class);
                // Shows the message; on success the label returns to sig, so another seal can be
                // chosen.
                showToast(modifyNickBean.getMsg());
                if (modifyNickBean.getResult() == 1) {
                    tvAdd.setText(sig);
                }
            }
        }
    }

    @OnClick({R.id.rlback, R.id.rlAddRight, R.id.tvAdd, R.id.imgBtnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // The label text decides the action; text other than sig or determine makes the
                // tap do nothing.
                String sigSuccess = tvAdd.getText().toString();
                Logger.i(tag + "sigSuccess-->" + sigSuccess);
                if (sigSuccess.equals(sig)) {
                    Logger.i(tag + "sigSuccess-->进来了");
                    showBottomDialog();
                } else if (sigSuccess.equals(determine)) {
                    showSigDialog();
                }
                break;
        }
    }

    private void showBottomDialog() {
        // A new dialog and adapter are built on each tap from allSealsReturnBeans as it stands at
        // that moment.
        dialog2 = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_sign, null);
        dialog2.setContentView(view);
        Window window = dialog2.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog2.show();
        ListView lvSign = view.findViewById(R.id.lvSign);
        adapter = new SignAdapter(allSealsReturnBeans, this);
        // the personal signatures/seals are picked on SignaturePersonActivity (result 252, "sealPath")
        TextView personal = new TextView(this);
        personal.setText("个人签名/签章");
        personal.setPadding(40, 30, 40, 30);
        personal.setOnClickListener(v -> {
            dialog2.dismiss();
            openActivityForResult(com.qn.millennium.activity.signature.SignaturePersonActivity.class, 252);
        });
        // The footer is added before setAdapter, which older ListView versions require; marking it
        // not selectable keeps it out of onItemClick, so only its own listener handles it.
        lvSign.addFooterView(personal, null, false);
        lvSign.setAdapter(adapter);
        // No header view is added, so position indexes straight into allSealsReturnBeans; the
        // dialog stays open until the 221 response closes it in onSignAdded.
        lvSign.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllSealsReturnBean allSealsReturnBean = allSealsReturnBeans.get(position);
                sealPath = allSealsReturnBean.getSealPath();
                getRequest(judge221, Api.URL_BASE);
            }
        });
    }

    private void showSigDialog() {
        sigDialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.sig_sure_cancel, null);
        sigDialog.setContentView(inflate);
        Window window = sigDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sigDialog.show();
        TextView tvSigSure = inflate.findViewById(R.id.tvSigSure);
        TextView tvSigCancel = inflate.findViewById(R.id.tvSigCancel);
        // Each button sends its request and closes the dialog; the label changes only when the
        // response arrives.
        tvSigSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRequest(judge225, Api.URL_BASE);
                sigDialog.dismiss();
            }
        });
        tvSigCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRequest(judge226, Api.URL_BASE);
                sigDialog.dismiss();
            }
        });
    }

    /**
     * Stops any earlier reader view, makes sure the TbsReaderTemp folder exists on external
     * storage, then adds a new reader view to the frame and opens path in it.
     */
    private void initOpenFile(String path) {
        try {
            if (null != mTbsReaderView) {
                mTbsReaderView.onStop();
                mTbsReaderView.destroyDrawingCache();
            }
            tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
            File bsReaderTemp = new File(tbsReaderTemp);
            if (!bsReaderTemp.exists() || !bsReaderTemp.isDirectory()) {
                bsReaderTemp.mkdir();
            }
            mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

                }
            });

            fl_library_new_details.addView(mTbsReaderView);
            openFile(mTbsReaderView, tbsReaderTemp, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFile(TbsReaderView mTbsReaderView, String tbsReaderTemp, String path) {
        try {
            Bundle localBundle = new Bundle();
            localBundle.putString("filePath", path);
            localBundle.putString("tempPath", tbsReaderTemp);
            // For example "/x/report.docx" gives "docx"; a path with no dot gives lastIndexOf -1,
            // so the whole path becomes the suffix.
            String suffix = path.substring(path.lastIndexOf(".") + 1);
            boolean result = mTbsReaderView.preOpen(suffix, false);
            // When the embedded reader cannot pre-open this type, the file is passed to QbSdk's
            // separate file reader instead.
            if (result) {
                mTbsReaderView.openFile(localBundle);
            } else {
                openFileReader(mActivity, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载文件
     *
     * @param url
     * @param savePath
     */
    private void downFile(String url, String savePath) {
        try {
            startDialogProgress("加载中...");
            // The tip text lives inside the progress dialog shown by startDialogProgress, so that
            // call must come first.
            TextView tvTip = dialog.findViewById(R.id.tvTip);
            DownloadUtil.downloadFile(mActivity, url, savePath, new DownloadFileListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress, String totalLength, long currentLength, long hasWrite) {
                    tvTip.setText(totalLength + "%");
                }

                @Override
                public void onFinish(String filePath) {
                    // On completion the progress dialog closes and the downloaded file opens in
                    // the embedded reader.
                    try {
                        stopDialogProgress();
                        initOpenFile(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String errorInfo) {

                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openFileReader(Context context, String filePath) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // The parameters ask QbSdk to open the local file, with menuData carrying this app's
            // package name as JSON in the form {"pkgName": name}.
            params.put("local", "true");
            JSONObject menuData = new JSONObject();

            try {
                menuData.put("pkgName", context.getApplicationContext().getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            params.put("menuData", menuData.toString());
            QbSdk.getMiniQBVersion(context);
            QbSdk.openFileReader(context, filePath, params, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loge(requestCode + " " + resultCode);
        // 252 is the code showBottomDialog uses for SignaturePersonActivity; a returned sealPath
        // sends 221 exactly as choosing a listed seal does.
        if (requestCode == 252 && resultCode == RESULT_OK) {
            if (null != data) {
                sealPath = data.getStringExtra("sealPath");
                getRequest(judge221, Api.URL_BASE);
            }
        }
    }
}
