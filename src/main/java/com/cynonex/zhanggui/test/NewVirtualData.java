/*
 * Produces fixed sample replies to JSON requests. newParse waits half a second and reads SN,
 * RequestID and RequestInfo from the request body. It then passes RequestInfo to the builder that
 * SN selects. Each builder starts from getPackageHeader, parses RequestInfo with org.json, and
 * picks canned figures by request fields such as StaffID, RoomID, SelectDateType or CountName. It
 * puts those figures under ResponseParams and returns the serialized reply. The class has no
 * fields, so calls share nothing but their arguments, and JSON read failures end in a null return
 * rather than an error reply.
 */
package com.cynonex.zhanggui.test;

import android.content.Context;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.common.PackageCommon;
import com.cynonex.zhanggui.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.cynonex.EvFramework.util.lang.StringUtil;

/**
 * Every member is static. Behaviour is chosen only by literal strings compared against request
 * fields, such as StaffID "6666", RoomIDs "1003", "1006", "1009" and "2002", and the SN codes in
 * newParse. Changing any of those literals changes which canned branch a caller receives. Builders
 * that compare case-insensitively treat these all-digit values exactly as equals would.
 */
public class NewVirtualData {

    /**
     * Every reply in this class begins here. SN and RequestID are copied from the PackageCommon,
     * and ErrorCode 0 and an empty ErrorMsg are preset. Builders add ResponseParams afterwards.
     * Some overwrite ErrorCode or ErrorMsg with a later put, which replaces the earlier value for
     * that key, as getLogin and the error branch of getReportRevenue do.
     */
    public static JSONObject getPackageHeader(PackageCommon packCommon) throws JSONException {
        JSONObject pkgResult = new JSONObject();

        // org.json's put removes the key instead of storing null. If getSN or getRandom returns
        // null, the header has no SN or RequestID key at all rather than a null value. In newParse
        // both come from the request's own SN and RequestID fields, so a reply carries the same
        // identifiers the request sent.
        pkgResult.put("SN", packCommon.getSN());
        pkgResult.put("RequestID", packCommon.getRandom());
        // Stored as an int, so it serializes unquoted as 0. getLogin later replaces it with the
        // string "0", which serializes quoted. A reader comparing this field by type sees the two
        // forms differ.
        pkgResult.put("ErrorCode", 0);
        pkgResult.put("ErrorMsg", "");

        // Returns a new object on each call, so builders can add keys freely without affecting any
        // other reply.
        return pkgResult;
    }

