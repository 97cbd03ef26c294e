package app.core;

import app.config.AssetLoader;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import j3.MathUtils;

import m2.Application;
import m2.Gdx;

import com.badlogic.gdx.scenes.scene2d.Action;
import m3.Actor;
import m3.Group;

import n3.Actions;

import o3.Image;
import o3.Label;

import p3.Drawable;
import p3.k_2;

import q3.Array;
import q3.Timer;

import u2.Texture;

import v2.TextureRegion;

import platform.PlatformServices;

public class Helpers {
    public static boolean isDesktop() {
        return Gdx.app.getType() == Application.ApplicationType.Desktop;
    }

    public static boolean isWebGL() {
        return Gdx.app.getType() == Application.ApplicationType.WebGL;
    }

    public static boolean isIOS() {
        return Gdx.app.getType() == Application.ApplicationType.iOS;
    }

    public static boolean isFourThirds() {
        return Helpers.getAspectRatio() == (4 / 3f);
    }

    public static float getScreenWidth() {
        return (float) Gdx.graphics.getWidth();
    }

    public static float getScreenHeight() {
        return (float) Gdx.graphics.getHeight();
    }

    public static float getScreenDensity() {
        return Gdx.graphics.d();
    }

    public static float getAspectRatio() {
        // This divides the longer side by the shorter one, so orientation does not matter:
        // 1920x1080 and 1080x1920 both give about 1.78.
        return Math.max(getScreenWidth(), getScreenHeight()) / Math.min(getScreenWidth(), getScreenHeight());
    }

    public static int getRegionWidth(String path) {
        return getRegionWidthOf(GameAssets.getTexture(path));
    }

    public static int getRegionHeight(String path) {
        return getRegionHeightOf(GameAssets.getTexture(path));
    }

    public static int getRegionWidthOf(TextureRegion texture) {
        return texture.c();
    }

    public static int getRegionHeightOf(TextureRegion texture) {
        return texture.b();
    }

    public static Label getChildAt(Group group, int index) {
        return (Label) group.O0().get(index);
    }

    public static Label getFirstChild(Group group) {
        return getChildAt(group, 1);
    }

    public static float randomFloat(float min, float max) {
        return MathUtils.k(min, max);

    }

    public static int randomInt(int min, int max) {
        return MathUtils.m(min, max);
    }

    public static long randomLong(long min, long max) {
        return MathUtils.n(min, max);
    }

    public static void layoutImage(Image image, String path) {
        layoutImageAt(image, path, image.K(1), image.M(1), 1, getRegionWidth(path), getRegionHeight(path));
    }

    public static void layoutImageAt(Image image, String path, float x, float y, int align, int width, int height) {
        layoutImageWith(image, path, x, y, align, width, height, null);
    }

    public static void layoutImageFixed(Image image, String path, int width, int height) {
        layoutImageAt(image, path, image.K(1), image.M(1), 1, width, height);
    }

    public static void layoutImageSized(Image image, String path, float x, float y, Group parent) {
        layoutImageWith(image, path, x, y, 1, GameAssets.getTexture(path).c(), GameAssets.getTexture(path).b(), parent);
    }

    public static void layoutImageWith(Image image, String path, float x, float y, int align, int width, int height, Group parent) {
        layoutImageRegion(image, GameAssets.getTexture(path), x, y, align, width, height, parent);
    }

    public static void layoutImageRegion(Image image, TextureRegion texture, float x, float y, int align, int width, int height, Group parent) {
        applyLayoutWith(image, x, y, align, width, height, parent);
        image.E0(newRegionDrawable(texture));
    }

    public static void applyLayoutFrom(Actor actor, Actor reference, float width, float height) {
        applyLayout(actor, reference.K(1), reference.M(1), 1, width, height);
    }

    public static void applyLayout(Actor actor, float x, float y, int align, float width, float height) {
        applyLayoutWith(actor, x, y, align, width, height, null);
    }

    /**
     * Passing both width and height as 0 leaves the size unchanged. Sizing runs before
     * positioning, and the actor joins parent last; a null parent skips that step.
     */
    public static void applyLayoutWith(Actor actor, float x, float y, int align, float width, float height, Group parent) {
        if (width != 0f || height != 0f) actor.q0(width, height);
        actor.m0(x, y, align);
        if (parent != null) parent.C0(actor);
    }

