/*
 * Holds one room-status filter option: an ID and a display name, both plain strings with getters
 * and setters.
 */
package com.cynonex.zhanggui.bean;

/**
 * 房态(筛选项)
 */
public class Status {
	private String StatusID;
	private String StatusName;

	public String getStatusID() {
		return StatusID;
	}

	public void setStatusID(String statusID) {
		StatusID = statusID;
	}

	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
}
