/*
 * Banner ad placement, top or bottom, passed to SDK.ShowExitAD.
 */
package com.calberex.mobile;

/**
 * 广告位置
 */
public enum AD_BANNER_ALIGN {
	TOP, BOTTOM
}
