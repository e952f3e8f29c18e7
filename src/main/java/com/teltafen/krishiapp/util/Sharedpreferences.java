/*
 * Keeps two app-private preference values, a stored token string and an internet-status flag, in
 * one named preferences file. getUserDataObj hands out one shared instance built from the first
 * Context passed, and it ignores any Context passed later.
 */
package com.teltafen.krishiapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Sharedpreferences {

    private static final String PREF_NAME = "com.teltafen.krishiapp.util.preferences";
    private static final String KEY_HAS_INTERNET = "hasInternet";
    SharedPreferences pref;
    Context context;
    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * Static, so constructing another instance replaces the editor that every instance writes
     * through.
     */
    public static SharedPreferences.Editor editor;
    public static Sharedpreferences instance = null;
    public static final String KEY_JWT = "loggedinuserid";

    public Sharedpreferences(Context c) {
        context = c;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public static Sharedpreferences getUserDataObj(Context c) {
        if (instance == null) {
            instance = new Sharedpreferences(c);
        }
        return instance;
    }

    public String getSecurityJwtKey() {
        return pref.getString(KEY_JWT, "");
    }

    public void setSecurityJwtKey(String jwt) {
        // commit writes synchronously; any exception is swallowed, so the caller gets no sign that
        // the value was not saved.
        try {
            editor.putString(KEY_JWT, jwt);
            editor.commit();
        } catch (Exception ignored) {
        }
    }

    public Boolean getInternetStatus() {
        return pref.getBoolean(KEY_HAS_INTERNET, false);
    }

    public void setInternetStatus(Boolean status) {
        try {
            editor.putBoolean(KEY_HAS_INTERNET, status);
            editor.commit();
        } catch (Exception ignored) {
        }
    }
}
