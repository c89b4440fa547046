/*
 * Builds JSON request packets for a server API, posts them over HTTP and turns the JSON replies
 * into result beans. Every public request method takes the same path: getPackageComm fills a
 * common header keyed by a numeric SN, the method adds RequestInfo, post sends the text to
 * appContext.getServerURL() through one lazily created shared HttpClient, and JsonUtil reads the
 * reply. An ErrorCode of 0 yields TAG_NET_SUCCESS with parsed data; any other code yields
 * TAG_NET_FAIL with a message taken from the reply. In test mode post answers from NewVirtualData
 * without touching the network, and most methods turn failures into AppException.
 */
package com.cynonex.zhanggui.common;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.lang.DateUtil;
import com.cynonex.EvFramework.util.lang.Installation;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.bean.Analyse;
import com.cynonex.zhanggui.bean.Area;
import com.cynonex.zhanggui.bean.DataSummary;
import com.cynonex.zhanggui.bean.KeyValue;
import com.cynonex.zhanggui.bean.NewOrder;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Report;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.ResultsList;
import com.cynonex.zhanggui.bean.Room;
import com.cynonex.zhanggui.bean.RoomType;
import com.cynonex.zhanggui.bean.Status;
import com.cynonex.zhanggui.bean.Theme;
import com.cynonex.zhanggui.bean.User;
import com.cynonex.zhanggui.test.NewVirtualData;
import com.cynonex.zhanggui.utils.JsonUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; the private constructor blocks instances, and the lazily built
 * HttpClient is the only mutable state that all callers share.
 */
public class ApiClient {
	private static final String TAG = "ApiClient";
	/**
	 * Written and read only inside the synchronized getHttpClientInstance, which builds it on
	 * first use; every later post reuses this one client.
	 */
	private static HttpClient httpClient = null;
	/**
	 * Encodes the request bytes, decodes the reply text and is sent as the content charset
	 * parameter, so all three agree.
	 */
	private static final String CHARSET = "UTF-8";
	private static final int RETRY_TIME = 1;
	/**
	 * Milliseconds to wait for a free pooled connection before the request fails.
	 */
	private static final int TIMEOUT_GETCONN = 2000;
	/**
	 * Milliseconds allowed to open the TCP connection to the server.
	 */
	private static final int TIMEOUT_CONNECTION = 5000;
	/**
	 * Milliseconds a socket read may block with no data; a reply that stalls longer than 8 seconds
	 * ends as an IOException inside post.
	 */
	private static final int TIMEOUT_SOCKET = 8000;

	/**
	 * Stored as errMsg on success; on failure the methods take their message from the reply
	 * instead.
	 */
	private static final String MSG_NET_SUCCESS = "数据加载成功!";
	private static final String MSG_NET_FAIL = "业务数据加载失败!";

	/**
	 * Codes passed to setErrCode by the request methods; callers compare against these, not
	 * against the server's own ErrorCode text.
	 */
	public final static int TAG_NET_SUCCESS = 0;
	public final static int TAG_NET_FAIL = 1;

	/**
	 * Blocks instantiation, since every member is static.
	 */
	private ApiClient(){}

