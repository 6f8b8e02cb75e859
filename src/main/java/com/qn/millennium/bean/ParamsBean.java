/*
 * Collects filter values as public strings, and every field starts as the empty string. checkParam
 * replaces the choice 全部 with an empty string and maps a few labels for accountStatus and roleId
 * to codes. isEmpty reports whether any filter holds a value, and setEmpty clears all filters.
 * title is left out of all three methods; only toString includes it.
 */
package com.qn.millennium.bean;

import android.text.TextUtils;

public class ParamsBean {
    /**
     * 名称
     */
    public String title = "";
    /**
     * 开始时间
     */
    public String startTime = "";
    /**
     * 结束时间
     */
    public String endTime = "";
    /**
     * 部门
     */
    public String department = "";
    /**
     * 专业
     */
    public String major = "";
    /**
     * 职称专业
     */
    public String titleMajor = "";
    /**
     * 职称等级
     */
    public String titleGrade = "";
    /**
     * 学历
     */
    public String education = "";

    /**
     * 连续工作年限
     */
    public String workLength = "";
    /**
     * 人员类型
     */
    public String staffType = "";
    /**
     * 合同状态
     */
    public String contractState = "";
    /**
     * 执业资格
     */
    public String technical = "";
    /**
     * 报销地
     */
    public String insuranceBelong = "";
    /**
     * 执业资格证书所在地
     */
    public String certificatePlace = "";
    /**
     * 合同类型
     */
    public String contractType = "";
    /**
     * 合同期限类型
     */
    public String periodType = "";

    /**
     * 公司部门
     */
    public String departmentName = "";

    /**
     * 账号状态
     */
    public String accountStatus = "";

    /**
     * 角色id
     */
    public String roleId = "";


    /**
     * Clears all eighteen filter fields but leaves title untouched, so whatever title holds
     * survives the reset.
     */
    public void setEmpty() {
        startTime = "";
        endTime = "";
        department = "";
        major = "";
        titleMajor = "";
        titleGrade = "";
        education = "";
        workLength = "";
        staffType = "";
        contractState = "";
        technical = "";
        insuranceBelong = "";
        certificatePlace = "";
        contractType = "";
        periodType = "";
        departmentName = "";
        accountStatus = "";
        roleId = "";
    }

    /**
     * Returns true only when all eighteen filter fields are null or empty, since TextUtils.isEmpty
     * treats both alike. title is not checked, so a bean with only title set still counts as
     * empty, while setting workLength to "5" alone makes the result false.
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime) &&
                TextUtils.isEmpty(department) && TextUtils.isEmpty(major) &&
                TextUtils.isEmpty(titleMajor) && TextUtils.isEmpty(titleGrade) &&
                TextUtils.isEmpty(education) && TextUtils.isEmpty(workLength) &&
                TextUtils.isEmpty(staffType) && TextUtils.isEmpty(contractState) &&
                TextUtils.isEmpty(technical) && TextUtils.isEmpty(insuranceBelong) &&
                TextUtils.isEmpty(certificatePlace) && TextUtils.isEmpty(contractType) &&
                TextUtils.isEmpty(periodType) && TextUtils.isEmpty(departmentName) &&
                TextUtils.isEmpty(accountStatus) && TextUtils.isEmpty(roleId)) {
            return true;
        }
        return false;
    }

    /**
     * 合法检查
     */
    public void checkParam() {
        // Each check is written as "全部".equals(field), which is null-safe, so a null field stays
        // null instead of throwing. startTime, endTime and title are never checked. Calling
        // checkParam twice gives the same result, because the codes it writes match none of the
        // labels.
        if ("全部".equals(department)) {
            department = "";
        }
        if ("全部".equals(major)) {
            major = "";
        }
        if ("全部".equals(titleMajor)) {
            titleMajor = "";
        }
        if ("全部".equals(titleGrade)) {
            titleGrade = "";
        }
        if ("全部".equals(education)) {
            education = "";
        }
        if ("全部".equals(workLength)) {
            workLength = "";
        }
        if ("全部".equals(staffType)) {
            staffType = "";
        }
        if ("全部".equals(contractState)) {
            contractState = "";
        }
        if ("全部".equals(technical)) {
            technical = "";
        }
        if ("全部".equals(insuranceBelong)) {
            insuranceBelong = "";
        }
        if ("全部".equals(certificatePlace)) {
            certificatePlace = "";
        }
        if ("全部".equals(contractType)) {
            contractType = "";
        }
        if ("全部".equals(periodType)) {
            periodType = "";
        }
        if ("全部".equals(departmentName)) {
            departmentName = "";
        }
        // These checks run in order on the same field: 全部 becomes empty, 停用 becomes "0" and 激活
        // becomes "1". Any other text, including a value that is already "0" or "1", passes
        // through unchanged.
        if ("全部".equals(accountStatus)) {
            accountStatus = "";
        }
        if ("停用".equals(accountStatus)) {
            accountStatus = "0";
        }
        if ("激活".equals(accountStatus)) {
            accountStatus = "1";
        }
        // roleId works the same way: 全部 becomes empty, 用户管理员 becomes "2" and 技术岗位管理员 becomes "3".
        // Any other label stays as its raw text.
        if ("全部".equals(roleId)) {
            roleId = "";
        }
        if ("用户管理员".equals(roleId)) {
            roleId = "2";
        }
        if ("技术岗位管理员".equals(roleId)) {
            roleId = "3";
        }
    }

    /**
     * Lists all nineteen fields, title included, unlike setEmpty and isEmpty.
     */
    @Override
    public String toString() {
        return "ParamsBean{" +
                "title='" + title + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", department='" + department + '\'' +
                ", major='" + major + '\'' +
                ", titleMajor='" + titleMajor + '\'' +
                ", titleGrade='" + titleGrade + '\'' +
                ", education='" + education + '\'' +
                ", workLength='" + workLength + '\'' +
                ", staffType='" + staffType + '\'' +
                ", contractState='" + contractState + '\'' +
                ", technical='" + technical + '\'' +
                ", insuranceBelong='" + insuranceBelong + '\'' +
                ", certificatePlace='" + certificatePlace + '\'' +
                ", contractType='" + contractType + '\'' +
                ", periodType='" + periodType + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", roleId='" + roleId + '\'' +
                '}';
    }
}
