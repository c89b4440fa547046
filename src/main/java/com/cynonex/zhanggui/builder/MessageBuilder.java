package com.cynonex.zhanggui.builder;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynonex.zhanggui.bean.NewShortMessage;

/**
 * Every lookup is by column name. The twelve names below must match the message table, and build
 * and deconstruct use the same set, so a row written by deconstruct reads back through build.
 */
public class MessageBuilder extends BaseDatabaseBuilder<NewShortMessage> {

	private static final String FIELD_1 = "PushMessageID";

	private static final String FIELD_2 = "PushMessageSign";

	private static final String FIELD_3 = "PushMessageTypeID";

	private static final String FIELD_4 = "PushMessageTypeName";

	private static final String FIELD_5 = "PushMessageDateTime";

	private static final String FIELD_6 = "PushMessageTitle";

	private static final String FIELD_7 = "PushMessageInfo";

	private static final String FIELD_8 = "ServerIP";

	private static final String FIELD_9 = "ServerPort";

	private static final String FIELD_10 = "UserID";

	private static final String FIELD_11 = "IsRead";

	private static final String FIELD_12 = "ReadDate";

	@Override
	public NewShortMessage build(Cursor cur) {
		NewShortMessage aBean = new NewShortMessage();
		// If a column is not in the query, getColumnIndex gives -1 and the read throws. The query
		// must therefore select all twelve columns.
		aBean.setPushMessageID(cur.getString(cur.getColumnIndex(FIELD_1)));
		aBean.setPushMessageSign(cur.getString(cur.getColumnIndex(FIELD_2)));
		aBean.setPushMessageTypeId(cur.getString(cur.getColumnIndex(FIELD_3)));
		aBean.setPushMessageTypeName(cur.getString(cur.getColumnIndex(FIELD_4)));
		aBean.setPushMessageDateTime(cur.getString(cur.getColumnIndex(FIELD_5)));
		aBean.setPushMessageTitle(cur.getString(cur.getColumnIndex(FIELD_6)));
		aBean.setPushMessageInfo(cur.getString(cur.getColumnIndex(FIELD_7)));
		aBean.setServerIP(cur.getString(cur.getColumnIndex(FIELD_8)));
		aBean.setServerPort(cur.getString(cur.getColumnIndex(FIELD_9)));
		aBean.setUserID(cur.getString(cur.getColumnIndex(FIELD_10)));
		// IsRead is read as an int, while all other columns are read as strings.
		aBean.setIsRead(cur.getInt(cur.getColumnIndex(FIELD_11)));
		aBean.setIsReadTime(cur.getString(cur.getColumnIndex(FIELD_12)));
		return aBean;
	}

	@Override
	public ContentValues deconstruct(NewShortMessage bean) {
		ContentValues values = new ContentValues();
		// Values go in unchanged, with no null defaults, so a null getter result is stored as an
		// SQL NULL.
		values.put(FIELD_1, bean.getPushMessageID());
		values.put(FIELD_2, bean.getPushMessageSign());
		values.put(FIELD_3, bean.getPushMessageTypeId());
		values.put(FIELD_4, bean.getPushMessageTypeName());
		values.put(FIELD_5, bean.getPushMessageDateTime());
		values.put(FIELD_6, bean.getPushMessageTitle());
		values.put(FIELD_7, bean.getPushMessageInfo());
		values.put(FIELD_8, bean.getServerIP());
		values.put(FIELD_9, bean.getServerPort());
		values.put(FIELD_10, bean.getUserID());
		values.put(FIELD_11, bean.getIsRead());
		values.put(FIELD_12, bean.getIsReadTime());
		return values;
	}

}
