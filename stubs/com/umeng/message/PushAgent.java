// Stand-in for the Umeng push SDK, which no registry here serves: instead of registering with
// Umeng's servers, onAppStart writes the app start to android.util.Log under the tag "PushAgent".
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

	private final Context context;

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static PushAgent getInstance(Context context) {
		// Builds a new agent per call, unlike Umeng's shared singleton.
		return new PushAgent(context);
	}

	public void onAppStart() {
		Log.i("PushAgent", "app start " + context.getPackageName());
	}
}
