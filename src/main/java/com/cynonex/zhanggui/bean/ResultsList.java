/*
 * Gathers the outcome of one request: an error code and message, three untyped extra results, and
 * four typed lists. Every setter stores the reference it is given without copying, so later
 * changes to a passed list are visible through the getters. Nothing here is filled in by default;
 * each list stays null until set.
 */
package com.cynonex.zhanggui.bean;

import java.util.List;

public class ResultsList {
	/**
	 * An int, so it reads 0 on a new instance and cannot tell an unset code from an explicit 0.
	 */
	private int ErrCode;
	private String ErrMsg;

	/**
	 * Typed as Object, so callers must know what was stored and cast it back, which throws a
	 * ClassCastException on a wrong guess.
	 */
	private Object extraResult1;

	private Object extraResult2;
	private Object extraResult3;

	private List<Theme> themeList;

	private List<Area> areaList;
	private List<RoomType> typeList;
	private List<Status> statusList;

	public List<Theme> getThemeList() {
		return themeList;
	}

	public void setThemeList(List<Theme> theme) {
		this.themeList = theme;
	}

	public int getErrCode() {
		return ErrCode;
	}

	public void setErrCode(int errCode) {
		ErrCode = errCode;
	}

	public String getErrMsg() {
		return ErrMsg;
	}

	public void setErrMsg(String errMsg) {
		ErrMsg = errMsg;
	}

	public Object getExtraResult1() {
		return extraResult1;
	}

	public void setExtraResult1(Object extraResult1) {
		this.extraResult1 = extraResult1;
	}

	public Object getExtraResult2() {
		return extraResult2;
	}

	public void setExtraResult2(Object extraResult2) {
		this.extraResult2 = extraResult2;
	}

	public Object getExtraResult3() {
		return extraResult3;
	}

	public void setExtraResult3(Object extraResult3) {
		this.extraResult3 = extraResult3;
	}

	public List<Area> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<Area> areaList) {
		this.areaList = areaList;
	}

	public List<RoomType> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<RoomType> typeList) {
		this.typeList = typeList;
	}

	public List<Status> getStatusList() {
		return statusList;
	}

	public void setStatusList(List<Status> statusList) {
		this.statusList = statusList;
	}

	/**
	 * Prints the code, message, extras and three of the lists; themeList is not included.
	 */
	@Override
	public String toString() {
		return "ResultsList [ErrCode=" + ErrCode + ", ErrMsg=" + ErrMsg
				+ ", extraResult1=" + extraResult1 + ", extraResult2="
				+ extraResult2 + ", extraResult3=" + extraResult3
				+ ", areaList=" + areaList + ", typeList=" + typeList
				+ ", statusList=" + statusList + "]";
	}

}
