// Stand-in: engine name m2.p_2 for com.badlogic.gdx.Preferences; a/b/c/e = getLong/getBoolean/getInteger/getString with defaults, d = putInteger.
package m2;

import com.badlogic.gdx.Preferences;

public class p_2 {
    private final Preferences prefs;

    p_2(Preferences prefs) { this.prefs = prefs; }

    public long a(String key, long defValue) { return prefs.getLong(key, defValue); }

    public boolean b(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    public int c(String key, int defValue) { return prefs.getInteger(key, defValue); }

    public String e(String key, String defValue) { return prefs.getString(key, defValue); }

    public p_2 d(String key, int value) { prefs.putInteger(key, value); return this; }

    public p_2 putBoolean(String key, boolean value) { prefs.putBoolean(key, value); return this; }

    public p_2 putLong(String key, long value) { prefs.putLong(key, value); return this; }

    public p_2 putString(String key, String value) { prefs.putString(key, value); return this; }

    public void flush() { prefs.flush(); }
}
