/*
 * Keeps app-wide settings and the current server login in the "appconfig" preferences file through
 * a shared AppConfig instance. Each accessor opens a new SharePreferenceUtil on that file and
 * reads with a fixed default, so an unset key comes back as "", false, or, for the first-start
 * flag, true. The current server is spread over thirteen SERVER_* keys. saveRealServer copies
 * these into BAK_SERVER_* keys and restoreRealServer copies them back, so a save must come before
 * the current server is overwritten for a later restore to recover it. getMetaValue reads string
 * values from the application's manifest meta-data.
 */
package com.cynonex.zhanggui.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cynonex.EvFramework.util.io.SharePreferenceUtil;
import com.cynonex.zhanggui.bean.Server;

public class AppConfig {

    /**
     * 保存设备的唯一标识
     */
    public static final String CONF_APP_UNIQUEID = "APP_UNIQUEID";

    /**
     * Only one instance is held; it keeps the Context passed on the first call.
     */
    private static AppConfig appConfig;
    private Context mContext;

    /**
     * The first call creates the instance and stores its context; later calls return that instance
     * and ignore the context they pass.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    /**
     * Each call builds a new helper, so nothing is cached between reads and writes beyond what the
     * helper itself shares.
     */
    public static SharePreferenceUtil getSharedPreferences(Context context) {
        return new SharePreferenceUtil(context);
    }

    public static SharePreferenceUtil getSharedPreferences(Context context, String path) {
        return new SharePreferenceUtil(context, path);
    }

    /**
     * 获取Meta中传的参数
     */
    public String getMetaValue(String metaKey) {
        // Null is returned when the context or key is null, when the package lookup fails, or when
        // the meta-data has no string under the key.
        Bundle metaData = null;
        String apiKey = null;
        if (mContext == null || metaKey == null) {
            return null;
        }
        try {
            // GET_META_DATA is what makes the returned ApplicationInfo carry a metaData bundle;
            // without that flag the field is null and every lookup yields null.
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }

    /*
     * 判断是否绑定，绑定使用OK 不绑定使用NOT
     */
    public boolean hasBind() {
        // The BIND value is a string; a missing key defaults to "not", and only "ok" in any letter
        // case counts as bound.
        String flag = getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue(
                "BIND", "not");
        if ("ok".equalsIgnoreCase(flag)) {
            return true;
        } else {
            return false;
        }
    }

    public void setBind(boolean flag) {
        // Only "ok" or "not" is ever written, which are exactly the two values hasBind tells
        // apart.
        String flagStr = "not";
        if (flag) {
            flagStr = "ok";
        }
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("BIND",
                flagStr);
    }

    public boolean isFirstStart() {
        // The default is true, so before setFirstStart has ever run the app counts as starting for
        // the first time.
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue(
                "IS_FIRST_LAUNCHED", true);
    }

    public void setFirstStart(boolean isFirst) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("IS_FIRST_LAUNCHED",
                isFirst);
    }

    public boolean isExistPlace() {
        // A missing key reads as false, as it does for the other flags below, except the
        // first-start flag.
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("IS_EXISTS_PLACE",
                false);
    }

