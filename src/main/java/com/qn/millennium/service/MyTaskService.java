/*
 * Declares the Retrofit contract the app uses to reach the server for tasks, task files, file
 * encryption, signing, seals, ISO archive forms and stage sheets. Every method returns an
 * unexecuted Call<Object>, so nothing is sent until the caller runs execute or enqueue. Each
 * method takes the Authorization header value as its first argument. The response body comes back
 * untyped, so callers must read the payload themselves. Requests use one of four encodings: query
 * strings for GETs, url-encoded forms, caller-built JSON bodies sent with fixed Content-Type and
 * Accept headers, or multipart uploads. Most ISO categories pair a getIsoInfo read with an
 * updateIsoInfo write under the same path segment.
 */
package com.qn.millennium.service;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit turns this interface into a proxy through Retrofit.create, so it has to stay an
 * interface and carry no default logic. It also inherits every endpoint of MyLoginService, and one
 * proxy instance serves both sets. Some pairs map to the same path and differ only in the Java
 * type of the id or in the method name: getTaskInfo and getTaskInfoNew, and getTeamList and
 * getTeamListNew. For ids that fit in an int, either method of a pair produces the same query
 * string, for example taskId=42. A null value in a boxed parameter such as Long taskId is left out
 * of the request, not sent as the word null.
 */
public interface MyTaskService extends MyLoginService {
    //获取当前用户所有任务列表
    @GET("qnnet/task/getTaskList")
    Call<Object> getTaskList(@Header("Authorization") String token, @Query("status") String status, @Query("pageIndex") int pageIndex, @Query("pageSize") long pageSize);

    //搜索任务
    @GET("qnnet/task/searchTaskList")
    Call<Object> searchTaskList(
            @Header("Authorization") String token,
            //任务类型(全部:1，手机:4，个人云:5，团队云:6)
            @Query("taskType") int taskType,
            //用于查询权限
            @Query("departmentName") String departmentName,
            @Query("majorName") String majorName,
            //入驻状态（全部:*，未启动:1，未入驻:2，已入驻:3，已解约:4）
            @Query("status") String status,
            @Query("region") String region,
            //设计阶段
            @Query("designPhase") String designPhase,
            //任务编号_项目名称_甲方名称
            @Query("keyword") String keyword,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") long pageSize
    );

    //获取单个任务信息
    @GET("qnnet/task/getTaskInfo")
    Call<Object> getTaskInfoNew(@Header("Authorization") String token, @Query("taskId") long taskId);

    //获取单个任务信息
    @GET("qnnet/task/getTaskInfo")
    Call<Object> getTaskInfo(@Header("Authorization") String token, @Query("taskId") int taskId);

    //创建任务
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/task/addTask")
    Call<Object> addTaskNew(@Header("Authorization") String token,
                            @Body RequestBody body);

    /**
     * 更新原有任务信息
     *
     * @param token          Token
     * @param id             id
     * @param taskNum        taskNum
     * @param departmentName departmentName
     * @param majorName      majorName
     * @param description    description
     * @param name           name
     * @param start          start
     * @param end            end
     * @param status         status
     */
    @FormUrlEncoded
    @POST("qnnet/task/updateTask")
    Call<Object> updateTaskNew(@Header("Authorization") String token,
                               @Field("id") long id,
                               @Field("taskNum") String taskNum,
                               @Field("departmentName") String departmentName,
                               @Field("majorName") String majorName,
                               @Field("description") String description,
                               @Field("name") String name,
                               @Field("start") String start,
                               @Field("end") String end,
                               @Field("status") String status
    );


    // 搜索阶段
    @GET("qnnet/task/getPhaseList")
    Call<Object> getDesignPhaseList(
            @Header("Authorization") String token,
            @Query("showInput") boolean showInput
    );

    // 搜索部门
    @GET("qnnet/task/getDepartmentList")
    Call<Object> getDepartmentList(
            @Header("Authorization") String token,
            @Query("showType") String showType
    );

    // 搜索专业
    @GET("qnnet/task/getMajorList")
    Call<Object> getTaskMajorList(
            @Header("Authorization") String token,
            @Query("showType") String showType);


    // 搜索地区
    @GET("qnnet/task/getRegionList")
    Call<Object> getRegionList(
            @Header("Authorization") String authorization,
            @Query("showInput") boolean showInput
    );

    // 判断当前用户所有任务的入驻状态
    @GET("qnnet/task/countTask")
    Call<Object> countTask(@Header("Authorization") String token);

    // 获取动态与任务权限
    @GET("qnnet/task/fileAuthorityDecision")
    Call<Object> fileAuthorityDecision(
            @Header("Authorization") String token,
            @Query("fileIds") List<Long> fileIds,    //文件id(list)
            @Query("taskId") long taskId,            //任务id
            @Query("token") String needToken          // “null” or “need”
    );

    // 更新任务下所有文件动态/任务 权限
    @POST("qnnet/task/updateStaticAuthority")
    Call<Object> updateStaticAuthority(@Header("Authorization") String token);

    // 团队成员列表查询
    @GET("qnnet/task/getTeamList")
    Call<Object> getTeamListNew(@Header("Authorization") String token, @Query("taskId") long taskId);

    // 团队成员列表查询
    @GET("qnnet/task/getTeamList")
    Call<Object> getTeamList(@Header("Authorization") String token, @Query("taskId") long taskId);

    // 上传文件文件
    @Multipart
    @POST("qnnet/task/upFile")
    Call<Object> upFile(@Header("Authorization") String token,
                        @Part List<MultipartBody.Part> listFile,
                        @Query("taskId") Long taskId,
                        @Query("type") int type,
                        //用于个人云与团队云的区分（01）
                        @Query("fileSort") String fileSort,
                        //用于任务创建者与任务成员上传位置的区分
                        @Query("majorName") String majorName
    );

    // 获取指定类型文件列表
    @GET("qnnet/task/getFileList")
    Call<Object> getFileList(@Header("Authorization") String token,
                             @Query("taskId") long taskId,
                             @Query("type") int type,
                             //云：01；手机：02；团队：03
                             @Query("fileSort") String fileSort,
                             @Query("majorName") String majorName,
                             @Query("drawingType") String drawingType,
                             //是否印章(全部:*，已盖章:1，未盖章:2)
                             @Query("signStatus") String signStatus,
                             //文件名称
                             @Query("keyword") String keyword,
                             @Query("pageIndex") int pageIndex,
                             @Query("pageSize") long pageSize
    );

