/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method's annotations into one
 * request to a path under qnnet/. The paths have no leading slash, so they are appended to the
 * base URL's path rather than replacing it. Endpoints from MyProjectService are inherited, so one
 * proxy of this interface serves both. A returned Call sends nothing until execute or enqueue, and
 * it can be run only once, so a retry needs clone. Most calls put the session token in the
 * Authorization header; Retrofit leaves a null header out. Login, registration, password reset and
 * some SMS checks send no token.
 */
package com.qn.millennium.service;

import com.qn.millennium.bean.FileBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * 应用的全部接口: 继承各模块的接口, 并声明其余的请求 (路径 qnnet/模块/方法名)
 */
public interface MyService extends MyProjectService {

    /**
     * Form-encoded, so all five values travel in the body, not the URL. A null String is left out
     * of the form, while the primitives userType and userId are always written, 0 included.
     */
    @FormUrlEncoded
    @POST("qnnet/library/addArticEval")
    Call<Object> addArticEval(@Header("Authorization") String token,
            @Field("libraryNum") String libraryNum,
            @Field("content") String content,
            @Field("userType") int userType,
            @Field("userId") long userId);

    /**
     * Sends the same account, item and user fields as isCollection, plus classify. libraryNum is a
     * String here and in the other collection, praise and report calls, but a long in modLibrary
     * and the info queries.
     */
    @FormUrlEncoded
    @POST("qnnet/library/addCollection")
    Call<Object> addCollection(@Header("Authorization") String token,
            @Field("userAccount") String userAccount,
            @Field("libraryNum") String libraryNum,
            @Field("classify") String classify,
            @Field("userType") int userType,
            @Field("userId") long userId);

    /**
     * Sends only libraryNum. The reply goes through the converter like the other Call<Object>
     * results, unlike downFile, taskDownFile and downloadTaskFileZip, which return the raw body.
     */
    @FormUrlEncoded
    @POST("qnnet/library/addDownload")
    Call<Object> addDownload(@Header("Authorization") String token,
            @Field("libraryNum") String libraryNum);

    /**
     * The three ratings are ints and evaluationType is a long, but each is sent as its decimal
     * text. A rating of 4 and an evaluationType of 4 both appear as "4" in the form.
     */
    @FormUrlEncoded
    @POST("qnnet/demand/addEvalDema")
    Call<Object> addEvalDema(@Header("Authorization") String token,
            @Field("projectId") long projectId,
            @Field("appraiseOne") int appraiseOne,
            @Field("appraiseTwo") int appraiseTwo,
            @Field("appraiseThree") int appraiseThree,
            @Field("content") String content,
            @Field("evaluatedId") long evaluatedId,
            @Field("userId") long userId,
            @Field("userType") int userType,
            @Field("evaluationType") long evaluationType);

    /**
     * Takes the same parameters, in the same order, as addEvalDema; only the path differs. The
     * caller picks the endpoint by calling one method or the other, not by a flag.
     */
    @FormUrlEncoded
    @POST("qnnet/demand/addEvalService")
    Call<Object> addEvalService(@Header("Authorization") String token,
            @Field("projectId") long projectId,
            @Field("appraiseOne") int appraiseOne,
            @Field("appraiseTwo") int appraiseTwo,
            @Field("appraiseThree") int appraiseThree,
            @Field("content") String content,
            @Field("evaluatedId") long evaluatedId,
            @Field("userId") long userId,
            @Field("userType") int userType,
            @Field("evaluationType") long evaluationType);

    /**
     * path and cover are plain text fields, not uploaded parts, so this request carries no file
     * content. articleState and articleType are ints and always present in the form.
     */
    @FormUrlEncoded
    @POST("qnnet/library/addLibraryNew")
    Call<Object> addLibraryNew(@Header("Authorization") String token,
            @Field("classify") String classify,
            @Field("title") String title,
            @Field("brief") String brief,
            @Field("path") String path,
            @Field("format") String format,
            @Field("sizes") String sizes,
            @Field("cover") String cover,
            @Field("cost") String cost,
            @Field("userType") int userType,
            @Field("userId") long userId,
            @Field("articleState") int articleState,
            @Field("articleType") int articleType);

    /**
     * Sends taskId and the new name under the field key addMajorName, not majorName as in addTask
     * and getFileList.
     */
    @FormUrlEncoded
    @POST("qnnet/task/addMajorName")
    Call<Object> addMajorName(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("addMajorName") String addMajorName);

    /**
     * subjectId, userType and userId are primitives and always sent. bidPhone and tendererMessage
     * drop out of the form when null.
     */
    @FormUrlEncoded
    @POST("qnnet/project/addMyproject")
    Call<Object> addMyproject(@Header("Authorization") String token,
            @Field("subjectId") long subjectId,
            @Field("userType") int userType,
            @Field("userId") long userId,
            @Field("bidPhone") String bidPhone,
            @Field("tendererMessage") String tendererMessage);

    /**
     * money is a double and goes out through its toString, so 100 is sent as "100.0" and 12.5 as
     * "12.5". appPay instead takes the amount as a String and sends it exactly as given.
     */
    @FormUrlEncoded
    @POST("qnnet/wallet/addOrder")
    Call<Object> addOrder(@Header("Authorization") String token,
            @Field("orderNum") String orderNum,
            @Field("title") String title,
            @Field("describe") String describe,
            @Field("orderSource") String orderSource,
            @Field("money") double money,
            @Field("relevanceId") long relevanceId);

    /**
     * Every identifier here is a String, so the caller decides its text form. Any of them passed
     * as null is simply not sent.
     */
    @FormUrlEncoded
    @POST("qnnet/library/addReply")
    Call<Object> addReply(@Header("Authorization") String token,
            @Field("evaluationId") String evaluationId,
            @Field("evaluationReplyId") String evaluationReplyId,
            @Field("recipientType") String recipientType,
            @Field("recipientId") String recipientId,
            @Field("content") String content);

    /**
     * Identifies the item by the String libraryNum plus account, user type and user id, as
     * addCollection does. The reason and its detail are two separate fields.
     */
    @FormUrlEncoded
    @POST("qnnet/library/addReport")
    Call<Object> addReport(@Header("Authorization") String token,
            @Field("userAccount") String userAccount,
            @Field("libraryNum") String libraryNum,
            @Field("reportReason") String reportReason,
            @Field("reasonInfo") String reasonInfo,
            @Field("userType") int userType,
            @Field("userId") long userId);

    /**
     * signId is the only numeric field. The message is form-encoded, so Retrofit escapes spaces
     * and non-ASCII characters in it.
     */
    @FormUrlEncoded
    @POST("qnnet/sign/addSignMessage")
    Call<Object> addSignMessage(@Header("Authorization") String token,
            @Field("signId") long signId,
            @Field("message") String message);

    /**
     * Sends the same two fields as confirmSign below; only the path tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("qnnet/sign/addSign")
    Call<Object> addSign(@Header("Authorization") String token,
            @Field("signId") long signId,
            @Field("sealPath") String sealPath);

    /** applySealFile as the seal screens call it: the ids joined into one string */
    @FormUrlEncoded
    @POST("qnnet/task/applySealFile")
    Call<Object> applySealFile(@Header("Authorization") String token,
            @Field("fileIds") String fileIds,
            @Field("fileSort") int fileSort);

    /**
     * Nine form fields plus the token header. fileStr is a single String, so a list of files has
     * to be turned into one text value by the caller.
     */
    @FormUrlEncoded
    @POST("qnnet/task/addTask")
    Call<Object> addTask(@Header("Authorization") String token,
            @Field("userType") int userType,
            @Field("taskNum") String taskNum,
            @Field("departmentName") String departmentName,
            @Field("majorName") String majorName,
            @Field("startTimeText") String startTimeText,
            @Field("endTimeText") String endTimeText,
            @Field("description") String description,
            @Field("taskName") String taskName,
            @Field("fileStr") String fileStr);

    /**
     * taskId is a long and always sent. A null leaMessage leaves the form with taskId alone.
     */
    @FormUrlEncoded
    @POST("qnnet/task/addTrace")
    Call<Object> addTrace(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("leaMessage") String leaMessage);

    /**
     * The filter values are Strings: an empty one is sent as an empty field, while null removes
     * the field. pageIndex is an int and pageSize a long, a pairing most list calls here repeat.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/allTalentList")
    Call<Object> allTalentList(@Header("Authorization") String token,
            @Field("workTime") String workTime,
            @Field("level") String level,
            @Field("speciality") String speciality,
            @Field("cost") String cost,
            @Field("order") String order,
            @Field("sortType") String sortType,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    /**
     * money is a String, sent exactly as given. Passing "100" here sends "100", while addOrder
     * with 100.0 sends "100.0".
     */
    @FormUrlEncoded
    @POST("qnnet/wallet/appPay")
    Call<Object> appPay(@Header("Authorization") String token,
            @Field("orderNum") String orderNum,
            @Field("money") String money,
            @Field("title") String title,
            @Field("orderSource") String orderSource);

    /**
     * state is an int, so it is always present. meetingId is the same long key cancelMeeting and
     * getMeetingDetail send.
     */
    @FormUrlEncoded
    @POST("qnnet/meeting/appointmentMeeting")
    Call<Object> appointmentMeeting(@Header("Authorization") String token,
            @Field("meetingId") long meetingId,
            @Field("state") int state);

