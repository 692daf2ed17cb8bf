/*
 * Rewrites a server address by putting the value stored under its scheme-and-host part in place of
 * that part, or leaving it unchanged where nothing is stored.
 */
package com.melvinor.starmovie.APIServices;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, in its default SharedPreferences. A server address "https://HOST/..." is
 * read with the value stored under "https://HOST" in place of that part, where one is stored.
 */
public class SessionManager {

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String url(String url) {
        String host = url.substring(0, url.indexOf('/', "https://".length()));
        return pref.getString(host, host) + url.substring(host.length());
    }
}
