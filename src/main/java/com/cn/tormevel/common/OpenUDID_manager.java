package com.cn.tormevel.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * One id for this install of the app, made on the first sync and kept in preferences, so the
 * server can tell this device's binds and feedback from others.
 */
public class OpenUDID_manager {
	private static final String PREFS_NAME = "openudid_prefs";
	private static final String PREF_KEY = "openudid";
	private static String openUDID = null;
	private static boolean initialized = false;

	/**
	 * Loads the stored id, or makes and stores a new one when there is none.
	 */
	public static void sync(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		openUDID = prefs.getString(PREF_KEY, null);
		if (openUDID == null) {
			openUDID = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(PREF_KEY, openUDID).commit();
			Log.d("business", "OpenUDID made: " + openUDID);
		}
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * Null until sync has run.
	 */
	public static String getOpenUDID() {
		if (!initialized) {
			Log.e("business", "OpenUDID is not synced yet");
		}
		return openUDID;
	}
}
