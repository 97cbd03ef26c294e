/*
 * Builds AdMob ad requests from one shared AdRequestConfig. Both build methods start from
 * newBuilder, which sets the config's request agent and attaches its network extras for
 * AdMobAdapter. buildRequestWithString also sets an ad string before building.
 */
package ads.request;

import adconfig.AdRequestConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {

	public AdRequestConfig requestParams;

	public AdRequestFactory(AdRequestConfig params) {
		requestParams = params;
	}

	public AdRequest buildRequest() {
		AdRequest.Builder builder = newBuilder();
		return builder.build();
	}

	public AdRequest buildRequestWithString(String adString) {
		AdRequest.Builder builder = newBuilder();
		builder.setAdString(adString);
		return builder.build();
	}

	public AdRequest.Builder newBuilder() {
		AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(requestParams.getRequestAgent());

		builder.addNetworkExtrasBundle(AdMobAdapter.class, requestParams.getNetworkExtras());

		return builder;
	}
}
