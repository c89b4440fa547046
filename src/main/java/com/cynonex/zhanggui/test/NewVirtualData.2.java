package com.cynonex.zhanggui.test;

import android.content.Context;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns canned report responses chosen only by the request's staff ID and date type. Nothing
 * here reads a store or the network, so the figures change only by editing the literals below.
 */
public class NewVirtualData {

	/**
	 * 获取门店营业汇总信息
	 * Builds a canned business summary response, choosing figures by the requested date type and staff ID.
	 * @param srcContext
	 * @param packCommon
	 * @param sendString request JSON holding "StaffID" and "SelectDateType"
	 * @return the response JSON as a string, or null if the request cannot be parsed
	 */
	public static String getReportRevenue(Context srcContext, PackageCommon packCommon, String sendString) {
		// Stays null until the whole response has been built, so a JSONException anywhere on the
		// way returns null rather than a half-filled package.
		String result = null;
		try {
			// The header object is the one returned to the caller. Every branch below only adds or
			// replaces keys on it.
			JSONObject packageResult = getPackageHeader(packCommon);

			// A malformed sendString throws JSONException here, and the method then returns null.
			JSONObject sendStr = new JSONObject(sendString);
			// getString throws JSONException when "StaffID" is absent, which also ends in a null
			// return. The ID is compared as text and never parsed.
			String userID = sendStr.getString("StaffID");
			// "SelectDateType" must be present as well. Only the values 0, 1, 2, 3 and -1 select a
			// data set below; any other value takes the error branch.
			int dateType = StringUtil.toInt(sendStr.getString("SelectDateType"));

			// Staff ID "6666" gets its own set of figures. Any other ID, including an empty one,
			// falls through to the second set. The case-insensitive compare changes nothing for a
			// purely numeric ID.
			if (userID.equalsIgnoreCase("6666")) {
				// Date types are 0 today, 1 this week, 2 this month, 3 this year and -1
				// cumulative. Both staff branches test the same five values.
				if (dateType == 0) {// 今天
					JSONArray arrResults = new JSONArray();
					// For this staff ID, "today" answers with an empty array and sets no error
					// keys, so callers must cope with zero groups on an otherwise normal reply.
					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 1) {// 本周
					// Every populated branch builds the same five groups in InfoNo order 1 to 5.
					// JSONArray keeps insertion order, so the order of the put calls is the order
					// the groups appear in.
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					// InfoNo is a string, not a number, in every group.
					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					// Totals are strings of the form "合计:" plus the number, e.g. "合计:106624".
					// Nothing recomputes them from InfoList, so changing an item value leaves the
					// total as it was.
					object.put("InfoRemark", "合计:" + 106624);
					// InfoFilter is always the first character of InfoName (酒 for 酒水销售). Keep the
					// two matching when renaming a group.
					object.put("InfoFilter", "酒");

					// Each group carries its items in InfoList as ShowTitle/ShowValue pairs.
					// ShowValue is always a string built with "" + number.
					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					// Written as a difference so the week's sales line agrees with the group
					// total: 106683 - 59 = 106624, the value in InfoRemark above. The parentheses
					// are required, because without them the expression would be String minus int
					// and would not compile. 59 is also the 低消差额 value in group 2.
					aKeyValue.put("ShowValue", "" + (106683 - 59));
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					// The remark is fixed at 0 and is independent of the items below, where 低消差额
					// is 59.
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 59);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					// The member recharge total equals its only non-zero item: 10000 + 0 = 10000.
					object2.put("InfoRemark", "合计:" + 10000);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 10000);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// The group 5 total is the sum of its four items: 11495 + 3822 + 0 + 158 =
					// 15475.
					object4.put("InfoRemark", "合计:" + 15475);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 11495);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 3822);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 158);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					// ResponseParams is an array of groups on every populated branch. The error
					// branches put a plain string under the same key.
					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 2) {// 本月
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					// From the month branch on, the sales item repeats the group total directly,
					// with no subtraction.
					object.put("InfoRemark", "合计:" + 475508);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 475508);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 413);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 83600);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 83600);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// 31565 + 19249 + 0 + 571 = 51385.
					object4.put("InfoRemark", "合计:" + 51385);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 31565);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 19249);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 571);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 3) { // 本年
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					object.put("InfoRemark", "合计:" + 2058721);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 2058721);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 1766);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 531886);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 531886);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// 122569 + 77479 + 0 + 2359 = 202407. The other staff branch uses the same
					// year figures for this group.
					object4.put("InfoRemark", "合计:" + 202407);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 122569);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 77479);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 2359);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == -1) {// 累计
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					object.put("InfoRemark", "合计:" + 7257256);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 7257256);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 18301);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 3526486);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 3526486);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// 461623 + 297087 + 0 + 13259 = 771969.
					object4.put("InfoRemark", "合计:" + 771969);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 461623);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 297087);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 13259);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else {
					// Both error keys are removed and then written again, so ErrorCode ends as the
					// integer 1 and ErrorMsg as the text below, whatever the header held.
					packageResult.remove("ErrorCode");
					packageResult.remove("ErrorMsg");
					packageResult.put("ErrorCode", 1);
					packageResult.put("ErrorMsg", "不存在营业汇总");
					// ResponseParams becomes a plain string here, not an array. Callers that read
					// it as a JSONArray need to check the error first.
					packageResult.put("ResponseParams", "不存在营业汇总");
				}

			} else {
				// Every staff ID other than "6666" lands here. Unlike that branch, "today" carries
				// full figures.
				if (dateType == 0) {// 今天
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					// In this branch the sales item equals the total for every date type.
					object.put("InfoRemark", "合计:" + 24069);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 24069);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 63);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 25000);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 25000);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// 2119 + 1150 + 0 + 12 = 3281.
					object4.put("InfoRemark", "合计:" + 3281);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 2119);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 1150);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 12);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 1) {// 本周
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					object.put("InfoRemark", "合计:" + 69175);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 69175);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 59);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 20000);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 20000);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// 848 + 1563 + 0 + 16 = 2427.
					object4.put("InfoRemark", "合计:" + 2427);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 848);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 1563);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 16);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 2) {// 本月
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					object.put("InfoRemark", "合计:" + 500661);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 500661);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 413);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 85000);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 85000);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// 6883 + 8410 + 0 + 638 = 15931.
					object4.put("InfoRemark", "合计:" + 15931);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 6883);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 8410);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 638);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 3) { // 本年
					// This year's 低消差额 (1766) and all of group 5 repeat the "6666" year figures.
					// Only sales and member recharge differ.
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					object.put("InfoRemark", "合计:" + 1918249);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 1918249);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 1766);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 265000);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 265000);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					aKeyValue7.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					object4.put("InfoRemark", "合计:" + 202407);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 122569);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 77479);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 2359);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == -1) {// 累计
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					object.put("InfoRemark", "合计:" + 10882522);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					aKeyValue.put("ShowValue", "" + 10882522);
					arrKV.put(aKeyValue);
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					aKeyValue1.put("ShowValue", "" + 18301);
					arrKV1.put(aKeyValue1);

					// 分组内容2
					JSONObject aKeyValue2 = new JSONObject();
					aKeyValue2.put("ShowTitle", "包厢费");
					aKeyValue2.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue2);

					// 分组内容3
					JSONObject aKeyValue3 = new JSONObject();
					aKeyValue3.put("ShowTitle", "钟点费");
					aKeyValue3.put("ShowValue", "" + 0);
					arrKV1.put(aKeyValue3);

					object1.put("InfoList", arrKV1);

					arrResults.put(object1);

					// 分组3
					JSONObject object2 = new JSONObject();

					object2.put("InfoNo", "3");
					object2.put("InfoName", "会员充值");
					object2.put("InfoRemark", "合计:" + 1209000);
					object2.put("InfoFilter", "会");

					JSONArray arrKV2 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue4 = new JSONObject();
					aKeyValue4.put("ShowTitle", "会员充值");
					aKeyValue4.put("ShowValue", "" + 1209000);
					arrKV2.put(aKeyValue4);

					// 分组内容2
					JSONObject aKeyValue5 = new JSONObject();
					aKeyValue5.put("ShowTitle", "会员扣除");
					aKeyValue5.put("ShowValue", "" + 0);
					arrKV2.put(aKeyValue5);

					object2.put("InfoList", arrKV2);

					arrResults.put(object2);

					// 分组4
					JSONObject object3 = new JSONObject();

					object3.put("InfoNo", "4");
					object3.put("InfoName", "其它收入");
					object3.put("InfoRemark", "合计:" + 0);
					object3.put("InfoFilter", "其");

					JSONArray arrKV3 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue6 = new JSONObject();
					aKeyValue6.put("ShowTitle", "服务费");
					aKeyValue6.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue6);

					// 分组内容2
					JSONObject aKeyValue7 = new JSONObject();
					aKeyValue7.put("ShowTitle", "盈亏金额");
					// 盈亏金额 is 67 here while the group total stays 0, because totals are literals
					// rather than sums.
					aKeyValue7.put("ShowValue", "" + 67);
					arrKV3.put(aKeyValue7);

					// 分组内容3
					JSONObject aKeyValue8 = new JSONObject();
					aKeyValue8.put("ShowTitle", "调整金额");
					aKeyValue8.put("ShowValue", "" + 0);
					arrKV3.put(aKeyValue8);

					object3.put("InfoList", arrKV3);

					arrResults.put(object3);

					// 分组5
					JSONObject object4 = new JSONObject();

					object4.put("InfoNo", "5");
					object4.put("InfoName", "营收减免");
					// 461623 + 229127 + 0 + 19441 = 710191. 免单金额 matches the "6666" cumulative
					// figure; the discount does not.
					object4.put("InfoRemark", "合计:" + 710191);
					object4.put("InfoFilter", "营");

					JSONArray arrKV4 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue9 = new JSONObject();
					aKeyValue9.put("ShowTitle", "免单金额");
					aKeyValue9.put("ShowValue", "" + 461623);
					arrKV4.put(aKeyValue9);

					// 分组内容2
					JSONObject aKeyValue10 = new JSONObject();
					aKeyValue10.put("ShowTitle", "折扣金额");
					aKeyValue10.put("ShowValue", "" + 229127);
					arrKV4.put(aKeyValue10);

					// 分组内容3
					JSONObject aKeyValue11 = new JSONObject();
					aKeyValue11.put("ShowTitle", "盈亏金额");
					aKeyValue11.put("ShowValue", "" + 0);
					arrKV4.put(aKeyValue11);

					// 分组内容4
					JSONObject aKeyValue12 = new JSONObject();
					aKeyValue12.put("ShowTitle", "调整金额");
					aKeyValue12.put("ShowValue", "" + 19441);
					arrKV4.put(aKeyValue12);

					object4.put("InfoList", arrKV4);

					arrResults.put(object4);

					packageResult.put("ResponseParams", arrResults);

				} else {
					// An unknown date type is reported differently from the "6666" branch. Here
					// Status is set to false, and ErrorCode and ErrorMsg are not touched.
					packageResult.put("Status", false);
					// As in the other error branch, ResponseParams holds a string instead of an
					// array.
					packageResult.put("ResponseParams", "不存在营业汇总");
				}

			}
			// The package is serialised only after a branch has finished, so the returned text
			// always holds one branch's full set of keys.
			result = packageResult.toString();

		} catch (JSONException e) {
			// Only JSONException is caught. The trace is printed and result stays null, so callers
			// must handle a null return.
			e.printStackTrace();
		}
		return result;
	}
}
