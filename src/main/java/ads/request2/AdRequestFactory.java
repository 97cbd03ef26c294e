/*
 * Builds ad requests that carry the request agent and the AdMob network extras from the stored
 * AdRequestConfig, with or without an ad string.
 */
package ads.request2;

import adconfig.AdRequestConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
  public AdRequestConfig settings;
  public AdRequestFactory(AdRequestConfig settings) {
    this.settings = settings;
  }

  public AdRequest build() {
    return newRequest().build();
  }

  public AdRequest buildWithAd(String adString) {
    return newRequest().setAdString(adString).build();
  }

  /**
   * Returns the builder unbuilt so that callers such as buildWithAd can add settings first.
   */
  public AdRequest.Builder newRequest() {
    return new AdRequest.Builder()
        .setRequestAgent(settings.getRequestAgent())
        .addNetworkExtrasBundle(AdMobAdapter.class, settings.getNetworkExtras());
  }
}
