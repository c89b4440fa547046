package com.cynonex.zhanggui.test;

import android.content.Context;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Canned report data for testing. Each method returns the same JSON string on every call. The
 * string is the header object with a "ResponseParams" array of groups. Each group holds InfoNo,
 * InfoName, InfoRemark, InfoFilter and an "InfoList" of ShowTitle/ShowValue pairs. Every value is
 * a string already formatted for display.
 */
public class NewVirtualData {

    /*
     * 报表（入住率情况）的虚拟数据
     */
    public static String getReportRoom(Context context, PackageCommon packCommon, String strRecv) {

        // Stays null if a JSONException is thrown anywhere in the try block, including from
        // getPackageHeader, so callers must handle a null result.
        String strResult = null;

        try {
            // 包头
            JSONObject allResult = getPackageHeader(packCommon);

            // A JSONArray keeps insertion order, so groups are listed in the order they are put
            // here, with the total group first.
            JSONArray results = new JSONArray();
            JSONObject aGroup = null;
            JSONArray groups = null;
            JSONObject aKeyValue = null;
            aGroup = new JSONObject();
            // InfoNo is the group's position in the list as a string, counting from "1".
            aGroup.put("InfoNo", "1");
            aGroup.put("InfoName", "总计");
            aGroup.put("InfoRemark", "");
            // InfoFilter is the first character of InfoName, so it is not unique. "总" is shared by
            // 总计 and 总统房, and "豪" by 豪华大房 and 豪华总统房, so a lookup by filter can match two groups.
            aGroup.put("InfoFilter", "总");
            {
                // A fresh array per group is needed for the same reason. Reusing one array would
                // make every group show the entries of all groups.
                groups = new JSONArray();

                // Each pair must be a new object because the array keeps a reference to what it is
                // given. Putting the same JSONObject twice would store one object at two
                // positions, and later puts would change both.
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "49");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "42");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                // The open rate is open rooms over rooms, to two decimals: 42 / 49 = 85.71%.
                aKeyValue.put("ShowValue", "85.71%");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                // The ¥ sign is part of the string, so the value is shown as is rather than parsed
                // as a number.
                aKeyValue.put("ShowValue", "¥1532");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "7");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "43");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                // The booking rate is bookings over rooms: 43 / 49 = 87.76%.
                aKeyValue.put("ShowValue", "87.76%");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "2");
            aGroup.put("InfoName", "中房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "中");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "25");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "145");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                aKeyValue.put("ShowValue", "82.86%");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥1768");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "22");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "20");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "81.71%");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);


            aGroup = new JSONObject();
            aGroup.put("InfoNo", "3");
            aGroup.put("InfoName", "行政房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "行");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "15");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "13");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                // 13 / 15 = 86.67%. The same counts and rates recur for 豪华大房 below.
                aKeyValue.put("ShowValue", "86.67%");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥1345");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "2");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "13");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "86.67%");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "4");
            aGroup.put("InfoName", "豪华大房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "豪");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "15");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "13");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                aKeyValue.put("ShowValue", "86.67%");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥1586");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "2");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "13");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                aKeyValue.put("ShowValue", "86.67%");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);


            aGroup = new JSONObject();
            aGroup.put("InfoNo", "5");
            aGroup.put("InfoName", "总统房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "总");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "3");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "3");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                // 3 / 3 = 100.00%, kept to two decimals like the other rates.
                aKeyValue.put("ShowValue", "100.00%");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥2109");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "0");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "2");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                // 2 / 3 = 66.67%.
                aKeyValue.put("ShowValue", "66.67%");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);


            aGroup = new JSONObject();
            aGroup.put("InfoNo", "6");
            aGroup.put("InfoName", "豪华总统房");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "豪");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "包房数量");
                aKeyValue.put("ShowValue", "4");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房数量");
                aKeyValue.put("ShowValue", "3");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "开房率");
                // 3 / 4 = 75.00%.
                aKeyValue.put("ShowValue", "75.00%");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "房均消费");
                aKeyValue.put("ShowValue", "¥2876");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "撤订数量");
                aKeyValue.put("ShowValue", "1");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预定数量");
                aKeyValue.put("ShowValue", "4");
                groups.put(aKeyValue);
                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "预订率");
                // 4 / 4 = 100.00%.
                aKeyValue.put("ShowValue", "100.00%");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);


            // The groups go into the header object itself under "ResponseParams", next to the
            // header fields.
            allResult.put("ResponseParams", results);

            // toString gives compact JSON with no line breaks.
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

        // Same rule as getReportRoom: null is returned if a JSONException is thrown.
        String strResult = null;

        try {
            // 包头
            JSONObject allResult = getPackageHeader(packCommon);

            JSONArray results = new JSONArray();
            JSONObject aGroup = null;
            JSONArray groups = null;
            JSONObject aKeyValue = null;
            aGroup = new JSONObject();
            aGroup.put("InfoNo", "1");
            aGroup.put("InfoName", "总计");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "总");
            {
                // The total group carries only the two counts, with no 公关组长 entry. Each per-group
                // list has three entries.
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                // Sum of the group figures below: 10 + 12 + 15 + 12 + 8 = 57.
                aKeyValue.put("ShowValue", "57");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                // Sum of the group figures below: 12 + 12 + 17 + 12 + 10 = 63.
                aKeyValue.put("ShowValue", "63");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "2");
            aGroup.put("InfoName", "一组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "一");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "10");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                // The leader entry sits between the two counts, so each group list reads count,
                // leader, count.
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "赵明");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "12");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "3");
            aGroup.put("InfoName", "二组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "二");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "12");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "钱亮");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "12");
                groups.put(aKeyValue);

            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "4");
            aGroup.put("InfoName", "三组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "三");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "15");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "孙华");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "17");
                groups.put(aKeyValue);

            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "5");
            aGroup.put("InfoName", "五组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "五");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "12");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "周平");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "12");
                groups.put(aKeyValue);

            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);

            aGroup = new JSONObject();
            aGroup.put("InfoNo", "6");
            aGroup.put("InfoName", "六组");
            aGroup.put("InfoRemark", "");
            aGroup.put("InfoFilter", "六");
            {
                groups = new JSONArray();

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "上岗人次");
                aKeyValue.put("ShowValue", "8");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "公关组长");
                aKeyValue.put("ShowValue", "吴刚");
                groups.put(aKeyValue);

                aKeyValue = new JSONObject();
                aKeyValue.put("ShowTitle", "签到人数");
                aKeyValue.put("ShowValue", "10");
                groups.put(aKeyValue);
            }
            aGroup.put("InfoList", groups);
            results.put(aGroup);


            allResult.put("ResponseParams", results);

            strResult = allResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strResult;
    }
}