    /**
     * The ids travel as one String field. backTranscodingup below instead names a single library
     * item plus a state.
     */
    @FormUrlEncoded
    @POST("qnnet/task/backTranscoding")
    Call<Object> backTranscoding(@Header("Authorization") String token,
            @Field("taskFileIds") String taskFileIds);

    @FormUrlEncoded
    @POST("qnnet/library/backTranscodingup")
    Call<Object> backTranscodingup(@Header("Authorization") String token,
            @Field("libraryNum") String libraryNum,
            @Field("articleState") int articleState);

    /**
     * userType and userId are the same pair isBindingPayment sends. untyingPayment instead sends a
     * phone and a verification code.
     */
    @FormUrlEncoded
    @POST("qnnet/wallet/bindingPayment")
    Call<Object> bindingPayment(@Header("Authorization") String token,
            @Field("userType") int userType,
            @Field("userId") long userId,
            @Field("paymentNum") String paymentNum);

    @POST("qnnet/user/cancelAccount")
    Call<Object> cancelAccount(@Header("Authorization") String token);

    /**
     * content is the only field, so a null value leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("qnnet/chat/complain")
    Call<Object> complain(@Header("Authorization") String token,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("qnnet/meeting/cancelMeeting")
    Call<Object> cancelMeeting(@Header("Authorization") String token,
            @Field("meetingId") long meetingId);

    /**
     * Identifies the signing by the sealPdfPath String, not by the signId the other sign calls
     * use.
     */
    @FormUrlEncoded
    @POST("qnnet/sign/cancelSign")
    Call<Object> cancelSign(@Header("Authorization") String token,
            @Field("sealPdfPath") String sealPdfPath);

