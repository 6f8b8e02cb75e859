package com.qn.millennium.activity.personnel;

/**
 * 人员管理(劳务端及其他用户): the same personnel jobs as the company hub.
 */
public class PersonnelManageNewActivity extends PersonnelManageActivity {
}
