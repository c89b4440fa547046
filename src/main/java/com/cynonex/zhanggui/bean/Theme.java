/*
 * Holds one room-theme filter option, made of an ID string and a display name string.
 */
package com.cynonex.zhanggui.bean;

/**
 * 房间主题(筛选项)
 */
public class Theme {
	private String ThemeID;
	private String ThemeName;

	public String getThemeID() {
		return ThemeID;
	}

	public void setThemeID(String themeID) {
		ThemeID = themeID;
	}

	public String getThemeName() {
		return ThemeName;
	}

	public void setThemeName(String themeName) {
		ThemeName = themeName;
	}
}
