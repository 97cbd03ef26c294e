package signal;

import com.google.android.gms.ads.query.QueryInfo;

/** Gets a generated query with the ad unit id it was made for, or the error. */
public interface QueryListener {
    void onFailure(String error);

    void onQueryInfo(String adUnitId, String query, QueryInfo info);
}
