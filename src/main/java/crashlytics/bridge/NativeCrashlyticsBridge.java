/*
 * Wraps a Deferred NativeComponent. The constructor registers a callback that stores the component
 * in an AtomicReference, and each query method reads that reference when it is called. openSession
 * skips the reference and queues on the Deferred instead, so a session opened before the component
 * arrives still reaches it through openNativeSession.
 */
package crashlytics.bridge;

import inject.Deferred;
import inject.Provider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import report.CrashReport;
import report.SessionData;

/** Forwards calls to the {@link NativeComponent} once it becomes available.
 * <p>
 * Until the native component is provided, a no-op file provider is returned and
 * the native checks report {@code false}.
 */
public final class NativeCrashlyticsBridge implements NativeComponent {
	public static final SessionFiles NO_OP_NATIVE = new NullNativeFileProvider();
	/**
	 * Written only by onNativeComponentAvailable and read by each query method. The
	 * AtomicReference makes that write visible to callers on other threads.
	 */
	public final AtomicReference<NativeComponent> nativeComponent = new AtomicReference<>(null);
	public final Deferred<NativeComponent> nativeComponentProvider;
	public NativeCrashlyticsBridge(Deferred<NativeComponent> nativeComponent) {
		nativeComponentProvider = nativeComponent;
		nativeComponent.whenAvailable(crashlyticsNativeComponent -> onNativeComponentAvailable(
				  crashlyticsNativeComponent));
	}
	private void onNativeComponentAvailable(Provider<NativeComponent> handle) {
		CrashlyticsLogger.getInstance().debug("Crashlytics native component now available.");
		nativeComponent.set(handle.get());
	}

	public static void openNativeSession(
			  String sessionId, String generator, long startedAtSeconds, SessionData context,
			  Provider<NativeComponent> handle) {
		NativeComponent comp = (NativeComponent) handle.get();
		comp.openSession(sessionId, generator, startedAtSeconds, context);
	}

	//region NativeComponent
	@Override
	public SessionFiles getSessionFiles(String sessionID) {
		NativeComponent component = nativeComponent.get();
		// The reference is read once into a local, so the null check and the forwarded call use
		// the same component.
		return component == null ? NO_OP_NATIVE : component.getSessionFiles(sessionID);
	}

	@Override
	public boolean isNativeSupported() {
		NativeComponent component = nativeComponent.get();
		return component != null && component.isNativeSupported();
	}

	@Override
	public boolean hasNativeSession(String sessionID) {
		NativeComponent component = nativeComponent.get();
		return component != null && component.hasNativeSession(sessionID);
	}

	@Override
	public void openSession(
			  String sessionId, String generator, long startedAtSeconds,
			  SessionData context) {
		CrashlyticsLogger.getInstance().info("Deferring native open session: " + sessionId);
		// The arguments are captured in the lambda and passed unchanged to openNativeSession when
		// the Deferred delivers its provider.
		nativeComponentProvider.whenAvailable(
				  crashlyticsNativeComponent ->
							 openNativeSession(
										sessionId, generator, startedAtSeconds, context, crashlyticsNativeComponent));
	}

	/**
	 * Every method returns null, so callers of getSessionFiles must handle null files and a null
	 * summary while no component is present.
	 */
	public static final class NullNativeFileProvider implements SessionFiles {
		@Override
		public File getMetadataFile() {
			return null;
		}

		@Override
		public File getSessionFile() {
			return null;
		}

		@Override
		public File getAppFile() {
			return null;
		}

		@Override
		public CrashReport.SessionSummary getSessionSummary() {
			return null;
		}

		@Override
		public File getDeviceFile() {
			return null;
		}

		@Override
		public File getBinaryImagesFile() {
			return null;
		}

		@Override
		public File getMinidumpFile() {
			return null;
		}
	}
}
