package com.cynonex.zhanggui.test;

import android.content.Context;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds canned JSON responses locally, so the login and logout calls can run without a server.
 * Each method returns the serialized response text, or null when building it fails.
 */
public class NewVirtualData {

    /**
     * Appends 17 room objects to the caller's array in a fixed order: 9 in area 8701, then 4 in
     * 8702, 2 in 8703 and 2 in 8704. The array is not cleared first, so a second call on the same
     * array adds all 17 again. Every object carries the same 16 keys, and every value is a string.
     */
    private static void initSecondRooms(JSONArray arrResults) throws JSONException {
        // roomInfo
        JSONObject aObject = new JSONObject();
        // The roomid prefix matches the area, so 100x rooms use AreaID 8701, 200x use 8702, 300x
        // use 8703 and 400x use 8704. Keep the two in step when adding rooms.
        aObject.put("roomid", "1001");
        aObject.put("roomname", "A001");
        aObject.put("RoomStat", "1"); // 房间状态
        // TopLeft, TopRight and BottomLeft are empty strings rather than absent keys. A reader can
        // therefore call getString on them without a missing-key exception.
        aObject.put("TopLeft", "");
        aObject.put("TopLeftCaption", "预订人:");
        aObject.put("TopRight", "");
        aObject.put("TopRightCaption", "消费:");
        // Middle and RoomSpellCode repeat roomname. They must be edited together, or the displayed
        // label and the spell code will stop matching the name.
        aObject.put("Middle", "A001");
        aObject.put("MiddleCaption", "");
        aObject.put("BottomLeft", "");
        aObject.put("BottomLeftCaption", "预订时间:");
        // Amounts such as 780 are put as strings, so the serialized JSON contains "780" in quotes,
        // not the number 780.
        aObject.put("BottomRight", "780");
        aObject.put("BottomRightCaption", "低消:");
        aObject.put("PriceType", "0"); // 价格标签
        aObject.put("AreaID", "8701");
        aObject.put("RoomSpellCode", "A001");
        arrResults.put(aObject);

        // roomInfo
        JSONObject aObject1 = new JSONObject();
        aObject1.put("roomid", "1002");
        aObject1.put("roomname", "A002");
        aObject1.put("RoomStat", "1"); // 房间状态
        aObject1.put("TopLeft", "");
        aObject1.put("TopLeftCaption", "预订人:");
        aObject1.put("TopRight", "");
        aObject1.put("TopRightCaption", "消费:");
        aObject1.put("Middle", "A002");
        aObject1.put("MiddleCaption", "");
        aObject1.put("BottomLeft", "");
        aObject1.put("BottomLeftCaption", "预订时间:");
        aObject1.put("BottomRight", "580");
        aObject1.put("BottomRightCaption", "低消:");
        aObject1.put("PriceType", "1");// 价格标签
        aObject1.put("AreaID", "8701");
        aObject1.put("RoomSpellCode", "A002");
        arrResults.put(aObject1);

        // roomInfo
        JSONObject aObject2 = new JSONObject();
        aObject2.put("roomid", "1003");
        aObject2.put("roomname", "A003");
        aObject2.put("RoomStat", "5"); // 房间状态
        // In this data, only rooms with RoomStat 3 or 5 have non-empty TopLeft and BottomLeft
        // values. Rooms with other states leave them empty.
        aObject2.put("TopLeft", "张三");
        aObject2.put("TopLeftCaption", "预订人:");
        aObject2.put("TopRight", "1358");
        aObject2.put("TopRightCaption", "消费:");
        aObject2.put("Middle", "A003");
        aObject2.put("MiddleCaption", "");
        aObject2.put("BottomLeft", "21:30");
        aObject2.put("BottomLeftCaption", "预订时间:");
        aObject2.put("BottomRight", "780");
        aObject2.put("BottomRightCaption", "低消:");
        aObject2.put("PriceType", "2"); // 价格标签
        aObject2.put("AreaID", "8701");
        aObject2.put("RoomSpellCode", "A003");
        arrResults.put(aObject2);

        // roomInfo
        JSONObject aObject3 = new JSONObject();
        // The roomid and roomname sequences diverge from here: roomid 1004 carries the name A005.
        // Look rooms up by roomid, not by a name derived from the id.
        aObject3.put("roomid", "1004");
        aObject3.put("roomname", "A005");
        aObject3.put("RoomStat", "1"); // 房间状态
        aObject3.put("TopLeft", "");
        aObject3.put("TopLeftCaption", "预订人:");
        aObject3.put("TopRight", "");
        aObject3.put("TopRightCaption", "消费:");
        aObject3.put("Middle", "A005");
        aObject3.put("MiddleCaption", "");
        aObject3.put("BottomLeft", "");
        aObject3.put("BottomLeftCaption", "预订时间:");
        aObject3.put("BottomRight", "580");
        aObject3.put("BottomRightCaption", "低消:");
        aObject3.put("PriceType", "4");// 价格标签
        aObject3.put("AreaID", "8701");
        aObject3.put("RoomSpellCode", "A005");
        arrResults.put(aObject3);

        // roomInfo
        JSONObject aObject4 = new JSONObject();
        aObject4.put("roomid", "1005");
        aObject4.put("roomname", "A006");
        aObject4.put("RoomStat", "1"); // 房间状态
        aObject4.put("TopLeft", "");
        aObject4.put("TopLeftCaption", "预订人:");
        aObject4.put("TopRight", "");
        aObject4.put("TopRightCaption", "消费:");
        aObject4.put("Middle", "A006");
        aObject4.put("MiddleCaption", "");
        aObject4.put("BottomLeft", "");
        aObject4.put("BottomLeftCaption", "预订时间:");
        aObject4.put("BottomRight", "780");
        aObject4.put("BottomRightCaption", "低消:");
        aObject4.put("PriceType", "5");// 价格标签
        aObject4.put("AreaID", "8701");
        aObject4.put("RoomSpellCode", "A006");
        arrResults.put(aObject4);

        // roomInfo
        JSONObject aObject5 = new JSONObject();
        aObject5.put("roomid", "1006");
        aObject5.put("roomname", "A007");
        aObject5.put("RoomStat", "5"); // 房间状态
        aObject5.put("TopLeft", "赵六");
        aObject5.put("TopLeftCaption", "预订人:");
        aObject5.put("TopRight", "990");
        aObject5.put("TopRightCaption", "消费:");
        aObject5.put("Middle", "A007");
        aObject5.put("MiddleCaption", "");
        aObject5.put("BottomLeft", "22:00");
        // The caption text differs between rooms, so each room's caption is shown as given rather
        // than taken from a shared constant.
        aObject5.put("BottomLeftCaption", "开房时间:");
        aObject5.put("BottomRight", "580");
        aObject5.put("BottomRightCaption", "低消:");
        aObject5.put("PriceType", "2"); // 价格标签
        aObject5.put("AreaID", "8701");
        aObject5.put("RoomSpellCode", "A007");
        arrResults.put(aObject5);

        // roomInfo
        JSONObject aObject6 = new JSONObject();
        aObject6.put("roomid", "1007");
        aObject6.put("roomname", "A008");
        aObject6.put("RoomStat", "1"); // 房间状态
        aObject6.put("TopLeft", "");
        aObject6.put("TopLeftCaption", "预订人:");
        aObject6.put("TopRight", "");
        aObject6.put("TopRightCaption", "消费:");
        aObject6.put("Middle", "A008");
        aObject6.put("MiddleCaption", "");
        aObject6.put("BottomLeft", "");
        aObject6.put("BottomLeftCaption", "开房时间:");
        aObject6.put("BottomRight", "780");
        aObject6.put("BottomRightCaption", "低消:");
        aObject6.put("PriceType", "2"); // 价格标签
        aObject6.put("AreaID", "8701");
        aObject6.put("RoomSpellCode", "A008");
        arrResults.put(aObject6);


        // roomInfo
        JSONObject aObject7 = new JSONObject();
        aObject7.put("roomid", "1008");
        aObject7.put("roomname", "A009");
        aObject7.put("RoomStat", "12"); // 房间状态
        aObject7.put("TopLeft", "");
        aObject7.put("TopLeftCaption", "预订人:");
        aObject7.put("TopRight", "");
        aObject7.put("TopRightCaption", "消费:");
        aObject7.put("Middle", "A009");
        aObject7.put("MiddleCaption", "");
        aObject7.put("BottomLeft", "");
        aObject7.put("BottomLeftCaption", "开房时间:");
        aObject7.put("BottomRight", "780");
        aObject7.put("BottomRightCaption", "低消:");
        aObject7.put("PriceType", "2"); // 价格标签
        aObject7.put("AreaID", "8701");
        aObject7.put("RoomSpellCode", "A009");
        arrResults.put(aObject7);

        JSONObject aObject8 = new JSONObject();
        aObject8.put("roomid", "1009");
        aObject8.put("roomname", "A010");
        aObject8.put("RoomStat", "5"); // 房间状态
        aObject8.put("TopLeft", "赵六");
        aObject8.put("TopLeftCaption", "预订人:");
        aObject8.put("TopRight", "3110");
        aObject8.put("TopRightCaption", "消费:");
        aObject8.put("Middle", "A010");
        aObject8.put("MiddleCaption", "");
        aObject8.put("BottomLeft", "21:44");
        aObject8.put("BottomLeftCaption", "开房时间:");
        aObject8.put("BottomRight", "780");
        aObject8.put("BottomRightCaption", "低消:");
        aObject8.put("PriceType", "2"); // 价格标签
        aObject8.put("AreaID", "8701");
        aObject8.put("RoomSpellCode", "A010");
        arrResults.put(aObject8);

        // Area 8702 starts here. Rooms stay grouped by area in the array, with no sorting applied
        // afterwards.
        JSONObject aObject9 = new JSONObject();
        aObject9.put("roomid", "2001");
        aObject9.put("roomname", "B036");
        aObject9.put("RoomStat", "1"); // 房间状态
        aObject9.put("TopLeft", "");
        aObject9.put("TopLeftCaption", "预订人:");
        aObject9.put("TopRight", "");
        aObject9.put("TopRightCaption", "消费:");
        aObject9.put("Middle", "B036");
        aObject9.put("MiddleCaption", "");
        aObject9.put("BottomLeft", "");
        aObject9.put("BottomLeftCaption", "开房时间:");
        aObject9.put("BottomRight", "780");
        aObject9.put("BottomRightCaption", "低消:");
        aObject9.put("PriceType", "2"); // 价格标签
        aObject9.put("AreaID", "8702");
        aObject9.put("RoomSpellCode", "B036");
        arrResults.put(aObject9);

        JSONObject aObject10 = new JSONObject();
        aObject10.put("roomid", "2002");
        aObject10.put("roomname", "B037");
        aObject10.put("RoomStat", "1"); // 房间状态
        aObject10.put("TopLeft", "");
        aObject10.put("TopLeftCaption", "预订人:");
        aObject10.put("TopRight", "");
        aObject10.put("TopRightCaption", "消费:");
        aObject10.put("Middle", "B037");
        aObject10.put("MiddleCaption", "");
        aObject10.put("BottomLeft", "");
        aObject10.put("BottomLeftCaption", "开房时间:");
        aObject10.put("BottomRight", "780");
        aObject10.put("BottomRightCaption", "低消:");
        aObject10.put("PriceType", "2"); // 价格标签
        aObject10.put("AreaID", "8702");
        aObject10.put("RoomSpellCode", "B037");
        arrResults.put(aObject10);

        JSONObject aObject11 = new JSONObject();
        aObject11.put("roomid", "2003");
        aObject11.put("roomname", "B038");
        aObject11.put("RoomStat", "3"); // 房间状态
        aObject11.put("TopLeft", "张三");
        aObject11.put("TopLeftCaption", "预订人:");
        aObject11.put("TopRight", "");
        aObject11.put("TopRightCaption", "消费:");
        aObject11.put("Middle", "B038");
        aObject11.put("MiddleCaption", "");
        aObject11.put("BottomLeft", "20:29");
        aObject11.put("BottomLeftCaption", "预定时间:");
        aObject11.put("BottomRight", "780");
        aObject11.put("BottomRightCaption", "低消:");
        aObject11.put("PriceType", "2"); // 价格标签
        aObject11.put("AreaID", "8702");
        aObject11.put("RoomSpellCode", "B038");
        arrResults.put(aObject11);

        JSONObject aObject12 = new JSONObject();
        aObject12.put("roomid", "2004");
        aObject12.put("roomname", "B039");
        aObject12.put("RoomStat", "1"); // 房间状态
        aObject12.put("TopLeft", "");
        aObject12.put("TopLeftCaption", "预订人:");
        aObject12.put("TopRight", "");
        aObject12.put("TopRightCaption", "消费:");
        aObject12.put("Middle", "B039");
        aObject12.put("MiddleCaption", "");
        aObject12.put("BottomLeft", "");
        aObject12.put("BottomLeftCaption", "预定时间:");
        aObject12.put("BottomRight", "580");
        aObject12.put("BottomRightCaption", "低消:");
        aObject12.put("PriceType", "2"); // 价格标签
        aObject12.put("AreaID", "8702");
        aObject12.put("RoomSpellCode", "B039");
        arrResults.put(aObject12);

        JSONObject aObject13 = new JSONObject();
        aObject13.put("roomid", "3001");
        aObject13.put("roomname", "C100");
        aObject13.put("RoomStat", "3"); // 房间状态
        aObject13.put("TopLeft", "张三");
        aObject13.put("TopLeftCaption", "预订人:");
        aObject13.put("TopRight", "");
        aObject13.put("TopRightCaption", "消费:");
        aObject13.put("Middle", "C100");
        aObject13.put("MiddleCaption", "");
        aObject13.put("BottomLeft", "20:29");
        aObject13.put("BottomLeftCaption", "预定时间:");
        aObject13.put("BottomRight", "780");
        aObject13.put("BottomRightCaption", "低消:");
        aObject13.put("PriceType", "2"); // 价格标签
        aObject13.put("AreaID", "8703");
        aObject13.put("RoomSpellCode", "C100");
        arrResults.put(aObject13);

        JSONObject aObject14 = new JSONObject();
        aObject14.put("roomid", "3002");
        aObject14.put("roomname", "C101");
        aObject14.put("RoomStat", "1"); // 房间状态
        aObject14.put("TopLeft", "");
        aObject14.put("TopLeftCaption", "预订人:");
        aObject14.put("TopRight", "");
        aObject14.put("TopRightCaption", "消费:");
        aObject14.put("Middle", "C101");
        aObject14.put("MiddleCaption", "");
        aObject14.put("BottomLeft", "");
        aObject14.put("BottomLeftCaption", "预定时间:");
        aObject14.put("BottomRight", "780");
        aObject14.put("BottomRightCaption", "低消:");
        aObject14.put("PriceType", "2"); // 价格标签
        aObject14.put("AreaID", "8703");
        aObject14.put("RoomSpellCode", "C101");
        arrResults.put(aObject14);

        JSONObject aObject15 = new JSONObject();
        aObject15.put("roomid", "4001");
        aObject15.put("roomname", "V178");
        aObject15.put("RoomStat", "1"); // 房间状态
        aObject15.put("TopLeft", "");
        aObject15.put("TopLeftCaption", "预订人:");
        aObject15.put("TopRight", "");
        aObject15.put("TopRightCaption", "消费:");
        aObject15.put("Middle", "V178");
        aObject15.put("MiddleCaption", "");
        aObject15.put("BottomLeft", "");
        aObject15.put("BottomLeftCaption", "预定时间:");
        aObject15.put("BottomRight", "1680");
        aObject15.put("BottomRightCaption", "低消:");
        aObject15.put("PriceType", "2"); // 价格标签
        aObject15.put("AreaID", "8704");
        aObject15.put("RoomSpellCode", "V178");
        arrResults.put(aObject15);

        JSONObject aObject16 = new JSONObject();
        aObject16.put("roomid", "4002");
        aObject16.put("roomname", "V188");
        aObject16.put("RoomStat", "12"); // 房间状态
        aObject16.put("TopLeft", "");
        aObject16.put("TopLeftCaption", "预订人:");
        aObject16.put("TopRight", "");
        aObject16.put("TopRightCaption", "消费:");
        aObject16.put("Middle", "V188");
        aObject16.put("MiddleCaption", "");
        aObject16.put("BottomLeft", "");
        aObject16.put("BottomLeftCaption", "预定时间:");
        aObject16.put("BottomRight", "1680");
        aObject16.put("BottomRightCaption", "低消:");
        aObject16.put("PriceType", "2"); // 价格标签
        aObject16.put("AreaID", "8704");
        aObject16.put("RoomSpellCode", "V188");
        arrResults.put(aObject16);
    }

