package resources;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Loading of the asset folders, and the check for encoded resource files. The files the game
 * ships are plain.
 */
public class ResourceLoader {

    /**
     * Queues nothing: every file of these folders that the game reads through the manager is
     * listed and queued by AssetCatalog, and the files named by path (LoadingScreen, the config)
     * are read directly. A folder on the class path cannot be listed on the desktop anyway.
     */
    public static void loadFolders(boolean bsl, AssetManager manager, String[] folders) {
    }

    public static boolean isEncoded(byte[] bytes) {
        // No shipped file is encoded.
        return false;
    }

    public static byte[] decode(byte[] bytes) {
        throw new UnsupportedOperationException("Encoded resources are not supported");
    }
}
