// Stand-in for the Umeng analytics SDK, which no registry here serves: instead of reporting to
// Umeng's servers, each call writes what it would report to android.util.Log under the tag
// "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private static long sessionStart;

	public static void onResume(Context context) {
		sessionStart = System.currentTimeMillis();
		Log.i(TAG, "session start " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		long length = System.currentTimeMillis() - sessionStart;
		Log.i(TAG, "session end " + context.getClass().getName() + " after " + length + " ms");
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "event " + eventId + " label " + label);
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> map, int duration) {
		Log.i(TAG, "event " + eventId + " values " + map + " duration " + duration);
	}

	public static void onKillProcess(Context context) {
		Log.i(TAG, "kill " + context.getPackageName());
	}
}
