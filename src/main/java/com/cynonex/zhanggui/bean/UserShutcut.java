package com.cynonex.zhanggui.bean;

import java.io.Serializable;

/**
 * Shortcut entry that adds an address, port, selection flag, icon resource and detail text to
 * ShutcutMenu.
 */
public class UserShutcut extends ShutcutMenu implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * ip
	 */
	private String ip;

	/**
	 * 端口
	 */
	private String port;

	/**
	 * 是否选中
	 */
	private boolean isSelected = false;

	/**
	 * Holds 0 until set.
	 */
	private int drawableResource;

	public int getDrawableResource() {
		return drawableResource;
	}

	public void setDrawableResource(int drawableResource) {
		this.drawableResource = drawableResource;
	}

	/**
	 * @return the ip
	 */
	public String getIp() {
		return ip;
	}

	/**
	 * @param ip
	 *            the ip to set
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * @return the port
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @param port
	 *            the port to set
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * @param isSelected
	 *            the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * @return the detail
	 */
	public String getDetail() {
		return detail;
	}

	/**
	 * @param detail
	 *            the detail to set
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * 详细内容
	 */
	private String detail;

	/**
	 * Matches any ShutcutMenu, not just UserShutcut, and compares only getID(). ip, port and
	 * detail play no part.
	 */
	@Override
	public boolean equals(Object o) {
		Boolean b = false;
		if (o instanceof ShutcutMenu) {
			ShutcutMenu shutcutMenu = (ShutcutMenu) o;

			// If either ID is null, the result is false.
			if (shutcutMenu.getID() != null && shutcutMenu.getID().equals(this.getID())) {
				b = true;
			}
		}
		return b;
	}

	@Override
	public String toString() {
		return "UserShutcut [ip=" + ip + ", port=" + port + ", isSelected="
				+ isSelected + ", drawableResource=" + drawableResource
				+ ", detail=" + detail + ", getIsSelected()="
				+ getIsSelected() + ", getID()=" + getID() + ", getName()="
				+ getName() + ", getCaption()=" + getCaption()
				+ ", toString()=" + super.toString() + "]";
	}

}
