// Stand-in for the venue's back-office server: answers every command the app sends (common/ApiClient)
// with JSON over HTTP on 127.0.0.1, from one data file (stubs/venue-data.json), keeping its state
// (passwords, logins, device name, approval replies) in memory.
package venue;

import com.cynonex.zhanggui.utils.CryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Loads the data file once and seeds each staff code's password from it, then serves every path on
 * the loopback address. Each request body is parsed as a request packet and handed to answer,
 * which is synchronized: it records the SN and builds the reply by SN, while the public getters
 * read the same in-memory maps under the same lock. A refused request comes back as ErrorCode 1
 * with a message; a body that is not JSON, or that lacks a field read with get, comes back as HTTP
 * 400 with plain text. Password changes, logins and approval replies last only while the process
 * runs.
 */
public class VenueServer {
    private static final String NO_BILL = "0";

    private final HttpServer mServer;
    private final JSONObject mData;
    // 工号 -> 当前密码
    private final Map<String, String> mPasswords = new HashMap<String, String>();
    // 已登录的 StaffID
    private final Set<String> mLoggedIn = new HashSet<String>();
    // PushMessageID -> ReplySign
    private final Map<String, String> mReplies = new HashMap<String, String>();
    private String mDeviceName;
    // 收到的请求的 SN, 按到达顺序
    private final List<String> mRequests = new ArrayList<String>();

    /** 用法: VenueServer 端口 [数据文件]，端口 0 表示任选空闲端口 */
    public static void main(String[] args) {
        File data = new File(args.length > 1 ? args[1] : "stubs/venue-data.json");
        VenueServer server = start(Integer.parseInt(args[0]), data);
        System.out.println("venue server on http://127.0.0.1:" + server.getPort() + "/");
    }

    public static VenueServer start(int port, File data) {
        try {
            return new VenueServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("venue server: " + e, e);
        } catch (JSONException e) {
            throw new IllegalStateException("venue server: bad data file " + data + ": " + e, e);
        }
    }

