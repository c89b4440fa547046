/*
 * Reads and writes shortcut data in two SQLite tables through the BaseDao helpers. TBL_UserShutcut
 * holds the shortcuts chosen for each server IP and port, and TBL_Shutcut holds shortcut
 * definitions with name, caption and info. Queries build their WHERE clause by string
 * concatenation and use " 1 = 1 " as a match-all term for each null filter. String values are
 * quoted with DatabaseUtils.sqlEscapeString. selectUserSelectedShutcut joins the two tables on
 * ShutcutID, and addListShutcut wraps repeated addSelectedShutcut calls in one transaction.
 */
package com.cynonex.zhanggui.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.util.Log;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.bean.UserShutcut;

import java.util.ArrayList;
import java.util.List;

public class ShutcutDao extends BaseDao<UserShutcut> {
	private static final String TAG = ShutcutDao.class.getSimpleName();
	/**
	 * Definitions table holding ShutcutName, ShutcutCaption and ShutcutInfo, joined to the
	 * selection table on ShutcutID.
	 */
	private static final String TABLE_SHUTCUT = "TBL_Shutcut";	
	/**
	 * Per-server selection table whose ServerIP, ServerPort and ShutcutID rows are written by
	 * addSelectedShutcut.
	 */
	private static final String TABLE_SELECT = "TBL_UserShutcut";



	public ShutcutDao(Context context) {
		super(context);
	}