    // 动态/任务查询 type 1为动态 ， 2为任务
    @GET("qnnet/task/getTraceList")
    Call<Object> getTraceList(@Header("Authorization") String token,
                              @Query("taskId") long taskId,
                              @Query("type") int type,
                              @Query("pageIndex") int pageIndex,
                              @Query("pageSize") long pageSize
    );

    // 动态/任务查询 type 1为动态 ， 2为任务
    @GET("qnnet/task/getTraceList")
    Call<Object> getTraceListNew(@Header("Authorization") String token,
                                 //动态/任务(动态:1，任务:2，个人信息:3)
                                 @Query("type") int type,
                                 @Query("taskId") long taskId,
                                 //内容关键字
                                 @Query("keyword") String keyword,
                                 @Query("pageIndex") long pageIndex,
                                 @Query("pageSize") int pageSize
    );

    // 创建动态/任务
    @FormUrlEncoded
    @POST("qnnet/task/addTrace")
    Call<Object> addTraceNew(@Header("Authorization") String token,
                             @Field("taskId") long taskId,
                             @Field("content") String content,
                             @Field("type") int type,
                             @Field("toSpecific") String toSpecific
    );

    // 删除文件
    @FormUrlEncoded
    @POST("qnnet/task/deleteFile")
    Call<Object> deleteFile(@Header("Authorization") String token,
                            @Field("taskId") long taskId,
                            @Field("fileIds") List<Long> fileIds);

    // 复制文件到目标任务
    @FormUrlEncoded
    @POST("qnnet/task/copyCloudFile")
    Call<Object> copyCloudFile(@Header("Authorization") String token,
                               @Field("taskId") long taskId,
                               @Field("fileSort") String fileSort,
                               @Field("majorName") String majorName,
                               @Field("fileIds") List<Long> fileIds
    );

    // 上传文件到云端
    @FormUrlEncoded
    @POST("qnnet/task/upCloudFile")
    Call<Object> upCloudFile(@Header("Authorization") String token,
                             @Field("fileIds") List<Long> fileIds);

    // 获取云端文件列表
    @GET("qnnet/task/getCloudFileList")
    Call<Object> getCloudFileList(@Header("Authorization") String token,
                                  @Query("pageIndex") int pageIndex,
                                  @Query("pageSize") long pageSize
    );

    //任务加密
    //设置任务密码
    @FormUrlEncoded
    @POST("qnnet/task/fileEncryption")
    Call<Object> fileEncryption(@Header("Authorization") String token,
                                @Field("fileId") Long fileId,
                                @Field("phone") String phone,
                                @Field("password") String password,
                                @Field("confirmPassword") String confirmPassword,
                                @Field("isSavePassword") int isSavePassword
    );

    /**
     * The Java parameter names do not match the wire names. oldPassword is posted as the form
     * field password, and newPassword is posted as confirmPassword. A call with oldPassword "a1"
     * and newPassword "b2" therefore sends password=a1&confirmPassword=b2, plus fileId, phone and
     * isSavePassword. The request uses the same field layout as fileEncryption, so the server
     * tells a change from a first-time set only by the endpoint path. fileId is a boxed Long, so
     * passing null drops the fileId field from the body. isSavePassword is a primitive int and is
     * always written.
     */
    @FormUrlEncoded
    @POST("qnnet/task/fileUpdatePassword")
    Call<Object> fileUpdatePassword(@Header("Authorization") String token,
                                    @Field("fileId") Long fileId,
                                    @Field("phone") String phone,
                                    @Field("password") String oldPassword,
                                    @Field("confirmPassword") String newPassword,
                                    @Field("isSavePassword") int isSavePassword
    );

    /**
     * Posts a url-encoded form that carries both a verification code and a password for one file.
     * Retrofit leaves out any null argument, so a caller that has only one of the two can pass
     * null for the other. That field is then simply absent, not sent empty. An empty string, by
     * contrast, is still sent as code= or password=. fileId is a boxed Long and behaves the same
     * way: null removes it from the body. Unlike fileEncryption and fileUpdatePassword, this
     * request has no isSavePassword flag.
     */
    @FormUrlEncoded
    @POST("qnnet/task/fileDecrypt")
    Call<Object> fileDecrypt(@Header("Authorization") String token,
                             @Field("fileId") Long fileId,
                             @Field("phone") String phone,
                             @Field("code") String code,
                             @Field("password") String password
    );

    /**
     * Sends a form whose only field is fileId. Because fileId is a boxed Long, passing null still
     * makes a valid url-encoded POST, but the body then names no file. The form annotation only
     * needs one declared field, not a non-null value, so Retrofit does not reject the call. The
     * endpoint shares the fileId field name with fileEncryption, fileUpdatePassword and
     * fileDecrypt, so the same id value can be passed to any of them.
     */
    @FormUrlEncoded
    @POST("qnnet/task/cancelEncryption")
    Call<Object> cancelEncryption(@Header("Authorization") String token,
                                  @Field("fileId") Long fileId
    );

    // 获取当前用户保存的密码
    @GET("qnnet/task/getFilePassword")
    Call<Object> getFilePassword(@Header("Authorization") String token);

    //签名
    // 手机验证签名
    @FormUrlEncoded
    @POST("qnnet/sign/v2/signFilePhone")
    Call<Object> signFilePhone(@Header("Authorization") String token,
                               @Field("filePath") String filePath,
                               // 计算公式 1163/840 * x      가로 840   x : 가로 1163
                               @Field("coordinateX") String coordinateX,
                               // 计算公式 1750 / 1188 * y   세로 1188   y : 세로 1750
                               @Field("coordinateY") String coordinateY,
                               @Field("width") String width,
                               @Field("height") String height,
                               @Field("sealWidth") String sealWidth,
                               @Field("sealHeight") String sealHeight,
                               @Field("pageNum") String pageNum,
                               @Field("startPage") String startPage,
                               @Field("endPage") String endPage,
                               @Field("type") int type,
                               @Field("sealPath") String sealPath
    );

