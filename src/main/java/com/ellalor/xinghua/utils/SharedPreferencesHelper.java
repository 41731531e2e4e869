package com.ellalor.xinghua.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellalor.xinghua.app.MyApplication;

/**
 * App-wide key/value store kept in the "xinghua" preferences file.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "xinghua";

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored int, or 0 when the key is missing.
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    /**
     * Stores an int under the key.
     */
    public static void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Returns the stored boolean, or false when the key is missing.
     */
    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * Stores a boolean under the key.
     */
    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Deletes the key, so later reads give the default again.
     */
    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
