/*
 * Response holder with public fields for success, code, result, two message strings, an error and
 * a library number.
 */
package com.qn.millennium.bean;

public class CommonBean {

	//区块链编号
	public String libraryNum;
	public boolean success;
	public int code;
	public String message;
	public String msg;
	public int result;
	public String error;

}