    /**
     * Answers a login request with one fixed staff record. Only StaffCode is taken from the
     * request; ID, name, department and post are always the same. The context argument is not
     * read.
     */
    public static String getLogin(Context context, PackageCommon pkgCommon, String sendString) {
        String result = null;

        try {
            // extract value from send data
            JSONObject sendObject;
            // Text that is not valid JSON throws JSONException here. That exception is caught
            // below, and the method then returns null.
            sendObject = new JSONObject(sendString);
            // getString throws when StaffCode is absent, so a request without it also yields null
            // rather than a response with an empty code.
            String userID = sendObject.getString("StaffCode");

            // The header is fetched before the body is built. If it throws JSONException, nothing
            // is returned except null.
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();
            resultObject.put("StaffID", "1");
            resultObject.put("StaffName", "小李");
            resultObject.put("StaffCode", userID);
            resultObject.put("Department", "部门A");
            resultObject.put("PostName", "职务A");

            // Error fields are strings, "0" and empty, and are put alongside ResponseParams in the
            // same object as the header fields.
            packageResult.put("ErrorCode", "0");
            packageResult.put("ErrorMsg", "");
            // resultObject is put as an object, so ResponseParams serializes as a nested JSON
            // object, not as a quoted string.
            packageResult.put("ResponseParams", resultObject);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Answers a logout request without reading sendString or context. Any request text, including
     * malformed JSON, gets the same response.
     */
    public static String getLoginOut(Context context, PackageCommon pkgCommon, String sendString) {
        String result = null;

        try {
            // Unlike getLogin, no ErrorCode or ErrorMsg is put here. The response holds only what
            // getPackageHeader returned, plus ResponseParams.
            JSONObject packageResult = getPackageHeader(pkgCommon);
            // ResponseParams is an empty string here, while getLogin sends an object. A reader
            // expecting an object under this key must allow for both.
            packageResult.put("ResponseParams", "");

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

}