    // 批量文件印章
    @FormUrlEncoded
    @POST("qnnet/sign/signFilePhoneBatch")
    Call<Object> signFilePhoneBatch(@Header("Authorization") String token,
                                    @Field("filePathList") List<String> filePathList,
                                    // 计算公式 1163/840 * x      가로 840   x : 가로 1163
                                    @Field("coordinateX") String coordinateX,
                                    // 计算公式 1750 / 1188 * y   세로 1188   y : 세로 1750
                                    @Field("coordinateY") String coordinateY,
                                    @Field("width") String width,
                                    @Field("height") String height,
                                    @Field("sealWidth") String sealWidth,
                                    @Field("sealHeight") String sealHeight,
                                    @Field("sealPath") String sealPath
    );

    //生成签名记录
    @FormUrlEncoded
    @POST("qnnet/sign/v2/signFile")
    Call<Object> signv2File(@Header("Authorization") String token,
                            @Field("filePath") String filePath,
                            @Field("coordinateX") String coordinateX,
                            @Field("coordinateY") String coordinateY,
                            @Field("width") String width,
                            @Field("height") String height,
                            @Field("sealWidth") String sealWidth,
                            @Field("sealHeight") String sealHeight,
                            @Field("pageNum") String pageNum,
                            @Field("startPage") String startPage,
                            @Field("endPage") String endPage,
                            @Field("type") int type,
                            @Field("sealPath") String sealPath
    );

    // 印章
    // 普通/横向印章
    @Multipart
    @POST("qnnet/user/seal/upSeal")
    Call<Object> upSeal(@Header("Authorization") String token,
                        @Part MultipartBody.Part file,
                        //印章名称
                        @Query("sealName") String sealName,
                        // 圆形：Circle，长方形：Rectangle
                        @Query("shapeType") String shapeType
    );

    // 生成扫描二维码
    @GET("qnnet/user/seal/checkQrCode")
    Call<Object> checkQrCode(@Header("Authorization") String token, @Query("scanInfo") String scanInfo);

    // 创建印章
    @FormUrlEncoded
    @POST("qnnet/user/seal/createSeal")
    Call<Object> createSealNew(@Header("Authorization") String token,
                               //圆形：Circle，长方形：Rectangle
                               @Field("shapeType") String shapeType,
                               // 责任人
                               @Field("sealPrincipal") String sealPrincipal,
                               //印章主题
                               @Field("sealHead") String sealHead
    );

    /**
     * Posts sealId as a url-encoded form field. Because the parameter is a primitive long, the
     * field is always present. An unset id goes out as sealId=0, not as a missing field.
     * deleteSeal uses the same field name and type, so one seal id value works with both calls.
     * Like every method here, this one only builds the Call. Nothing reaches the server until the
     * caller executes or enqueues it.
     */
    @FormUrlEncoded
    @POST("qnnet/user/seal/setDefaultSeal")
    Call<Object> setDefaultSeal(@Header("Authorization") String token,
                                @Field("sealId") long sealId
    );

    // 印章申请
    @FormUrlEncoded
    @POST("qnnet/task/applySealFile")
    Call<Object> applySealFile(@Header("Authorization") String token,
                               @Field("fileSort") int fileSort,
                               @Field("fileIds") List<Long> fileIds
    );

    //查询当前用户所有有效印章信息
    @GET("qnnet/user/seal/selectAllSeal")
    Call<Object> selectAllSealNew(
            @Header("Authorization") String authorization
    );

    //【ISO文件】
    @FormUrlEncoded
    @POST("qnnet/iso/addIso")
    Call<Object> addIso(@Header("Authorization") String token,
                        @Field("taskId") Long taskId,
                        //分类ID列表
                        @Field("categoryIds") List<Integer> categoryIds,
                        @Field("majorName") String majorName
    );

    /**
     * In this form, Retrofit writes one fileIds entry for each list element, all under the same
     * field name. For example, taskId 7, type 2, fileName "plan" and fileIds [10, 11] encode as
     * taskId=7&type=2&fileName=plan&fileIds=10&fileIds=11. An empty list adds no fileIds entry at
     * all. A null fileName is left out. taskId and type are primitives, so they are always sent,
     * even when zero. The inline comment marks the type field as an archive id, not a file
     * category.
     */
    @FormUrlEncoded
    @POST("qnnet/task/addArchiveFile")
    Call<Object> addArchiveFile(@Header("Authorization") String token,
                                @Field("taskId") long taskId,
                                //档案ID
                                @Field("type") int type,
                                @Field("fileName") String fileName,
                                //文件id列表
                                @Field("fileIds") List<Long> fileIds
    );

    /**
     * The Java parameter is named fileIds, but the values are posted under the form field isoIds,
     * which is the same wire name upISOCloudFile uses. Retrofit repeats the field once for each
     * list element, so [3, 5] becomes isoIds=3&isoIds=5. An empty list produces an empty form
     * body. Callers should pass ISO record ids here, the same ids that updateIsoStatus takes in
     * its isoIds field, not the fileIds used by the task-file endpoints.
     */
    @FormUrlEncoded
    @POST("qnnet/iso/deleteIso")
    Call<Object> deleteIso(@Header("Authorization") String token,
                           @Field("isoIds") List<Long> fileIds
    );

    //ISO批量上传文件
    @Multipart
    @POST("qnnet/iso/upFile")
    Call<Object> upISOFile(@Header("Authorization") String token,
                           @Part List<MultipartBody.Part> listFile,
                           @Query("taskId") Long taskId,
                           //任务创建者与任务成员上传位置的区分
                           @Query("majorName") String majorName
    );


    //ISO单个个人云文件转ISO文件
    @FormUrlEncoded
    @POST("qnnet/iso/upCloudFile")
    Call<Object> upISOCloudFile(@Header("Authorization") String token,
                                @Field("isoIds") List<Long> fileIds);

