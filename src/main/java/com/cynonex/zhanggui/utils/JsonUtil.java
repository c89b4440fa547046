/*
 * Wraps one JSON text and parses it into a JSONObject on the first getter call, keeping that
 * object for later calls; each getter reads one top-level key.
 */
package com.cynonex.zhanggui.utils;

import com.cynonex.zhanggui.common.AppException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取一个应答(或请求)包的顶层字段。
 * 文本在第一次读取时才解析: null文本抛NullPointerException, 不是JSON对象的文本抛AppException(json)。
 */
public class JsonUtil {
	private final String text;
	private JSONObject json;

	private JsonUtil(String text) {
		this.text = text;
	}

	public static JsonUtil newJsonUtil(String text) {
		return new JsonUtil(text);
	}

	private JSONObject json() throws AppException {
		if (json == null) {
			if (text == null) {
				throw new NullPointerException("应答为空");
			}
			try {
				json = new JSONObject(text);
			} catch (JSONException e) {
				throw AppException.json(e);
			}
		}
		return json;
	}

	/**
	 * 数字、对象等按文本返回; 没有该键或值为null时返回null。
	 */
	public String getString(String key) throws AppException {
		JSONObject obj = json();
		// isNull is true both for a missing key and for JSON null.
		if (obj.isNull(key)) {
			return null;
		}
		// Any other value is returned as its text, e.g. the number 0 as "0" and a nested object as
		// its JSON.
		return obj.opt(key).toString();
	}

	/**
	 * 没有该键或不是对象时抛JSONException。
	 */
	public JSONObject getJSONObject(String key) throws AppException, JSONException {
		return json().getJSONObject(key);
	}

	/**
	 * 没有该键或值为null时返回null; 不是数组时抛JSONException。
	 */
	public JSONArray getJSONArray(String key) throws AppException, JSONException {
		JSONObject obj = json();
		if (obj.isNull(key)) {
			return null;
		}
		return obj.getJSONArray(key);
	}
}