    public static void setLinearFilter(Texture texture) {
        texture.B(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public static void setRegionLinear(TextureRegion region) {
        region.f().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public static void setAllLinear(Array<TextureAtlas.AtlasRegion> regions) {
        for (TextureAtlas.AtlasRegion atlasRegion : regions) { TextureRegion region = new TextureRegion(atlasRegion);
            setRegionLinear(region);
        }
    }

    public static void setSizeUniform(Actor actor, float size) {
        setSizeXY(actor, size, size);
    }

    public static void setSizeXY(Actor actor, float width, float height) {
        setSizeIndexed(actor, width, height, 1);
    }

    public static void setSizeIndexed(Actor actor, float width, float height, int align) {
        actor.j0(align);
        actor.p0(width, height);
    }

    public static void setScaleOnly(Actor actor, float scale) {
        setScaleAndIndex(actor, scale, 1);
    }

    public static void setScaleAndIndex(Actor actor, float scale, int align) {
        actor.j0(align);
        actor.n0(scale);
    }

    public static void scaleUniform(Actor actor, float width) {
        scaleXY(actor, width, width);
    }

    public static void scaleXY(Actor actor, float scaleX, float scaleY) {
        // I() and y() are multiplied by the factors and passed as the new width and height. For
        // example, I() of 50 times 2 gives 100. Factors of 0 on both axes yield 0 by 0, which
        // applyLayoutWith treats as no resize.
        applyLayoutFrom(actor, actor, actor.I() * scaleX, actor.y() * scaleY);
    }

    public static void scaleX(Actor actor, float scaleX) {
        scaleXY(actor, scaleX, 1f);
    }

    public static void addAction(Actor actor, float duration, Action action) {
        actor.k(Actions.f(duration, action));
    }

    /**
     * A null runnable is a no-op, so callers may pass no handler. The same reference is returned.
     */
    public static Runnable runSafely(Runnable runnable) {
        if (runnable != null) runnable.run();
        return runnable;
    }

    /**
     * Only Exception is caught. The error handler runs first, then the message is logged with the
     * exception message appended. The exception is reported only when crashlytics is true. An
     * exception thrown by error itself escapes.
     */
    public static void runGuarded(boolean crashlytics, Runnable run, Runnable error, String message) {
        try {
            runSafely(run);
        } catch (Exception e) {
            runSafely(error);
            if (message != null) logConsole(message + " --- " + e.getMessage());
            if (crashlytics) PlatformServices.instance.recordException(e);
        }
    }

    /**
     * Never reports to PlatformServices. A failure shows only in the console as "Error <message> ---
     * <exception message>".
     */
    public static void runLogged(Runnable safe, String message) {
        runQuietly(safe, null, "Error " + message);
    }

    public static void runDelayed(float delay, Runnable runnable) {
        Timer.c(new Timer.Task() {
            @Override
            public void run() {
                // runnable is called directly, so unlike runSafely a null here throws when the
                // task fires.
                runnable.run();
            }
        }, delay);
    }

    public static void runAfterAction(Actor actor, float duration, Runnable runnable) {
        addAction(actor, duration, Actions.s(runnable));
    }

    public static void runQuietly(Runnable run) {
        runQuietly(run, null, null);
    }

    public static void runQuietly(Runnable run, Runnable error, String message) {
        runGuarded(false, run, error, message);
    }

    public static void logRemote(Object object) {
        if (Helpers.isWebGL()) PlatformServices.instance.log(object.toString());
        else Gdx.app.log("log", "\u001b[34m" + object.toString() + "\u001b[0m");
    }

    public static void clearAds() {
        AssetLoader.exitGame();
    }

    public static boolean logDirect = true;

    /**
     * When logDirect is true, output goes to the app log wrapped in ANSI blue escape codes. When
     * false, it goes through logRemote, which writes to PlatformServices on WebGL, and any failure
     * there is swallowed.
     */
    public static void logConsole(Object object) {
        if (logDirect) Gdx.app.log("log", "\u001b[34m" + object.toString() + "\u001b[0m");
        else runQuietly(() -> logRemote(object));
    }

    public static void fitText(o3.g_2 label, String contentString) {
        label.N0(contentString);
        // Resetting to F0() before measuring keeps repeated calls from compounding earlier
        // shrinking.
        label.K0(label.F0());
        label.O0(false);
        if (label.e() <= label.I()) return;
        // Scaled by I()/e(): for example, e() of 200 against I() of 100 halves the value.
        label.K0(label.F0() * label.I() / label.e());
    }

    public static void fitTextWrapped(Label label, String content, boolean wrap) {
        label.N0(content);
        label.K0(label.F0());
        label.O0(wrap);
        if (label.y() != 0f && wrap) {
            if (label.c() <= label.y()) return;

            // This tries 1.0, 0.9, down to 0.1 times F0() and stops at the first step where c() is
            // within y(). If none fits, the 0.1 step stays.
            for (int i = 10; i > 0; i--) {
                label.K0(0.1f * i * label.F0());
                if (label.c() <= label.y()) return;
            }
        } else {
            if (label.e() <= label.I()) return;
            label.K0(label.F0() * label.I() / label.e());
        }
    }

    public static Drawable newRegionDrawable(TextureRegion region) {
        return new k_2(region);
    }
}
