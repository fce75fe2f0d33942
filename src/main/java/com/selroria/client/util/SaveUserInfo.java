/*
 * Every getInstance wraps the "user_info" preferences in a new object, so any instance sees what
 * another wrote.
 */
package com.selroria.client.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The logged-in user's fields in SharedPreferences; an unset key reads as "". */
public class SaveUserInfo {
    private final SharedPreferences prefs;

    private SaveUserInfo(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /** The preferences of the context's application (the framework keeps one copy of them). */
    public static SaveUserInfo getInstance(Context context) {
        return new SaveUserInfo(context);
    }

    public String getUserInfo(String key) {
        return prefs.getString(key, "");
    }

    public void setUserInfo(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
