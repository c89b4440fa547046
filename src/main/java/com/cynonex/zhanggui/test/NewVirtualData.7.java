package com.cynonex.zhanggui.test;

import android.content.Context;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static builders of fixed JSON sample data; holds no state, so the methods can be called from any
 * thread.
 */
public class NewVirtualData {
	// Canned push-message list, filled only for staff "6666" requesting from message ID 0
	public static String getMessage(Context context,PackageCommon pkgCommon,String sendString){
		// Stays null when any JSON step throws, for example when sendString is not JSON or lacks
		// the StaffID or PushMessageID key, since getString throws on a missing key; callers must
		// handle a null return.
		String result = null;
		try {
			JSONObject packageResult = getPackageHeader(pkgCommon);
			JSONObject sendStr = new JSONObject(sendString);
			String userID = sendStr.getString("StaffID");
			// Only 0 yields messages; any other ID, such as a client asking for messages after one
			// it already holds, gets an empty ResponseParams array.
			int PushMessageID = StringUtil.toInt(sendStr.getString("PushMessageID"));
			// Array order is insertion order, not sorted by ID or time, so the client sees the
			// messages in exactly the order they are put below.
			JSONArray  arrMessage = new JSONArray();
			// Case-insensitive, though with an all-digit ID that only matters if the value is
			// changed to contain letters.
			if(userID.equalsIgnoreCase("6666")){
				if(0 == PushMessageID){
					JSONObject aMessage = new JSONObject();
					// Every value, numeric IDs included, is stored as a JSON string, so readers
					// expecting strings keep working.
					aMessage.put("PushMessageID",  "1");
					aMessage.put("PushMessageSign", "1");
					aMessage.put("PushMessageTypeID", "1");
					aMessage.put("PushMessageTypeName", "赠送提醒");
					aMessage.put("PushMessageDateTime", "2014-12-01 22:57:31");
					aMessage.put("PushMessageTitle", "对包[201]进行了赠送");
					aMessage.put("PushMessageInfo", "赵总包厢[201]进行赠送，赠送物品[黑椒鸡软骨x1,椒盐鱿鱼卷x2]操作员:孙丽");
					arrMessage.put(aMessage);
					JSONObject aMessage1 = new JSONObject();
					aMessage1.put("PushMessageID",  "2");
					aMessage1.put("PushMessageSign", "1");
					aMessage1.put("PushMessageTypeID", "1");
					aMessage1.put("PushMessageTypeName", "赠送提醒");
					aMessage1.put("PushMessageTitle", "对包[501]进行了赠送");
					aMessage1.put("PushMessageDateTime", "2014-05-01 23:12:12");
					aMessage1.put("PushMessageInfo", "赵总对包厢[501]进行赠送，赠送物品[精致果盘x1,黑椒鸡软骨x1]操作员:周敏");
					arrMessage.put(aMessage1);
					JSONObject aMessage2 = new JSONObject();
					aMessage2.put("PushMessageID",  "3");
					aMessage2.put("PushMessageSign", "1");
					aMessage2.put("PushMessageTypeID", "1");
					aMessage2.put("PushMessageTypeName", "赠送提醒");
					aMessage2.put("PushMessageTitle", "对包[VIP001]进行了赠送");
					aMessage2.put("PushMessageDateTime", "2014-06-01 23:35:16");
					aMessage2.put("PushMessageInfo", "赵总于对包厢[VIP001]进行赠送，赠送物品[精致果盘x1,椒盐鱿鱼卷x2]操作员:郑芳");
					arrMessage.put(aMessage2);
					JSONObject aMessage3 = new JSONObject();
					aMessage3.put("PushMessageID",  "4");
					aMessage3.put("PushMessageSign", "1");
					aMessage3.put("PushMessageTypeID", "1");
					aMessage3.put("PushMessageTypeName", "赠送提醒");
					aMessage3.put("PushMessageTitle", "对包[312]进行了赠送");
					aMessage3.put("PushMessageDateTime", "2014-06-02 21:11:15");
					aMessage3.put("PushMessageInfo", "赵总于对包厢[312]进行赠送，赠送物品[精致果盘x1]操作员:钱慧");
					arrMessage.put(aMessage3);
					JSONObject aMessage4 = new JSONObject();
					aMessage4.put("PushMessageID",  "5");
					aMessage4.put("PushMessageSign", "1");
					aMessage4.put("PushMessageTypeID", "2");
					aMessage4.put("PushMessageTypeName", "打折提醒");
					aMessage4.put("PushMessageTitle", "对包厢[VIP001]进行打折");
					aMessage4.put("PushMessageDateTime", "2014-06-02 1:29:33");
					aMessage4.put("PushMessageInfo", "赵总对包厢[VIP001]进行打折，折扣率[9.5折]操作员:陈海波");
					arrMessage.put(aMessage4);
					JSONObject aMessage5 = new JSONObject();
					aMessage5.put("PushMessageID",  "6");
					aMessage5.put("PushMessageSign", "1");
					aMessage5.put("PushMessageTypeID", "2");
					aMessage5.put("PushMessageTypeName", "打折提醒");
					aMessage5.put("PushMessageDateTime", "2014-06-02 0:12:46");
					aMessage5.put("PushMessageTitle", "对包厢[VIP002]进行打折");
					aMessage5.put("PushMessageInfo", "赵总对包厢[VIP002]进行打折，折扣率[9.5折]操作员:陈海波");
					arrMessage.put(aMessage5);
					JSONObject aMessage6 = new JSONObject();
					aMessage6.put("PushMessageID",  "7");
					aMessage6.put("PushMessageSign", "1");
					aMessage6.put("PushMessageTypeID", "3");
					aMessage6.put("PushMessageTypeName", "免单提醒");
					aMessage6.put("PushMessageTitle", "对包厢[403]进行免单");
					aMessage6.put("PushMessageDateTime", "2014-06-02 1:05:12");
					aMessage6.put("PushMessageInfo", "赵总对包厢[403]进行免单，免单金额[3890.00]操作员:陈海波");
					arrMessage.put(aMessage6);
					JSONObject aMessage7 = new JSONObject();
					aMessage7.put("PushMessageID",  "8");
					aMessage7.put("PushMessageSign", "1");
					aMessage7.put("PushMessageTypeID", "3");
					aMessage7.put("PushMessageTypeName", "免单提醒");
					aMessage7.put("PushMessageTitle", "对包厢[305]进行免单");
					aMessage7.put("PushMessageDateTime", "2014-06-03 0:59:21");
					aMessage7.put("PushMessageInfo", "赵总对包厢[305]进行免单，免单金额[2280.00]操作员:陈海波");
					arrMessage.put(aMessage7);
					JSONObject aMessage8 = new JSONObject();
					aMessage8.put("PushMessageID",  "9");
					// Messages 9 to 11 carry sign "0" and request-style type names, while 1 to 8
					// carry sign "1"; keep the sign and the type name in step when adding entries.
					aMessage8.put("PushMessageSign", "0");
					aMessage8.put("PushMessageTypeID", "1");
					aMessage8.put("PushMessageTypeName", "赠送申请");
					aMessage8.put("PushMessageDateTime", "2014-06-01 22:57:56");
					aMessage8.put("PushMessageTitle", "申请对包[201]进行了赠送");
					aMessage8.put("PushMessageInfo", "孙丽申请对包厢[201]进行赠送，赠送物品[黑椒鸡软骨x1,椒盐鱿鱼卷x2]");
					arrMessage.put(aMessage8);
					JSONObject aMessage9 = new JSONObject();
					aMessage9.put("PushMessageID",  "10");
					aMessage9.put("PushMessageSign", "0");
					aMessage9.put("PushMessageTypeID", "1");
					aMessage9.put("PushMessageTypeName", "赠送申请");
					aMessage9.put("PushMessageTitle", "申请对包[501]进行了赠送");
					aMessage9.put("PushMessageDateTime", "2014-06-01 23:12:32");
					aMessage9.put("PushMessageInfo", "周敏申请对包厢[501]赠送，赠送物品[精致果盘x1,黑椒鸡软骨x1]");
					arrMessage.put(aMessage9);
					JSONObject aMessage10 = new JSONObject();
					aMessage10.put("PushMessageID",  "11");
					aMessage10.put("PushMessageSign", "0");
					aMessage10.put("PushMessageTypeID", "3");
					aMessage10.put("PushMessageTypeName", "免单申请");
					aMessage10.put("PushMessageTitle", "申请对包厢[305]进行免单");
					aMessage10.put("PushMessageDateTime", "2014-12-02 00:59:21");
					aMessage10.put("PushMessageInfo", "陈海波对包厢[305]申请免单，免单金额[2280.00]操作员:");
					arrMessage.put(aMessage10);
				}
				
				// Set only for staff "6666", so every other staff gets the header with no
				// ResponseParams key at all rather than an empty array.
				packageResult.put("ResponseParams", arrMessage);
			}
			result = packageResult.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	// Appends a fixed set of sample rooms with their second-level states
	private static void initOneRooms (JSONArray arrResults) throws JSONException{
		JSONObject aObject = new JSONObject();
		aObject.put("RoomID", "1001");
		aObject.put("RoomName", "101");
		// RoomStateID and RoomStateName are set as a matched pair per room (1 and 空闲, 2 and 结帐,
		// and so on); change both together.
		aObject.put("RoomStateID", "1");
		aObject.put("RoomStateName", "空闲");
		aObject.put("AreaID", "1");
		aObject.put("RoomSortID", "1");
		aObject.put("RoomSubjectID", "3");
		// Kept as strings so IDs with leading zeros such as "000001" survive; parsing them as
		// numbers would turn that into 1.
		aObject.put("OpenBarCheckOutID", "0");
		aObject.put("WinePriceType", "1");
		aObject.put("RoomCaption", "XXXX");
		// Joins fields with '|', here RoomName|RoomID|RoomSubjectID as "101|1001|3"; a reader
		// splitting on '|' must allow a fourth field, as the next room has.
		aObject.put("QueryStr", "101|1001|3");

		// Each room carries a list of LevelTwoID/LevelTwoValue pairs holding zero, one or two
		// entries, so consumers cannot assume a fixed size.
		JSONArray jsonArray = new JSONArray();
		JSONObject levelTwoRoomState = new JSONObject();
		levelTwoRoomState.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState.put("LevelTwoValue", "1");
		jsonArray.put(levelTwoRoomState);
		JSONObject levelTwoRoomState1 = new JSONObject();
		levelTwoRoomState1.put("LevelTwoID", "UnCheckFlag");
		levelTwoRoomState1.put("LevelTwoValue", "1");
		jsonArray.put(levelTwoRoomState1);
		// The array is attached by reference, so entries added to jsonArray after this put would
		// still appear in the room.
		aObject.put("LevelTwoRoomState",jsonArray);
		// Logs only the first room's second-level states.
		EvLog.d(jsonArray.toString());
		arrResults.put(aObject);
		JSONObject aObject1 = new JSONObject();
		aObject1.put("RoomID", "1003");
		aObject1.put("RoomName", "102");
		aObject1.put("RoomStateID", "2");
		aObject1.put("RoomStateName", "结帐");
		aObject1.put("AreaID", "2");
		aObject1.put("RoomSortID", "1");
		aObject1.put("RoomSubjectID", "1");
		aObject1.put("OpenBarCheckOutID", "000001");
		aObject1.put("WinePriceType", "1");
		aObject1.put("RoomCaption", "XXXX");
		aObject1.put("QueryStr", "102|1003|1|使用中");
	
		JSONArray jsonArray1 = new JSONArray();
		JSONObject levelTwoRoomState2 = new JSONObject();
		levelTwoRoomState2.put("LevelTwoID", "UnCheckFlag");
		levelTwoRoomState2.put("LevelTwoValue", "1");
		jsonArray1.put(levelTwoRoomState2);
		aObject1.put("LevelTwoRoomState",jsonArray1);
		arrResults.put(aObject1);
		JSONObject aObject2 = new JSONObject();
		aObject2.put("RoomID", "1004");
		aObject2.put("RoomName", "104");
		aObject2.put("RoomStateID", "3");
		aObject2.put("RoomStateName", "预订");
		aObject2.put("AreaID", "3");
		aObject2.put("RoomSortID", "1");
		aObject2.put("RoomSubjectID", "2");
		aObject2.put("OpenBarCheckOutID", "0");
		aObject2.put("WinePriceType", "1");
		aObject2.put("RoomCaption", "XXXX");
		aObject2.put("QueryStr", "104|1004|2");

		JSONArray jsonArray2 = new JSONArray();
		JSONObject levelTwoRoomState4 = new JSONObject();
		levelTwoRoomState4.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState4.put("LevelTwoValue", "1");
		jsonArray2.put(levelTwoRoomState4);
		aObject2.put("LevelTwoRoomState",jsonArray2);
		arrResults.put(aObject2);
		JSONObject aObject3 = new JSONObject();
		aObject3.put("RoomID", "1007");
		aObject3.put("RoomName", "107");
		aObject3.put("RoomStateID", "4");
		aObject3.put("RoomStateName", "锁定");
		aObject3.put("AreaID", "1");
		aObject3.put("RoomSortID", "2");
		aObject3.put("RoomSubjectID", "3");
		aObject3.put("OpenBarCheckOutID", "0");
		aObject3.put("WinePriceType", "1");
		aObject3.put("RoomCaption", "XXXX");
		aObject3.put("QueryStr", "107|1007|3");
	
		JSONArray jsonArray3 = new JSONArray();
		JSONObject levelTwoRoomState5 = new JSONObject();
		levelTwoRoomState5.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState5.put("LevelTwoValue", "1");
		jsonArray3.put(levelTwoRoomState5);
		aObject3.put("LevelTwoRoomState",jsonArray3);
		arrResults.put(aObject3);
		JSONObject aObject4 = new JSONObject();
		aObject4.put("RoomID", "1008");
		aObject4.put("RoomName", "108");
		aObject4.put("RoomStateID", "6");
		aObject4.put("RoomStateName", "买钟");
		aObject4.put("AreaID", "2");
		aObject4.put("RoomSortID", "2");
		aObject4.put("RoomSubjectID", "1");
		aObject4.put("OpenBarCheckOutID", "0");
		aObject4.put("WinePriceType", "1");
		aObject4.put("RoomCaption", "XXXX");
		aObject4.put("QueryStr", "108|1008|1");
	
		JSONArray jsonArray4 = new JSONArray();
		JSONObject levelTwoRoomState6 = new JSONObject();
		levelTwoRoomState6.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState6.put("LevelTwoValue", "1");
		jsonArray4.put(levelTwoRoomState6);
		aObject4.put("LevelTwoRoomState",jsonArray4);
		arrResults.put(aObject4);
		
		JSONObject aObject5 = new JSONObject();
		aObject5.put("RoomID", "2001");
		aObject5.put("RoomName", "201");
		aObject5.put("RoomStateID", "6");
		aObject5.put("RoomStateName", "买钟");
		aObject5.put("AreaID", "1");
		aObject5.put("RoomSortID", "1");
		aObject5.put("RoomSubjectID", "3");
		aObject5.put("OpenBarCheckOutID", "000002");
		aObject5.put("WinePriceType", "1");
		aObject5.put("RoomCaption", "XXXX");
		aObject5.put("QueryStr", "201|2001|3");
	
		JSONArray jsonArray5 = new JSONArray();
		JSONObject levelTwoRoomState7 = new JSONObject();
		levelTwoRoomState7.put("LevelTwoID", "3");
		levelTwoRoomState7.put("LevelTwoValue", "3");
		jsonArray5.put(levelTwoRoomState7);
		aObject5.put("LevelTwoRoomState",jsonArray5);
		arrResults.put(aObject5);
		JSONObject aObject6 = new JSONObject();
		aObject6.put("RoomID", "2002");
		aObject6.put("RoomName", "302");
		aObject6.put("RoomStateID", "5");
		aObject6.put("RoomStateName", "使用");
		aObject6.put("AreaID", "2");
		aObject6.put("RoomSortID", "1");
		aObject6.put("RoomSubjectID", "3");
		aObject6.put("OpenBarCheckOutID", "1233");
		aObject6.put("WinePriceType", "1");
		aObject6.put("RoomCaption", "XXXX");
		aObject6.put("QueryStr", "302|2002|3");
	
		JSONArray jsonArray6 = new JSONArray();
		JSONObject levelTwoRoomState8 = new JSONObject();
		levelTwoRoomState8.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState8.put("LevelTwoValue", "1");
		jsonArray6.put(levelTwoRoomState8);
		aObject6.put("LevelTwoRoomState",jsonArray6);
		arrResults.put(aObject6);
		JSONObject aObject7 = new JSONObject();
		aObject7.put("RoomID", "2004");
		aObject7.put("RoomName", "204");
		aObject7.put("RoomStateID", "8");
		aObject7.put("RoomStateName", "故障");
		aObject7.put("AreaID", "3");
		aObject7.put("RoomSortID", "2");
		aObject7.put("RoomSubjectID", "1");
		aObject7.put("OpenBarCheckOutID", "0");
		aObject7.put("WinePriceType", "1");
		aObject7.put("RoomCaption", "XXXX");
		aObject7.put("QueryStr", "204|2004|1");
	
		JSONArray jsonArray7 = new JSONArray();
		JSONObject levelTwoRoomState9 = new JSONObject();
		levelTwoRoomState9.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState9.put("LevelTwoValue", "1");
		jsonArray7.put(levelTwoRoomState9);
		aObject7.put("LevelTwoRoomState",jsonArray7);
		arrResults.put(aObject7);
		JSONObject aObject8 = new JSONObject();
		aObject8.put("RoomID", "2011");
		aObject8.put("RoomName", "211");
		aObject8.put("RoomStateID", "1");
		aObject8.put("RoomStateName", "空闲");
		aObject8.put("AreaID", "1");
		aObject8.put("RoomSortID", "3");
		aObject8.put("RoomSubjectID", "2");
		aObject8.put("OpenBarCheckOutID", "0");
		aObject8.put("WinePriceType", "1");
		aObject8.put("RoomCaption", "XXXX");
		aObject8.put("QueryStr", "211|2011|3");
	
		JSONArray jsonArray8 = new JSONArray();
		JSONObject levelTwoRoomState10 = new JSONObject();
		levelTwoRoomState10.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState10.put("LevelTwoValue", "1");
		jsonArray8.put(levelTwoRoomState10);
		aObject8.put("LevelTwoRoomState",jsonArray8);
		arrResults.put(aObject8);
		
		JSONObject aObject9 = new JSONObject();
		aObject9.put("RoomID", "3001");
		aObject9.put("RoomName", "301");
		aObject9.put("RoomStateID", "2");
		aObject9.put("RoomStateName", "结帐");
		aObject9.put("AreaID", "1");
		aObject9.put("RoomSortID", "1");
		aObject9.put("RoomSubjectID", "2");
		aObject9.put("OpenBarCheckOutID", "000003");
		aObject9.put("WinePriceType", "1");
		aObject9.put("RoomCaption", "XXXX");
		aObject9.put("QueryStr", "301|3001|2");
		
		JSONArray jsonArray9 = new JSONArray();
		JSONObject levelTwoRoomState11 = new JSONObject();
		levelTwoRoomState11.put("LevelTwoID", "UnCheckFlag");
		levelTwoRoomState11.put("LevelTwoValue", "1");
		jsonArray9.put(levelTwoRoomState11);
		aObject9.put("LevelTwoRoomState",jsonArray9);
		arrResults.put(aObject9);
		
		JSONObject aObject10 = new JSONObject();
		aObject10.put("RoomID", "3002");
		aObject10.put("RoomName", "302");
		aObject10.put("RoomStateID", "3");
		aObject10.put("RoomStateName", "预订");
		aObject10.put("AreaID", "2");
		aObject10.put("RoomSortID", "3");
		aObject10.put("RoomSubjectID", "1");
		aObject10.put("OpenBarCheckOutID", "0");
		aObject10.put("WinePriceType", "1");
		aObject10.put("RoomCaption", "XXXX");
		aObject10.put("QueryStr", "302|3002|3");
		// Deliberately empty list, giving consumers a room with no second-level states to handle.
		JSONArray jsonArray10 = new JSONArray();
		aObject10.put("LevelTwoRoomState",jsonArray10);
		arrResults.put(aObject10);
		
	}
}
