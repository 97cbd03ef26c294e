/*
 * A static wrapper over one libGDX Preferences store named "Save", with typed reads that fall back
 * to a default when the key is absent and typed writes that flush to storage at once.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SavePrefs {
    /**
     * Opened when the class is first used, so Gdx.app must be initialized by then.
     */
    public static Preferences prefs = Gdx.app.getPreferences("Save");
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
    public static int getInt(String key, int defaultValue) {
        return prefs.getInteger(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }


    public static void setBoolean(String key, boolean value) {
        prefs.putBoolean(key, value).flush();
    }

    public static void setInt(String key, int value) {
        prefs.putInteger(key, value).flush();
    }

    public static void setLong(String key, long value) {
        prefs.putLong(key, value).flush();
    }

    public static void setString(String key, String value) {
        prefs.putString(key, value).flush();
    }
}
