package com.cynonex.zhanggui.builder;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynonex.zhanggui.bean.Server;

/**
 * 实体与数据库对接口
 */
public class ServerBuilder extends BaseDatabaseBuilder<Server> {

    /**
     * These column names are shared by build and deconstruct and must match the server table,
     * because build looks each one up by name.
     */
    private static final String FIELD_1 = "ServerIP";

    private static final String FIELD_2 = "ServerPort";

    private static final String FIELD_3 = "ServerName";

    private static final String FIELD_4 = "MachineName";

    private static final String FIELD_5 = "UserID";

    private static final String FIELD_6 = "UserName";

    private static final String FIELD_7 = "Station";

    private static final String FIELD_8 = "ImgURL";

    private static final String FIELD_9 = "RememberPsw";

    private static final String FIELD_10 = "AutoLogin";

    private static final String FIELD_11 = "UserPsw";

    private static final String FIELD_12 = "UserCode";

    private static final String FIELD_13 = "Department";

    @Override
    public Server build(Cursor cur) {
        Server aBean = new Server();
        // If a column is not in the query, getColumnIndex gives -1 and the read throws. The query
        // must therefore select all thirteen columns.
        aBean.setServerIP(cur.getString(cur.getColumnIndex(FIELD_1)));
        aBean.setServerPort(cur.getString(cur.getColumnIndex(FIELD_2)));
        aBean.setServerName(cur.getString(cur.getColumnIndex(FIELD_3)));
        aBean.setMachineName(cur.getString(cur.getColumnIndex(FIELD_4)));
        aBean.setUserID(cur.getString(cur.getColumnIndex(FIELD_5)));
        aBean.setUserName(cur.getString(cur.getColumnIndex(FIELD_6)));
        aBean.setStation(cur.getString(cur.getColumnIndex(FIELD_7)));
        aBean.setImgURL(cur.getString(cur.getColumnIndex(FIELD_8)));
        // Flags are stored as integers. Any non-zero value reads as true, which matches the 1 or 0
        // written by deconstruct.
        aBean.setRememberPsw(cur.getInt(cur.getColumnIndex(FIELD_9)) != 0);
        aBean.setAutoLogin(cur.getInt(cur.getColumnIndex(FIELD_10)) != 0);
        aBean.setUserPsw(cur.getString(cur.getColumnIndex(FIELD_11)));
        aBean.setUserCode(cur.getString(cur.getColumnIndex(FIELD_12)));
        aBean.setDepartment(cur.getString(cur.getColumnIndex(FIELD_13)));
        return aBean;
    }

    @Override
    public ContentValues deconstruct(Server bean) {
        ContentValues values = new ContentValues();
        // A null string is stored as empty text, so build returns "" for it rather than null.
        values.put(FIELD_1, bean.getServerIP() == null ? "" : bean.getServerIP());
        values.put(FIELD_2, bean.getServerPort() == null ? "" : bean.getServerPort());
        values.put(FIELD_3, bean.getServerName() == null ? "" : bean.getServerName());
        values.put(FIELD_4, bean.getMachineName() == null ? "" : bean.getMachineName());
        values.put(FIELD_5, bean.getUserID() == null ? "" : bean.getUserID());
        values.put(FIELD_6, bean.getUserName() == null ? "" : bean.getUserName());
        values.put(FIELD_7, bean.getStation() == null ? "" : bean.getStation());
        values.put(FIELD_8, bean.getImgURL() == null ? "" : bean.getImgURL());
        // A null Boolean is stored as 0, so after a round trip it reads back as false, not null.
        values.put(FIELD_9, bean.isRememberPsw() == null ? 0 : bean.isRememberPsw() ? 1 : 0);
        values.put(FIELD_10, bean.isAutoLogin() == null ? 0 : bean.isAutoLogin() ? 1 : 0);
        values.put(FIELD_11, bean.getUserPsw() == null ? "" : bean.getUserPsw());
        values.put(FIELD_12, bean.getUserCode() == null ? "" : bean.getUserCode());
        values.put(FIELD_13, bean.getDepartment() == null ? "" : bean.getDepartment());
        return values;
    }

}