    // 获取指定ISO文件列表
    @GET("qnnet/iso/getIsoList")
    Call<Object> getIsoList(@Header("Authorization") String token,
                            @Query("taskId") long taskId,
                            @Query("keyword") String keyword,
                            @Query("majorName") String majorName,
                            @Query("pageIndex") int pageIndex,
                            @Query("pageSize") long pageSize
    );

    // ISO更新状态
    @FormUrlEncoded
    @POST("qnnet/iso/updateIsoStatus")
    Call<Object> updateIsoStatus(@Header("Authorization") String token,
                                 @Field("isoIds") List<Long> isoIds,
                                 @Field("status") int status
    );

    // ISO分类查询
    @GET("qnnet/iso/getCategoryList")
    Call<Object> getCategoryList(@Header("Authorization") String token,
                                 @Query("taskId") Long taskId,
                                 @Query("keyword") String keyword
    );

    // ISO间复制文件
    @FormUrlEncoded
    @POST("qnnet/iso/copyCloudFile")
    Call<Object> copyCloudFileISO(@Header("Authorization") String token,
                                  @Field("taskId") long taskId,
                                  @Field("majorName") String majorName,
                                  @Field("fileIds") List<Long> fileIds
    );


    //档案详情
    //获取档案待办检查信息 0管理性文件
    @GET("qnnet/iso/getWorkOutlineInfo")
    Call<Object> getWorkOutlineInfo(@Header("Authorization") String token, @Query("isoId") long isoId);

    //获取档案待办检查信息 1提资
    @GET("qnnet/iso/getConditionProvideInfo")
    Call<Object> getConditionProvideInfo(@Header("Authorization") String token, @Query("isoId") long isoId);

    //获取档案待办检查信息 2联系单
    @GET("qnnet/iso/getReviewRecordInfo")
    Call<Object> getReviewRecordInfo(@Header("Authorization") String token, @Query("isoId") long isoId);

    //获取档案待办检查信息 3设计、校审
    @GET("qnnet/iso/getStartReportInfo")
    Call<Object> getStartReportInfo(@Header("Authorization") String token, @Query("isoId") long isoId);

    //获取档案待办检查信息 4成品
    //[无接口]
    //获取档案待办检查信息 5质量记录
    @GET("qnnet/iso/getQualityRecordInfo")
    Call<Object> getQualityRecordInfo(@Header("Authorization") String token, @Query("isoId") long isoId);

    //[ISO:0]
    //修改档案待办检查 0管理性文件
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/updateWorkOutline")
    Call<Object> updateWorkOutline(@Header("Authorization") String token,
                                   @Body RequestBody body
    );

    //[ISO:1]
    @FormUrlEncoded
    @POST("qnnet/iso/updateConditionProvide")
    Call<Object> updateConditionProvide(@Header("Authorization") String token,
                                        @Query("isoId") long isoId,
                                        @Field("engineeringName") String engineeringName,
                                        @Field("engineeringNum") String engineeringNum,
                                        @Field("unitName") String unitName,
                                        @Field("designPhase") String designPhase,
                                        @Field("provideMajor") String provideMajor,
                                        @Field("provider") String provider,
                                        @Field("checker") String checker,
                                        @Field("provideDate") String provideDate,
                                        @Field("receiveMajorOne") String receiveMajorOne,
                                        @Field("receiveMajorTwo") String receiveMajorTwo,
                                        @Field("receiveMajorThree") String receiveMajorThree,
                                        @Field("content") String content
    );

    // 获取专业列表
    @GET("qnnet/sheet/getHrMajorList")
    Call<Object> getHrMajorList(
            @Header("Authorization") String token
    );

    // 获取基本信息
    @GET("qnnet/task/getSheetType")
    Call<Object> getSheetType(@Header("Authorization") String token, @Query("taskId") long taskId);

    // 获取任务阶段列表
    @GET("qnnet/sheet/getTaskSheetList")
    Call<Object> getTaskSheetListNew(@Header("Authorization") String token, @Query("taskId") long taskId);

    // 获取阶段人员列表
    @GET("qnnet/sheet/searchStaff")
    Call<Object> searchStaff(@Header("Authorization") String token,
                             @Query("majorName") String majorName,
                             @Query("keyword") String keyword,
                             @Query("type") int type);

    // 获取阶段列表
    @GET("qnnet/sheet/getSheetList")
    Call<Object> getSheetList(@Header("Authorization") String token,
                              @Query("status") String status,
                              @Query("pageIndex") int pageIndex,
                              @Query("pageSize") long pageSize
    );

    // 检测创建阶段权限
    @GET("qnnet/sheet/checkCreateSheet")
    Call<Object> checkCreateSheet(@Header("Authorization") String token);

    // 检测更新阶段权限
    @GET("qnnet/sheet/checkUpdateSheet")
    Call<Object> checkUpdateSheet(@Header("Authorization") String token, @Query("taskId") long taskId);

    // 获取阶段专业列表
    @GET("qnnet/sheet/getMajorList")
    Call<Object> getMySheetMajorList(@Header("Authorization") String token, @Query("taskId") String taskId, @Query("type") String type);

    // 获取单个阶段信息
    @GET("qnnet/sheet/getTaskSheetInfo")
    Call<Object> getTaskSheetInfo(@Header("Authorization") String token,
                                  @Query("taskId") long taskId,
                                  @Query("version") String version
    );

    //创建阶段
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/sheet/createTaskSheet")
    Call<Object> createTaskSheet(@Header("Authorization") String token,
                                 @Body RequestBody body
    );

    //修改阶段
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/sheet/updateTaskSheet")
    Call<Object> updateTaskSheet(@Header("Authorization") String token,
                                 @Body RequestBody body
    );

    // 获取签名日期图片
    @GET("qnnet/sign/getSignDatePic")
    Call<Object> getSignDatePic(@Header("Authorization") String token,
                                @Query("format") String format);

