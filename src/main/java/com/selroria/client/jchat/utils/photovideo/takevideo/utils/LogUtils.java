/*
 * Writes a message to the Android error log under one fixed tag.
 */
package com.selroria.client.jchat.utils.photovideo.takevideo.utils;

import android.util.Log;

/** Debug log of the pay screens. */
public class LogUtils {
    private static final String TAG = "selroria";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
