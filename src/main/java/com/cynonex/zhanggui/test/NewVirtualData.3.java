package com.cynonex.zhanggui.test;

import android.content.Context;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the wine report package from hard-coded figures. Every call returns the same body; only
 * the header comes from pkgCommon.
 */
public class NewVirtualData {

	/**
	 * 获取请求报表酒水包
	 */
	public static String getReportWine(Context context , PackageCommon pkgCommon , String sendString){
		
		// Stays null if any step throws JSONException, so callers get null rather than a partial
		// package.
		String strPack = null;
		try {
			// 1.包头
			JSONObject jsPack = getPackageHeader(pkgCommon);
			
			// 2.包体
			JSONArray jsParams = new JSONArray();
			
			// 项目各个大组
			JSONObject aGroupObject ;
			JSONArray arrItems;
			JSONObject aKeyValue;
			
			// Group 1 is the grand total. Each of its rows is the sum of that row over groups 2 to
			// 7. For example, 销售 is 31+836+396+43+254+38 = 1598 and
			// ¥18680+22631+4644+6944+4779+7474 = ¥65152. Changing any group's figures means
			// changing this group too.
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "1");
			aGroupObject.put("InfoName", "总计");
			// InfoRemark repeats the sum of the five rows below it: 142+30+0+0+1598 = 1770 and
			// ¥3491+4075+0+0+65152 = ¥72718. The four tabs separate the count from the amount.
			aGroupObject.put("InfoRemark", "合计:数量1770\t\t\t\t¥72718");
			aGroupObject.put("InfoFilter", "总");
			// Each group gets a fresh arrItems and each row a fresh aKeyValue, because put stores
			// the object itself. Reusing one would make later edits show up in entries already
			// added.
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			// Every group lists the same five titles in the same order: 例送, 赠送, 配送, 酒卡, 销售.
			aKeyValue.put("ShowTitle", "例送");
			aKeyValue.put("ShowValue", "数量142 | ¥3491");
			arrItems.put(aKeyValue);
			// KEY VALUE 2
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "赠送");
			aKeyValue.put("ShowValue", "数量30|¥4075");
			arrItems.put(aKeyValue);
			// KEY VALUE 3
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "配送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 4
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "酒卡");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 5
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "销售");
			aKeyValue.put("ShowValue", "数量1598|¥65152");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			
			// 项目各个大组
			aGroupObject = new JSONObject();
			// InfoNo runs from "1" to "7" in the order the groups are appended to jsParams.
			aGroupObject.put("InfoNo", "2");
			aGroupObject.put("InfoName", "洋酒类小计");
			// 1+0+0+0+31 = 32 items and ¥580+18680 = ¥19260.
			aGroupObject.put("InfoRemark", "合计:数量32\t\t\t\t¥19260");
			aGroupObject.put("InfoFilter", "洋");
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "例送");
			aKeyValue.put("ShowValue", "数量1|¥580");
			arrItems.put(aKeyValue);
			// KEY VALUE 2
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "赠送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 3
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "配送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 4
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "酒卡");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 5
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "销售");
			aKeyValue.put("ShowValue", "数量31|¥18680");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			// 项目各个大组
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "3");
			aGroupObject.put("InfoName", "啤酒类小计");
			// 0+5+0+0+836 = 841 items and ¥125+22631 = ¥22756.
			aGroupObject.put("InfoRemark", "合计:数量841\t\t\t\t¥22756");
			aGroupObject.put("InfoFilter", "啤");
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "例送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 2
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "赠送");
			aKeyValue.put("ShowValue", "数量5|¥125");
			arrItems.put(aKeyValue);
			// KEY VALUE 3
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "配送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 4
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "酒卡");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 5
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "销售");
			aKeyValue.put("ShowValue", "数量836|¥22631");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			// 项目各个大组
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "4");
			aGroupObject.put("InfoName", "小吃类小计");
			// 8+0+0+0+396 = 404 items and ¥347+4644 = ¥4991.
			aGroupObject.put("InfoRemark", "合计:数量404\t\t\t\t¥4991");
			aGroupObject.put("InfoFilter", "小");
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "例送");
			aKeyValue.put("ShowValue", "数量8|¥347");
			arrItems.put(aKeyValue);
			// KEY VALUE 2
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "赠送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 3
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "配送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 4
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "酒卡");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 5
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "销售");
			aKeyValue.put("ShowValue", "数量396|¥4644");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			// 项目各个大组
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "5");
			aGroupObject.put("InfoName", "果盘类小计");
			// 0+25+0+0+43 = 68 items and ¥3950+6944 = ¥10894.
			aGroupObject.put("InfoRemark", "合计:数量68\t\t\t\t¥10894");
			aGroupObject.put("InfoFilter", "果");
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "例送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 2
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "赠送");
			aKeyValue.put("ShowValue", "数量25|¥3950");
			arrItems.put(aKeyValue);
			// KEY VALUE 3
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "配送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 4
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "酒卡");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 5
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "销售");
			aKeyValue.put("ShowValue", "数量43|¥6944");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			// 项目各个大组
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "6");
			aGroupObject.put("InfoName", "饮料小计");
			// 133+0+0+0+254 = 387 items and ¥2564+4779 = ¥7343.
			aGroupObject.put("InfoRemark", "合计:数量387\t\t\t\t¥7343");
			aGroupObject.put("InfoFilter", "饮");
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "例送");
			aKeyValue.put("ShowValue", "数量133|¥2564");
			arrItems.put(aKeyValue);
			// KEY VALUE 2
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "赠送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 3
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "配送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 4
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "酒卡");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 5
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "销售");
			aKeyValue.put("ShowValue", "数量254|¥4779");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			// 项目各个大组
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "7");
			aGroupObject.put("InfoName", "开房套餐");
			// Only the 销售 row is non-zero here, so the total equals it: 38 items, ¥7474.
			aGroupObject.put("InfoRemark", "合计:数量38\t\t\t\t¥7474");
			aGroupObject.put("InfoFilter", "饮");
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "例送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 2
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "赠送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 3
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "配送");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 4
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "酒卡");
			aKeyValue.put("ShowValue", "数量0|¥0");
			arrItems.put(aKeyValue);
			// KEY VALUE 5
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "销售");
			aKeyValue.put("ShowValue", "数量38|¥7474");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			// 包体
			jsPack.put("ResponseParams", jsParams);
			
			// The groups appear in ResponseParams in the order they were put, so the grand total
			// comes first.
			strPack = jsPack.toString();
		} catch (JSONException e) {
			// After the trace is printed, the method returns null.
			e.printStackTrace();
		}
		
		return strPack;
	}

}