    // ISO文件手机签名
    @POST("qnnet/sign/isoSignFilePhone")
    @FormUrlEncoded
    Call<Object> isoSignFilePhone(@Header("Authorization") String token,
                                  @Field("filePath") String filePath,
                                  // 计算公式 1919/1131 * x      가로 1131   x : 가로 1919
                                  @Field("coordinateX") String coordinateX,
                                  // 计算公式 1108 / 746 * y   세로 746   y : 세로 1108
                                  @Field("coordinateY") String coordinateY,
                                  @Field("width") String width,
                                  @Field("height") String height,
                                  @Field("sealWidth") String sealWidth,
                                  @Field("sealHeight") String sealHeight,
                                  @Field("pageNum") String pageNum,
                                  @Field("startPage") String startPage,
                                  @Field("endPage") String endPage,
                                  // 用于手机fileId1，个人fileId2，团队fileId3
                                  @Field("type") int type,
                                  @Field("sealPath") String sealPath
    );


    // ISO文件签名
    @POST("qnnet/sign/isoSignFile")
    @FormUrlEncoded
    Call<Object> isoSignFile(@Header("Authorization") String token,
                             @Field("filePath") String filePath,
                             // 计算公式 1919/1131 * x      가로 1131   x : 가로 1919
                             @Field("coordinateX") String coordinateX,
                             // 计算公式 1108 / 746 * y   세로 746   y : 세로 1108
                             @Field("coordinateY") String coordinateY,
                             @Field("width") String width,
                             @Field("height") String height,
                             @Field("sealWidth") String sealWidth,
                             @Field("sealHeight") String sealHeight,
                             @Field("pageNum") String pageNum,
                             @Field("startPage") String startPage,
                             @Field("endPage") String endPage,
                             // 用于手机fileId1，个人fileId2，团队fileId3
                             @Field("type") int type,
                             @Field("sealPath") String sealPath
    );


    // 互动签字后 查询所有阶段更新权限
    @GET("qnnet/iso/isSelectAll")
    Call<Object> isSelectAll(@Header("Authorization") String token, @Query("taskId") long taskId);


    //删除印章
    @FormUrlEncoded
    @POST("qnnet/user/seal/deleteSeal")
    Call<Object> deleteSeal(@Header("Authorization") String authorization,
                            @Field("sealId") long sealId
    );

    //扫描印章
    @Multipart
    @POST("qnnet/user/seal/upScanSeal")
    Call<Object> upScanSeal(@Header("Authorization") String authorization,
                            @Part MultipartBody.Part photo
    );

    /**
     * 获取指定 iso 档案信息【ISO】
     */

    // 准备商务资料
    @GET("qnnet/iso/disclose/getIsoInfo")
    Call<Object> getDiscloseIsoInfo(@Header("Authorization") String token,
                                    @Query("isoId") long isoId);


    //接口请求-轻质供数资料清单
    @GET("qnnet/iso/dataVerify/getIsoInfo")
    Call<Object> getDataVerifyIsoInfo(@Header("Authorization") String token,
                                      @Query("isoId") long isoId);

    //接口请求-数据共享记录表
    @GET("qnnet/iso/archiveRes/getIsoInfo")
    Call<Object> getArchiveResIsoInfo(@Header("Authorization") String token,
                                      @Query("isoId") long isoId);

    //接口请求-方案设计及过程信息整合清单
    @GET("qnnet/iso/archivePlan/getIsoInfo")
    Call<Object> getArchivePlanIsoInfo(@Header("Authorization") String token,
                                       @Query("isoId") long isoId);

    //接口请求-设计图纸及版次档案清单
    @GET("qnnet/iso/archiveDraw/getIsoInfo")
    Call<Object> getArchiveDrawIsoInfo(@Header("Authorization") String token,
                                       @Query("isoId") long isoId);

    //接口请求-电子施工档案清单
    @GET("qnnet/iso/archiveElect/getIsoInfo")
    Call<Object> getArchiveElectIsoInfo(@Header("Authorization") String token,
                                        @Query("isoId") long isoId);

    //接口请求-二次开发设计及过程信息资料
    @GET("qnnet/iso/archiveDesign/getIsoInfo")
    Call<Object> getArchiveDesignIsoInfo(@Header("Authorization") String token,
                                         @Query("isoId") long isoId);

    //接口请求-投标出图资料及过程档案清单
    @GET("qnnet/iso/archiveTender/getIsoInfo")
    Call<Object> getArchiveTenderIsoInfo(@Header("Authorization") String token,
                                         @Query("isoId") long isoId);


    //接口请求-勘察类工程资料及过程档案清单
    @GET("qnnet/iso/archiveGeo/getIsoInfo")
    Call<Object> getArchiveGeoIsoInfo(@Header("Authorization") String token,
                                      @Query("isoId") long isoId);

    //接口请求-地形测绘类过程档案清单
    @GET("qnnet/iso/archiveLand/getIsoInfo")
    Call<Object> getArchiveLandIsoInfo(@Header("Authorization") String token,
                                       @Query("isoId") long isoId);

    //接口请求-住房物业供热过程资料清单
    @GET("qnnet/iso/buildService/getIsoInfo")
    Call<Object> getBuildServiceIsoInfo(@Header("Authorization") String token,
                                        @Query("isoId") long isoId);


    //接口请求-单体服务资料信息搜集表
    @GET("qnnet/iso/serviceRecord/getIsoInfo")
    Call<Object> getServiceRecordIsoInfo(@Header("Authorization") String token,
                                         @Query("isoId") long isoId);


    //接口请求-工程地质单位子项岩土设计参数
    @GET("qnnet/iso/gradeGeo/getIsoInfo")
    Call<Object> getGradeGeoIsoInfo(@Header("Authorization") String token,
                                    @Query("isoId") long isoId);

    //接口请求-工程测量营业和勘察资质等级表
    @GET("qnnet/iso/gradeSurvey/getIsoInfo")
    Call<Object> getGradeSurveyIsoInfo(@Header("Authorization") String token,
                                       @Query("isoId") long isoId);

    //接口请求-建筑工程设计资质等级表
    @GET("qnnet/iso/gradeConstruct/getIsoInfo")
    Call<Object> getGradeConstructIsoInfo(@Header("Authorization") String token,
                                          @Query("isoId") long isoId);

    //接口请求-结构专业设计资质等级表
    @GET("qnnet/iso/gradeStructure/getIsoInfo")
    Call<Object> getGradeStructureIsoInfo(@Header("Authorization") String token,
                                          @Query("isoId") long isoId);

