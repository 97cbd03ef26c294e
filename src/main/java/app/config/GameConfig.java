package app.config;

import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import app.core.Helpers;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;
import platform.PlatformServices;

/**
 * Tunables read by applyValues. Each key comes from its default string while useDefaults is true, or
 * from the parsed config file when it is false.
 */
public class GameConfig {

    public static float botDelayMin = 1.4f;
    public static float botDelayMax = 3f;
    public static String configDir = "data/config1/";

    public static int moneyDefault;

    public static int spinCount;
    public static int giftHourBonus;
    public static int shopBonus;
    public static int[] dailyLoginBonuses;
    public static int[] luckySpinBonuses;
    public static int[] hourGifts;
    public static JsonValue json;
    public static boolean useDefaults = true;

    public static boolean isUsingDefaults() {
        return useDefaults;
    }

    public static ArrayMap<String, String> values = new ArrayMap<>();

    public static ArrayMap getValues() {
        return values;
    }

    /**
     * Order matters. On desktop a first pass with useDefaults true collects every key and default into
     * values, and those are written to the external file. That file is then parsed, so the second
     * pass reads what was just written. Elsewhere the internal file must supply every key.
     */
    public static void loadConfig() {
        String path = configDir + "config1.txt";
        FileHandle file;
        file = Helpers.isDesktop() ? Gdx.files.external(path) : Gdx.files.internal(path);
        if (Helpers.isDesktop()) {
            // On desktop the defaults are collected and written back to the config file
            useDefaults = true;
            GameConfig.applyValues(useDefaults);

            JsonValue serializer = new JsonValue(JsonValue.ValueType.object);
            for (int i = 0; i < values.size; i++) {
                serializer.addChild(values.getKeyAt(i), new JsonValue(values.getValueAt(i)));
            }
            // The false argument overwrites the file rather than appending, so each run rewrites
            // the full set of defaults.
            file.writeString(serializer.toJson(JsonWriter.OutputType.json), false);
        }
        json = AssetLoader.parseJson(file);
        GameConfig.applyValues(false);
    }

    public static int getInt(String key, String def) {
        return ConfigEntry.readInt(new ConfigEntry(key, useDefaults ? def : json.getString(key)));
    }

    public static int[] getIntArray(String key, String def) {
        return ConfigEntry.readIntArray(new ConfigEntry(key, useDefaults ? def : json.getString(key)));
    }

    /**
     * useDefaults is stored before any read, so every getInt and getIntArray in this call uses the same
     * source.
     */
    public static void applyValues(boolean useDefaults) {
        GameConfig.useDefaults = useDefaults;
        // The result is discarded, but the call still records MONEY_MIN in values, so it is
        // written to the desktop file.
        getInt("MONEY_MIN", "" + 10);
        moneyDefault = getInt("MONEY_DEFAULT", "" + 100);

        spinCount = getInt("SPIN", "1");

        giftHourBonus = getInt("BONUS_GIFTHOUR", "1000");
        shopBonus = getInt("BONUS_SHOP", "5000");

        // Values are comma-separated integers. For example, "11,19" gives {11, 19}.
        dailyLoginBonuses = getIntArray("BONUS_DAILYLOGIN", "400,500,600,700,800,900,1000");
        luckySpinBonuses = getIntArray("BONUS_LUCKYSPIN", "100,1000,200,2000,600,5000,400,3000,800,4000");

        hourGifts = getIntArray("HOUR_GIFT", "11,19");
    }

    public static class ConfigEntry {

        public JsonValue json = new JsonValue(JsonValue.ValueType.object);
        public String key;

        public ConfigEntry(String key, String val) {
            this(key, val, false);
        }

        /**
         * The key is recorded with the local default before any remote lookup, so values never
         * holds the remote value. With fromRemote set, PlatformServices is asked for the key, with val
         * as the fallback.
         */
        public ConfigEntry(String key, String val, boolean fromRemote) {
            if (GameConfig.isUsingDefaults()) {
                GameConfig.getValues().put(key, val);
            }
            this.key = key;
            json.addChild(key, new JsonValue(fromRemote ? PlatformServices.instance.getRemoteString(key, val) : val));
        }

        public static int readInt(ConfigEntry entry) {
            return entry.getInt();
        }

        public static int[] readIntArray(ConfigEntry entry) {
            return entry.parseIntArray();
        }

        public final int getInt() {
            return json.getInt(key);
        }

        /**
         * Pieces are not trimmed. "1, 2" throws NumberFormatException on " 2", and an empty string
         * throws on "".
         */
        public final int[] parseIntArray() {
            String str = json.get(key).asString();
            String[] pieces = str.split(",");

            int[] ret = new int[pieces.length];
            for (int i = 0; i < pieces.length; i++) {
                ret[i] = Integer.parseInt(pieces[i]);
            }
            return ret;
        }

    }

}
