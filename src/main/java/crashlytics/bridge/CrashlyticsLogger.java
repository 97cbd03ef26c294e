/*
 * Forwards debug, info and warning messages to Android's Log under the one Crashlytics tag. The
 * shared instance is kept in INSTANCE and returned by getInstance.
 */
package crashlytics.bridge;

import android.util.Log;

/** Logs the crash-report bridge's messages under one tag. */
public class CrashlyticsLogger {

	public static final String TAG = "Crashlytics";
	public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

	public static CrashlyticsLogger getInstance() {
		return INSTANCE;
	}

	public void debug(String message) {
		Log.d(TAG, message);
	}

	public void info(String message) {
		Log.i(TAG, message);
	}

	public void warning(String message) {
		Log.w(TAG, message);
	}
}
