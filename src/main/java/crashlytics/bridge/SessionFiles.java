package crashlytics.bridge;

import java.io.File;

import report.CrashReport;

/** The files a native session left behind. */
public interface SessionFiles {

	File getMetadataFile();

	File getSessionFile();

	File getAppFile();

	CrashReport.SessionSummary getSessionSummary();

	File getDeviceFile();

	File getBinaryImagesFile();

	File getMinidumpFile();
}
