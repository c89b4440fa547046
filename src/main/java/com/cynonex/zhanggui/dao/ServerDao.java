/*
 * Stores and queries saved server entries in the TBL_Server table, where each row pairs a server
 * address (IP, port, alias) with the login details of one user on that server. Writes mostly build
 * SQL text by joining values passed through escapeSql and send it to execute, while reads use
 * rawQuery and turn each cursor row into a Server through ServerBuilder. The isExistServer checks
 * and most counts only look at rows with IsTestUser = 0, and addServer with a conflict mode relies
 * on them to choose between inserting, updating or rejecting. Methods that take serverIP and
 * serverPort use that pair as the key of the row to change or delete.
 */
package com.cynonex.zhanggui.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.bean.User;
import com.cynonex.zhanggui.builder.ServerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 *【数据访问层】服务器的数据访问操作类<br>
 */
public class ServerDao extends BaseDao<Server>
{
    /**
     * TAG
     */
    private static final String TAG = ServerDao.class.getSimpleName();

    /**
     * 服务器表名
     */
    private static final String TABLE = "TBL_Server";


    /**
     * <p>
     * constructor.
     * </p>
     * 
     * @param context context
     */
    public ServerDao(Context context)
    {
        // The base class gets the context; this class keeps no state of its own beyond the two
        // constants.
        super(context);
    }