    /**
     * Handles one request body end to end: it reads the envelope, dispatches on SN, and returns
     * the chosen builder's string unchanged. It returns null when the envelope cannot be read or
     * the builder catches an exception. appContext is only passed through; the builders declare it
     * as Context and none of them reads it.
     */
    public static String newParse(AppContext appContext, String bodyString) {

        try {
            // Blocks the calling thread for 500 ms before any parsing. Every reply, including the
            // null returned for a bad envelope, therefore takes at least half a second from the
            // call.
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            // An interrupt during the pause is printed and then ignored. Parsing continues as if
            // the sleep had completed. Catching InterruptedException leaves the thread's interrupt
            // status cleared, so code run later on this thread does not see the interrupt.
            e1.printStackTrace();
        }
        // Stays null unless a builder or the fallback branch assigns it. A JSONException in the
        // fallback leaves it null, and so does a builder that returns null.
        String result = null;

        // JsonUtil wraps the raw body once. The three reads below go through it, and the only
        // exception this method handles from them is AppException.
        JsonUtil jsonUtil = JsonUtil.newJsonUtil(bodyString);
        String SN;
        String RequestID;
        String SendStr;
        PackageCommon packageCommon;
        try {
            // SN, RequestID and RequestInfo are read in that order. If any read raises
            // AppException, the body is logged and null is returned before any builder runs.
            // RequestInfo is kept as a raw string, and each builder parses it again with its own
            // JSONObject. A builder therefore sees exactly the nested JSON the client sent under
            // RequestInfo.
            SN = jsonUtil.getString("SN");
            RequestID = jsonUtil.getString("RequestID");
            SendStr = jsonUtil.getString("RequestInfo");
            // The fresh PackageCommon carries only these two identifiers into getPackageHeader.
            // Nothing else on it is set, and every builder receives this same instance.
            packageCommon = new PackageCommon();
            packageCommon.setSN(SN);
            packageCommon.setRandom(RequestID);
        } catch (AppException e) {
            // The whole body goes to the debug log, so a malformed request can be inspected there.
            // The stack trace goes to standard error, and the caller only sees null.
            EvLog.d("parse  AppException bodyString " + bodyString);
            e.printStackTrace();
            return null;
        }

        // SN is tested against each code in turn, case-insensitively, and the first match wins.
        // For example, SN "1505" fails every earlier test and reaches getReportRevenue with
        // RequestInfo as its sendString. getRegisterInfo is the one target called without
        // appContext. Any code not listed falls through to the final else.
        if (SN.equalsIgnoreCase("1001"))
            result = getRegisterInfo(packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1101"))
            result = getLogin(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1201"))
            result = getStatu(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1202"))
            result = getRoom(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1501"))
            result = getRoomPay(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1502"))
            result = getRoomDetail(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1701"))
            result = getMessage(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1504"))
            result = getDataSummary(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1505"))
            result = getReportRevenue(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1506"))
            result = getReportWine(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1507"))
            result = getReportRoom(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1509"))
            result = getAnalyseYingye(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1510"))
            result = getAnalyseZengsong(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1512"))
            result = getAnalyseOpenRoom(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1514"))
            result = getAnalyseBook(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1511"))
            result = getAnalysePay(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1513"))
            result = getAnalyseWineSell(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1101"))
            result = getLogin(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1102"))
            result = getLoginOut(appContext, packageCommon, SendStr);
        else if (SN.equalsIgnoreCase("1702"))
            result = getMessageFeedBack(appContext, packageCommon, SendStr);
        else
            try {

                // Any SN not matched above still gets a well-formed reply. It carries the header's
                // SN and RequestID, an empty ResponseParams array, and the fixed text in ErrorMsg.
                JSONObject packageResult = getPackageHeader(packageCommon);

                JSONArray jsonArray = new JSONArray();

                packageResult.put("ResponseParams", jsonArray);
                // Writes 0 again, the same int the header already holds. ErrorMsg is therefore the
                // only field that sets this fallback reply apart from a successful empty one.
                packageResult.put("ErrorCode", 0);
                packageResult.put("ErrorMsg", "暂时不提供演示数据!");

                // 发送给手机端的信息
                result = packageResult.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        // Null here means either a JSONException in the fallback branch or a builder that caught
        // an exception. Neither case is logged at this level.
        return result;

    }

    /**
     * Acknowledges feedback on a pushed message. ReplySign from the request is returned as
     * SignAuthorize, PushMessageID is echoed unchanged, and ResultMsg is empty. Unlike most
     * builders here it catches every Exception, not just JSONException, so any failure yields
     * null.
     */
    private static String getMessageFeedBack(AppContext appContext,
            PackageCommon pkgCommon, String sendString) {
        String result = null;
        try {
            JSONObject sendObject = new JSONObject(sendString);
            // Both keys must exist in RequestInfo. getString throws JSONException on a missing
            // key, which the broad catch below turns into a null return.
            String replySign = sendObject.getString("ReplySign");
            String pushMessageId = sendObject.getString("PushMessageID");
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();

            // Worked example: a request with ReplySign "1" and PushMessageID "9" gives
            // ResponseParams {"SignAuthorize":"1","ResultMsg":"","PushMessageID":"9"} beside the
            // header fields.
            resultObject.put("SignAuthorize", replySign);
            resultObject.put("ResultMsg", "");
            resultObject.put("PushMessageID", pushMessageId);

            // ResponseParams is an object here, not an array as in most other builders. A reader
            // must know which SN it sent to expect the right shape.
            packageResult.put("ResponseParams", resultObject);

            result = packageResult.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Answers a registration request with a fixed ResponseInfo text. It also returns the request's
     * DeviceName followed by a fixed suffix, so DeviceName "PadA" comes back as "PadA" plus that
     * suffix. The reply is logged before it is returned. Any exception, including a missing
     * DeviceName, returns null because the catch covers every Exception.
     */
    public static String getRegisterInfo(PackageCommon pkgCommon,
            String sendString) {
        String result = null;
        try {
            // sendString is the RequestInfo that newParse extracted. It must be a JSON object, or
            // the constructor throws and the method returns null.
            JSONObject sendObject = new JSONObject(sendString);
            String machineNameString = sendObject.getString("DeviceName");
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();

            resultObject.put("ResponseInfo", "注册成功");
            // String concatenation here never fails. If DeviceName were JSON null, Android's
            // getString would return the text "null", and the suffix would be appended to that
            // text.
            resultObject.put("ResponseDeviceName", machineNameString + "反馈");
            packageResult.put("ResponseParams", resultObject);
            // Serializes the reply once for the log and again for the return value. Both strings
            // are identical because nothing changes in between.
            EvLog.d(packageResult.toString());
            result = packageResult.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns a fixed staff profile for any UserID. Only UserID itself comes from the request and
     * is echoed back. A request without UserID throws JSONException and yields null. Only
     * JSONException is caught here, unlike getRegisterInfo.
     */
    public static String getUserInfo(PackageCommon pkgCommon, String sendString) {
        String result = null;
        try {
            JSONObject sendObject = new JSONObject(sendString);
            // 员工编号
            String userID = sendObject.getString("UserID");
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();

            // Only UserID is taken from the request. Name, code, department, station and the empty
            // image URL are constants, so two different UserIDs get identical profiles apart from
            // this field.
            resultObject.put("UserID", userID);
            resultObject.put("UserName", "陈总");
            resultObject.put("UserCode", "T6666");
            resultObject.put("Department", "总经理");
            resultObject.put("Station", "总经理");
            resultObject.put("UserImageURL", "");

            packageResult.put("ResponseParams", resultObject);

            result = packageResult.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the lookup lists for room states, areas, room sorts and room subjects. Only StaffID
     * "6666" receives ResponseParams; any other staff gets the bare header with ErrorCode 0 and no
     * ResponseParams key. SelectTypeID "-1" fills all four lists, "1" to "4" each fill one, and
     * any other value sends all four as empty arrays.
     */
    public static String getStatu(Context context, PackageCommon pkgCommon,
            String sendString) {
        // App启动–房间状态

        String result = null;
        try {
            // The header is built before the request is parsed. If parsing throws, the header is
            // discarded and the method returns null, not a partial reply.
            JSONObject packageResult = getPackageHeader(pkgCommon);
            JSONObject sendObject = new JSONObject(sendString);
            // StaffID and SelectTypeID are both required, and getString throws when either is
            // missing. Both are compared with equals, so each must match exactly, with no trimming
            // or case folding.
            String userID = sendObject.getString("StaffID");
            String selectTypeID = sendObject.getString("SelectTypeID");

            JSONObject resultObject = new JSONObject();

            // The four arrays are created empty up front. For staff 6666 all four are always
            // placed in the reply, so every list key is present even when SelectTypeID filled only
            // one.
            JSONArray stateList = new JSONArray();
            JSONArray areaList = new JSONArray();
            JSONArray roomSortList = new JSONArray();
            JSONArray subjectList = new JSONArray();

            // Every other StaffID, including an empty one, skips this block entirely. result is
            // then the header alone, with ErrorCode 0 and no ResponseParams, so a caller cannot
            // tell it apart from success by ErrorCode.
            if (userID.equals("6666")) {
                // 房间状态
                if (selectTypeID.equals("-1") || selectTypeID.equals("1")) {

                    // Ten states with RoomStateID "1" to "10", added in ID order. The IDs and
                    // names match those on the rooms from initOneRooms: room 1001 uses "1" with
                    // the same name as here, and room 1008 uses "6".
                    JSONObject aObject = new JSONObject();
                    aObject.put("RoomStateID", "1");
                    aObject.put("RoomStateName", "空闲");
                    stateList.put(aObject);

                    JSONObject aObject1 = new JSONObject();
                    aObject1.put("RoomStateID", "2");
                    aObject1.put("RoomStateName", "结帐");
                    stateList.put(aObject1);

                    JSONObject aObject2 = new JSONObject();
                    aObject2.put("RoomStateID", "3");
                    aObject2.put("RoomStateName", "预订");
                    stateList.put(aObject2);

                    JSONObject aObject3 = new JSONObject();
                    aObject3.put("RoomStateID", "4");
                    aObject3.put("RoomStateName", "锁定");
                    stateList.put(aObject3);

                    JSONObject aObject4 = new JSONObject();
                    aObject4.put("RoomStateID", "5");
                    aObject4.put("RoomStateName", "使用");
                    stateList.put(aObject4);

                    JSONObject aObject5 = new JSONObject();
                    aObject5.put("RoomStateID", "6");
                    aObject5.put("RoomStateName", "买钟");
                    stateList.put(aObject5);

                    JSONObject aObject6 = new JSONObject();
                    aObject6.put("RoomStateID", "7");
                    aObject6.put("RoomStateName", "带客");
                    stateList.put(aObject6);

                    JSONObject aObject7 = new JSONObject();
                    aObject7.put("RoomStateID", "8");
                    aObject7.put("RoomStateName", "故障");
                    stateList.put(aObject7);

                    JSONObject aObject8 = new JSONObject();
                    aObject8.put("RoomStateID", "9");
                    aObject8.put("RoomStateName", "清洁");
                    stateList.put(aObject8);

                    JSONObject aObject9 = new JSONObject();
                    aObject9.put("RoomStateID", "10");
                    aObject9.put("RoomStateName", "测机");
                    // The last state appended is ID "10". JSONArray keeps insertion order, so the
                    // list reaches the reply in ascending ID order.
                    stateList.put(aObject9);

                }
                // 楼层
                if (selectTypeID.equals("-1") || selectTypeID.equals("2")) {

                    // AreaID "1" to "3" are the values initOneRooms assigns to its rooms.
                    // initSecondRooms uses the separate range 8701 to 8704, so its rooms match
                    // none of these areas.
                    JSONObject aObject = new JSONObject();
                    aObject.put("AreaID", "1");
                    aObject.put("AreaName", "一楼");
                    areaList.put(aObject);

                    JSONObject aObject1 = new JSONObject();
                    aObject1.put("AreaID", "2");
                    aObject1.put("AreaName", "二楼");
                    areaList.put(aObject1);

                    JSONObject aObject2 = new JSONObject();
                    aObject2.put("AreaID", "3");
                    aObject2.put("AreaName", "三楼");
                    areaList.put(aObject2);

                }
                // 房型
                if (selectTypeID.equals("-1") || selectTypeID.equals("3")) {

                    // Three room sorts with IDs "1" to "3", the RoomSortID values used by
                    // initOneRooms.
                    JSONObject aObject = new JSONObject();
                    aObject.put("RoomSortID", "1");
                    aObject.put("RoomSortName", "房型1");
                    roomSortList.put(aObject);

                    JSONObject aObject1 = new JSONObject();
                    aObject1.put("RoomSortID", "2");
                    aObject1.put("RoomSortName", "房型2");
                    roomSortList.put(aObject1);

                    JSONObject aObject2 = new JSONObject();
                    aObject2.put("RoomSortID", "3");
                    aObject2.put("RoomSortName", "房型3");
                    roomSortList.put(aObject2);

                }
                // 主题
                if (selectTypeID.equals("-1") || selectTypeID.equals("4")) {

                    // Three subjects with IDs "1" to "3". initOneRooms puts the room's subject ID
                    // as the last segment of most QueryStr values, so these IDs appear there too.
                    JSONObject aObject = new JSONObject();
                    aObject.put("RoomSubjectID", "1");
                    aObject.put("RoomSubjectName", "主题1");
                    subjectList.put(aObject);

                    JSONObject aObject1 = new JSONObject();
                    aObject1.put("RoomSubjectID", "2");
                    aObject1.put("RoomSubjectName", "主题2");
                    subjectList.put(aObject1);

                    JSONObject aObject2 = new JSONObject();
                    aObject2.put("RoomSubjectID", "3");
                    aObject2.put("RoomSubjectName", "主题3");
                    subjectList.put(aObject2);

                }
                // Each list is put even when empty. Example: SelectTypeID "3" gives RoomSortList
                // with three entries, while RoomStateList, AreaList and RoomSubjectList are empty
                // arrays.
                resultObject.put("RoomStateList", stateList);
                resultObject.put("AreaList", areaList);
                resultObject.put("RoomSortList", roomSortList);
                resultObject.put("RoomSubjectList", subjectList);

                // Unlike getRoomPay, ResponseParams here is an object that holds four named
                // arrays.
                packageResult.put("ResponseParams", resultObject);

                // 发送给手机端的信息
                result = packageResult.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the room board. StaffID "6666" gets the eleven rooms from initOneRooms, and every
     * other StaffID gets the seventeen from initSecondRooms. The two sets use different key names:
     * RoomID/RoomName against lowercase roomid/roomname, and RoomStateID against RoomStat. A
     * reader written for one set finds none of those keys in the other.
     */
    public static String getRoom(Context context, PackageCommon pkgCommon,
            String sendString) {
        // App启动–房间列表
        String result = null;
        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);
            // The helpers append to this array in place. It goes into ResponseParams only after
            // they return, so a JSONException inside a helper abandons the whole reply and the
            // method returns null.
            JSONArray arrResults = new JSONArray();

            JSONObject sendObject = new JSONObject(sendString);
            // 员工编号
            String staffID = sendObject.getString("StaffID");

            // Unlike getStatu and getMessage, a StaffID other than 6666 still gets a full room
            // list, only in the second schema.
            if (staffID.equalsIgnoreCase("6666")) {
                initOneRooms(arrResults);
            } else {
                initSecondRooms(arrResults);
            }

            // ResponseParams is a bare array of room objects, with no wrapping object.
            packageResult.put("ResponseParams", arrResults);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns a room's bill summary as six ShowTitle/ShowValue rows. RoomIDs "1003", "1006",
     * "1009" and "2002" get rows; any other ID gets an empty array with ErrorCode 0. The three
     * filled branches carry identical amounts and times, and differ only in the 账单号 row.
     */
    public static String getRoomPay(Context context, PackageCommon pkgCommon,
            String sendString) {

        String result = null;
        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject sendObject = new JSONObject(sendString);
            // RoomID is required. A missing key throws JSONException and the method returns null
            // rather than an empty list.
            String roomID = sendObject.getString("RoomID");

            JSONArray arrShow = new JSONArray();
            // These IDs correspond to rooms listed elsewhere in this class. Rooms 1003, 1006 and
            // 1009 carry RoomStat "5" in initSecondRooms, and room 2002 carries RoomStateID "5" in
            // initOneRooms. Room 1003 also appears in initOneRooms with a nonzero
            // OpenBarCheckOutID.
            if (roomID.equalsIgnoreCase("1003")) {

                // The variable suffixes (6, 2, 4, 5, 1, 3) do not give row positions. JSONArray
                // keeps insertion order, so the amount-received row is first and the hourly-fee
                // row is last. The same order is repeated in the other two branches.
                JSONObject jsonObject6 = new JSONObject();
                jsonObject6.put("ShowTitle", "实收金额");
                jsonObject6.put("ShowValue", "¥33179");
                arrShow.put(jsonObject6);

                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("ShowTitle", "开房时间");
                jsonObject2.put("ShowValue", "17:42:01");
                arrShow.put(jsonObject2);

                JSONObject jsonObject4 = new JSONObject();
                jsonObject4.put("ShowTitle", "服务费");
                jsonObject4.put("ShowValue", "¥2171");
                arrShow.put(jsonObject4);

                JSONObject jsonObject5 = new JSONObject();
                jsonObject5.put("ShowTitle", "盈亏金额");
                jsonObject5.put("ShowValue", "¥0.77");
                arrShow.put(jsonObject5);

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("ShowTitle", "账单号");
                // 账单号 is the only row whose value differs between branches. Each branch writes its
                // own fixed bill string here.
                jsonObject1.put("ShowValue", "K130604003");
                arrShow.put(jsonObject1);

                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("ShowTitle", "钟点费");
                jsonObject3.put("ShowValue", "¥2171");
                arrShow.put(jsonObject3);

            } else if (roomID.equalsIgnoreCase("1006")
                    || roomID.equalsIgnoreCase("1009")) {
                // Rooms 1006 and 1009 share one branch, so they get exactly the same rows,
                // including the same bill number.
                JSONObject jsonObject6 = new JSONObject();
                jsonObject6.put("ShowTitle", "实收金额");
                jsonObject6.put("ShowValue", "¥33179");
                arrShow.put(jsonObject6);

                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("ShowTitle", "开房时间");
                jsonObject2.put("ShowValue", "17:42:01");
                arrShow.put(jsonObject2);

                JSONObject jsonObject4 = new JSONObject();
                jsonObject4.put("ShowTitle", "服务费");
                jsonObject4.put("ShowValue", "¥2171");
                arrShow.put(jsonObject4);

                JSONObject jsonObject5 = new JSONObject();
                jsonObject5.put("ShowTitle", "盈亏金额");
                jsonObject5.put("ShowValue", "¥0.77");
                arrShow.put(jsonObject5);

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("ShowTitle", "账单号");
                jsonObject1.put("ShowValue", "K130604007");
                arrShow.put(jsonObject1);

                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("ShowTitle", "钟点费");
                jsonObject3.put("ShowValue", "¥2171");
                arrShow.put(jsonObject3);
            } else if (roomID.equalsIgnoreCase("2002")) {
                JSONObject jsonObject6 = new JSONObject();
                jsonObject6.put("ShowTitle", "实收金额");
                jsonObject6.put("ShowValue", "¥33179");
                arrShow.put(jsonObject6);

                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("ShowTitle", "开房时间");
                jsonObject2.put("ShowValue", "17:42:01");
                arrShow.put(jsonObject2);

                JSONObject jsonObject4 = new JSONObject();
                jsonObject4.put("ShowTitle", "服务费");
                jsonObject4.put("ShowValue", "¥2171");
                arrShow.put(jsonObject4);

                JSONObject jsonObject5 = new JSONObject();
                jsonObject5.put("ShowTitle", "盈亏金额");
                jsonObject5.put("ShowValue", "¥0.77");
                arrShow.put(jsonObject5);

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("ShowTitle", "账单号");
                jsonObject1.put("ShowValue", "K130604001");
                arrShow.put(jsonObject1);

                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("ShowTitle", "钟点费");
                jsonObject3.put("ShowValue", "¥2171");
                arrShow.put(jsonObject3);
            }
            // Put unconditionally after the branches. An unknown RoomID therefore still produces a
            // ResponseParams key holding [].
            packageResult.put("ResponseParams", arrShow);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the order lines on a room's bill. Only RoomID "2002" has lines; any other ID gets
     * ResponseParams set to an empty array. Each line is a flat object of strings: its own ID, a
     * parent ID, material ID, name and unit, two flags, quantity, unit price, orderer name and
     * total.
     */
    public static String getRoomDetail(Context context, PackageCommon pkgCommon,
            String sendString) {
        String result = null;

        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);
            JSONObject sendObject = new JSONObject(sendString);
            // RoomID is compared case-insensitively below. A missing RoomID makes getString throw,
            // so the method returns null instead of an empty list.
            String roomID = sendObject.getString("RoomID");

            // Created before the branch, so both the 2002 case and every other room put the same
            // array reference into ResponseParams.
            JSONArray arrOrders = new JSONArray();

            if (roomID.equalsIgnoreCase("2002")) {
                // WinelistDetailID runs "1" to "6" and is unique within the list.
                // ParentWineListDetailID holds "-1" for top-level lines or the WinelistDetailID of
                // the parent line. The two key names are capitalised differently, Winelist and
                // WineList, and each must be spelled exactly as written.
                JSONObject aOrder = new JSONObject();
                aOrder.put("WinelistDetailID", "1");
                aOrder.put("ParentWineListDetailID", "-1");
                aOrder.put("MaterialID", "1");
                aOrder.put("MaterialName", "马爹利蓝带(1L)");
                aOrder.put("MaterialUnit", "瓶");
                aOrder.put("PresentSign", "0");
                aOrder.put("PresentStatus", "0");
                // OrderNum, SellPrice and TotalPrice are strings. This first line's TotalPrice has
                // no currency sign while the later lines prefix ¥, so a numeric reader has to
                // handle both forms.
                aOrder.put("OrderNum", "1");
                aOrder.put("SellPrice", "2580");
                aOrder.put("OrderName", "周明");
                aOrder.put("TotalPrice", "2580");
                arrOrders.put(aOrder);

                JSONObject aOrder1 = new JSONObject();
                aOrder1.put("WinelistDetailID", "2");
                aOrder1.put("ParentWineListDetailID", "-1");
                aOrder1.put("MaterialID", "20022");
                aOrder1.put("MaterialName", "绿茶");
                aOrder1.put("MaterialUnit", "支");
                aOrder1.put("PresentSign", "0");
                aOrder1.put("PresentStatus", "0");
                aOrder1.put("OrderNum", "1");
                aOrder1.put("SellPrice", "18");
                aOrder1.put("OrderName", "周明");
                aOrder1.put("TotalPrice", "¥108");
                arrOrders.put(aOrder1);

                JSONObject aOrder2 = new JSONObject();
                aOrder2.put("WinelistDetailID", "3");
                aOrder2.put("ParentWineListDetailID", "-1");
                aOrder2.put("MaterialID", "20023");
                aOrder2.put("MaterialName", "红茶");
                aOrder2.put("MaterialUnit", "支");
                aOrder2.put("PresentSign", "0");
                aOrder2.put("PresentStatus", "0");
                // Worked check: OrderNum 4 at SellPrice 18 gives 4 × 18 = 72, which matches the
                // TotalPrice ¥72 written below.
                aOrder2.put("OrderNum", "4");
                aOrder2.put("SellPrice", "18");
                aOrder2.put("OrderName", "周明");
                aOrder2.put("TotalPrice", "¥72");
                arrOrders.put(aOrder2);

                JSONObject aOrder3 = new JSONObject();
                aOrder3.put("WinelistDetailID", "4");
                aOrder3.put("ParentWineListDetailID", "-1");
                aOrder3.put("MaterialID", "20024");
                aOrder3.put("MaterialName", "纸巾");
                aOrder3.put("MaterialUnit", "盒");
                // PresentSign and PresentStatus are set independently of each other. This line has
                // PresentSign "1" with PresentStatus "0", while the fifth line has the reverse.
                aOrder3.put("PresentSign", "1");
                aOrder3.put("PresentStatus", "0");
                // Worked check: 2 boxes at 20 gives 2 × 20 = 40, the TotalPrice ¥40 below.
                aOrder3.put("OrderNum", "2");
                aOrder3.put("SellPrice", "20");
                aOrder3.put("OrderName", "小王");
                aOrder3.put("TotalPrice", "¥40");
                arrOrders.put(aOrder3);

                JSONObject aOrder4 = new JSONObject();
                aOrder4.put("WinelistDetailID", "5");
                aOrder4.put("ParentWineListDetailID", "-1");
                aOrder4.put("MaterialID", "20028");
                aOrder4.put("MaterialName", "芝华士12年");
                aOrder4.put("MaterialUnit", "支");
                aOrder4.put("PresentSign", "0");
                aOrder4.put("PresentStatus", "1");
                aOrder4.put("OrderNum", "1");
                aOrder4.put("SellPrice", "1580");
                aOrder4.put("OrderName", "周明");
                aOrder4.put("TotalPrice", "¥1580");
                arrOrders.put(aOrder4);

                JSONObject aOrder5 = new JSONObject();
                aOrder5.put("WinelistDetailID", "6");
                // Parent ID "5" attaches this line to the line whose WinelistDetailID is "5", the
                // only child in the set. It reuses its parent's MaterialID 20028, so MaterialID
                // alone does not identify a line. Its SellPrice and TotalPrice are both ¥0.
                aOrder5.put("ParentWineListDetailID", "5");
                aOrder5.put("MaterialID", "20028");
                aOrder5.put("MaterialName", "依云水");
                aOrder5.put("MaterialUnit", "支");
                aOrder5.put("PresentSign", "1");
                aOrder5.put("PresentStatus", "0");
                aOrder5.put("OrderNum", "4");
                aOrder5.put("SellPrice", "¥0");
                aOrder5.put("OrderName", "周明");
                aOrder5.put("TotalPrice", "¥0");
                arrOrders.put(aOrder5);

                packageResult.put("ResponseParams", arrOrders);
            }
            // Writes the same key as the put inside the branch. For room 2002 it stores the same
            // filled array again; for any other room it stores the empty array.
            packageResult.put("ResponseParams", arrOrders);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


	/**
	 * 获取门店营业汇总信息
	 * Builds a canned business summary response, choosing figures by the requested date type and staff ID.
	 * @param srcContext
	 * @param packCommon
	 * @param sendString request JSON holding "StaffID" and "SelectDateType"
	 * @return the response JSON as a string, or null if the request cannot be parsed
	 */
	public static String getReportRevenue(Context srcContext, PackageCommon packCommon, String sendString) {
		// Builds a business summary by period. StaffID "6666" and all other StaffIDs have separate
		// figure sets, and SelectDateType picks the period: 0 today, 1 week, 2 month, 3 year, -1
		// cumulative. Each filled period is five groups with InfoNo, InfoName, an InfoRemark
		// total, a one-character InfoFilter, and an InfoList of ShowTitle/ShowValue rows.
		String result = null;
		try {
			// The header is built before the request is read. An exception in either of the next
			// two steps discards it and returns null.
			JSONObject packageResult = getPackageHeader(packCommon);

			JSONObject sendObject = new JSONObject(sendString);
			// StaffID and SelectDateType are both required keys. getString throws JSONException
			// when either is missing.
			String userID = sendObject.getString("StaffID");
			// StringUtil.toInt turns the period into the int compared below. Only -1, 0, 1, 2 and
			// 3 have branches, and anything else reaches the else branch of the staff set in use.
			int dateType = StringUtil.toInt(sendObject.getString("SelectDateType"));

			// A case-insensitive compare against an all-digit literal behaves like exact equality.
			// "6666" selects the first figure set, and every other value selects the second.
			if (userID.equalsIgnoreCase("6666")) {
				// For staff 6666 the today period gives an empty array with ErrorCode 0. The other
				// staff set does have today's figures.
				if (dateType == 0) {// 今天
					JSONArray arrResults = new JSONArray();
					// An empty array still replaces nothing, because the header has no
					// ResponseParams yet. The reply thus has the key with [] as its value.
					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 1) {// 本周
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					// InfoNo numbers the five groups 1 to 5 in output order. InfoFilter holds the
					// first character of InfoName in every group of this method.
					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					// Built by concatenation, so "合计:" + 106624 becomes "合计:106624". Totals are
					// bare integers with no currency sign or thousands separator.
					object.put("InfoRemark", "合计:" + 106624);
					object.put("InfoFilter", "酒");

					JSONArray arrKV = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue = new JSONObject();
					aKeyValue.put("ShowTitle", "销售");
					// The parentheses make the int subtraction run before concatenation. 106683 -
					// 59 gives 106624, the group total above; without them "" + 106683 - 59 would
					// not compile, since String has no minus. 59 is also the 低消差额 value in group 2
					// below.
					aKeyValue.put("ShowValue", "" + (106683 - 59));
					arrKV.put(aKeyValue);
					// The single-row list is attached after its row is added. Adding rows to arrKV
					// after this put would still show up, since put stores the array reference.
					object.put("InfoList", arrKV);

					arrResults.put(object);

					// 分组2
					JSONObject object1 = new JSONObject();

					object1.put("InfoNo", "2");
					object1.put("InfoName", "包厢销售");
					// The remark total for this group is written as a literal, independent of the
					// three rows listed under it.
					object1.put("InfoRemark", "合计:" + 0);
					object1.put("InfoFilter", "包");

					JSONArray arrKV1 = new JSONArray();

					// 分组内容1
					JSONObject aKeyValue1 = new JSONObject();
					aKeyValue1.put("ShowTitle", "低消差额");
					// Each ShowValue is a string made by concatenating "" with an int, so 59
					// becomes "59". Every figure row in this method follows the same pattern.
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
					// Group 3 total equals recharge plus deduction: 10000 + 0 = 10000.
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
					// Group 5 total is the sum of its four rows: 11495 + 3822 + 0 + 158 = 15475.
					// The same relation holds for group 5 in every filled period of both staff
					// sets.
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

					// Replaces nothing, since each branch writes ResponseParams exactly once. The
					// array is complete here, holding five groups in InfoNo order.
					packageResult.put("ResponseParams", arrResults);

				} else if (dateType == 2) {// 本月
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					// Monthly figures for staff 6666. The group total and its single sales row are
					// both 475508, the relation group 1 keeps in every filled period.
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
					// Recharge 83600 with deduction 0 gives the same group total.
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
					// Worked check: 31565 + 19249 + 0 + 571 = 51385, the sum of this group's four
					// rows.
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
					// Yearly figures for staff 6666. 2058721 appears as both the remark and the
					// sales row.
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
					// Worked check: 122569 + 77479 + 0 + 2359 = 202407. The other staff set
					// repeats these four yearly rows and this total exactly.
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
					// Cumulative figures for staff 6666. 7257256 appears as both the total and the
					// only row.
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
					// Worked check: 461623 + 297087 + 0 + 13259 = 771969.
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
					// An unmatched SelectDateType for staff 6666 turns the reply into an error.
					// ErrorCode becomes the int 1, and ErrorMsg and ResponseParams both hold the
					// same fixed text. ResponseParams is a string here, not an array, so a reader
					// that expects a list gets text instead.
					packageResult.remove("ErrorCode");
					packageResult.remove("ErrorMsg");
					packageResult.put("ErrorCode", 1);
					packageResult.put("ErrorMsg", "不存在营业汇总");
					// The same text as ErrorMsg, placed where filled periods put their group
					// array.
					packageResult.put("ResponseParams", "不存在营业汇总");
				}

			} else {
				// Every StaffID except 6666 lands here, including an empty one. This set also
				// fills period 0, which the 6666 set leaves empty.
				if (dateType == 0) {// 今天
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					// Today's figures: the total and the sales row are both 24069.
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
					// Worked check: 2119 + 1150 + 0 + 12 = 3281.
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
					// Weekly total 69175 is written as a literal. The 6666 week instead computes
					// its figure as 106683 - 59.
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
					// Worked check: 848 + 1563 + 0 + 16 = 2427.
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
					// Recharge 85000 with deduction 0 gives the same total.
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
					// Worked check: 6883 + 8410 + 0 + 638 = 15931.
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
					JSONArray arrResults = new JSONArray();

					// 分组1
					JSONObject object = new JSONObject();

					object.put("InfoNo", "1");
					object.put("InfoName", "酒水销售");
					// Yearly sales here (1918249) differ from the 6666 set. Groups 2 and 5 below
					// repeat the 6666 yearly rows unchanged.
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
					// Same total as the 6666 yearly group 5: 122569 + 77479 + 0 + 2359 = 202407.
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
					// Cumulative figures for the second set. Group 4 in this branch has the only
					// nonzero row of any 其它收入 group in this method, 盈亏金额 67.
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
					// The group 4 remark above stays "合计:0" although this row is 67, because
					// remarks are literals and not computed from the rows.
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
					// Worked check: 461623 + 229127 + 0 + 19441 = 710191.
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
					// For the second staff set, an unmatched period keeps ErrorCode 0 and the
					// empty ErrorMsg from the header, and adds a boolean Status false. The two
					// unmatched-period replies therefore differ: one carries ErrorCode 1, the
					// other Status false.
					packageResult.put("Status", false);
					// ResponseParams is the same text string as in the 6666 error branch, not an
					// array.
					packageResult.put("ResponseParams", "不存在营业汇总");
				}

			}
			// Serialized once, after whichever branch ran. A JSONException in any put skips this
			// line and the method returns null.
			result = packageResult.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 获取请求报表酒水包
	 */
	public static String getReportWine(Context context , PackageCommon pkgCommon , String sendString){
		
		// Returns a drinks report with the same seven groups for every request. sendString is
		// never parsed, so even malformed RequestInfo gets a full reply. Group 1 totals groups 2
		// to 7. In every group, the InfoRemark count and amount equal the sums of that group's
		// five ShowValue rows.
		String strPack = null;
		try {
			// 1.包头
			JSONObject jsPack = getPackageHeader(pkgCommon);
			
			// 2.包体
			JSONArray jsParams = new JSONArray();
			
			// 项目各个大组
			JSONObject aGroupObject ;
			// aGroupObject, arrItems and aKeyValue are reassigned for each group and row. put
			// stores the current object, so pointing the variable at a new object afterwards
			// leaves what was already added untouched.
			JSONArray arrItems;
			JSONObject aKeyValue;
			
			// Each group gets a new JSONObject and a new JSONArray. Reusing the previous ones
			// would place the same instance in several groups.
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "1");
			aGroupObject.put("InfoName", "总计");
			// InfoRemark separates count and amount with four tab characters. Worked check against
			// the rows below: 142 + 30 + 0 + 0 + 1598 = 1770 items, and 3491 + 4075 + 0 + 0 +
			// 65152 = 72718.
			aGroupObject.put("InfoRemark", "合计:数量1770\t\t\t\t¥72718");
			aGroupObject.put("InfoFilter", "总");
			arrItems = new JSONArray();
			// KEY VALUE 1
			aKeyValue = new JSONObject();
			aKeyValue.put("ShowTitle", "例送");
			// This row has spaces around the bar ("数量142 | ¥3491"), while every other row writes
			// "数量N|¥M" without spaces. Splitting on "|" therefore leaves surrounding spaces only
			// for this value.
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
			// The sales row equals the sum of the sales rows of groups 2 to 7: 31 + 836 + 396 + 43
			// + 254 + 38 = 1598 items, and 18680 + 22631 + 4644 + 6944 + 4779 + 7474 = 65152. The
			// other four rows of this group sum across groups the same way.
			aKeyValue.put("ShowValue", "数量1598|¥65152");
			arrItems.put(aKeyValue);
			// 数组项作为组内成员
			aGroupObject.put("InfoList", arrItems);
			// 组作为参数
			jsParams.put(aGroupObject);
			
			
			// 项目各个大组
			aGroupObject = new JSONObject();
			aGroupObject.put("InfoNo", "2");
			aGroupObject.put("InfoName", "洋酒类小计");
			// Worked check: 1 + 0 + 0 + 0 + 31 = 32 items, and 580 + 18680 = 19260.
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
			// Worked check: 5 + 836 = 841 items, and 125 + 22631 = 22756.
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
			// Worked check: 8 + 396 = 404 items, and 347 + 4644 = 4991.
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
			// Worked check: 25 + 43 = 68 items, and 3950 + 6944 = 10894.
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
			// Worked check: 133 + 254 = 387 items, and 2564 + 4779 = 7343. InfoFilter is again the
			// first character of InfoName.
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
			// Only the sales row is nonzero, so the total equals it: 38 items and ¥7474. Summing
			// the six category totals gives group 1: 32 + 841 + 404 + 68 + 387 + 38 = 1770, and
			// 19260 + 22756 + 4991 + 10894 + 7343 + 7474 = 72718.
			aGroupObject.put("InfoRemark", "合计:数量38\t\t\t\t¥7474");
			aGroupObject.put("InfoFilter", "开");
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
			
			// Serialized only after all seven groups are in jsParams. A JSONException earlier
			// leaves strPack null.
			strPack = jsPack.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return strPack;
	}


    /*
     * 报表（入住率情况）的虚拟数据
     */
    public static String getReportRoom(Context context, PackageCommon packCommon, String strRecv) {

        // Returns room-occupancy figures in six groups: a total and five room types, each with
        // seven ShowTitle/ShowValue rows in the same title order. strRecv is never read, so every
        // request gets the same reply. The rates are preformatted strings with two decimals and a
        // percent sign, not computed from the counts.
        String strResult = null;

        try {
            // 包头
            JSONObject allResult = getPackageHeader(packCommon);

            JSONArray results = new JSONArray();
            // Three variables are reused for every group. The brace blocks below declare nothing,
            // so items and aKeyValue inside them are these outer variables.
            JSONObject aGroup = null;
            JSONArray items = null;
            JSONObject aKeyValue = null;
            aGroup = new JSONObject();
            aGroup.put("InfoNo", "1");
            aGroup.put("InfoName", "总计");
            aGroup.put("InfoRemark", "");
            // InfoFilter is the first character of InfoName. Groups 1 and 5 therefore both use
            // "总", and groups 4 and 6 both use "豪", so InfoFilter does not pick out a single
            // group.
            aGroup.put("InfoFilter", "总");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "49");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "42");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                // 85.71% equals 42 open rooms out of 49 to two decimals. The 预订率 row below,
                // 87.76%, equals 43 booked out of 49.
                aKeyValue.put("ShowValue", "85.71%");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥1532");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "7");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "43");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "87.76%");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "2");
            aGroup.put("InfoName", "中房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "中");
            {
                items = new JSONArray();

                // Same seven titles in the same order as the total group. Each group's rows are a
                // fixed list, not derived from any other group.
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "25");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "145");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                aKeyValue.put("ShowValue", "82.86%");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥1768");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "22");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "20");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "81.71%");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);


            aGroup = new JSONObject();
            aGroup.put("InfoNo", "3");
            aGroup.put("InfoName", "行政房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "行");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                // 13 of 15 rooms gives 86.67% for both the open rate and the booking rate in this
                // group.
                aKeyValue.put("ShowValue", "15");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "13");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                aKeyValue.put("ShowValue", "86.67%");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥1345");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "2");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "13");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "86.67%");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "4");
            aGroup.put("InfoName", "豪华大房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "豪");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                // Counts repeat the previous group's 13 of 15, so both rates are again 86.67%;
                // only the average spend row differs.
                aKeyValue.put("ShowValue", "15");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "13");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                aKeyValue.put("ShowValue", "86.67%");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥1586");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "2");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "13");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "86.67%");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);


            aGroup = new JSONObject();
            aGroup.put("InfoNo", "5");
            aGroup.put("InfoName", "总统房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "总");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                // 3 of 3 open gives 100.00%, and 2 of 3 booked gives 66.67%.
                aKeyValue.put("ShowValue", "3");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "3");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                aKeyValue.put("ShowValue", "100.00%");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥2109");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "0");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "2");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "66.67%");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);


            aGroup = new JSONObject();
            aGroup.put("InfoNo", "6");
            aGroup.put("InfoName", "豪华总统房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "豪");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                // 3 of 4 open gives 75.00%, and 4 of 4 booked gives 100.00%.
                aKeyValue.put("ShowValue", "4");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "3");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                aKeyValue.put("ShowValue", "75.00%");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥2876");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "1");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "4");
                items.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "100.00%");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);


            // The six groups go under ResponseParams as one array in InfoNo order.
            allResult.put("ResponseParams", results);

            strResult = allResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strResult;
    }

    /*
     * 报表（员工情况）的虚拟数据
     */
    public static String getReportResource(Context context, PackageCommon packCommon, String strRecv) {

        // Returns staffing figures: a total group and five team groups. strRecv is never read. The
        // total rows equal the team sums: 10 + 12 + 15 + 12 + 8 = 57 on duty, and 12 + 12 + 17 +
        // 12 + 10 = 63 signed in. Team groups carry a third, name-valued row that the total group
        // lacks, so groups differ in row count.
        String strResult = null;

        try {
            // 包头
            JSONObject allResult = getPackageHeader(packCommon);

            JSONArray results = new JSONArray();
            JSONObject aGroup = null;
            JSONArray items = null;
            JSONObject aKeyValue = null;
            // Group and row objects are rebuilt for every entry; only the variables are shared.
            aGroup = new JSONObject();
            aGroup.put("InfoNo", "1");
            aGroup.put("InfoName", "总计");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "总");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "57");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "63");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "2");
            aGroup.put("InfoName", "一组");
            aGroup.put("InfoRemark", "");
            // InfoFilter takes the first character of the team name, so each team's filter is
            // unique in this report.
            aGroup.put("InfoFilter", "一");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "10");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                // This ShowValue is a person's name rather than a number. Code that reads this
                // report cannot assume every ShowValue parses as a figure.
                aKeyValue.put("ShowValue", "赵明");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "12");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "3");
            aGroup.put("InfoName", "二组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "二");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "12");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "钱亮");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "12");
                items.put(aKeyValue);

            }
            aGroup.put("InfoList", items);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "4");
            aGroup.put("InfoName", "三组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "三");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "15");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "孙华");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "17");
                items.put(aKeyValue);

            }
            aGroup.put("InfoList", items);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "5");
            aGroup.put("InfoName", "五组");
            aGroup.put("InfoRemark", "");
            // InfoNo counts groups by output position only. It is independent of the team label in
            // InfoName.
            aGroup.put("InfoFilter", "五");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "12");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "周平");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "12");
                items.put(aKeyValue);

            }
            aGroup.put("InfoList", items);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "6");
            aGroup.put("InfoName", "六组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "六");
            {
                items = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "8");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "吴刚");
                items.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "10");
                items.put(aKeyValue);
            }
            aGroup.put("InfoList", items);
            results.put(aGroup);


            // ResponseParams holds all six groups as one array, total first.
            allResult.put("ResponseParams", results);

            strResult = allResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strResult;
    }

    /**
     * Canned analysis responses (daily and weekly series) used as test data.
     */

    /**
     * 获取运营-营业额分析 返回的json
     *
     * @param pkgCommon      header
     * @param sSendParameter 本地查询参数
     */
    public static String getAnalyseYingye(Context context, PackageCommon pkgCommon,
                                          String sSendParameter) {
        // Returns a revenue series for a chart. SelectDateType 1 gives seven weekday points, and
        // any other value gives four week points. Each point has ValueID, ValueName, CaptionName
        // ("天" or "周"), ValueInfo as a decimal string, and CaptionInfo as its unit, which is 万元 in
        // both branches here.
        String sReturn = null;
        try {
            JSONObject jResult = getPackageHeader(pkgCommon);
            JSONObject jSend = new JSONObject(sSendParameter);

            // SelectDateType is required. Only the value 1 selects the daily branch, so 0, 2, 3,
            // -1 or any other value gives the weekly series.
            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                // ValueInfo keeps four decimals as a string, so "5.4720" below keeps its trailing
                // zero. Anything that plots it has to parse the string first.
                aObject.put("ValueInfo", "7.8306");
                aObject.put("CaptionInfo", "万元");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "星期二");
                aObject1.put("CaptionName", "天");
                aObject1.put("ValueInfo", "4.6655");
                aObject1.put("CaptionInfo", "万元");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "星期三");
                aObject2.put("CaptionName", "天");
                aObject2.put("ValueInfo", "5.4720");
                aObject2.put("CaptionInfo", "万元");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "星期四");
                aObject3.put("CaptionName", "天");
                aObject3.put("ValueInfo", "6.5620");
                aObject3.put("CaptionInfo", "万元");
                arrResults.put(aObject3);
                JSONObject aObject4 = new JSONObject();
                aObject4.put("ValueID", "5");
                aObject4.put("ValueName", "星期五");
                aObject4.put("CaptionName", "天");
                aObject4.put("ValueInfo", "9.8497");
                aObject4.put("CaptionInfo", "万元");
                arrResults.put(aObject4);
                JSONObject aObject5 = new JSONObject();
                aObject5.put("ValueID", "6");
                aObject5.put("ValueName", "星期六");
                aObject5.put("CaptionName", "天");
                aObject5.put("ValueInfo", "6.1179");
                aObject5.put("CaptionInfo", "万元");
                arrResults.put(aObject5);
                JSONObject aObject6 = new JSONObject();
                aObject6.put("ValueID", "7");
                aObject6.put("ValueName", "星期日");
                aObject6.put("CaptionName", "天");
                // The seven daily values add up to the first weekly value: 7.8306 + 4.6655 +
                // 5.4720 + 6.5620 + 9.8497 + 6.1179 + 5.5572 = 46.0549.
                aObject6.put("ValueInfo", "5.5572");
                aObject6.put("CaptionInfo", "万元");
                arrResults.put(aObject6);

                jResult.put("ResponseParams", arrResults);
            } else {
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "第一周");
                aObject.put("CaptionName", "周");
                // 46.0549 equals the sum of the daily points above. The other three weeks have no
                // daily breakdown in this method.
                aObject.put("ValueInfo", "46.0549");
                aObject.put("CaptionInfo", "万元");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "第二周");
                aObject1.put("CaptionName", "周");
                aObject1.put("ValueInfo", "35.8273");
                aObject1.put("CaptionInfo", "万元");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "第三周");
                aObject2.put("CaptionName", "周");
                aObject2.put("ValueInfo", "66.9907");
                aObject2.put("CaptionInfo", "万元");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "第四周");
                aObject3.put("CaptionName", "周");
                aObject3.put("ValueInfo", "50.9977");
                aObject3.put("CaptionInfo", "万元");
                arrResults.put(aObject3);
                // Each branch puts ResponseParams exactly once, always as an array, four or seven
                // points long.
                jResult.put("ResponseParams", arrResults);
            }
            sReturn = jResult.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sReturn;
    }

    /**
     * 获取运营-营业额分析 赠送信息 返回的json
     *
     * @param pkgCommon      header
     * @param sSendParameter 本地查询参数
     */
    public static String getAnalyseZengsong(Context context, PackageCommon pkgCommon,
                                            String sSendParameter) {
        // Returns gift amounts in the same point shape as getAnalyseYingye. The unit depends on
        // the branch: daily points are whole 元, while weekly points are 万元 with four decimals.
        // Only SelectDateType 1 selects the daily series.
        String sReturn = null;
        try {
            JSONObject jResult = getPackageHeader(pkgCommon);
            JSONObject jSend = new JSONObject(sSendParameter);

            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                aObject.put("ValueInfo", "5212");
                aObject.put("CaptionInfo", "元");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "星期二");
                aObject1.put("CaptionName", "天");
                aObject1.put("ValueInfo", "3970");
                aObject1.put("CaptionInfo", "元");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "星期三");
                aObject2.put("CaptionName", "天");
                aObject2.put("ValueInfo", "6322");
                aObject2.put("CaptionInfo", "元");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "星期四");
                aObject3.put("CaptionName", "天");
                aObject3.put("ValueInfo", "9326");
                aObject3.put("CaptionInfo", "元");
                arrResults.put(aObject3);
                JSONObject aObject4 = new JSONObject();
                aObject4.put("ValueID", "5");
                aObject4.put("ValueName", "星期五");
                aObject4.put("CaptionName", "天");
                aObject4.put("ValueInfo", "7418");
                aObject4.put("CaptionInfo", "元");
                arrResults.put(aObject4);
                JSONObject aObject5 = new JSONObject();
                aObject5.put("ValueID", "6");
                aObject5.put("ValueName", "星期六");
                aObject5.put("CaptionName", "天");
                aObject5.put("ValueInfo", "6776");
                aObject5.put("CaptionInfo", "元");
                arrResults.put(aObject5);
                JSONObject aObject6 = new JSONObject();
                aObject6.put("ValueID", "7");
                aObject6.put("ValueName", "星期日");
                aObject6.put("CaptionName", "天");
                // The daily sum 5212 + 3970 + 6322 + 9326 + 7418 + 6776 + 8852 = 47876 元 is the
                // first weekly value, 4.7876 万元, because 1 万元 is 10000 元.
                aObject6.put("ValueInfo", "8852");
                aObject6.put("CaptionInfo", "元");
                arrResults.put(aObject6);

                jResult.put("ResponseParams", arrResults);
            } else {
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "第一周");
                aObject.put("CaptionName", "周");
                // CaptionInfo switches to 万元 in this branch. A client comparing daily and weekly
                // values must scale by 10000, as the first week shows.
                aObject.put("ValueInfo", "4.7876");
                aObject.put("CaptionInfo", "万元");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "第二周");
                aObject1.put("CaptionName", "周");
                aObject1.put("ValueInfo", "3.1734");
                aObject1.put("CaptionInfo", "万元");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "第三周");
                aObject2.put("CaptionName", "周");
                aObject2.put("ValueInfo", "6.9878");
                aObject2.put("CaptionInfo", "万元");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "第四周");
                aObject3.put("CaptionName", "周");
                aObject3.put("ValueInfo", "4.8558");
                aObject3.put("CaptionInfo", "万元");
                arrResults.put(aObject3);

                jResult.put("ResponseParams", arrResults);
            }
            sReturn = jResult.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sReturn;
    }

    /**
     * 获取运营-营业额分析 开房量 返回的json
     *
     * @param pkgCommon      header
     * @param sSendParameter 本地查询参数
     */
    public static String getAnalyseOpenRoom(Context context, PackageCommon pkgCommon,
                                            String sSendParameter) {
        // Returns room-open counts per weekday (SelectDateType 1) or per week (any other value).
        // The unit is 间, and values are whole numbers held as strings.
        String sReturn = null;
        try {
            JSONObject jResult = getPackageHeader(pkgCommon);
            JSONObject jSend = new JSONObject(sSendParameter);

            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                aObject.put("ValueInfo", "44");
                aObject.put("CaptionInfo", "间");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "星期二");
                aObject1.put("CaptionName", "天");
                aObject1.put("ValueInfo", "39");
                aObject1.put("CaptionInfo", "间");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "星期三");
                aObject2.put("CaptionName", "天");
                aObject2.put("ValueInfo", "38");
                aObject2.put("CaptionInfo", "间");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "星期四");
                aObject3.put("CaptionName", "天");
                aObject3.put("ValueInfo", "41");
                aObject3.put("CaptionInfo", "间");
                arrResults.put(aObject3);
                JSONObject aObject4 = new JSONObject();
                aObject4.put("ValueID", "5");
                aObject4.put("ValueName", "星期五");
                aObject4.put("CaptionName", "天");
                aObject4.put("ValueInfo", "49");
                aObject4.put("CaptionInfo", "间");
                arrResults.put(aObject4);
                JSONObject aObject5 = new JSONObject();
                aObject5.put("ValueID", "6");
                aObject5.put("ValueName", "星期六");
                aObject5.put("CaptionName", "天");
                aObject5.put("ValueInfo", "40");
                aObject5.put("CaptionInfo", "间");
                arrResults.put(aObject5);
                JSONObject aObject6 = new JSONObject();
                aObject6.put("ValueID", "7");
                aObject6.put("ValueName", "星期日");
                aObject6.put("CaptionName", "天");
                // Worked check: 44 + 39 + 38 + 41 + 49 + 40 + 40 = 291, the first weekly value
                // below.
                aObject6.put("ValueInfo", "40");
                aObject6.put("CaptionInfo", "间");
                arrResults.put(aObject6);

                jResult.put("ResponseParams", arrResults);
            } else {
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "第一周");
                aObject.put("CaptionName", "周");
                // The first week matches the daily sum. The remaining weeks stand alone.
                aObject.put("ValueInfo", "291");
                aObject.put("CaptionInfo", "间");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "第二周");
                aObject1.put("CaptionName", "周");
                aObject1.put("ValueInfo", "234");
                aObject1.put("CaptionInfo", "间");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "第三周");
                aObject2.put("CaptionName", "周");
                aObject2.put("ValueInfo", "323");
                aObject2.put("CaptionInfo", "间");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "第四周");
                aObject3.put("CaptionName", "周");
                aObject3.put("ValueInfo", "310");
                aObject3.put("CaptionInfo", "间");
                arrResults.put(aObject3);

                jResult.put("ResponseParams", arrResults);
            }
            sReturn = jResult.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sReturn;
    }

    /**
     * 获取运营-营业额分析 预订量 返回的json
     *
     * @param pkgCommon      header
     * @param sSendParameter 本地查询参数
     */
    public static String getAnalyseBook(Context context, PackageCommon pkgCommon,
                                        String sSendParameter) {
        // Returns booking counts in the same shape, unit and branch rule as getAnalyseOpenRoom,
        // with figures of its own.
        String sReturn = null;
        try {
            JSONObject jResult = getPackageHeader(pkgCommon);
            JSONObject jSend = new JSONObject(sSendParameter);

            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                aObject.put("ValueInfo", "44");
                aObject.put("CaptionInfo", "间");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "星期二");
                aObject1.put("CaptionName", "天");
                aObject1.put("ValueInfo", "39");
                aObject1.put("CaptionInfo", "间");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "星期三");
                aObject2.put("CaptionName", "天");
                aObject2.put("ValueInfo", "39");
                aObject2.put("CaptionInfo", "间");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "星期四");
                aObject3.put("CaptionName", "天");
                aObject3.put("ValueInfo", "39");
                aObject3.put("CaptionInfo", "间");
                arrResults.put(aObject3);
                JSONObject aObject4 = new JSONObject();
                aObject4.put("ValueID", "5");
                aObject4.put("ValueName", "星期五");
                aObject4.put("CaptionName", "天");
                aObject4.put("ValueInfo", "42");
                aObject4.put("CaptionInfo", "间");
                arrResults.put(aObject4);
                JSONObject aObject5 = new JSONObject();
                aObject5.put("ValueID", "6");
                aObject5.put("ValueName", "星期六");
                aObject5.put("CaptionName", "天");
                aObject5.put("ValueInfo", "38");
                aObject5.put("CaptionInfo", "间");
                arrResults.put(aObject5);
                JSONObject aObject6 = new JSONObject();
                aObject6.put("ValueID", "7");
                aObject6.put("ValueName", "星期日");
                aObject6.put("CaptionName", "天");
                // Worked check: 44 + 39 + 39 + 39 + 42 + 38 + 40 = 281, the first weekly value
                // below.
                aObject6.put("ValueInfo", "40");
                aObject6.put("CaptionInfo", "间");
                arrResults.put(aObject6);

                jResult.put("ResponseParams", arrResults);
            } else {
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "第一周");
                aObject.put("CaptionName", "周");
                // Matches the daily total above. The daily and weekly branches are otherwise
                // independent literals.
                aObject.put("ValueInfo", "281");
                aObject.put("CaptionInfo", "间");
                arrResults.put(aObject);
                JSONObject aObject1 = new JSONObject();
                aObject1.put("ValueID", "2");
                aObject1.put("ValueName", "第二周");
                aObject1.put("CaptionName", "周");
                aObject1.put("ValueInfo", "240");
                aObject1.put("CaptionInfo", "间");
                arrResults.put(aObject1);
                JSONObject aObject2 = new JSONObject();
                aObject2.put("ValueID", "3");
                aObject2.put("ValueName", "第三周");
                aObject2.put("CaptionName", "周");
                aObject2.put("ValueInfo", "320");
                aObject2.put("CaptionInfo", "间");
                arrResults.put(aObject2);
                JSONObject aObject3 = new JSONObject();
                aObject3.put("ValueID", "4");
                aObject3.put("ValueName", "第四周");
                aObject3.put("CaptionName", "周");
                aObject3.put("ValueInfo", "276");
                aObject3.put("CaptionInfo", "间");
                arrResults.put(aObject3);

                jResult.put("ResponseParams", arrResults);
            }
            sReturn = jResult.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sReturn;
    }

	
	/**
	 * Returns sales per product category as six points, with ValueName the category and ValueInfo
	 * in 元. SelectDateType 1 and 2 have their own figures. Any other value, including 0, 3 and -1,
	 * gets the else branch with the largest figures. CaptionName is "天" in every branch, unlike
	 * the analysis methods above, where it follows the period.
	 */
	public static String getAnalyseWineSell(Context cxt, PackageCommon packCommon, String sendString) {
		String result = null;
		try {
			JSONObject packageResult = getPackageHeader(packCommon);
			// Parses sendString inline and keeps only SelectDateType. A missing key throws
			// JSONException and the method returns null.
			String selectDateType = new JSONObject(sendString).getString("SelectDateType");
			
			// toInt runs once per comparison, up to twice, on the same string. Both calls see the
			// same input, so the branch chosen is consistent.
			if (StringUtil.toInt(selectDateType) == 1) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "洋酒类");
				aObject.put("CaptionName", "天");
				aObject.put("ValueInfo", "266");
				// CaptionInfo carries the unit label that the trailing comment describes. All six
				// points in every branch use 元.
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
				
				packageResult.put("ResponseParams", arrResults);
			} else if (StringUtil.toInt(selectDateType) == 2) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "洋酒类");
				// Same six categories in the same ValueID order as the first branch; only
				// ValueInfo changes.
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
				// The else branch values are much larger than the other two and are used for every
				// unmatched period.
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
			result = packageResult.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns amounts per payment method as four points in 元. SelectDateType 0, 1 and 3 have
	 * figures. Value 2, -1 or anything else gets an empty array with ErrorCode 0, so a period
	 * without data carries no error.
	 */
	public static String getAnalysePay(Context cxt, PackageCommon packCommon, String sendString) {
		String result = null;
		try {
			JSONObject packageResult = getPackageHeader(packCommon);
			// Only SelectDateType is read from the request. A missing key ends in JSONException
			// and a null return.
			String selectDateType = new JSONObject(sendString).getString("SelectDateType");
			
			// The branch set here (0, 1, 3) differs from getAnalyseWineSell (1, 2, else). The same
			// SelectDateType can therefore fill one chart and leave another empty.
			if (StringUtil.toInt(selectDateType) == 0) {
				JSONArray arrResults = new JSONArray();
				JSONObject aObject = new JSONObject();
				aObject.put("ValueID", "1");
				aObject.put("ValueName", "现金");
				// CaptionName is the same text for all four points, including the card and credit
				// methods, so it does not name the method; ValueName does.
				aObject.put("CaptionName", "现金");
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
				// An empty array, not a missing key, so ResponseParams is always present in this
				// method's replies.
				JSONArray arrResults = new JSONArray();
				packageResult.put("ResponseParams", arrResults);
			}

			result = packageResult.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

    /**
     * Static builders of fixed JSON sample data; holds no state, so the methods can be called from any
     * thread.
     */
	// Canned push-message list, filled only for staff "6666" requesting from message ID 0
	public static String getMessage(Context context,PackageCommon pkgCommon,String sendString){
		// Returns the push-message list. Only StaffID "6666" gets ResponseParams, and other staff
		// receive the header alone. For 6666, PushMessageID 0 returns eleven fixed messages, and
		// any other value returns an empty array.
		String result = null;
		try {
			JSONObject packageResult = getPackageHeader(pkgCommon);
			JSONObject sendObject = new JSONObject(sendString);
			// StaffID and PushMessageID are both required. getString throws on either missing key
			// and the method returns null.
			String userID = sendObject.getString("StaffID");
			// Converted with StringUtil.toInt and compared as an int below, so only a value that
			// converts to 0 selects the full list.
			int PushMessageID = StringUtil.toInt(sendObject.getString("PushMessageID"));
			// Created before the checks, so staff 6666 with a nonzero PushMessageID still receives
			// this array, empty.
			JSONArray  arrMessage = new JSONArray();
			if(userID.equalsIgnoreCase("6666")){
				// Only the zero ID fills the list. Any positive ID sent back returns no messages
				// at all.
				if(0 == PushMessageID){
					JSONObject aMessage = new JSONObject();
					// PushMessageID values run "1" to "11", unique and ascending in array order.
					// getMessageFeedBack echoes whichever of these IDs the client sends back.
					aMessage.put("PushMessageID",  "1");
					// PushMessageSign is "1" on the first eight messages and "0" on the last
					// three. PushMessageTypeID 1, 2 or 3 groups messages by kind and is reused
					// under both Sign values. Type names differ between the two Sign groups.
					aMessage.put("PushMessageSign", "1");
					aMessage.put("PushMessageTypeID", "1");
					aMessage.put("PushMessageTypeName", "赠送提醒");
					// PushMessageDateTime strings are not in ID order, and some write the hour
					// with one digit and others with two. Sorting them as text does not give time
					// order.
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
					// The first message with Sign "0". Its type name is the request form of the
					// TypeID 1 kind used in the earlier messages.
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
				
				// Put only inside the 6666 branch. For other staff the reply has no ResponseParams
				// key at all, only SN, RequestID, ErrorCode 0 and an empty ErrorMsg.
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
		// Appends eleven rooms to arrResults in place. Each room has RoomStateID, AreaID,
		// RoomSortID and RoomSubjectID values from getStatu's lists, an OpenBarCheckOutID, a
		// QueryStr, and a LevelTwoRoomState array of LevelTwoID/LevelTwoValue pairs. RoomStateName
		// repeats the name getStatu gives the same state ID.
		JSONObject aObject = new JSONObject();
		aObject.put("RoomID", "1001");
		aObject.put("RoomName", "101");
		aObject.put("RoomStateID", "1");
		aObject.put("RoomStateName", "空闲");
		aObject.put("AreaID", "1");
		aObject.put("RoomSortID", "1");
		aObject.put("RoomSubjectID", "3");
		aObject.put("OpenBarCheckOutID", "0");
		aObject.put("WinePriceType", "1");
		aObject.put("RoomCaption", "XXXX");
		// QueryStr joins RoomName, RoomID and RoomSubjectID with "|", here "101|1001|3". Every
		// room follows this pattern except 1003, which adds a fourth segment.
		aObject.put("QueryStr", "101|1001|3");

		// This room has two second-level flags and most rooms have one. Room 3002 has none, but
		// still gets an empty array so the key is always present.
		JSONArray jsonArray = new JSONArray();
		JSONObject levelTwoRoomState = new JSONObject();
		levelTwoRoomState.put("LevelTwoID", "RoomCallFlag");
		levelTwoRoomState.put("LevelTwoValue", "1");
		jsonArray.put(levelTwoRoomState);
		JSONObject levelTwoRoomState1 = new JSONObject();
		levelTwoRoomState1.put("LevelTwoID", "UnCheckFlag");
		levelTwoRoomState1.put("LevelTwoValue", "1");
		jsonArray.put(levelTwoRoomState1);
		aObject.put("LevelTwoRoomState",jsonArray);
		// Only this first room's flag array is logged. The other rooms are appended without
		// logging.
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
		// Rooms with an OpenBarCheckOutID other than "0" are 1003, 2001, 2002 and 3001. Each uses
		// a different nonzero value.
		aObject1.put("OpenBarCheckOutID", "000001");
		aObject1.put("WinePriceType", "1");
		aObject1.put("RoomCaption", "XXXX");
		// The only four-segment QueryStr in the list. The extra segment is a status text placed
		// after the subject ID.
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
		// This pair uses "3" for both LevelTwoID and LevelTwoValue, instead of one of the named
		// flags the other rooms use.
		levelTwoRoomState7.put("LevelTwoID", "3");
		levelTwoRoomState7.put("LevelTwoValue", "3");
		jsonArray5.put(levelTwoRoomState7);
		aObject5.put("LevelTwoRoomState",jsonArray5);
		arrResults.put(aObject5);
		JSONObject aObject6 = new JSONObject();
		// RoomID 2002 is the room that getRoomDetail fills with order lines and that getRoomPay
		// answers with a bill.
		aObject6.put("RoomID", "2002");
		// RoomName "302" is also used by room 3002 below, so RoomID is the only unique key in this
		// list.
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
		aObject8.put("QueryStr", "211|2011|2");
	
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
		aObject10.put("QueryStr", "302|3002|1");
		// An empty LevelTwoRoomState array keeps the key present on every room, so readers need
		// not test for its absence.
		JSONArray jsonArray10 = new JSONArray();
		aObject10.put("LevelTwoRoomState",jsonArray10);
		arrResults.put(aObject10);
		
	}


    /**
     * Appends seventeen rooms in the second schema: lowercase roomid and roomname, a RoomStat
     * code, four corner value/caption pairs plus a middle pair, PriceType, AreaID and
     * RoomSpellCode. AreaID follows the first letter of roomname: A rooms 8701, B rooms 8702, C
     * rooms 8703, V rooms 8704.
     */
    private static void initSecondRooms(JSONArray arrResults) throws JSONException {
        // roomInfo
        JSONObject aObject = new JSONObject();
        // roomid values repeat some IDs from initOneRooms (1001, 1003, 1004, 2001, 2002, 3001,
        // 3002). Only one set is returned per request, so no list holds both rooms with the same
        // ID.
        aObject.put("roomid", "1001");
        aObject.put("roomname", "A001");
        // RoomStat values used are "1", "3", "5" and "12". Rooms with "5" (1003, 1006, 1009) carry
        // a booker, a spend and a time. Rooms with "3" carry a booker and a time but no spend.
        // Rooms with "1" or "12" leave those corners empty.
        aObject.put("RoomStat", "1"); // 房间状态
        // Each corner pairs a value key with a Caption key holding its label. An empty value
        // leaves only the label, and Middle repeats roomname with an empty MiddleCaption.
        aObject.put("TopLeft", "");
        aObject.put("TopLeftCaption", "预订人:");
        aObject.put("TopRight", "");
        aObject.put("TopRightCaption", "消费:");
        aObject.put("Middle", "A001");
        aObject.put("MiddleCaption", "");
        aObject.put("BottomLeft", "");
        aObject.put("BottomLeftCaption", "预订时间:");
        // BottomRight holds the figure labelled by BottomRightCaption. The values used are 580,
        // 780 and 1680, and 1680 appears only on the two V rooms.
        aObject.put("BottomRight", "780");
        aObject.put("BottomRightCaption", "低消:");
        // PriceType varies only across the first five rooms (0, 1, 2, 4, 5). Every room after them
        // uses "2".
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
        aObject3.put("roomid", "1004");
        // From roomid 1004 on, roomname runs one number ahead (1004 is A005, 1009 is A010), so
        // roomid and roomname do not share digits. Middle and RoomSpellCode always equal roomname.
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
        // BottomLeftCaption is plain data set per room. From here the open-time label is used, and
        // the B and C rooms further down use another spelling of the booking-time label, so labels
        // are not uniform across rooms.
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
        // The first room with RoomStat "12", a code outside getStatu's ten state IDs. Its corner
        // values are empty like the "1" rooms.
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
        // First B room; AreaID 8702 marks every room whose name starts with B.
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
        // C rooms use AreaID 8703.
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
        // V rooms use AreaID 8704 and carry the 1680 figure in BottomRight.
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
     * Answers any StaffCode. It echoes that code beside a fixed StaffID, name, department and
     * post. A request without StaffCode throws JSONException and returns null.
     */
    public static String getLogin(Context context, PackageCommon pkgCommon, String sendString) {
        String result = null;

        try {
            // extract value from send data
            JSONObject sendObject;
            sendObject = new JSONObject(sendString);
            // StaffCode is the only field read from the request. Any other fields in RequestInfo
            // have no effect on the reply.
            String staffCode = sendObject.getString("StaffCode");

            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();
            // The returned StaffID is "1", not "6666", the value that getStatu, getRoom,
            // getReportRevenue and getMessage single out. Which StaffID later requests carry
            // depends on the client.
            resultObject.put("StaffID", "1");
            resultObject.put("StaffName", "小李");
            resultObject.put("StaffCode", staffCode);
            resultObject.put("Department", "部门A");
            resultObject.put("PostName", "职务A");

            // Replaces the header's int ErrorCode 0 with the string "0" and rewrites ErrorMsg with
            // the same empty value. In the serialized reply ErrorCode is therefore quoted, unlike
            // in every other builder.
            packageResult.put("ErrorCode", "0");
            packageResult.put("ErrorMsg", "");
            packageResult.put("ResponseParams", resultObject);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Answers logout with the header and an empty-string ResponseParams. sendString is never
     * parsed, so any RequestInfo, even malformed, gets this reply.
     */
    public static String getLoginOut(Context context, PackageCommon pkgCommon, String sendString) {
        String result = null;

        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);
            // ResponseParams is an empty string here, not an empty array or object.
            packageResult.put("ResponseParams", "");

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获得数据汇总
     */
    public static String getDataSummary(Context c,PackageCommon pkgCommon,String sendString) {
        // Returns named summary counters, each with CountName, a CountCaption label and a
        // CountInfo string. A recognised CountName returns only its entry. An empty CountName
        // returns all ten. Any other non-empty name returns an empty array with ErrorCode 0.
        String packStr=null;
        try {
            JSONObject obj_pack=getPackageHeader(pkgCommon);

            JSONObject sendObject = new JSONObject(sendString);
            // StaffID is read and discarded. Its only effect is that a request without it fails
            // with JSONException and a null return.
            sendObject.getString("StaffID"); // 员工编号
            // CountName must be present as a key even when empty, because getString throws on a
            // missing key. Asking for every counter therefore means sending an empty string, not
            // omitting the field.
            String CountName= sendObject.getString("CountName"); // 统计项目名称（不传统计所有）

            JSONArray results = new JSONArray();
            // Matching is case-insensitive, so "roomreport" selects the RoomReport entry. The
            // entry's CountName holds the spelling written here, not the spelling the request
            // used.
            if(StringUtil.isNotEmpty(CountName)) {
                if (CountName.equalsIgnoreCase("BusinessSummary")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "BusinessSummary");
                    obj.put("CountCaption", "营业汇总"); //营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    // CountInfo is free text. This entry includes a 元 unit, while the other
                    // entries are bare digits.
                    obj.put("CountInfo", "11198元");
                    results.put(obj);
                } else if (CountName.equalsIgnoreCase("WineReport")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "WineReport");
                    obj.put("CountCaption", "酒水报表"); //营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "1198");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("RoomReport")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "RoomReport");
                    obj.put("CountCaption", "包房报表"); //营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "119");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("MemberReport")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "MemberReport");
                    obj.put("CountCaption", "会员报表");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "15");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("BusinessAnalysis")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "BusinessAnalysis");
                    obj.put("CountCaption", "营业额分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "123321");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("PresentAnalysis")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "PresentAnalysis");
                    obj.put("CountCaption", "赠送分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "1111");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("PayAnalysis")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "PayAnalysis");
                    obj.put("CountCaption", "支付分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "101101");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("OpenRoomAnalysis")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "OpenRoomAnalysis");
                    obj.put("CountCaption", "开房分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "20202");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("WineSellAnalysis")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "WineSellAnalysis");
                    // The caption written for WineSellAnalysis here differs from the one used for
                    // the same CountName in the full list below. The label a client receives
                    // depends on whether CountName was sent.
                    obj.put("CountCaption", "酒水销售分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "30303");
                    results.put(obj);
                }else if (CountName.equalsIgnoreCase("BookAnalysis")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "BookAnalysis");
                    obj.put("CountCaption", "预订分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    obj.put("CountInfo", "40404");
                    results.put(obj);
                }
            }else{
                // The full list repeats the ten single-entry objects in the same order. When an
                // entry's name, caption or figure changes above, the matching object here has to
                // change too, or the two request forms disagree.
                JSONObject obj = new JSONObject();
                obj.put("CountName", "BusinessSummary");
                obj.put("CountCaption", "营业汇总"); //营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj.put("CountInfo", "11198元");
                results.put(obj);

                JSONObject obj3 = new JSONObject();
                obj3.put("CountName", "WineReport");
                obj3.put("CountCaption", "酒水报表"); //营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj3.put("CountInfo", "1198");
                results.put(obj3);

                JSONObject obj4 = new JSONObject();
                obj4.put("CountName", "RoomReport");
                obj4.put("CountCaption", "包房报表"); //营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj4.put("CountInfo", "119");
                results.put(obj4);

                JSONObject obj5 = new JSONObject();
                obj5.put("CountName", "MemberReport");
                obj5.put("CountCaption", "会员报表");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj5.put("CountInfo", "15");
                results.put(obj5);

                JSONObject obj6 = new JSONObject();
                obj6.put("CountName", "BusinessAnalysis");
                obj6.put("CountCaption", "营业额分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj6.put("CountInfo", "123321");
                results.put(obj6);

                JSONObject obj7 = new JSONObject();
                obj7.put("CountName", "PresentAnalysis");
                obj7.put("CountCaption", "赠送分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj7.put("CountInfo", "1111");
                results.put(obj7);

                JSONObject obj8 = new JSONObject();
                obj8.put("CountName", "PayAnalysis");
                obj8.put("CountCaption", "支付分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj8.put("CountInfo", "101101");
                results.put(obj8);

                JSONObject obj9 = new JSONObject();
                obj9.put("CountName", "OpenRoomAnalysis");
                obj9.put("CountCaption", "开房分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj9.put("CountInfo", "20202");
                results.put(obj9);

                JSONObject obj10 = new JSONObject();
                obj10.put("CountName", "WineSellAnalysis");
                obj10.put("CountCaption", "商品销售分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj10.put("CountInfo", "30303");
                results.put(obj10);

                JSONObject obj11 = new JSONObject();
                obj11.put("CountName", "BookAnalysis");
                obj11.put("CountCaption", "预订分析");//营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                obj11.put("CountInfo", "40404");
                results.put(obj11);
            }


            // ResponseParams is an array in every case: ten entries, one entry, or none for an
            // unrecognised name.
            obj_pack.put("ResponseParams",results);
            packStr=obj_pack.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packStr;
    }
}
