/*
 * Robolectric tests that drive AppActivity through its lifecycle and read what SDK passed to the
 * Umeng stubs from ShadowLog, with toasts and process kills checked through Robolectric shadows.
 * They cover push start and session counting, the double-press exit rule, event reporting and the
 * splash failure callback.
 */
package com.calberex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static void pressBack(AppActivity activity) {
		// Activity handles back when the key comes up after a tracked down, so both events are
		// needed to reach onBackPressed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startInitsPushAndCountsTheSession() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertSame(controller.get(), AppActivity.getInstance());
		// setup runs create, start and resume, so push has started once by now with the app's
		// package name.
		assertEquals(List.of("app start com.ixmerio.ameng.math3.sub1"), logs("PushAgent"));

		controller.pause();
		List<String> session = logs("MobclickAgent");
		assertEquals("session start org.cocos2dx.javascript.AppActivity", session.get(0));
		// The session length depends on timing, so only the fixed prefix is checked.
		assertTrue(session.get(1).startsWith("session end org.cocos2dx.javascript.AppActivity after "));
	}

	@Test
	public void backKeyExitsOnlyOnASecondPressWithinTwoSeconds() throws InterruptedException {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		pressBack(activity);
		// The first press only toasts and must not kill.
		assertEquals("再按一次退出游戏!", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		pressBack(activity);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(logs("MobclickAgent").contains("kill com.ixmerio.ameng.math3.sub1"));

		// The recorded kill is cleared and the two-second window allowed to pass, so a direct
		// ShowExitAD counts as a first press again: a second toast, no kill.
		ShadowProcess.clearKilledProcesses();
		Thread.sleep(2100);
		SDK.ShowExitAD(activity, false, AD_BANNER_ALIGN.BOTTOM);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void clicksReachAnalytics() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		SDK.OnClick(activity, "level", "3");
		SDK.OnClickCalculation(activity, "pay", Map.of("item", "coin"), 30);
		List<String> events = logs("MobclickAgent");
		assertTrue(events.contains("event level label 3"));
		// A one-entry Map.of prints as {item=coin}, so the logged text is fixed.
		assertTrue(events.contains("event pay values {item=coin} duration 30"));
	}

	@Test
	public void splashFailsAtOnce() {
		final boolean[] failed = {false};
		// The array element lets the lambda record the call; fail must run before ShowSplash
		// returns.
		SDK.ShowSplash(Robolectric.setupActivity(AppActivity.class), () -> failed[0] = true);
		assertTrue(failed[0]);
	}
}
