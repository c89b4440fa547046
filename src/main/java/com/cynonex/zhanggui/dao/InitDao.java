/*
 * Creates the whole schema on the first open of the database and seeds TBL_Shutcut with the fixed
 * report and analysis shortcuts. Building an InitDao is what triggers that first open.
 */
package com.cynonex.zhanggui.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 【数据访问层】数据库初始化。<br>
 * 启动时创建一次(WelcomeActivity): 打开数据库, 第一次打开时建立全部表并写入快捷菜单。
 */
public class InitDao extends BaseDao<Object> {

	/**
	 * 快捷菜单: ID, 名称(= 数据汇总的CountName), 标题。100-103 报表, 200-205 分析。
	 */
	private static final Object[][] SHUTCUTS = {
			{ 100, "BusinessSummary", "营业汇总" },
			{ 101, "WineReport", "酒水报表" },
			{ 102, "RoomReport", "包房报表" },
			{ 103, "MemberReport", "会员报表" },
			{ 200, "BusinessAnalysis", "营业额分析" },
			{ 201, "PresentAnalysis", "赠送分析" },
			{ 202, "PayAnalysis", "支付分析" },
			{ 203, "OpenRoomAnalysis", "开房分析" },
			{ 204, "WineSellAnalysis", "酒水销售分析" },
			{ 205, "BookAnalysis", "预订分析" } };

	/**
	 * Opening the writable database here runs DBHelper.onCreate, and so createTables, only when
	 * the database file does not exist yet.
	 */
	public InitDao(Context context) {
		super(context);
	}

	/**
	 * 建表, 由BaseDao的open helper在数据库创建时调用
	 */
	static void createTables(SQLiteDatabase db) {
		// 服务器及登录用户; 读取时都按IsTestUser = 0过滤, 而写入时不填它
		db.execSQL("CREATE TABLE TBL_Server (ID INTEGER PRIMARY KEY AUTOINCREMENT, ServerIP TEXT, ServerPort TEXT, "
				+ "ServerName TEXT, MachineName TEXT, UserID TEXT, UserName TEXT, UserNum TEXT, UserCode TEXT, "
				+ "UserPsw TEXT, Department TEXT, Station TEXT, ImgURL TEXT, RememberPsw INTEGER DEFAULT 0, "
				+ "AutoLogin INTEGER DEFAULT 0, IsTestUser INTEGER DEFAULT 0)");
		// 推送消息; PushMessageID按数值排序取最大值
		db.execSQL("CREATE TABLE TBL_Message_New (PushMessageID INTEGER, PushMessageSign TEXT, "
				+ "PushMessageTypeID TEXT, PushMessageTypeName TEXT, PushMessageDateTime TEXT, PushMessageTitle TEXT, "
				+ "PushMessageInfo TEXT, ServerIP TEXT, ServerPort TEXT, UserID TEXT, IsRead INTEGER DEFAULT 0, "
				+ "ReadDate TEXT)");
		// 每个服务器和用户已取到的最大消息ID
		db.execSQL("CREATE TABLE TBL_Config (ServerIP TEXT, ServerPort TEXT, UserID TEXT, MaxMessageID INTEGER)");
		// ShutcutID is the primary key, so a duplicate ID in SHUTCUTS would make the seeding fail.
		db.execSQL("CREATE TABLE TBL_Shutcut (ShutcutID INTEGER PRIMARY KEY, ShutcutName TEXT, "
				+ "ShutcutCaption TEXT, ShutcutInfo TEXT)");
		// 用户在各服务器上选中的快捷菜单
		db.execSQL("CREATE TABLE TBL_UserShutcut (ServerIP TEXT, ServerPort TEXT, ShutcutID INTEGER)");

		// Runs inside the transaction SQLiteOpenHelper holds around onCreate, so if any statement
		// throws, the tables and rows roll back together.
		for (Object[] shutcut : SHUTCUTS) {
			// Each row supplies the three bound values, ID, name and caption, in order;
			// ShutcutInfo gets a fixed literal.
			db.execSQL("INSERT INTO TBL_Shutcut (ShutcutID, ShutcutName, ShutcutCaption, ShutcutInfo) "
					+ "VALUES (?, ?, ?, ' ')", shutcut);
		}
	}
}
