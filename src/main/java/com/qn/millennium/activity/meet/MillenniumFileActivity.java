/*
 * Shows a meeting's file list and lets the user download a listed file or upload new ones.
 * initValues reads the token from preferences and meetingId from the launching intent, then
 * initData passes request code 137 to the inherited getRequest. The overrides below answer that
 * code: getApiServiceMethod supplies the appointmentMeeting call, and putNetSuccessMethod fills
 * the list and sets the row click handler. A row click downloads that file through its own
 * Retrofit instance, writing it to disk on a background thread. The add button opens an upload
 * screen for result; its chosen files return through onActivityResult and go up as one multipart
 * request, and the returned records are appended to the same list.
 */
package com.qn.millennium.activity.meet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.MillListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.EnjoyBean;
import com.qn.millennium.bean.EnjoyReturnBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 千年文件界面
 */
public class MillenniumFileActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgAddFile)
    ImageButton imgAddFile;
    @BindView(R.id.lvMill)
    ListView lvMill;

    private Bundle mBundle;
    /**
     * Read once in initValues and sent with every request made here: appointmentMeeting, downFile
     * and upMeetFile.
     */
    private String token;
    /**
     * 上传文件信息
     */
    private List<FileInfo> fileList = new ArrayList<>();

    /**
     * Receives each uploaded record's id as a string, in the order the server returns the records.
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    private MillListAdapter millListAdapter;
    private String[] names = {"猪八戒", "孙悟空", "唐僧", "沙僧", "猪八戒", "孙悟空", "唐僧", "沙僧"};
    private int[] imgs = {R.mipmap.pdf, R.mipmap.word, R.mipmap.pdf, R.mipmap.word,
            R.mipmap.pdf, R.mipmap.word, R.mipmap.pdf, R.mipmap.word};
    private String[] bigSmalls = {"50M", "50M", "50M", "50M", "50M", "50M", "50M", "50M"};
    /**
     * Backs the list adapter and is also read by the row click listener at click time, so its
     * positions must match the rows shown. The list load replaces it; uploads append to it.
     */
    private List<EnjoyReturnBean> enjoyReturnBeans = new ArrayList<>();
    /**
     * Stays 0 when the intent carries no extras; sent as a long to appointmentMeeting and as a
     * decimal string to upMeetFile.
     */
    private long meetingId;
    private final String TAG = "MillenniumFile";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_millennium_file;
    }

    @Override
    protected void initValues() {
        tvTitle.setText(getResources().getString(R.string.mill_file));
        rlAddFile.setVisibility(View.VISIBLE);
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            meetingId = mBundle.getLong("meetingId");
            Logger.i(TAG + "meetingId-->" + meetingId);
        }
    }

    @Override
    protected void initData() {
        // 137 is the request code that getApiServiceMethod, putNetSuccessMethod and
        // putNetFailureMethod each match on.
        getRequest(137, Api.URL_BASE);

    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.rlAddFile, R.id.imgAddFile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.imgAddFile:
            case R.id.rlAddFile:
                // 26 must match the request code checked in onActivityResult, together with result
                // code 28.
                openActivityForResult(UploadMeetFileActivity.class, 26);
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        switch (requestCode) {
            case 137:
                // The third argument is a fixed 1; codes other than 137 fall through to the base
                // class.
                return myService.appointmentMeeting(token, meetingId, 1);
            default:
                return super.getApiServiceMethod(myService, requestCode);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        String jsons;
        switch (requestCode) {
            case 137:
                // The call is typed Call<Object>, so the body is turned back into JSON text and
                // parsed again as EnjoyBean; an empty or "null" string returns early before
                // parsing.
                jsons = JSON.toJSONString(response.body());
                Logger.i(TAG + "json==" + requestCode + ">" + jsons);
                if (jsons.isEmpty() || jsons.equals(null) || "null".equals(jsons)) {
                    return;
                }
                EnjoyBean enjoyBean = JSON.parseObject(jsons, EnjoyBean.class);
                String msg = enjoyBean.getMsg();
                int result = enjoyBean.getResult();
                // Result 0 only shows the server message, 1 and 2 both load the list, and any
                // other value does nothing.
                switch (result) {
                    case 0:
                        showToast(msg);
                        break;
                    case 1:
                    case 2:
                        // The field is replaced, not merged, so records appended earlier by
                        // uploads are dropped from the adapter's list.
                        enjoyReturnBeans = enjoyBean.getData();
                        millListAdapter = new MillListAdapter(enjoyReturnBeans, this);
                        lvMill.setAdapter(millListAdapter);
                        lvMill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                EnjoyReturnBean enjoyReturnBean = enjoyReturnBeans.get(position);
                                String fileName = enjoyReturnBean.getFileName();
                                long fileId = enjoyReturnBean.getId();
                                // Asks the adapter for the row again, reusing the clicked view,
                                // then walks fixed child positions: the row's first child, then
                                // that child's third child, cast to ProgressBar. Any change to the
                                // row layout in MillListAdapter breaks these casts.
                                LinearLayout mLinearLayout = (LinearLayout) lvMill.getAdapter().getView(position, view, null);
                                RelativeLayout mRelativeLayout = (RelativeLayout) mLinearLayout.getChildAt(0);
                                ProgressBar progressBar = (ProgressBar) mRelativeLayout.getChildAt(2);
                                getRequest(Api.URL_BASE, fileId, fileName, progressBar);
                            }
                        });
                        break;
                }
                break;
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        String error = "" + t;
        switch (requestCode) {
            case 137:
                Logger.i(TAG + "137" + error);
                break;
        }
    }

    /**
     * 下载文件
     *
     * @param baseUrl
     * @param fileId
     * @param fileName
     * @param progressBar
     */
    public void getRequest(String baseUrl, long fileId, String fileName, ProgressBar progressBar) {
        try {
            // No converter factory is added, so downFile must return a raw ResponseBody, which
            // Retrofit handles without one.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();
            MyService myService = retrofit.create(MyService.class);
            Call<ResponseBody> call = myService.downFile(token, fileId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-2xx response hides the progress bar and shows an error toast.
                    if (response.isSuccessful()) {
                        // The write runs on a background thread, so the UI work on failure
                        // below is posted with runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The progress bar is handed to FileHelper; only a false result is
                                // handled here, and on true the bar is left as the helper leaves
                                // it.
                                boolean b = FileHelper.writeResponseBodyToDisk(MillenniumFileActivity.this, response.body(), fileName, progressBar);
                                if (!b) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Logger.i(TAG + "下载出错writeResponse");
                                            progressBar.setVisibility(View.GONE);
                                            showToast2("下载出错");
                                        }
                                    });

                                }
                            }
                        }).start();
                    } else {
                        Logger.i(TAG + "下载出错" + response.code());
                        progressBar.setVisibility(View.GONE);
                        showToast2("下载出错");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The work is posted with runOnUiThread before the progress bar and toast are
                    // touched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i(TAG + "t" + t);
                            progressBar.setVisibility(View.GONE);
                            showToast2("下载出错下载出错");
                        }
                    });

                }
            });

        } catch (Exception e) {
            // Catches errors raised while building the request, such as Retrofit rejecting a
            // malformed base URL; nothing is shown to the user.
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }

    }

    /**
     * 返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pairing reads data, so other results, including a cancelled upload screen,
        // never touch the extras.
        if (requestCode == 26 && resultCode == 28) {
            // Replaces fileList with the entries chosen on the upload screen.
            fileList = data.getParcelableArrayListExtra(CommonConfig.fileList);
            ArrayList<File> files = new ArrayList<>();
            // Builds one File per entry from its path, keeping the same order as fileList.
            for (FileInfo fileInfo : fileList) {
                String filePath = fileInfo.getFilePath();
                File file = new File(filePath);
                files.add(file);
            }
            getRequest(Api.URL_BASE, files, fileList);
        }
    }

    /**
     * 多文件上传
     */
    public void getRequest(String baseUrl, ArrayList<File> files, List<FileInfo> fileInfos) {

        try {
            // A Gson converter is added here, unlike the download, because upMeetFile returns
            // Call<Object>.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
            MyService myService = retrofit.create(MyService.class);

            // One part per file, each under the form field "files" with the file's own name and
            // media type multipart/form-data; for example, a.pdf and b.doc give two parts, both
            // named "files".
            List<MultipartBody.Part> parts = new ArrayList<>(files.size());
            for (File file : files) {
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), reqFile);
                parts.add(part);

            }

            // meetingId goes as its decimal string and the last argument is a fixed "1".
            Call<Object> call = myService.upMeetFile(token, parts, meetingId + "", "1");
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    String jsons = JSON.toJSONString(response.body());
                    Logger.i(TAG + "json-->" + jsons);
                    if (jsons.isEmpty() || jsons.equals(null) || "null".equals(jsons)) {
                        return;
                    }
                    EnjoyBean enjoyBean = JSON.parseObject(jsons, EnjoyBean.class);
                    String msg = enjoyBean.getMsg();
                    // Success is decided by comparing msg with a fixed text, not by the result
                    // code. New records are appended and a fresh adapter is built over the same
                    // list, keeping positions aligned with the click listener. Rows become
                    // clickable only if the 137 load reached result 1 or 2, since only that branch
                    // sets the listener.
                    if ("上传文件成功".equals(msg)) {
                        List<EnjoyReturnBean> datas = enjoyBean.getData();
                        for (int i = 0; i < datas.size(); i++) {
                            EnjoyReturnBean h = datas.get(i);
                            enjoyReturnBeans.add(h);
                            long id = h.getId();
                            linkedList.add(id + "");
                        }
                        millListAdapter = new MillListAdapter(enjoyReturnBeans, MillenniumFileActivity.this);
                        lvMill.setAdapter(millListAdapter);
                        millListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Retrofit delivers this callback on the main thread on Android, so the toast
                    // is shown directly.
                    Logger.i(TAG + "上传出错" + t);
                    showToast2("上传出错");
                }
            });

        } catch (Exception e) {
            Logger.e("TAGe：" + e);
            e.printStackTrace();
        }


    }
}
