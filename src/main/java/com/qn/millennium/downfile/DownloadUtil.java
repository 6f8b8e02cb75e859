/*
 * Downloads remote content into a local file with Retrofit and reports start, progress, failure
 * and completion to a listener on the main thread. Methods that take an activity first ask for
 * storage permission and then call the plain overload, which builds a Retrofit service, creates a
 * call and enqueues it. On a response, onStart is posted, the target file and its parent folder
 * are created, and the body is streamed on the networkIO executor into the file in 8 KB chunks,
 * posting progress as it goes. When the copy ends, onFinish is posted and a CacheData row holding
 * the saved path is written, while every error path goes through doDownFail. There are two
 * parallel pipelines: DownloadListener uses download and writeFileFromIS, and DownloadFileListener
 * uses downloadFile, downloadZipFile and getPdfImage through startDown and writeFile.
 */
package com.qn.millennium.downfile;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.activity.center.personal.perutil.DownloadFileUtil;
import com.qn.millennium.application.MyApplication;
import com.qn.millennium.bean.CacheData;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.BasisExecutors;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 文件下载
 */
public class DownloadUtil {

    /**
     * The download starts only from the permission callback's onRequestSuccess, so nothing is
     * requested until storage permission is reported as granted.
     */
    public static void download(final FragmentActivity activity, final String url, final String filePath, final DownloadListener listener){
        CommonUtils.checkStoragePermission(activity, "请先同意储存权限!", new CommonUtils.OnRequestPermissionResult() {
            @Override
            public void onRequestSuccess() {
                download(url,filePath,listener);
            }
        });
    }

