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

/**
 * Canned demo responses that stand in for the server. Each request is answered by the builder
 * chosen by its SN, in the same package shape: header fields plus ResponseParams. Every builder
 * returns the JSON text, or null when reading the request or building the reply throws.
 */
public class NewVirtualData {

    /**
     * Common reply header: echoes SN and RequestID (taken from getRandom) and presets ErrorCode 0
     * with an empty ErrorMsg. Callers add ResponseParams and may overwrite the error fields.
     */
    public static JSONObject getPackageHeader(PackageCommon packCommon) throws JSONException {
        JSONObject pkgResult = new JSONObject();

        pkgResult.put("SN", packCommon.getSN());
        pkgResult.put("RequestID", packCommon.getRandom());
        pkgResult.put("ErrorCode", 0);
        pkgResult.put("ErrorMsg", "");

        return pkgResult;
    }

    public static String newParse(AppContext appContext, String bodyString) {

        try {
            // Half-second delay so demo replies arrive with some latency. An interrupt only cuts
            // the delay short, and parsing carries on.
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        String result = null;

        // SN, RequestID and RequestInfo are all read before any dispatch. If reading any of them
        // throws AppException, the body is logged and null is returned, so no builder runs.
        JsonUtil jsonUtil = JsonUtil.newJsonUtil(bodyString);
        String SN;
        String RequestID;
        String SendStr;
        PackageCommon packageCommon;
        try {
            SN = jsonUtil.getString("SN");
            RequestID = jsonUtil.getString("RequestID");
            SendStr = jsonUtil.getString("RequestInfo");
            // The SN and RequestID read here are copied into the header of every reply, so a reply
            // carries the same SN and RequestID as its request.
            packageCommon = new PackageCommon();
            packageCommon.setSN(SN);
            packageCommon.setRandom(RequestID);
        } catch (AppException e) {
            EvLog.d("parse  AppException bodyString " + bodyString);
            e.printStackTrace();
            return null;
        }

        // Dispatch on SN, compared case-insensitively. The first matching branch wins, and any SN
        // not listed falls through to the generic reply at the end.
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

                // An unlisted SN is still answered as a success (ErrorCode 0), with an empty
                // ResponseParams array and a text message instead of data. If building this throws
                // JSONException, null is returned.
                JSONObject packageResult = getPackageHeader(packageCommon);

                JSONArray jsonArray = new JSONArray();

                packageResult.put("ResponseParams", jsonArray);
                packageResult.put("ErrorCode", 0);
                // Replaces the empty ErrorMsg set by the header.
                packageResult.put("ErrorMsg", "暂时不提供演示数据!");

                // 发送给手机端的信息
                result = packageResult.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        return result;

    }

    /**
     * Requires ReplySign and PushMessageID in the request and echoes both back, ReplySign under
     * the key SignAuthorize. Any exception, including a missing key, gives null.
     */
    private static String getMessageFeedBack(AppContext appContext,
            PackageCommon pkgCommon, String sendString) {
        String result = null;
        try {
            JSONObject sendStr = new JSONObject(sendString);
            String replySign = sendStr.getString("ReplySign");
            String pushMessageId = sendStr.getString("PushMessageID");
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();

            resultObject.put("SignAuthorize", replySign);
            resultObject.put("ResultMsg", "");
            resultObject.put("PushMessageID", pushMessageId);

            packageResult.put("ResponseParams", resultObject);

            result = packageResult.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Requires DeviceName and echoes it with a suffix. For example, DeviceName "Pad" gives
     * ResponseDeviceName "Pad反馈". Because any exception is caught, a bad body returns null.
     */
    public static String getRegisterInfo(PackageCommon pkgCommon,
            String sendString) {
        String result = null;
        try {
            JSONObject sendStr = new JSONObject(sendString);
            String machineNameString = sendStr.getString("DeviceName");
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();

            resultObject.put("ResponseInfo", "注册成功");
            resultObject.put("ResponseDeviceName", machineNameString + "反馈");
            packageResult.put("ResponseParams", resultObject);
            // Logs the full reply before returning it.
            EvLog.d(packageResult.toString());
            result = packageResult.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Echoes the requested UserID. Every other profile field is fixed, and UserImageURL is always
     * empty. A missing UserID throws JSONException, and null is returned.
     */
    public static String getUserInfo(PackageCommon pkgCommon, String sendString) {
        String result = null;
        try {
            JSONObject sendStr = new JSONObject(sendString);
            // 员工编号
            String userID = sendStr.getString("UserID");
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject resultObject = new JSONObject();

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
     * Filter lists for room status. Both StaffID and SelectTypeID must be present, or
     * JSONException leads to null. Only StaffID "6666" gets a package at all. Any other staff ID
     * returns null rather than an empty package.
     */
    public static String getStatu(Context context, PackageCommon pkgCommon,
            String sendString) {
        // App启动–房间状态

        String result = null;
        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);
            JSONObject sendStr = new JSONObject(sendString);
            String userID = sendStr.getString("StaffID");
            String selectTypeID = sendStr.getString("SelectTypeID");

            JSONObject arrResults = new JSONObject();

            JSONArray stateList = new JSONArray();
            JSONArray areaList = new JSONArray();
            JSONArray roomSortList = new JSONArray();
            JSONArray themmeList = new JSONArray();

            // SelectTypeID "-1" fills all four lists, and "1" to "4" fill only the matching one.
            // Any other value still returns the package, with all four lists empty.
            if (userID.equals("6666")) {
                // 房间状态
                if (selectTypeID.equals("-1") || selectTypeID.equals("1")) {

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
                    stateList.put(aObject9);

                }
                // 楼层
                if (selectTypeID.equals("-1") || selectTypeID.equals("2")) {

                    JSONObject areaObject = new JSONObject();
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

                    JSONObject aObject = new JSONObject();
                    aObject.put("RoomSubjectID", "1");
                    aObject.put("RoomSubjectName", "主题1");
                    themmeList.put(aObject);

                    JSONObject aObject1 = new JSONObject();
                    aObject1.put("RoomSubjectID", "2");
                    aObject1.put("RoomSubjectName", "主题2");
                    themmeList.put(aObject1);

                    JSONObject aObject2 = new JSONObject();
                    aObject2.put("RoomSubjectID", "3");
                    aObject2.put("RoomSubjectName", "主题3");
                    themmeList.put(aObject2);

                }
                // All four keys are always present, even when their list is empty, so the reply
                // shape does not depend on SelectTypeID.
                arrResults.put("RoomStateList", stateList);
                arrResults.put("AreaList", areaList);
                arrResults.put("RoomSortList", roomSortList);
                arrResults.put("RoomSubjectList", themmeList);

                packageResult.put("ResponseParams", arrResults);

                // 发送给手机端的信息
                result = packageResult.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Room list. StaffID "6666", compared case-insensitively, gets the first room set. Every other
     * ID, including an empty one, gets the second set. A missing StaffID gives null.
     */
    public static String getRoom(Context context, PackageCommon pkgCommon,
            String sendString) {
        // App启动–房间列表
        String result = null;
        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);
            JSONArray arrResults = new JSONArray();

            JSONObject sendStr = new JSONObject(sendString);
            // 员工编号
            String staffID = sendStr.getString("StaffID");

            // This comparison must stay consistent with the StaffID check in getStatu, so that the
            // same staff member sees matching status filters and rooms.
            if (staffID.equalsIgnoreCase("6666")) {
                initOneRooms(arrResults);
            } else {
                initSecondRooms(arrResults);
            }

            packageResult.put("ResponseParams", arrResults);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Billing summary for one room. Only RoomID 1003, 1006, 1009 and 2002 get rows, and their rows
     * differ only in the bill number. Any other RoomID still gets a success package with an empty
     * array.
     */
    public static String getRoomPay(Context context, PackageCommon pkgCommon,
            String sendString) {

        String result = null;
        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);

            JSONObject sendStr = new JSONObject(sendString);
            String roomID = sendStr.getString("RoomID");

            JSONArray arrShow = new JSONArray();
            if (roomID.equalsIgnoreCase("1003")) {

                // Rows reach the client in insertion order, not in the order of the numbers in the
                // variable names. ShowValue is display text including the currency sign, not a
                // number.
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
                jsonObject1.put("ShowValue", "K130604003");
                arrShow.put(jsonObject1);

                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("ShowTitle", "钟点费");
                jsonObject3.put("ShowValue", "¥2171");
                arrShow.put(jsonObject3);

            } else if (roomID.equalsIgnoreCase("1006")
                    || roomID.equalsIgnoreCase("1009")) {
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
            packageResult.put("ResponseParams", arrShow);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Order lines for one room. Only RoomID 2002 has lines. Quantities and prices are strings, and
     * SellPrice and TotalPrice mix plain digits with a "¥" prefix, so readers must treat them as
     * text.
     */
    public static String getRoomDetail(Context context, PackageCommon pkgCommon,
            String sendString) {
        String result = null;

        try {
            JSONObject packageResult = getPackageHeader(pkgCommon);
            JSONObject sendStr = new JSONObject(sendString);
            String roomID = sendStr.getString("RoomID");

            JSONArray arrOrders = new JSONArray();

            if (roomID.equalsIgnoreCase("2002")) {
                // WinelistDetailID is unique within the list. ParentWineListDetailID "-1" marks a
                // top-level line.
                JSONObject aOrder = new JSONObject();
                aOrder.put("WinelistDetailID", "1");
                aOrder.put("ParentWineListDetailID", "-1");
                aOrder.put("MaterialID", "1");
                aOrder.put("MaterialName", "马爹利蓝带(1L)");
                aOrder.put("MaterialUnit", "瓶");
                aOrder.put("PresentSign", "0");
                aOrder.put("PresentStatus", "0");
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
                // TotalPrice is stored text, not computed from OrderNum and SellPrice. For
                // example, 4 × 18 = 72 matches the ¥72 row below, but the values are not derived.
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
                aOrder3.put("PresentSign", "1");
                aOrder3.put("PresentStatus", "0");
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
                // This line is a child of the line with WinelistDetailID "5" above. Removing or
                // renumbering that parent leaves this line pointing at nothing.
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
            // put replaces an existing key. So for 2002 this writes the same array again, and
            // every other room gets ResponseParams as an empty array rather than no key.
            packageResult.put("ResponseParams", arrOrders);

            result = packageResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
