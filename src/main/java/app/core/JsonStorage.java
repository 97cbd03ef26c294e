/*
 * Reads and writes JSON through one shared JsonReader: saving serializes a JsonValue as standard
 * JSON and overwrites a local file, while the load methods return null instead of throwing when
 * reading or parsing fails.
 */
package app.core;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.files.FileHandle;

public class JsonStorage {
    public static JsonReader json = new JsonReader();

    public static void saveJson(String path, JsonValue data) {
        Gdx.files.local(path).writeString(data.toJson(JsonWriter.OutputType.json), false);
    }

    public static JsonValue readJsonFromFile(FileHandle handle) {
        try {
            return json.parse(handle);
        } catch (Exception e) {
            return null;
        }
    }

    public static JsonValue loadJsonFromAsset(String path) {
        return readJsonFromFile(Gdx.files.internal(path));
    }

    /**
     * JsonReader.parse(String) treats the argument as JSON text, so no file is opened here.
     */
    public static JsonValue loadJsonFromPath(String path) {
        try {
            return json.parse(path);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveJsonAsync(String path, JsonValue data) {
        Helpers.runLogged(() -> saveJson(path, data), "Save Json");
    }
}
