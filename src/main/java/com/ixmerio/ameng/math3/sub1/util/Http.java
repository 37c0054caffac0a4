/*
 * Performs one blocking HTTP request from a Bundle of parameters and returns the whole body as
 * UTF-8 text; openhttpsUrl and opennewUrl forward to openUrl unchanged.
 */
package com.ixmerio.ameng.math3.sub1.util;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Http {

	/**
	 * Sends the request and returns the response body. GET carries the params in the query, other
	 * methods in the body. A 404 or 410 status throws FileNotFoundException, another error status
	 * IOException, a bad URL MalformedURLException.
	 */
	public static String openUrl(String strUrl, String method, Bundle params,
			String extra) throws IOException {
		StringBuilder query = new StringBuilder();
		// Each value goes through String.valueOf, so a null value is sent as "null"; a=1 and b="x
		// y" encode to a=1&b=x+y.
		for (String key : params.keySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(key, "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
		}
		boolean get = method.equals("GET");
		if (get && query.length() > 0) {
			// Joins with & if the URL already has a query: base?x=1 becomes base?x=1&a=1.
			strUrl += (strUrl.contains("?") ? "&" : "?") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(strUrl).openConnection();
		try {
			conn.setRequestMethod(method);
			// Other methods write the same string as the body, even when it is empty.
			if (!get) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Bytes are collected first and decoded once, so a character split across two reads
			// stays whole.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs after success or any exception.
			conn.disconnect();
		}
	}

	public static String openhttpsUrl(String strUrl, String method, Bundle params,
			String extra) throws IOException {
		return openUrl(strUrl, method, params, extra);
	}

	public static String opennewUrl(String strUrl, String method, Bundle params,
			String extra) throws IOException {
		return openUrl(strUrl, method, params, extra);
	}
}
