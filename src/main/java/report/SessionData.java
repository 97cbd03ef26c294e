package report;

/** The data a native session is opened with. */
public class SessionData {
}
