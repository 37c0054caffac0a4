/*
 * Runs HTTP requests off the main thread and hands each outcome back on the UI thread of
 * `AppActivity.getInstance()`. `sendMsg` is the short form of `asyncRequest`. `asyncRequest` logs
 * the request, picks an `Http` method by type and URL, and reports the response or the exception
 * through one `RequestListener` callback.
 */
package com.ixmerio.ameng.math3.sub1.util;

import android.os.Bundle;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.cocos2dx.javascript.AppActivity;

public class HttpUtil {

	static String TAG = "util log";

	public static void sendMsg(String strUrl, Bundle params,
			RequestListener requestListener) {
		// Empty host, type "yuyoo" and GET, so the request always goes through `Http.openUrl`.
		asyncRequest("", strUrl, "yuyoo", params, "GET", requestListener);
	}

	public static void asyncRequest(final String strRequestHost,
			final String strRequestUrl, final String strHttpType,
			final Bundle params, final String httpMethod,
			final RequestListener requestListener) {

		// On an empty URL the method only logs: no thread starts and the listener is never called.
		if (strRequestUrl.equals("")) {
			Log.d("Util http request", ":Async request url is empty.");
		} else {
			// `params` must be non-null here, since `toString` is called on it. The host appears
			// only in this log text; the requests below use `strRequestUrl` alone.
			final String strLog = "[url=" + strRequestHost + strRequestUrl
					+ "]" + " [params=" + params.toString() + "]"
					+ " [httpType=" + strHttpType + "]" + " [httpMethod="
					+ httpMethod + "]";
			Log.d("Util http requeset", "request = " + strLog);

			new Thread() {
				@Override
				public void run() {
					// `FileNotFoundException` and `MalformedURLException` extend `IOException`, so
					// their catches must come before the `IOException` one.
					try {
						final String resp;
						// Type "yuyoo" wins regardless of scheme. Otherwise a URL containing
						// "https" anywhere, even in a query, goes to `openhttpsUrl`, and the rest
						// go to `opennewUrl`.
						if (strHttpType.equals("yuyoo")) {
							resp = Http.openUrl(strRequestUrl, httpMethod,
									params, "");
						} else if (strRequestUrl.contains("https")) {
							resp = Http.openhttpsUrl(strRequestUrl, httpMethod,
									params, "");
						} else {
							resp = Http.opennewUrl(strRequestUrl, httpMethod,
									params, "");
						}
						// `resp` is final so the `Runnable` can capture it, and listener callbacks
						// run on the UI thread.
						AppActivity
								.getInstance()
								.runOnUiThread(
										new Runnable() {
											@Override
											public void run() {
												String strNewLog = strLog + " [response="
														+ resp + "]";

												Log.d("Util http request",
														strNewLog);

												requestListener.onComplete(
														strRequestUrl, resp);
											}
										});
					} catch (final FileNotFoundException ex) {
						String strNewLog = strLog + " [error=" + ex.getMessage()
								+ "]";
						Log.d("Util http request", strNewLog);
						AppActivity.getInstance().runOnUiThread(
								new Runnable() {
									@Override
									public void run() {
										requestListener
												.onFileNotFoundException(ex);
									}
								});
					} catch (final MalformedURLException ex) {
						String strNewLog = strLog + " [error=" + ex.getMessage()
								+ "]";
						Log.d(TAG, strNewLog);
						AppActivity.getInstance().runOnUiThread(
								new Runnable() {
									@Override
									public void run() {
										requestListener
												.onMalformedURLException(ex);
									}
								});
					} catch (final IOException ex) {
						String strNewLog = strLog + " [error=" + ex.getMessage()
								+ "]";
						Log.d(TAG, strNewLog);
						AppActivity.getInstance().runOnUiThread(
								new Runnable() {
									@Override
									public void run() {
										requestListener.onIOException(ex);
									}
								});
					}
				}
			}.start();
		}
	}

	/**
	 * Exactly one of these methods is called per request with a non-empty URL.
	 */
	public static interface RequestListener {

		public void onComplete(String strRequestUrl, String response);

		public void onIOException(IOException e);

		public void onFileNotFoundException(FileNotFoundException e);

		public void onMalformedURLException(MalformedURLException e);
	}
}
