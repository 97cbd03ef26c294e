// Stand-in for the Google Mobile Ads AdFormat, which no reachable registry serves.
package com.google.android.gms.ads;

public enum AdFormat {
	BANNER, INTERSTITIAL, REWARDED, UNKNOWN
}
