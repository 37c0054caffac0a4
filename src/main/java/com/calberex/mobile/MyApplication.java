/*
 * Application class whose exit kills the current process at once, without activity teardown.
 */
package com.calberex.mobile;

import android.app.Application;
import android.os.Process;

public class MyApplication extends Application {

	/**
	 * 结束应用进程
	 */
	public static void exit() {
		Process.killProcess(Process.myPid());
	}
}
