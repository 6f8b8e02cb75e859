/*
 * Builds multipart upload requests for local files, sends them through Retrofit and turns the
 * server's reply into callbacks on an OnUploadFileListener. Each public upload method builds its
 * own Retrofit client against Api.URL_LIBRARY and wraps each file body in UploadRequestBody
 * together with the listener. It then picks one MyService endpoint and form field name and hands
 * the Call to doUploadFile. doUploadFile enqueues the call and posts the reply handling and the
 * network-failure path through BasisExecutors' mainThread() executor, where the JSON is read as
 * UpTaskFileBean for task-list uploads or FileBean otherwise. An exception while building a
 * request is reported to onFail through that same executor instead.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.UpTaskFileBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadFileUtils {

    /**
     * 上传媒资侧文件
     * @param path  文件路径
     */
    public static void uploadLibraryFile(final Context context, final String token, final String url, final String path
            , final OnUploadFileListener onUploadFileListener) {
        // An exception while building the request, for example a null path making new File throw,
        // lands in the catch below before anything is enqueued, so the listener gets either that
        // onFail or the callbacks from doUploadFile.
        try {
            File file=new File(path);
            // A new Retrofit instance and service proxy are created on every upload, using the
            // client from Api.getClient900() and Gson to convert replies.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            // OkHttp reads the file only when the body is written during the request, not here;
            // the declared type is multipart/form-data whatever the file contains.
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            // UploadRequestBody gets the same listener that doUploadFile later reports the reply
            // to.
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            // The part goes under the field name files with the file's own name as the filename;
            // the other upload methods differ mainly in this field name and the service method
            // they call.
            MultipartBody.Part formData= MultipartBody.Part.createFormData("files", file.getName(),uploadRequestBody);
            // url is forwarded to the service as an argument; where it goes in the request is set
            // by the MyService declaration.
            Call call=apiService.uploadFile(token,formData,url);
            doUploadFile(context, onUploadFileListener, call);
        }catch (final Exception e){
            e.printStackTrace();
            // Failures while building are posted through the same mainThread() executor that
            // delivers doUploadFile's callbacks.
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    // Appending an empty string turns a null exception message into the text null,
                    // so onFail gets a non-null string here.
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * 上传合同文件
     */
    public static void uploadContractFile(final Context context, final String token, final long dtlId,
                                          final String path, final int signType, final OnUploadFileListener onUploadFileListener) {
        try {
            final File file=new File(path);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            MultipartBody.Part formData= MultipartBody.Part.createFormData("files", file.getName(),uploadRequestBody);
            // dtlId and signType are forwarded unchanged along with the token and the single file
            // part.
            Call call=apiService.uploadContract(token,formData,dtlId,signType);
            doUploadFile(context, onUploadFileListener, call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * 上传作品文件
     */
    public static void uploadWorksFile(final Context context, final String token, final String path,
                                       final OnUploadFileListener onUploadFileListener) {
        try {
            final File file=new File(path);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            // Work files use the field name works and send nothing besides the token and this
            // part.
            MultipartBody.Part formData= MultipartBody.Part.createFormData("works", file.getName(),uploadRequestBody);
            Call call=apiService.uploadWorks(token,formData);
            doUploadFile(context,onUploadFileListener,call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }


    /**
     * Same single-file flow as uploadLibraryFile, sending the part under files to demandUpFile
     * with url passed through.
     */
    public static void uploadSubjectFile(final Context context, final String token, final String url, final String path,
                                         final OnUploadFileListener onUploadFileListener) {
        try {
            final File file=new File(path);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            MultipartBody.Part formData= MultipartBody.Part.createFormData("files", file.getName(),uploadRequestBody);
            Call call=apiService.demandUpFile(token,formData,url);
            doUploadFile(context,onUploadFileListener,call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * 上传任务文件
     */
    public static void uploadTaskFile(final Context context, final CommonRequestBean commonRequestBean,
                                      final OnUploadFileListener onUploadFileListener) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            Call call;
            List<MultipartBody.Part> formDatas = new ArrayList<>();
            // Each entry of commonRequestBean.fileList becomes its own part under the field name
            // file, all sharing one listener; an empty list gives a request with no file parts,
            // and a null fileList throws into the catch.
            for (int i = 0; i < commonRequestBean.fileList.size(); i++) {
                File file=new File(commonRequestBean.fileList.get(i).getFilePath());
                RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
                UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
                MultipartBody.Part formData= MultipartBody.Part.createFormData("file", file.getName(),uploadRequestBody);
                formDatas.add(formData);
            }
            // All parts go in one request, so the listener gets one onSuccess or onFail for the
            // whole batch. A taskId of 0 is passed to the service as null rather than 0L, while
            // for example a taskId of 42 is passed as Long 42; type, fileSort and majorName are
            // forwarded as they are.
            call = apiService.upFile(commonRequestBean.token,formDatas,
                    commonRequestBean.taskId == 0L ? null : Long.valueOf(commonRequestBean.taskId), commonRequestBean.type, commonRequestBean.fileSort, commonRequestBean.majorName);
            // isList true makes doUploadFile read the reply as UpTaskFileBean rather than
            // FileBean.
            doUploadFile(context,onUploadFileListener,call,true);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * 上传任务ISO文件
     */
    public static void uploadTaskISOFile(final Context context, final CommonRequestBean commonRequestBean,
                                      final OnUploadFileListener onUploadFileListener) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            Call call;
            List<MultipartBody.Part> formDatas = new ArrayList<>();
            // Parts are built as in uploadTaskFile, one file part named file per fileList entry.
            for (int i = 0; i < commonRequestBean.fileList.size(); i++) {
                File file=new File(commonRequestBean.fileList.get(i).getFilePath());
                RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
                UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
                MultipartBody.Part formData= MultipartBody.Part.createFormData("file", file.getName(),uploadRequestBody);
                formDatas.add(formData);
            }
            // Unlike uploadTaskFile, taskId is boxed even when it is 0, and majorName is first
            // mapped through CommonConfig.getParam before sending.
            call = apiService.upISOFile(commonRequestBean.token,formDatas,
                     Long.valueOf(commonRequestBean.taskId) ,CommonConfig.getParam( commonRequestBean.majorName));
            doUploadFile(context,onUploadFileListener,call,true);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * Sends only the first fileList entry, under the field name sealFile, together with sealName
     * and shapeType; an empty fileList makes get(0) throw, which ends in the catch and onFail.
     */
    public static void uploadSeal(final Context context, final CommonRequestBean commonRequestBean,
                                      final OnUploadFileListener onUploadFileListener) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Call call;
            File file=new File(commonRequestBean.fileList.get(0).getFilePath());
            MyService apiService =retrofit.create(MyService.class);
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            MultipartBody.Part formData= MultipartBody.Part.createFormData("sealFile", file.getName(),uploadRequestBody);
            call = apiService.upSeal(commonRequestBean.token,formData,commonRequestBean.sealName,commonRequestBean.shapeType  );
            doUploadFile(context,onUploadFileListener,call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * Same single-file seal upload as uploadSeal, but sent to upScanSeal with only the token and
     * the file part.
     */
    public static void uploadScanSeal(final Context context, final CommonRequestBean commonRequestBean,
                                  final OnUploadFileListener onUploadFileListener) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Call call;
            File file=new File(commonRequestBean.fileList.get(0).getFilePath());
            MyService apiService =retrofit.create(MyService.class);
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            MultipartBody.Part formData= MultipartBody.Part.createFormData("sealFile", file.getName(),uploadRequestBody);
            call = apiService.upScanSeal(commonRequestBean.token,formData );
            doUploadFile(context,onUploadFileListener,call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * 上传人员侧文件
     */
    public static void uploadPersonnelFile(final Context context, final String token, final String url,
                                           final File file, final OnUploadFileListener onUploadFileListener) {
        // Takes a ready File instead of a path; a null file throws before the call is created and
        // is reported through the catch.
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            MultipartBody.Part formData= MultipartBody.Part.createFormData("files", file.getName(),uploadRequestBody);
            Call call=apiService.personnelUploadFile(token,formData,url);
            doUploadFile(context,onUploadFileListener,call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * 图片转换成文字（ocr）
     */
    public static void uploadPersonnelCardFile(final Context context, final String token, final String url,final String cardType,
                                           final File file, final OnUploadFileListener onUploadFileListener) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            RequestBody videoBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
            UploadRequestBody uploadRequestBody=new UploadRequestBody(videoBody,onUploadFileListener);
            MultipartBody.Part formData= MultipartBody.Part.createFormData("files", file.getName(),uploadRequestBody);
            // cardType is forwarded with url to intelligentImageRecognition, and the reply goes
            // through the FileBean branch like the other single-file uploads.
            Call call=apiService.intelligentImageRecognition(token,formData,url,cardType);
            doUploadFile(context,onUploadFileListener,call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    public static void uploadLibraryListFile(final Context context, final String token, final String url, final List<String> picturePaths,
                                             final OnUploadFileListener onUploadFileListener) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Api.URL_LIBRARY)
                    .client(Api.getClient900())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            MyService apiService =retrofit.create(MyService.class);
            // The part list is sized up front to the number of paths; each path becomes one part
            // named files, and all of them are sent in a single upPicture request.
            List<MultipartBody.Part> formDatas = new ArrayList<>(picturePaths.size());
            for (String picturePath : picturePaths) {
                File file = new File(picturePath);
                RequestBody videoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                UploadRequestBody uploadRequestBody = new UploadRequestBody(videoBody, onUploadFileListener);
                formDatas.add(MultipartBody.Part.createFormData("files", file.getName(), uploadRequestBody));
            }
            Call call=apiService.upPicture(token,formDatas);
            doUploadFile(context,onUploadFileListener,call);
        }catch (final Exception e){
            e.printStackTrace();
            BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage() + "");}
                }
            });
        }
    }

    /**
     * Single-file uploads and uploadLibraryListFile use this overload, which reads the reply
     * through the FileBean branch.
     */
    private static void doUploadFile(final Context context, final OnUploadFileListener onUploadFileListener, Call call) {
        doUploadFile(context, onUploadFileListener, call, false);
    }

    /**
     * enqueue returns at once, and Retrofit later runs exactly one of onResponse or onFailure;
     * each posts its work to the mainThread() executor before showing a Toast or calling the
     * listener.
     */
    private static void doUploadFile(final Context context, final OnUploadFileListener onUploadFileListener, Call call, final boolean isList) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, final Response response) {
                BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The body Gson already converted is serialized back to a JSON string
                            // with fastjson and parsed again, so the reply can be read as
                            // UpTaskFileBean or FileBean whatever object the call produced.
                            String resultString = JSON.toJSONString(response.body());
                            Logger.i("上传图片视频: " + resultString);
                            if (isList) {
                                UpTaskFileBean upTaskFileBean = JSON.parseObject(resultString, UpTaskFileBean.class);
                                //返回值不为空
                                if (null != upTaskFileBean) {
                                    int code = upTaskFileBean.getCode();
                                    // For list uploads only a code of exactly 20000 counts as
                                    // success; the parsed bean is then wrapped in a new FileBean
                                    // so onSuccess keeps a single parameter type.
                                    if (code == 20000) {
                                        if (onUploadFileListener != null) {
                                            FileBean upMb = new FileBean();
                                            upMb.upTaskFileBean = upTaskFileBean;
                                            onUploadFileListener.onSuccess(upMb);
                                        }
                                    } else {
                                        if (onUploadFileListener != null) {
                                            // Any other code passes the server's message text to
                                            // onFail as it is.
                                            onUploadFileListener.onFail(upTaskFileBean.getMessage());
                                        }
                                    }
                                } else {
                                    if (onUploadFileListener != null) {
                                        onUploadFileListener.onFail("返回结果异常!");
                                    }
                                }
                            } else {
                                // Non-list replies are read as FileBean, whose fields cover the
                                // several success markers checked below.
                                FileBean upMb = JSON.parseObject(resultString, FileBean.class);
                                //返回值不为空
                                if (null != upMb) {
                                    // Any one of three checks marks success: msg equal to 上传成功,
                                    // isSuccess() true, or getResult() giving 1 through
                                    // BasisBaseUtils.parseDouble.
                                    if ("上传成功".equals(upMb.getMsg()) || upMb.isSuccess() || BasisBaseUtils.parseDouble(upMb.getResult()) == 1) {
                                        // Only when isSuccess() is true are path, sizes, format
                                        // and cover copied from the nested data object onto
                                        // FileBean itself; if getData() is null here the exception
                                        // ends in onFail through the outer catch.
                                        if (upMb.isSuccess()) {
                                            upMb.setPath(upMb.getData().getPath());
                                            upMb.setSizes(upMb.getData().getSizes());
                                            upMb.setFormat(upMb.getData().getFormat());
                                            upMb.setCover(upMb.getData().getCover());
                                        }
                                        if (onUploadFileListener != null) {
                                            onUploadFileListener.onSuccess(upMb);
                                        }
                                    } else {
                                        // The Toast shows getMessage() and appears only when
                                        // getCode() is not 0, while onFail gets getMsg(); a null
                                        // msg arrives as the text null.
                                        if (upMb.getCode() != 0) {
                                            Toast.makeText(context, upMb.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        if (onUploadFileListener != null) {
                                            onUploadFileListener.onFail(upMb.getMsg() + "");
                                        }
                                    }
                                } else {
                                    if (onUploadFileListener != null) {
                                        // A reply that parses to no object at all is reported with
                                        // a fixed message.
                                        onUploadFileListener.onFail(("未知异常!"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from a listener callback ends here and
                            // is passed to onFail; the inner try keeps an onFail that throws from
                            // escaping the posted runnable.
                            e.printStackTrace();
                            try {
                                if (onUploadFileListener != null){onUploadFileListener.onFail(e.getMessage());}
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A transport failure shows a fixed Toast and passes a fixed message
                            // to onFail; the Throwable's own details are not handed on.
                            Toast.makeText(context, "网络异常, 请检查网络连接!", Toast.LENGTH_SHORT).show();
                            if (onUploadFileListener != null){onUploadFileListener.onFail("网络异常!");}
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * onProgress carries the total, the progress value, a percentage and the file name; onSuccess
     * receives a FileBean in both reply branches, with task-list results held in its
     * upTaskFileBean field.
     */
    public interface OnUploadFileListener {
        void onProgress(long total, long progress, int percentage, String fileName);
        void onSuccess(FileBean upMb);
        void onFail(String message);
    }

    /**
     * Supplies empty onProgress and onFail so a subclass only has to implement onSuccess.
     */
    public static abstract class OnUploadFileListenerIml implements OnUploadFileListener {

        @Override
        public void onProgress(long total, long progress, int percentage, String fileName) {

        }

        @Override
        public void onFail(String message) {

        }
    }

}
