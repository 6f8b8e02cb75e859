/*
 * Shows a batch of files passed in as JSON, marks each one as already on disk or waiting, and
 * downloads the waiting ones a few at a time into a File folder on external storage. Once storage
 * permission is granted, a network executor checks what is already on disk, takes over downloads
 * still running from an earlier screen, and then fills the free slots. Each finished or failed
 * download calls downFinish on the static listener, which runs startDown again to fill the freed
 * slot. The static list and map are shared by all instances and executor threads, keyed by
 * fileDownloadUrl + "_" + fileName, and every UI refresh is posted to the main thread.
 */
package com.qn.millennium.activity.common;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.utils.FileUtils;
import com.qn.millennium.adapter.DownFileBatchAdapter;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.DownBatchFileBean;
import com.qn.millennium.bean.DownFileInfoBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.downfile.BatchDownloadListener;
import com.qn.millennium.downfile.DownloadService;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileHelper;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownBatchFileActivity extends BaseActivity implements BatchDownloadListener{
    @BindView(R.id.rv_down_batch_file)
    RecyclerView rv_down_batch_file;
    private List<DownFileInfoBean> downFileInfoBeanList;
    private BaseQuickAdapter baseQuickAdapter;
    public static String FILE_LIST = "FILE_LIST";
    /**
     * Batch type read from the intent bean in initValues; getLocalFilePath branches on 0 versus
     * any other value.
     */
    public int type = 0;
    /**
     * Upper bound on the entries in batchFileBeanList that startDown keeps running;
     * checkBeforeDownload raises it to 5 when downloads from an earlier screen are still in
     * flight.
     */
    public int maxDownloadNum = 3;
    private String tag = DownBatchFileActivity.class.getSimpleName();
    /**
     * Set in initValues to the most recently created screen, so worker threads report progress and
     * completion to that instance.
     */
    public static BatchDownloadListener batchDownloadListener;
    /**
     * Static, so downloads that are still running stay listed after this screen is closed and are
     * picked up again when it reopens. Both collections are used from several executor threads,
     * so they are thread-safe collections.
     */
    public static  List<DownFileInfoBean> batchFileBeanList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds running beans keyed by fileDownloadUrl + "_" + fileName, and checkHasDownload also
     * puts every listed file here. writeFile looks the bean up here on every chunk, so replacing
     * the bean under a key sends later progress to the new bean.
     */
    public static  Map<String,DownFileInfoBean> batchFileDownMap = new ConcurrentHashMap<>();
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so dark status-bar icons over
        // the white bar are requested only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_down_batch_file;
    }

    @Override
    protected void initValues() {
        try{
            // Registered first so that background work started later reports to this instance.
            batchDownloadListener = this;
            Bundle bundle = getIntent().getExtras();
            String fileList = bundle.getString(FILE_LIST);
            // Any failure here (no extras, missing key, bad JSON) is caught and leaves
            // downFileInfoBeanList null, which initData reports with a toast.
            DownBatchFileBean downBatchFileBean = JSON.parseObject(fileList,DownBatchFileBean.class);
            type = downBatchFileBean.type;
            downFileInfoBeanList = downBatchFileBean.downFileInfoBeanList;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Downloads are queued only from the permission success callback.
        if(downFileInfoBeanList != null){
            initAdapter();
            //检测权限
            CommonUtils.checkStoragePermission(mActivity, "请先同意储存权限, 否则该功能无法使用!", new CommonUtils.OnRequestPermissionResult() {
                @Override
                public void onRequestSuccess() {
                    checkAndStartDown();
                }
            });
        }else{
            BasisBaseUtils.toast(mActivity, "获取文件下载列表异常!");
        }
    }

    /**
     * Posted to the main thread because this is called from network and write threads. The first
     * call creates the adapter over downFileInfoBeanList and attaches it; later calls only call
     * notifyDataSetChanged to redraw after bean fields change.
     */
    private void initAdapter(){
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if(baseQuickAdapter == null){
                    baseQuickAdapter = new DownFileBatchAdapter(R.layout.item_down_batch_file,downFileInfoBeanList);
                    baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // The path is looked up again through getLocalFilePath on each tap
                            // instead of read from fileLocalPath; an empty result shows the
                            // not-downloaded toast.
                            DownFileInfoBean downFileInfoBean = downFileInfoBeanList.get(position);
                            String filePath = getLocalFilePath(downFileInfoBean);
                            if(MessageUtils.isEmpty(filePath)){
                                BasisBaseUtils.toast(mActivity,"文件未下载!");
                            }else{
                                FileHelper.openFile(filePath,mActivity);
                            }
                        }
                    });
                    rv_down_batch_file.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_down_batch_file.setAdapter(baseQuickAdapter);
                    baseQuickAdapter.setEmptyView(R.layout.common_empty_view);
                }else{
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void checkAndStartDown(){
        // Runs off the main thread and keeps this order: startDown picks files by the states
        // checkHasDownload sets, and checkBeforeDownload must take over in-flight beans before
        // startDown counts free slots.
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    //检测本地是否已下载
                    checkHasDownload();
                    //查找并加入正在下载中的文件
                    checkBeforeDownload();
                    //批量下载
                    startDown();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //检测本地是否已下载
    private void checkHasDownload(){
        try{
            // Gives every entry a fileLocalPath and a state: an empty path means the waiting state
            // that startDown picks up, otherwise the downloaded state that it skips.
            for(int i = 0; i < downFileInfoBeanList.size(); i++){
                DownFileInfoBean downFileInfoBean = downFileInfoBeanList.get(i);
                String filePath = getLocalFilePath(downFileInfoBean);
                downFileInfoBean.fileLocalPath = filePath;
                if(MessageUtils.isEmpty(filePath)){
                    downFileInfoBean.fileDownState = "等待下载";
                }else{
                    downFileInfoBean.fileDownState = "已下载";
                }
                batchFileDownMap.put(downFileInfoBean.fileDownloadUrl+"_"+downFileInfoBean.fileName,downFileInfoBean);
            }
            initAdapter();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public String getLocalFilePath(DownFileInfoBean downFileInfoBean){
        String filePath = "";
        if(type == 0){
            filePath = CommonUtils.isLocalFileExit(mActivity,downFileInfoBean.fileDownloadUrl);
        }else{
            filePath = CommonUtils.isLocalFileExit(mActivity,downFileInfoBean.fileDownloadUrl);
        }
        return filePath;
    }

    /**
     * 查找并加入正在下载中的文件
     */
    private void checkBeforeDownload(){
        // Matches shared running entries, which may come from an earlier screen, against this list
        // by name and URL. On a match the old bean is replaced at the same index by the new one,
        // its call moves over, and the map key now points to the new bean, so writeFile's lookups
        // update the rows now shown.
        for(int i = 0; i < batchFileBeanList.size(); i++){
            DownFileInfoBean downFileInfo = batchFileBeanList.get(i);
            for(int j = 0; j < downFileInfoBeanList.size(); j++){
                DownFileInfoBean downFileInfoBean = downFileInfoBeanList.get(j);
                if(downFileInfo.fileName.equals(downFileInfoBean.fileName) && downFileInfo.fileDownloadUrl.equals(downFileInfoBean.fileDownloadUrl)){
                    // Removing and then adding at index i leaves the size and the position
                    // unchanged, so the outer loop neither skips nor repeats entries.
                    batchFileBeanList.remove(downFileInfo);
                    downFileInfoBean.downCall = downFileInfo.downCall;
                    downFileInfoBean.fileDownState = "开始下载";
                    batchFileBeanList.add(i,downFileInfoBean);
                    batchFileDownMap.put(downFileInfoBean.fileDownloadUrl+"_"+downFileInfoBean.fileName,downFileInfoBean);
                }
            }
        }
        // Example: with one download still running from before, up to 5 run at once instead of 3.
        if(batchFileBeanList.size() > 0){
            maxDownloadNum = 5;
        }
    }

    private void startDown(){
        BasisExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    //移除已完成或已取消的下载
                    checkComplete(null);
                    // Canceled calls were pruned just above so they no longer hold slots. Example:
                    // max 3 with one running starts the first two waiting files and then breaks.
                    // downloadFile adds each started bean to batchFileBeanList before it returns,
                    // which is what lets these size checks stop the loop.
                    if(batchFileBeanList.size() < maxDownloadNum){
                        for(int i = 0; i < downFileInfoBeanList.size(); i++){
                            DownFileInfoBean downFileInfoBean = downFileInfoBeanList.get(i);
                            if(batchFileBeanList.size() >= maxDownloadNum){
                                break;
                            }
                            // A started file keeps the waiting state until onResponse posts a new
                            // one, so the contains check stops a second startDown from starting it
                            // again.
                            if("等待下载".equals(downFileInfoBean.fileDownState) && batchFileBeanList.size() < maxDownloadNum && !batchFileBeanList.contains(downFileInfoBean)){
                                downloadFile(downFileInfoBean);
                            }
                        }
                    }
                    // When nothing is running, the shared collections are reset, which also drops
                    // the entries checkHasDownload put in the map.
                    if(batchFileBeanList.size() == 0 ){
                        batchFileDownMap.clear();
                        batchFileBeanList.clear();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 移除已完成或已取消的下载
     */
    private void checkComplete(DownFileInfoBean downFileInfo){
        try{
            for(int i = 0; i < batchFileBeanList.size(); i++){
                DownFileInfoBean downFileInfoBean = batchFileBeanList.get(i);
                // With a bean given, its matching entry is removed from both collections, and i--
                // makes the next step look at the element that shifted into slot i. Example: list
                // [A,B] with A given removes A, i becomes -1, the second check is skipped, and the
                // loop goes on at B.
                if(downFileInfo != null && downFileInfoBean.fileName.equals(downFileInfo.fileName) &&
                        downFileInfoBean.fileDownloadUrl.equals(downFileInfo.fileDownloadUrl)){
                    batchFileBeanList.remove(downFileInfoBean);
                    batchFileDownMap.remove(downFileInfo.fileDownloadUrl+"_"+downFileInfo.fileName);
                    i--;
                }
                // Whatever the argument, an entry whose call was canceled is dropped; when null is
                // passed (from startDown) this is the only pruning done.
                if(i > -1 && i < batchFileBeanList.size()){
                    DownFileInfoBean downFileInfoBean1 = batchFileBeanList.get(i);
                    if(downFileInfoBean1.downCall != null){
                        if(downFileInfoBean1.downCall.isCanceled()){
                            downFileInfoBean1.downCall = null;
                            batchFileBeanList.remove(downFileInfoBean1);
                            batchFileDownMap.remove(downFileInfoBean1.fileDownloadUrl+"_"+downFileInfoBean1.fileName);
                            i--;
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 下载文件
     */
    public void downloadFile(DownFileInfoBean downFileInfoBean){
        try {
            String url = downFileInfoBean.fileDownloadUrl;
            // An empty URL fails at once without taking a slot, since the bean is never added to
            // the running list.
            if(MessageUtils.isEmpty(url)){
                changeDownState(downFileInfoBean,"下载失败");
                return;
            }
            String filePath = Environment.getExternalStorageDirectory() + "/File/"+downFileInfoBean.fileName;
            Logger.e("downloadFile: "+ url + "\r\n" + filePath);
            // A missing name is derived from the URL, and the target path is rebuilt with it.
            if(MessageUtils.isEmpty(downFileInfoBean.fileName)){
                downFileInfoBean.fileName = CommonUtils.checkDownFileName(url,"");
                filePath = Environment.getExternalStorageDirectory() + "/File/"+downFileInfoBean.fileName;
            }
            // Rejects names that resolve outside the File folder, for example one containing
            // "../".
            if(!isInsideDownloadFolder(filePath)){
                changeDownState(downFileInfoBean,"下载失败");
                return;
            }
            downFileInfoBean.fileLocalPath = filePath;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_BASE)
                    .build();
            DownloadService service = retrofit.create(DownloadService.class);
            Call<ResponseBody> call = service.download(url);
            String finalFilePath = filePath;
            String finalFilePath1 = filePath;
            call.enqueue(new Callback<ResponseBody>() {
                    // Runs after a response arrives: the state switches to started and the target
                    // file is created empty, with its parent folders, before the body is written.
                    // Retrofit on Android delivers this callback on the main thread, which is why
                    // the blocking copy is handed to networkBatchIO.
                    @Override
                    public void onResponse(Call<ResponseBody> call,final Response<ResponseBody> response) {
                        //下载文件放在子线程
                        //保存到本地
                        try{
                            File file = new File(finalFilePath1);
                            changeDownState(downFileInfoBean,"开始下载");
                            if (!file.exists()) {
                                if (!file.getParentFile().exists())
                                    file.getParentFile().mkdirs();
                                try{
                                    file.createNewFile();
                                }catch(Exception e){
                                    e.printStackTrace();
                                    changeDownState(downFileInfoBean,"下载失败");
                                    return;
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                            changeDownState(downFileInfoBean,"下载失败");
                            return;
                        }
                        BasisExecutors.getInstance().networkBatchIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Uses the same url_fileName key as the map; a null body
                                    // throws here and is handled by downFail.
                                    writeFile(url+"_"+downFileInfoBean.fileName,new File(finalFilePath),response.body().byteStream(),response.body().contentLength());
                                }catch (Exception e){
                                    e.printStackTrace();
                                    downFail(downFileInfoBean);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                       // On a network failure the bean leaves the running set and downFinish is
                       // called, so the queue advances here.
                       downFail(downFileInfoBean);
                    }
                });

                // Recorded right after enqueue, so by the time this returns the bean holds a slot
                // in the running list and its call can be canceled.
                downFileInfoBean.downCall = call;
                batchFileBeanList.add(downFileInfoBean);
                batchFileDownMap.put(downFileInfoBean.fileDownloadUrl+"_"+downFileInfoBean.fileName,downFileInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
            // On a setup error the queue still advances, so the other waiting files are tried.
            if(batchDownloadListener != null){
                batchDownloadListener.downFinish();
            }
        }
    }

    /**
     * The bean leaves the running set before downFinish runs startDown; otherwise the failed file
     * would still count against maxDownloadNum.
     */
    private void downFail(DownFileInfoBean downFileInfoBean){
        downFileInfoBean.fileDownState = "下载失败";
        checkComplete(downFileInfoBean);
        checkStateAndstartNextDown(downFileInfoBean,"下载失败");
    }

    /**
     * Compares canonical paths so ".." segments and symbolic links are resolved first, and
     * appending the separator rejects sibling folders such as File2 whose names only start with
     * File. Any error rejects the path.
     */
    private boolean isInsideDownloadFolder(String filePath){
        try{
            String base = new File(Environment.getExternalStorageDirectory(), "File").getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts the new state for display, then asks the current listener to start the next download.
     */
    private void checkStateAndstartNextDown(DownFileInfoBean downFileInfoBean,String state){
        changeDownState(downFileInfoBean,state);
        if(batchDownloadListener != null){
            batchDownloadListener.downFinish();
        }
    }

    /**
     * The field is written on the main thread, just before the redraw.
     */
    private void changeDownState(DownFileInfoBean downFileInfoBean,String state){
        BasisExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                try{
                    downFileInfoBean.fileDownState = state;
                    initAdapter();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * source is the response body stream and is closed in finally; count is the body's content
     * length.
     */
    private void writeFile(String key,File file, InputStream source, long count){
        try {
            InputStream input = source;
            OutputStream output = null;
            long written = 0L;//统计已成功写入的流字节数
            try {
                output = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[8192];
                int n=0;
                // Copies in 8 KB chunks. Example: count 20000 with 8192 written gives
                // 100*8192/20000 = 40 by integer division. A count of 0 makes this division throw,
                // which reaches the catch below and marks the file as failed.
                while(-1 != (n = input.read(buffer, 0, buffer.length))) {
                    output.write(buffer, 0, n);
                    written += (long)n;
                    int  progress = (int)(100L * written / count);
                    // The bean is looked up by key on every chunk so that a bean swapped in by
                    // checkBeforeDownload gets the progress. The empty state hides the text while
                    // the progress bar shows, and every chunk posts a redraw.
                    DownFileInfoBean downFileInfoBean = batchFileDownMap.get(key);
                    if(downFileInfoBean != null){
                        downFileInfoBean.fileDownProgress = progress;
                        downFileInfoBean.fileSizeStr = FileUtils.fileSize(written) + "/" + FileUtils.fileSize(count);
                        downFileInfoBean.fileDownState = "";
                        downFileInfoBean.showFileProgress = true;
                        if(batchDownloadListener != null){
                            batchDownloadListener.progress();
                        }
                    }
                }
                output.flush();
                try {
                    // Marks the bean downloaded, clears its call so it no longer looks like a
                    // running download, and stores a CacheData row holding the URL and the saved
                    // path. A failure in this block is only logged, so the slot is still freed
                    // below.
                    DownFileInfoBean downFileInfoBean = batchFileDownMap.get(key);
                    if(downFileInfoBean != null){
                        downFileInfoBean.fileDownState = "已下载";
                        downFileInfoBean.showFileProgress = false;
                        downFileInfoBean.fileSizeStr = FileUtils.fileSize(count);
                        downFileInfoBean.fileSize = count;
                        downFileInfoBean.downCall = null;
                        downFileInfoBean.fileLocalPath = file.getAbsolutePath();
                        downFileInfoBean.isLocalExist = true;
                        //已下载
                        initAdapter();
                        //记录缓存
                        CacheData cacheData = new CacheData();
                        cacheData.type = Api.downFileSuccess;
                        cacheData.friendId = downFileInfoBean.fileDownloadUrl;
                        cacheData.friendType = file.getAbsolutePath();
                        cacheData.firstData = file.getAbsolutePath();
                        cacheData.fifthData = Api.isUse;
                        CacheDataDbManager cacheDataDbManager = new CacheDataDbManager(MyApplication.getInstance());
                        cacheDataDbManager.updateModel(cacheData,true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Frees the slot before downFinish so that startDown sees the room.
                DownFileInfoBean downFileInfoBean = batchFileDownMap.get(key);
                if(downFileInfoBean != null){
                    checkComplete(downFileInfoBean);
                }
                if(batchDownloadListener != null){
                    batchDownloadListener.downFinish();
                }
            } catch (Exception e) {
                // A read or write error marks the file as failed, which also frees its slot and
                // starts the next download.
                e.printStackTrace();
                DownFileInfoBean downFileInfoBean = batchFileDownMap.get(key);
                if(downFileInfoBean != null){
                    downFail(downFileInfoBean);
                }
            } finally {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DownFileInfoBean downFileInfoBean = batchFileDownMap.get(key);
            if(downFileInfoBean != null){
                downFail(downFileInfoBean);
            }
        }
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack})
    public void onClick(View view) {
        try {
            int viewId = view.getId();
            if (viewId == R.id.imgBtnBack || viewId == R.id.rlback) {
                 onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void clearDown(){
        try{
            for(int i = 0; i < batchFileBeanList.size(); i++){
                try{
                    DownFileInfoBean downFileInfoBean = batchFileBeanList.get(i);
                    if(downFileInfoBean.downCall != null){
                        downFileInfoBean.downCall.cancel();
                        downFileInfoBean.downCall = null;
                        File delFile = new File(downFileInfoBean.fileLocalPath);
                        delFile.delete();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            batchFileBeanList.clear();
            batchFileDownMap.clear();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void progress() {
        initAdapter();
    }

    @Override
    public void downFinish() {
        startDown();
    }
}
