// Stand-in for the Google Mobile Ads query-info callback, which no reachable registry serves.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {

	public void onFailure(String error) {
	}

	public void onSuccess(QueryInfo queryInfo) {
	}
}
