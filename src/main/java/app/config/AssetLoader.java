package app.config;

import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.utils.f_2;

import app.core.JsonStorage;

import files.GameFile;

import graphics.Bitmap;
import graphics.GameTexture;

import m2.Gdx;

import resources.ResourceLoader;

import screens.BaseScreen;

import sprites.ImageRegion;

public class AssetLoader {

    public static ImageRegion loadTexture(String path) {
        GameFile file = Gdx.files.internal(path);
        byte[] bytes = file.readBytes();

        // Encoding is detected per file from its bytes. Plain files pass through unchanged.
        if (ResourceLoader.isEncoded(bytes)) {
            bytes = ResourceLoader.decode(bytes);
        }

        Bitmap pixmp = new Bitmap(bytes, 0, bytes.length);
        return new ImageRegion(new GameTexture(pixmp));
    }

    public static f_2 parseJson(GameFile file) {
        byte[] bytes = file.readBytes();

        if (ResourceLoader.isEncoded(bytes)) {
            bytes = ResourceLoader.decode(bytes);
        }
        // Decoded with the platform default charset.
        String data = new String(bytes);

        return f_2.of(JsonStorage.loadJsonFromPath(data));
    }

    public static void loadAssets(boolean bsl, BaseScreen screen) {
        // Config is loaded synchronously before any folder loading. Its directory is also loaded
        // as one of the folders.
        GameConfig.loadConfig();
        List<String> paths = Arrays.asList("texture", "atlas", "preload", "font", "particle", "spine", GameConfig.configDir);
        ResourceLoader.loadFolders(bsl, screen, paths.toArray(new String[0]));
    }

    public static void exitGame() {
        // Ends the JVM immediately with status 0.
        System.exit(0);
    }

}
