// Stand-in for the Google Mobile Ads AdMob adapter, which no reachable registry serves: only its class keys the extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