    //接口请求-轨道交通地铁项目作业适用资质等级表
    @GET("qnnet/iso/gradeWater/getIsoInfo")
    Call<Object> getGradeWaterIsoInfo(@Header("Authorization") String token,
                                      @Query("isoId") long isoId);

    //接口请求-轨道交通轻轨地铁工程营业和专业等级表
    @GET("qnnet/iso/gradeBridge/getIsoInfo")
    Call<Object> getGradeBridgeIsoInfo(@Header("Authorization") String token,
                                       @Query("isoId") long isoId);

    //接口请求-公路和城市道路作业适用资质等级表
    @GET("qnnet/iso/gradeRoad/getIsoInfo")
    Call<Object> getGradeRoadIsoInfo(@Header("Authorization") String token,
                                     @Query("isoId") long isoId);

    //接口请求-建筑电气营业和资质等级表
    @GET("qnnet/iso/gradeElectric/getIsoInfo")
    Call<Object> getGradeElectricIsoInfo(@Header("Authorization") String token,
                                         @Query("isoId") long isoId);

    //接口请求=住房和城市建设职称工程地下管廊专业等级表
    @GET("qnnet/iso/gradeCons/getIsoInfo")
    Call<Object> getGradeConsIsoInfo(@Header("Authorization") String token,
                                     @Query("isoId") long isoId);

    //接口请求=岩土工程勘察设计预勘报告及现场勘察作业办法
    @GET("qnnet/iso/gradeLand/getIsoInfo")
    Call<Object> getGradeLandIsoInfo(@Header("Authorization") String token,
                                     @Query("isoId") long isoId);

    //接口请求=建筑规划设计资质等级表
    @GET("qnnet/iso/gradePlan/getIsoInfo")
    Call<Object> getGradePlanIsoInfo(@Header("Authorization") String token,
                                     @Query("isoId") long isoId);

    //接口请求=轨道交通地铁项目作业适用资质等级表
    @GET("qnnet/iso/gradeHavc/getIsoInfo")
    Call<Object> getGradeHavcIsoInfo(@Header("Authorization") String token,
                                     @Query("isoId") long isoId);

    //ISO代码 -业务流程
    //接口请求-接触办法
    @GET("qnnet/iso/contact/getIsoInfo")
    Call<Object> getContactIsoInfo(@Header("Authorization") String token,
                                   @Query("isoId") long isoId);

    //接口请求=编制原则与依据
    @GET("qnnet/iso/principle/getIsoInfo")
    Call<Object> getPrincipleIsoInfo(@Header("Authorization") String token,
                                     @Query("isoId") long isoId);

    //接口请求=编制方案计划
    @GET("qnnet/iso/plan/getIsoInfo")
    Call<Object> getPlanIsoInfo(@Header("Authorization") String token,
                                @Query("isoId") long isoId);

    //接口请求=施工图内部校审和出图交付办法
    @GET("qnnet/iso/review/getIsoInfo")
    Call<Object> getReviewIsoInfo(@Header("Authorization") String token,
                                  @Query("isoId") long isoId);

    //接口请求=设计交底管理办法
    @GET("qnnet/iso/designDisclose/getIsoInfo")
    Call<Object> getDesignDiscloseIsoInfo(@Header("Authorization") String token,
                                          @Query("isoId") long isoId);

    //接口请求=设计交底会议组织办法
    @GET("qnnet/iso/designDiscloseMeet/getIsoInfo")
    Call<Object> getDesignDiscloseMeetIsoInfo(@Header("Authorization") String token,
                                              @Query("isoId") long isoId);

    //接口请求=设计变更要求
    @GET("qnnet/iso/designChange/getIsoInfo")
    Call<Object> getDesignChangeIsoInfo(@Header("Authorization") String token,
                                        @Query("isoId") long isoId);

    //接口请求=商务资料处置办法
    @GET("qnnet/iso/delivery/getIsoInfo")
    Call<Object> getDeliveryIsoInfo(@Header("Authorization") String token,
                                    @Query("isoId") long isoId);

    //接口请求=下发改图通知作业指导书
    @GET("qnnet/iso/modifyNotice/getIsoInfo")
    Call<Object> getModifyNoticeIsoInfo(@Header("Authorization") String token,
                                        @Query("isoId") long isoId);

    //接口请求=设计服务质量提高检查方法
    @GET("qnnet/iso/designCheck/getIsoInfo")
    Call<Object> getDesignCheckIsoInfo(@Header("Authorization") String token,
                                       @Query("isoId") long isoId);

    //接口请求-数据内容确认函
    @GET("qnnet/iso/confirm/getIsoInfo")
    Call<Object> getConfirmIsoInfo(@Header("Authorization") String token,
                                   @Query("isoId") long isoId);

    //接口请求-内部验证记录表
    @GET("qnnet/iso/archiveMea/getIsoInfo")
    Call<Object> getArchiveMeaIsoInfo(@Header("Authorization") String token,
                                      @Query("isoId") long isoId);

    //接口请求=设计质量反馈与忠诚方法性管理办法文
    @GET("qnnet/iso/customerFeedback/getIsoInfo")
    Call<Object> getCustomerFeedbackIsoInfo(@Header("Authorization") String token,
                                            @Query("isoId") long isoId);

    //接口请求=设计文件归档管理办法
    @GET("qnnet/iso/archiveBuild/getIsoInfo")
    Call<Object> getArchiveBuildIsoInfo(@Header("Authorization") String token,
                                        @Query("isoId") long isoId);

    //接口请求=工程总结报告
    @GET("qnnet/iso/summary/getIsoInfo")
    Call<Object> getSummaryIsoInfo(@Header("Authorization") String token,
                                   @Query("isoId") long isoId);

    //接口请求=报废记录表
    @GET("qnnet/iso/obsolete/getStartReportInfo")
    Call<Object> getObsoleteIsoInfo(@Header("Authorization") String token,
                                    @Query("isoId") long isoId);

    //接口请求=投标出图资料及过程档案清单
    @GET("qnnet/iso/archivePre/getIsoInfo")
    Call<Object> getArchivePreIsoInfo(@Header("Authorization") String token,
                                      @Query("isoId") long isoId);