    private VenueServer(int port, File data) throws IOException, JSONException {
        mData = new JSONObject(new String(readAll(new FileInputStream(data)), "UTF-8"));
        JSONArray staff = mData.getJSONArray("Staff");
        for (int i = 0; i < staff.length(); i++) {
            mPasswords.put(staff.getJSONObject(i).getString("StaffCode"),
                    staff.getJSONObject(i).getString("PassWord"));
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange);
            }
        });
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** 最后一次 1001 注册的设备名 */
    public synchronized String getDeviceName() {
        return mDeviceName;
    }

    public synchronized String getPassword(String staffCode) {
        return mPasswords.get(staffCode);
    }

    public synchronized boolean isLoggedIn(String staffID) {
        return mLoggedIn.contains(staffID);
    }

    /** 到目前为止收到的请求的 SN */
    public synchronized List<String> getRequests() {
        return new ArrayList<String>(mRequests);
    }

    /** 1702 对该消息的最后一次回复，没有为 null */
    public synchronized String getReply(String pushMessageID) {
        return mReplies.get(pushMessageID);
    }

    private void reply(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            JSONObject request = new JSONObject(new String(readAll(exchange.getRequestBody()), "UTF-8"));
            body = answer(request).toString().getBytes("UTF-8");
        } catch (JSONException e) {
            status = 400;
            body = ("bad request: " + e.getMessage()).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** 按 SN 处理一个请求包，返回应答包 */
    private synchronized JSONObject answer(JSONObject request) throws JSONException {
        String sn = request.getString("SN");
        mRequests.add(sn);
        // 1003 的 RequestInfo 是空串
        JSONObject info = request.optJSONObject("RequestInfo");
        if (info == null) {
            info = new JSONObject();
        }
        JSONObject reply = new JSONObject();
        reply.put("SN", sn);
        reply.put("RequestID", request.optString("RequestID"));
        reply.put("ErrorCode", 0);
        reply.put("ErrorMsg", "");
        reply.put("ResponseParams", "");
        switch (sn) {
            case "1001": {
                mDeviceName = info.getString("DeviceName");
                JSONObject params = new JSONObject();
                params.put("ResponseDeviceName", mDeviceName);
                params.put("ResponseInfo", "注册成功");
                reply.put("ResponseParams", params);
                break;
            }
            case "1003":
                break;
            case "1101":
                login(info, reply);
                break;
            case "1102":
                mLoggedIn.remove(info.optString("StaffID"));
                reply.put("ErrorMsg", "注销成功");
                break;
            case "1104":
                changePassword(info, reply);
                break;
            case "1201": {
                JSONObject params = new JSONObject();
                for (String list : new String[] {"AreaList", "RoomStateList", "RoomSortList", "RoomSubjectList"}) {
                    params.put(list, mData.getJSONArray(list));
                }
                reply.put("ResponseParams", params);
                break;
            }
            case "1202":
                reply.put("ResponseParams", rooms(info.optString("RoomID")));
                break;
            case "1501":
            case "1502": {
                JSONObject room = findOpenRoom(info.optString("RoomID"), info.optString("OpenBarCheckOutID"));
                if (room == null) {
                    fail(reply, "该房间没有未结账单");
                } else {
                    JSONArray orders = orderRows(room);
                    reply.put("ResponseParams", sn.equals("1501") ? priceRows(room, orders) : orders);
                }
                break;
            }
            case "1504":
                reply.put("ResponseParams", summary(info.optString("CountName")));
                break;
            case "1505":
            case "1506":
            case "1507":
            case "1508":
            case "1509":
            case "1510":
            case "1511":
            case "1512":
            case "1513":
            case "1514": {
                // Comparing SNs as strings works here because every SN in this case has four
                // digits. 1505 to 1508 are looked up under Reports and 1509 to 1514 under
                // Analyses, in each case first by SN and then by SelectDateType.
                boolean report = sn.compareTo("1508") <= 0;
                JSONObject bySn = mData.getJSONObject(report ? "Reports" : "Analyses").optJSONObject(sn);
                JSONArray data = bySn == null ? null : bySn.optJSONArray(info.optString("SelectDateType"));
                if (data != null) {
                    reply.put("ResponseParams", data);
                } else {
                    fail(reply, "该时段没有数据");
                    if (!report) {
                        // 分析的失败信息从 ResponseParams 读
                        reply.put("ResponseParams", "该时段没有数据");
                    }
                }
                break;
            }
            case "1701":
                reply.put("ResponseParams", messagesAfter(info.optString("PushMessageID")));
                break;
            case "1702":
                feedBack(info, reply);
                break;
            default:
                fail(reply, "不支持的指令:" + sn);
        }
        return reply;
    }

    private static void fail(JSONObject reply, String message) throws JSONException {
        reply.put("ErrorCode", 1);
        reply.put("ErrorMsg", message);
    }

    private static String decrypt(String hex) {
        try {
            return new CryptUtil().getUnsafeString(hex);
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject findStaff(String staffCode) throws JSONException {
        JSONArray staff = mData.getJSONArray("Staff");
        for (int i = 0; i < staff.length(); i++) {
            if (staff.getJSONObject(i).getString("StaffCode").equals(staffCode)) {
                return staff.getJSONObject(i);
            }
        }
        return null;
    }

    private void login(JSONObject info, JSONObject reply) throws JSONException {
        String code = decrypt(info.optString("StaffCode"));
        String password = decrypt(info.optString("PassWord"));
        JSONObject staff = findStaff(code);
        if (staff == null || password == null || !password.equals(mPasswords.get(code))) {
            fail(reply, "工号或密码错误");
            return;
        }
        mLoggedIn.add(staff.getString("StaffID"));
        JSONObject params = new JSONObject();
        for (String key : new String[] {"StaffID", "StaffName", "StaffCode", "Department", "PostName"}) {
            params.put(key, staff.getString(key));
        }
        reply.put("ResponseParams", params);
    }

    private void changePassword(JSONObject info, JSONObject reply) throws JSONException {
        String code = decrypt(info.optString("StaffCode"));
        String oldPassword = decrypt(info.optString("OldPassWord"));
        String newPassword = decrypt(info.optString("NewPassWord"));
        if (findStaff(code) == null || oldPassword == null || !oldPassword.equals(mPasswords.get(code))) {
            fail(reply, "原密码错误");
        } else if (newPassword == null || newPassword.length() == 0) {
            fail(reply, "新密码不能为空");
        } else {
            mPasswords.put(code, newPassword);
            reply.put("ErrorMsg", "密码修改成功");
        }
    }

    /** 区域 ID 为空或 "-1" 时返回全部房间 */
    private JSONArray rooms(String areaID) throws JSONException {
        Map<String, String> stateNames = new HashMap<String, String>();
        JSONArray states = mData.getJSONArray("RoomStateList");
        for (int i = 0; i < states.length(); i++) {
            stateNames.put(states.getJSONObject(i).getString("RoomStateID"),
                    states.getJSONObject(i).getString("RoomStateName"));
        }
        JSONArray result = new JSONArray();
        JSONArray rooms = mData.getJSONArray("Rooms");
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            if (areaID.length() > 0 && !areaID.equals("-1") && !areaID.equals(room.getString("AreaID"))) {
                continue;
            }
            JSONObject row = new JSONObject();
            for (String key : new String[] {"RoomID", "RoomName", "RoomStateID", "OpenBarCheckOutID", "AreaID",
                    "RoomSortID", "RoomSubjectID", "WinePriceType", "RoomCaption", "QueryStr"}) {
                row.put(key, room.getString(key));
            }
            row.put("RoomStateName", stateNames.get(room.getString("RoomStateID")));
            JSONArray levelTwo = new JSONArray();
            JSONObject flags = room.getJSONObject("LevelTwoRoomState");
            JSONArray names = flags.names();
            for (int j = 0; names != null && j < names.length(); j++) {
                JSONObject flag = new JSONObject();
                flag.put("LevelTwoID", names.getString(j));
                flag.put("LevelTwoValue", flags.getString(names.getString(j)));
                levelTwo.put(flag);
            }
            row.put("LevelTwoRoomState", levelTwo);
            result.put(row);
        }
        return result;
    }

    private JSONObject findOpenRoom(String roomID, String openBarCheckOutID) throws JSONException {
        JSONArray rooms = mData.getJSONArray("Rooms");
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            // A request whose bill number is "0" never matches, even if the room's own
            // OpenBarCheckOutID is "0". So 1501 and 1502 fail for any room that has no open bill.
            if (room.getString("RoomID").equals(roomID) && !NO_BILL.equals(openBarCheckOutID)
                    && room.getString("OpenBarCheckOutID").equals(openBarCheckOutID)) {
                return room;
            }
        }
        return null;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 账单上的点单行: 套餐主行 PresentStatus 1, 其子项紧随其后 (PresentStatus 2, 价格 0,
     * ParentWineListDetailID 为主行 ID); 其他行 0。赠送的行 PresentSign 1, 小计 0。
     */
    private static JSONArray orderRows(JSONObject room) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray orders = room.getJSONArray("Orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            JSONArray subs = order.optJSONArray("SubOrders");
            boolean present = order.optBoolean("Present");
            double price = order.getDouble("SellPrice");
            rows.put(orderRow(order, "-1", subs == null ? "0" : "1", present, price,
                    present ? 0 : price * order.getInt("OrderNum"), order.getString("OrderName")));
            for (int j = 0; subs != null && j < subs.length(); j++) {
                rows.put(orderRow(subs.getJSONObject(j), order.getString("WinelistDetailID"), "2", false, 0, 0,
                        order.getString("OrderName")));
            }
        }
        return rows;
    }

    private static JSONObject orderRow(JSONObject item, String parentID, String status, boolean present,
            double price, double total, String orderName) throws JSONException {
        JSONObject row = new JSONObject();
        for (String key : new String[] {"WinelistDetailID", "MaterialID", "MaterialName", "MaterialUnit"}) {
            row.put(key, item.getString(key));
        }
        row.put("ParentWineListDetailID", parentID);
        row.put("PresentSign", present ? "1" : "0");
        row.put("PresentStatus", status);
        row.put("OrderNum", String.valueOf(item.getInt("OrderNum")));
        row.put("SellPrice", money(price));
        row.put("OrderName", orderName);
        row.put("TotalPrice", money(total));
        return row;
    }

    /** 账单金额: 包厢费 + 点单小计之和; 赠送金额按售价计 */
    private static JSONArray priceRows(JSONObject room, JSONArray orders) throws JSONException {
        double consumption = 0;
        double presents = 0;
        for (int i = 0; i < orders.length(); i++) {
            JSONObject row = orders.getJSONObject(i);
            consumption += row.getDouble("TotalPrice");
            if (row.getString("PresentSign").equals("1")) {
                presents += row.getDouble("SellPrice") * row.getInt("OrderNum");
            }
        }
        double roomFee = room.getDouble("RoomFee");
        JSONArray rows = new JSONArray();
        rows.put(keyValue("账单号", room.getString("OpenBarCheckOutID")));
        rows.put(keyValue("开房时间", room.getString("OpenTime")));
        rows.put(keyValue("包厢费", "¥" + money(roomFee)));
        rows.put(keyValue("消费金额", "¥" + money(consumption)));
        rows.put(keyValue("赠送金额", "¥" + money(presents)));
        // Gift rows already count 0 in consumption, so gifts are left out of the total due. For
        // example, a room fee of 100 with one item at 30 and one gifted item at 20 gives
        // consumption 30, gifts 20 and a total due of 130.
        rows.put(keyValue("应收合计", "¥" + money(roomFee + consumption)));
        return rows;
    }

    private static JSONObject keyValue(String title, String value) throws JSONException {
        JSONObject row = new JSONObject();
        row.put("ShowTitle", title);
        row.put("ShowValue", value);
        return row;
    }

    /** CountName 为空时返回全部汇总项 */
    private JSONArray summary(String countName) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray items = mData.getJSONArray("Summary");
        for (int i = 0; i < items.length(); i++) {
            if (countName.length() == 0 || countName.equals(items.getJSONObject(i).getString("CountName"))) {
                result.put(items.getJSONObject(i));
            }
        }
        return result;
    }

    /** ID 大于 pushMessageID 的消息 */
    private JSONArray messagesAfter(String pushMessageID) throws JSONException {
        int after;
        try {
            after = Integer.parseInt(pushMessageID);
        } catch (NumberFormatException e) {
            after = 0;
        }
        JSONArray result = new JSONArray();
        JSONArray messages = mData.getJSONArray("Messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (message.getInt("PushMessageID") > after) {
                JSONObject row = new JSONObject(message.toString());
                row.remove("Cancelled");
                row.put("PushMessageID", String.valueOf(message.getInt("PushMessageID")));
                result.put(row);
            }
        }
        return result;
    }

    /** 记下回复; 已被取消的申请答 "2", 否则答应所回复的值 */
    private void feedBack(JSONObject info, JSONObject reply) throws JSONException {
        String id = info.optString("PushMessageID");
        String sign = info.optString("ReplySign");
        // 客户端先取 ResponseParams 再看 ErrorCode, 失败时也要给对象
        JSONObject params = new JSONObject();
        reply.put("ResponseParams", params);
        JSONArray messages = mData.getJSONArray("Messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (String.valueOf(message.getInt("PushMessageID")).equals(id)
                    && message.getString("PushMessageSign").equals("0")) {
                mReplies.put(id, sign);
                // Only messages whose PushMessageSign is "0" accept a reply. The sent sign is
                // recorded for getReply in every such case, but a cancelled request answers "2"
                // whatever sign was sent.
                params.put("SignAuthorize", message.optBoolean("Cancelled") ? "2" : sign);
                return;
            }
        }
        fail(reply, "没有这条待审批消息");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
