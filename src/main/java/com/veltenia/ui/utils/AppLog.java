package com.veltenia.ui.utils;

import android.util.Log;

/**
 * Error logging through android.util.Log. Callers pass e.getMessage(), which may be null, and
 * Log.e throws on a null message, so null is logged as "null".
 */
public class AppLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
