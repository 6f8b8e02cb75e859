/*
 * A single wide request holder made only of public fields. Callers fill only the fields a given
 * request needs and leave the rest at their defaults (null, 0 or false). Three lists, fileIds,
 * filePathList and sheetTypeList, are created empty with each instance, so they can be appended to
 * at once. fileList and entryIds start null. The fields cover login and registration, contracts
 * and projects, files and paging, PDF seal placement, certificates and staff records.
 */
package com.qn.millennium.bean;

import com.qn.millennium.bean.task.AttachmentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonRequestBean {

	public String code;

	public String name;

	public String account;

	public String password;

	public String confirmPassword;

	public String phone;

	/**
	 * loginState, isoState, accountType, operation and type are ints, so any of them a request
	 * leaves unset carries 0.
	 */
	public int loginState;

	public int isoState;

	public int accountType;

	public int operation;

	public String image;

	public String token;

	public int type;

	public String rejectReasons;

	/**
	 * The two show flags are independent booleans that both start false.
	 */
	public boolean showPassword;
	public boolean showConfirmPassword;


	public String keyword;
	//注册时需要填写
	public String roleId;

	public boolean agreeState;

	public String postId;

	public String region;

	/**
	 * Starts as an empty ArrayList of boxed Long ids, so a new instance never has it null.
	 */
	public List<Long> fileIds = new ArrayList<>();

	public String trainId;

	public String worksId;

	public long opinion;

	public String filePath;

	/**
	 * pageNum and pageSize are strings, while page further down is an int, so paging values exist
	 * in two types and nothing here keeps them in step.
	 */
	public String pageNum;

	public String pageSize;
	// 收件人
	public String contactAddress;
	// 收件人的电话
	public String contact;

	/**
	 * file, filePath and filePathList are separate fields, and nothing here keeps them consistent
	 * with one another.
	 */
	public File file;
	/**
	 * Starts empty rather than null.
	 */
	public List<String> filePathList = new ArrayList<>();

	//工程名称
	public String projectName;
	//工程位置
	public String projectLocation;
	//合同内容
	public String contract;
	//甲方
	public String basePay;
	//建筑特征
	public String shapeType;
	//乙方
	public String companyName;
	//建设起始时间
	public String projectStartTime;
	//建设结束时间
	public String projectEndTime;
	//合同编号
	public String contractId;
	//合同开始时间
	public String contractStartTime;
	//合同结束时间
	public String contractEndTime;


	public String workExperienceId;

	public String companyType;

	public String projectId;

	public long taskId;

	public String title;

	public int page;

	public String fileName;

	public String fileSort;

	/**
	 * entryIds is an array that starts null, unlike the lists above; entryId below holds a single
	 * long.
	 */
	public Long[] entryIds;

	public int fileOperationType;

	public long entryId;

	public boolean isSynchronization;

	public String startPage;

	public String endPage;

	public String status;

	/**
	 * isSelectAll is a long rather than a boolean, so its states are numeric and it defaults to 0.
	 */
	public long isSelectAll;

	/**
	 * The nested attachment stays null until assigned.
	 */
	public AttachmentBean attachmentBean;

	public boolean isTrain;//是否是培训资料

	public String engineeringName;//工程名称

	public String engineeringNum;//工程编号

	public String projectScale;//建筑规模

	public String materialId;

	public long operationType;

	public String schoolName;

	public String major;

	public String myPage;

	public String homePage;

	public String peymentType;
	public long sealId;

	// 公司规模
	public String companyScale;
	// 专业特长
	public StringBuffer professionalInterest;
	// 持证人姓名
	public String personaName;
	// 证书附件
	public String certificatesType;

	public String certificatesNum;
	public boolean isAllPdf;
	//安心保
	public List<FileInfo> fileList;
	//申报人职称
	public String titleName;
	//专业
	public String majorName;
	//签发日期
	public String certificateTime;
	//证书
	public String titleCertificate;
	//意见
	public String opinionDescribe;

	public String worksFile;
	public String worksName;

	public String worksDescription;

	public String reasonsDescribe;

	public String dutiesDescribe;

	//审核记录
	public String verifyRecord;

	//资料记录
	public String provideDataRecord;

	/**
	 * Starts as an empty list.
	 */
	public List<FieldBean> sheetTypeList = new ArrayList<>();

	public String designPhase;

	public String validityPeriodStart;
	public String validityPeriodEnd;

	public String scanMessage;

	public String certificateId;
	//图片在pdf页面处的xy比例
	public float currentXScaleInPage;
	public float currentYScaleInPage;
	public String insuranceBelong;//安心保归属

	public String certificateNum;//证书编号

	//实际的pdf页面宽高
	public float pdfPageDefaultWidth;
	public float pdfPageDefaultHeight;

	public  String unitName;

	public boolean isRegistrationSeal;//注册印章
	public String registrationSeal;

	public long isoId;

	public String certificatesHold;

	public int taskType;

	public int ISOType;

	public String downUrl;//下载地址
	public String qq;
	public String wechat;

	public String description;
	public String departureTime;
	public int pdfPageWidth;
	public int pdfPageHeight;

	/**
	 * pdfZoom and the two delta values are set by the caller; nothing in this class computes them.
	 */
	public float pdfZoom;

	public float deltaTitleXByPageToScreen;

	public float deltaTitleYByPageToScreen;

	public int educationNum;//学历

	/**
	 * width and height are strings, like sealWidth and sealHeight, unlike the numeric PDF page
	 * sizes.
	 */
	public String width;

	public String height;

	public String taskName;

	public String detailedAddress;

	public String departmentName;

	public String certificatesPositive;//证书正面

	public String certificatesBack;//证书反面

	public String certificateName;//证书名称

	public String certificatePlace;//发证地

	public String sealHead;//印章负责人
	public String witnessName;//见证人名字
	public String witnessPhone;//见证人电话
	public String sealName;//印章名称
	public String sealWidth;//宽度
	public String sealHeight;//高度
	public String sealPrincipal;//负责人

	public String selectAllSealBean;

	public String pdfImagePath;

	public String pdfLocalPath;

	public String signState;

	public String taskNum;

	public String taskStart;

	public String taskEnd;

	public String sex;

	public String workLength;

	public String accountId;

	public String bankCardNum;

	public String bankCardPositive;

	public String certificateDescribe;

	/**
	 * The coordinates are strings, unlike the float scale fields above, so any parsing is left to
	 * the caller.
	 */
	public String coordinateX;

	public String coordinateY;

	public String department;

	public String duties;

	public String educationBackground;

	public String educationalEndTime;

	public String educationalExperience;

	public String educationalId;

	public String educationalStartTime;

	public String email;

	public String entryTime;

	public String expirationTime;

	public String gradeNum;

	public String issuingDepartment;

	public String leavingCertificate;

	public String majorCertificate;

	public String majorNameScreen;

	public String medicalReport;

	public String periodType;

	public String permanentAddress;

	public String personInfoId;

	public String personalResponsibility;

	public String probation;

	public String probationPeriodExpired;

	public String qualificationLevel;

	public String reviewRecord;

	public String sealPath;

	public String staffType;

	public String technical;

	public String terminationTime;

	public String titleGrade;

	public String titleId;

	public String titleMajor;

	public String topPic;

	/**
	 * totalPageNum is an int, while startPage and endPage are strings.
	 */
	public int totalPageNum;

	public String trainTtime;

	public String worksDate;

}
