package crashlytics.bridge;

import metadata.UserMetadata;

/** Subscribes to rollout state on behalf of the user metadata it was made for. */
public class RolloutsStateSubscriber {

	public final UserMetadata userMetadata;

	public RolloutsStateSubscriber(UserMetadata userMetadata) {
		this.userMetadata = userMetadata;
	}
}
