/*
 * Keeps one saved server connection together with the profile and login preferences of the user on
 * it, as a Serializable bean. Address and port stay strings, so callers parse the port themselves.
 * The two preference flags are Boolean objects set through boolean setters, which gives them a
 * third state, null, before the first set.
 */
package com.cynonex.zhanggui.bean;

import java.io.Serializable;

public class Server implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ServerIP;
	private String ServerPort;
	private String ServerName;
	private String MachineName;
	private String UserID;// 用户ID
	private String UserName;
	private String UserCode;
	private String Department;
	private String Station;
	private String ImgURL;
	private String UserPsw;
	/**
	 * A Boolean wrapper that is null on a new instance; using isRememberPsw() directly in a
	 * condition before it is set throws a NullPointerException on unboxing, and isAutoLogin
	 * behaves the same way.
	 */
	private Boolean isRememberPsw;
	private Boolean isAutoLogin;

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		this.UserName = userName;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		this.UserCode = userCode;
	}

	public String getDepartment() {
		return Department;
	}

	public void setDepartment(String department) {
		this.Department = department;
	}

	public String getStation() {
		return Station;
	}

	public void setStation(String station) {
		this.Station = station;
	}

	public String getImgURL() {
		return ImgURL;
	}

	public void setImgURL(String imgURL) {
		this.ImgURL = imgURL;
	}

	public String getServerIP() {
		return ServerIP;
	}

	public void setServerIP(String serverIP) {
		ServerIP = serverIP;
	}

	public String getServerPort() {
		return ServerPort;
	}

	public void setServerPort(String serverPort) {
		ServerPort = serverPort;
	}

	public String getServerName() {
		return ServerName;
	}

	public void setServerName(String serverName) {
		ServerName = serverName;
	}

	public String getMachineName() {
		return MachineName;
	}

	public void setMachineName(String machineName) {
		MachineName = machineName;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		this.UserID = userID;
	}

	public String getUserPsw() {
		return UserPsw;
	}

	public void setUserPsw(String userPsw) {
		this.UserPsw = userPsw;
	}

	public Boolean isRememberPsw() {
		return isRememberPsw;
	}

	/**
	 * Takes a primitive, so the value is autoboxed and the field can never be reset to null
	 * through this setter.
	 */
	public void setRememberPsw(boolean isRememberPsw) {
		this.isRememberPsw = isRememberPsw;
	}

	public Boolean isAutoLogin() {
		return isAutoLogin;
	}

	public void setAutoLogin(boolean isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}

	/**
	 * Prints the connection and profile fields and both flags but not UserPsw; the UserNum entry
	 * is a fixed empty text.
	 */
	@Override
	public String toString() {
		return "Server信息 [ServerIP=" + ServerIP + ", ServerPort=" + ServerPort
				+ ", ServerName=" + ServerName + ", MachineName=" + MachineName
				+ ", UserNum=" + ""
				+ ", UserID=" + UserID + ", UserName=" + UserName
				+ ", UserCode=" + UserCode + ", Department=" + Department
				+ ", Station=" + Station + ", ImgURL=" + ImgURL
				+ ", isRememberPsw=" + isRememberPsw
				+ ", isAutoLogin=" + isAutoLogin + "]";
	}

}