    public void setExistPlace(boolean isExistPlace) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("IS_EXISTS_PLACE",
                isExistPlace);
    }

    public boolean isRefreshShutCuts() {
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("IS_REFRESH_SHUTCUT",
                false);
    }

    public void setRefreshShutCuts(boolean isRefreshShutCuts) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue(
                "IS_REFRESH_SHUTCUT", isRefreshShutCuts);
    }

    public boolean isFinish() {
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("FINISH",
                false);
    }

    public void setFinish(boolean finish) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("FINISH",
                finish);
    }

    public boolean isRunBackground() {
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("IS_RUN_IN_BACKGROUND", false);
    }

    public void setRunBackground(boolean isRunBackground) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("IS_RUN_IN_BACKGROUND", isRunBackground);
    }

    /**
     * 保存百度推送的关键字段ChannelID
     */
    public void setBaiduChannelID(String channelID) {
        // The channel and user IDs are stored under separate keys and read back with "" as the
        // default when never set.
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("BAIDUCHANNELID", channelID);
    }

    /**
     * 保存百度推送的关键字段UserID
     */
    public void setBaiduUserID(String userID) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("BAIDUUSERID", userID);
    }

    public String getBaiduChannelID() {
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("BAIDUCHANNELID", "");
    }

    public String getBaiduUserID() {
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("BAIDUUSERID", "");
    }

    public String getUniqueID() {
        // An empty string means no unique ID has been saved yet.
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("UNIQUEID", "");
    }

    public void setUniqueID(String aID) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("UNIQUEID", aID);
    }

    /**
     * 保存当前服务器，当前登录用户的信息
     */
    public void setCurrentServer(Server aServer) {
        // Null strings are stored as "" and null flags as false, so getCurrentServer later returns
        // these fields as "" and false, never null.
        SharePreferenceUtil util = getSharedPreferences(mContext, AppConstants.AppConfigPath);
        util.setValue("SERVER_IP", (aServer.getServerIP() == null ? "" : aServer.getServerIP()));
        util.setValue("SERVER_PORT", (aServer.getServerPort() == null ? "" : aServer
                .getServerPort()));
        util.setValue("SERVER_NAME", (aServer.getServerName() == null ? "" : aServer
                .getServerName()));
        util.setValue("SERVER_MACHINENAME",
                (aServer.getMachineName() == null ? "" : aServer.getMachineName()));
        util.setValue("SERVER_USERID", (aServer.getUserID() == null ? "" : aServer.getUserID()));
        util.setValue("SERVER_USERNAME",
                (aServer.getUserName() == null ? "" : aServer.getUserName()));
        util.setValue("SERVER_PSW", (aServer.getUserPsw() == null ? "" : aServer.getUserPsw()));
        util.setValue("SERVER_STATION",
                (aServer.getStation() == null ? "" : aServer.getStation()));
        util.setValue("SERVER_IMG", (aServer.getImgURL() == null ? "" : aServer.getImgURL()));
        util.setValue("SERVER_REMEMBERPSW", (aServer.isRememberPsw() == null ? false : aServer
                .isRememberPsw()));
        util.setValue("SERVER_AUTOLOGIN", (aServer.isAutoLogin() == null ? false : aServer
                .isAutoLogin()));
        // UserCode and Department are passed as given, without the empty-string replacement
        // applied to the fields above.
        util.setValue("SERVER_USERCODE", aServer.getUserCode());
        util.setValue("SERVER_DEPARTMENT", aServer.getDepartment());
    }

    /**
     * 获取当前服务器，当前登录用户的信息
     */
    public Server getCurrentServer() {
        // Every field falls back to "" or false when its key is absent, so a never-saved or
        // cleared server comes back as a Server with empty values, not null.
        SharePreferenceUtil util = getSharedPreferences(mContext, AppConstants.AppConfigPath);
        Server currentServer = new Server();
        currentServer.setServerIP(util.getValue("SERVER_IP", ""));
        currentServer.setServerPort(util.getValue("SERVER_PORT", ""));
        currentServer.setServerName(util.getValue("SERVER_NAME", ""));
        currentServer.setMachineName(util.getValue("SERVER_MACHINENAME", ""));
        currentServer.setUserID(util.getValue("SERVER_USERID", ""));
        currentServer.setUserName(util.getValue("SERVER_USERNAME", ""));
        currentServer.setUserPsw(util.getValue("SERVER_PSW", ""));
        currentServer.setStation(util.getValue("SERVER_STATION", ""));
        currentServer.setImgURL(util.getValue("SERVER_IMG", ""));
        currentServer.setRememberPsw(util.getValue("SERVER_REMEMBERPSW", false));
        currentServer.setAutoLogin(util.getValue("SERVER_AUTOLOGIN", false));
        currentServer.setUserCode(util.getValue("SERVER_USERCODE", ""));
        currentServer.setDepartment(util.getValue("SERVER_DEPARTMENT", ""));

        return currentServer;
    }


    /**
     * 清空原来服务器的信息
     */
    public void clearCurrentServer() {
        // Keys are overwritten with empty values rather than removed, which getCurrentServer
        // cannot tell apart from keys never written.
        SharePreferenceUtil util = getSharedPreferences(mContext, AppConstants.AppConfigPath);
        util.setValue("SERVER_IP", "");//原来的服务器ip地址
        util.setValue("SERVER_PORT", "");//原来的服务器端口号
        util.setValue("SERVER_NAME", "");//原来的服务器名称
        util.setValue("SERVER_MACHINENAME", "");
        util.setValue("SERVER_USERID", "");
        util.setValue("SERVER_USERNAME", "");
        util.setValue("SERVER_PSW","");
        util.setValue("SERVER_STATION", "");
        util.setValue("SERVER_IMG", "");
        util.setValue("SERVER_REMEMBERPSW", false);
        util.setValue("SERVER_AUTOLOGIN", false);
        util.setValue("SERVER_USERCODE", "");
        util.setValue("SERVER_DEPARTMENT", "");
    }

    /**
     * 保存真实服务器信息
     */
    public void saveRealServer() {
        // Copies each of the thirteen SERVER_* keys into a matching BAK_SERVER_* key; the key list
        // must stay in step with setCurrentServer and restoreRealServer.
        SharePreferenceUtil util = getSharedPreferences(mContext, AppConstants.AppConfigPath);
        util.setValue("BAK_SERVER_IP", util.getValue("SERVER_IP", ""));
        util.setValue("BAK_SERVER_PORT", util.getValue("SERVER_PORT", ""));
        util.setValue("BAK_SERVER_NAME", util.getValue("SERVER_NAME", ""));
        util.setValue("BAK_SERVER_MACHINENAME", util.getValue("SERVER_MACHINENAME", ""));
        util.setValue("BAK_SERVER_USERID", util.getValue("SERVER_USERID", ""));
        util.setValue("BAK_SERVER_USERNAME", util.getValue("SERVER_USERNAME", ""));
        util.setValue("BAK_SERVER_PSW", util.getValue("SERVER_PSW", ""));
        util.setValue("BAK_SERVER_STATION", util.getValue("SERVER_STATION", ""));
        util.setValue("BAK_SERVER_IMG", util.getValue("SERVER_IMG", ""));
        util.setValue("BAK_SERVER_REMEMBERPSW", util.getValue("SERVER_REMEMBERPSW", false));
        util.setValue("BAK_SERVER_AUTOLOGIN", util.getValue("SERVER_AUTOLOGIN", false));
        util.setValue("BAK_SERVER_USERCODE", util.getValue("SERVER_USERCODE", ""));
        util.setValue("BAK_SERVER_DEPARTMENT", util.getValue("SERVER_DEPARTMENT", ""));
    }

    /**
     * 恢复真实服务器信息
     */
    public void restoreRealServer() {
        // Reverses saveRealServer key by key; if no save was made first, each field is set to ""
        // or false from the defaults.
        SharePreferenceUtil util = getSharedPreferences(mContext, AppConstants.AppConfigPath);
        util.setValue("SERVER_IP", util.getValue("BAK_SERVER_IP", ""));
        util.setValue("SERVER_PORT", util.getValue("BAK_SERVER_PORT", ""));
        util.setValue("SERVER_NAME", util.getValue("BAK_SERVER_NAME", ""));
        util.setValue("SERVER_MACHINENAME", util.getValue("BAK_SERVER_MACHINENAME", ""));
        util.setValue("SERVER_USERID", util.getValue("BAK_SERVER_USERID", ""));
        util.setValue("SERVER_USERNAME", util.getValue("BAK_SERVER_USERNAME", ""));
        util.setValue("SERVER_PSW", util.getValue("BAK_SERVER_PSW", ""));
        util.setValue("SERVER_STATION", util.getValue("BAK_SERVER_STATION", ""));
        util.setValue("SERVER_IMG", util.getValue("BAK_SERVER_IMG", ""));
        util.setValue("SERVER_REMEMBERPSW", util.getValue("BAK_SERVER_REMEMBERPSW", false));
        util.setValue("SERVER_AUTOLOGIN", util.getValue("BAK_SERVER_AUTOLOGIN", false));
        util.setValue("SERVER_USERCODE", util.getValue("BAK_SERVER_USERCODE", ""));
        util.setValue("SERVER_DEPARTMENT", util.getValue("BAK_SERVER_DEPARTMENT", ""));
    }

    /**
     * 获取当前服务器IP地址
     */
    public String getCurrentServerIP() {
        // Reads the same SERVER_IP key that setCurrentServer, clearCurrentServer and
        // restoreRealServer write.
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue(
                "SERVER_IP", "");
    }

    /**
     * 获取当前服务器的端口号
     */
    public String getCurrentServerPort() {
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue(
                "SERVER_PORT", "");
    }

    /**
     * 设置当前服务的IP地址
     */
    public void setCurrentServerIP(String IP) {
        // Changes only the IP; the other SERVER_* keys keep their values.
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("SERVER_IP", IP);
    }

    /**
     * 设置当前服务器的端口号
     */
    public void setCurrentServerPort(String port) {
        getSharedPreferences(mContext, AppConstants.AppConfigPath).setValue("SERVER_PORT", port);
    }

    /**
     * The argument is unboxed before storing, so it must not be null.
     */
    public void setSwtichButtonStatus(Boolean isChecked) {
        SharePreferenceUtil util = getSharedPreferences(mContext, AppConstants.AppConfigPath);
        util.setValue("isChecked", isChecked.booleanValue());
    }

    /**
     * The stored boolean is boxed on return, with false when the key was never written.
     */
    public Boolean getSwtichButtonStatus() {
        return getSharedPreferences(mContext, AppConstants.AppConfigPath).getValue("isChecked",
                false);
    }
}