    /**
     * Returns the enqueued Call so the caller can keep or cancel it. Returns null when setup
     * throws, after posting onFail("异常!").
     */
    public static Call download(String url, String filePath, final DownloadListener listener){
        try {
            // An empty path falls back to a "File" folder under the external storage root, named
            // by CommonUtils.checkDownFileName(url, "").
            if(MessageUtils.isEmpty(filePath)){
                filePath = Environment.getExternalStorageDirectory()+"/File/"+CommonUtils.checkDownFileName(url,"");
            }
            // filePath may have been reassigned above, so a final copy is needed for the anonymous
            // callback to capture it.
            final String finalFilePath = filePath;
            // A new Retrofit instance is built for each download. Only the base URL comes from
            // Api.URL_BASE, and the full url is passed to the service method.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.URL_BASE).client(Api.getClient(3600)).build();
            DownloadService downloadService = retrofit.create(DownloadService.class);
            Call<ResponseBody> call = downloadService.download(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // Any HTTP response arrives here, including error statuses. For those,
                    // Retrofit's body() is null, so the later byteStream() call throws and is
                    // reported as "downFile IOException".
                    try {
                        final File file = new File(finalFilePath);
                        // onStart is posted rather than called, so it reaches the listener on the
                        // main thread after this file setup may already have run.
                        if (listener != null) {
                            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        listener.onStart();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        if (!file.exists()) {
                            // mkdir creates only one folder level. If a higher folder is missing,
                            // createNewFile below throws and the download is reported as failed.
                            if (!file.getParentFile().exists())
                                file.getParentFile().mkdir();
                            try {
                                file.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The early return happens only when a listener exists. With a
                                // null listener, execution falls through to the write step even
                                // after a failure.
                                if (listener != null) {
                                    doDownFail(listener,"createNewFile IOException");
                                    return;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (listener != null) {
                            doDownFail(listener,""+e.getMessage());
                            return;
                        }
                    }

                    // Retrofit on Android delivers callbacks on the main thread, so the blocking
                    // stream copy is moved to the networkIO executor.
                    BasisExecutors.getInstance().networkIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The File is rebuilt from finalFilePath because the one created
                                // above is scoped to the try block.
                                writeFileFromIS(url,new File(finalFilePath), response.body().byteStream(), response.body().contentLength(), listener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // doDownFail ignores a null listener, so no null check is needed
                                // here.
                                doDownFail(listener,"downFile IOException");
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport-level errors such as no connection or a cancelled call end here,
                    // and the file is left untouched.
                    doDownFail(listener,"网络异常!");
                }
            });
            return call;
        }catch (Exception e){
            e.printStackTrace();
            doDownFail(listener,"异常!");
        }
        return null;
    }

    /**
     * Routes every failure to the main thread. A null listener makes this a no-op, and any
     * exception thrown by onFail is swallowed so it cannot crash the executor.
     */
    private static void doDownFail(final DownloadListener listener, final String msg){
        if(listener!=null){
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        listener.onFail(msg);
                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }
    }
    //将输入流写入文件
    private static void writeFileFromIS(final String url, final File file, InputStream is, final long totalLength, final DownloadListener listener) {
        // Copies the stream to the file and posts progress after each chunk. It runs on the
        // networkIO thread and owns closing both streams.
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[8192];
            int len;
            long currentLength = 0;
            // read may return fewer than 8192 bytes, so only len bytes are written and counted.
            while ((len = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // The multiplication is done in long before dividing, so large files do not
                // overflow. For example, 8192 of 16384 bytes gives 50. If the server sends no
                // length, contentLength is -1 and the value goes negative: 8192 bytes gives
                // -819200.
                final int progress = (int) (100 * currentLength / totalLength);
                if (listener != null) {
                    // One runnable is posted per chunk, so a large file queues many progress
                    // updates on the main thread.
                    BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onProgress(progress);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
                Log.i("TAG", "totalLength-->" + totalLength);
                Log.i("TAG", "len-->" + len);
                Log.i("TAG", "currentLength-->" + currentLength);
            }
            // Flushing before posting onFinish puts the buffered bytes into the file. The stream
            // itself is closed later, in the finally block.
            os.flush();
            if (listener != null) {    // 下载完成
                BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onFinish(file.getAbsolutePath());
                            // The record is written only after onFinish returns without throwing.
                            // The url goes into both friendId and friendType, and the absolute
                            // path goes into firstData.
                            CacheData cacheData = new CacheData();
                            cacheData.type = Api.downFileSuccess;
                            cacheData.friendId = url;
                            cacheData.friendType = url;
                            cacheData.firstData = file.getAbsolutePath();
                            cacheData.fifthData = Api.isUse;
                            // A new CacheDataDbManager is created on the main thread for each
                            // completed download.
                            CacheDataDbManager cacheDataDbManager = new CacheDataDbManager(MyApplication.getInstance());
                            cacheDataDbManager.updateModel(cacheData, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            doDownFail(listener,"IOException");
        } finally {
            // The nested finally closes the output stream even if closing the input stream throws.
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }



    /**
     * Permission wrapper for the DownloadFileListener pipeline, mirroring download(activity, ...).
     */
    public static void downloadFile(final FragmentActivity activity, final String url, final String filePath, final DownloadFileListener listener){
        CommonUtils.checkStoragePermission(activity, "请先同意储存权限!", new CommonUtils.OnRequestPermissionResult() {
            @Override
            public void onRequestSuccess() {
                downloadFile(url,filePath,listener);
            }
        });
    }

    /**
     * Permission wrapper for the zip request, which passes the whole request bean on unchanged.
     */
    public static void downloadZipFile(final FragmentActivity activity, final CommonRequestBean commonRequestBean, final DownloadFileListener listener){
        CommonUtils.checkStoragePermission(activity, "请先同意储存权限!", new CommonUtils.OnRequestPermissionResult() {
            @Override
            public void onRequestSuccess() {
                downloadZipFile(commonRequestBean,listener);
            }
        });
    }

    /**
     * Chooses the endpoint by comparing downUrl with two Api constants. Any other value leaves
     * call null, so nothing is enqueued, no listener method is called, and null is returned.
     */
    public static Call downloadZipFile(CommonRequestBean commonRequestBean, DownloadFileListener listener){
        try {
            String filePath = commonRequestBean.filePath;
            if(TextUtils.isEmpty(filePath)){
                // With no path given, the file name is the current time in milliseconds plus
                // ".zip", so repeated downloads do not overwrite each other.
                filePath = Environment.getExternalStorageDirectory()+"/File/"+System.currentTimeMillis()+".zip";
            }
            Logger.e("downloadZipFile: "+filePath);
            // Uses Api.URL_LIBRARY as the base URL, unlike the single-file download, which uses
            // Api.URL_BASE.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.URL_LIBRARY).client(Api.getClient(3600)).build();
            DownloadService downloadService = retrofit.create(DownloadService.class);
            Call<ResponseBody> call = null;
            if(Api.downTaskFileZip.equals(commonRequestBean.downUrl)){
                call = downloadService.downFileZip(commonRequestBean.downUrl,commonRequestBean.token,commonRequestBean.fileIds);
            }else if(Api.downTaskISOFileZip.equals(commonRequestBean.downUrl)){
                call = downloadService.downISOFileZip(commonRequestBean.downUrl,commonRequestBean.token,commonRequestBean.fileIds);
            }
            if(call!=null){
                // filePath is passed as the url argument too, so the CacheData row written on
                // finish stores the local path in friendId rather than a remote address.
                startDown(filePath,listener,filePath,call);
            }
            return call;
        }catch (Exception e){
            e.printStackTrace();
            doDownFail(listener,"异常!");
        }
        return null;
    }

    /**
     * Requests one page image from the service. commonRequestBean.filePath is sent as a request
     * parameter, and pdfImagePath is the local destination.
     */
    public static Call getPdfImage(CommonRequestBean commonRequestBean,DownloadFileListener listener){
        try {
            String filePath = commonRequestBean.pdfImagePath;
            if(TextUtils.isEmpty(filePath)){
                // The fallback is a timestamp-named ".png" in the image cache folder returned by
                // FileUtil.getImageCacheFile.
                filePath = FileUtil.getImageCacheFile(System.currentTimeMillis()+".png").getAbsolutePath();
            }
            Logger.e("getPdfImage: "+filePath);
            Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.URL_LIBRARY).client(Api.getClient(3600)).build();
            DownloadService downloadService = retrofit.create(DownloadService.class);
            Call<ResponseBody> call = downloadService.getPdfImage(Api.getPdfImage, commonRequestBean.token,commonRequestBean.filePath,commonRequestBean.pageNum);
            if(call!=null){
                // As with the zip download, the local path doubles as the cache key passed to
                // writeFile.
                startDown(filePath,listener,filePath,call);
            }
            return call;
        }catch (Exception e){
            e.printStackTrace();
            doDownFail(listener,"异常!");
        }
        return null;
    }


    /**
     * Same request as download(url, ...), but it goes through startDown and writeFile so the
     * richer DownloadFileListener progress callback is used.
     */
    public static Call downloadFile(String url, String filePath, final DownloadFileListener listener){
        try {
            Logger.e("downloadFile: "+url+"\r\n"+filePath);
            // The same fallback as in download: the "File" folder under external storage, with the
            // name from checkDownFileName.
            if(MessageUtils.isEmpty(filePath)){
                filePath = Environment.getExternalStorageDirectory()+"/File/"+CommonUtils.checkDownFileName(url,"");
            }
            Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.URL_BASE).client(Api.getClient(3600)).build();
            DownloadService downloadService = retrofit.create(DownloadService.class);
            Call<ResponseBody> call = downloadService.download(url);
            // The real url is passed here, so the completion record is keyed by the remote
            // address.
            startDown(url,listener,filePath,call);
            return call;
        }catch (Exception e){
            e.printStackTrace();
            doDownFail(listener,"异常!");
        }
        return null;
    }

    /**
     * Shared enqueue-and-write path for all DownloadFileListener downloads. The first argument is
     * only the key stored in CacheData, and filePath is where the bytes go.
     */
    private static void startDown(String url, DownloadFileListener listener, String filePath, Call<ResponseBody> call) {
        try {
            final String finalFilePath = filePath;
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    try {
                        final File file = new File(finalFilePath);
                        if (listener != null) {
                            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        listener.onStart();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        if (!file.exists()) {
                            // A single mkdir covers one missing folder level only.
                            if (!file.getParentFile().exists())
                                file.getParentFile().mkdir();
                            try {
                                file.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // As in download, a null listener lets execution continue to the
                                // write step after a creation failure.
                                if (listener != null) {
                                    doDownFail(listener,"createNewFile IOException");
                                    return;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (listener != null) {
                            doDownFail(listener,""+e.getMessage());
                            return;
                        }
                    }

                    // Moves the blocking copy off Retrofit's callback thread. Any exception here,
                    // including a null body, becomes "downFile IOException".
                    BasisExecutors.getInstance().networkIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                writeFile(url,new File(finalFilePath), response.body().byteStream(), response.body().contentLength(), listener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                doDownFail(listener,"downFile IOException");
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network or cancellation failure, reported with a fixed message.
                    doDownFail(listener,"网络异常!");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            doDownFail(listener,"异常!");
        }
    }

    /**
     * Same copy loop as writeFileFromIS, but each chunk also reports a two-decimal percentage
     * string and the raw byte counts.
     */
    private static void writeFile(final String url, final File file, InputStream is, final long totalLength, final DownloadFileListener listener) {
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[8192];
            int len;
            long currentLength = 0;
            while ((len = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // The integer percentage truncates. For example, 12000 of 16384 bytes gives 73.
                final int progress = (int) (100 * currentLength / totalLength);
                // The first argument is already multiplied by 100, so the string is a percentage
                // rather than a fraction. For example, 12000 of 16384 bytes gives "73.24".
                final String progressStr = txfloat(100 * currentLength , totalLength);
                // Copied into a final local so the posted runnable sees this chunk's count and not
                // a later value.
                final long finalCurrentLength = currentLength;
                if (listener != null) {
                    BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Both progress overloads are called for every chunk, in this
                                // order, so listeners that implement either one get updates.
                                listener.onProgress(progress);
                                listener.onProgress(progress,progressStr,totalLength, finalCurrentLength);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
                Log.i("TAG", "totalLength-->" + totalLength);
                Log.i("TAG", "len-->" + len);
                Log.i("TAG", "currentLength-->" + currentLength);
            }
            // Flushes the buffered bytes to the file before completion is posted.
            os.flush();
            if (listener != null) {    // 下载完成
                BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in writeFileFromIS, the cache row is written only if onFinish
                            // completes without throwing.
                            listener.onFinish(file.getAbsolutePath());
                            CacheData cacheData = new CacheData();
                            cacheData.type = Api.downFileSuccess;
                            cacheData.friendId = url;
                            cacheData.friendType = url;
                            cacheData.firstData = file.getAbsolutePath();
                            cacheData.fifthData = Api.isUse;
                            CacheDataDbManager cacheDataDbManager = new CacheDataDbManager(MyApplication.getInstance());
                            cacheDataDbManager.updateModel(cacheData, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            doDownFail(listener,"IOException");
        } finally {
            // Both streams are closed whether the copy finished or failed.
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Casts to float before dividing so the fraction is kept, then formats with two decimals using
     * DecimalFormat's default half-even rounding. For example, (3, 4) gives "0.75".
     */
    public static String txfloat(long num, long max) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format((float) num / max);
    }

    /**
     * One-decimal variant of txfloat. For example, (1, 3) gives "0.3".
     */
    public static String txfloatOne(long num, long max) {
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format((float) num / max);
    }



    /**
     * Saves an image after the permission check, using toasts for start, finish and failure. The
     * success toast text is fixed and does not depend on imageFilePath.
     */
    public static void downPic(final FragmentActivity activity,String downPath,final String imageFilePath) {
        CommonUtils.checkStoragePermission(activity, "请先同意储存权限!", new CommonUtils.OnRequestPermissionResult() {
            @Override
            public void onRequestSuccess() {

                // An empty imageFilePath falls back to download's default "File" folder path.
                DownloadUtil.download(downPath, imageFilePath, new DownloadListener() {
                    @Override
                    public void onStart() {
                        BasisBaseUtils.toast(activity, "正在下载...");
                    }

                    @Override
                    public void onProgress(int currentLength) {

                    }

                    @Override
                    public void onFinish(String downFilePath) {
                        // The saved file is handed to DownloadFileUtil.scanFile with the absolute
                        // path that writeFileFromIS reported in onFinish.
                        DownloadFileUtil.scanFile(activity, new File(downFilePath));
                        BasisBaseUtils.toast(activity, "图片已保存到/sdcard/Pictures文件夹");
                    }

                    @Override
                    public void onFail(String errorMaag) {
                        BasisBaseUtils.toast(activity, "下载失败!");
                    }
                });
            }
        });

    }
}
