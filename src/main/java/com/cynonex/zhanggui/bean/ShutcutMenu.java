/*
 * Holds one shortcut menu entry from TBL_Shutcut with its ID, name and caption as strings; it is
 * Serializable so it can be passed in an Intent.
 */
package com.cynonex.zhanggui.bean;

import java.io.Serializable;

/**
 * 快捷菜单项(TBL_Shutcut的一行): ID 100-103 为报表, 200-205 为分析。
 */
public class ShutcutMenu implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ID;
	private String Name;
	private String Caption;
	private boolean isSelected = false;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCaption() {
		return Caption;
	}

	public void setCaption(String caption) {
		Caption = caption;
	}

	public boolean getIsSelected() {
		return isSelected;
	}
}
