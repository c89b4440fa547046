/*
 * Maps a stored message row to a NewShortMessage and back, reading and writing twelve columns
 * through one shared set of column-name constants. build reads only the cursor's current row, so
 * the caller must move the cursor onto a row before calling it. deconstruct produces values keyed
 * by the same names, so a bean written through it can be read back by build with every field in
 * the same place.
 */
package com.cynonex.zhanggui.builder;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynonex.zhanggui.bean.NewShortMessage;

public class MessageBuilder extends BaseDatabaseBuilder<NewShortMessage> {

	/**
	 * Column names are shared by build and deconstruct, so renaming one here changes both the read
	 * and the write side of that column.
	 */
	private static final String COLUMN_PUSH_MESSAGE_ID = "PushMessageID";

	private static final String COLUMN_PUSH_MESSAGE_SIGN = "PushMessageSign";

	private static final String COLUMN_PUSH_MESSAGE_TYPE_ID = "PushMessageTypeID";

	private static final String COLUMN_PUSH_MESSAGE_TYPE_NAME = "PushMessageTypeName";

	private static final String COLUMN_PUSH_MESSAGE_DATE_TIME = "PushMessageDateTime";

	private static final String COLUMN_PUSH_MESSAGE_TITLE = "PushMessageTitle";

	private static final String COLUMN_PUSH_MESSAGE_INFO = "PushMessageInfo";

	private static final String COLUMN_SERVER_IP = "ServerIP";

	private static final String COLUMN_SERVER_PORT = "ServerPort";

	private static final String COLUMN_USER_ID = "UserID";

	private static final String COLUMN_IS_READ = "IsRead";

	private static final String COLUMN_READ_DATE = "ReadDate";

	@Override
	public NewShortMessage build(Cursor cur) {
		NewShortMessage aBean = new NewShortMessage();
		// getColumnIndex returns -1 when the cursor has no column of that name, so the query
		// feeding this cursor must select every column listed above.
		aBean.setPushMessageID(cur.getString(cur.getColumnIndex(COLUMN_PUSH_MESSAGE_ID)));
		aBean.setPushMessageSign(cur.getString(cur.getColumnIndex(COLUMN_PUSH_MESSAGE_SIGN)));
		aBean.setPushMessageTypeId(cur.getString(cur.getColumnIndex(COLUMN_PUSH_MESSAGE_TYPE_ID)));
		aBean.setPushMessageTypeName(cur.getString(cur.getColumnIndex(COLUMN_PUSH_MESSAGE_TYPE_NAME)));
		aBean.setPushMessageDateTime(cur.getString(cur.getColumnIndex(COLUMN_PUSH_MESSAGE_DATE_TIME)));
		aBean.setPushMessageTitle(cur.getString(cur.getColumnIndex(COLUMN_PUSH_MESSAGE_TITLE)));
		aBean.setPushMessageInfo(cur.getString(cur.getColumnIndex(COLUMN_PUSH_MESSAGE_INFO)));
		aBean.setServerIP(cur.getString(cur.getColumnIndex(COLUMN_SERVER_IP)));
		aBean.setServerPort(cur.getString(cur.getColumnIndex(COLUMN_SERVER_PORT)));
		aBean.setUserID(cur.getString(cur.getColumnIndex(COLUMN_USER_ID)));
		// IsRead is the one column read as an int, so the stored read flag is numeric while every
		// other field stays a string.
		aBean.setIsRead(cur.getInt(cur.getColumnIndex(COLUMN_IS_READ)));
		aBean.setIsReadTime(cur.getString(cur.getColumnIndex(COLUMN_READ_DATE)));
		return aBean;
	}

	@Override
	public ContentValues deconstruct(NewShortMessage bean) {
		ContentValues values = new ContentValues();
		// Unlike ServerBuilder, getter results go in without substitution, so a null field becomes
		// a null entry in the values rather than an empty string.
		values.put(COLUMN_PUSH_MESSAGE_ID, bean.getPushMessageID());
		values.put(COLUMN_PUSH_MESSAGE_SIGN, bean.getPushMessageSign());
		values.put(COLUMN_PUSH_MESSAGE_TYPE_ID, bean.getPushMessageTypeId());
		values.put(COLUMN_PUSH_MESSAGE_TYPE_NAME, bean.getPushMessageTypeName());
		values.put(COLUMN_PUSH_MESSAGE_DATE_TIME, bean.getPushMessageDateTime());
		values.put(COLUMN_PUSH_MESSAGE_TITLE, bean.getPushMessageTitle());
		values.put(COLUMN_PUSH_MESSAGE_INFO, bean.getPushMessageInfo());
		values.put(COLUMN_SERVER_IP, bean.getServerIP());
		values.put(COLUMN_SERVER_PORT, bean.getServerPort());
		values.put(COLUMN_USER_ID, bean.getUserID());
		values.put(COLUMN_IS_READ, bean.getIsRead());
		values.put(COLUMN_READ_DATE, bean.getIsReadTime());
		return values;
	}

}
