package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which is not served here. It only logs the calls the app makes;
 * nothing is counted or sent anywhere.
 */
public class MobclickAgent {
	public static void onResume(Context context) {
		Log.d("analytics", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("analytics", "onPause " + context.getClass().getSimpleName());
	}

	public static void onError(Context context) {
		Log.d("analytics", "onError " + context.getClass().getSimpleName());
	}
}
