/*
 * Compares JSON by value. isSameJson requires the same key count and then checks each key of a
 * against b. isSameValue recurses into nested objects and arrays, compares numbers as doubles, and
 * hands every other value to equals. Arrays must match element by element in order.
 */
package json;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON compared by value: same keys and values in any key order; numbers by their value. */
public final class JsonUtils {

  public static boolean isSameJson(JSONObject a, JSONObject b) {
    // Two nulls count as the same; a single null never matches.
    if (a == null || b == null) return a == b;
    // Once the lengths match, finding every key of a in b proves the key sets are equal, so b
    // needs no second pass.
    if (a.length() != b.length()) return false;
    for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
      String key = keys.next();
      if (!b.has(key) || !isSameValue(a.opt(key), b.opt(key))) return false;
    }
    return true;
  }

  public static boolean isSameValue(Object a, Object b) {
    if (a instanceof JSONObject && b instanceof JSONObject) return isSameJson((JSONObject) a, (JSONObject) b);
    // As doubles, Integer 1, Long 1 and Double 1.0 all compare equal.
    if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    if (a instanceof JSONArray && b instanceof JSONArray) {
      JSONArray x = (JSONArray) a, y = (JSONArray) b;
      if (x.length() != y.length()) return false;
      for (int i = 0; i < x.length(); i++) {
        if (!isSameValue(x.opt(i), y.opt(i))) return false;
      }
      return true;
    }
    return Objects.equals(a, b);
  }
}