    //接口请求=岩勘岩土设计输入资料确认函
    @GET("qnnet/iso/archiveCon/getIsoInfo")
    Call<Object> getArchiveConIsoInfo(@Header("Authorization") String token,
                                      @Query("isoId") long isoId);

    //接口请求=住建年度建筑节能与绿色建筑专项设计审批备案表
    @GET("qnnet/iso/annualSat/getIsoInfo")
    Call<Object> getAnnualSatIsoInfo(@Header("Authorization") String token,
                                     @Query("isoId") long isoId);

    //接口请求=设计服务满意度调查表
    @GET("qnnet/iso/customerSat/getIsoInfo")
    Call<Object> getCustomerSatIsoInfo(@Header("Authorization") String token,
                                       @Query("isoId") long isoId);


    /**
     * 修改指定 iso 档案信息【ISO】
     */
    //[1 准备商务资料]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/disclose/updateIsoInfo")
    Call<Object> updateDiscloseIsoInfo(@Header("Authorization") String authorization,
                                       @Body RequestBody body);

    //[2 工程资料信息清单]
    //[1 轻质供数资料清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/dataVerify/updateIsoInfo")
    Call<Object> updateDataVerifyIsoInfo(@Header("Authorization") String authorization,
                                         @Body RequestBody body);

    //[2 数据共享记录表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveRes/updateIsoInfo")
    Call<Object> updateArchiveResIsoInfo(@Header("Authorization") String authorization,
                                         @Body RequestBody body);

    //[3 方案设计及过程信息整合清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archivePlan/updateIsoInfo")
    Call<Object> updateArchivePlanIsoInfo(@Header("Authorization") String authorization,
                                          @Body RequestBody body);

    //[4 设计图纸及版次档案清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveDraw/updateIsoInfo")
    Call<Object> updateArchiveDrawIsoInfo(@Header("Authorization") String authorization,
                                          @Body RequestBody body);

    //[5 电子施工档案清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveElect/updateIsoInfo")
    Call<Object> updateArchiveElectIsoInfo(@Header("Authorization") String authorization,
                                           @Body RequestBody body);

    //[6 二次开发设计 及过程信息资料]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveDesign/updateIsoInfo")
    Call<Object> updateArchiveDesignIsoInfo(@Header("Authorization") String authorization,
                                            @Body RequestBody body);

    //[7 投标出图资料及过程档案清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveTender/updateIsoInfo")
    Call<Object> updateArchiveTenderIsoInfo(@Header("Authorization") String authorization,
                                            @Body RequestBody body);

    //[8 勘察类工程资料及过程档案清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveGeo/updateIsoInfo")
    Call<Object> updateArchiveGeoIsoInfo(@Header("Authorization") String authorization,
                                         @Body RequestBody body);

    //[9 地形测绘类过程档案清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveLand/updateIsoInfo")
    Call<Object> updateArchiveLandIsoInfo(@Header("Authorization") String authorization,
                                          @Body RequestBody body);

    //[10 住房物业供热过程资料清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/buildService/updateIsoInfo")
    Call<Object> updateBuildServiceIsoInfo(@Header("Authorization") String authorization,
                                           @Body RequestBody body);

    //[11 单体服务资料信息搜集表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/serviceRecord/updateIsoInfo")
    Call<Object> updateServiceRecordIsoInfo(@Header("Authorization") String authorization,
                                            @Body RequestBody body);

    //[12 工程地质单位子项岩土设计参数（1250*1750）]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeGeo/updateIsoInfo")
    Call<Object> updateGradeGeoIsoInfo(@Header("Authorization") String authorization,
                                       @Body RequestBody body);

    //[13 工程测量营业和勘察资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeSurvey/updateIsoInfo")
    Call<Object> updateGradeSurveyIsoInfo(@Header("Authorization") String authorization,
                                          @Body RequestBody body);

    //[14 建筑工程设计资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeConstruct/updateIsoInfo")
    Call<Object> updateGradeConstructIsoInfo(@Header("Authorization") String authorization,
                                             @Body RequestBody body);

    //[15 结构专业设计资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeStructure/updateIsoInfo")
    Call<Object> updateGradeStructureIsoInfo(@Header("Authorization") String authorization,
                                             @Body RequestBody body);

    //[16 轨道交通轻轨地铁工程营业和专业等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeWater/updateIsoInfo")
    Call<Object> updateGradeWaterIsoInfo(@Header("Authorization") String authorization,
                                         @Body RequestBody body);

    //[17 公路和城市道路作业适用资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeBridge/updateIsoInfo")
    Call<Object> updateGradeBridgeIsoInfo(@Header("Authorization") String authorization,
                                          @Body RequestBody body);

    //[18 建筑电气营业和资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeRoad/updateIsoInfo")
    Call<Object> updateGradeRoadIsoInfo(@Header("Authorization") String authorization,
                                        @Body RequestBody body);

    //[19 住房和城市建设职称工程地下管廊专业等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeElectric/updateIsoInfo")
    Call<Object> updateGradeElectricIsoInfo(@Header("Authorization") String authorization,
                                            @Body RequestBody body);

    //[20 岩土工程勘察设计预勘报告及现场勘察作业办法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeCons/updateIsoInfo")
    Call<Object> updateGradeConsIsoInfo(@Header("Authorization") String authorization,
                                        @Body RequestBody body);

    //[21 建筑规划设计资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeLand/updateIsoInfo")
    Call<Object> updateGradeLandIsoInfo(@Header("Authorization") String authorization,
                                        @Body RequestBody body);

    //[22 轨道交通地铁项目作业适用资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradePlan/updateIsoInfo")
    Call<Object> updateGradePlanIsoInfo(@Header("Authorization") String authorization,
                                        @Body RequestBody body);

    //[23 轨道交通地铁项目作业适用资质等级表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/gradeHavc/updateIsoInfo")
    Call<Object> updateGradeHavcIsoInfo(@Header("Authorization") String authorization,
                                        @Body RequestBody body);

    //[3 业务流程]
    //[1 接触办法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/contact/updateIsoInfo")
    Call<Object> updateContactIsoInfo(@Header("Authorization") String authorization,
                                      @Body RequestBody body);

