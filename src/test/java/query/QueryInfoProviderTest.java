/*
 * Tests two ad request factories and the query provider built on the second one. Both tests share
 * config's agent and its extras Bundle. The second factory reads config each time it builds, so a
 * changed agent shows up in later requests. The provider delivers its result only after the main
 * looper is idled, giving either the ad unit id and a JSON query to the success listener or a
 * message to the error listener.
 */
package query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import adconfig.AdRequestConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import format.AdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryInfoProviderTest {

    final Bundle extras = new Bundle();
    final AdRequestConfig config = new AdRequestConfig("cards-agent", extras);

    @Test
    public void requestCarriesAgentExtrasAndAdString() {
        extras.putString("npa", "1");
        ads.request.AdRequestFactory factory = new ads.request.AdRequestFactory(config);
        AdRequest request = factory.buildRequestWithString("ad-xyz");
        assertEquals("cards-agent", request.getRequestAgent());
        // assertSame shows that the request holds the config's own extras Bundle for the AdMob
        // adapter.
        assertSame(extras, request.getNetworkExtrasBundle(AdMobAdapter.class));
        assertEquals("ad-xyz", request.getAdString());
        // A request built without an ad string has a null ad string.
        assertNull(factory.buildRequest().getAdString());
    }

    @Test
    public void secondFactoryReadsTheConfigOnEachRequest() {
        ads.request2.AdRequestFactory factory = new ads.request2.AdRequestFactory(config);
        assertEquals("cards-agent", factory.build().getRequestAgent());
        // The agent is changed after the first build; the next request picks up the new value.
        config.requestAgent = "agent-2";
        AdRequest request = factory.buildWithAd("ad-2");
        assertEquals("agent-2", request.getRequestAgent());
        assertEquals("ad-2", request.getAdString());
    }

    @Test
    public void queryIsGeneratedForTheFormatsAdUnit() throws Exception {
        extras.putString("npa", "1");
        QueryInfoProvider provider = new QueryInfoProvider(new ads.request2.AdRequestFactory(config));
        // requestQuery looks up the ad unit for the format in adUnitIds and passes that id to the
        // success listener.
        provider.adUnitIds.put(AdType.REWARDED, "unit-rewarded");
        List<String> results = new ArrayList<>();
        provider.requestQuery(RuntimeEnvironment.getApplication(), AdType.REWARDED,
                (adUnitId, query) -> results.add(adUnitId + " " + query), results::add);
        // Nothing is delivered until the main looper runs.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("unit-rewarded "));
        JSONObject query = new JSONObject(results.get(0).substring("unit-rewarded ".length()));
        assertEquals("REWARDED", query.getString("format"));
        assertEquals("cards-agent", query.getString("agent"));
        // The npa extra appears in the query under the AdMobAdapter key, next to the format and
        // the agent.
        assertEquals("1", query.getJSONObject("AdMobAdapter").getString("npa"));
    }

    @Test
    public void formatWithoutQueryFailsThroughTheErrorListener() {
        QueryInfoProvider provider = new QueryInfoProvider(new ads.request2.AdRequestFactory(config));
        List<String> errors = new ArrayList<>();
        provider.generateQuery(RuntimeEnvironment.getApplication(), "unit-native", AdType.NATIVE,
                (adUnitId, query) -> errors.add("unexpected result"), errors::add);
        shadowOf(Looper.getMainLooper()).idle();
        // NATIVE cannot be turned into a query, and the error message names the format as UNKNOWN.
        assertEquals(List.of("Cannot generate a query for format UNKNOWN"), errors);
    }
}