    /**
     * Token-only, like cancelAccount. The two are separate paths, and nothing in this interface
     * orders them.
     */
    @POST("qnnet/user/cancellationVerification")
    Call<Object> cancellationVerification(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("qnnet/task/checkFileBatch")
    Call<Object> checkFileBatch(@Header("Authorization") String token,
            @Field("fileIds") List<Long> fileIds);

    /**
     * All three values are primitives, so the form always has all three fields, even when one is
     * 0.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/choiceGroup")
    Call<Object> choiceGroup(@Header("Authorization") String token,
            @Field("groupId") long groupId,
            @Field("chooserType") int chooserType,
            @Field("chooserId") long chooserId);

    /**
     * A GET without the Authorization header. Both values are URL-encoded into the query string,
     * and a null one is omitted from it.
     */
    @GET("qnnet/sms/codeVerification")
    Call<Object> codeVerification(@Query("phoneNum") String phoneNum,
            @Query("code") String code);

    /**
     * Deletes by caseId alone; no owner id is sent.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyCaseDelete")
    Call<Object> companyCaseDelete(@Header("Authorization") String token,
            @Field("caseId") long caseId);

    /**
     * Lists by enterpriseUserId, while companyCaseModify and companyCaseAdd send personalUserId.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyCaseList")
    Call<Object> companyCaseList(@Header("Authorization") String token,
            @Field("enterpriseUserId") long enterpriseUserId);

    /**
     * Form variant for edits without a picture; every value travels in the body.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyCaseModify")
    Call<Object> companyCaseModify(@Header("Authorization") String token,
            @Field("caseId") long caseId,
            @Field("caseDate") String caseDate,
            @Field("caseName") String caseName,
            @Field("caseDescription") String caseDescription,
            @Field("personalUserId") long personalUserId);

    @Multipart
    @POST("qnnet/booth/companyCaseModify")
    Call<Object> companyCaseModify(@Header("Authorization") String token,
            @Query("caseId") long caseId,
            @Query("caseDate") String caseDate,
            @Query("caseName") String caseName,
            @Part MultipartBody.Part part,
            @Query("caseDescription") String caseDescription,
            @Query("personalUserId") long personalUserId);

    /**
     * Six form fields. createDates is free text, so its format is whatever the caller writes into
     * it.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyIntrAdd")
    Call<Object> companyIntrAdd(@Header("Authorization") String token,
            @Field("createDates") String createDates,
            @Field("companyScale") String companyScale,
            @Field("companyType") String companyType,
            @Field("speciality") String speciality,
            @Field("companyProfile") String companyProfile,
            @Field("enterpriseUserId") long enterpriseUserId);

    /**
     * companyIntrList and companyIntrListNew send the same single addEnterId field and differ only
     * in path.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyIntrList")
    Call<Object> companyIntrList(@Header("Authorization") String token,
            @Field("addEnterId") long addEnterId);

    @FormUrlEncoded
    @POST("qnnet/booth/companyIntrListNew")
    Call<Object> companyIntrListNew(@Header("Authorization") String token,
            @Field("addEnterId") long addEnterId);

    /**
     * Sends the same fields as companyIntrAdd, plus comId naming the entry to change.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyIntrModify")
    Call<Object> companyIntrModify(@Header("Authorization") String token,
            @Field("comId") long comId,
            @Field("createDates") String createDates,
            @Field("companyScale") String companyScale,
            @Field("companyType") String companyType,
            @Field("speciality") String speciality,
            @Field("companyProfile") String companyProfile,
            @Field("enterpriseUserId") long enterpriseUserId);

    /**
     * Multipart: the dates, names and description go in the query string and the single part in
     * the body. The date keys here are cerStartDates and cerEndDates, but patentStartDate and
     * patentEndDate in companyPatentModify.
     */
    @Multipart
    @POST("qnnet/booth/companyPatentAdd")
    Call<Object> companyPatentAdd(@Header("Authorization") String token,
            @Query("cerStartDates") String cerStartDates,
            @Query("cerEndDates") String cerEndDates,
            @Query("patentName") String patentName,
            @Query("patentType") String patentType,
            @Part MultipartBody.Part one,
            @Query("patentDescription") String patentDescription,
            @Query("personalUserId") long personalUserId);

    /**
     * companyPatentDelete and patentCerDelete both send patentId, to different paths.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyPatentDelete")
    Call<Object> companyPatentDelete(@Header("Authorization") String token,
            @Field("patentId") long patentId);

    /**
     * Lists by enterpriseUserId, while both companyPatentModify overloads send personalUserId.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyPatentList")
    Call<Object> companyPatentList(@Header("Authorization") String token,
            @Field("enterpriseUserId") long enterpriseUserId);

    @FormUrlEncoded
    @POST("qnnet/booth/companyPatentModify")
    Call<Object> companyPatentModify(@Header("Authorization") String token,
            @Field("patentId") long patentId,
            @Field("patentStartDate") String patentStartDate,
            @Field("patentEndDate") String patentEndDate,
            @Field("patentName") String patentName,
            @Field("patentType") String patentType,
            @Field("patentDescription") String patentDescription,
            @Field("personalUserId") long personalUserId);

    /**
     * Multipart twin of the form-encoded companyPatentModify above. Java selects it because of the
     * extra MultipartBody.Part argument.
     */
    @Multipart
    @POST("qnnet/booth/companyPatentModify")
    Call<Object> companyPatentModify(@Header("Authorization") String token,
            @Query("patentId") long patentId,
            @Query("patentStartDate") String patentStartDate,
            @Query("patentEndDate") String patentEndDate,
            @Query("patentName") String patentName,
            @Query("patentType") String patentType,
            @Part MultipartBody.Part formData,
            @Query("patentDescription") String patentDescription,
            @Query("personalUserId") long personalUserId);

    /**
     * The text values go in the query string and the single part in the body. enterpriseUserId is
     * a long, so it is always present in the URL.
     */
    @Multipart
    @POST("qnnet/booth/companyQuaAdd")
    Call<Object> companyQuaAdd(@Header("Authorization") String token,
            @Query("quaStartDates") String quaStartDates,
            @Query("quaEndDates") String quaEndDates,
            @Query("qualificationName") String qualificationName,
            @Part MultipartBody.Part body,
            @Query("enterpriseUserId") long enterpriseUserId);

    /**
     * Lists by enterpriseUserId, the same owner key companyQuaAdd puts in its query string.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyQuaList")
    Call<Object> companyQuaList(@Header("Authorization") String token,
            @Field("enterpriseUserId") long enterpriseUserId);

    /**
     * Sends both passwords without a token. passwordVerify below checks a single value.
     */
    @FormUrlEncoded
    @POST("qnnet/login/confirmPasswordVerify")
    Call<Object> confirmPasswordVerify(@Field("password") String password,
            @Field("rePassword") String rePassword);

    @FormUrlEncoded
    @POST("qnnet/sign/confirmSign")
    Call<Object> confirmSign(@Header("Authorization") String token,
            @Field("signId") long signId,
            @Field("sealPath") String sealPath);

    /**
     * Four primitives, so every field is always present. Paging here sends pageIndex alone, with
     * no pageSize.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/consultationRecord")
    Call<Object> consultationRecord(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId,
            @Field("pageIndex") int pageIndex,
            @Field("projectId") long projectId,
            @Field("state") int state);

    /**
     * countLibrary, countSheet and countSheetByStatus take only the token header, so they carry no
     * form parameters.
     */
    @POST("qnnet/library/countLibrary")
    Call<Object> countLibrary(@Header("Authorization") String token);

    @POST("qnnet/sheet/countSheet")
    Call<Object> countSheet(@Header("Authorization") String token);

    @POST("qnnet/sheet/countSheetByStatus")
    Call<Object> countSheetByStatus(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("qnnet/mail/createGroup")
    Call<Object> createGroup(@Header("Authorization") String token,
            @Field("groupName") String groupName);

    @POST("qnnet/user/createQrCode")
    Call<Object> createQrCode(@Header("Authorization") String token);

    /**
     * All four seal values are Strings, and any null one is dropped from the form.
     */
    @FormUrlEncoded
    @POST("qnnet/seal/createSeal")
    Call<Object> createSeal(@Header("Authorization") String token,
            @Field("sealStyle") String sealStyle,
            @Field("sealName") String sealName,
            @Field("sealPrincipal") String sealPrincipal,
            @Field("sealHead") String sealHead);

    /**
     * The whole signing request is one String field named json. The caller builds that text;
     * Retrofit only URL-encodes it.
     */
    @FormUrlEncoded
    @POST("qnnet/sign/createSign")
    Call<Object> createSign(@Header("Authorization") String token,
            @Field("json") String json);

    /**
     * Several library numbers travel in one String field, libraryNums. delLibraryCollection does
     * the same with ids.
     */
    @FormUrlEncoded
    @POST("qnnet/library/delLibraryNew")
    Call<Object> delLibraryNew(@Header("Authorization") String token,
            @Field("libraryNums") String libraryNums);

    /**
     * caId is a String and is URL-encoded exactly as given.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/delOfflineMsg")
    Call<Object> delOfflineMsg(@Header("Authorization") String token,
            @Field("caId") String caId);

    /**
     * Identifies the friend by userType and addPerId, the same pair selRemark sends.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/delUserFriend")
    Call<Object> delUserFriend(@Header("Authorization") String token,
            @Field("userType") int userType,
            @Field("addPerId") long addPerId);

    /**
     * Groups are addressed here, as in updateGroup, by the int groupPos, not by the long groupId
     * that choiceGroup uses.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/deleteGroup")
    Call<Object> deleteGroup(@Header("Authorization") String token,
            @Field("groupPos") int groupPos);

    /**
     * Unlike codeVerification, this one is a POST that sends the token and carries phone and code
     * as form fields.
     */
    @FormUrlEncoded
    @POST("qnnet/sms/demandCodeVerification")
    Call<Object> demandCodeVerification(@Header("Authorization") String token,
            @Field("phone") String phone,
            @Field("code") String code);

    @Streaming
    @FormUrlEncoded
    @POST("qnnet/meeting/downFile")
    Call<ResponseBody> downFile(@Header("Authorization") String token,
            @Field("fileId") long fileId);

    /**
     * Streams a zip built from ids, a single String field. The same duty to read and close the
     * body applies.
     */
    @Streaming
    @FormUrlEncoded
    @POST("qnnet/task/downloadTaskFileZip")
    Call<ResponseBody> downloadTaskFileZip(@Header("Authorization") String token,
            @Field("ids") String ids);

    /**
     * Seven form fields; personalUserId, a long, is the only one always present.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/eduExpAdd")
    Call<Object> eduExpAdd(@Header("Authorization") String token,
            @Field("eduStartDates") String eduStartDates,
            @Field("eduEndDates") String eduEndDates,
            @Field("schoolName") String schoolName,
            @Field("majorName") String majorName,
            @Field("educationBackground") String educationBackground,
            @Field("majorSpecification") String majorSpecification,
            @Field("personalUserId") long personalUserId);

    /**
     * Deletes by educatId alone, the key eduExpModify also leads with.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/eduExpDelete")
    Call<Object> eduExpDelete(@Header("Authorization") String token,
            @Field("educatId") long educatId);

    @FormUrlEncoded
    @POST("qnnet/booth/eduExpList")
    Call<Object> eduExpList(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    /**
     * Sends the same seven fields as eduExpAdd, led by educatId naming the entry.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/eduExpModify")
    Call<Object> eduExpModify(@Header("Authorization") String token,
            @Field("educatId") long educatId,
            @Field("eduStartDates") String eduStartDates,
            @Field("eduEndDates") String eduEndDates,
            @Field("schoolName") String schoolName,
            @Field("majorName") String majorName,
            @Field("educationBackground") String educationBackground,
            @Field("majorSpecification") String majorSpecification,
            @Field("personalUserId") long personalUserId);

    /**
     * Two image parts go in the body. All text values, idCardNumber and addressDetail included,
     * are sent in the URL query string, not the body.
     */
    @Multipart
    @POST("qnnet/certify/entLegPersonVer")
    Call<Object> entLegPersonVer(@Header("Authorization") String token,
            @Query("personalUserId") long personalUserId,
            @Query("realName") String realName,
            @Query("idCardNumber") String idCardNumber,
            @Query("sex") String sex,
            @Part MultipartBody.Part body,
            @Part MultipartBody.Part body2,
            @Query("expireTime") String expireTime,
            @Query("addressDetail") String addressDetail);

    @FormUrlEncoded
    @POST("qnnet/certify/entLegReview")
    Call<Object> entLegReview(@Header("Authorization") String token,
            @Field("eid") long eid);

    /**
     * entVerRes and personalVerRes send the same single userId field to different paths.
     */
    @FormUrlEncoded
    @POST("qnnet/certify/entVerRes")
    Call<Object> entVerRes(@Header("Authorization") String token,
            @Field("userId") long userId);

    /**
     * Sent without a token. All seven values are Strings, so a null one is simply absent from the
     * form.
     */
    @FormUrlEncoded
    @POST("qnnet/login/enterpriseUserReg")
    Call<Object> enterpriseUserReg(@Field("companyAccount") String companyAccount,
            @Field("phone") String phone,
            @Field("veriCode") String veriCode,
            @Field("password") String password,
            @Field("rePassword") String rePassword,
            @Field("companyName") String companyName,
            @Field("contacts") String contacts);

    /**
     * Sent without a token, with only the account and phone.
     */
    @FormUrlEncoded
    @POST("qnnet/login/exitLogin")
    Call<Object> exitLogin(@Field("userAccount") String userAccount,
            @Field("phoneNum") String phoneNum);

    /**
     * Version of getVeriCode that sends the token: the same phone and type fields plus the
     * Authorization header.
     */
    @FormUrlEncoded
    @POST("qnnet/sms/getCode")
    Call<Object> getCode(@Header("Authorization") String token,
            @Field("phone") String phone,
            @Field("type") String type);

    /**
     * GET with only the header. getDesignPhaseList and getRegionList below are GETs that add a
     * showInput query value.
     */
    @GET("qnnet/task/getDepartmentList")
    Call<Object> getDepartmentList(@Header("Authorization") String token);

    /**
     * A POST form with taskId, while getTaskInfo for a task is a GET with a query value.
     */
    @FormUrlEncoded
    @POST("qnnet/task/getDescriptionList")
    Call<Object> getDescriptionList(@Header("Authorization") String token,
            @Field("taskId") long taskId);

    /**
     * The Java name differs from the path, which ends in getPhaseList.
     */
    @GET("qnnet/task/getPhaseList")
    Call<Object> getDesignPhaseList(@Header("Authorization") String token,
            @Query("showInput") String showInput);

    /**
     * Two overloads of one GET path. This one sends taskId and type; the next adds sealType and
     * majorName, and a null majorName is dropped from the query.
     */
    @GET("qnnet/task/getFileList")
    Call<Object> getFileList(@Header("Authorization") String token,
            @Query("taskId") long taskId,
            @Query("type") int type);

    @GET("qnnet/task/getFileList")
    Call<Object> getFileList(@Header("Authorization") String token,
            @Query("taskId") long taskId,
            @Query("type") int type,
            @Query("sealType") int sealType,
            @Query("majorName") String majorName);

    @FormUrlEncoded
    @POST("qnnet/task/getFileMajorList")
    Call<Object> getFileMajorList(@Header("Authorization") String token,
            @Field("taskId") long taskId);

    /**
     * Sends signId as a long form field, while getSignDetail sends the same key in a GET query.
     */
    @FormUrlEncoded
    @POST("qnnet/sign/getLatestSignFile")
    Call<Object> getLatestSignFile(@Header("Authorization") String token,
            @Field("signId") long signId);

    @POST("qnnet/task/getMajorList")
    Call<Object> getMajorList(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("qnnet/meeting/getMeetingDetail")
    Call<Object> getMeetingDetail(@Header("Authorization") String token,
            @Field("meetingId") long meetingId);

    /**
     * status is an int, so a value is always sent; this signature has no way to leave the filter
     * out.
     */
    @FormUrlEncoded
    @POST("qnnet/meeting/getMeetingList")
    Call<Object> getMeetingList(@Header("Authorization") String token,
            @Field("status") int status);

    @FormUrlEncoded
    @POST("qnnet/user/getNewVersion")
    Call<Object> getNewVersion(@Header("Authorization") String token,
            @Field("versionName") String versionName);

    /**
     * Sends only the token. replacePhoneNum, further down, sends the new phone as its one field.
     */
    @POST("qnnet/user/getOldPhoneNum")
    Call<Object> getOldPhoneNum(@Header("Authorization") String token);

    /**
     * Same showInput query key as getDesignPhaseList; a null value leaves it out of the URL.
     */
    @GET("qnnet/task/getRegionList")
    Call<Object> getRegionList(@Header("Authorization") String token,
            @Query("showInput") String showInput);

    /**
     * getSealList and getSealUserList are token-only POSTs on the seal module, as is
     * selectAllSeal.
     */
    @POST("qnnet/seal/getSealList")
    Call<Object> getSealList(@Header("Authorization") String token);

    @POST("qnnet/seal/getSealUserList")
    Call<Object> getSealUserList(@Header("Authorization") String token);

    @POST("qnnet/user/getServerTime")
    Call<Object> getServerTime(@Header("Authorization") String token);

    /**
     * teamId is a String in all the sheet calls, but a long in task and team calls such as
     * getTeamList.
     */
    @FormUrlEncoded
    @POST("qnnet/sheet/getSheetMajorList")
    Call<Object> getSheetMajorList(@Header("Authorization") String token,
            @Field("teamId") String teamId);

    @GET("qnnet/sign/getSignDetail")
    Call<Object> getSignDetail(@Header("Authorization") String token,
            @Query("signId") long signId);

    @POST("qnnet/sign/getSignDepartmentList")
    Call<Object> getSignDepartmentList(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("qnnet/sign/getSignFileList")
    Call<Object> getSignFileList(@Header("Authorization") String token,
            @Field("signId") long signId,
            @Field("judge") int judge);

    @FormUrlEncoded
    @POST("qnnet/task/getStatisticsInfo")
    Call<Object> getStatisticsInfo(@Header("Authorization") String token,
            @Field("taskType") int taskType);

    /**
     * GET that puts taskId in the query string; as a long it is always present.
     */
    @GET("qnnet/task/getTaskInfo")
    Call<Object> getTaskInfo(@Header("Authorization") String token,
            @Query("taskId") long taskId);

    @FormUrlEncoded
    @POST("qnnet/sheet/getTaskSheetList")
    Call<Object> getTaskSheetList(@Header("Authorization") String token,
            @Field("taskId") long taskId);

    /**
     * GET with both ids in the query. As longs they are never omitted, so 0 is sent as "0".
     */
    @GET("qnnet/task/getTeamList")
    Call<Object> getTeamList(@Header("Authorization") String token,
            @Query("taskId") long taskId,
            @Query("teamId") long teamId);

    /**
     * GET paging with pageIndex and pageSize both ints, unlike the long pageSize of most POST
     * lists.
     */
    @GET("qnnet/task/getTraceList")
    Call<Object> getTraceList(@Header("Authorization") String token,
            @Query("type") String type,
            @Query("taskId") long taskId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * friendList is a String field; the two ids are primitives and always present.
     */
    @FormUrlEncoded
    @POST("qnnet/user/getUserInfo")
    Call<Object> getUserInfo(@Header("Authorization") String token,
            @Field("userId") long userId,
            @Field("userType") int userType,
            @Field("friendList") String friendList);

    /**
     * Tokenless version of getCode with the same phone and type fields.
     */
    @FormUrlEncoded
    @POST("qnnet/sms/getVeriCode")
    Call<Object> getVeriCode(@Field("phone") String phone,
            @Field("type") String type);

    /**
     * insertTeamMember and insterTeamMember are distinct paths with distinct fields. This one
     * takes taskId, teamId and a json String; the next takes projectId and members.
     */
    @FormUrlEncoded
    @POST("qnnet/task/insertTeamMember")
    Call<Object> insertTeamMember(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("teamId") long teamId,
            @Field("json") String json);

    /**
     * projectId is a long and members one String field, the same two keys the manageProTeam
     * overloads send.
     */
    @FormUrlEncoded
    @POST("qnnet/task/insterTeamMember")
    Call<Object> insterTeamMember(@Header("Authorization") String token,
            @Field("projectId") long projectId,
            @Field("members") String members);

    /**
     * isApprover, isDraftsman, isMajorLeader, isProofreader and isReviewer share one set of
     * fields: majorName, flag, keyword and teamId, all Strings. Only the path changes.
     */
    @FormUrlEncoded
    @POST("qnnet/sheet/isApprover")
    Call<Object> isApprover(@Header("Authorization") String token,
            @Field("majorName") String majorName,
            @Field("flag") String flag,
            @Field("keyword") String keyword,
            @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("qnnet/wallet/isBindingPayment")
    Call<Object> isBindingPayment(@Header("Authorization") String token,
            @Field("userType") int userType,
            @Field("userId") long userId);

    /**
     * userType and userId are always sent; a null account or item number is dropped from the form.
     */
    @FormUrlEncoded
    @POST("qnnet/library/isCollection")
    Call<Object> isCollection(@Header("Authorization") String token,
            @Field("userAccount") String userAccount,
            @Field("libraryNum") String libraryNum,
            @Field("userType") int userType,
            @Field("userId") long userId);

    @FormUrlEncoded
    @POST("qnnet/sheet/isDraftsman")
    Call<Object> isDraftsman(@Header("Authorization") String token,
            @Field("majorName") String majorName,
            @Field("flag") String flag,
            @Field("keyword") String keyword,
            @Field("teamId") String teamId);

    /**
     * Tokenless check by company account and phone.
     */
    @FormUrlEncoded
    @POST("qnnet/login/isEnterprise")
    Call<Object> isEnterprise(@Field("companyAccount") String companyAccount,
            @Field("phone") String phone);

    @FormUrlEncoded
    @POST("qnnet/sheet/isMajorLeader")
    Call<Object> isMajorLeader(@Header("Authorization") String token,
            @Field("majorName") String majorName,
            @Field("flag") String flag,
            @Field("keyword") String keyword,
            @Field("teamId") String teamId);

    /**
     * Tokenless check with a single phone field.
     */
    @FormUrlEncoded
    @POST("qnnet/login/isPersonal")
    Call<Object> isPersonal(@Field("phone") String phone);

    /**
     * isPraise and praise send the same account and library number pair; neither carries a user
     * type or id.
     */
    @FormUrlEncoded
    @POST("qnnet/library/isPraise")
    Call<Object> isPraise(@Header("Authorization") String token,
            @Field("userAccount") String userAccount,
            @Field("libraryNum") String libraryNum);

    @FormUrlEncoded
    @POST("qnnet/sheet/isProofreader")
    Call<Object> isProofreader(@Header("Authorization") String token,
            @Field("majorName") String majorName,
            @Field("flag") String flag,
            @Field("keyword") String keyword,
            @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("qnnet/sheet/isReviewer")
    Call<Object> isReviewer(@Header("Authorization") String token,
            @Field("majorName") String majorName,
            @Field("flag") String flag,
            @Field("keyword") String keyword,
            @Field("teamId") String teamId);

    /**
     * Both friend values are Strings here, while updateSettingStatus sends friendId as a long and
     * friendType as an int.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/isfriend")
    Call<Object> isfriend(@Header("Authorization") String token,
            @Field("friendType") String friendType,
            @Field("friendId") String friendId);

    @POST("qnnet/library/listAllClassify")
    Call<Object> listAllClassify(@Header("Authorization") String token);

    @POST("qnnet/library/listClassifyCustom")
    Call<Object> listClassifyCustom(@Header("Authorization") String token);

    /**
     * userType is a String in login and resetPassword, unlike the int userType of the calls made
     * with a token.
     */
    @FormUrlEncoded
    @POST("qnnet/login/login")
    Call<Object> login(@Field("account") String account,
            @Field("password") String password,
            @Field("userType") String userType);

    /**
     * Three overloads of manageProTeam. This one renames a team by teamId. The next two send
     * projectId as a String or a long, and Java picks one by the argument's static type. Both put
     * the number in the form as the same decimal text.
     */
    @FormUrlEncoded
    @POST("qnnet/team/manageProTeam")
    Call<Object> manageProTeam(@Header("Authorization") String token,
            @Field("teamId") long teamId,
            @Field("teamName") String teamName);

    @FormUrlEncoded
    @POST("qnnet/team/manageProTeam")
    Call<Object> manageProTeam(@Header("Authorization") String token,
            @Field("projectId") String projectId,
            @Field("teamName") String teamName,
            @Field("members") String members);

    @FormUrlEncoded
    @POST("qnnet/team/manageProTeam")
    Call<Object> manageProTeam(@Header("Authorization") String token,
            @Field("projectId") long projectId,
            @Field("teamName") String teamName,
            @Field("members") String members);

    /**
     * libraryNum is a long here and articleState an int. The other seven fields are Strings and
     * drop out when null.
     */
    @FormUrlEncoded
    @POST("qnnet/library/modLibrary")
    Call<Object> modLibrary(@Header("Authorization") String token,
            @Field("classify") String classify,
            @Field("title") String title,
            @Field("brief") String brief,
            @Field("cost") String cost,
            @Field("articleState") int articleState,
            @Field("libraryNum") long libraryNum,
            @Field("content") String content,
            @Field("format") String format,
            @Field("sizes") String sizes);

    @FormUrlEncoded
    @POST("qnnet/user/modifyTheNickname")
    Call<Object> modifyTheNickname(@Header("Authorization") String token,
            @Field("userId") long userId,
            @Field("nickName") String nickName);

    /**
     * Two overloads of one path with different field sets. This one sends userId, pic, email,
     * fixedTel and the address parts.
     */
    @FormUrlEncoded
    @POST("qnnet/user/modifyingTheBasicInformation")
    Call<Object> modifyingTheBasicInformation(@Header("Authorization") String token,
            @Field("userId") long userId,
            @Field("pic") String pic,
            @Field("email") String email,
            @Field("fixedTel") String fixedTel,
            @Field("province1") String province1,
            @Field("city1") String city1,
            @Field("district1") String district1,
            @Field("address") String address);

    /**
     * The second overload has no userId and sends img, perSex, age, email, qq and wechat plus the
     * same address parts. It is picked by its ten String parameters, against the other's long and
     * seven Strings.
     */
    @FormUrlEncoded
    @POST("qnnet/user/modifyingTheBasicInformation")
    Call<Object> modifyingTheBasicInformation(@Header("Authorization") String token,
            @Field("img") String img,
            @Field("perSex") String perSex,
            @Field("age") String age,
            @Field("email") String email,
            @Field("qq") String qq,
            @Field("wechat") String wechat,
            @Field("province1") String province1,
            @Field("city1") String city1,
            @Field("district1") String district1,
            @Field("address") String address);

    /**
     * myLibraryInfo and myLibraryInfoNew send the same single long libraryNum and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("qnnet/library/myLibraryInfo")
    Call<Object> myLibraryInfo(@Header("Authorization") String token,
            @Field("libraryNum") long libraryNum);

    @FormUrlEncoded
    @POST("qnnet/library/myLibraryInfoNew")
    Call<Object> myLibraryInfoNew(@Header("Authorization") String token,
            @Field("libraryNum") long libraryNum);

    @FormUrlEncoded
    @POST("qnnet/task/noticeUser")
    Call<Object> noticeUser(@Header("Authorization") String token,
            @Field("teamId") long teamId);

    /**
     * Overload without numberId; the next adds numberId ahead of the same three fields.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/operationRemark")
    Call<Object> operationRemark(@Header("Authorization") String token,
            @Field("remark") String remark,
            @Field("remarkerType") int remarkerType,
            @Field("remarkerId") long remarkerId);

    /**
     * numberId is a long, so it is always present in this overload.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/operationRemark")
    Call<Object> operationRemark(@Header("Authorization") String token,
            @Field("numberId") long numberId,
            @Field("remark") String remark,
            @Field("remarkerType") int remarkerType,
            @Field("remarkerId") long remarkerId);

    /**
     * outTeam overloads: partakeId alone, or taskId together with partakeId.
     */
    @FormUrlEncoded
    @POST("qnnet/team/outTeam")
    Call<Object> outTeam(@Header("Authorization") String token,
            @Field("partakeId") long partakeId);

    @FormUrlEncoded
    @POST("qnnet/team/outTeam")
    Call<Object> outTeam(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("partakeId") long partakeId);

    @FormUrlEncoded
    @POST("qnnet/login/passwordVerify")
    Call<Object> passwordVerify(@Field("password") String password);

    @FormUrlEncoded
    @POST("qnnet/booth/patentCerList")
    Call<Object> patentCerList(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    /**
     * Unlike perInfo below, no user id is sent; the request carries only the token header.
     */
    @POST("qnnet/user/perCenterInfo")
    Call<Object> perCenterInfo(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("qnnet/booth/perInfo")
    Call<Object> perInfo(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    /**
     * Adds personal booth info under userId. perInfoModify sends the same fields, led by meansId.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/perInfoAdd")
    Call<Object> perInfoAdd(@Header("Authorization") String token,
            @Field("workTime") String workTime,
            @Field("professionalQualifications") String professionalQualifications,
            @Field("speciality") String speciality,
            @Field("userId") long userId);

    @FormUrlEncoded
    @POST("qnnet/booth/perInfoModify")
    Call<Object> perInfoModify(@Header("Authorization") String token,
            @Field("meansId") long meansId,
            @Field("workTime") String workTime,
            @Field("professionalQualifications") String professionalQualifications,
            @Field("speciality") String speciality,
            @Field("userId") long userId);

    /**
     * perReview and entLegReview each send a single id, userId and eid respectively.
     */
    @FormUrlEncoded
    @POST("qnnet/certify/perReview")
    Call<Object> perReview(@Header("Authorization") String token,
            @Field("userId") long userId);

    @FormUrlEncoded
    @POST("qnnet/login/personalUserReg")
    Call<Object> personalUserReg(@Field("phone") String phone,
            @Field("veriCode") String veriCode,
            @Field("password") String password,
            @Field("rePassword") String rePassword);

    /**
     * Three image parts go in the body and the text values in the query. Retrofit skips any null
     * part, and if all three are null the body has no parts and fails to build when the call runs.
     */
    @Multipart
    @POST("qnnet/certify/personalUserVer")
    Call<Object> personalUserVer(@Header("Authorization") String token,
            @Query("personalUserId") long personalUserId,
            @Query("realName") String realName,
            @Query("sex") String sex,
            @Query("idCardNumber") String idCardNumber,
            @Query("expireTime") String expireTime,
            @Query("addressDetail") String addressDetail,
            @Part MultipartBody.Part imgPath1,
            @Part MultipartBody.Part imgPath2,
            @Part MultipartBody.Part imgPath3);

    @FormUrlEncoded
    @POST("qnnet/certify/personalVerRes")
    Call<Object> personalVerRes(@Header("Authorization") String token,
            @Field("userId") long userId);

    @FormUrlEncoded
    @POST("qnnet/library/praise")
    Call<Object> praise(@Header("Authorization") String token,
            @Field("userAccount") String userAccount,
            @Field("libraryNum") String libraryNum);

    /**
     * The text values go in the query string and the single part in the body. personalUserId is a
     * long and always present.
     */
    @Multipart
    @POST("qnnet/booth/proCerAdd")
    Call<Object> proCerAdd(@Header("Authorization") String token,
            @Query("cerStartDates") String cerStartDates,
            @Query("cerEndDates") String cerEndDates,
            @Query("certificatelName") String certificatelName,
            @Part MultipartBody.Part body,
            @Query("personalUserId") long personalUserId);

    /**
     * The delete calls each send one primitive id, so their form is never empty.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/proCerDelete")
    Call<Object> proCerDelete(@Header("Authorization") String token,
            @Field("tradeId") long tradeId);

    /**
     * proCerList, vocCerList, workExpList and eduExpList all list by the long personalUserId.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/proCerList")
    Call<Object> proCerList(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    /**
     * Form overload for edits without a new file. The multipart overload below puts the same
     * values in the query string.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/proCerModify")
    Call<Object> proCerModify(@Header("Authorization") String token,
            @Field("tradeId") long tradeId,
            @Field("cerStartDates") String cerStartDates,
            @Field("cerEndDates") String cerEndDates,
            @Field("certificatelName") String certificatelName,
            @Field("personalUserId") long personalUserId);

    @Multipart
    @POST("qnnet/booth/proCerModify")
    Call<Object> proCerModify(@Header("Authorization") String token,
            @Query("tradeId") long tradeId,
            @Query("cerStartDates") String cerStartDates,
            @Query("cerEndDates") String cerEndDates,
            @Query("certificatelName") String certificatelName,
            @Part MultipartBody.Part body,
            @Query("personalUserId") long personalUserId);

    /**
     * Six fields; the two date keys are proStartDates and proEndDates.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/proExpAdd")
    Call<Object> proExpAdd(@Header("Authorization") String token,
            @Field("proStartDates") String proStartDates,
            @Field("proEndDates") String proEndDates,
            @Field("projectName") String projectName,
            @Field("projectDescription") String projectDescription,
            @Field("personalResponsibility") String personalResponsibility,
            @Field("personalUserId") long personalUserId);

    @FormUrlEncoded
    @POST("qnnet/booth/proExpDelete")
    Call<Object> proExpDelete(@Header("Authorization") String token,
            @Field("projectId") long projectId);

    @FormUrlEncoded
    @POST("qnnet/booth/proExpList")
    Call<Object> proExpList(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    /**
     * Unlike proExpAdd, no personalUserId is sent; the entry is named by projectId alone.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/proExpModify")
    Call<Object> proExpModify(@Header("Authorization") String token,
            @Field("projectId") long projectId,
            @Field("proStartDates") String proStartDates,
            @Field("proEndDates") String proEndDates,
            @Field("projectName") String projectName,
            @Field("projectDescription") String projectDescription,
            @Field("personalResponsibility") String personalResponsibility);

    /**
     * Pages the comments of one item, with libraryNum as a long, pageIndex an int and pageSize a
     * long.
     */
    @FormUrlEncoded
    @POST("qnnet/library/queryArticEval")
    Call<Object> queryArticEval(@Header("Authorization") String token,
            @Field("libraryNum") long libraryNum,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    /**
     * The four query*Integral calls take only the token header, so none of them is form-encoded.
     */
    @POST("qnnet/wallet/queryConsultationIntegral")
    Call<Object> queryConsultationIntegral(@Header("Authorization") String token);

    @POST("qnnet/wallet/queryIntegratedIntegral")
    Call<Object> queryIntegratedIntegral(@Header("Authorization") String token);

    @POST("qnnet/wallet/queryLibrayIntegral")
    Call<Object> queryLibrayIntegral(@Header("Authorization") String token);

    @POST("qnnet/wallet/queryProjectIntegral")
    Call<Object> queryProjectIntegral(@Header("Authorization") String token);

    @POST("qnnet/login/register")
    Call<Object> register(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("qnnet/user/replacePhoneNum")
    Call<Object> replacePhoneNum(@Header("Authorization") String token,
            @Field("phone") String phone);

    /**
     * Tokenless. The account is named by phoneNumber, sent with the new password and a String
     * userType.
     */
    @FormUrlEncoded
    @POST("qnnet/login/resetPassword")
    Call<Object> resetPassword(@Field("phoneNumber") String phoneNumber,
            @Field("password") String password,
            @Field("userType") String userType);

    /**
     * scanTeamQrCode and joinTeamByQrCode both send the single teamNum field, to different paths.
     */
    @FormUrlEncoded
    @POST("qnnet/team/scanTeamQrCode")
    Call<Object> scanTeamQrCode(@Header("Authorization") String token,
            @Field("teamNum") String teamNum);

    @FormUrlEncoded
    @POST("qnnet/demand/scrDemand")
    Call<Object> scrDemand(@Header("Authorization") String token,
            @Field("projectClassify") String projectClassify,
            @Field("projectMajor") String projectMajor,
            @Field("queryType") String queryType,
            @Field("sortType") String sortType,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    /**
     * A single team String; a null value leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/searchFriendsandTeams")
    Call<Object> searchFriendsandTeams(@Header("Authorization") String token,
            @Field("team") String team);

    /**
     * teamId is a long and keyword a String. An empty keyword is still sent as an empty field.
     */
    @FormUrlEncoded
    @POST("qnnet/team/searchInTeam")
    Call<Object> searchInTeam(@Header("Authorization") String token,
            @Field("teamId") long teamId,
            @Field("keyword") String keyword);

    /**
     * Keyword search with paging. A null keyword drops the field, while an empty one sends it
     * empty.
     */
    @FormUrlEncoded
    @POST("qnnet/library/searchLibrary")
    Call<Object> searchLibrary(@Header("Authorization") String token,
            @Field("keyword") String keyword,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    /**
     * Here pageSize is an int, and the date bounds are called start and end, as in selAllOrder and
     * selOrderNoRecord.
     */
    @FormUrlEncoded
    @POST("qnnet/sign/searchSignList")
    Call<Object> searchSignList(@Header("Authorization") String token,
            @Field("keyword") String keyword,
            @Field("start") String start,
            @Field("end") String end,
            @Field("applicantDepartment") String applicantDepartment,
            @Field("status") String status,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    /**
     * GET with seven query values. Null Strings are omitted from the URL, and pageSize, a long, is
     * always present.
     */
    @GET("qnnet/task/searchTaskList")
    Call<Object> searchTaskList(@Header("Authorization") String token,
            @Query("taskNum") String taskNum,
            @Query("taskName") String taskName,
            @Query("departmentName") String departmentName,
            @Query("majorName") String majorName,
            @Query("status") String status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") long pageSize);

    @FormUrlEncoded
    @POST("qnnet/mail/searchUserFriends")
    Call<Object> searchUserFriends(@Header("Authorization") String token,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("qnnet/wallet/selAllOrder")
    Call<Object> selAllOrder(@Header("Authorization") String token,
            @Field("inexType") int inexType,
            @Field("start") String start,
            @Field("end") String end);

    /**
     * List query with classify, queryType and articleType only. selectAllLibraryRevision below
     * adds format, sort, the dates and isFree.
     */
    @FormUrlEncoded
    @POST("qnnet/library/selLibrary")
    Call<Object> selLibrary(@Header("Authorization") String token,
            @Field("classify") String classify,
            @Field("queryType") String queryType,
            @Field("articleType") String articleType,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    @POST("qnnet/team/selMyTeams")
    Call<Object> selMyTeams(@Header("Authorization") String token);

    /**
     * Nine fields, with pageIndex and pageSize as ints. orderSource is the same key addOrder and
     * appPay send.
     */
    @FormUrlEncoded
    @POST("qnnet/wallet/selOrderNoRecord")
    Call<Object> selOrderNoRecord(@Header("Authorization") String token,
            @Field("userType") int userType,
            @Field("userId") long userId,
            @Field("inexType") int inexType,
            @Field("start") String start,
            @Field("end") String end,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("orderSource") String orderSource);

    /**
     * Sends the same userType and addPerId pair as delUserFriend.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/selRemark")
    Call<Object> selRemark(@Header("Authorization") String token,
            @Field("userType") int userType,
            @Field("addPerId") long addPerId);

    /**
     * The field keys match the request fields BaseLibrarySelectFragment fills. Picking 免费 there
     * sets isFree to "0", and picking pdf sets format to "pdf" with articleType "". Empty strings
     * are still sent as empty fields; only null removes a field.
     */
    @FormUrlEncoded
    @POST("qnnet/library/selectAllLibraryRevision")
    Call<Object> selectAllLibraryRevision(@Header("Authorization") String token,
            @Field("classify") String classify,
            @Field("queryType") String queryType,
            @Field("articleType") String articleType,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize,
            @Field("format") String format,
            @Field("sort") String sort,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("isFree") String isFree);

    @POST("qnnet/seal/selectAllSeal")
    Call<Object> selectAllSeal(@Header("Authorization") String token);

    /**
     * selectFileByType overloads: the second adds majorName, which is dropped from the form if
     * null.
     */
    @FormUrlEncoded
    @POST("qnnet/task/selectFileByType")
    Call<Object> selectFileByType(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("sealType") int sealType);

    @FormUrlEncoded
    @POST("qnnet/task/selectFileByType")
    Call<Object> selectFileByType(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("sealType") int sealType,
            @Field("majorName") String majorName);

    @FormUrlEncoded
    @POST("qnnet/library/selectMyDraft")
    Call<Object> selectMyDraft(@Header("Authorization") String token,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    /**
     * Sends the same ten fields as selectAllLibraryRevision plus articleState. articleState is a
     * String here, unlike the int of modLibrary and addLibraryNew.
     */
    @FormUrlEncoded
    @POST("qnnet/library/selectMyLibrary")
    Call<Object> selectMyLibrary(@Header("Authorization") String token,
            @Field("classify") String classify,
            @Field("queryType") String queryType,
            @Field("articleType") String articleType,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize,
            @Field("format") String format,
            @Field("sort") String sort,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("isFree") String isFree,
            @Field("articleState") String articleState);

    @FormUrlEncoded
    @POST("qnnet/sheet/selectOther")
    Call<Object> selectOther(@Header("Authorization") String token,
            @Field("majorName") String majorName,
            @Field("keyword") String keyword,
            @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("qnnet/team/selectUserByShow")
    Call<Object> selectUserByShow(@Header("Authorization") String token,
            @Field("teamId") long teamId);

    @FormUrlEncoded
    @POST("qnnet/team/setTeamRemark")
    Call<Object> setTeamRemark(@Header("Authorization") String token,
            @Field("teamId") long teamId,
            @Field("teamRemark") String teamRemark);

    /**
     * showAddFriendList, showAllGroup and showMailList are token-only POSTs.
     */
    @POST("qnnet/mail/showAddFriendList")
    Call<Object> showAddFriendList(@Header("Authorization") String token);

    @POST("qnnet/mail/showAllGroup")
    Call<Object> showAllGroup(@Header("Authorization") String token);

    @POST("qnnet/mail/showMailList")
    Call<Object> showMailList(@Header("Authorization") String token);

    /**
     * showPerInf and showenterpriseInf send the same userId field to different paths.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/showPerInf")
    Call<Object> showPerInf(@Header("Authorization") String token,
            @Field("userId") long userId);

    /**
     * evaluationId is a String here and in addReply. Paging works as in queryArticEval.
     */
    @FormUrlEncoded
    @POST("qnnet/library/showReply")
    Call<Object> showReply(@Header("Authorization") String token,
            @Field("evaluationId") String evaluationId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    @FormUrlEncoded
    @POST("qnnet/booth/showenterpriseInf")
    Call<Object> showenterpriseInf(@Header("Authorization") String token,
            @Field("userId") long userId);

    /**
     * taskId and taskFileId are longs. identification is a String, the same key taskDownFile
     * sends.
     */
    @FormUrlEncoded
    @POST("qnnet/sign/signFileByKeyword")
    Call<Object> signFileByKeyword(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("taskFileId") long taskFileId,
            @Field("identification") String identification,
            @Field("sigType") String sigType,
            @Field("sealName") String sealName,
            @Field("keyword") String keyword);

    /**
     * Streamed like downFile, so the caller must read and close the body.
     */
    @Streaming
    @FormUrlEncoded
    @POST("qnnet/task/taskDownFile")
    Call<ResponseBody> taskDownFile(@Header("Authorization") String token,
            @Field("identification") String identification);

    @FormUrlEncoded
    @POST("qnnet/meeting/sponsorMeeting")
    Call<Object> sponsorMeeting(@Header("Authorization") String token,
            @Field("theme") String theme,
            @Field("members") String members);

    /**
     * Three taskUpFile overloads share one path. Each puts every part of the list in the body and
     * the other values in the query. An empty list gives a multipart body with no parts, which
     * OkHttp rejects when the request is built.
     */
    @Multipart
    @POST("qnnet/task/taskUpFile")
    Call<Object> taskUpFile(@Header("Authorization") String token,
            @Query("type") int type,
            @Part List<MultipartBody.Part> parts,
            @Query("upType") int upType);

    /**
     * Adds taskId, fileSort, fileName and fileType to the query. fileSort is a String here, while
     * applySealFile takes it as an int.
     */
    @Multipart
    @POST("qnnet/task/taskUpFile")
    Call<Object> taskUpFile(@Header("Authorization") String token,
            @Query("taskId") long taskId,
            @Query("type") int type,
            @Query("fileSort") String fileSort,
            @Part List<MultipartBody.Part> parts,
            @Query("upType") int upType,
            @Query("fileName") String fileName,
            @Query("fileType") String fileType);

    /**
     * Extends the previous overload with sealType and majorName, the same pair the longer
     * getFileList overload sends.
     */
    @Multipart
    @POST("qnnet/task/taskUpFile")
    Call<Object> taskUpFile(@Header("Authorization") String token,
            @Query("taskId") long taskId,
            @Query("type") int type,
            @Query("fileSort") String fileSort,
            @Part List<MultipartBody.Part> parts,
            @Query("upType") int upType,
            @Query("fileName") String fileName,
            @Query("fileType") String fileType,
            @Query("sealType") int sealType,
            @Query("majorName") String majorName);

    @FormUrlEncoded
    @POST("qnnet/booth/teamIntrAdd")
    Call<Object> teamIntrAdd(@Header("Authorization") String token,
            @Field("teamName") String teamName,
            @Field("teamProfile") String teamProfile,
            @Field("enterpriseUserId") long enterpriseUserId);

    @FormUrlEncoded
    @POST("qnnet/booth/teamIntrDelete")
    Call<Object> teamIntrDelete(@Header("Authorization") String token,
            @Field("teamIntroId") long teamIntroId);

    @FormUrlEncoded
    @POST("qnnet/booth/teamIntrList")
    Call<Object> teamIntrList(@Header("Authorization") String token,
            @Field("enterpriseUserId") long enterpriseUserId);

    @FormUrlEncoded
    @POST("qnnet/booth/teamIntrModify")
    Call<Object> teamIntrModify(@Header("Authorization") String token,
            @Field("teamIntroId") long teamIntroId,
            @Field("teamName") String teamName,
            @Field("teamProfile") String teamProfile,
            @Field("enterpriseUserId") long enterpriseUserId);

    @POST("qnnet/login/tipsFirstLogin")
    Call<Object> tipsFirstLogin(@Header("Authorization") String token);

    /**
     * Sends the phone under mobPhone and the code under verCode, keys that getVeriCode's phone
     * field does not share.
     */
    @FormUrlEncoded
    @POST("qnnet/wallet/untyingPayment")
    Call<Object> untyingPayment(@Header("Authorization") String token,
            @Field("mobPhone") String mobPhone,
            @Field("verCode") String verCode);

    /**
     * Same parameter layout as entLegPersonVer, with two image parts, on the upEntLegPersonVer
     * path.
     */
    @Multipart
    @POST("qnnet/certify/upEntLegPersonVer")
    Call<Object> upEntLegPersonVer(@Header("Authorization") String token,
            @Query("personalUserId") long personalUserId,
            @Query("realName") String realName,
            @Query("idCardNumber") String idCardNumber,
            @Query("sex") String sex,
            @Part MultipartBody.Part body,
            @Part MultipartBody.Part body2,
            @Query("expireTime") String expireTime,
            @Query("addressDetail") String addressDetail);

    /**
     * The only call here typed with a bean: the converter parses the reply straight into FileBean.
     * type is a String query value.
     */
    @Multipart
    @POST("qnnet/task/upFile")
    Call<FileBean> upFile(@Header("Authorization") String token,
            @Part MultipartBody.Part file,
            @Query("type") String type);

    /**
     * meetingId is a String query value here, while the other meeting calls send it as a long form
     * field.
     */
    @Multipart
    @POST("qnnet/meeting/upMeetFile")
    Call<Object> upMeetFile(@Header("Authorization") String token,
            @Part List<MultipartBody.Part> parts,
            @Query("meetingId") String meetingId,
            @Query("fileType") String fileType);

    /**
     * Same layout as personalUserVer, with three parts; the same rule for null parts applies.
     */
    @Multipart
    @POST("qnnet/certify/upPersonalUserVer")
    Call<Object> upPersonalUserVer(@Header("Authorization") String token,
            @Query("personalUserId") long personalUserId,
            @Query("realName") String realName,
            @Query("sex") String sex,
            @Query("idCardNumber") String idCardNumber,
            @Query("expireTime") String expireTime,
            @Query("addressDetail") String addressDetail,
            @Part MultipartBody.Part part1,
            @Part MultipartBody.Part part2,
            @Part MultipartBody.Part part3);

    /**
     * Sends only parts, one per file in the list. An empty list cannot build a multipart body.
     */
    @Multipart
    @POST("qnnet/library/upPicture")
    Call<Object> upPicture(@Header("Authorization") String token,
            @Part List<MultipartBody.Part> files);

    /**
     * groupPos is an int and always sent; groupName is dropped if null.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/updateGroup")
    Call<Object> updateGroup(@Header("Authorization") String token,
            @Field("groupPos") int groupPos,
            @Field("groupName") String groupName);

    /**
     * primacy, disturb and remark are Strings that drop out of the form when null, so a caller can
     * leave any of them out by passing null.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/updateSettingStatus")
    Call<Object> updateSettingStatus(@Header("Authorization") String token,
            @Field("friendId") long friendId,
            @Field("friendType") int friendType,
            @Field("primacy") String primacy,
            @Field("disturb") String disturb,
            @Field("remark") String remark);

    /**
     * updateTask and the six updateTask* calls after it each send taskId plus one String field, so
     * each request changes one attribute.
     */
    @FormUrlEncoded
    @POST("qnnet/task/updateTask")
    Call<Object> updateTask(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("taskStatus") String taskStatus);

    @FormUrlEncoded
    @POST("qnnet/task/updateTaskDepart")
    Call<Object> updateTaskDepart(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("departName") String departName);

    @FormUrlEncoded
    @POST("qnnet/task/updateTaskDes")
    Call<Object> updateTaskDes(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("taskDes") String taskDes);

    @FormUrlEncoded
    @POST("qnnet/task/updateTaskEnd")
    Call<Object> updateTaskEnd(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("taskEnd") String taskEnd);

    @FormUrlEncoded
    @POST("qnnet/task/updateTaskMajor")
    Call<Object> updateTaskMajor(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("majName") String majName);

    @FormUrlEncoded
    @POST("qnnet/task/updateTaskNum")
    Call<Object> updateTaskNum(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("taskNumb") String taskNumb);

    @FormUrlEncoded
    @POST("qnnet/task/updateTaskStart")
    Call<Object> updateTaskStart(@Header("Authorization") String token,
            @Field("taskId") long taskId,
            @Field("taskStart") String taskStart);

    @FormUrlEncoded
    @POST("qnnet/mail/updateUserFriend")
    Call<Object> updateUserFriend(@Header("Authorization") String token,
            @Field("friendId") long friendId,
            @Field("operation") String operation);

    /**
     * The file goes as a part; userAccount is a query value.
     */
    @Multipart
    @POST("qnnet/library/uploadFile")
    Call<Object> uploadFile(@Header("Authorization") String token,
            @Part MultipartBody.Part file,
            @Query("userAccount") String userAccount);

    /**
     * oldPwd is form-encoded in the body, so it does not appear in the URL.
     */
    @FormUrlEncoded
    @POST("qnnet/user/verificationOldPassword")
    Call<Object> verificationOldPassword(@Header("Authorization") String token,
            @Field("oldPwd") String oldPwd);

    /**
     * Like proCerAdd, plus professionalQualifications, which is also sent in the query.
     */
    @Multipart
    @POST("qnnet/booth/vocCerAdd")
    Call<Object> vocCerAdd(@Header("Authorization") String token,
            @Query("cerStartDates") String cerStartDates,
            @Query("cerEndDates") String cerEndDates,
            @Query("certificatelName") String certificatelName,
            @Query("professionalQualifications") String professionalQualifications,
            @Part MultipartBody.Part uploadFile,
            @Query("personalUserId") long personalUserId);

    /**
     * Deletes by certificationId, the key both vocCerModify overloads lead with.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/vocCerDelete")
    Call<Object> vocCerDelete(@Header("Authorization") String token,
            @Field("certificationId") long certificationId);

    @FormUrlEncoded
    @POST("qnnet/booth/vocCerList")
    Call<Object> vocCerList(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    /**
     * Form overload without a file; Java picks it because it has no MultipartBody.Part argument.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/vocCerModify")
    Call<Object> vocCerModify(@Header("Authorization") String token,
            @Field("certificationId") long certificationId,
            @Field("cerStartDates") String cerStartDates,
            @Field("cerEndDates") String cerEndDates,
            @Field("certificatelName") String certificatelName,
            @Field("professionalQualifications") String professionalQualifications,
            @Field("personalUserId") long personalUserId);

    /**
     * Multipart twin of the vocCerModify above it; part1 carries the file.
     */
    @Multipart
    @POST("qnnet/booth/vocCerModify")
    Call<Object> vocCerModify(@Header("Authorization") String token,
            @Query("certificationId") long certificationId,
            @Query("cerStartDates") String cerStartDates,
            @Query("cerEndDates") String cerEndDates,
            @Query("certificatelName") String certificatelName,
            @Query("professionalQualifications") String professionalQualifications,
            @Part MultipartBody.Part part1,
            @Query("personalUserId") long personalUserId);

    /**
     * Ten form fields; only personalUserId, a long, is always present.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/workExpAdd")
    Call<Object> workExpAdd(@Header("Authorization") String token,
            @Field("workStartDates") String workStartDates,
            @Field("workEndDates") String workEndDates,
            @Field("companyName") String companyName,
            @Field("departmentName") String departmentName,
            @Field("jobName") String jobName,
            @Field("companyScale") String companyScale,
            @Field("companyType") String companyType,
            @Field("speciality") String speciality,
            @Field("jobDescription") String jobDescription,
            @Field("personalUserId") long personalUserId);

    @FormUrlEncoded
    @POST("qnnet/booth/workExpDelete")
    Call<Object> workExpDelete(@Header("Authorization") String token,
            @Field("workId") long workId);

    @FormUrlEncoded
    @POST("qnnet/booth/workExpList")
    Call<Object> workExpList(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    /**
     * Sends the same ten fields as workExpAdd, led by workId.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/workExpModify")
    Call<Object> workExpModify(@Header("Authorization") String token,
            @Field("workId") long workId,
            @Field("workStartDates") String workStartDates,
            @Field("workEndDates") String workEndDates,
            @Field("companyName") String companyName,
            @Field("departmentName") String departmentName,
            @Field("jobName") String jobName,
            @Field("companyScale") String companyScale,
            @Field("companyType") String companyType,
            @Field("speciality") String speciality,
            @Field("jobDescription") String jobDescription,
            @Field("personalUserId") long personalUserId);

    /**
     * No paging fields are sent, only personalUserId.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/worksList")
    Call<Object> worksList(@Header("Authorization") String token,
            @Field("personalUserId") long personalUserId);

    // ---- account area: calls of the screens written for the missing booth/certification forms ----

    @FormUrlEncoded
    @POST("qnnet/user/addFeedback")
    Call<Object> addFeedback(@Header("Authorization") String token,
            @Field("content") String content);

    /**
     * Multipart, with picture as the only part. A null picture leaves no part, so the body cannot
     * be built. The text values sit in the query.
     */
    @Multipart
    @POST("qnnet/booth/worksAdd")
    Call<Object> worksAdd(@Header("Authorization") String token,
            @Query("worksDate") String worksDate,
            @Query("worksName") String worksName,
            @Part MultipartBody.Part picture,
            @Query("worksDescription") String worksDescription,
            @Query("personalUserId") long personalUserId);

    /**
     * worksModify overloads: this form version sends no picture; the next sends one as a part,
     * with the text in the query.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/worksModify")
    Call<Object> worksModify(@Header("Authorization") String token,
            @Field("individualId") long individualId,
            @Field("worksDate") String worksDate,
            @Field("worksName") String worksName,
            @Field("worksDescription") String worksDescription,
            @Field("personalUserId") long personalUserId);

    @Multipart
    @POST("qnnet/booth/worksModify")
    Call<Object> worksModify(@Header("Authorization") String token,
            @Query("individualId") long individualId,
            @Query("worksDate") String worksDate,
            @Query("worksName") String worksName,
            @Part MultipartBody.Part picture,
            @Query("worksDescription") String worksDescription,
            @Query("personalUserId") long personalUserId);

    @FormUrlEncoded
    @POST("qnnet/booth/worksDelete")
    Call<Object> worksDelete(@Header("Authorization") String token,
            @Field("individualId") long individualId);

    /**
     * Add counterpart of the multipart companyCaseModify, with the same text keys except caseId.
     */
    @Multipart
    @POST("qnnet/booth/companyCaseAdd")
    Call<Object> companyCaseAdd(@Header("Authorization") String token,
            @Query("caseDate") String caseDate,
            @Query("caseName") String caseName,
            @Part MultipartBody.Part picture,
            @Query("caseDescription") String caseDescription,
            @Query("personalUserId") long personalUserId);

    /**
     * The form and multipart overloads of companyQuaModify split the same way as the other modify
     * pairs.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyQuaModify")
    Call<Object> companyQuaModify(@Header("Authorization") String token,
            @Field("qualificationId") long qualificationId,
            @Field("quaStartDates") String quaStartDates,
            @Field("quaEndDates") String quaEndDates,
            @Field("qualificationName") String qualificationName,
            @Field("enterpriseUserId") long enterpriseUserId);

    /**
     * Multipart variant: qualificationId and the text values go in the query, the picture in the
     * body.
     */
    @Multipart
    @POST("qnnet/booth/companyQuaModify")
    Call<Object> companyQuaModify(@Header("Authorization") String token,
            @Query("qualificationId") long qualificationId,
            @Query("quaStartDates") String quaStartDates,
            @Query("quaEndDates") String quaEndDates,
            @Query("qualificationName") String qualificationName,
            @Part MultipartBody.Part picture,
            @Query("enterpriseUserId") long enterpriseUserId);

    /**
     * Deletes by qualificationId, the key both companyQuaModify overloads send.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/companyQuaDelete")
    Call<Object> companyQuaDelete(@Header("Authorization") String token,
            @Field("qualificationId") long qualificationId);

    /**
     * Same keys as companyPatentAdd, including cerStartDates and cerEndDates, but on the patentCer
     * path.
     */
    @Multipart
    @POST("qnnet/booth/patentCerAdd")
    Call<Object> patentCerAdd(@Header("Authorization") String token,
            @Query("cerStartDates") String cerStartDates,
            @Query("cerEndDates") String cerEndDates,
            @Query("patentName") String patentName,
            @Query("patentType") String patentType,
            @Part MultipartBody.Part picture,
            @Query("patentDescription") String patentDescription,
            @Query("personalUserId") long personalUserId);

    /**
     * Unlike companyPatentModify, the date keys here are cerStartDates and cerEndDates.
     */
    @FormUrlEncoded
    @POST("qnnet/booth/patentCerModify")
    Call<Object> patentCerModify(@Header("Authorization") String token,
            @Field("patentId") long patentId,
            @Field("cerStartDates") String cerStartDates,
            @Field("cerEndDates") String cerEndDates,
            @Field("patentName") String patentName,
            @Field("patentType") String patentType,
            @Field("patentDescription") String patentDescription,
            @Field("personalUserId") long personalUserId);

    /**
     * Java picks this nine-parameter overload when a MultipartBody.Part is passed in seventh
     * place.
     */
    @Multipart
    @POST("qnnet/booth/patentCerModify")
    Call<Object> patentCerModify(@Header("Authorization") String token,
            @Query("patentId") long patentId,
            @Query("cerStartDates") String cerStartDates,
            @Query("cerEndDates") String cerEndDates,
            @Query("patentName") String patentName,
            @Query("patentType") String patentType,
            @Part MultipartBody.Part picture,
            @Query("patentDescription") String patentDescription,
            @Query("personalUserId") long personalUserId);

    @FormUrlEncoded
    @POST("qnnet/booth/patentCerDelete")
    Call<Object> patentCerDelete(@Header("Authorization") String token,
            @Field("patentId") long patentId);

    /**
     * One picture part. The seven text values go in the query string, where address and
     * businessScope are URL-encoded.
     */
    @Multipart
    @POST("qnnet/certify/enterpriseVer")
    Call<Object> enterpriseVer(@Header("Authorization") String token,
            @Query("enterpriseUserId") long enterpriseUserId,
            @Query("enterpriseName") String enterpriseName,
            @Query("creditCode") String creditCode,
            @Query("location") String location,
            @Query("address") String address,
            @Query("businessTerm") String businessTerm,
            @Query("businessScope") String businessScope,
            @Part MultipartBody.Part picture);
    /**
     * Collection list by classify, with paging. delLibraryCollection removes entries by an ids
     * String.
     */
    @FormUrlEncoded
    @POST("qnnet/library/selectMyCollectionLibrary")
    Call<Object> selectMyCollectionLibrary(@Header("Authorization") String token,
            @Field("classify") String classify,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") long pageSize);

    /**
     * ids is one String, so several collection ids have to be joined into it by the caller.
     */
    @FormUrlEncoded
    @POST("qnnet/library/delLibraryCollection")
    Call<Object> delLibraryCollection(@Header("Authorization") String token,
            @Field("ids") String ids);

    /**
     * All custom classify names travel in one String field, classifyNames.
     */
    @FormUrlEncoded
    @POST("qnnet/library/updateClassifyCustom")
    Call<Object> updateClassifyCustom(@Header("Authorization") String token,
            @Field("classifyNames") String classifyNames);
    /**
     * friendType is an int and friendId a long, both always sent; a null message is dropped.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/addUserFriend")
    Call<Object> addUserFriend(@Header("Authorization") String token,
            @Field("friendType") int friendType,
            @Field("friendId") long friendId,
            @Field("message") String message);

    /**
     * Searches by one content field, like searchUserFriends.
     */
    @FormUrlEncoded
    @POST("qnnet/mail/searchNewFriend")
    Call<Object> searchNewFriend(@Header("Authorization") String token,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("qnnet/team/joinTeamByQrCode")
    Call<Object> joinTeamByQrCode(@Header("Authorization") String token,
            @Field("teamNum") String teamNum);
}
