package adconfig;

import android.os.Bundle;

/** The request agent and the AdMob extras that every ad request carries. */
public class AdRequestConfig {

	public String requestAgent;
	public Bundle networkExtras;

	public AdRequestConfig(String requestAgent, Bundle networkExtras) {
		this.requestAgent = requestAgent;
		this.networkExtras = networkExtras;
	}

	public String getRequestAgent() {
		return requestAgent;
	}

	public Bundle getNetworkExtras() {
		return networkExtras;
	}
}
