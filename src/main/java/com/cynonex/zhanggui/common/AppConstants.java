/*
 * Holds the preferences file name, integer request codes, report and analysis names, app identity
 * values, a broadcast action and push message type codes.
 */
package com.cynonex.zhanggui.common;

/**
 * 设置所有常量数据
 */
public class AppConstants {
    // sharedPreferences文件名
    public static final String AppConfigPath = "appconfig";

    /**
     * The SN_ codes are plain ints; numbers within a group are not consecutive, so a new code
     * needs a value that no other constant already uses.
     */
    public static final int SN_REGISTER = 1001; // 注册
    public static final int SN_HEART = 1003; //保持用户在线
    public static final int SN_LOGIN = 1101; // 用户登录
    public static final int SN_AREA_STATA_ROOM = 1201; // 区域统计房间
    public static final int SN_ROOM = 1202; // 房间
    public static final int SN_ROOMPAY = 1501; // 房间支付
    public static final int SN_LOGOUT = 1102;//注销登录
    public static final int SN_CHANGEPSW = 1104;//修改密码
    public static final int SN_MESSAGE = 1701;//获取最新消息
    public static final int SN_MESSAGE_FEEDBACK = 1702;//消息反馈

    /**
     * Each SN_ANA_ code pairs by name with an ANA_ string below, for example SN_ANA_YINGYE (1509)
     * with ANA_YINGYE.
     */
    public static final int SN_ANA_YINGYE = 1509;// 经营业绩
    public static final int SN_ANA_PRESENT = 1510;// 表演业绩
    public static final int SN_ANA_PAY = 1511;// 结算情况
    public static final int SN_ANA_OPENROOM = 1512;// 按钟点及包厢分析
    public static final int SN_ANA_WINE = 1513;// 酒水及洗洗衣情况
    public static final int SN_ANA_BOOK = 1514;// 预约情况
    public static final int SN_RPT_REVENUE = 1505; // 经营汇总
    public static final int SN_ROOMDETAIL = 1502;//房间打印账单
    public static final int SN_RPT_WINE = 1506; // 酒水分析
    public static final int SN_RPT_ROOM = 1507;// 房间分析
    public static final int SN_RPT_VIP = 1508;// VIP分析
    public static final int SN_PRT_ANA_DATA_SUMMARY = 1504;// 经营汇总打印

    /**
     * The RPT_ names pair by name with the SN_RPT_ codes above, for example RPT_WINE with
     * SN_RPT_WINE (1506).
     */
    public static final String RPT_REVENUE = "BusinessSummary";   // 经营汇总表
    public static final String RPT_WINE = "WineReport";          // 酒水报表
    public static final String RPT_ROOM = "RoomReport";          // 房间报表
    public static final String RPT_VIP = "MemberReport";         // VIP报表

    public static final String ANA_YINGYE = "BusinessAnalysis";// 经营业绩
    public static final String ANA_PRESENT = "PresentAnalysis";// 表演业绩
    public static final String ANA_PAY = "PayAnalysis";// 结算情况
    public static final String ANA_OPENROOM = "OpenRoomAnalysis";// 按钟点及包厢分析
    public static final String ANA_WINE = "WineSellAnalysis";// 酒水及洗洗衣情况
    public static final String ANA_BOOK = "BookAnalysis";// 预约情况

    public static final String APP_SOFTID = "1";
    public static final String APP_VERSION = "V1.0.0";
    /**
     * Both are compile-time null, so any code reading them gets null rather than a stored ID.
     */
    public static final String UserID = null;
    public static final String ChannelID = null;
    public static final String APP_BUILETIME = "2015-05-04";
    /**
     * Any sender and receiver of the message broadcast must use this exact action string.
     */
    public static final String BROADCAST_MSG_ACTION = "com.cynonex.ktvdecisionmaking.messagebroadcast";

    /**
     * The message type codes are strings "1" to "4", not ints, so they must be compared as
     * strings.
     */
    public static final String GIVE_MESSAGE = "1";   // 赠送的信息
    public static final String DISCOUNT_MESSAGE = "2";      // 折扣的信息
    public static final String FREE_MESSAGE = "3";          // 免单的信息
    public static final String ADJUST_MESSAGE = "4";        // 调价的信息

}
