// Stand-in for the Google Mobile Ads AdRequest, which no reachable registry serves: keeps the agent, the extras by adapter class and the ad string.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {

	public final String requestAgent;
	public final Map<Class<?>, Bundle> networkExtras;
	public final String adString;

	AdRequest(Builder builder) {
		requestAgent = builder.requestAgent;
		networkExtras = new HashMap<>(builder.networkExtras);
		adString = builder.adString;
	}

	public String getRequestAgent() {
		return requestAgent;
	}

	public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
		return networkExtras.get(adapterClass);
	}

	public String getAdString() {
		return adString;
	}

	/** Each setter changes this builder and returns it. */
	public static class Builder {
		String requestAgent;
		final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
		String adString;

		public Builder setRequestAgent(String requestAgent) {
			this.requestAgent = requestAgent;
			return this;
		}

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			networkExtras.put(adapterClass, extras);
			return this;
		}

		public Builder setAdString(String adString) {
			this.adString = adString;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
