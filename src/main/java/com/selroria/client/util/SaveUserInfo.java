package com.selroria.client.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The logged-in user's fields in SharedPreferences; an unset key reads as "". */
public class SaveUserInfo {
    private static SaveUserInfo instance;
    private final SharedPreferences prefs;

    private SaveUserInfo(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static synchronized SaveUserInfo getInstance(Context context) {
        if (instance == null) {
            instance = new SaveUserInfo(context);
        }
        return instance;
    }

    public String getUserInfo(String key) {
        return prefs.getString(key, "");
    }

    public void setUserInfo(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