    //[2 编制原则与依据]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/principle/updateIsoInfo")
    Call<Object> updatePrincipleIsoInfo(@Header("Authorization") String authorization,
                                        @Body RequestBody body);

    //[3 编制方案计划]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/plan/updateIsoInfo")
    Call<Object> updatePlanIsoInfo(@Header("Authorization") String authorization,
                                   @Body RequestBody body);

    //[4 施工图内部校审和出图交付办法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/review/updateStartReport")
    Call<Object> updateReviewIsoInfo(@Header("Authorization") String authorization,
                                     @Body RequestBody body);

    //[5 设计交底管理办法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/designDisclose/updateIsoInfo")
    Call<Object> updateDesignDiscloseIsoInfo(@Header("Authorization") String authorization,
                                             @Body RequestBody body);

    //[6 设计交底会议组织办法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/designDiscloseMeet/updateIsoInfo")
    Call<Object> updateDesignDiscloseMeetIsoInfo(@Header("Authorization") String authorization,
                                                 @Body RequestBody body);

    //[7 设计变更要求]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/designChange/updateIsoInfo")
    Call<Object> updateDesignChangeIsoInfo(@Header("Authorization") String authorization,
                                           @Body RequestBody body);

    //[8 商务资料处置办法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/delivery/updateIsoInfo")
    Call<Object> updateDeliveryIsoInfo(@Header("Authorization") String authorization,
                                       @Body RequestBody body);

    //[9 下发改图通知作业指导书]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/modifyNotice/updateIsoInfo")
    Call<Object> updateModifyNoticeIsoInfo(@Header("Authorization") String authorization,
                                           @Body RequestBody body);

    //[10 设计服务质量提高检查方法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/designCheck/updateIsoInfo")
    Call<Object> updateDesignCheckIsoInfo(@Header("Authorization") String authorization,
                                          @Body RequestBody body);

    //[1 设计数据内容确认函]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/confirm/updateIsoInfo")
    Call<Object> updateConfirmIsoInfo(@Header("Authorization") String authorization,
                                      @Body RequestBody body);

    //[4 管理类记录]
    //[1 内部验证记录表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveMea/updateIsoInfo")
    Call<Object> updateArchiveMeaIsoInfo(@Header("Authorization") String authorization,
                                         @Body RequestBody body);

    //[2 设计质量反馈与忠诚方法性管理办法文]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/customerFeedback/updateIsoInfo")
    Call<Object> updateCustomerFeedbackIsoInfo(@Header("Authorization") String authorization,
                                               @Body RequestBody body);

    //[3 设计文件归档管理办法]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveBuild/updateIsoInfo")
    Call<Object> updateArchiveBuildIsoInfo(@Header("Authorization") String authorization,
                                           @Body RequestBody body);

    //[4 工程总结报告]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/summary/updateIsoInfo")
    Call<Object> updateSummaryIsoInfo(@Header("Authorization") String authorization,
                                      @Body RequestBody body);

    //[5 报废记录表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/obsolete/updateIsoInfo")
    Call<Object> updateObsoleteIsoInfo(@Header("Authorization") String authorization,
                                       @Body RequestBody body);

    //[6 投标出图资料及过程档案清单]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archivePre/updateIsoInfo")
    Call<Object> updateArchivePreIsoInfo(@Header("Authorization") String authorization,
                                         @Body RequestBody body);

    //[7 岩勘岩土设计输入资料确认函]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/archiveCon/updateIsoInfo")
    Call<Object> updateArchiveConIsoInfo(@Header("Authorization") String authorization,
                                         @Body RequestBody body);

    //[8 竣工图编排方案]
    //竣工图编排方案的API复用：二次开发设计 及过程信息资料归档

    //[9 住房和城市建设厅年度建筑节能与绿色建筑专项设计审批备案表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/annualSat/updateIsoInfo")
    Call<Object> updateAnnualSatIsoInfo(@Header("Authorization") String authorization,
                                        @Body RequestBody body);

    //[10 设计服务质量调查表]
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/customerSat/updateIsoInfo")
    Call<Object> updateCustomerSatIsoInfo(@Header("Authorization") String authorization,
                                          @Body RequestBody body);

    //新增勾选字段信息：["engineeringName","engineeringNum","unitName"] ，只能填"[被勾选]"或""取消勾选（ISO:5）
    @FormUrlEncoded
    @POST("qnnet/iso/updateQualityRecord")
    Call<Object> updateQualityRecord(@Header("Authorization") String authorization,
                                     @Query("isoId") long isoId,
                                     /* ISO信息 */
                                     @Field("engineeringName") String engineeringName,
                                     @Field("engineeringNum") String engineeringNum,
                                     @Field("unitName") String unitName,
                                     /* 质量记录 */
                                     @Field("reviewRecord") String reviewRecord,
                                     @Field("verifyRecord") String verifyRecord,
                                     @Field("provideDataRecord") String provideDataRecord
    );

    /*
    只能填"[被勾选]"或""取消勾选（ISO:8）
    [100%一校][0%二校][0%三校][被勾选]校审通过[被勾选]初校[被勾选]自审[0%三审][0%二审][被勾选]审定
    新增勾选字段信息：["engineeringName","engineeringNum","designPhase"] ，只能填"[被勾选]"或""取消勾选
     */
    @FormUrlEncoded
    @POST("qnnet/iso/updateReviewRecord")
    Call<Object> updateReviewRecord(@Header("Authorization") String authorization,
                                    @Query("isoId") long isoId,
                                    /* ISO信息及内容 */
                                    @Field("engineeringName") String engineeringName,
                                    @Field("engineeringNum") String engineeringNum,
                                    @Field("designPhase") String designPhase,
                                    @Field("reviewForm") String reviewForm,
                                    @Field("reviewDate") String reviewDate,
                                    @Field("reviewContent") String reviewContent,
                                    /* 评审信息 */
                                    @Field("reviewComment") String reviewComment,
                                    @Field("implement") String implement,
                                    @Field("participant") String participant
    );


    //[ISO:9]新增两个字段参与评审专业"join":"","checkCode":"",
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("qnnet/iso/updateStartReport")
    Call<Object> updateStartReport(@Header("Authorization") String authorization,
                                   @Body RequestBody body);
}
