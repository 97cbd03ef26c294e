package signal;

import android.content.Context;

import callbacks.ResultCallback;

import format.AdType;

import java.util.EnumMap;
import java.util.Map;

/** Makes queries for ad units; the ad unit id of each format is configured in adUnitIds. */
public abstract class QuerySource {

    public final Map<AdType, String> adUnitIds = new EnumMap<>(AdType.class);

    public abstract void generateQuery(Context context, String adUnitId, AdType adFormat, ResultCallback callback,
                                       ErrorListener errorCallback);

    public abstract void requestQuery(Context context, AdType adFormat, ResultCallback callback, ErrorListener errorCallback);

    public String getAdUnitId(AdType adFormat) {
        return adUnitIds.get(adFormat);
    }
}
