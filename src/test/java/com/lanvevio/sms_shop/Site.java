/*
 * Keeps one static server for all tests in the JVM and the helpers that step the app. waitFor
 * drains the main looper and polls a condition. next starts the screen another one asked for. home
 * combines them to get from SplashScreen to OtherApps. Tests call start in setUp, and a test that
 * calls stop must call start again.
 */
package com.lanvevio.sms_shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import site.SiteServer;

/**
 * Runs the server stand-in for the tests, and steps the app as the phone does: it runs the main
 * looper while the app's requests go on in the background, and starts each screen it asks for.
 */
final class Site {
	private static HttpServer server;
	private static int port;

	/** Starts the stand-in, the first time on a free port, later again on the same one. */
	static void start() throws Exception {
		// A running server is left alone, so calling start before every test is cheap.
		if (server == null) {
			server = SiteServer.start(port);
			port = server.getAddress().getPort();
			// The app finds its server through this property, the same one Phone takes from
			// -Dsms_shop.site.
			System.setProperty("sms_shop.site", "http://127.0.0.1:" + port + "/");
		}
	}

	static void stop() {
		server.stop(0);
		// Clearing the field lets the next start bring the server back on the saved port.
		server = null;
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Running the main looper executes work posted from background threads, such as
			// onPostExecute and runOnUiThread bodies.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app did not get there in 10 s");
			}
			// The short sleep gives the app's background threads time to progress between polls.
			Thread.sleep(20);
		}
	}

	/** Starts the screen that from asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// This removes the intent it returns. If the screen asked for nothing, it is null and
		// getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the app from SplashScreen and gives the home screen that it opens. */
	static OtherApps home() throws Exception {
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// peek leaves the intent in place, so next() can still take it.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return next(splash);
	}
}
