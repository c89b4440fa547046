/*
 * Describes one pushed message together with the server address and user it belongs to and its
 * read state, as a Serializable bean. Every field is written and read only through its own setter
 * and getter, with no checks or conversion, so times and IDs stay as the strings they were given.
 * The fixed serialVersionUID lets previously serialized instances be read back as long as the
 * field layout stays compatible.
 */
package com.cynonex.zhanggui.bean;

import java.io.Serializable;

public class NewShortMessage implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = -6883559370223913671L;

	private String pushMessageID; // 新短信ID
	private String pushMessageSign; // 短信标识
	private String pushMessageTypeId; // 短信消息类型ID
	private String pushMessageTypeName; // 短信消息类型名称
	private String pushMessageDateTime; // 短信通知时间
	private String pushMessageTitle; // 短信消息标题
	private String pushMessageInfo; // 短信消息内容

	private String ServerIP;// 此消息属于对应的服务器IP
	private String ServerPort;// 此消息属于对应的服务器端口
	private String UserID;// 此消息对应的用户ID
	/**
	 * An int rather than a boolean, so it is 0 on a new instance, and setIsRead accepts any int
	 * without a range check.
	 */
	private int isRead;// 是否阅读
	private String isReadTime;// 阅读时间

	public String getIsReadTime() {
		return isReadTime;
	}

	public void setIsReadTime(String isReadTime) {
		this.isReadTime = isReadTime;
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

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public String getPushMessageID() {
		return pushMessageID;
	}

	public void setPushMessageID(String pushMessageID) {
		this.pushMessageID = pushMessageID;
	}

	public String getPushMessageSign() {
		return pushMessageSign;
	}

	public void setPushMessageSign(String pushMessageSign) {
		this.pushMessageSign = pushMessageSign;
	}

	public String getPushMessageTypeId() {
		return pushMessageTypeId;
	}

	public void setPushMessageTypeId(String pushMessageTypeId) {
		this.pushMessageTypeId = pushMessageTypeId;
	}

	public String getPushMessageTypeName() {
		return pushMessageTypeName;
	}

	public void setPushMessageTypeName(String pushMessageTypeName) {
		this.pushMessageTypeName = pushMessageTypeName;
	}

	public String getPushMessageDateTime() {
		return pushMessageDateTime;
	}

	public void setPushMessageDateTime(String pushMessageDateTime) {
		this.pushMessageDateTime = pushMessageDateTime;
	}

	public String getPushMessageTitle() {
		return pushMessageTitle;
	}

	public void setPushMessageTitle(String pushMessageTitle) {
		this.pushMessageTitle = pushMessageTitle;
	}

	public String getPushMessageInfo() {
		return pushMessageInfo;
	}

	public void setPushMessageInfo(String pushMessageInfo) {
		this.pushMessageInfo = pushMessageInfo;
	}

	/**
	 * Static accessor that returns the serialization version constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Lists all twelve fields, including the read state and server details; unset strings appear
	 * as null.
	 */
	@Override
	public String toString() {
		return "NewShortMessage [pushMessageID=" + pushMessageID
				+ ", pushMessageSign=" + pushMessageSign
				+ ", pushMessageTypeId=" + pushMessageTypeId
				+ ", pushMessageTypeName=" + pushMessageTypeName
				+ ", pushMessageDateTime=" + pushMessageDateTime
				+ ", pushMessageTitle=" + pushMessageTitle
				+ ", pushMessageInfo=" + pushMessageInfo + ", ServerIP="
				+ ServerIP + ", ServerPort=" + ServerPort + ", UserID="
				+ UserID + ", isRead=" + isRead + ", isReadTime=" + isReadTime
				+ "]";
	}

}
