/*
 * Stores and queries short push messages in the TBL_Message_New table and keeps a per-server,
 * per-user highest message ID in TBL_Config, using the query, execute and transaction helpers
 * inherited from BaseDao. Most methods build a WHERE clause by joining terms with AND. Each given
 * value is quoted with DatabaseUtils.sqlEscapeString, and a null argument gets a filler term in
 * its place. Messages are written through MessageBuilder.deconstruct and read back through
 * MessageBuilder.build, one per cursor row. Most failures come back as false, 0 or null rather
 * than as exceptions.
 */
package com.cynonex.zhanggui.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.util.Log;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.builder.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDao extends BaseDao<NewShortMessage> {

	/**
	 * Message table name used by insert, delete-all, the type and message selects, the read-flag
	 * update and delete; the count, existence and max-ID queries spell the same name out inline.
	 */
	private static final String TABLE = "TBL_Message_New";
	/**
	 * Log tag used only by the failure branch of addMessage; other logging goes through EvLog.
	 */
	private static final String TAG = MessageDao.class.getSimpleName();

	public MessageDao(Context context) {
		super(context);
	}

	/*******************************************************************
	 * 添加一条短消息
	 * 
	 * @param aMessage
	 * @return
	 ******************************************************************/
	public boolean addMessage(NewShortMessage aMessage) {
		// The message is turned into column values by MessageBuilder.deconstruct before insert,
		// and the insert result decides the returned flag.
		long ret = insert(TABLE, new MessageBuilder().deconstruct(aMessage));
		boolean bRet;
		// A result of -1 is taken as failure and any other value as success; only the success
		// branch logs the message itself.
		if (-1 == ret) {
			Log.i(TAG, "添加短消息发生异常!");
			bRet = false;
		} else {
			EvLog.i("成功插入一条短消息:" + aMessage.toString());
			bRet = true;
		}
		return bRet;
	}

	/*******************************************************************
	 * 添加多条短消息信息
	 * 
	 * @param arrMessages
	 * @return
	 ******************************************************************/
	public boolean addListMessages(List<NewShortMessage> arrMessages) {
		// Starts as true, so an empty list, or a list whose entries all already exist, returns
		// true without inserting anything.
		boolean isSuccess = true;
		beginTransaction();
		try {
			for (NewShortMessage aMessage : arrMessages) {
				// Messages already stored under the same user, server IP, port and push message ID
				// are skipped, so repeated batches from the server do not create duplicate rows.
				if (isExistMessageID(aMessage.getUserID(),
						aMessage.getServerIP(), aMessage.getServerPort(),
						aMessage.getPushMessageID()))
					continue;

				// The loop stops at the first failed insert, but commit is still reached
				// afterwards with isSuccess left false, so inserts made before the failure are
				// committed together.
				isSuccess = addMessage(aMessage);
				if (!isSuccess)
					break;
			}
			commit();
		} catch (Exception e) {
			isSuccess = false;
			EvLog.e("插入短信列表异常:" + e.toString());
		} finally {
			// endTransaction runs on every path, after commit or after an exception, to close the
			// transaction opened above.
			endTransaction();
		}
		return isSuccess;
	}

	/*************************************************************************
	 * 删除所有信息
	 * 
	 * @return
	 ************************************************************************/
	public boolean deleteAllMessage() {
		boolean isSuccess = true;
		String sql = "DELETE FROM " + TABLE;
		// Only SQLException is turned into false; other runtime exceptions from execute reach the
		// caller.
		try {
			execute(sql);
		} catch (SQLException e) {
			isSuccess = false;
		}
		return isSuccess;
	}

	/**************************************************************************
	 * 获取未读信息条数
	 * 
	 * @param ip
	 *            服务器IP
	 * @param port
	 *            服务器端口
	 * @param userID
	 *            用户ID
	 * @param typeID
	 *            信息类型：onlyID否则查询所有
	 * @return 未读信息条数
	 ***************************************************************************/
	public int getUnReadMessageCount(String ip, String port, String userID,
			String typeID) {
		int count = 0;
		// Counts rows with IsRead = 0 that match the given server, user and type.
		String signCondition = " PushMessageSign = 1 ";
		String condition;
		// A null argument does not drop its filter; it adds PushMessageSign = 1 in its place. So
		// with every argument given there is no sign filter, and with any argument null only
		// sign-1 rows count. Example: ip and typeID null gives PushMessageSign = 1 AND ServerPort
		// = … AND UserID = … AND PushMessageSign = 1 AND IsRead = 0.
		if (ip != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(ip);
		} else {
			condition = signCondition;
		}
		if (port != null) {
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(port);
		} else {
			condition = condition + " AND " + signCondition;
		}
		if (userID != null) {
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(userID);
		} else {
			condition = condition + " AND " + signCondition;
		}

		if (typeID != null) {
			condition = condition + " AND " + " PushMessageTypeID = "
					+ DatabaseUtils.sqlEscapeString(typeID);
		} else {
			condition = condition + " AND " + signCondition;
		}
		condition = condition + " AND IsRead = 0 ";

		String exeSQL = "SELECT COUNT(*) AS COUNT FROM TBL_Message_New WHERE "
				+ condition;
		// The full statement is logged through the error level on every call.
		EvLog.e(exeSQL);
		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				// moveToFirst on an empty result leaves the cursor after the last row, so the
				// isAfterLast check keeps count at 0.
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					count = cursor.getInt(0);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return count;
	}

	/*****************************************************************************
	 * 获取已经设定的未被阅读的信息条数
	 * 
	 * @param ip
	 *            服务器IP
	 * @param port
	 *            服务器端口
	 * @param userID
	 *            用户ID
	 * @param typeID
	 *            信息类型：onlyID否则查询所有
	 * @return 信息条数
	 ****************************************************************************/
	public int getUnDoMessageCount(String ip, String port, String userID,
			String typeID) {
		// Same query shape as getUnReadMessageCount, but each null argument is replaced by
		// PushMessageSign = 0, so a null argument restricts the count to sign-0 rows that are
		// still unread.
		int count = 0;
		String signCondition = " PushMessageSign = 0 ";
		String condition;
		if (ip != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(ip);
		} else {
			condition = signCondition;
		}
		if (port != null) {
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(port);
		} else {
			condition = condition + " AND " + signCondition;
		}
		if (userID != null) {
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(userID);
		} else {
			condition = condition + " AND " + signCondition;
		}

		if (typeID != null) {
			condition = condition + " AND " + " PushMessageTypeID = "
					+ DatabaseUtils.sqlEscapeString(typeID);
		} else {
			condition = condition + " AND " + signCondition;
		}
		condition = condition + " AND IsRead = 0 ";

		String exeSQL = "SELECT COUNT(*) AS COUNT FROM TBL_Message_New WHERE "
				+ condition;
		EvLog.e(exeSQL);
		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					count = cursor.getInt(0);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return count;
	}

	/*************************************************************************
	 * 得到信息ID的最大值
	 * 
	 * @param aUserID
	 *            用户ID
	 * @param serverIP
	 *            服务器IP
	 * @param serverPort
	 *            服务器端口
	 * @return max(maxMessageID)
	 **************************************************************************/
	public int getMaxMessageID(String aUserID, String serverIP, String serverPort) {
		int maxMessageID = 0;
		// The always-true term stands in for each null argument, so a null argument simply drops
		// that filter, and with all three null every config row is a candidate.
		String TRUECONDITION = " 1 = 1 ";
		String condition;
		if (serverIP != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(serverIP);
		} else {
			condition = TRUECONDITION;
		}
		if (serverPort != null) {
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(serverPort);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}
		if (aUserID != null) {
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(aUserID);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}

		// Reads from TBL_Config, the table written by setMaxMessageID, not from the message table;
		// ORDER BY … DESC LIMIT 1 keeps only the largest stored value.
		String exeSQL = "SELECT MaxMessageID FROM " + " TBL_Config " + " WHERE "
				+ condition + " ORDER BY MaxMessageID DESC LIMIT 1";
		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					String maxSno = cursor.getString(cursor
							.getColumnIndex("MaxMessageID"));
					// Only a positive parsed value replaces the default, so a missing row, a zero
					// or a negative value all return 0.
					int intMaxID = StringUtil.toInt(maxSno);
					if (intMaxID > 0) {
						maxMessageID = intMaxID;
					}
				}
			} catch (Exception ex) {
			} finally {
				cursor.close();
			}
		}

		return maxMessageID;
	}

	/*************************************************************************
	 * 设置信息ID的最大值
	 * 
	 * @param aUserID
	 *            用户ID
	 * @param serverIP
	 *            服务器IP
	 * @param serverPort
	 *            服务器端口
	 * @return 是否成功
	 **************************************************************************/

	public boolean setMaxMessageID(String aUserID, String serverIP,
			String serverPort, int maxMessageID) {
		// The null handling matches getMaxMessageID, so the delete clears every config row in the
		// scope that getMaxMessageID would search.
		String TRUECONDITION = " 1 = 1 ";
		String condition;
		if (serverIP != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(serverIP);
		} else {
			condition = TRUECONDITION;
		}
		if (serverPort != null) {
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(serverPort);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}
		if (aUserID != null) {
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(aUserID);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}

		String delSQL = "DELETE FROM " + " TBL_Config " + " WHERE " + condition;

		// String.valueOf turns a null argument into the four-letter text null before quoting, so
		// the inserted row stores that text, while the delete above used 1 = 1 for it. The max ID
		// itself is written as a quoted literal.
		String addSQL = " INSERT INTO " + " TBL_Config " + " ("
				+ "ServerIP, ServerPort, " + "UserID, MaxMessageID) "
				+ " VALUES " + " ("
				+ DatabaseUtils.sqlEscapeString(String.valueOf(serverIP)) + ", "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(serverPort)) + ", "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(aUserID)) + ", '"
				+ maxMessageID + "')";

		boolean isSuccess = true;
		// Delete and insert share one transaction, so the old row is removed and the new one added
		// together, leaving a single row per server, port and user.
		beginTransaction();
		try {
			execute(delSQL);
			execute(addSQL);
			commit();
		} catch (Exception e) {
			isSuccess = false;
			EvLog.e("设置消息最大ID异常:" + e.toString());
		} finally {
			endTransaction();
		}
		return isSuccess;
	}

	/*************************************************************************
	 * 判断该ID的记录是否存在
	 * 
	 * @param aUserID
	 * @param serverIP
	 * @param serverPort
	 * @param PushMessageID
	 * @return
	 **************************************************************************/
	public boolean isExistMessageID(String aUserID, String serverIP,
			String serverPort, String PushMessageID) {
		// Null user, IP or port widen the match with 1 = 1, so a message stored under any value of
		// that field counts as existing.
		String TRUECONDITION = " 1 = 1 ";
		String condition;
		if (serverIP != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(serverIP);
		} else {
			condition = TRUECONDITION;
		}
		if (serverPort != null) {
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(serverPort);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}
		if (aUserID != null) {
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(aUserID);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}
		// The push message ID is always part of the filter. A null ID becomes the text null
		// through String.valueOf, so it matches only a row whose stored ID is that text.
		condition = condition + " AND PushMessageID = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(PushMessageID));

		String selSQL = "SELECT PushMessageID FROM " + " TBL_Message_New"
				+ " WHERE " + condition;
		Boolean isExist = false;
		Cursor cursor = rawQuery(selSQL, null);
		if (cursor != null) {
			try {
				cursor.moveToFirst();
				// Any returned row means the message exists; the column value itself is never
				// read.
				if (!cursor.isAfterLast()) {
					isExist = true;
				}
			} catch (Exception ex) {
			} finally {
				cursor.close();
			}
		}
		return isExist;
	}

	/*************************************************************************
	 * 从消息记录中取出该服务器下该用户的最大消息ID
	 * 
	 * @param aUserID
	 * @param serverIP
	 * @param serverPort
	 * @return
	 **************************************************************************/
	public int getDBMaxMessageID(String aUserID, String serverIP,
			String serverPort) {
		// Unlike getMaxMessageID, this reads the highest ID from the stored messages themselves
		// rather than from TBL_Config.
		int maxMessageID = 0;

		String TRUECONDITION = " 1 = 1 ";
		String condition;
		if (serverIP != null) {
			condition = " ServerIP = " + DatabaseUtils.sqlEscapeString(serverIP);
		} else {
			condition = TRUECONDITION;
		}
		if (serverPort != null) {
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(serverPort);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}
		if (aUserID != null) {
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(aUserID);
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}

		// Sorting on PushMessageID descending with LIMIT 1 returns one row, and StringUtil.toInt
		// then parses the ID found there.
		String exeSQL = "SELECT PushMessageID" + " FROM " + "TBL_Message_New"
				+ " WHERE " + condition
				+ " ORDER BY PushMessageID DESC LIMIT 1";

		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					String maxSno = cursor.getString(cursor
							.getColumnIndex("PushMessageID"));
					int intMaxID = StringUtil.toInt(maxSno);
					// As in getMaxMessageID, only a positive parsed value is returned, and no
					// match or a non-positive value gives 0.
					if (intMaxID > 0) {
						maxMessageID = intMaxID;
					}
				}
			} catch (Exception ex) {
			} finally {
				cursor.close();
			}
		}
		return maxMessageID;
	}

	/*******************************************************************
	 * 取出信息类别列表
	 * 
	 * @param messageSign
	 *            签收标志
	 * @param aUserID
	 *            用户名
	 * @param serverIP
	 *            服务器IP
	 * @param serverPort
	 *            服务器端口
	 * @return
	 *******************************************************************/
	public List<Map<String, String>> selectMessageTypes(String aUserID,
			String serverIP, String serverPort, String messageSign, int isReaded) {
		List<Map<String, String>> lstTypes = null;
		String condition;
		// Starts from an always-true term so each optional filter can be appended with a leading
		// AND; a null argument here simply adds no filter.
		condition = " 1 = 1 ";
		if (aUserID != null)
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(aUserID);
		if (serverIP != null)
			condition = condition + " AND " + " ServerIP = "
					+ DatabaseUtils.sqlEscapeString(serverIP);
		if (serverPort != null)
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(serverPort);
		if (messageSign != null)
			condition = condition + " AND " + "PushMessageSign ="
					+ DatabaseUtils.sqlEscapeString(messageSign);
		// isReaded of 0 to 3 selects exactly that IsRead value, 235 selects every IsRead other
		// than 0, and any other number adds no read filter.
		if (isReaded == 0) {
			condition = condition + " AND " + " IsRead = 0 ";
		} else if (isReaded == 1) {
			condition = condition + " AND " + " IsRead = 1 ";
		} else if (isReaded == 2) {
			condition = condition + " AND " + " IsRead = 2 ";
		} else if (isReaded == 3) {
			condition = condition + " AND " + " IsRead = 3 ";
		} else if (isReaded == 235) {
			// 235：所有非未读状态
			condition = condition + " AND " + " IsRead <> 0 ";
		}
		// Grouping by type ID gives one row per message type, in ascending type ID order.
		condition = condition
				+ " Group By PushMessageTypeID Order By PushMessageTypeID ASC ";

		String SELECT = " SELECT PushMessageTypeID, PushMessageTypeName ";
		String exeSQL = SELECT + " FROM " + TABLE + " WHERE " + condition;
		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				// The list is created only when rows exist, so no matching types returns null, not
				// an empty list.
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					lstTypes = new ArrayList<Map<String, String>>();

					while (!cursor.isAfterLast()) {
						// Each type becomes a map with key ID for the type ID and key NAME for the
						// type name.
						Map<String, String> aMap = new HashMap<String, String>();
						aMap.put("ID", cursor.getString(cursor
								.getColumnIndex("PushMessageTypeID")));
						aMap.put("NAME", cursor.getString(cursor
								.getColumnIndex("PushMessageTypeName")));

						lstTypes.add(aMap);
						cursor.moveToNext();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				cursor.close();
			}
		}
		return lstTypes;
	}

	/**
	 * Fixes typeID to null and isReaded to 2, so only rows with IsRead = 2 are returned. With
	 * messageSign "0" they are sorted by ReadDate newest first.
	 */
	public List<NewShortMessage> selectMessages(String messageSign,
			String aUserID, String serverIP, String serverPort) {
		return selectMessages(messageSign, aUserID, serverIP, serverPort, null,
				2);
	}

	/************************************************************************
	 * 取出信息列表 参数不作为条件
	 * 
	 * @param messageSign
	 *            签收标志
	 * @param aUserID
	 *            用户名
	 * @param serverIP
	 *            服务器IP
	 * @param serverPort
	 *            服务器端口
	 * @param typeID
	 *            信息类型 ；null否则查询所有
	 * @param isReaded
	 *            信息是否被阅读
	 * @return list
	 ***********************************************************************/
	public List<NewShortMessage> selectMessages(String messageSign,
			String aUserID, String serverIP, String serverPort, String typeID,
			int isReaded) {
		List<NewShortMessage> lstMessages = null;

		String condition = null;
		// The sign filter leads the clause when given; otherwise 1 = 1 starts it so the later AND
		// terms stay valid.
		if (messageSign != null)
			condition = " PushMessageSign = "
					+ DatabaseUtils.sqlEscapeString(messageSign);
		else
			condition = " 1 = 1 ";
		if (aUserID != null)
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(aUserID);
		if (serverIP != null)
			condition = condition + " AND " + " ServerIP = "
					+ DatabaseUtils.sqlEscapeString(serverIP);
		if (serverPort != null)
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(serverPort);
		if (typeID != null)
			condition = condition + " AND " + " PushMessageTypeID = "
					+ DatabaseUtils.sqlEscapeString(typeID);
		// Same read-state codes as in selectMessageTypes: 0 to 3 match exactly, 235 means any
		// value but 0, and anything else adds no read filter.
		if (isReaded == 0) {
			condition = condition + " AND " + " IsRead = 0 ";
		} else if (isReaded == 1) {
			condition = condition + " AND " + " IsRead = 1 ";
		} else if (isReaded == 2) {
			condition = condition + " AND " + " IsRead = 2 ";
		} else if (isReaded == 3) {
			condition = condition + " AND " + " IsRead = 3 ";
		} else if (isReaded == 235) {
			// 235：所有非未读状态
			condition = condition + " AND " + " IsRead <> 0 ";
		}
		String orderString;
		// A null messageSign filters no sign.
		// Sign "0" with any read filter other than 0 sorts by ReadDate, newest first; otherwise
		// IsRead ascending puts unread (0) rows first, then newest message first.
		if ("0".equals(messageSign)
				&& isReaded != 0) {
			orderString = " ORDER BY ReadDate DESC,PushMessageDateTime DESC ";
		} else {
			orderString = " ORDER BY IsRead,PushMessageDateTime DESC";
		}
		if (condition == null)
			condition = " 1 = 1 ";
		// These columns are what each row offers to MessageBuilder.build.
		String SELECT = "SELECT "
				+ "PushMessageID,PushMessageSign,PushMessageTypeID, PushMessageTypeName, "
				+ "PushMessageDateTime,PushMessageTitle, PushMessageInfo, "
				+ "ServerIP, ServerPort, UserID, IsRead,ReadDate ";
		String exeSQL = SELECT + " FROM " + TABLE + " WHERE " + condition
				+ orderString;
		Cursor cursor = rawQuery(exeSQL, null);
		if (cursor != null) {
			try {
				// No matching row leaves lstMessages null, so callers receive null, not an empty
				// list.
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					lstMessages = new ArrayList<NewShortMessage>();

					while (!cursor.isAfterLast()) {
						// A new MessageBuilder turns the current cursor row into one message, and
						// moveToNext then advances until the cursor passes the last row.
						lstMessages.add(new MessageBuilder().build(cursor));
						cursor.moveToNext();
					}
				}
			} catch (Exception ex) {
				// On a read error the exception is printed and the messages read so far, or null,
				// are returned.
				ex.printStackTrace();
			} finally {
				cursor.close();
			}
		}
		return lstMessages;
	}

	/*************************************************************************
	 * 设置短信的阅读标志
	 * 
	 * @param PushMessageID
	 *            信息ID
	 * @param serverIP
	 *            服务器IP
	 * @param serverPort
	 *            服务器PORT
	 * @param userID
	 *            用户名
	 * @param isRead
	 *            状态ID
	 * @param readDate
	 *            阅读时间
	 * @return 是否成功
	 ***********************************************************************/
	public boolean setMessageReaded(String PushMessageID, String serverIP,
			String serverPort, String userID, String isRead, String readDate) {
		boolean isSuccess = true;

		// isRead must be non-null, because isEmpty is called on it directly. An empty value
		// returns false before any SQL is built.
		if (isRead.isEmpty()) {
			isSuccess = false;
		} else {
			String TRUECONDITION = " 1 = 1 ";

			String updateSQL;
			try {
				// The value is trimmed and parsed, so " 2 " writes IsRead = 2; text that is not an
				// integer returns false with nothing changed.
				updateSQL = " UPDATE " + TABLE + " SET IsRead ="
						+ Integer.parseInt(isRead.trim());
			} catch (NumberFormatException e) {
				return false;
			}
			// ReadDate is only updated when a non-empty date is given, so passing an empty or null
			// date keeps the stored one.
			if(!StringUtil.isEmpty(readDate))
				updateSQL = updateSQL + " , " + " ReadDate = "
						+ DatabaseUtils.sqlEscapeString(readDate) + " ";
			String condition;
			condition = " WHERE ";
			// Each null argument becomes 1 = 1, so with every identifying argument null the update
			// applies to all rows in the message table.
			if (PushMessageID != null) {
				condition = condition + " PushMessageID = "
						+ DatabaseUtils.sqlEscapeString(PushMessageID) + " ";
			} else {
				condition = condition + TRUECONDITION;
			}
			if (serverIP != null) {
				condition = condition + " AND " + " ServerIP = "
						+ DatabaseUtils.sqlEscapeString(serverIP) + " ";
			} else {
				condition = condition + " AND " + TRUECONDITION;
			}
			if (serverPort != null) {
				condition = condition + " AND " + " ServerPort = "
						+ DatabaseUtils.sqlEscapeString(serverPort) + " ";
			} else {
				condition = condition + " AND " + TRUECONDITION;
			}
			if (userID != null) {
				condition = condition + " AND " + " UserID = "
						+ DatabaseUtils.sqlEscapeString(userID) + " ";
			} else {
				condition = condition + " AND " + TRUECONDITION;
			}

			String exeSQL = updateSQL + condition;
			try {
				// Any exception from execute is turned into false.
				execute(exeSQL);
			} catch (Exception e) {
				isSuccess = false;
			}

		}

		return isSuccess;

	}

	/*************************************************************************
	 * 删除信息
	 * 
	 * @param PushMessageID
	 *            信息ID
	 * @param serverIP
	 *            服务器IP
	 * @param serverPort
	 *            服务器PORT
	 * @param userID
	 *            用户名
	 * @return 是否成功
	 ***********************************************************************/
	public boolean deleteMessage(String PushMessageID, String serverIP,
			String serverPort, String userID) {
		boolean isSuccess = true;
		String condition;
		condition = "";
		String TRUECONDITION = " 1 = 1 ";

		// Null arguments become 1 = 1, so leaving PushMessageID null deletes every message for the
		// given server and user, and all four null empties the table.
		if (PushMessageID != null) {
			condition = condition + " PushMessageID = "
					+ DatabaseUtils.sqlEscapeString(PushMessageID) + " ";
		} else {
			condition = condition + TRUECONDITION;
		}
		if (serverIP != null) {
			condition = condition + " AND " + " ServerIP = "
					+ DatabaseUtils.sqlEscapeString(serverIP) + " ";
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}
		if (serverPort != null) {
			condition = condition + " AND " + " ServerPort = "
					+ DatabaseUtils.sqlEscapeString(serverPort) + " ";
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}
		if (userID != null) {
			condition = condition + " AND " + " UserID = "
					+ DatabaseUtils.sqlEscapeString(userID) + " ";
		} else {
			condition = condition + " AND " + TRUECONDITION;
		}

		String exeSQL = " DELETE FROM " + TABLE + " WHERE " + condition;
		try {
			// Any exception from execute is caught and reported as false rather than thrown.
			execute(exeSQL);
		} catch (Exception e) {
			isSuccess = false;
		}

		return isSuccess;
	}
}
