/*
 * Runs an HttpServer on the loopback interface, on a port the system picks, and points
 * AppContext's server address and port at it. ApiClient.register therefore makes a real HTTP round
 * trip whose status and body each test sets. A nonzero server ErrorCode becomes a failed Results
 * carrying ErrorMsg, and a zero code gives a successful one. A 500 status, or a body that is not
 * JSON, throws an AppException matching the http or json factory.
 */
package com.cynonex.zhanggui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cynonex.zhanggui.bean.Results;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** How ApiClient maps a reply (server error, HTTP status, non-JSON) onto Results or AppException. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private AppContext app;
    /**
     * These fields are volatile because the test thread writes them while the server's handler
     * thread reads them for each exchange.
     */
    private volatile int status;
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                // The request is read to its end before the reply is sent, so the client's write
                // completes first.
                while (in.read() != -1) {
                }
                byte[] body = reply.getBytes("UTF-8");
                // The exact body length is declared, so the client reads a fixed-size reply.
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        app = (AppContext) RuntimeEnvironment.getApplication();
        // Test mode is turned off so that ApiClient talks to the server set just below, on the
        // port chosen when it was bound to port 0.
        app.setTestModel(false);
        app.P_ServerIP = "127.0.0.1";
        app.P_ServerPort = String.valueOf(server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void serverErrorCodeBecomesFailureWithItsMessage() throws Exception {
        status = 200;
        // ErrorCode comes as the string "3" here and as the number 0 in the next reply; both forms
        // must be read.
        reply = "{\"SN\":\"1001\",\"ErrorCode\":\"3\",\"ErrorMsg\":\"设备未授权\",\"ResponseParams\":\"\"}";
        Results<String> results = ApiClient.register(app, "前台");
        assertEquals(ApiClient.TAG_NET_FAIL, results.getErrCode());
        assertEquals("设备未授权", results.getErrMsg());

        reply = "{\"ErrorCode\":0,\"ErrorMsg\":\"\",\"ResponseParams\":"
                + "{\"ResponseDeviceName\":\"前台\",\"ResponseInfo\":\"注册成功\"}}";
        results = ApiClient.register(app, "前台");
        assertEquals(ApiClient.TAG_NET_SUCCESS, results.getErrCode());
        // ResponseInfo comes back as the second extra result.
        assertEquals("注册成功", results.getExtraResult2());
    }

    @Test
    public void httpStatusAndNonJsonReplyBecomeTheirAppExceptions() {
        status = 500;
        reply = "{\"ErrorCode\":0}";
        try {
            ApiClient.register(app, "前台");
            fail();
        } catch (AppException e) {
            // The expected message comes from the same factory, so the test does not depend on its
            // wording.
            assertEquals(AppException.http(500).getErrMsg(), e.getErrMsg());
        }
        // more errors than the pool has connections
        for (int i = 0; i < 2; i++) {
            // Each further call must still fail with its own 500 error rather than hang or fail in
            // another way.
            try {
                ApiClient.register(app, "前台");
                fail();
            } catch (AppException e) {
                assertEquals(AppException.http(500).getErrMsg(), e.getErrMsg());
            }
        }
        status = 200;
        // A 200 status with an HTML body fails at JSON parsing and surfaces as the json
        // AppException.
        reply = "<html>busy</html>";
        try {
            ApiClient.register(app, "前台");
            fail();
        } catch (AppException e) {
            assertEquals(AppException.json(new JSONException("")).getErrMsg(), e.getErrMsg());
        }
    }
}
