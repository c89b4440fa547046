package com.cynonex.zhanggui.test;

import android.content.Context;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds canned JSON replies in place of live responses. Each method returns the header from
 * getPackageHeader with a "ResponseParams" array added, serialized as a string.
 */
public class NewVirtualData {
	
	/**
	 * Reads only "SelectDateType" from sendString. cxt is never used. Returns null if sendString
	 * is not a JSON object or lacks that key.
	 */
	public static String getAnalyseWineSell(Context cxt, PackageCommon packCommon, String sendString) {
		String result = null;
		try {
			JSONObject packageResult = getPackageHeader(packCommon);
			// getString throws JSONException when the key is absent. That exception is caught
			// below, so the caller gets null rather than a partial reply.
			String selectDateType = new JSONObject(sendString).getString("SelectDateType");
			
			// Only 1 and 2 get their own data. Every other value, including 0 and 3, falls to the
			// last branch.
			if (StringUtil.toInt(selectDateType) == 1) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "洋酒类");
				aObject.put("CaptionName", "天");
				// Amounts are put as strings, not numbers, so a reader must parse ValueInfo
				// itself.
				aObject.put("ValueInfo", "266");
				aObject.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject);
				
				JSONObject aObject1 = new JSONObject();
				aObject1.put("ValueID", "2");
				aObject1.put("ValueName", "啤酒类");
				aObject1.put("CaptionName", "天");
				aObject1.put("ValueInfo", "6018");
				aObject1.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject1);
				
				JSONObject aObject2 = new JSONObject();
				aObject2.put("ValueID", "3");
				aObject2.put("ValueName", "小吃类");
				aObject2.put("CaptionName", "天");
				aObject2.put("ValueInfo", "3059");
				aObject2.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject2);
				
				JSONObject aObject3 = new JSONObject();
				aObject3.put("ValueID", "4");
				aObject3.put("ValueName", "果盘类");
				aObject3.put("CaptionName", "天");
				aObject3.put("ValueInfo", "488");
				aObject3.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject3);
				
				JSONObject aObject4 = new JSONObject();
				aObject4.put("ValueID", "5");
				aObject4.put("ValueName", "饮料类");
				aObject4.put("CaptionName", "天");
				aObject4.put("ValueInfo", "3010");
				aObject4.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject4);
				
				JSONObject aObject5 = new JSONObject();
				aObject5.put("ValueID", "6");
				aObject5.put("ValueName", "开房套餐");
				aObject5.put("CaptionName", "天");
				aObject5.put("ValueInfo", "294");
				aObject5.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject5);
				
				// All three branches give six rows with ValueID "1" to "6" in the same order. Only
				// ValueInfo differs between them.
				packageResult.put("ResponseParams", arrResults);
			} else if (StringUtil.toInt(selectDateType) == 2) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "洋酒类");
				aObject.put("CaptionName", "天");
				aObject.put("ValueInfo", "1074");
				aObject.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject);
				
				JSONObject aObject1 = new JSONObject();
				aObject1.put("ValueID", "2");
				aObject1.put("ValueName", "啤酒类");
				aObject1.put("CaptionName", "天");
				aObject1.put("ValueInfo", "26463");
				aObject1.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject1);
				
				JSONObject aObject2 = new JSONObject();
				aObject2.put("ValueID", "3");
				aObject2.put("ValueName", "小吃类");
				aObject2.put("CaptionName", "天");
				aObject2.put("ValueInfo", "14120");
				aObject2.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject2);
				
				JSONObject aObject3 = new JSONObject();
				aObject3.put("ValueID", "4");
				aObject3.put("ValueName", "果盘类");
				aObject3.put("CaptionName", "天");
				aObject3.put("ValueInfo", "2280");
				aObject3.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject3);
				
				JSONObject aObject4 = new JSONObject();
				aObject4.put("ValueID", "5");
				aObject4.put("ValueName", "饮料类");
				aObject4.put("CaptionName", "天");
				aObject4.put("ValueInfo", "12600");
				aObject4.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject4);
				
				JSONObject aObject5 = new JSONObject();
				aObject5.put("ValueID", "6");
				aObject5.put("ValueName", "开房套餐");
				aObject5.put("CaptionName", "天");
				aObject5.put("ValueInfo", "1383");
				aObject5.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject5);
				
				packageResult.put("ResponseParams", arrResults);
			} else {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "洋酒类");
				aObject.put("CaptionName", "天");
				aObject.put("ValueInfo", "2507536");
				aObject.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject);
				
				JSONObject aObject1 = new JSONObject();
				aObject1.put("ValueID", "2");
				aObject1.put("ValueName", "啤酒类");
				aObject1.put("CaptionName", "天");
				aObject1.put("ValueInfo", "2462357");
				aObject1.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject1);
				
				JSONObject aObject2 = new JSONObject();
				aObject2.put("ValueID", "3");
				aObject2.put("ValueName", "小吃类");
				aObject2.put("CaptionName", "天");
				aObject2.put("ValueInfo", "471240");
				aObject2.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject2);
				
				JSONObject aObject3 = new JSONObject();
				aObject3.put("ValueID", "4");
				aObject3.put("ValueName", "果盘类");
				aObject3.put("CaptionName", "天");
				aObject3.put("ValueInfo", "1176282");
				aObject3.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject3);
				
				JSONObject aObject4 = new JSONObject();
				aObject4.put("ValueID", "5");
				aObject4.put("ValueName", "饮料类");
				aObject4.put("CaptionName", "天");
				aObject4.put("ValueInfo", "1121278");
				aObject4.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject4);
				
				JSONObject aObject5 = new JSONObject();
				aObject5.put("ValueID", "6");
				aObject5.put("ValueName", "开房套餐");
				aObject5.put("CaptionName", "天");
				aObject5.put("ValueInfo", "953502");
				aObject5.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject5);
				
				packageResult.put("ResponseParams", arrResults);
			}
			// Runs only if every put succeeded. Otherwise result stays null.
			result = packageResult.toString();
		} catch (JSONException e) {
			// The failure is only printed. Callers must handle a null return.
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Uses the same request format as getAnalyseWineSell, but the date types map differently here:
	 * 0, 1 and 3 have data, and anything else gets an empty list. cxt is never used.
	 */
	public static String getAnalysePay(Context cxt, PackageCommon packCommon, String sendString) {
		String result = null;
		try {
			JSONObject packageResult = getPackageHeader(packCommon);
			// If the key is missing or sendString is not a JSON object, this throws and the method
			// returns null.
			String selectDateType = new JSONObject(sendString).getString("SelectDateType");
			
			// Each branch reuses "现金" as CaptionName for all four rows, not just the first.
			if (StringUtil.toInt(selectDateType) == 0) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "现金");
				aObject.put("CaptionName", "现金");
				// The four amounts are independent constants with no total sent. In this branch
				// they add to 361071 + 32296 + 134364 + 4711 = 532442.
				aObject.put("ValueInfo", "361071");
				aObject.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject);
				
				JSONObject aObject1 = new JSONObject();
				aObject1.put("ValueID", "2");
				aObject1.put("ValueName", "会员卡");
				aObject1.put("CaptionName", "现金");
				aObject1.put("ValueInfo", "32296");
				aObject1.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject1);
				
				JSONObject aObject2 = new JSONObject();
				aObject2.put("ValueID", "3");
				aObject2.put("ValueName", "银行卡");
				aObject2.put("CaptionName", "现金");
				aObject2.put("ValueInfo", "134364");
				aObject2.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject2);
				
				JSONObject aObject3 = new JSONObject();
				aObject3.put("ValueID", "4");
				aObject3.put("ValueName", "挂账");
				aObject3.put("CaptionName", "现金");
				aObject3.put("ValueInfo", "4711");
				aObject3.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject3);
				
				packageResult.put("ResponseParams", arrResults);
			} else if (StringUtil.toInt(selectDateType) == 1) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "现金");
				aObject.put("CaptionName", "现金");
				aObject.put("ValueInfo", "1567988");
				aObject.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject);
				
				JSONObject aObject1 = new JSONObject();
				aObject1.put("ValueID", "2");
				aObject1.put("ValueName", "会员卡");
				aObject1.put("CaptionName", "现金");
				aObject1.put("ValueInfo", "162315");
				aObject1.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject1);
				
				JSONObject aObject2 = new JSONObject();
				aObject2.put("ValueID", "3");
				aObject2.put("ValueName", "银行卡");
				aObject2.put("CaptionName", "现金");
				aObject2.put("ValueInfo", "535104");
				aObject2.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject2);
				
				JSONObject aObject3 = new JSONObject();
				aObject3.put("ValueID", "4");
				aObject3.put("ValueName", "挂账");
				aObject3.put("CaptionName", "现金");
				aObject3.put("ValueInfo", "35266");
				aObject3.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject3);
				
				packageResult.put("ResponseParams", arrResults);
			} else if (StringUtil.toInt(selectDateType) == 3) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "现金");
				aObject.put("CaptionName", "现金");
				aObject.put("ValueInfo", "8321727");
				aObject.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject);
				
				JSONObject aObject1 = new JSONObject();
				aObject1.put("ValueID", "2");
				aObject1.put("ValueName", "会员卡");
				aObject1.put("CaptionName", "现金");
				aObject1.put("ValueInfo", "521526");
				aObject1.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject1);
				
				JSONObject aObject2 = new JSONObject();
				aObject2.put("ValueID", "3");
				aObject2.put("ValueName", "银行卡");
				aObject2.put("CaptionName", "现金");
				aObject2.put("ValueInfo", "2029068");
				aObject2.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject2);
				
				JSONObject aObject3 = new JSONObject();
				aObject3.put("ValueID", "4");
				aObject3.put("ValueName", "挂账");
				aObject3.put("CaptionName", "现金");
				aObject3.put("ValueInfo", "139268");
				aObject3.put("CaptionInfo", "元");	// 单位显示
				arrResults.put(aObject3);
				
				packageResult.put("ResponseParams", arrResults);
			} else {
				JSONArray arrResults = new JSONArray();
				packageResult.put("ResponseParams", arrResults);
			}

			// Reached only when no JSONException was thrown. The empty-list case returns a string
			// here as well.
			result = packageResult.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
