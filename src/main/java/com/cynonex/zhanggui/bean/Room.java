/*
 * Represents one room with its status, area, sort, checkout and pricing identifiers, display
 * caption, query text and theme, all as strings. It also holds a list of KeyValue entries for a
 * second level of room state. The class is Serializable with a fixed version, and every accessor
 * stores or returns the field exactly as given, with no checks. An ID that was never set is
 * therefore simply null.
 */
package com.cynonex.zhanggui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Room implements Serializable {
	private static final long serialVersionUID = 1L;
	private String RoomID;
	private String RoomName;
	private String RoomStatuID;
	private String RoomStatuName;
	private String AreaID;
	private String RoomSortID;
	private String OpenBarCheckOutID;
	private String WinePriceType;
	private String RoomCaption;
	private String QueryStr;
	private String RoomTheme;

	public String getRoomTheme() {
		return RoomTheme;
	}

	public void setRoomTheme(String roomTheme) {
		RoomTheme = roomTheme;
	}

	public String getRoomID() {
		return RoomID;
	}

	public void setRoomID(String roomID) {
		RoomID = roomID;
	}

	public String getRoomName() {
		return RoomName;
	}

	public void setRoomName(String roomName) {
		RoomName = roomName;
	}

	public String getRoomStatuID() {
		return RoomStatuID;
	}

	public void setRoomStatuID(String roomStatuID) {
		RoomStatuID = roomStatuID;
	}

	public String getRoomStatuName() {
		return RoomStatuName;
	}

	public void setRoomStatuName(String roomStatuName) {
		RoomStatuName = roomStatuName;
	}

	public String getAreaID() {
		return AreaID;
	}

	public void setAreaID(String areaID) {
		AreaID = areaID;
	}

	public String getRoomSortID() {
		return RoomSortID;
	}

	public void setRoomSortID(String roomSortID) {
		RoomSortID = roomSortID;
	}

	public String getOpenBarCheckOutID() {
		return OpenBarCheckOutID;
	}

	public void setOpenBarCheckOutID(String openBarCheckOutID) {
		OpenBarCheckOutID = openBarCheckOutID;
	}

	public String getWinePriceType() {
		return WinePriceType;
	}

	public void setWinePriceType(String winePriceType) {
		WinePriceType = winePriceType;
	}

	public String getRoomCaption() {
		return RoomCaption;
	}

	public void setRoomCaption(String roomCaption) {
		RoomCaption = roomCaption;
	}

	public String getQueryStr() {
		return QueryStr;
	}

	public void setQueryStr(String queryStr) {
		QueryStr = queryStr;
	}

	/**
	 * Static and reads no instance state; it only exposes the serialization constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Null until setLevelTwoRoomState runs; the getter returns this same list, so edits by the
	 * caller change the room.
	 */
	private ArrayList<KeyValue> LevelTwoRoomState;

	public ArrayList<KeyValue> getLevelTwoRoomState() {
		return LevelTwoRoomState;
	}

	public void setLevelTwoRoomState(ArrayList<KeyValue> levelTwoRoomState) {
		LevelTwoRoomState = levelTwoRoomState;
	}

	/**
	 * Prints every field except RoomTheme; the list is rendered by ArrayList.toString, which calls
	 * each KeyValue's own toString.
	 */
	@Override
	public String toString() {
		return "Room [RoomID=" + RoomID + ", RoomName=" + RoomName
				+ ", RoomStatuID=" + RoomStatuID + ", RoomStatuName="
				+ RoomStatuName + ", AreaID=" + AreaID + ", RoomSortID="
				+ RoomSortID + ", OpenBarCheckOutID=" + OpenBarCheckOutID
				+ ", WinePriceType=" + WinePriceType + ", RoomCaption="
				+ RoomCaption + ", QueryStr=" + QueryStr
				+ ", LevelTwoRoomState=" + LevelTwoRoomState + "]";
	}

}
