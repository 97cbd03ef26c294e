// Stand-in: engine name m2.Gdx for com.badlogic.gdx.Gdx; app, graphics and files hand on to the real globals at call time.
package m2;

public class Gdx {
    public static final App app = new App();
    public static final Graphics graphics = new Graphics();
    public static final Files files = new Files();

    /** Gdx.app; m = getPreferences, n = postRunnable. */
    public static class App {
        public Application.ApplicationType getType() { return com.badlogic.gdx.Gdx.app.getType(); }

        public void log(String tag, String message) { com.badlogic.gdx.Gdx.app.log(tag, message); }

        public void postRunnable(Runnable runnable) { com.badlogic.gdx.Gdx.app.postRunnable(runnable); }

        public p_2 m(String name) { return new p_2(com.badlogic.gdx.Gdx.app.getPreferences(name)); }

        public void n(Runnable runnable) { postRunnable(runnable); }
    }

    /** Gdx.graphics; d = getDensity. */
    public static class Graphics {
        public int getWidth() { return com.badlogic.gdx.Gdx.graphics.getWidth(); }

        public int getHeight() { return com.badlogic.gdx.Gdx.graphics.getHeight(); }

        public float d() { return com.badlogic.gdx.Gdx.graphics.getDensity(); }
    }

    /** Gdx.files; a = internal, e = local (guessed from their callers). */
    public static class Files {
        public files.GameFile internal(String path) { return new files.GameFile(com.badlogic.gdx.Gdx.files.internal(path)); }

        public files.GameFile external(String path) { return new files.GameFile(com.badlogic.gdx.Gdx.files.external(path)); }

        public t2.FileHandle a(String path) { return new t2.FileHandle(com.badlogic.gdx.Gdx.files.internal(path)); }

        public t2.FileHandle e(String path) { return new t2.FileHandle(com.badlogic.gdx.Gdx.files.local(path)); }
    }
}
