package com.calberex.mobile;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Map;

public class SDK {

	
	/**
	 * Time in ms of the last press that showed the exit prompt; starting at 0 makes the first
	 * press always prompt.
	 */
	private static long firstTime = 0;
	
	/**
	 * 初始化SDK, 启动推送服务
	 */
	public static void InitSDK(final Activity activity) {
		PushAgent mPushAgent = PushAgent.getInstance(activity);
		mPushAgent.onAppStart();
	}
	
	/**
	 * 控制Log的开关
	 * @param enable 是否开启
	 */
	public static void EnableLog(boolean enable) {
	}
	
	/**
	 * 显示页面下面的banner广告
	 * @param activity 当前activity
	 */
	public static void ShowBanner(final Activity activity) {
	}

	/**
	 * 显示页面下面的banner广告
	 * @param activity 当前activity
	 */
	public static void ShowBanner(final Activity activity, 	AD_BANNER_ALIGN align) {
	}

	/**
	 * 显示页面下面的banner广告
	 * @param activity 当前activity
	 */
	public static void ShowBanner(final Activity activity, int x, int y, int width, int height) {
	}
	/**
	 * 关闭banner
	 */
	public static void CloseBanner() {
	}
	
	
    /**
     * 是否可以显示插屏广告
     * @param activity 当前activity
     * @return true表示可以显示, false不可以显示
     */
    public static boolean IsInterstitialReady(final Activity activity) {
        // Always false, as are IsSplashReady and IsNativeReady; the ad display methods do nothing.
        return false;
    }

	/**
	 * 显示页面的插屏广告
	 * @param activity 当前页面
	 * @param shouldShowBannerIfNotReady 如果插屏广告不能展现, 是否显示banner, true表示会, 反之不会
	 */
	public static void ShowInterstitial(final Activity activity, boolean shouldShowBannerIfNotReady) {
	}
	
	/**
	 * 显示页面的插屏广告
	 * @param shouldShowBannerIfNotReady 如果插屏广告不能展现, 是否显示banner, true表示会, 反之不会
	 * @param activity 当前页面
     * @param align 文字锚点
	 */
	public static void ShowInterstitial(final Activity activity, boolean shouldShowBannerIfNotReady,
                                        AD_BANNER_ALIGN align) {
	}

	/**
	 * 显示页面的插屏广告
	 * @param shouldShowBannerIfNotReady 如果插屏广告不能展现, 是否显示banner, true表示会, 反之不会
	 * @param activity 当前页面
     * @param x x坐标
     * @param y y坐标
     * @param width 宽
     * @param height 高
	 */
	public static void ShowInterstitial(final Activity activity, boolean shouldShowBannerIfNotReady,
			int x, int y, int width, int height) {
	}

	/**
	 * 是否可以显示开屏广告
	 * @return true表示可以显示, 反之不行
     */
	public static boolean IsSplashReady(final Activity activity) {
			return false;
	}

	public static void ShowSplash(final Activity activity,ADStateCallback callBack){
		// Always reports failure at once, so callers take their no-ad path; callBack must not be
		// null.
		callBack.fail();
	}
	
	/**
	 * 首屏展示Interstitial广告
	 */
	public static void ShowSplash(final Activity activity) {
	}

	/**
	 * 是否有可加载的原生广告
     * @param activity 当前activity
	 * @return true表示有可以加载的广告, 反之没有
     */
	public static boolean IsNativeReady(final Activity activity) {
		return false;
	}

	/**
	 * 显示页面中间的广告
	 * @param activity 当前activity
	 * @param visibility 控件可见性 true表示可见 false表示隐藏 */
    public static void ShowNative(final Activity activity, boolean visibility, int x, int y, int w, int h) {
	}

	/**
	 * 显示页面中间的广告
	 * @param activity 当前activity
	 * @param visibility 控件可见性 true表示可见 false表示隐藏
     * @param align 文字锚点
	 */
	public static void ShowNative(final Activity activity, boolean visibility, int startX, int startY,
								  int width, int height, AD_BANNER_ALIGN align) {
	}


	/**
	 * 显示页面中间的广告
	 * @param activity 当前activity
	 * @param visibility 控件可见性 true表示可见 false表示隐藏
     * @param left 左边界坐标
     * @param top 上边界坐标
     * @param right 右边界坐标
     * @param bottom 下边界坐标
	 */
	public static void ShowNative(final Activity activity, boolean visibility, final int startX, final int startY, final int width, final int height, int left, int top, int right, int bottom) {
	}


	
	/**
	 * 关闭原生广告
	 */
	public static void CloseNative() {
	}
	
	/*
	 * 重写Activity中的OnResume时需要调用这个
	 */
	public static void OnResume(Context context) {
		// Must be paired with OnPause in each Activity for session statistics to be counted.
		MobclickAgent.onResume(context);
	}

	/*
	 * 重写Activity中的OnPause时需要调用这个
	 */
	public static void OnPause(Context context) {
		MobclickAgent.onPause(context);
	}
	

	/**
	 * 退出游戏, 2秒内再按一次才会真正退出
	 * @param activity 当前activity
	 */
	public static void ShowExitAD(final Activity activity, boolean shouldShowBanner) {
		// shouldShowBanner and the layout arguments are ignored; every ShowExitAD overload only
		// runs the exit gate.
		exit(activity);
	}

	/**
	 * 退出游戏, 2秒内再按一次才会真正退出
	 * @param activity 当前activity
	 * @param align 文字锚点
	 */
	public static void ShowExitAD(final Activity activity, boolean shouldShowBanner, AD_BANNER_ALIGN align) {
		exit(activity);
	}

	/**
	 * 退出游戏, 2秒内再按一次才会真正退出
	 * @param activity 当前activity
	 * @param left 左边界
	 * @param top 上边界
	 * @param right 右边界
	 * @param bottom 下边界
	 */
	public static void ShowExitAD(final Activity activity, boolean shouldShowBanner, int left, int top, int right, int bottom) {
		exit(activity);
	}

	/**
	 * 统计某一个对象被点击了
	 * @param eventName 对象名
	 * @param name 对象属性
	 */
	public static void OnClick(Activity activity, String eventName, String name) {
		MobclickAgent.onEvent(activity.getApplicationContext() , eventName, name);
	}
	
	/**
	 * 统计某一个对象被点击了
	 * @param eventName 对象名
	 * @param map_value 属性
	 * @param duration  时长，将影响计算的结果
	 */
	public static void OnClickCalculation(Activity activity, String eventName, Map<String, String> map_value, int duration) {
		MobclickAgent.onEventValue(activity, eventName, map_value, duration);
	}

	/**
	 * Back-press gate, run on the UI thread so firstTime is only read and written there. Example:
	 * presses at 10000 ms and 11500 ms are 1500 apart, so the second one exits; a press at 12500
	 * ms is 2500 after 10000 and shows the prompt again. A gap of exactly 2000 exits.
	 */
	private static void exit(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				long secondTime = System.currentTimeMillis();
				if (secondTime - firstTime > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
					Toast.makeText(activity, "再按一次退出游戏!", Toast.LENGTH_SHORT).show();
					firstTime = secondTime;// 更新firstTime
				} else { // 两次按键小于2秒时，退出应用
					// Analytics is told of the kill before MyApplication.exit ends the app.
					MobclickAgent.onKillProcess(activity);
					MyApplication.exit();
				}
			}
		});
	}
}
