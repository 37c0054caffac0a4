/*
 * Hosts the game, storing itself as the static instance and forwarding creation, resume and pause
 * to SDK.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.calberex.mobile.SDK;

public class AppActivity extends Activity {

	private static AppActivity instance;

	public static AppActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		SDK.InitSDK(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDK.OnResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDK.OnPause(this);
	}

	@Override
	public void onBackPressed() {
		// super is skipped, so back never finishes the activity; SDK's exit prompt decides.
		SDK.ShowExitAD(this, false);
	}
}
