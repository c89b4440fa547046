package com.cynonex.zhanggui.test;

import android.content.Context;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.common.PackageCommon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds canned responses. Only the request's CountName field changes which items are returned;
 * the figures themselves are always fixed.
 */
public class NewVirtualData {
    /**
     * 获得数据汇总
     */
    public static String getDataSummary(Context c,PackageCommon pkgCommon,String sendString) {
        String packStr=null;
        try {
            JSONObject obj_pack=getPackageHeader(pkgCommon);

            JSONObject sendStr = new JSONObject(sendString);
            // The value is discarded, but getString throws when StaffID is missing, so such a
            // request ends in a null return.
            sendStr.getString("StaffID"); // 员工编号
            // A missing CountName also throws. Only an empty value reaches the branch that returns
            // every item.
            String CountName= sendStr.getString("CountName"); // 统计项目名称（不传统计所有）

            JSONArray results = new JSONArray();
            // A non-empty name matching none of the branches below leaves results empty, but a
            // header with an empty ResponseParams array is still returned.
            if(StringUtil.isNotEmpty(CountName)) {
                // Matching ignores case, yet each item echoes the canonical spelling. A request
                // for "winereport" gets back "WineReport".
                if (CountName.equalsIgnoreCase("BusinessSummary")) {
                    JSONObject obj = new JSONObject();
                    obj.put("CountName", "BusinessSummary");
                    obj.put("CountCaption", "营业汇总"); //营业汇总、酒水报表、包房报表、会员报表、营业额分析、赠送分析、支付分析、开房分析、商品销售分析、预订分析
                    // BusinessSummary is the only item whose CountInfo carries a unit suffix; the
                    // rest are bare digit strings.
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
                    // This caption differs from the one the full list gives WineSellAnalysis, so
                    // the two paths return different text for the same item.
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
                // The full list repeats each single-item entry in the same order as the branches
                // above. Changing a figure means editing it in both places.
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


            // The results are attached to the header object built at the top, so the header fields
            // come before ResponseParams in the output.
            obj_pack.put("ResponseParams",results);
            packStr=obj_pack.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packStr;
    }
}
