package report;

/** A crash report; only its session summary type is used. */
public class CrashReport {

	public static class SessionSummary {
	}
}
