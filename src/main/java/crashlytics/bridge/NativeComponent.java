package crashlytics.bridge;

import report.SessionData;

/** Native crash reporting: the files of a session, and opening one. */
public interface NativeComponent {

	SessionFiles getSessionFiles(String sessionId);

	boolean isNativeSupported();

	boolean hasNativeSession(String sessionId);

	void openSession(String sessionId, String generator, long startedAtSeconds, SessionData sessionData);
}
