/*
 * Loads game resources from internal files, passing the raw bytes through ResourceLoader's decoder
 * when it reports them as encoded, then builds a texture region or parsed JSON from the result.
 * loadAssets loads GameConfig first, then hands ResourceLoader the fixed folder list together with
 * the config directory.
 */
package app.config;

import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.utils.JsonValue;

import app.core.JsonStorage;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.Gdx;

import resources.ResourceLoader;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {

    public static TextureRegion loadTexture(String path) {
        FileHandle file = Gdx.files.internal(path);
        byte[] bytes = file.readBytes();

        // Files not flagged as encoded are used exactly as read.
        if (ResourceLoader.isEncoded(bytes)) {
            bytes = ResourceLoader.decode(bytes);
        }

        Pixmap pixmp = new Pixmap(bytes, 0, bytes.length);
        return new TextureRegion(new Texture(pixmp));
    }

    public static JsonValue parseJson(FileHandle file) {
        byte[] bytes = file.readBytes();

        if (ResourceLoader.isEncoded(bytes)) {
            bytes = ResourceLoader.decode(bytes);
        }
        // Bytes become text with the platform default charset, and that text, not a path, is what
        // JsonStorage receives.
        String data = new String(bytes);

        return JsonStorage.loadJsonFromPath(data);
    }

    public static void loadAssets(boolean bsl, AssetManager manager) {
        GameConfig.loadConfig();
        // configDir is appended last, after the six fixed folders.
        List<String> paths = Arrays.asList("texture", "atlas", "preload", "font", "particle", "spine", GameConfig.configDir);
        ResourceLoader.loadFolders(bsl, manager, paths.toArray(new String[0]));
    }

    public static void exitGame() {
        System.exit(0);
    }

}
