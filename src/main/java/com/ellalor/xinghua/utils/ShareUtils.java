package com.ellalor.xinghua.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags kept in the "config" preferences file, read with the caller's context.
 */
public class ShareUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean, or def when the key is missing.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return getPreferences(context).getBoolean(key, def);
    }

    /**
     * Stores a boolean under the key.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
