/*
 * One-method callback through which ShowSplash reports a failed splash.
 */
package com.calberex.mobile;

/**
 * 广告状态回调
 */
public interface ADStateCallback {
	void fail();
}
