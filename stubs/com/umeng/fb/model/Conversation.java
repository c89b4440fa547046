// Stand-in for the Umeng feedback SDK's com.umeng.fb.model.Conversation: the user's replies, kept in
// order in the agent's preferences on the device; nothing is sent.
package com.umeng.fb.model;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores every reply as a JSON object with content and created_at in one array string. Each
 * addUserReply rereads and rewrites that whole array, and a stored value that is not valid JSON
 * makes both methods throw IllegalStateException.
 */
public class Conversation {
    private static final String KEY_REPLIES = "replies";

    private final SharedPreferences prefs;

    public Conversation(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void addUserReply(String content) {
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_REPLIES, "[]"));
            JSONObject reply = new JSONObject();
            reply.put("content", content);
            reply.put("created_at", System.currentTimeMillis());
            array.put(reply);
            prefs.edit().putString(KEY_REPLIES, array.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 按添加顺序 */
    public List<Reply> getReplyList() {
        List<Reply> list = new ArrayList<Reply>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_REPLIES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject reply = array.getJSONObject(i);
                list.add(new Reply(reply.getString("content"), reply.getLong("created_at")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
