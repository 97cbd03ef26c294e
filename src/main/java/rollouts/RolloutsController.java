package rollouts;

import crashlytics.bridge.RolloutsStateSubscriber;

/** Takes subscribers to rollout state, each under a key. */
public interface RolloutsController {
	void registerSubscriber(String key, RolloutsStateSubscriber subscriber);
}
