/*
 * Holds the signed-in employee's details returned by the server: ID, name, code, department,
 * station and an image URL, all as strings. Each field is null until set.
 */
package com.cynonex.zhanggui.bean;

/**
 * 登录成功后服务器返回的员工信息。
 */
public class User {
	private String UserID;
	private String UserName;
	private String UserCode;
	private String Department;
	private String Station;
	private String ImgURL;

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	public String getDepartment() {
		return Department;
	}

	public void setDepartment(String department) {
		Department = department;
	}

	public String getStation() {
		return Station;
	}

	public void setStation(String station) {
		Station = station;
	}

	public String getImgURL() {
		return ImgURL;
	}
}
