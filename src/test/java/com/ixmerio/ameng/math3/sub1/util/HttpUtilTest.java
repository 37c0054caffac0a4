/*
 * Tests HttpUtil's asynchronous requests against a local JDK HttpServer, recording each outcome in
 * a Recorder. The /ok handler stores method, raw query and body in seen and answers with non-ASCII
 * text, so tests check both what was sent and that the reply is decoded as UTF-8. A 404, a bad URL
 * and a refused connection must each reach their own callback, and an empty URL none.
 */
package com.ixmerio.ameng.math3.sub1.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

	private final List<String> seen = new ArrayList<>();
	private HttpServer server;
	private String base;

	/** Records the one callback it gets, with the thread it came on. */
	static class Recorder implements HttpUtil.RequestListener {
		/**
		 * Stays null until a callback arrives; the prefix marks delivery off the main thread, so
		 * each expected value also asserts main-thread delivery.
		 */
		String result;

		public void onComplete(String strRequestUrl, String response) {
			done(strRequestUrl + "|" + response);
		}

		public void onIOException(IOException e) {
			done("IOException");
		}

		public void onFileNotFoundException(FileNotFoundException e) {
			done("FileNotFoundException");
		}

		public void onMalformedURLException(MalformedURLException e) {
			done("MalformedURLException");
		}

		private void done(String what) {
			result = (Looper.myLooper() == Looper.getMainLooper() ? "" : "off main: ") + what;
		}

		/**
		 * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
		 * posted callbacks run; returns null if none came.
		 */
		String await() throws InterruptedException {
			for (int i = 0; i < 500 && result == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			return result;
		}
	}

	@Before
	public void startServer() throws IOException {
		// Starts AppActivity first so AppActivity.getInstance is set while requests run.
		Robolectric.setupActivity(AppActivity.class);
		// Port 0 lets the system pick a free port, read back into base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ok", exchange -> {
			// A GET records an empty body, which gives the trailing space in "GET a=1&b=x+y ".
			String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body);
			byte[] reply = "好的".getBytes(UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static Bundle params(String... pairs) {
		Bundle params = new Bundle();
		// Arguments are read as key, value pairs, so their count must be even.
		for (int i = 0; i < pairs.length; i += 2) {
			params.putString(pairs[i], pairs[i + 1]);
		}
		return params;
	}

	@Test
	public void sendMsgGetsWithTheParamsInTheQuery() throws InterruptedException {
		Recorder recorder = new Recorder();
		HttpUtil.sendMsg(base + "/ok", params("a", "1", "b", "x y"), recorder);
		assertEquals(base + "/ok|好的", recorder.await());
		assertEquals(List.of("GET a=1&b=x+y "), seen);
	}

	@Test
	public void asyncRequestPostsTheParamsInTheBody() throws InterruptedException {
		Recorder recorder = new Recorder();
		HttpUtil.asyncRequest("host:", base + "/ok", "json", params("a", "1"), "POST", recorder);
		assertEquals(base + "/ok|好的", recorder.await());
		// With POST there is no query, so getRawQuery gives null and the params arrive as the
		// body.
		assertEquals(List.of("POST null a=1"), seen);
	}

	@Test
	public void failuresReachTheirCallbacks() throws Exception {
		Recorder notFound = new Recorder();
		// No context serves /missing, so the server answers 404.
		HttpUtil.asyncRequest("", base + "/missing", "json", params(), "GET", notFound);
		assertEquals("FileNotFoundException", notFound.await());

		Recorder malformed = new Recorder();
		// A URL with no scheme fails to parse.
		HttpUtil.asyncRequest("", "nowhere/ok", "json", params(), "GET", malformed);
		assertEquals("MalformedURLException", malformed.await());

		int closedPort;
		// Binding and closing a socket gives a port nothing listens on, so the connect is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		Recorder refused = new Recorder();
		HttpUtil.asyncRequest("", "http://127.0.0.1:" + closedPort + "/ok", "json", params(), "GET", refused);
		assertEquals("IOException", refused.await());

		Recorder empty = new Recorder();
		// After one drain of the main looper no callback has reached this recorder.
		HttpUtil.asyncRequest("", "", "json", params(), "GET", empty);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(empty.result);
	}
}