	/**
	 * Builds the client on the first call and returns the same instance afterwards. The method is
	 * synchronized, so two threads arriving together cannot both build a client, and the
	 * thread-safe connection manager lets that single client serve concurrent posts.
	 */
	public static synchronized HttpClient getHttpClientInstance() {
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();

			// 设置一些基本参数
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			// Sets the charset used when the client itself encodes or decodes text content.
			HttpProtocolParams.setContentCharset(params, CHARSET);
			// With expect-continue on, the client sends the headers first and waits briefly for
			// the server's 100 response before sending the body.
			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpProtocolParams.setUserAgent(params, "用户标志");

			// 超时设置
			/* 从连接池中取连接的超时时间 */
			ConnManagerParams.setTimeout(params, TIMEOUT_GETCONN);
			/* 连接超时 */
			HttpConnectionParams.setConnectionTimeout(params,
					TIMEOUT_CONNECTION);
			/* 请求超时 */
			HttpConnectionParams.setSoTimeout(params, TIMEOUT_SOCKET);

			// 设置我们的HttpClient支持HTTP和HTTPS两种模式
			SchemeRegistry schReg = new SchemeRegistry();
			// 80 and 443 are the ports used when a URL names none.
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));

			// 使用线程安全的连接管理来创建HttpClient
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
					params, schReg);
			// The connection manager and client share the same params, so the timeouts above apply
			// to every request this client runs.
			httpClient = new DefaultHttpClient(conMgr, params);
		}
		return httpClient;
	}

	/**
	 * Returns canned reply text for pkgInfo when the app is in test mode, and null otherwise; post
	 * falls through to the real request whenever StringUtil.isEmpty reports the result as empty.
	 */
	private static String CheckTestMode(AppContext appContext, String pkgInfo) {
		String sResult = null;
		if (appContext.isTestModel()) {
			sResult = NewVirtualData.newParse(appContext, pkgInfo);
		}
		return sResult;
	}

	/**
	 * Sends packageString as the raw UTF-8 body of a POST to url and returns the reply body as
	 * text, or null when the response carries no entity. Every failure here, from encoding,
	 * protocol, I/O or a non-200 status, leaves as an AppException built by AppException.http.
	 */
	public static String post(AppContext appContext,String url, String packageString) throws AppException {
		String sResult ="";
		try {
			// 请求体可能含有密码, 不写入日志
			EvLog.e(TAG, "--->请求:" + url);
			// Test mode is checked before any request is built, so a canned reply skips the
			// connection entirely.
			sResult = CheckTestMode(appContext, packageString);
			if (!StringUtil.isEmpty(sResult)) {
				// The canned text is returned as is; no status check or entity handling applies in
				// test mode.
				EvLog.e("--->测试返回数据:" + sResult);
				return sResult;
			} else {
				// 准备数据
				ByteArrayEntity entity;
				// getBytes throws UnsupportedEncodingException only for an unknown charset name;
				// that is caught below.
				entity = new ByteArrayEntity(packageString.getBytes(CHARSET));
				HttpPost request = new HttpPost(url);
				request.setEntity(entity);
				// Called on every post, but it returns the same shared client after the first
				// call.
				HttpClient client = getHttpClientInstance();
				HttpResponse httpResponse = client.execute(request);

				// 处理返回
				int code = httpResponse.getStatusLine().getStatusCode();
				// Only status 200 is accepted. Any other status becomes AppException.http(code),
				// and the body is read and dropped, so the connection goes back to the pool.
				if (code != 200) {
					EvLog.d("HttpResponse statusCode "+code);
					EntityUtils.consume(httpResponse.getEntity());
					throw AppException.http(code);
				}
				HttpEntity resEntity = httpResponse.getEntity();
				// Reading the whole entity into a string also consumes it, which hands the pooled
				// connection back just as the consume call does on the error path.
				sResult = resEntity == null ? null : EntityUtils.toString(
						resEntity, CHARSET);
				EvLog.e(TAG,"--->返回:"+sResult);

				return sResult;
			}
		} catch (UnsupportedEncodingException e) {
			throw AppException.http(e);
		} catch (ClientProtocolException e) {
			throw AppException.http(e);
		} catch (IOException e) {
			throw AppException.http(e);
		}
	}

	private static String getEncoderURLString(String source) {
		String result = null;
		try {
			result = new String(URLEncoder.encode(source, "utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 组装包基本信息
	 *
	 * @param SN
	 * @return
	 * @throws JSONException
	 */
	private static JSONObject getPackageComm(AppContext context, int SN)
			throws JSONException {
		// Builds the header shared by every request: a fixed protocol version, SN as text, the
		// installation's device ID, channel and user IDs read from AppConfig, a fresh RequestID
		// and two fixed type codes. A new object is returned on each call, so callers add
		// RequestInfo without touching any other request.
		JSONObject pkgComm = new JSONObject();
		pkgComm.put("Version", "V1.0.0");
		// Concatenating with an empty string sends SN as text; an SN of 7 is sent as "7".
		pkgComm.put("SN",""+SN);
		pkgComm.put("DeviceID", Installation.getID(context));
		pkgComm.put("ChannelID", AppConfig.getAppConfig(context).getBaiduChannelID());
		pkgComm.put("UserID", AppConfig.getAppConfig(context).getBaiduUserID());
		// RequestID is the current time as yyMMddHHmmssSSS: two digits each for year, month, day,
		// hour, minute and second plus three for milliseconds, fifteen characters in all, so two
		// packets built within the same millisecond carry the same ID.
		pkgComm.put("RequestID", DateUtil.dateFormat(new Date(System.currentTimeMillis()), "yyMMddHHmmssSSS"));
		pkgComm.put("SoftWareID", "2");
		pkgComm.put("DeviceType", "3");
		return pkgComm;
	}

	/**
	 * 心跳包
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static Results<String> heart(AppContext appContext)
			throws AppException {
		// Sends an empty RequestInfo string and reports only whether the server accepted it; no
		// data or extra result is set.
		Results<String> results = new Results<String>();
		try {	
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_HEART);
			pkgHTTP.put("RequestInfo", "");
			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());
			EvLog.d("heart======"+result);
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			String errorCode= resultsUtil.getString("ErrorCode");
			// ErrorCode is compared as text here, while the other methods parse it with
			// Integer.parseInt; a reply of "0" succeeds in both, but "00" counts as failure here
			// and as success there.
			if("0".equals(errorCode)){
				results.setErrCode(TAG_NET_SUCCESS);
				results.setErrMsg(MSG_NET_SUCCESS);	
			}else{
				results.setErrCode(TAG_NET_FAIL);
				results.setErrMsg(resultsUtil.getString("ErrorMsg"));
			}
		
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return results;
	}
	/**
	 * 注册1001
	 * @param deviceName
	 * @return
	 * @throws AppException
	 */
	public static Results<String> register(AppContext appContext,String deviceName)
			throws AppException {
		// Registers this device under deviceName; on success the two strings from ResponseParams
		// go into extraResult1 and extraResult2, and no list data is set.
		Results<String> results = new Results<String>();
		try {	
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_REGISTER);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("DeviceName", deviceName);
			pkgHTTP.put("RequestInfo",requestInfo);
			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			// A non-numeric ErrorCode makes parseInt throw NumberFormatException, which is neither
			// AppException nor JSONException, so the catch below reports it as
			// AppException.network.
			int errorCode= Integer.parseInt(resultsUtil.getString("ErrorCode"));
			if(errorCode == 0){
				results.setErrCode(TAG_NET_SUCCESS);
				results.setErrMsg(MSG_NET_SUCCESS);
				// ResponseParams is read only on success; a success reply lacking
				// ResponseDeviceName or ResponseInfo makes org.json getString throw JSONException,
				// which becomes AppException.json.
				JSONObject resultsObject=resultsUtil.getJSONObject("ResponseParams");
				results.setExtraResult1(resultsObject.getString("ResponseDeviceName"));
				results.setExtraResult2(resultsObject.getString("ResponseInfo"));
			}else{
				results.setErrCode(TAG_NET_FAIL);
				results.setErrMsg(resultsUtil.getString("ErrorMsg"));
				EvLog.d(resultsUtil.getString("ErrorMsg"));
			}		
		
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return results;
	}

	/**
	 * 登录
	 * @param staffCode
	 * @param pswd
	 * @return
	 * @throws AppException
	 */
	public static Results<User> login(AppContext appContext,String staffCode, String pswd) throws AppException {
		// Sends staff code and password with VerifyValue fixed at "1". On success the one returned
		// staff record is wrapped in a one-element list, so the User sits at index 0 of the
		// result's data.
		Results<User> resultData = new Results<User>();
		try {	
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_LOGIN);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("VerifyValue", "1");
			requestInfo.put("StaffCode", staffCode);
			requestInfo.put("PassWord", pswd);
			pkgHTTP.put("RequestInfo",requestInfo);
			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());

			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errorCode = Integer.parseInt(resultsUtil
					.getString("ErrorCode"));
			if (errorCode == 0) {
				JSONObject resultsObject=resultsUtil.getJSONObject("ResponseParams");
				List<User> newList = new ArrayList<User>();
				User user = new User();
				// All five fields are read with getString, so a reply missing any of them fails
				// the whole login with AppException.json instead of returning a partly filled
				// User.
				user.setUserID(resultsObject.getString("StaffID"));
				user.setUserName(resultsObject.getString("StaffName"));
				user.setUserCode(resultsObject.getString("StaffCode"));
				user.setDepartment(resultsObject.getString("Department"));
				user.setStation(resultsObject.getString("PostName"));
				newList.add(user);
				resultData.setData(newList);
				resultData.setErrCode(TAG_NET_SUCCESS);
				resultData.setErrMsg(MSG_NET_SUCCESS);
			} else {
				resultData.setErrCode(TAG_NET_FAIL);
				resultData.setErrMsg(resultsUtil.getString("ErrorMsg"));
				EvLog.d(resultsUtil.getString("ErrorMsg"));
			}
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultData;
	}
	/**
	 * 房态列表
	 * @param selectTypeRoom
	 * @param userID
	 * @return
	 * @throws AppException
	 */
	public static ResultsList roomStatus(AppContext appContext,String selectTypeRoom,String userID) throws AppException {
		// Fetches four filter lists for one staff member (areas, room states, room sorts and
		// subjects) and returns them together in a ResultsList. Each list starts with a synthetic
		// entry whose ID is "-1" and whose name means "all", followed by the server's entries in
		// reply order.
		ResultsList resultListData = new ResultsList();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_AREA_STATA_ROOM);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", userID);
			requestInfo.put("SelectTypeID", selectTypeRoom);		
			pkgHTTP.put("RequestInfo",requestInfo);
			
			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());		
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errorCode = Integer.parseInt(resultsUtil.getString("ErrorCode"));
			if (errorCode == 0) {
				JSONObject resultsObject=resultsUtil.getJSONObject("ResponseParams");
				List<Area> arealist = new ArrayList<Area>();
				List<Status> statuslist = new ArrayList<Status>();
				List<RoomType> typelist = new ArrayList<RoomType>();
				List<Theme> themelist = new ArrayList<Theme>();
				// org.json getJSONArray throws JSONException when any of the four arrays is
				// missing, failing the whole call; an empty array only leaves that list holding
				// its "-1" entry.
				JSONArray arealistObject=resultsObject.getJSONArray("AreaList");
				JSONArray roomstatelistObject=resultsObject.getJSONArray("RoomStateList");
				JSONArray roomsortlistObject=resultsObject.getJSONArray("RoomSortList");
				JSONArray roomsubjectlistObject=resultsObject.getJSONArray("RoomSubjectList");

				EvLog.d("RoomStateList >>>>>>>>>>>> "+"================"+roomstatelistObject);
				
				// Example: an AreaList with two areas gives a three-item list, where index 0 is
				// the "-1" entry and the server's areas sit at indexes 1 and 2.
				Area allArea = new Area();
				allArea.setAreaID("-1");
				allArea.setAreaName("全部房区");
				arealist.add(allArea);
	            for(int i =0;i<arealistObject.length();i++){
	            	Area area = new Area();
					area.setAreaID(arealistObject.getJSONObject(i).getString("AreaID"));
					area.setAreaName(arealistObject.getJSONObject(i).getString("AreaName"));							
					arealist.add(area);
				}  
				
	            Status allStatus = new Status();
	            allStatus.setStatusID("-1");
	            allStatus.setStatusName("全部房态");
				statuslist.add(allStatus);
				for(int i =0;i<roomstatelistObject.length();i++){
					Status status = new Status();
					status.setStatusID(roomstatelistObject.getJSONObject(i).getString("RoomStateID"));
					status.setStatusName(roomstatelistObject.getJSONObject(i).getString("RoomStateName"));						
					statuslist.add(status);
				}
				
				 RoomType allType = new RoomType();
				 allType.setTypeId("-1");
				 allType.setTypeName("全部房型");
				 typelist.add(allType);
				 for(int i=0;i<roomsortlistObject.length();i++){
					 RoomType type = new RoomType();
					 type.setTypeId(roomsortlistObject.getJSONObject(i).getString("RoomSortID"));
					 type.setTypeName(roomsortlistObject.getJSONObject(i).getString("RoomSortName"));
					 typelist.add(type);
				 }
				 Theme allTheme = new Theme();			
				 allTheme.setThemeID("-1");
				 allTheme.setThemeName("全部主题");
				 themelist.add(allTheme);
				for(int i=0;i<roomsubjectlistObject.length();i++){
					Theme theme = new Theme();
					theme.setThemeID(roomsubjectlistObject.getJSONObject(i).getString("RoomSubjectID"));
					theme.setThemeName(roomsubjectlistObject.getJSONObject(i).getString("RoomSubjectName"));
					themelist.add(theme);
				}
				// The four lists are attached only on success; on failure none of the list setters
				// are called.
				resultListData.setErrCode(TAG_NET_SUCCESS);
				resultListData.setErrMsg(MSG_NET_SUCCESS);
				resultListData.setAreaList(arealist);
				resultListData.setStatusList(statuslist);
				resultListData.setTypeList(typelist);	
				resultListData.setThemeList(themelist);					
			} else {
				resultListData.setErrCode(TAG_NET_FAIL);
				resultListData.setErrMsg(resultsUtil.getString("ErrorMsg"));
			}
		} catch (Exception e) {
			// Same mapping as the other methods: AppException passes through unchanged,
			// JSONException becomes a json error, and any other exception, such as a
			// NumberFormatException from ErrorCode, becomes a network error.
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultListData;
	}

	/**
	 *房间列表
	 * @param areaID
	 * @param userID
	 * @return
	 * @throws AppException
	 */
	public static Results<Room> rooms(AppContext appContext,String areaID, String userID) throws AppException {
		// Lists rooms and converts each reply object into a Room with its LevelTwoRoomState pairs.
		// The areaID argument is sent under the key RoomID.
		Results<Room> resultsListData = new Results<Room>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_ROOM);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", userID);
			requestInfo.put("RoomID", areaID);
			pkgHTTP.put("RequestInfo", requestInfo);
			
			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil.getString("ErrorCode"));
			if (errroCode == 0) {
				JSONArray jsonRoom = resultsUtil.getJSONArray("ResponseParams");
				List<Room> roomList = new ArrayList<Room>();				 
				for (int i = 0; i < jsonRoom.length(); i++) {	 
					JSONObject info = jsonRoom.getJSONObject(i);
					Room room = new Room();
					room.setRoomID(info.getString("RoomID"));
					room.setRoomName(info.getString("RoomName"));
					room.setRoomStatuID(info.getString("RoomStateID"));
					room.setRoomStatuName(info.getString("RoomStateName"));
					room.setOpenBarCheckOutID(info.getString("OpenBarCheckOutID"));
					room.setAreaID(info.getString("AreaID"));
					room.setRoomSortID(info.getString("RoomSortID"));
					room.setRoomTheme(info.getString("RoomSubjectID"));
					room.setWinePriceType(info.getString("WinePriceType"));
					room.setRoomCaption(info.getString("RoomCaption"));
					room.setQueryStr(info.getString("QueryStr"));
					// Each room must carry a LevelTwoRoomState array, even an empty one; its pairs
					// are kept in reply order as KeyValue items with title LevelTwoID and value
					// LevelTwoValue.
					JSONArray roomstatusarr = info.getJSONArray("LevelTwoRoomState");
					ArrayList<KeyValue> arrstatuslist = new ArrayList<KeyValue>();
					for (int j = 0; j < roomstatusarr.length(); j++) {	 
						JSONObject statusinfo = roomstatusarr.getJSONObject(j);
						KeyValue keyvalue = new KeyValue();
						keyvalue.setTittle(statusinfo.getString("LevelTwoID"));
						keyvalue.setValue(statusinfo.getString("LevelTwoValue"));
						arrstatuslist.add(keyvalue);
					}
					room.setLevelTwoRoomState(arrstatuslist);
					roomList.add(room);
				}				
				resultsListData.setErrCode(TAG_NET_SUCCESS);
				resultsListData.setErrMsg(MSG_NET_SUCCESS);
				resultsListData.setData(roomList);
			} else {
				resultsListData.setErrCode(TAG_NET_FAIL);
				resultsListData.setErrMsg(resultsUtil.getString("ErrorMsg"));
				// On failure data is set to null, so a null data list goes with TAG_NET_FAIL here.
				resultsListData.setData(null);
			}
			
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultsListData;
	}
	/**
	 * 价格搜索
	 * @param aUserID
	 * @param aRoomID
	 * @return
	 * @throws AppException
	 */
	public static Results<KeyValue> roomSearchPrice(AppContext appContext,String aUserID, String aRoomID, String openBarCheckOutID) throws AppException {
		// Requests price lines for one room and open bill; each reply item becomes a KeyValue of
		// ShowTitle and ShowValue, kept in reply order.
		Results<KeyValue> resultsListData = new Results<KeyValue>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_ROOMPAY);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", aUserID);
			requestInfo.put("RoomID", aRoomID);
			requestInfo.put("OpenBarCheckOutID", openBarCheckOutID);
			pkgHTTP.put("RequestInfo", requestInfo);
			String result = post(appContext,appContext.getServerURL(),pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil.getString("ErrorCode"));
			if (errroCode == 0) {
				List<KeyValue> priceTempList = new ArrayList<KeyValue>();
				JSONArray jsonPrice = resultsUtil.getJSONArray("ResponseParams");
				// An empty ResponseParams array gives success with an empty list, not a failure.
				for (int i = 0; i < jsonPrice.length(); i++) {		
					JSONObject info = jsonPrice.getJSONObject(i);
					KeyValue price = new KeyValue();
					price.setTittle(info.getString("ShowTitle"));
					price.setValue(info.getString("ShowValue"));
					priceTempList.add(price);
				}
				resultsListData.setErrCode(TAG_NET_SUCCESS);
				resultsListData.setErrMsg(MSG_NET_SUCCESS);
				resultsListData.setData(priceTempList);
			} else {
				resultsListData.setErrCode(TAG_NET_FAIL);
				resultsListData.setErrMsg(resultsUtil.getString("ErrorMsg"));
				resultsListData.setData(null);
			}
		
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultsListData;
	}
	/**
	 * 点菜搜索
	 * @param staffID
	 * @param aRoomID
	 * @return
	 * @throws AppException 
	 */
	public static Results<NewOrder> roomSearchOrderDetail(AppContext appContext,String staffID, String aRoomID, String openBarCheckOutID) throws AppException {
		// Lists the ordered items of one room's open bill, identified by RoomID and
		// OpenBarCheckOutID. Each item's eleven fields are copied as strings without conversion,
		// so counts and prices remain text in NewOrder.
		Results<NewOrder> resultsListData = new Results<NewOrder>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_ROOMDETAIL);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", staffID);
			requestInfo.put("RoomID", aRoomID);
			requestInfo.put("OpenBarCheckOutID", openBarCheckOutID);
			pkgHTTP.put("RequestInfo", requestInfo);

			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());
			JsonUtil jsonUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(jsonUtil.getString("ErrorCode"));
			if (errroCode == 0) {
				List<NewOrder> orders = new ArrayList<NewOrder>();
				JSONArray resultArrayObject = jsonUtil.getJSONArray("ResponseParams");
				// When JsonUtil hands back null for ResponseParams, the result is success with an
				// empty list rather than a failure.
				if (resultArrayObject != null) {
					for (int i = 0; i < resultArrayObject.length(); i++) {
						JSONObject info = resultArrayObject.getJSONObject(i);
						NewOrder order = new NewOrder();
						order.setWinelistDetailID(info.getString("WinelistDetailID"));
						order.setParentWineListDetailID(info.getString("ParentWineListDetailID"));
						order.setMaterialID(info.getString("MaterialID"));
						order.setMaterialName(info.getString("MaterialName"));
						order.setMaterialUnit(info.getString("MaterialUnit"));
						order.setPresentSign(info.getString("PresentSign"));
						order.setPresentStatus(info.getString("PresentStatus"));
						order.setOrderNum(info.getString("OrderNum"));
						order.setSellPrice(info.getString("SellPrice"));
						order.setOrderName(info.getString("OrderName"));
						order.setTotalPrice(info.getString("TotalPrice"));
						orders.add(order);
					}
				}
				resultsListData.setErrCode(TAG_NET_SUCCESS);
				resultsListData.setErrMsg(MSG_NET_SUCCESS);
				resultsListData.setData(orders);
			} else {
				resultsListData.setErrCode(TAG_NET_FAIL);
				resultsListData.setErrMsg(jsonUtil.getString("ErrorMsg"));
				resultsListData.setData(null);
			}
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultsListData;
	}

	/**
	 * 数据汇总1504
	 * @param staffID
	 * @param countName
	 * @return
	 * @throws AppException
	 */
	public static Results<DataSummary> DataSummary(AppContext appContext,String staffID,String countName)
			throws AppException {
		// Fetches summary counters for one staff member, optionally narrowed by countName; each
		// reply item becomes a DataSummary of name, caption and info strings.
		Results<DataSummary> resultSummaryData = new Results<DataSummary>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_PRT_ANA_DATA_SUMMARY);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", staffID);
			// A null countName is sent as "" because JSONObject.put with a null value removes the
			// key instead of storing it, so CountName is present in every request.
			if (countName == null) {
				requestInfo.put("CountName", "");
			} else {
				requestInfo.put("CountName", countName);
			}
			pkgHTTP.put("RequestInfo", requestInfo);
			
			String result = post(appContext,appContext.getServerURL(),pkgHTTP.toString());
			JsonUtil jsonUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(jsonUtil.getString("ErrorCode"));
			if (errroCode == 0) {
				List<DataSummary> summary = new ArrayList<DataSummary>();
				JSONArray resultObject = jsonUtil.getJSONArray("ResponseParams");
				if (resultObject != null) {
					for (int i = 0; i < resultObject.length(); i++) {
						JSONObject aJsonObject = resultObject.getJSONObject(i);
						DataSummary aDataSummary = new DataSummary();
						aDataSummary.setCountName(aJsonObject.getString("CountName"));
						aDataSummary.setCountCaption(aJsonObject.getString("CountCaption"));
						aDataSummary.setCountInfo(aJsonObject.getString("CountInfo"));
						summary.add(aDataSummary);
					}
				}
				resultSummaryData.setErrCode(TAG_NET_SUCCESS);
				resultSummaryData.setErrMsg(MSG_NET_SUCCESS);
				resultSummaryData.setData(summary);
			} else {
				resultSummaryData.setErrCode(TAG_NET_FAIL);
				resultSummaryData.setErrMsg(jsonUtil.getString("ErrorMsg"));
				resultSummaryData.setData(null);
			}
		} catch (JSONException e) {
			throw AppException.json(e);
		}
		return resultSummaryData;
	}
	/**
	 * 数据分析
	 * @param aInstruction
	 * @param aUserID
	 * @param aDateType
	 * @param aBeginTime
	 * @param aEndTime
	 * @return
	 * @throws AppException
	 */
	public static Results<Analyse> analyseData(AppContext appContext,int aInstruction,String aUserID, String aDateType, String aBeginTime,
			String aEndTime) throws AppException {
		// The SN is the caller's aInstruction, so this one method serves every request that shares
		// this RequestInfo shape and reply layout. Begin and end times that StringUtil.isEmpty
		// reports as empty are sent as "".
		Results<Analyse> analyseData = new Results<Analyse>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, aInstruction);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", aUserID);
			requestInfo.put("SelectDateType", aDateType);
			requestInfo.put("BeginDateTime", StringUtil.isEmpty(aBeginTime) ? "": aBeginTime);
			requestInfo.put("EndDateTime", StringUtil.isEmpty(aEndTime) ? "": aEndTime);

			pkgHTTP.put("RequestInfo", requestInfo);

			String result = post(appContext,appContext.getServerURL(),pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil.getString("ErrorCode"));
			if (errroCode == 0) {			
				List<Analyse> arrResultsData = new ArrayList<Analyse>();	
				JSONArray arrTempSection = resultsUtil.getJSONArray("ResponseParams");
				// Each reply item maps to one Analyse holding five strings, kept in reply order; a
				// missing field fails the whole call with AppException.json.
				for (int i = 0; i < arrTempSection.length(); i++) {
					JSONObject aJsonItem = arrTempSection.getJSONObject(i);
					Analyse aAnalyse = new Analyse();
					aAnalyse.setValueID(aJsonItem.getString("ValueID"));
					aAnalyse.setValueName(aJsonItem.getString("ValueName"));
					aAnalyse.setCaptionName(aJsonItem.getString("CaptionName"));
					aAnalyse.setValueInfo(aJsonItem.getString("ValueInfo"));
					aAnalyse.setCaptionInfo(aJsonItem.getString("CaptionInfo"));					
					arrResultsData.add(aAnalyse);
				}
				analyseData.setErrCode(TAG_NET_SUCCESS);
				analyseData.setErrMsg(MSG_NET_SUCCESS);
				analyseData.setData(arrResultsData);
			} else {
				analyseData.setErrCode(TAG_NET_FAIL);
				analyseData.setErrMsg(resultsUtil.getString("ResponseParams"));
				analyseData.setData(null);
			}
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return analyseData;
	}
	/**
	 * 报表数据
	 * @param appContext
	 * @param aUserID
	 * @param reportType
	 * @param aDateType
	 * @param aBeginTime
	 * @param aEndTime
	 * @return
	 * @throws AppException
	 */
	public static Results<Report> reportData(AppContext appContext,String aUserID,int reportType, String aDateType, String aBeginTime,
			String aEndTime) throws AppException {
		// As in analyseData, the SN comes from the caller, here reportType. Each reply item
		// becomes a Report section named by InfoNo and InfoName, holding its InfoList as ShowTitle
		// and ShowValue pairs.
		Results<Report> reportData = new Results<Report>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, reportType);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", aUserID);
			requestInfo.put("SelectDateType", aDateType);
			requestInfo.put("BeginDateTime", StringUtil.isEmpty(aBeginTime) ? "": aBeginTime);
			requestInfo.put("EndDateTime", StringUtil.isEmpty(aEndTime) ? "": aEndTime);

			pkgHTTP.put("RequestInfo", requestInfo);
			// Only RequestInfo is logged, not the full packet with the header.
			EvLog.d("requestInfo.toString()  "+requestInfo.toString());
			
			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil.getString("ErrorCode"));
			if (errroCode == 0) {				
				List<Report> arrResultsData = new ArrayList<Report>();	
				JSONArray arrTempSection = resultsUtil.getJSONArray("ResponseParams");
				EvLog.d("ApiClient "+arrTempSection);
				for (int i = 0; i < arrTempSection.length(); i++) {
					JSONObject aJsonItem = arrTempSection.getJSONObject(i);
					Report aSection = new Report();
					aSection.setSectionNo(aJsonItem.getString("InfoNo"));
					aSection.setSectionName(aJsonItem.getString("InfoName"));
					aSection.setSectionRemark(aJsonItem.getString("InfoRemark"));
					// Every section needs an InfoList array; a single missing one fails the whole
					// report with AppException.json.
					JSONArray aJsonArray = aJsonItem.getJSONArray("InfoList");
					ArrayList<KeyValue> arrTempKeyValues = new ArrayList<KeyValue>();
					for (int j = 0; j < aJsonArray.length(); j++) {
						JSONObject aJsonKeyValue = aJsonArray.getJSONObject(j);
						KeyValue aKeyValue = new KeyValue();
						aKeyValue.setTittle(aJsonKeyValue.getString("ShowTitle"));
						aKeyValue.setValue(aJsonKeyValue.getString("ShowValue"));
						arrTempKeyValues.add(aKeyValue);
					}
					aSection.setSectionList(arrTempKeyValues);
					arrResultsData.add(aSection);
				}
				reportData.setErrCode(TAG_NET_SUCCESS);
				reportData.setErrMsg(MSG_NET_SUCCESS);
				reportData.setData(arrResultsData);
			} else {
				reportData.setErrCode(TAG_NET_FAIL);
				reportData.setErrMsg(resultsUtil.getString("ErrorMsg"));
				reportData.setData(null);
			}
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return reportData;
	}
	/**
	 * 消息1701
	 * @param userID
	 * @param pushMessageID
	 * @return
	 * @throws AppException
	 */
	public static Results<NewShortMessage> message(AppContext appContext,String userID, String pushMessageID) throws AppException {
		// Fetches pushed messages for a staff member, sending pushMessageID along with the
		// request. Each message is stamped with the server IP and port from appContext and with
		// this call's userID, and is marked unread with 0.
		Results<NewShortMessage> resultsListData = new Results<NewShortMessage>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_MESSAGE);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", userID);
			requestInfo.put("PushMessageID", pushMessageID);
			pkgHTTP.put("RequestInfo", requestInfo);
			
			String result = post(appContext,appContext.getServerURL(),pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil.getString("ErrorCode"));

			if (errroCode == 0) {
				JSONArray arrMessage = resultsUtil.getJSONArray("ResponseParams");
				List<NewShortMessage> arrTemp = new ArrayList<NewShortMessage>();
				for (int i = 0; i < arrMessage.length(); i++) {
					JSONObject aJsonMessage = arrMessage.getJSONObject(i);
					NewShortMessage aMessage = new NewShortMessage();
					aMessage.setPushMessageID(aJsonMessage.getString("PushMessageID"));
					aMessage.setPushMessageSign(aJsonMessage.getString("PushMessageSign"));
					aMessage.setPushMessageTypeId(aJsonMessage.getString("PushMessageTypeID"));
					aMessage.setPushMessageTypeName(aJsonMessage.getString("PushMessageTypeName"));
					aMessage.setPushMessageDateTime(aJsonMessage.getString("PushMessageDateTime"));
					aMessage.setPushMessageTitle(aJsonMessage.getString("PushMessageTitle"));
					aMessage.setPushMessageInfo(aJsonMessage.getString("PushMessageInfo"));
					// Server IP and port come from appContext fields at parse time, not from the
					// reply.
					aMessage.setServerIP(appContext.P_ServerIP);
					aMessage.setServerPort(appContext.P_ServerPort);
					aMessage.setUserID(userID);
					aMessage.setIsRead(0);
					arrTemp.add(aMessage);
				}
				resultsListData.setErrCode(TAG_NET_SUCCESS);
				resultsListData.setErrMsg(MSG_NET_SUCCESS);
				resultsListData.setData(arrTemp);
			} else {
				// On failure data is left unset, while rooms and roomSearchPrice set it to null.
				resultsListData.setErrCode(TAG_NET_FAIL);
				resultsListData.setErrMsg(resultsUtil.getString("ErrorMsg"));
			}
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultsListData;
	}
	/**
	 * 消息反馈1702
	 * @param aUserID
	 * @param aPushMessageID
	 * @param aReplySign
	 * @return
	 * @throws AppException
	 */
	public static Results<String> messageFeedBack(AppContext appContext,String aUserID, String aPushMessageID, String aReplySign)
			throws AppException {
		// Sends the reply sign for one pushed message; on success the SignAuthorize string from
		// ResponseParams goes into extraResult1, and no list data is set.
		Results<String> resultsListData = new Results<String>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_MESSAGE_FEEDBACK);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", aUserID);
			requestInfo.put("PushMessageID", aPushMessageID);
			requestInfo.put("ReplySign", aReplySign);
			pkgHTTP.put("RequestInfo", requestInfo);
			
			String result = post(appContext,appContext.getServerURL(),pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil.getString("ErrorCode"));
			JSONObject resultsObject=resultsUtil.getJSONObject("ResponseParams");
			if (errroCode == 0) {
				String signAuthorize = resultsObject.getString("SignAuthorize");
				resultsListData.setErrCode(TAG_NET_SUCCESS);
				resultsListData.setErrMsg(MSG_NET_SUCCESS);
				resultsListData.setExtraResult1(signAuthorize);
			} else {
				resultsListData.setErrCode(TAG_NET_FAIL);
				resultsListData.setErrMsg(resultsUtil.getString("ErrorMsg"));
			}
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultsListData;
	}
	/**
	 * 修改密码1104
	 * @param staffCode
	 * @param oldPsw
	 * @param newPsw
	 * @return
	 * @throws AppException
	 */
	public static Results<String> changePassword(AppContext appContext,String staffCode, String oldPsw, String newPsw)
			throws AppException {
		// Sends the staff code with the old and new passwords; the result carries only success, or
		// the server's ErrorMsg, and no data.
		Results<String> resultStrData = new Results<String>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_CHANGEPSW);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffCode", staffCode);
			requestInfo.put("OldPassWord", oldPsw);
			requestInfo.put("NewPassWord", newPsw);
		    pkgHTTP.put("RequestInfo", requestInfo);
			
			String result = post(appContext,appContext.getServerURL(), pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil
					.getString("ErrorCode"));
			if (errroCode == 0) {
				resultStrData.setErrCode(TAG_NET_SUCCESS);
				resultStrData.setErrMsg(MSG_NET_SUCCESS);
			} else {
				resultStrData.setErrCode(TAG_NET_FAIL);
				resultStrData.setErrMsg(resultsUtil.getString("ErrorMsg"));
			}
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}
		return resultStrData;
	}

	/**
	 * 注销
	 * @return
	 * @throws AppException
	 */
	public static Results<String> loginout(AppContext appContext,String staffID) throws AppException {
		// Logs a staff member out; the result carries only the success or failure code.
		Results<String> resultStrData = new Results<String>();
		try {
			JSONObject pkgHTTP = getPackageComm(appContext, AppConstants.SN_LOGOUT);
			JSONObject requestInfo = new JSONObject();
			requestInfo.put("StaffID", staffID);
			pkgHTTP.put("RequestInfo", requestInfo);
			
			String result = post(appContext,appContext.getServerURL(),pkgHTTP.toString());
			JsonUtil resultsUtil = JsonUtil.newJsonUtil(result);
			int errroCode = Integer.parseInt(resultsUtil
					.getString("ErrorCode"));
			if (errroCode == 0) {
				resultStrData.setErrCode(TAG_NET_SUCCESS);
			} else {
				resultStrData.setErrCode(TAG_NET_FAIL);
			}
			// The server's ErrorMsg is stored on success as well, replacing MSG_NET_SUCCESS, which
			// the other methods use on success.
			resultStrData.setErrMsg(resultsUtil
					.getString("ErrorMsg"));
		} catch (Exception e) {
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			if (e instanceof JSONException) {
				throw AppException.json(e);
			}
			throw AppException.network(e);
		}

		return resultStrData;
	}

	
}
