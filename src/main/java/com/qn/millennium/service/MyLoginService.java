package com.qn.millennium.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 登录相关的请求方法
 */
public interface MyLoginService {
    /**
     * 账号密码登录
     *
     * @param account  用户账号
     * @param password 密码
     * @param userType 用户类型
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/accountLogin")
    Call<Object> accountLogin(@Header("Authorization") String userAgent, @Field("account") String account, @Field("password") String password, @Field("userType") int userType);

    /**
     * 修改密码
     *
     * @param phoneNumber 用户手机号
     * @param code        验证码
     * @param password    重置密码
     * @param userType    用户类型
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/resetPassword")
    Call<Object> resetPassword(@Header("Authorization") String userAgent, @Field("phoneNumber") String phoneNumber, @Field("code") String code, @Field("password") String password, @Field("userType") long userType);

    /**
     * 人脸登录
     *
     * @param account  用户账号
     * @param userType 用户类型
     * @param image    人脸图像
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/faceLogin")
    Call<Object> faceLogin(@Header("Authorization") String userAgent, @Field("image") String image, @Field("account") String account, @Field("userType") int userType);

    /**
     * 获取FaceToken
     *
     * @param account  用户账号
     * @param userType 用户类型
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/getFaceToken")
    Call<Object> getFaceToken(@Header("Authorization") String userAgent, @Field("account") String account, @Field("userType") int userType);

    /**
     * 判断人脸是否认证
     */
    @POST("qnnet/user/login/isFaceRecognition")
    Call<Object> isFaceRecognition(@Header("Authorization") String userAgent);

    /**
     * 是否第一次进入APP
     */
    @POST("qnnet/user/login/isFirstOpen")
    Call<Object> isFirstOpen(@Header("Authorization") String userAgent);

    /**
     * 人脸认证初始化或者变更
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/faceRecognitionSwitch")
    Call<Object> faceRecognitionSwitch(@Header("Authorization") String userAgent, @Field("image") String image, @Field("operation") int operation);

    /**
     * 获取启动页图片
     *
     * @param screenWidth  屏幕宽度
     * @param screenHeight 屏幕高度
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/getStartPageImg")
    Call<Object> getStartPageImg(@Header("Authorization") String userAgent,
                                 @Field("screenWidth") int screenWidth,
                                 @Field("screenHeight") int screenHeight);
	
	 /**
     * 扫码登陆
     *
     * @param key       二维码的值
     * @param operation 操作类型
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/operationQrCode")
    Call<Object> operationQrCode(@Header("Authorization") String userAgent,@Field("key") String key, @Field("operation") int operation);

    /**
     * 添加企业认证
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/addEnterpriseCertification")
    Call<Object> addEnterpriseCertification(@Header("Authorization") String userAgent, @Field("phoneNumber") String phoneNumber, @Field("name") String name, @Field("contact") String contact, @Field("account") String account, @Field("password") String password, @Field("confirmPassword") String confirmPassword, @Field("accountType") int accountType);

    /**
     * 添加专业兴趣
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/addProfessionalInterest")
    Call<Object> addProfessionalInterest(@Header("Authorization") String userAgent, @Field("userId") long userId, @Field("userType") int userType, @Field("professionalInterest") String professionalInterest);


    /**
     * 企业子账号
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/enterpriseSecondaryAccount")
    Call<Object> enterpriseSecondaryAccount(@Header("Authorization") String userAgent, @Field("userId") long userId, @Field("phoneNumber") String phoneNumber, @Field("code") String code);

    /**
     * 验证码登录
     *
     * @param phoneNumber 用户手机号
     * @param code        验证码
     * @param userType    用户类型
     */
    @FormUrlEncoded
    @POST("qnnet/user/login/codeLogin")
    Call<Object> codeLogin(@Header("Authorization") String userAgent, @Field("phoneNumber") String phoneNumber, @Field("code") String code, @Field("userType") int userType);
}
