package crashlytics.bridge;

import inject.Deferred;
import inject.Provider;

import metadata.UserMetadata;

import rollouts.RolloutsController;

/**
 * An adapter to bridge between UserMetadata and APIs that use rollout language
 * as a concept (e.g. {@link RolloutsController}).
 */
public class RolloutsRegistrar {
  public final Deferred<RolloutsController> rolloutsProvider;
  public RolloutsRegistrar(Deferred<RolloutsController> rolloutsProvider) {
    this.rolloutsProvider = rolloutsProvider;
  }
  /**
   * Registers the subscriber under the "firebase" key, then logs the registration.
   */
  public static void subscribe(RolloutsStateSubscriber rolloutsState, Provider<RolloutsController> handle) {
    RolloutsController rolloutsController = handle.get();
    rolloutsController.registerSubscriber("firebase", rolloutsState);
    CrashlyticsLogger.getInstance().debug("Registering RemoteConfig Rollouts subscriber");
  }
  /**
   * Registers the rollouts listener for the given UserMetadata once the rollouts
   * controller is available.
   *
   * @param userMetadata UserMetadata instance the listener is created for.
   */
  public void registerRolloutsListener(UserMetadata userMetadata) {
    // Null metadata only logs a warning, and no subscriber is created or registered.
    if (userMetadata == null) {
      CrashlyticsLogger.getInstance().warning("Didn't successfully register with UserMetadata for rollouts listener");
      return;
    }
    // The subscriber is built now, but it is registered only when the deferred controller becomes
    // available.
    RolloutsStateSubscriber rolloutsState = new RolloutsStateSubscriber(userMetadata);
    rolloutsProvider.whenAvailable(
          (handle) -> subscribe(rolloutsState, handle));
  }
}
