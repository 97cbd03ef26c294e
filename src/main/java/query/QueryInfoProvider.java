/*
 * Generates ad query info through the Google Mobile Ads QueryInfo API for a given ad type.
 * requestQuery looks up the ad unit id for the type and hands off to generateQuery. generateQuery
 * builds an AdRequest from the factory, wraps the result and error callbacks in a QueryForwarder
 * inside a QueryCallback, and starts generation with the mapped AdFormat. Results arrive later
 * through those callbacks rather than as a return value.
 */
package query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import callbacks.ResultCallback;

import format.AdType;

import ads.request2.AdRequestFactory;

import signal.ErrorListener;
import signal.QueryForwarder;
import signal.QuerySource;

public class QueryInfoProvider extends QuerySource {

    public AdRequestFactory requestFactory;

    public QueryInfoProvider(AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    /**
     * Implementation:
     * Steps:
     *    1. Build AdRequest from factory
     *    2. Create QueryCallback
     *    3. Call QueryInfo generation.
     */
    @Override
    public void generateQuery(Context context, String adUnitId, AdType adFormat,
                  ResultCallback callback,
                  ErrorListener errorCallback) {

        AdRequest adRequest = requestFactory.build();

        QueryCallback qCallback = new QueryCallback(adUnitId,
                new QueryForwarder<>(callback, errorCallback));
        // Generation is asynchronous, so this method returns before either callback fires.
        QueryInfo.generate(context, toAdFormat(adFormat), adRequest, qCallback);
    }

    @Override
    public void requestQuery(Context context, AdType adFormat, ResultCallback callback, ErrorListener errorCallback) {
        String adUnitId = getAdUnitId(adFormat);
        generateQuery(context, adUnitId, adFormat, callback, errorCallback);
    }

    /**
     * Any AdType other than banner, rewarded and interstitial maps to AdFormat.UNKNOWN.
     */
    public AdFormat toAdFormat(AdType adFormat) {
        switch(adFormat) {
            case BANNER:
                return AdFormat.BANNER;
            case REWARDED:
                return AdFormat.REWARDED;
            case INTERSTITIAL:
                return AdFormat.INTERSTITIAL;
            default:
                return AdFormat.UNKNOWN;
        }
    }
}
