/*
 * Holds one room-area filter option, an ID and a display name, both kept as strings.
 */
package com.cynonex.zhanggui.bean;

/**
 * 房区(筛选项)
 */
public class Area {
	private String AreaID;
	private String AreaName;

	public String getAreaID() {
		return AreaID;
	}

	public void setAreaID(String areaID) {
		AreaID = areaID;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}
}
