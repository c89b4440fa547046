/*
 * Checks how JsonUtil reads a reply shaped like the app's server replies, and that CryptUtil's
 * encrypted hex form decrypts back to the original text.
 */
package com.cynonex.zhanggui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cynonex.zhanggui.common.AppException;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JsonUtil as ApiClient and NewVirtualData read it; CryptUtil's round trip used by login. */
@RunWith(RobolectricTestRunner.class)
public class JsonAndCryptTest {

    @Test
    public void readsFieldsAsApiClientExpects() throws Exception {
        // The reply carries the four top-level keys the client reads: ErrorCode, ErrorMsg,
        // RequestInfo and ResponseParams.
        JsonUtil reply = JsonUtil.newJsonUtil(
                "{\"ErrorCode\":0,\"ErrorMsg\":null,\"RequestInfo\":{\"a\":1},\"ResponseParams\":null}");
        // int ErrorCode as text for parseInt; a JSON object as text that re-parses
        assertEquals("0", reply.getString("ErrorCode"));
        assertEquals(1, new JSONObject(reply.getString("RequestInfo")).getInt("a"));
        // missing or null: getString and getJSONArray give null, getJSONObject throws
        assertNull(reply.getString("SN"));
        assertNull(reply.getString("ErrorMsg"));
        assertNull(reply.getJSONArray("ResponseParams"));
        assertNull(reply.getJSONArray("Missing"));
        try {
            // Unlike getString and getJSONArray, a missing object makes getJSONObject throw
            // JSONException.
            reply.getJSONObject("Missing");
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void badOrNullReplyFails() throws Exception {
        try {
            // Text that is not JSON surfaces as AppException, with the JSONException kept as its
            // cause.
            JsonUtil.newJsonUtil("<html>").getString("ErrorCode");
            fail();
        } catch (AppException expected) {
            assertEquals(JSONException.class, expected.getCause().getClass());
        }
        try {
            // A null reply is not wrapped, so it fails with a plain NullPointerException.
            JsonUtil.newJsonUtil(null).getString("ErrorCode");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void cryptRoundTripThroughHex() throws Exception {
        CryptUtil crypt = new CryptUtil();
        // The hex of the encrypted bytes must not contain the plain text.
        String hex = CryptUtil.bytesToHex(crypt.encrypt("密码 pass123"));
        assertEquals(false, hex.contains("pass123"));
        // A separate instance decrypts the hex, so decryption does not rely on the instance that
        // encrypted it.
        assertEquals("密码 pass123", new CryptUtil().getUnsafeString(hex));
    }
}
