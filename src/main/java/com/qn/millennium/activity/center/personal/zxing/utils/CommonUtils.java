package com.qn.millennium.activity.center.personal.zxing.utils;

/** The scanner's name for the shared helpers; one implementation, in utils.CommonUtils. */
public class CommonUtils extends com.qn.millennium.utils.CommonUtils {
}
