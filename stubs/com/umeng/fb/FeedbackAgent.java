// Stand-in for the Umeng feedback SDK's com.umeng.fb.FeedbackAgent: keeps the user info and the
// default conversation in a preferences file on the device; nothing is sent.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the contact map as one JSON object string plus the time it was saved, and getUserInfo
 * rebuilds a new UserInfo from that string on each call, throwing IllegalStateException if the
 * stored string is not valid JSON. Each getDefaultConversation call wraps these same preferences,
 * so replies added through any returned Conversation are seen by all of them.
 */
public class FeedbackAgent {
    private static final String PREFS_NAME = "umeng_fb";
    private static final String KEY_CONTACT = "user_info_contact";
    private static final String KEY_UPDATE_AT = "user_info_update_at";

    private final SharedPreferences prefs;

    public FeedbackAgent(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 未保存过时为 null */
    public UserInfo getUserInfo() {
        String json = prefs.getString(KEY_CONTACT, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> contact = new HashMap<String, String>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                contact.put(key, object.getString(key));
            }
            UserInfo info = new UserInfo();
            info.setContact(contact);
            return info;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setUserInfo(UserInfo info) {
        String json = new JSONObject(info.getContact()).toString();
        prefs.edit().putString(KEY_CONTACT, json)
                .putLong(KEY_UPDATE_AT, System.currentTimeMillis()).commit();
    }

    /** 0 表示从未更新 */
    public long getUserInfoLastUpdateAt() {
        return prefs.getLong(KEY_UPDATE_AT, 0);
    }

    public Conversation getDefaultConversation() {
        return new Conversation(prefs);
    }
}