	/**
	 * @return 用户选择的快捷方式数量
	 */
	public int getSelectedCount(String ip, String port){
		//查询条件
		String condition = " 1 = 1 ";
		// A non-null ip replaces the match-all start rather than appending to it, so every later
		// term can begin with AND; for example ip "a" and port null give ServerIP = 'a' AND 1 = 1.
		if (ip != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(ip); 
		}
		if (port != null) {
			condition = condition + " AND " + " ServerPort = " + DatabaseUtils.sqlEscapeString(port);
		} else {
			condition = condition + " AND " + " 1 = 1 ";
		}

		//获取SQL语句
		String SQL = "SELECT COUNT(*) AS COUNT FROM " + TABLE_SELECT + " WHERE " + condition;

		//获取记录数
		int count = 0;
		// The count comes from column 0 of the first row; a null cursor, an empty result or a
		// thrown read all leave 0, so a failed query looks the same as having no selections.
		Cursor cursor = rawQuery(SQL, null);
		if (cursor != null) {
			try {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					count = cursor.getInt(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return count;
	}


	/**
	 * Stores only the bean's ip, port and ID; name, caption and detail are not written here and
	 * are read back from TBL_Shutcut by the join.
	 */
	public boolean addSelectedShutcut(UserShutcut aSelectedShutcut){
		//设置插入的数据
		ContentValues values = new ContentValues();
		values.put("ServerIP", aSelectedShutcut.getIp());
		values.put("ServerPort", aSelectedShutcut.getPort());
		values.put("ShutcutID", aSelectedShutcut.getID());

		//插入
		long ret = insert(TABLE_SELECT, values);

		//检查结果
		if (-1 == ret) {
			// Reached when insert returned -1; the failure is logged and reported as false so
			// addListShutcut stops its loop.
			Log.i(TAG, "添加短消息发生异常!");
			return false;
		}
		EvLog.i("成功插入一条用户快捷:" + aSelectedShutcut.toString());
		return true;
	}


	/**
	 * All inserts share one transaction. The loop stops at the first failed insert, and that
	 * failure or any exception makes the method return false with nothing inserted.
	 */
	public boolean addListShutcut(List<UserShutcut> arrShutcuts){
		boolean isSuccess = true;
		beginTransaction();
		try {
			for (UserShutcut aShutcut : arrShutcuts) {
				if(!addSelectedShutcut(aShutcut)){
					isSuccess = false;
					break;
				}
			}

			if (isSuccess) {
				commit();
			}
		} catch (Exception e) {
			isSuccess = false;
			EvLog.e("插入快捷模块:" +  e.toString());
		}finally {
			// Runs after a commit, after an early break and after an exception alike, so the
			// transaction begun above is always ended. An empty list commits and returns true,
			// while a null list throws inside the try and returns false.
			endTransaction();
		}
		return isSuccess;
	}
	/**
	 * Builds the same ip and port filter as getSelectedCount plus an optional ShutcutID term. Each
	 * null argument becomes a match-all term, so passing all three as null removes every selection
	 * row. Only android.database.SQLException becomes false; other exceptions propagate to the
	 * caller.
	 */
	public boolean deleteSelectedShutcut(String ip, String port, String shutcutID){
		//查询条件
		String condition = " 1 = 1 ";
		if (ip != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(ip); 
		}
		if (port != null) {
			condition = condition + " AND " + " ServerPort = " + DatabaseUtils.sqlEscapeString(port);
		} else {
			condition = condition + " AND " + " 1 = 1 ";
		}
		if (shutcutID != null) {
			condition = condition + " AND " + " ShutcutID = " + shutcutID; 
		}
		else{
			condition = condition + " AND " + " 1 = 1 ";
		}
		//删除
		try {
			String sql = "DELETE FROM " + TABLE_SELECT + " WHERE " + condition;
			EvLog.d("delete sql " + sql);
			execute(sql);
		} catch (SQLException e) {
			return false;
		}
		return true;
	}
	/**
	 * Clears every selection for every server and returns false only if execute throws
	 * SQLException.
	 */
	public boolean deleteAllUserShutcut(){
		try {
			String sql = "DELETE FROM " + TABLE_SELECT;
			execute(sql);
		} catch (SQLException e) {
			return false;
		}
		return true;
	}



	/**
	 * 查询一个用户，选择的某种类型的快捷方式或菜单
	 * @param type : 0=ID>=200； 1=ID<200 ； 其他 表示查询全部
	 * @return 符合条件的所有数据
	 */
	public List<UserShutcut> selectUserSelectedShutcut(String ip, String port, int type){
		List<UserShutcut> lstUserShutcut = new ArrayList<UserShutcut>();

		//查询条件
		String condition = " 1 = 1 ";
		if (ip != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(ip); 
		}
		if (port != null) {
			condition = condition + " AND " + " ServerPort = " + DatabaseUtils.sqlEscapeString(port);
		} else {
			condition = condition + " AND " + " 1 = 1 ";
		}

		// Type 0 keeps IDs of 200 and above, type 1 keeps those below 200, and any other value
		// adds no filter. The column is qualified with A because both joined tables have a
		// ShutcutID column.
		if (type == 0) {
			condition = condition + " AND " + " A.ShutcutID >= 200 ";
		} else if (type == 1) {
			condition = condition + " AND " + " A.ShutcutID < 200 ";
		} else {
			condition = condition + " AND " + " 1 = 1 ";
		}

		//获取SQL语句
		String SQL = "SELECT ServerIP, ServerPort, A.ShutcutID, ShutcutName, ShutcutCaption, ShutcutInfo ";
		// Inner join, so a selection whose ShutcutID has no matching row in TBL_Shutcut is left
		// out of the result.
		String exeSQL = SQL + " FROM " + TABLE_SELECT 
				+ " AS A , " + TABLE_SHUTCUT
				+ " AS B "
				+ " WHERE A.ShutcutID = B.ShutcutID AND " + condition;
		//查询用户选择的快捷方式
		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				// The method returns an empty list, never null, when the cursor is null, has no
				// rows or a read throws; rows read before an exception stay in the list.
				if ((cursor.getCount() > 0) && cursor.moveToFirst()) {

					while (false == cursor.isAfterLast()) {
						UserShutcut aBean = new UserShutcut();
						aBean.setIp(cursor.getString(cursor.getColumnIndex("ServerIP")));
						aBean.setPort(cursor.getString(cursor.getColumnIndex("ServerPort")));
						aBean.setID(cursor.getString(cursor.getColumnIndex("ShutcutID")));
						aBean.setName(cursor.getString(cursor.getColumnIndex("ShutcutName")));
						aBean.setCaption(cursor.getString(cursor.getColumnIndex("ShutcutCaption")));
						aBean.setDetail(cursor.getString(cursor.getColumnIndex("ShutcutInfo")));
						lstUserShutcut.add(aBean);
						cursor.moveToNext();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return lstUserShutcut;
	}



	 /**
	  * Lists definitions from TBL_Shutcut alone, with the same type filter as
	  * selectUserSelectedShutcut but no ip or port filter. Unlike that method it returns null, not
	  * an empty list, when nothing is found or the cursor is null.
	  */
	 public List<UserShutcut> selectShutcutMenus(int type){
		 List<UserShutcut> lstShutcutMenus = null;

		//查询条件
		String condition = " 1 = 1 ";
		
		if (type == 0) {
			condition = " ShutcutID >= 200 ";
		} else if (type == 1) {
			condition = " ShutcutID < 200 ";
		} else {
			condition = " 1 = 1 ";
		}

		//获取SQL语句
		String SQL = "SELECT ShutcutID, ShutcutName, ShutcutCaption, ShutcutInfo ";
		String exeSQL = SQL + " FROM " + TABLE_SHUTCUT + " WHERE " + condition;

		//查询快捷菜单
		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
					// The list is created only once a first row is seen, which is why an empty
					// result stays null.
					lstShutcutMenus = new ArrayList<UserShutcut>();

					while (false == cursor.isAfterLast()) {
						UserShutcut aBean = new UserShutcut();
						aBean.setID(cursor.getString(cursor.getColumnIndex("ShutcutID")));
						aBean.setName(cursor.getString(cursor.getColumnIndex("ShutcutName")));
						aBean.setCaption(cursor.getString(cursor.getColumnIndex("ShutcutCaption")));
						aBean.setDetail(cursor.getString(cursor.getColumnIndex("ShutcutInfo")));
						lstShutcutMenus.add(aBean);
						cursor.moveToNext();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return lstShutcutMenus;
	 }
	
	public boolean  cleanInfo(){
		boolean isSuccess = true;
		// No WHERE clause is added, so every definition's ShutcutInfo is overwritten with a
		// one-space string.
		String updateSQL = " UPDATE " + TABLE_SHUTCUT + " SET ShutcutInfo = ' ' ";
		try {
			execute(updateSQL);
		} catch (Exception e) {
			isSuccess = false;
		}		
		
		return isSuccess;
		
	}
	/**
	 * Sets ShutcutInfo on each TBL_Shutcut row whose ShutcutName matches. An empty shutcutInfo or
	 * a null shutcutName returns false without touching the table, and shutcutInfo must not be
	 * null because isEmpty is called on it first. True means only that execute did not throw, not
	 * that any row matched.
	 */
	public boolean updateInfo(String shutcutName, String shutcutInfo){
		boolean isSuccess = true;
		if(!shutcutInfo.isEmpty()){
		String updateSQL = " UPDATE " + TABLE_SHUTCUT + " SET ShutcutInfo = " + DatabaseUtils.sqlEscapeString(shutcutInfo) + " ";
		String condition = " WHERE " ;
		if(shutcutName != null){
			condition = (condition + " ShutcutName = " + DatabaseUtils.sqlEscapeString(shutcutName) + " ");
		}else{
			return false;
		}
		String exeSQL = updateSQL + condition;
		try {
			execute(exeSQL);
		} catch (Exception e) {
			isSuccess = false;
		}
		return isSuccess;
		}
		return false;
		
	}

	
	

}
