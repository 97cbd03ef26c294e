/*
 * Tests that the native bridge and the rollouts registrar hold calls made before a deferred
 * dependency arrives, then act on them once it does. Later is a hand-run Deferred: handlers passed
 * to whenAvailable wait in a list until set supplies the value, and any handler passed after that
 * runs at once. The fake components write what they receive into the shared calls list, and the
 * tests compare that list and the log output.
 */
package crashlytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import inject.Deferred;
import inject.Provider;

import java.util.ArrayList;
import java.util.List;

import metadata.UserMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import report.SessionData;
import rollouts.RolloutsController;

@RunWith(RobolectricTestRunner.class)
public class NativeCrashlyticsBridgeTest {

	/** A value set later, handed to every waiting handler. */
	static class Later<T> implements Deferred<T> {
		/**
		 * Stays null until set is called; whenAvailable uses the null check to choose between
		 * running a handler now and queueing it.
		 */
		Provider<T> provider;
		final List<DeferredHandler<T>> waiting = new ArrayList<>();

		public void whenAvailable(DeferredHandler<T> handler) {
			if (provider != null) handler.handle(provider);
			else waiting.add(handler);
		}

		void set(T value) {
			provider = () -> value;
			// Each waiting handler runs in the order it was added; the list is not cleared, so
			// calling set a second time would run them all again.
			waiting.forEach(handler -> handler.handle(provider));
		}
	}

	final List<String> calls = new ArrayList<>();

	@Test
	public void forwardsToTheNativeComponentOnceItArrives() {
		Later<NativeComponent> later = new Later<>();
		NativeCrashlyticsBridge bridge = new NativeCrashlyticsBridge(later);
		SessionData data = new SessionData();
		bridge.openSession("s1", "cards/1.0", 42L, data);
		// Before the component arrives, the bridge returns its NO_OP_NATIVE object and reports no
		// native support.
		assertSame(NativeCrashlyticsBridge.NO_OP_NATIVE, bridge.getSessionFiles("s1"));
		assertFalse(bridge.isNativeSupported());
		later.set(new NativeComponent() {
			public SessionFiles getSessionFiles(String id) {
				return null;
			}

			public boolean isNativeSupported() {
				return true;
			}

			public boolean hasNativeSession(String id) {
				return id.equals("s1");
			}

			public void openSession(String id, String generator, long startedAt, SessionData sessionData) {
				calls.add(id + " " + generator + " " + startedAt + " " + (sessionData == data));
			}
		});
		// The openSession call made before the component existed is replayed with the same id,
		// generator, start time and the very same SessionData object.
		assertEquals(List.of("s1 cards/1.0 42 true"), calls);
		assertTrue(bridge.isNativeSupported());
		assertTrue(bridge.hasNativeSession("s1"));
		assertFalse(bridge.hasNativeSession("s2"));
	}

	@Test
	public void registersTheRolloutsSubscriberWhenTheControllerArrives() {
		Later<RolloutsController> later = new Later<>();
		RolloutsRegistrar registrar = new RolloutsRegistrar(later);
		UserMetadata metadata = new UserMetadata();
		// Registering with null metadata only logs a warning and leads to no subscription; only
		// the second call reaches the controller, which is why calls ends up with one entry.
		registrar.registerRolloutsListener(null);
		registrar.registerRolloutsListener(metadata);
		// The controller is given as a lambda taking a key and a subscriber; it records the key
		// and whether the subscriber carries the metadata passed in.
		later.set((key, subscriber) -> calls.add(key + " " + (subscriber.userMetadata == metadata)));
		assertEquals(List.of("firebase true"), calls);
		assertEquals("Didn't successfully register with UserMetadata for rollouts listener",
				ShadowLog.getLogsForTag(CrashlyticsLogger.TAG).get(0).msg);
	}
}
