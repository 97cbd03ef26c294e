package app.core;

public class SavePrefs {
    /**
     * All values live in the single preferences store named "Save".
     */
    public static m2.p_2 prefs = m2.i_2.a.m("Save");
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.b(key, defaultValue);
    }
    public static int getInt(String key, int defaultValue) {
        return prefs.c(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.a(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.e(key, defaultValue);
    }


    public static void setBoolean(String key, boolean value) {
        // Every setter flushes immediately, so each change is written on its own.
        prefs.putBoolean(key, value).flush();
    }

    public static void setInt(String key, int value) {
        prefs.d(key, value).flush();
    }

    public static void setLong(String key, long value) {
        prefs.putLong(key, value).flush();
    }

    public static void setString(String key, String value) {
        prefs.putString(key, value).flush();
    }
}
