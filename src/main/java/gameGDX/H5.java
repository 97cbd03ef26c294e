package gameGDX;

/**
 * The browser (WebGL) sound bridge. The game reaches it only when Helpers.isWebGL(); on the
 * desktop it is never called, so both calls do nothing.
 */
public class H5 {
    public static void loadSound_H5(String path) {
    }

    public static void playSound_H5(String path) {
    }
}
