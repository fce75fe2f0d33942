// Stand-in for blankj utilcode's LogUtils: the messages go to android.util.Log.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    /**
     * The tag is fixed here. The library tags each message with the calling class by default, and
     * its logging can be switched off.
     */
    private static final String TAG = "LogUtils";

    public static void e(Object... contents) {
        Log.e(TAG, TextUtils.join(" ", contents));
    }

    public static void d(Object... contents) {
        Log.d(TAG, TextUtils.join(" ", contents));
    }
}
