/*
 * Declares the HTTP endpoints for the demand and project workflow as a Retrofit interface:
 * publishing and editing demands, bidding, reviewing bidders, contracts and work lists, orders,
 * refunds, transfers, favorites, evaluations and SMS codes. Each method declared here takes the
 * Authorization header value from its first argument. It sends its other arguments as form fields
 * for @FormUrlEncoded POSTs, as query parameters for GETs, or as a file part plus query parameters
 * for @Multipart POSTs. Each returns an unexecuted Call<Object>, so nothing goes out until the
 * caller runs execute or enqueue, and the body is parsed by the converter the Retrofit instance
 * was built with.
 */
package com.qn.millennium.service;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MyProjectService extends MyPersonnelService{

    //需求发布
    @FormUrlEncoded
    @POST("qnnet/demand/addDemand")
    Call<Object> addDemand(@Header("Authorization") String stamp,
                           @Field("date")String date,
                           @Field("time")String time,
                           @Field("province")String province,
                           @Field("city")String city,
                           @Field("area")String area,
                           @Field("desginCharge")String desginCharge,
                           @Field("publisherPhone")String publisherPhone,
                           @Field("projectName")String projectName,
                           @Field("projectClassify")String projectClassify,
                           @Field("projectMajor")String projectMajor,
                           @Field("projectDescribe")String projectDescribe,
                           @Field("projectReferenceMaterial")String projectReferenceMaterial,
                           @Field("projectPublisherType")int projectPublisherType,
                           @Field("projectPublisherId")long projectPublisherId);
    //项目编辑
    @FormUrlEncoded
    @POST("qnnet/demand/modDemand")
    Call<Object> modDemand(@Header("Authorization") String stamp,
                           @Field("date")String date,
                           @Field("time")String time,
                           @Field("province")String province,
                           @Field("city")String city,
                           @Field("area")String area,
                           @Field("desginCharge")String desginCharge,
                           @Field("publisherPhone")String publisherPhone,
                           @Field("projectName")String projectName,
                           @Field("projectClassify")String projectClassify,
                           @Field("projectMajor")String projectMajor,
                           @Field("projectDescribe")String projectDescribe,
                           @Field("projectReferenceMaterial")String projectReferenceMaterial,
                           @Field("projectPublisherType")int projectPublisherType,
                           @Field("projectPublisherId")long projectPublisherId,
                           @Field("id")long id);
    //项目点击(接单)
    @FormUrlEncoded
    @POST("qnnet/project/addMyproject")
    Call<Object> addMyprojectNew(@Header("Authorization") String stamp,
                                 @Field("projectNum")long projectNum,
                                 @Field("tendererType")int tendererType,
                                 @Field("tendererId")long tendererId,
                                 @Field("phone")String phone,
                                 @Field("tendererMessage")String tendererMessage);

    //删除需求
    @FormUrlEncoded
    @POST("qnnet/demand/delDemand")
    Call<Object> delDemand(@Header("Authorization") String stamp,
                           @Field("projectNums")String projectNums);

    /**
     * Posts to the project-side delete path. The single String is sent under the form key ids,
     * while delDemand sends its string under projectNums, so the two deletes are not
     * interchangeable even though both take one string. The value goes out exactly as given, apart
     * from form encoding, so a caller removing several entries must join them into whatever list
     * format the server expects before calling.
     */
    @FormUrlEncoded
    @POST("qnnet/project/delMyproject")
    Call<Object> delMyproject(@Header("Authorization") String stamp,
                                     @Field("ids")String projectNums);

    //获取项目分类
    @GET("qnnet/demand/getClassify")
    Call<Object> getClassify(@Header("Authorization") String stamp);

    //获取专业
    @GET("qnnet/demand/getCategory")
    Call<Object> getCategory(@Header("Authorization") String stamp);

    //显示我的需求
    @GET("qnnet/demand/searchMyDemand")
    Call<Object> searchMyDemand(
            @Header("Authorization") String stamp,
            @Query("keyword")String keyword, //查询条件，
            @Query("pageIndex")long pageIndex,  //当前页
            @Query("pageSize")long pageSize //当前页数量
    );
    //获取投标人我的项目
    @GET("qnnet/project/searchMyprojects")
    Call<Object> searchMyprojects(
            @Header("Authorization")String stamp,
            @Query("keyword")String keyword,
            @Query("pageIndex")long pageIndex,
            @Query("pageSize")long pageSize
    );
    //根据时间/分类/专业/项目状态查询我的投标项目
    @GET("qnnet/project/selMyprojects")
    Call<Object> selMyprojects(@Header("Authorization")String stamp,
                               @Query("startTime") String startTime,
                               @Query("endTime") String endTime,
                               @Query("projectClassify") String projectClassify,
                               @Query("projectMajor") String projectMajor,
                               @Query("queryType") String queryType,
                               @Query("sortType") String sortType,
                               @Query("projectType") String projectType,
                               @Query("pageIndex") int pageIndex,
                               @Query("pageSize") long pageSize);
    //投标人我的项目、进度查询
    @GET("qnnet/project/selProgress")
    Call<Object> selProgress(@Header("Authorization")String stamp,
                                    @Query("projectNum")long projectNum,
                                    @Query("noticeType")int noticeType,
                                    @Query("noticeId")long noticeId);
    //用户上传文件
    @Multipart
    @POST("qnnet/demand/upFile")
    Call<Object> demandUpFile(@Header("Authorization") String stamp,
                            @Part MultipartBody.Part file,
                            @Query("account")String uplodFile);
    //查询项目的所有投标人
    @GET("qnnet/project/selAllTenderer")
    Call<Object> selAllTenderer(@Header("Authorization") String stamp,
                                @Query("projectNum")long projectNum);
    //招标人审核投标人
    @FormUrlEncoded
    @POST("qnnet/project/confirmReceipt")
    Call<Object> confirmReceipt(@Header("Authorization") String stamp,
                                @Field("projectNum")long projectNum,
                                @Field("isCreate")int isCreate);
    //招标人驳回投标人
    @FormUrlEncoded
    @POST("qnnet/project/refuseReceipt")
    Call<Object> refuseReceipt(@Header("Authorization") String stamp,
                               @Field("reason")String reason,
                               @Field("projectNum") long projectNum);
    //查询退款
    @GET("qnnet/project/selRefund")
    Call<Object> selRefund(@Header("Authorization") String stamp,
                           @Query("projectNum") long projectNum);
    //添加项目工程量清单
    @FormUrlEncoded
    @POST("qnnet/project/addWorks")
    Call<Object> addWorks(@Header("Authorization") String stamp,
                                 @Field("projectNum")long projectNum,
                                 @Field("datas")String haha);
    //提交合同
    @FormUrlEncoded
    @POST("qnnet/demand/addContract")
    Call<Object> addContract(@Header("Authorization") String stamp,
                                 @Field("projectNum")long projectNum,
                                 @Field("datas")String haha);
    //合同上传；数据类型  multipart/form-data
    @Multipart
    @POST("qnnet/demand/uploadContract")
    Call<Object> uploadContract(@Header("Authorization") String stamp,
                                @Part MultipartBody.Part file,
                                @Query("projectNum") long projectNum,
                                @Query("fileCount") long fileCount
    );
    //历史合同
    @GET("qnnet/demand/selContract")
    Call<Object> selContract(@Header("Authorization") String stamp,
                             @Query("projectNum") long projectNum,
                             @Query("fileType") long fileType);
    //提交项目不合格原因
    @FormUrlEncoded
    @POST("qnnet/demand/unqualified")
    Call<Object> unqualified(@Header("Authorization") String stamp,
                             @Field("reason")String reason,
                             @Field("projectNum") long projectNum);
    //添加订单
    @FormUrlEncoded
    @POST("qnnet/demand/addOrder")
    Call<Object> addDemandOrder(@Header("Authorization") String stamp,
                                @Field("orderNo") String orderNo,
                                @Field("orderName")String orderName,
                                @Field("orderBody")String orderBody,
                                @Field("payType")String payType,
                                @Field("orderMoney")double orderMoney,
                                @Field("projectNum")long projectNum,
                                @Field("createTime")String createTime,
                                @Field("tradeNo")String tradeNo,
                                @Field("requestNo")String requestNo,
                                @Field("surplusMoney")double surplusMoney);
    //申请退款
    @FormUrlEncoded
    @POST("qnnet/demand/applyrefund")
    Call<Object> applyrefund(@Header("Authorization") String stamp,
                             @Field("refundMoney")double refundMoney,
                             @Field("trustMoney")double trustMoney,
                             @Field("refundReason")String refundReason,
                             @Field("projectNum")long projectNum);
    //结束项目
    @FormUrlEncoded
    @POST("qnnet/demand/endProject")
    Call<Object> endProject(@Header("Authorization") String stamp,
                                   @Field("projectNum")long projectNum);
    //拒绝退款
    @FormUrlEncoded
    @POST("qnnet/project/refuseRefundMod")
    Call<Object> refuseRefundMod(@Header("Authorization") String stamp,
                                 @Field("projectNum")long projectNum,
                                 @Field("refundId")long refundId,
                                 @Field("reason")String reason);

    //确认退款
    @FormUrlEncoded
    @POST("qnnet/project/confirmRefund")
    Call<Object> confirmRefund(@Header("Authorization") String stamp,
                               @Field("projectNum") long projectNum);

    //删除我的收藏
    @FormUrlEncoded
    @POST("qnnet/project/delCollection")
    Call<Object> delCollection(@Header("Authorization") String stamp,
                                 @Field("ids") String ids);
    //获取我的收藏；
    @GET("qnnet/project/mycollection")
    Call<Object> mycollection(@Header("Authorization") String stamp,
                                 @Query("startTime") String startTime,
                                 @Query("endTime") String endTime,
                                 @Query("projectClassify") String projectClassify,
                                 @Query("projectMajor") String projectMajor,
                                 @Query("queryType") String queryType,
                                 @Query("sortType") String sortType,
                                 @Query("projectType") String projectType,
                                 @Query("pageIndex") int pageIndex,
                                 @Query("pageSize")long pageSize
                                );
    //搜索我的收藏；
    @GET("qnnet/project/searchMyCollection")
    Call<Object> searchMyCollection(@Header("Authorization") String stamp,
                                 @Query("keyword")String keyword,
                                 @Query("pageIndex")long pageIndex,
                                 @Query("pageSize")long pageSize);
    //查询是否已经收藏项目；
    @GET("qnnet/project/isCollection")
    Call<Object> isCollectionNew(@Header("Authorization") String stamp,
                                 @Query("projectNum")long projectNum,
                                 @Query("collectionType")int collectionType,
                                 @Query("collectionId")long collectionId);
    //收藏项目；
    @FormUrlEncoded
    @POST("qnnet/project/addCollection")
    Call<Object> addCollectionNew(@Header("Authorization") String stamp,
                                  @Field("projectNum")long projectNum,
                                  @Field("collectionType")int collectionType,
                                  @Field("collectionId")long collectionId);
    //查询是否已经被投标；
    @GET("qnnet/project/isTender")
    Call<Object> isTenderNew(@Header("Authorization") String stamp,
                             @Query("projectNum")long projectNum,
                             @Query("tendererType")int tendererType,
                             @Query("tendererId")long tendererId);

    //获取验证码
    @GET("qnnet/sms/sendCode")
    Call<Object> sendCode(@Header("Authorization") String stamp,
                          @Query("phoneNum")String phoneNum,
                          @Query("smsType")String smsType);

    //查询验证码
    @GET("qnnet/sms/codeVerification")
    Call<Object> codeVerification(@Header("Authorization") String stamp,
                          @Query("phoneNum")String phoneNum,
                          @Query("code")String code);

    //获取项目分类
    @GET("qnnet/demand/listAllClassify")
    Call<Object> listAllClassifyNew(@Header("Authorization") String stamp);

    //上传投标人作品集
    @Multipart
    @POST("qnnet/project/uploadWorks")
    Call<Object> uploadWorks(@Header("Authorization") String stamp,
                             @Part MultipartBody.Part file);

    //添加需求项目评价
    @FormUrlEncoded
    @POST("qnnet/demand/addEvalDema")
    Call<Object> addEvalDemaNew(@Header("Authorization") String stamp,
                                @Field("projectNum")long projectNum,
                                @Field("communicationSituation")long communicationSituation,
                                @Field("paySpeed")long paySpeed,
                                @Field("clearDemand")long clearDemand,
                                @Field("evaluationContent")String evaluationContent);

    //展示需求项目评价
    @GET("qnnet/demand/showEvalDema")
    Call<Object> showEvalDema(@Header("Authorization") String stamp,
                                @Query("projectNum")long projectNum,
                                @Query("evaluateId")long evaluateId,
                                @Query("evaluateType")long evaluateType);

    //添加服务评价
    @FormUrlEncoded
    @POST("qnnet/project/addEvalService")
    Call<Object> addEvalServiceNew(@Header("Authorization") String stamp,
                                @Field("projectNum")long projectNum,
                                @Field("serviceAttitude")long serviceAttitude,
                                @Field("finishSpeed")long finishSpeed,
                                @Field("finishQuality")long finishQuality,
                                @Field("evaluationContent")String evaluationContent);

    //展示服务评价
    @GET("qnnet/project/showEvalService")
    Call<Object> showEvalService(@Header("Authorization") String stamp,
                              @Query("projectNum")long projectNum,
                              @Query("evaluateId")long evaluateId,
                              @Query("evaluateType")long evaluateType);

    //查询可接单项目
    @GET("qnnet/demand/selDemand")
    Call<Object> selDemand(@Header("Authorization") String stamp,
                           @Query("startTime")String startTime,
                           @Query("endTime")String endTime,
                           @Query("projectClassify")String projectClassify,
                           @Query("projectMajor")String projectMajor,
                           @Query("queryType")String queryType,
                           @Query("sortType")String sortType,
                           @Query("tenderType")String tenderType,
                           @Query("pageIndex")int pageIndex,
                           @Query("pageSize")long pageSize);

    //按条件筛选需求项目
    @GET("qnnet/demand/scrDemand")
    Call<Object> scrDemandNew(@Header("Authorization") String stamp,
                           @Query("startTime")String startTime,
                           @Query("endTime")String endTime,
                           @Query("projectClassify")String projectClassify,
                           @Query("projectMajor")String projectMajor,
                           @Query("queryType")String queryType,
                           @Query("sortType")String sortType,
                           @Query("biddingType")String biddingType,
                           @Query("pageIndex")int pageIndex,
                           @Query("pageSize")long pageSize);

    //查询可接单项目(关键字查询)
    @GET("qnnet/demand/searchDemand")
    Call<Object> searchDemand(@Header("Authorization") String stamp,
                              @Query("keyword")String keyword,
                              @Query("pageIndex")long pageIndex,
                              @Query("pageSize")long pageSize);

    //查询需求项目通过项目编号
    @GET("qnnet/demand/selDemandByNum")
    Call<Object> selDemandByNumNew(@Header("Authorization") String stamp,
                              @Query("projectNum")long projectNum);

    //查询项目动态
    @FormUrlEncoded
    @POST("qnnet/demand/searchServer")
    Call<Object> searchServer(@Header("Authorization") String stamp,
                            @Field("id") int id,
                           @Field("projectNum") long projectNum);

    /**
     * Long-typed twin of the int searchServer above; both post the same two fields to the same
     * path. Java picks the overload by the static type of the id argument: searchServer(stamp, 7,
     * n) binds the int version and searchServer(stamp, 7L, n) binds this one, and both send id=7.
     * An id above the int range, such as 3000000000L, can only be passed through this overload.
     */
    @FormUrlEncoded
    @POST("qnnet/demand/searchServer")
    Call<Object> searchServer(@Header("Authorization") String stamp,
                            @Field("id") long id,
                           @Field("projectNum") long projectNum);

    //取消动态
    @FormUrlEncoded
    @POST("qnnet/demand/cancelServer")
    Call<Object> cancelServer(@Header("Authorization") String stamp,
                              @Field("id") int id,
                              @Field("projectNum") long projectNum);

    /**
     * Long-typed twin of the int cancelServer above, posting an identical form to the same path. A
     * caller holding the id as a long should use this overload rather than cast it down. A cast to
     * int wraps values past 2147483647; for example, (int) 2147483648L becomes -2147483648, which
     * would then be sent as the id.
     */
    @FormUrlEncoded
    @POST("qnnet/demand/cancelServer")
    Call<Object> cancelServer(@Header("Authorization") String stamp,
                              @Field("id") long id,
                              @Field("projectNum") long projectNum);

    //demand-transfer
    //转账接口
    @FormUrlEncoded
    @POST("qnnet/demand/transfer")
    Call<Object> transfer(@Header("Authorization") String stamp,
                              @Field("projectNum") long projectNum,
                              @Field("out_biz_no") String out_biz_no,
                              @Field("amount")double amount,
                              @Field("payee_account")String payee_account,
                              @Field("remark")String remark);

}
