/*
 * Reads and writes values in the app's default SharedPreferences. Each put takes a fresh editor
 * and commits at once, so the write is saved before the method returns.
 */
package com.dravadex.menfan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceHelper {

    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    private Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = preferences.edit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing int reads as 0.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A missing boolean reads as true, so a key counts as set until setBooleanFalse stores false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    /**
     * Uses the editor held in the field, from the constructor or the last put, rather than a new
     * one; commit still saves the change.
     */
    public void setBooleanFalse(String key) {
        editor.putBoolean(key, false);
        editor.commit();
    }
}
