/*
 * Holds one titled value, both as strings; it is Serializable so lists of it can travel inside
 * Intent extras.
 */
package com.cynonex.zhanggui.bean;

import java.io.Serializable;

/**
 * 标题/值 一对。Room随Intent传递时带着它的列表, 所以要可序列化。
 */
public class KeyValue implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Tittle;
	private String Value;

	public String getTittle() {
		return Tittle;
	}

	public void setTittle(String tittle) {
		Tittle = tittle;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}
}
