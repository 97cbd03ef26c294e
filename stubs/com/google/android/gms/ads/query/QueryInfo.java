// Stand-in for the Google Mobile Ads QueryInfo, which no reachable registry serves: builds the query from the format and the request, answering later on the main looper.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryInfo {

	public final String query;

	public QueryInfo(String query) {
		this.query = query;
	}

	public String getQuery() {
		return query;
	}

	/** Calls back exactly once: the query as JSON of format, agent, ad string and extras, or why it can't be made. */
	public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
		String error = null;
		JSONObject query = new JSONObject();
		if (format == AdFormat.UNKNOWN || request == null) {
			error = "Cannot generate a query for format " + format + (request == null ? " without a request" : "");
		} else {
			try {
				query.put("format", format.name()).put("agent", request.requestAgent).put("adString", request.adString);
				for (Map.Entry<Class<?>, Bundle> extras : request.networkExtras.entrySet()) {
					JSONObject values = new JSONObject();
					for (String key : extras.getValue().keySet()) values.put(key, String.valueOf(extras.getValue().get(key)));
					query.put(extras.getKey().getSimpleName(), values);
				}
			} catch (JSONException e) {
				error = e.getMessage();
			}
		}
		String failure = error;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (failure != null) callback.onFailure(failure);
			else callback.onSuccess(new QueryInfo(query.toString()));
		});
	}
}
