/*
 * Shows the attachment list of one print request, chosen by a signId taken from the launching
 * intent, and lets the user open an attachment. initValues reads the stored token and the signId
 * before initData starts request 219 through the base class. getApiServiceMethod turns that flag
 * into the service call. putNetSuccessMethod parses the reply, fills the RecyclerView and chooses
 * between the list and the empty view. Tapping an item passes a path built from the file's
 * identification to CommonUtils. down saves a URL to external storage, shows progress and opens
 * the saved file.
 */
package com.qn.millennium.activity.print;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.print.AllPrintAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.print.AllPrintBean;
import com.qn.millennium.bean.print.SignFilesBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.downfile.DownloadListener;
import com.qn.millennium.downfile.DownloadUtil;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PrintAttachActivity extends BaseActivity {

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listPrintAttach)
    RecyclerView listPrintAttach;
    @BindView(R.id.pbProgressBar)
    ProgressBar pbProgressBar;
    @BindView(R.id.llIsTaskShow)
    LinearLayout llIsTaskShow;

    private Bundle mBundle;
    private long signId;
    private String token;
    /**
     * Compared with the serialized body, because fastjson writes a null body as the text "null".
     */
    private String nullValue = "null";
    /**
     * Flag 219 tags the attachment-list request and is checked in getApiServiceMethod,
     * putNetSuccessMethod and putNetFailureMethod.
     */
    private int judge219 = 219;
    /**
     * 1 is both the success result code and the last argument sent to getSignFileList.
     */
    private int judge1 = 1;
    private AllPrintAdapter allPrintAdapter;
    private int judge100 = 100;
    /**
     * Prefix joined with a file's identification to form the path opened on item tap.
     */
    private String sign = "/uploadnet/sign/";
    private String tag = "PrintAttachActivity";
    private List<SignFilesBean> signFilesBeans = new ArrayList<>();
    /**
     * Substring searched for in a failure's text to tell a lookup failure apart from other errors.
     */
    private String noNetwork = "No address associated with hostname";

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏文字图标设为深色，避免顶部为白色时状态栏不可见
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_print_attach;
    }

    @Override
    protected void initValues() {
        // The token read here is passed with the request built in getApiServiceMethod.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        tvTitle.setText("请印单附件");
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // signId is 0 when the extra is missing, and also stays 0 when there are no extras;
            // the request is still sent with that value.
            signId = mBundle.getLong("signId", 0);
        }
    }

    @Override
    protected void initData() {
        //获取请印单附件信息
        getRequest(judge219, Api.URL_BASE);

        // The adapter is attached only later, in putNetSuccessMethod, once the reply has arrived.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listPrintAttach.setLayoutManager(manager);
    }

    /**
     * 完成网络请求的相关操作
     */

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {
        // Any other flag goes to the base implementation.
        if (flag == judge219) {
            return apiService.getSignFileList(token, signId, judge1);
        }
        return super.getApiServiceMethod(apiService, flag);
    }

    /**
     * 网络请求，成功后执行的方法
     */

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int method) {
        // Base handling runs before the flag-specific handling below.
        super.putNetSuccessMethod(call, response, method);
        if (method == judge219) {
            // The untyped body is written back to JSON text so it can be parsed into AllPrintBean.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json219==>" + json);
            // Empty text or "null" ends handling and leaves the views as they were.
            if (StringUtils.isEmpty(json) || json.equals(nullValue)) {
                return;
            }
            AllPrintBean printBean = JSON.parseObject(json, AllPrintBean.class);
            String msg = printBean.getMsg();
            int result = printBean.getResult();
            // Result 1 shows the files, 3 shows the empty view (for example, result 3 makes
            // llIsTaskShow visible and hides the list), and any other value shows the server's msg
            // as a toast.
            if (result == judge1) {
                // The click listener reads this field when tapped, so it indexes the same list the
                // adapter was built from.
                signFilesBeans = printBean.getData().getFileList();
                allPrintAdapter = new AllPrintAdapter(PrintAttachActivity.this, signFilesBeans,2);
                listPrintAttach.setAdapter(allPrintAdapter);

                allPrintAdapter.setOnItemClickListener(new AllPrintAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String identification = signFilesBeans.get(position).getIdentification();
                        String name = signFilesBeans.get(position).getFileName();
                        // For identification "abc", the path passed is "/uploadnet/sign/abc", with
                        // the file name used as the title.
                        CommonUtils.openDownFileActivity(mActivity, sign + identification, name);
                    }
                });

                // A null list leaves visibility unchanged, an empty list shows the empty view, and
                // a non-empty list shows the RecyclerView.
                if (signFilesBeans != null) {
                    if (signFilesBeans.size() == 0) {
                        llIsTaskShow.setVisibility(View.VISIBLE);
                        listPrintAttach.setVisibility(View.GONE);
                    } else {
                        llIsTaskShow.setVisibility(View.GONE);
                        listPrintAttach.setVisibility(View.VISIBLE);
                    }
                }
            } else if (result == 3) {
                llIsTaskShow.setVisibility(View.VISIBLE);
                listPrintAttach.setVisibility(View.GONE);
            } else {
                showToast2(msg);
            }
        }
    }
    /**
     * 网络请求失败时执行的方法
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int method) {
        super.putNetFailureMethod(call, t, method);
        if (method == judge219) {
            // Concatenating the Throwable gives its toString, class name plus message, which is
            // what noNetwork is matched against; failures without that text are only logged.
            String message = t + "";
            Logger.i(tag + "219" + message);
            if (message.contains(noNetwork)) {
                showToast("网络连接异常");
            }
        }
    }


    //下载附件
    public void down(String url, String name) {
        // Saved in a "File" folder at the external storage root; for example, name "a.pdf" becomes
        // <root>/File/a.pdf.
        String filePath = Environment.getExternalStorageDirectory() + "/File/" + name;
        DownloadUtil.download(mActivity, url, filePath, new DownloadListener() {
            @Override
            public void onStart() {
                Logger.i(tag + "下载开始");
            }

            @Override
            public void onProgress(final int progress) {
                //显示进度
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbProgressBar.setVisibility(View.VISIBLE);
                    }
                });

                Logger.i(tag + "progress-->" + progress);
                Logger.i(tag + "下载进度");
                // Only values up to 100 reach the bar, and each one is preceded by a 50 ms sleep
                // inside this callback.
                if (progress <= judge100) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pbProgressBar.setProgress(progress);
                }
            }

            @Override
            public void onFinish(final String path) {
                Logger.i(tag + "下载完成");
                //下载完成进行相关逻辑操作
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbProgressBar.setVisibility(View.GONE);
                        FileHelper.openFile(path, PrintAttachActivity.this);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                Logger.i(tag + "下载失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbProgressBar.setVisibility(View.GONE);
                        showToast2("下载失败");
                    }
                });
            }
        });
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View view) {
        // Both back views finish the activity; any other id reaching onClick matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
        }
    }
}
