/*
 * Declares the app's HTTP API as a Retrofit service interface: each method maps to a server path
 * under qnnet/entry (staff onboarding, personnel lists, contracts, work folders) or
 * qnnet/jurisdiction (accounts and permissions), and returns an unexecuted Call<Object> that the
 * caller must run with execute or enqueue. Every method takes the Authorization token as an
 * explicit argument, so the caller supplies it on each request. GET methods put their filters and
 * paging in the query string, @FormUrlEncoded POSTs send form fields, and the two @Multipart
 * methods upload one file part. Many methods share the single entryInfoOperation path and differ
 * only in which form fields they send alongside operationModule and operationType.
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

public interface MyPersonnelService extends MyTaskService {
    //-------------------------------------------------任务
    //上传文件
    @Multipart
    @POST("qnnet/entry/uploadFile")
    Call<Object> personnelUploadFile(@Header("Authorization") String Authorization, @Part MultipartBody.Part file, @Query("operationType") String operationType);
    //智能图像识别
    @Multipart
    @POST("qnnet/entry/intelligentImageRecognition")
    Call<Object> intelligentImageRecognition(@Header("Authorization") String Authorization, @Part MultipartBody.Part file, @Query("imageType") String imageType, @Query("side") String side);
    //人员入职管理--查询入职信息
    @GET("qnnet/entry/selectEntryInfo")
    Call<Object> selectEntryInfo(@Header("Authorization") String Authorization);
    //新增入职信息--技术人员库
    @FormUrlEncoded
    @POST("qnnet/entry/addTechnical")
    Call<Object> addTechnical(@Header("Authorization") String Authorization,@Field("personalName") String personalName, @Field("sex")long sex,@Field("department")String department, @Field("major") String major,@Field("titleMajor")String titleMajor, @Field("titleName") String titleName,@Field("titleGrade")String titleGrade, @Field("certificateTime") String certificateTime,@Field("educationBackground")String educationBackground, @Field("educationalEndTime") String educationalEndTime,@Field("technical")String technical);
    //修改入职信息--技术人员库
    @FormUrlEncoded
    @POST("qnnet/entry/modifyTechnical")
    Call<Object> modifyTechnical(@Header("Authorization") String Authorization,@Field("id") long id,@Field("personalName") String personalName, @Field("sex")long sex,@Field("department")String department, @Field("major") String major,@Field("titleMajor")String titleMajor, @Field("titleName") String titleName,@Field("titleGrade")String titleGrade, @Field("certificateTime") String certificateTime,@Field("educationBackground")String educationBackground, @Field("educationalEndTime") String educationalEndTime,@Field("technical")String technical);
    //修改入职信息--回显信息
    @GET("qnnet/entry/viewManager")
    Call<Object> viewManager(@Header("Authorization") String Authorization,@Query("viewType") long viewType,@Query("entryId")long entryId);
    //删除入职信息
    @FormUrlEncoded
    @POST("qnnet/entry/deleteEntryInfo")
    Call<Object> deleteEntryInfo(@Header("Authorization") String Authorization, @Field("operationModule")int operationModule, @Field("operationId")long operationId);
    //提交入职信息审核
    @FormUrlEncoded
    @POST("qnnet/entry/entrySubmit")
    Call<Object> entrySubmit(@Header("Authorization") String Authorization, @Field("entryId")long entryId, @Field("humanId")long humanId, @Field("leavingMessage")String leavingMessage);
    //专业人员信息列表
    @GET("qnnet/entry/selectPersonnelManage")
    Call<Object> selectPersonnelManage(@Header("Authorization") String Authorization,@Query("staffType") String staffType, @Query("technical") String technical, @Query("startTime") String startTime,@Query("endTime") String endTime, @Query("certificatePlace") String certificatePlace,@Query("department") String department, @Query("major") String major,@Query("titleMajor") String titleMajor, @Query("titleGrade") String titleGrade,@Query("education") String education, @Query("workLength") String workLength,@Query("content") String content, @Query("pageIndex") long pageIndex,@Query("pageSize") long pageSize);
    //技术人员信息列表
    @GET("qnnet/entry/selectTechnicalManage")
    Call<Object> selectTechnicalManage(@Header("Authorization") String Authorization,@Query("technical") String technical, @Query("insuranceBelong") String insuranceBelong,@Query("department") String department, @Query("major") String major,@Query("titleMajor") String titleMajor, @Query("titleGrade") String titleGrade,@Query("education") String education, @Query("workLength") String workLength,@Query("content") String content, @Query("pageIndex") long pageIndex,@Query("pageSize") long pageSize);
    //获取全部业务类别
    @GET("qnnet/entry/selectMajor")
    Call<Object> selectMajor(@Header("Authorization") String Authorization);
    //获取部门
    @GET("qnnet/entry/selectDepartment")
    Call<Object> selectDepartment(@Header("Authorization") String Authorization,@Query("content") String content);
    //获取人员档案部门
    @GET("qnnet/entry/selectHumanDepartment")
    Call<Object> selectHumanDepartment(@Header("Authorization") String Authorization,@Query("content") String content);
    //通过部门获取地区信息
    @GET("qnnet/entry/selectRegionBydepartment")
    Call<Object> selectRegionBydepartment(@Header("Authorization") String Authorization,@Query("departmentName") String departmentName);
    //开始招聘--技术人员，删除技术人员，淘汰技术人员,退场人员
    @FormUrlEncoded
    @POST("qnnet/entry/updateTechnical")
    Call<Object> updateTechnical(@Header("Authorization") String Authorization,@Field("isSelectAll") long isSelectAll, @Field("entryIds")Long[] entryIds,@Field("technical") String technical);
    //删除技术人员
    @FormUrlEncoded
    @POST("qnnet/entry/deleteTechnical")
    Call<Object> deleteTechnical(@Header("Authorization") String Authorization,@Field("isSelectAll") long isSelectAll, @Field("entryIds")Long[] entryIds);
    //入职审核信息列表
    @GET("qnnet/entry/selectEntryAudit")
    Call<Object> selectEntryAudit(@Header("Authorization") String Authorization,@Query("startTime") String startTime, @Query("endTime") String endTime,@Query("department") String department, @Query("major") String major,@Query("titleMajor") String titleMajor, @Query("titleGrade") String titleGrade,@Query("education") String education, @Query("workLength") String workLength,@Query("content") String content, @Query("pageIndex") long pageIndex,@Query("pageSize") long pageSize);
    //入职审核操作--入职审核，撤回提审，重新提审，入职审核回显
    @FormUrlEncoded
    @POST("qnnet/entry/entryAuditOperation")
    Call<Object> entryAuditOperation(@Header("Authorization") String Authorization, @Field("isSelectAll")long isSelectAll, @Field("entryIds")Long[] entryIds, @Field("operationType")long operationType, @Field("rejectReasons")String rejectReasons,@Field("reasonsDescribe")String reasonsDescribe);
    //发起合同功能
    @FormUrlEncoded
    @POST("qnnet/entry/entryContractOperation")
    Call<Object> entryContractOperation(@Header("Authorization") String Authorization, @Field("isSelectAll")long isSelectAll, @Field("entryIds")Long[] entryIds, @Field("operationType")long operationType,@Field("entryId")long entryId,@Field("peymentType")String peymentType, @Field("staffType")String staffType,@Field("periodType")String periodType, @Field("contractStartTime")String contractStartTime,@Field("contractEndTime")String contractEndTime, @Field("probation")String probation,@Field("opinion")long opinion, @Field("opinionDescribe")String opinionDescribe,@Field("terminationTime")String terminationTime);
    //合同信息列表
    @GET("qnnet/entry/selectContractManage")
    Call<Object> selectContractManage(@Header("Authorization") String Authorization,@Query("contractType") String contractType, @Query("contractState") String contractState,@Query("periodType") String periodType, @Query("startTime") String startTime,@Query("endTime") String endTime, @Query("department") String department,@Query("content") String content, @Query("pageIndex") long pageIndex,@Query("pageSize") long pageSize);
    //合同批量解约
    @FormUrlEncoded
    @POST("qnnet/entry/batchContractTermination")
    Call<Object> batchContractTermination(@Header("Authorization") String Authorization,@Field("isSelectAll") long isSelectAll, @Field("entryIds")Long[] entryIds,@Field("terminationTime") String terminationTime);
    //退场人员列表删除
    @FormUrlEncoded
    @POST("qnnet/entry/deleteQuitPersonnel")
    Call<Object> deleteQuitPersonnel(@Header("Authorization") String Authorization,@Field("isSelectAll") long isSelectAll, @Field("entryIds")Long[] entryIds);
    //岗位信息
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationPost(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("department") String department,@Field("region") String region, @Field("major") String major,@Field("workLength") String workLength);
    //个人资料
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationPersonalInfo(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("personalName") String personalName,@Field("sex") long sex, @Field("phone") String phone,@Field("email") String email, @Field("qq") String qq,@Field("wechat") String wechat,@Field("addressNum")String addressNum, @Field("contactAddress") String contactAddress,@Field("detailedAddress")String detailedAddress, @Field("certificatesType") String certificatesType,@Field("certificatesNum") String certificatesNum, @Field("certificatesPositive") String certificatesPositive,@Field("certificatesBack") String certificatesBack, @Field("certificatesHold") String certificatesHold,@Field("permanentAddress") String permanentAddress, @Field("expirationTime") String expirationTime,@Field("isSynchronization") long isSynchronization);
    //项目经历
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationProjectExperience(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("projectStartTime") String projectStartTime,@Field("projectEndTime") String projectEndTime, @Field("projectName") String projectName,@Field("projectLocation") String projectLocation,@Field("addressNum") String addressNum, @Field("projectScale") String projectScale,@Field("qualificationLevel") String qualificationLevel,@Field("witnessName") String witnessName, @Field("witnessPhone") String witnessPhone,@Field("personalResponsibility") String personalResponsibility, @Field("isSynchronization") long isSynchronization);
    //工作经历
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationWorkExperience(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("entryTime") String entryTime,@Field("departureTime") String departureTime,@Field("companyName") String companyName, @Field("companyType") String companyType,@Field("companyScale") String companyScale, @Field("department") String department,@Field("witnessName") String witnessName, @Field("witnessPhone") String witnessPhone,@Field("duties") String duties, @Field("dutiesDescribe") String dutiesDescribe,@Field("isSynchronization") long isSynchronization);
    //资格证书
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationCertificate(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("validityPeriodStart") String validityPeriodStart,@Field("validityPeriodEnd") String validityPeriodEnd,@Field("major")String major,@Field("certificateName") String certificateName,@Field("certificatePlace") String certificatePlace, @Field("certificateTime") String certificateTime,@Field("isRegistrationSeal") long isRegistrationSeal, @Field("majorCertificate") String majorCertificate,@Field("registrationSeal") String registrationSeal, @Field("certificateDescribe") String certificateDescribe,@Field("certificateNum") String certificateNum, @Field("isSynchronization") long isSynchronization);
    //职称证书
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationTitle(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("titleMajor") String titleMajor,@Field("gradeNum") String gradeNum,@Field("titleGrade")String titleGrade,@Field("certificateTime") String certificateTime,@Field("certificateNum") String certificateNum, @Field("issuingDepartment") String issuingDepartment,@Field("titleCertificate") String titleCertificate, @Field("isSynchronization") long isSynchronization);
    //教育经历
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationEducationExperience(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("educationalStartTime") String educationalStartTime,@Field("educationalEndTime") String educationalEndTime,@Field("schoolName")String schoolName,@Field("educationNum") int educationNum,@Field("educationBackground") String educationBackground, @Field("majorName") String majorName,@Field("certificateNum") String certificateNum, @Field("educationalExperience") String educationalExperience,@Field("isSynchronization") long isSynchronization);
    //作品和荣耀
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationWorks(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("worksDate") String worksDate,@Field("worksName")String worksName,@Field("worksFile") String worksFile,@Field("worksDescription") String worksDescription,@Field("isSynchronization") long isSynchronization);
    //培训经历
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationTrain(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("isTrain") long isTrain,@Field("trainTime") String trainTime);
    //资料信息
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationMaterial(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("leavingCertificate") String leavingCertificate,@Field("bankCardPositive")String bankCardPositive,@Field("bankCardNum") String bankCardNum,@Field("homePage") String homePage,@Field("myPage") String myPage,@Field("medicalReport") String medicalReport);
    //合同信息
    @FormUrlEncoded
    @POST("qnnet/entry/entryInfoOperation")
    Call<Object> entryInfoOperationContract(@Header("Authorization") String Authorization,@Field("operationModule") int operationModule,@Field("operationType") int operationType,@Field("id") long id,@Field("paymentType") String paymentType,@Field("staffType")String staffType,@Field("periodType") String periodType,@Field("insuranceBelong") String insuranceBelong,@Field("contractStartTime") String contractStartTime,@Field("contractEndTime") String contractEndTime,@Field("probationPeriodExpired") String probationPeriodExpired, @Field("probation") String probation,@Field("basePay") String basePay,@Field("contract") String contract);
    //查询我的工作文件夹信息
    @GET("qnnet/entry/selectMyJobFolder")
    Call<Object> selectMyJobFolder(@Header("Authorization") String Authorization,@Query("edition") String edition);
    //修改我的工作文件夹信息
    @FormUrlEncoded
    @POST("qnnet/entry/sortMyJobFolder")
    Call<Object> sortMyJobFolder(@Header("Authorization") String Authorization,@Field("customizedContent") String customizedContent);
    //创建账号
    @POST("qnnet/entry/createAccount")
    Call<Object> createAccount(@Header("Authorization") String Authorization);
    //导入技术人员账号
    @POST("qnnet/entry/importTechnicalAccount")
    Call<Object> importTechnicalAccount(@Header("Authorization") String Authorization);
    //查询回显信息
    @GET("qnnet/entry/getEchoInfo")
    Call<Object> getEchoInfo(@Header("Authorization") String Authorization,@Query("operationType") int operationType,@Query("entryId")long entryId);

    //-------------------------------------------------账号
    //判断注册手机号是否存在
    @FormUrlEncoded
    @POST("qnnet/jurisdiction/phoneVerification")
    Call<Object> phoneVerification(@Header("Authorization") String Authorization,@Field("account") String account, @Field("phone") String phone, @Field("type") int type);
    //核实账号
    @FormUrlEncoded
    @POST("qnnet/jurisdiction/accountVerification")
    Call<Object> accountVerification(@Header("Authorization") String Authorization,@Field("account") String account);
    //核实部门
    @FormUrlEncoded
    @POST("qnnet/jurisdiction/departmentVerification")
    Call<Object> departmentVerification(@Header("Authorization") String Authorization,@Field("departmentName") String departmentName);
    //选择账号管理权限信息
    @GET("qnnet/jurisdiction/selectAuthorityManage")
    Call<Object> selectAuthorityManage(@Header("Authorization") String Authorization,@Query("accountStatus") String accountStatus,@Query("roleId") String roleId,@Query("content") String content, @Query("pageIndex") long pageIndex,@Query("pageSize") long pageSize);
    //获取用户子账号权限列表
    @GET("qnnet/jurisdiction/getSelUserAuthority")
    Call<Object> getSelUserAuthority( @Header("Authorization") String Authorization,@Query("id") String id );
    //修改账号权限--用户权限管理
    @FormUrlEncoded
    @POST("qnnet/jurisdiction/addSubAccount")
    Call<Object> addSubAccount(@Header("Authorization") String Authorization, @Field("phone") String phone, @Field("id") String id, @Field("firstAuthorityId") String firstAuthorityId,@Field("secondaryAuthorityId") String secondaryAuthorityId);
    //新增编辑子账号信息--用户权限管理
    @FormUrlEncoded
    @POST("qnnet/jurisdiction/createSubAccount")
    Call<Object> createSubAccount(@Header("Authorization") String Authorization, @Field("phone") String phone, @Field("id") String id, @Field("account") String account,@Field("userName") String userName
            , @Field("firstAuthorityId") String firstAuthorityId,@Field("secondaryAuthorityId") String secondaryAuthorityId, @Field("tertiaryAuthorityId") String tertiaryAuthorityId);
    //用户权限管理规则列表
    @GET("qnnet/jurisdiction/getAccountAuthority")
    Call<Object> getAccountAuthority( @Header("Authorization") String Authorization,@Query("type") int type);
    //选择账号管理页面数据
    @GET("qnnet/entry/selectAccountManage")
    Call<Object> selectAccountManage(@Header("Authorization") String Authorization,@Query("departmentName") String departmentName,@Query("accountStatus") String accountStatus,@Query("roleId") String roleId,@Query("content") String content, @Query("pageIndex") long pageIndex,@Query("pageSize") long pageSize);
    //查询我的权限子账户信息
    @GET("qnnet/entry/selectMyJurisdiction")
    Call<Object> selectMyJurisdiction(@Header("Authorization") String Authorization);
    //账号操作管理启用禁用删除
    @FormUrlEncoded
    @POST("qnnet/entry/accountOperation")
    Call<Object> accountOperation(@Header("Authorization") String Authorization,@Field("operationType") long operationType, @Field("isSelectAll")long isSelectAll, @Field("departmentIds")Long[] departmentIds,@Field("account") String account,@Field("departmentName") String departmentName,@Field("phone") String phone,@Field("roleId") String roleId);
    /**
     * Overloads the accountOperation declared just above, but it targets the jurisdiction path
     * instead of the entry path. Java picks the overload by its arguments. Passing exactly the
     * token, an operation type and one Long array binds to this method, which sends the ids as
     * repeated "ids" fields. Passing the eight-argument form goes to qnnet/entry/accountOperation,
     * which also sends isSelectAll, departmentIds and the account filters. A null ids array leaves
     * the field out, and an empty one sends only operationType.
     */
    @FormUrlEncoded
    @POST("qnnet/jurisdiction/accountOperation")
    Call<Object> accountOperation(@Header("Authorization") String Authorization,@Field("operationType") long operationType, @Field("ids")Long[] ids);

}
