/*
 * Holds one room-type filter option: its ID and display name, both kept as strings.
 */
package com.cynonex.zhanggui.bean;

/**
 * 房型(筛选项)
 */
public class RoomType {
	private String TypeId;
	private String TypeName;

	public String getTypeId() {
		return TypeId;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
}
