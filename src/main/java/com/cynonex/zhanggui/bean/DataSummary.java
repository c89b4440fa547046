/*
 * Carries three strings, a name, a caption and an info text, through plain getters and setters;
 * with no toString override, printing it gives only the class name and hash.
 */
package com.cynonex.zhanggui.bean;

public class DataSummary {

	private String CountName;  
	private String CountCaption; 
	private String CountInfo;

	public String getCountName() {
		return CountName;
	}
	public void setCountName(String countName) {
		CountName = countName;
	}
	public String getCountCaption() {
		return CountCaption;
	}
	public void setCountCaption(String countCaption) {
		CountCaption = countCaption;
	}
	public String getCountInfo() {
		return CountInfo;
	}
	public void setCountInfo(String countInfo) {
		CountInfo = countInfo;
	}

}
