/*
 * Maps a stored server-and-login row to a Server bean and back, using thirteen column-name
 * constants shared by both directions. build reads the cursor's current row, turning the two
 * integer flag columns into booleans. deconstruct writes every field, replacing a null string with
 * "" and a null flag with 0. A bean written with null fields therefore reads back with empty
 * strings and false flags instead of nulls.
 */
package com.cynonex.zhanggui.builder;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynonex.zhanggui.bean.Server;

/**
 * 实体与数据库对接口
 */
public class ServerBuilder extends BaseDatabaseBuilder<Server> {

    /**
     * The same names serve build and deconstruct, so a column must be renamed here only, or reads
     * and writes would no longer line up.
     */
    private static final String COLUMN_SERVER_IP = "ServerIP";

    private static final String COLUMN_SERVER_PORT = "ServerPort";

    private static final String COLUMN_SERVER_NAME = "ServerName";

    private static final String COLUMN_MACHINE_NAME = "MachineName";

    private static final String COLUMN_USER_ID = "UserID";

    private static final String COLUMN_USER_NAME = "UserName";

    private static final String COLUMN_STATION = "Station";

    private static final String COLUMN_IMG_URL = "ImgURL";

    private static final String COLUMN_REMEMBER_PSW = "RememberPsw";

    private static final String COLUMN_AUTO_LOGIN = "AutoLogin";

    private static final String COLUMN_USER_PSW = "UserPsw";

    private static final String COLUMN_USER_CODE = "UserCode";

    private static final String COLUMN_DEPARTMENT = "Department";

    @Override
    public Server build(Cursor cur) {
        Server aBean = new Server();
        aBean.setServerIP(cur.getString(cur.getColumnIndex(COLUMN_SERVER_IP)));
        aBean.setServerPort(cur.getString(cur.getColumnIndex(COLUMN_SERVER_PORT)));
        aBean.setServerName(cur.getString(cur.getColumnIndex(COLUMN_SERVER_NAME)));
        aBean.setMachineName(cur.getString(cur.getColumnIndex(COLUMN_MACHINE_NAME)));
        aBean.setUserID(cur.getString(cur.getColumnIndex(COLUMN_USER_ID)));
        aBean.setUserName(cur.getString(cur.getColumnIndex(COLUMN_USER_NAME)));
        aBean.setStation(cur.getString(cur.getColumnIndex(COLUMN_STATION)));
        aBean.setImgURL(cur.getString(cur.getColumnIndex(COLUMN_IMG_URL)));
        // The flag is stored as an integer, and any nonzero value counts as true: 1 gives true, 0
        // gives false, and 2 would also give true.
        aBean.setRememberPsw(cur.getInt(cur.getColumnIndex(COLUMN_REMEMBER_PSW)) != 0);
        aBean.setAutoLogin(cur.getInt(cur.getColumnIndex(COLUMN_AUTO_LOGIN)) != 0);
        aBean.setUserPsw(cur.getString(cur.getColumnIndex(COLUMN_USER_PSW)));
        aBean.setUserCode(cur.getString(cur.getColumnIndex(COLUMN_USER_CODE)));
        aBean.setDepartment(cur.getString(cur.getColumnIndex(COLUMN_DEPARTMENT)));
        return aBean;
    }

    @Override
    public ContentValues deconstruct(Server bean) {
        ContentValues values = new ContentValues();
        // A null string field is written as "", so the column never receives NULL from this method
        // and build later returns "" for it.
        values.put(COLUMN_SERVER_IP, bean.getServerIP() == null ? "" : bean.getServerIP());
        values.put(COLUMN_SERVER_PORT, bean.getServerPort() == null ? "" : bean.getServerPort());
        values.put(COLUMN_SERVER_NAME, bean.getServerName() == null ? "" : bean.getServerName());
        values.put(COLUMN_MACHINE_NAME, bean.getMachineName() == null ? "" : bean.getMachineName());
        values.put(COLUMN_USER_ID, bean.getUserID() == null ? "" : bean.getUserID());
        values.put(COLUMN_USER_NAME, bean.getUserName() == null ? "" : bean.getUserName());
        values.put(COLUMN_STATION, bean.getStation() == null ? "" : bean.getStation());
        values.put(COLUMN_IMG_URL, bean.getImgURL() == null ? "" : bean.getImgURL());
        // isRememberPsw returns a Boolean that may be null; null and false both store 0, and only
        // true stores 1, which matches the != 0 test in build.
        values.put(COLUMN_REMEMBER_PSW, bean.isRememberPsw() == null ? 0 : bean.isRememberPsw() ? 1 : 0);
        values.put(COLUMN_AUTO_LOGIN, bean.isAutoLogin() == null ? 0 : bean.isAutoLogin() ? 1 : 0);
        values.put(COLUMN_USER_PSW, bean.getUserPsw() == null ? "" : bean.getUserPsw());
        values.put(COLUMN_USER_CODE, bean.getUserCode() == null ? "" : bean.getUserCode());
        values.put(COLUMN_DEPARTMENT, bean.getDepartment() == null ? "" : bean.getDepartment());
        return values;
    }

}
