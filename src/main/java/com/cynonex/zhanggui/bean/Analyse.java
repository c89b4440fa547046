/*
 * Holds five string values, an ID, a name and paired caption and info texts, as a mutable bean
 * with no validation or defaults, so every field stays null until its setter is called.
 */
package com.cynonex.zhanggui.bean;

public class Analyse {

	private String ValueID; 
	private String ValueName;

	private String CaptionName;
	private String ValueInfo;
	private String CaptionInfo;
	public String getValueID() {
		return ValueID;
	}
	public void setValueID(String valueID) {
		ValueID = valueID;
	}
	public String getValueName() {
		return ValueName;
	}
	public void setValueName(String valueName) {
		ValueName = valueName;
	}
	public String getCaptionName() {
		return CaptionName;
	}
	public void setCaptionName(String captionName) {
		CaptionName = captionName;
	}
	public String getValueInfo() {
		return ValueInfo;
	}
	public void setValueInfo(String valueInfo) {
		ValueInfo = valueInfo;
	}
	public String getCaptionInfo() {
		return CaptionInfo;
	}
	public void setCaptionInfo(String captionInfo) {
		CaptionInfo = captionInfo;
	}
	/**
	 * Concatenates all five fields in declaration order; an unset field prints as the text null.
	 */
	@Override
	public String toString() {
		return "Analyse [ValueID=" + ValueID + ", ValueName=" + ValueName
				+ ", CaptionName=" + CaptionName + ", ValueInfo=" + ValueInfo
				+ ", CaptionInfo=" + CaptionInfo + "]";
	}
	
}
