package common.api;

import com.google.android.gms.common.Feature;

/** Thrown when a required {@link Feature} is missing. */
public final class MissingFeatureException extends UnsupportedOperationException {

	public final Feature feature;

	/**
	 * No message is passed to super, because getMessage builds it from the feature instead.
	 */
	public MissingFeatureException(Feature feature) {
		this.feature = feature;
	}

	@Override
	public String getMessage() {
		return "Missing " + feature;
	}
}
