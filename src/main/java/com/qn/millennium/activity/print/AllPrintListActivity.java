/*
 * Shows the list of sign files for one signId and lets the user open any of them. initValues reads
 * the saved token and the signId extra, and initData starts request judge219. getApiServiceMethod
 * turns that request code into the getSignFileList call. putNetSuccessMethod parses the reply into
 * signFilesBeans, binds a new adapter and opens a tapped file, while putNetFailureMethod only
 * reports a lost network; judge219 is the key that ties the call to both callbacks. down and
 * getSDPath form a separate path that saves a URL under external storage and opens the file when
 * done.
 */
package com.qn.millennium.activity.print;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AllPrintListActivity extends BaseActivity {

    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listAllPrint)
    RecyclerView listAllPrint;
    @BindView(R.id.pbProgressBar)
    ProgressBar pbProgressBar;

    /**
     * Compared with the serialized response body, because fastjson writes a null body as the text
     * null.
     */
    private String nullValue="null";//空值
    /**
     * Request code passed to getRequest and matched in getApiServiceMethod and in both result
     * callbacks, so all of them must use this same value.
     */
    private int judge219=219;//所有请印单列表
    /**
     * Sent as the last argument of getSignFileList.
     */
    private int judge2=2;//列表类型
    private AllPrintAdapter allPrintAdapter;//所有请印单列表适配器
    /**
     * Upper bound on the progress values that onProgress pushes into the bar.
     */
    private int judge100=100;//进度
    /**
     * Path prefix joined with a file's identification to build the address used when a listed file
     * is opened.
     */
    private String sign = "/uploadnet/sign/";//签署文件

    private String tag="AllPrintListActivity";
    /**
     * Starts empty and is replaced by the parsed list on success. The item click handler reads
     * from it by position, so it must be the same list given to the adapter.
     */
    private List<SignFilesBean> signFilesBeans=new ArrayList<>();//所有请印单列表
    /**
     * Text searched for in the failure's string form to tell a name-resolution error apart from
     * other failures.
     */
    private String noNetwork = "No address associated with hostname";//没有网络异常
    private String token;//token

    /**
     * Stays 0 when the intent has no extras or no signId entry.
     */
    private long signId;
    private Bundle mBundle;

    @Override
    protected int getLayoutId() {

        //设置状态栏
        setTranslucentStatus(R.color.white);
        // The light-status-bar flag draws dark icons on the white bar and exists only from API 23,
        // so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        return R.layout.activity_all_print_list;
    }

    @Override
    protected void initValues() {

        //获取token
        token = preferencesUtils.getStringValue(Api.TOKEN);

        tvTitle.setText("所有请印单");

        mBundle = getIntent().getExtras();
        // Without extras, signId keeps its default of 0, and that 0 is still sent in the request.
        if (mBundle!=null){
            signId=mBundle.getLong("signId",0);
        }

    }

    @Override
    protected void initData() {

        // token and signId must already be set by initValues, because getApiServiceMethod passes
        // them into the call for this code.
        getRequest(judge219, Api.URL_BASE);//所有请印单列表

        //获取列表样式
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        //将样式设置给列表
        listAllPrint.setLayoutManager(linearLayoutManager);

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int what) {

        // Any other request code falls through to the base class.
        if (what==judge219){
            //所有请印单列表
            return myService.getSignFileList(token,signId,judge2);
        }
        return super.getApiServiceMethod(myService, what);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, final int what) {
        // The base handler runs first for every request; only judge219 is handled further here.
        super.putNetSuccessMethod(call, response, what);

        if (what==judge219){
            //所有请印单列表

            //将对象转成json
            String json= JSON.toJSONString(response.body());
            Logger.i(tag+"json219==>"+json);

            // An empty string or the literal null means there is no body, and nothing is shown in
            // that case.
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {

                //解析json
                AllPrintBean allPrintBean= JSON.parseObject(json,AllPrintBean.class);
                //异常提示信息
                String msg=allPrintBean.getMsg();
                // Result 1 is the success case: the file list from data replaces signFilesBeans
                // and a fresh adapter is bound, so a repeated request rebuilds the list instead of
                // appending to it. Any other result shows the server's msg.
                if (allPrintBean.getResult()==1){
                    //------------------------成功-----------------------

                    //解析数据
                    signFilesBeans=allPrintBean.getData().getFileList();

                    //设置所有请印适配器
                    allPrintAdapter = new AllPrintAdapter(this, signFilesBeans,1);
                    //给列表绑定适配器
                    listAllPrint.setAdapter(allPrintAdapter);

                    allPrintAdapter.setOnItemClickListener(new AllPrintAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // Example: identification "abc" and file name "a.pdf" open sign+"abc",
                            // saved under the current millisecond time followed by "a.pdf", such
                            // as "1234a.pdf", so repeated opens of one file get distinct names.
                            String fileId=signFilesBeans.get(position).getIdentification();
                            String fileName4 = signFilesBeans.get(position).getFileName();

                            //查看文件
                            CommonUtils.openDownFileActivity(mActivity,sign+fileId,System.currentTimeMillis()+fileName4);

                        }
                    });

                }else {
                    showToast2(msg);
                }

            }

        }

    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, final int what) {
        // Only the no-network case gives the user feedback; other failures of request judge219 are
        // only logged.
        super.putNetFailureMethod(call, t, what);

        if (what==judge219){
            //所有请印单列表
            String error219=t+"";
            Logger.i(tag+"219"+error219);
            // This is a substring match on the throwable's toString, so it depends on the exact
            // resolver message.
            if (error219.contains(noNetwork)){
                showToast("网络连接异常");
            }
        }

    }

    /**
     * 下载文件方法
     * @param url 下载地址
     */
    public void down(String url, String fileName) {

        // Example: if getSDPath gives /sdcard and fileName is a.pdf, the target is
        // /sdcard/File/a.pdf.
        String filePath = getSDPath(this)+"/File/"+fileName;
        //下载方法
        DownloadUtil.download(mActivity, url, filePath, new DownloadListener() {

            @Override
            public void onStart() {
                Logger.i(tag+"下载开始");
            }

            @Override
            public void onProgress(final int progress) {
                // The listener's callbacks may arrive off the main thread, so changes to view
                // visibility are posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbProgressBar.setVisibility(View.VISIBLE);
                    }
                });
                Logger.i(tag+"progress-->"+progress);
                Logger.i(tag+"下载进度");
                // Values above judge100 are ignored, and each accepted value waits 50 ms before
                // the bar is updated, which slows the visible progress.
                if (progress<=judge100){
                    try {
                        Thread.sleep(50);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    pbProgressBar.setProgress(progress);
                }
            }

            @Override
            public void onFinish(final String path) {
                Logger.i(tag+"下载完成");
                // Hides the bar and hands the saved path to FileHelper.openFile on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override

                    //避免了子线程不能更改UI的问题
                    public void run() {
                        pbProgressBar.setVisibility(View.GONE);
                        FileHelper.openFile(path,AllPrintListActivity.this);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                Logger.i(tag+"下载失败"+errorInfo);
                // On failure the bar is hidden and a toast is shown; no partial file is handled
                // here.
                runOnUiThread(new Runnable() {
                    @Override

                    //避免了子线程不能更改UI的问题
                    public void run() {
                        //隐藏进度条
                        pbProgressBar.setVisibility(View.GONE);
                        showToast2("下载失败");

                    }
                });

            }
        });

    }

    /**
     * 获取SD路径
     */
    public String getSDPath(Context context)
    {
        File sdDir = null;
        // Android Q and later use the app's own external files directory, and older versions use
        // the external storage root. If external storage is not mounted, the system root directory
        // is returned instead.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist)
        {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                //适配androidQ
                sdDir = context.getExternalFilesDir(null);
            }else {
                sdDir = Environment.getExternalStorageDirectory();// 获取根目录
            }
        } else {
            sdDir = Environment.getRootDirectory();
        }

        return sdDir.toString();
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View view) {
        // Both ids share one branch, so tapping either the back area or the back icon closes the
        // screen.
        switch (view.getId()) {
            //返回
            case R.id.imgBtnBack:
            case R.id.rlback:
                finish();
                break;
        }
    }

}
