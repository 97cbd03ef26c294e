/*
 * Adapts query info generation results to a QueryListener. A failure passes its error string
 * through unchanged; a success passes the stored ad unit id, the generated query string and the
 * full QueryInfo.
 */
package query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signal.QueryListener;

/**
 * Forwards the QueryInfoGenerationCallback notifications to the given listener,
 * together with the ad unit id.
 */

public class QueryCallback extends QueryInfoGenerationCallback {

    public String adUnitId;
    public QueryListener callback;

    public QueryCallback(String adUnitId, QueryListener callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }
    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // The ad unit id comes from the constructor because onSuccess only receives the QueryInfo.
        callback.onQueryInfo(adUnitId, queryInfo.getQuery(), queryInfo);
    }
}
