/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.qn.millennium.bean.task;

public class TaskDetailsMemberBean {
}
