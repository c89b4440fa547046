/*
 * Carries one server reply: the error code and message, the data list, and two extra text results.
 */
package com.cynonex.zhanggui.bean;

import java.util.List;

/**
 * 一次请求的结果: 错误码(0成功, 1失败), 提示信息, 数据列表和两个附加结果。
 * ApiClient放入的数据总是ArrayList。
 */
public class Results<T> {
	/**
	 * Starts at 0, which the class comment reads as success, so a Results whose code was never set
	 * looks successful.
	 */
	private int errCode;
	private String errMsg;
	/**
	 * Null until setData is called.
	 */
	private List<T> data;
	private String extraResult1;
	private String extraResult2;

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

	public String getExtraResult1() {
		return extraResult1;
	}

	public void setExtraResult1(String extraResult1) {
		this.extraResult1 = extraResult1;
	}

	public String getExtraResult2() {
		return extraResult2;
	}

	public void setExtraResult2(String extraResult2) {
		this.extraResult2 = extraResult2;
	}
}
