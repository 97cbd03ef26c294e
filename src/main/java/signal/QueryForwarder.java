package signal;

import callbacks.ResultCallback;

import com.google.android.gms.ads.query.QueryInfo;

/** Passes a query on to the result callback it keeps, and an error to the error listener. */
public class QueryForwarder<T extends ResultCallback> implements QueryListener {

    public final T callback;
    public final ErrorListener errorListener;

    public QueryForwarder(T callback, ErrorListener errorListener) {
        this.callback = callback;
        this.errorListener = errorListener;
    }

    @Override
    public void onFailure(String error) {
        errorListener.onError(error);
    }

    @Override
    public void onQueryInfo(String adUnitId, String query, QueryInfo info) {
        callback.onResult(adUnitId, query);
    }
}
