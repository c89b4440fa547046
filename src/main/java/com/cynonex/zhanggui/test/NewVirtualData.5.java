package com.cynonex.zhanggui.test;

import android.content.Context;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Canned analysis responses (daily and weekly series) used as test data.
 */
public class NewVirtualData {

    /**
     * 获取运营-营业额分析 返回的json
     *
     * @param pkgCommon      header
     * @param sSendParameter 本地查询参数
     */
    public static String getAnalyseYingye(Context context, PackageCommon pkgCommon,
                                          String sSendParameter) {
        // Returns null when parsing or building fails, because the catch below only logs and
        // sReturn is left unset. Callers must handle a null string.
        String sReturn = null;
        try {
            // The response starts from the header object built from pkgCommon. The canned series
            // is then added to it under ResponseParams.
            JSONObject jResult = getPackageHeader(pkgCommon);
            // sSendParameter must be a JSON object string. Otherwise the JSONObject constructor
            // throws and the method returns null.
            JSONObject jSend = new JSONObject(sSendParameter);

            // getString throws JSONException when SelectDateType is absent, so a request without
            // it also yields null.
            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            // Only the value 1 selects the seven-day series. Every other value, including 0, falls
            // through to the four-week series.
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                // Values are kept as strings so the four decimals survive as written. For example,
                // "5.4720" would lose its trailing zero as a number. The unit travels separately
                // in CaptionInfo.
                aObject.put("ValueInfo", "7.8306");
                aObject.put("CaptionInfo", "万元");
                // Entries go into the array in put order, so ValueID runs 1 to 7 from Monday to
                // Sunday in array position as well.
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
                aObject6.put("ValueInfo", "5.5572");
                aObject6.put("CaptionInfo", "万元");
                arrResults.put(aObject6);

                // JSONObject.put replaces any value already stored under ResponseParams in the
                // header.
                jResult.put("ResponseParams", arrResults);
            } else {
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "第一周");
                aObject.put("CaptionName", "周");
                // The seven daily turnover values above sum to this first-week figure. 7.8306 +
                // 4.6655 + 5.4720 + 6.5620 + 9.8497 + 6.1179 + 5.5572 = 46.0549. Change both
                // together to keep the two views consistent.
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
                jResult.put("ResponseParams", arrResults);
            }
            // This serializes only on success. Any JSONException above skips this assignment.
            sReturn = jResult.toString();

        } catch (JSONException e) {
            // The exception is printed and swallowed, so the caller sees only the null return.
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
        String sReturn = null;
        try {
            JSONObject jResult = getPackageHeader(pkgCommon);
            JSONObject jSend = new JSONObject(sSendParameter);

            // As in the turnover method, a missing SelectDateType makes this method return null,
            // and any value other than 1 selects the weekly series.
            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                // Daily gift values are whole yuan, while the weekly branch below reports 万元. A
                // consumer must read CaptionInfo rather than assume one unit per method.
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
                // The daily yuan values sum to this first week once converted. 5212 + 3970 + 6322
                // + 9326 + 7418 + 6776 + 8852 = 47876 元 = 4.7876 万元. Edits to either series should
                // keep that relation.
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

        // Null on any JSONException, as in the other methods.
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
        String sReturn = null;
        try {
            JSONObject jResult = getPackageHeader(pkgCommon);
            JSONObject jSend = new JSONObject(sSendParameter);

            // A missing SelectDateType returns null, and any value other than 1 selects the
            // four-week series.
            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                // Room counts are whole numbers carried as strings, with 间 as the unit in both
                // branches.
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
                // The first week equals the sum of the seven daily counts: 44 + 39 + 38 + 41 + 49
                // + 40 + 40 = 291.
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
        String sReturn = null;
        try {
            JSONObject jResult = getPackageHeader(pkgCommon);
            JSONObject jSend = new JSONObject(sSendParameter);

            // A missing SelectDateType returns null, and any value other than 1 selects the
            // four-week series.
            int iDateType = StringUtil.toInt(jSend.getString("SelectDateType"));
            if (iDateType == 1) {//根据天查询
                JSONArray arrResults = new JSONArray();
                JSONObject aObject = new JSONObject();
                aObject.put("ValueID", "1");
                aObject.put("ValueName", "星期一");
                aObject.put("CaptionName", "天");
                // This daily series differs from the open-room series only from Wednesday on. The
                // two methods can therefore be told apart in a test by those entries.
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
                // The first week equals the sum of the seven daily counts: 44 + 39 + 39 + 39 + 42
                // + 38 + 40 = 281.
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

        // Null on any JSONException, as in the other methods.
        return sReturn;
    }

}