    /**
     * 转义SQL字符串值中的单引号
     * 
     * @param value 值
     * @return 转义后的字符串
     */
    private static String escapeSql(Object value)
    {
        // Doubles each single quote so a value can sit inside a quoted SQL literal, for example
        // O'Brien becomes O''Brien. String.valueOf turns a null value into the four letters null,
        // so a null field is stored as that text rather than as SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 统计服务器记录数
     * 
     * @return 服务器记录数
     */
    public int getServerCount()
    {
    	// Stays 0 when the cursor is null, has no row, or reading it throws.
    	int serverCount = 0;
        // Counts only non-test rows, so rows flagged as test users never add to this total.
        String sql = "SELECT COUNT(*) AS COUNT FROM TBL_Server WHERE IsTestUser = 0 ";
        Cursor cursor = rawQuery(sql, null);

        if(cursor != null)
        {
            try
            {
                // COUNT(*) yields exactly one row, but the isAfterLast check still guards the read
                // against an empty cursor.
                cursor.moveToFirst();
                if (!cursor.isAfterLast())
                {
                	serverCount = cursor.getInt(0);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Runs on every path, including after an exception, so the cursor is never left
                // open.
                cursor.close();
            }
        }

        return serverCount;
    }
    /**
     * 删除所有服务器信息
     * 
     * @return 删除结果
     */
    public boolean deleteAllServer()
    {
        boolean isSuccess = true;

        // Has no WHERE clause, so test-user rows are removed too.
        String sql = "DELETE FROM TBL_Server";
        try
        {
            execute(sql);
        }
        catch(SQLException e)
        {
            isSuccess = false;
        }

        return isSuccess;
    }
    /**
     * 添加服务器信息<br>
     * <br>
     * 将服务器信息以及服务器相关用户信息直接插入表中
     * 
     * @param aServer
     *        主服务器地址信息
     * @return 插入是否成功
     */
    public boolean addServer(Server aServer)
    {
        boolean isSuccess = true;

        // ServerBuilder maps the Server fields to column values; no existence check is made first,
        // so the same address can be stored twice.
        ContentValues cv = new ServerBuilder().deconstruct(aServer);
        long ret = insert(TABLE, cv);
        // A return of -1 from insert is taken as failure, matching the convention of SQLite
        // inserts.
        if(-1L == ret)
        {
            isSuccess = false;

            Log.i(TAG, "添加服务器发生异常!");
        }

        return isSuccess;
    }

    /**
     * 添加服务器信息<br>
     * <br>
     * 获取并连接所在的服务器信息, 以及服务器相关用户信息<br>
     * 不存在相同服务器时直接添加；存在相同IP和端口或相同别名的服务器时，按冲突操作处理<br>
     * 
     * @param aServer
     *        主服务器地址信息
     * @param conflictOperate
     *        冲突操作,以下是定义:<br>
     *        0, // 不覆盖冲突<br>
     *        1, // 同IP及端口：按IP及端口更新服务器信息；同服务器名：按别名更新服务器地址及用户ID、密码<br>
     *        其他, // 直接添加<br>
     * @return 摘要：<br>
     *         0: 添加成功, -1: 重复服务器IP:Port, -2: 重复服务器别名,-3:数据库操作发生异常
     */
    public int addServer(Server aServer, int conflictOperate)
    {
        boolean isSuccess = true;
        int ret = 0;
        // 1 means a non-test row already has this IP and port, 2 means only the alias matches, and
        // 0 means neither. If both match, the result is 1, because the address check runs first.
        int resultCode = isExistServer(aServer);
        if(resultCode > 0)
        {
        	switch (conflictOperate)
			{
        		// Mode 0 leaves the table untouched and reports the kind of clash, for example an
        		// existing row with the same alias but another IP gives resultCode 2 and a return
        		// of -2.
        		case 0:
        			if(resultCode == 1)
        			{
        				ret = -1;//重复服务器IP:Port
        			}
        			else
        			{
        				ret = -2;//重复服务器别名
        			}
					break;
				case 1:
					// When the address matches, the row is found by aServer's own IP and port.
					// When only the alias matches, the row is found by aServer's name, so that
					// row's address moves to the new one.
					if(resultCode == 1)
					{
						isSuccess = updateServer(aServer, aServer.getServerIP(), aServer.getServerPort());
					}
					else
					{
						isSuccess = updateServer(aServer, aServer.getServerName());
					}
					if(isSuccess)
        			{
        				ret = 0;//更新服务器成功
        			}
        			else
        			{
        				ret = -3;//其他异常
        			}
					break;
				// Any mode other than 0 or 1 inserts anyway, which leaves two rows sharing the
				// same address or alias.
				default:
					ContentValues cv = new ServerBuilder().deconstruct(aServer);
			        long res = insert(TABLE, cv);
			        if(-1L == res)
			        {
			            isSuccess = false;

			            Log.i(TAG, "添加服务器发生异常!");
			        }
			        
			        if(isSuccess)
        			{
        				ret = 0;
        			}
        			else
        			{
        				ret = -3;//其他异常
        			}
					break;
			}
        }
        else
        {
        	// No clash was found, so this is a plain insert with the same -1 check as the
        	// single-argument addServer.
        	ContentValues cv = new ServerBuilder().deconstruct(aServer);
	        long res = insert(TABLE, cv);
	        if(-1L == res)
	        {
	            isSuccess = false;

	            Log.i(TAG, "添加服务器发生异常!");
	        }
	        
	        if(isSuccess)
			{
				ret = 0;
			}
			else
			{
				ret = -3;//其他异常
			}
        }
        return ret;
    }

    /**
     * 更新服务器信息<br>
     * <br>
     * 
     * @param aServer
     *        主服务器地址信息
     * @param serverIP
     *        服务器IP
     * @param serverPort
     *        服务器端口
     * @return 更新结果
     */
    public boolean updateServer(Server aServer, String serverIP, String serverPort)
    {
        boolean isSuccess = true;
        
        // The SET values come from aServer, while the WHERE clause uses the separate serverIP and
        // serverPort. A caller can therefore move a row to a new address by passing the old pair
        // here.
        String exeSQL = " UPDATE " + TABLE + " SET ServerIP ='" + escapeSql(aServer.getServerIP())
			+ "', ServerPort ='" + escapeSql(aServer.getServerPort())
			+ "', ServerName ='" + escapeSql(aServer.getServerName())
			+ "', UserCode = '" + escapeSql(aServer.getUserCode())
			+ "', UserPsw = '" + escapeSql(aServer.getUserPsw())
			+ "', MachineName = '" + escapeSql(aServer.getMachineName()) + "' ";
		
		exeSQL += " , UserID = '" + escapeSql(aServer.getUserID())
		+ "', UserName = '" + escapeSql(aServer.getUserName())

		+ "', UserCode = '" + escapeSql(aServer.getUserCode())

		+ "' ";
		// The two flags are written as the integers 1 and 0 rather than as quoted strings.
		exeSQL += " , Department = '" + escapeSql(aServer.getDepartment())
			+ "', Station = '" + escapeSql(aServer.getStation())
		+ "', ImgURL = '" + escapeSql(aServer.getImgURL())
		+ "',  RememberPsw = " + (aServer.isRememberPsw() ? 1 : 0)
		+ ", AutoLogin = " + (aServer.isAutoLogin() ? 1 : 0) + "";

        // Every row with this IP and port is updated, whatever its user or test flag. No matching
        // row is not an error and still returns true.
        exeSQL = exeSQL + " WHERE ServerIP = '" + escapeSql(serverIP) + "' AND ServerPort = '"
            + escapeSql(serverPort) + "' ";

        try
        {
            execute(exeSQL);
        }
        catch(Exception e)
        {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 更新服务器信息<br>
     * <br>
     * 
     * @param aServer
     *        主服务器地址信息
     * @param oldServerName
     *        原始服务器别名
     * @return 更新结果
     */
    public boolean updateServer(Server aServer, String oldServerName)
    {
        boolean isSuccess = true;
        
        // Only the address, alias, UserID and UserPsw are rewritten. MachineName, user details and
        // the remember and auto-login flags keep their stored values.
        String exeSQL = " UPDATE " + TABLE + " SET ServerIP ='" + escapeSql(aServer.getServerIP())
    		+ "', ServerPort ='" + escapeSql(aServer.getServerPort())
    		+ "', ServerName ='" + escapeSql(aServer.getServerName())
    		+ "', UserID = '" + escapeSql(aServer.getUserID())
    		+ "', UserPsw = '" + escapeSql(aServer.getUserPsw()) + "' ";
		
        // The row is matched by its previous alias, so the alias itself can be renamed in the same
        // statement.
        exeSQL = exeSQL + " WHERE ServerName = '" + escapeSql(oldServerName) + "' ";

        try
        {
            execute(exeSQL);
        }
        catch(Exception e)
        {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 更新服务器用户信息<br>
     * <br>
     * 
     * @param serverIP
     *        主服务器地址
     * @param serverPort
     *        主服务器端口
     * @param aUser
     *        用户信息
     * @return 更新是否成功
     */
    public boolean updateUserInfo(String serverIP, String serverPort, User aUser)
    {
        boolean isSuccess = true;

        // Copies the profile fields of aUser into the row for this address, leaving the password
        // and login flags unchanged.
        String exeSQL = " UPDATE " + TABLE + " SET UserID = '" + escapeSql(aUser.getUserID()) + "', UserName ='"
            + escapeSql(aUser.getUserName()) + "', UserCode ='" + escapeSql(aUser.getUserCode()) + "', Department = '"
            + escapeSql(aUser.getDepartment()) + "', Station = '" + escapeSql(aUser.getStation()) + "', ImgURL = '"
            + escapeSql(aUser.getImgURL()) + "' ";

        exeSQL = exeSQL + " WHERE ServerIP = '" + escapeSql(serverIP) + "' AND ServerPort = '"
            + escapeSql(serverPort) + "' ";
        try
        {
            execute(exeSQL);
        }
        catch(Exception e)
        {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 更新用户密码信息<br>
     * <br>
     * 
     * @param serverIP
     *        主服务器地址
     * @param serverPort
     *        主服务器端口
     * @param userID
     *        用户ID
     * @param userPsw
     *        用户密码
     * @return 更新是否成功
     */
    public boolean updateUserPsw(String serverIP, String serverPort, String userID, String userPsw)
    {
        boolean isSuccess = true;

        // Changes only the password, and only on the row where address and UserID all match, so
        // another user's row at the same address is left as it is.
        String exeSQL = " UPDATE " + TABLE + " SET UserPsw ='" + escapeSql(userPsw) + "' ";

        exeSQL = exeSQL + " WHERE ServerIP = '" + escapeSql(serverIP) + "' AND ServerPort = '"
            + escapeSql(serverPort) + "' AND UserID = '" + escapeSql(userID) + "' ";
        try
        {
            execute(exeSQL);
        }
        catch(Exception e)
        {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 更新用户验证信息<br>
     * <br>
     * 
     * @param serverIP
     *        主服务器地址
     * @param serverPort
     *        主服务器端口
     * @param userNum
     *        用户编号
     * @param userID
     *        用户ID
     * @param userPsw
     *        用户密码
     * @param userName
     *        用户名称
     * @return 更新是否成功
     */
    public boolean updateUserVertify(String serverIP, String serverPort, String userNum, String userID, String userPsw,
        String userName)
    {
        boolean isSuccess = true;

        // Stores the identity confirmed by the server together with the password for this address.
        String exeSQL = " UPDATE " + TABLE + " SET UserID = '" + escapeSql(userID) + "', UserName ='"
            + escapeSql(userName) + "', UserNum ='" + escapeSql(userNum) + "', UserPsw = '" + escapeSql(userPsw) + "' ";

        exeSQL = exeSQL + " WHERE ServerIP = '" + escapeSql(serverIP) + "' AND ServerPort = '"
            + escapeSql(serverPort) + "' ";
        try
        {
            execute(exeSQL);
        }
        catch(Exception e)
        {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 
     * 根据服务器IP、端口更新登录成功后的用户信息<br>
     * <br>
     * 
     * @param serverIP
     *        服务器IP
     * @param serverPort
     *        服务器端口
     * @param userCode
     *        用户编码
     * @param userID
     *        用户ID
     * @param userPsw
     *        用户密码
     * @param isRememberPsw
     *        是否记住密码
     * @param isAutoLogin
     *        是否自动登录
     * @return 更新结果
     */
    public boolean updateLoginSuccessInfo(String serverIP, String serverPort, String userCode, String userID, String userPsw,
        boolean isRememberPsw, boolean isAutoLogin)
    {
        boolean isSuccess = true;

        // The booleans become 1 or 0 so they can be added to the SQL text unquoted.
        int intRember = 0;
        if(isRememberPsw)
        {
            intRember = 1;
        }

        int intAutoLogin = 0;
        if(isAutoLogin)
        {
            intAutoLogin = 1;
        }

        // Saves what a successful login produced, including the remember-password and auto-login
        // choices that later reads return through ServerBuilder.
        String exeSQL = " UPDATE " + TABLE + " SET UserID = '" + escapeSql(userID) + "', UserCode ='"
            + escapeSql(userCode) + "', UserPsw = '" + escapeSql(userPsw) + "', RememberPsw = " + intRember
            + ", AutoLogin = " + intAutoLogin + " ";

        exeSQL = exeSQL + " WHERE ServerIP = '" + escapeSql(serverIP) + "' AND ServerPort = '"
            + escapeSql(serverPort) + "' ";

        try
        {
            execute(exeSQL);
        }
        catch(Exception e)
        {
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 更新所有服务器记录的IP地址和端口
     * 
     * @param newIP
     *        新IP
     * @param newPort
     *        新端口
     * @return 操作结果
     */
    public boolean updateAddress(String newIP, String newPort)
    {
        boolean isSuccess = true;

        // A null IP or port returns false without touching the table.
        if(newIP == null || newPort == null)
        {
            isSuccess = false;
        }
        else
        {
            // There is no WHERE clause, so every row, test rows included, is pointed at the new
            // address. The statement is then written to EvLog before it runs.
            String sql = " UPDATE " + TABLE + " SET ServerIP = '" + escapeSql(newIP) + "',"  +
            		"ServerPort = '" + escapeSql(newPort) + "' ";
            EvLog.e(sql);
            try
            {
                execute(sql);
            }
            catch(Exception e)
            {
                isSuccess = false;
            }

        }
        return isSuccess;
    }

    /**
     * 更新所有服务器记录的设备名称
     * 
     * @param newMachineName
     *        新设备名称
     * @return 操作结果
     */
    public boolean updateMachineName(String newMachineName)
    {
        boolean isSuccess = true;

        // A null name returns false and nothing is executed.
        if(newMachineName == null)
        {
            isSuccess = false;
        }
        else
        {
            // Applies to all rows because there is no WHERE clause.
            String sql = " UPDATE " + TABLE + " SET MachineName = '" + escapeSql(newMachineName) + "' ";

            try
            {
                execute(sql);
            }
            catch(Exception e)
            {
                isSuccess = false;
            }

        }
        return isSuccess;
    }

    /**
     * 根据服务器别名删除服务器信息，别名为空时删除全部
     * 
     * @param serverName
     *        服务器别名
     * @return 删除结果
     */
    public boolean deleteServer(String serverName)
    {
        boolean isSuccess = true;

        String condition = " WHERE ";

        String trueCondition = " 1 = 1 ";

        // With a null alias the condition becomes 1 = 1, so the whole table is cleared.
        if(serverName != null)
        {
            condition += (" ServerName = '" + escapeSql(serverName) + "'");
        }
        else
        {
            condition += trueCondition;
        }

        String sql = "DELETE FROM " + TABLE + condition;

        // The result is always true here; an exception from execute is not caught and reaches the
        // caller.
        execute(sql);

        return isSuccess;
    }

    /**
     * 根据服务器IP/端口删除服务器信息
     * 
     * @param serverIP
     *        服务器IP
     * @param serverPort
     *        服务器端口
     * @return 删除结果
     */
    public boolean deleteServer(String serverIP, String serverPort)
    {
        boolean isSuccess = true;

        String condition = " WHERE ";

        String trueCondition = " 1 = 1 ";

        // Both parts of the address are needed. If either is null, nothing is deleted and the
        // method returns false.
        if(serverIP != null && serverPort != null)
        {
            condition += (" ServerIP = '" + escapeSql(serverIP) + "' AND ServerPort = '"
                + escapeSql(serverPort) + "'");

            String sql = "DELETE FROM " + TABLE + condition;

            execute(sql);
        }
        else
        {
            condition += trueCondition;
            
            isSuccess = false;
        }

        return isSuccess;
    }

    /**
     * 检查指定地址(IP/Port)的服务器是否已经存在
     * 
     * @param serverIP
     *        服务器IP
     * @param serverPort
     *        服务器Port
     * @return 检查结果
     */
    public boolean isExistServer(String serverIP, String serverPort)
    {
        boolean isExist = false;

        // 执行结果
        String SELECT = " SELECT COUNT(*) AS COUNT ";
        // 查询条件
        String CONDITION = " ServerIP = '" + escapeSql(serverIP) + "' AND ServerPort = '"
            + escapeSql(serverPort) + "' AND IsTestUser = 0 ";
        // 查询语句
        String exeSQL = SELECT + " FROM " + ServerDao.TABLE + " WHERE " + CONDITION;

        Cursor cursor = rawQuery(exeSQL, null);
        if(cursor != null)
        {
            try
            {
                cursor.moveToFirst();
                // Returning from inside the try still runs the finally block, so the cursor is
                // closed on these early exits too.
                if (cursor.isAfterLast())
                {
                	return isExist;
                }
                int total = cursor.getInt(0);
                if (total <= 0)
                {
                	return isExist;
                }
                // Set only after a positive count; a null cursor or an exception leaves the result
                // false.
                isExist = true;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                cursor.close();
            }
        }

        return isExist;
    }

    /**
     * 检查指定服务器名是否已经存在
     * 
     * @param serverName
     *        服务器别名
     * @return 检查结果
     */
    public boolean isExistServer(String serverName)
    {
        boolean isExist = false;

        // 执行结果
        String SELECT = " SELECT COUNT(*) AS COUNT ";
        // 查询条件
        String CONDITION = " ServerName = '" + escapeSql(serverName) + "' AND IsTestUser = 0 ";
        // 查询语句
        String exeSQL = SELECT + " FROM " + ServerDao.TABLE + " WHERE " + CONDITION;

        Cursor cursor = rawQuery(exeSQL, null);
        if(cursor != null)
        {
            try
            {
                cursor.moveToFirst();
                if (cursor.isAfterLast())
                {
                	return isExist;
                }
                int total = cursor.getInt(0);
                if (total <= 0)
                {
                	return isExist;
                }
                isExist = true;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                cursor.close();
            }
        }

        return isExist;
    }
    /**
     * 
     * 检查服务器是否已存在，先按IP及端口，再按别名<br>
     * 
     * @param aServer
     *        服务器信息
     * @return 摘要:<br>
     *         0:本地无此服务<br>
     *         1:服务器IP及端口已存在<br>
     *         2:服务器别名已存在<br>
     * 
     */
    public int isExistServer(Server aServer)
    {
    	// The alias lookup runs only when the address lookup finds nothing, which sets the order
    	// of the 1 and 2 codes that addServer with a conflict mode relies on.
    	return (isExistServer(aServer.getServerIP(), aServer.getServerPort()) ? 1 : (isExistServer(aServer.getServerName())? 2 :0));
    }

    /**
     * 根据用户ID查询服务器信息表中非测试用户的服务器列表<br>
     * <br>
     * 用户ID为空时不限用户
     * 
     * @param aUserID
     *            用户ID
     * @return 服务器列表
     */
    public List<Server> selecServers(String aUserID)
    {
        // Fixes isTestUser to false, so only normal rows are returned.
        return selecServers(aUserID, false);
    }

    /**
     * 根据条件查询服务器信息表中服务器列表<br>
     * <br>
     * 用户ID为空时不限用户
     * 
     * @param aUserID
     *            用户ID
     * @param isTestUser
     *            是否为测试用户
     * @return 服务器列表
     */
    public List<Server> selecServers(String aUserID, boolean isTestUser)
    {
        // Stays null when there are no matching rows or the query fails, so callers get null
        // instead of an empty list.
        List<Server> lstServers = null;

        String condition = " 1 = 1 ";

        // A null user ID keeps the 1 = 1 placeholder, so the AND clause below always has something
        // to join to.
        if(null != aUserID)
        {
            condition = " UserID = '" + escapeSql(aUserID) + "'";
        }

        condition += (" AND IsTestUser = " + (isTestUser ? 1 : 0));

        // The columns are listed explicitly so the cursor shape matches what ServerBuilder.build
        // reads.
        String SELECT = "SELECT ServerIP, ServerPort, ServerName, MachineName, UserID, UserName, Station, ImgURL, "
            + "RememberPsw, AutoLogin, UserPsw, UserCode, Department ";
        String exeSQL = SELECT + " FROM " + TABLE + " WHERE " + condition;

        Cursor cursor = rawQuery(exeSQL, null);
        if(cursor != null)
        {
            try
            {
                if(cursor.getCount() > 0 && cursor.moveToFirst())
                {
                    lstServers = new ArrayList<Server>();
                    while(!cursor.isAfterLast())
                    {
                        // A new builder is made for each row and reads the row at the current
                        // cursor position.
                        lstServers.add(new ServerBuilder().build(cursor));

                        cursor.moveToNext();
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                cursor.close();
            }
        }

        return lstServers;
    }
    /**
     * 获取最后添加的非测试用户服务器信息
     * 
     * @return Server 服务器
     */
    public Server selecLastServer()
    {
        Server tempServer = null;

        // Ordering by ID descending with LIMIT 1 returns the row with the highest ID, which is
        // taken as the most recently added.
        String exeSQL = "SELECT ServerIP, ServerPort, ServerName, MachineName, UserID, UserName, Station, ImgURL, "
            + "RememberPsw, AutoLogin, UserPsw, UserCode, Department " + "From "
            + TABLE + " " + "WHERE IsTestUser " + "<> " + "'1' " + "order by ID DESC " + "LIMIT 1 ";
        Cursor cursor = rawQuery(exeSQL, null);
        if(cursor != null)
        {
            try
            {
                if(cursor.getCount() > 0 && cursor.moveToFirst())
                {
                    // Because of LIMIT 1 this loop runs at most once. tempServer stays null when
                    // no non-test row exists or reading fails.
                    while(!cursor.isAfterLast())
                    {
                        tempServer = new ServerBuilder().build(cursor);

                        cursor.moveToNext();
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                cursor.close();
            }
        }

        return tempServer;
    }
    
}
