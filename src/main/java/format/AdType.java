package format;

/** The ad formats a query can be asked for; the ad SDK has no query format for NATIVE. */
public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
