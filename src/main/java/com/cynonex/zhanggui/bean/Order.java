/*
 * Models one ordered item line as Serializable strings: its goods, its price/unit text, quantity,
 * amount and order type. It can nest further Order lines under subOrders to form a tree.
 * Quantities and money are kept as text, so any arithmetic needs the caller to parse them first.
 */
package com.cynonex.zhanggui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
	/**
	 * With a fixed version, serialized orders stay readable, and so do their nested lines, because
	 * ArrayList and Order are both Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String MatterSno;// 所点商品的序号
	private String MatterID;// 商品ID
	private String MatterName;// 商品名称
	private String PriceAndUnit;// 单价/单位：格式为：单价/单位
	private String SellNum;// 点单数量：此次点单的个数
	private String SellMoney;// 点单金额
	private String OrderType;// 点单类型
	private String OrderName;// 点单类型名称：OrderType的类型对应的名称

	/**
	 * Null until setSubOrders is called; the getter hands back this same list, so changes a caller
	 * makes to it show up in this order.
	 */
	private ArrayList<Order> subOrders;

	public String getMatterSno() {
		return MatterSno;
	}

	public void setMatterSno(String matterSno) {
		MatterSno = matterSno;
	}

	public String getMatterID() {
		return MatterID;
	}

	public void setMatterID(String matterID) {
		MatterID = matterID;
	}

	public String getMatterName() {
		return MatterName;
	}

	public void setMatterName(String matterName) {
		MatterName = matterName;
	}

	public String getPriceAndUnit() {
		return PriceAndUnit;
	}

	public void setPriceAndUnit(String priceAndUnit) {
		PriceAndUnit = priceAndUnit;
	}

	public String getSellNum() {
		return SellNum;
	}

	public void setSellNum(String sellNum) {
		SellNum = sellNum;
	}

	public String getSellMoney() {
		return SellMoney;
	}

	public void setSellMoney(String sellMoney) {
		SellMoney = sellMoney;
	}

	public String getOrderType() {
		return OrderType;
	}

	public void setOrderType(String orderType) {
		OrderType = orderType;
	}

	public String getOrderName() {
		return OrderName;
	}

	public void setOrderName(String orderName) {
		OrderName = orderName;
	}

	public ArrayList<Order> getSubOrders() {
		return subOrders;
	}

	public void setSubOrders(ArrayList<Order> subOrders) {
		this.subOrders = subOrders;
	}

	/**
	 * Leaves out subOrders, so printing a parent shows none of its nested lines.
	 */
	@Override
	public String toString() {
		return "Order [MatterSno=" + MatterSno + ", MatterID=" + MatterID
				+ ", MatterName=" + MatterName + ", PriceAndUnit="
				+ PriceAndUnit + ", SellNum=" + SellNum + ", SellMoney="
				+ SellMoney + ", OrderType=" + OrderType + ", OrderName="
				+ OrderName + "]";
	}

}
