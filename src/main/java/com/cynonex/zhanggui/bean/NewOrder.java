/*
 * Holds one order line of a room as plain strings, including quantity, unit price and total. Child
 * lines such as presents may hang in subOrders, and those can nest further.
 */
package com.cynonex.zhanggui.bean;

import java.util.ArrayList;

/**
 * 房间的一条点单; 赠送等子单挂在主单的subOrders下。
 */
public class NewOrder {
	private String WinelistDetailID;
	private String ParentWineListDetailID;
	private String MaterialID;
	private String MaterialName;
	private String MaterialUnit;
	private String PresentSign;
	private String PresentStatus;
	/**
	 * Quantity and both prices arrive as text, so any arithmetic on them has to parse them first
	 * and handle a null or non-numeric value.
	 */
	private String OrderNum;
	private String SellPrice;
	private String OrderName;
	private String TotalPrice;
	/**
	 * Null until setSubOrders is called; the setter keeps the given list itself, so later changes
	 * to that list show through getSubOrders.
	 */
	private ArrayList<NewOrder> subOrders;

	public String getWinelistDetailID() {
		return WinelistDetailID;
	}

	public void setWinelistDetailID(String winelistDetailID) {
		WinelistDetailID = winelistDetailID;
	}

	public String getParentWineListDetailID() {
		return ParentWineListDetailID;
	}

	public void setParentWineListDetailID(String parentWineListDetailID) {
		ParentWineListDetailID = parentWineListDetailID;
	}

	public String getMaterialID() {
		return MaterialID;
	}

	public void setMaterialID(String materialID) {
		MaterialID = materialID;
	}

	public String getMaterialName() {
		return MaterialName;
	}

	public void setMaterialName(String materialName) {
		MaterialName = materialName;
	}

	public String getMaterialUnit() {
		return MaterialUnit;
	}

	public void setMaterialUnit(String materialUnit) {
		MaterialUnit = materialUnit;
	}

	public String getPresentSign() {
		return PresentSign;
	}

	public void setPresentSign(String presentSign) {
		PresentSign = presentSign;
	}

	public String getPresentStatus() {
		return PresentStatus;
	}

	public void setPresentStatus(String presentStatus) {
		PresentStatus = presentStatus;
	}

	public String getOrderNum() {
		return OrderNum;
	}

	public void setOrderNum(String orderNum) {
		OrderNum = orderNum;
	}

	public String getSellPrice() {
		return SellPrice;
	}

	public void setSellPrice(String sellPrice) {
		SellPrice = sellPrice;
	}

	public String getOrderName() {
		return OrderName;
	}

	public void setOrderName(String orderName) {
		OrderName = orderName;
	}

	public String getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	public ArrayList<NewOrder> getSubOrders() {
		return subOrders;
	}

	public void setSubOrders(ArrayList<NewOrder> subOrders) {
		this.subOrders = subOrders;
	}
}
