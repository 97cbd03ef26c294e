/*
 * Static helpers shared by the game's UI code: platform and screen queries, random numbers, image
 * and actor layout, scaling and rotation about an alignment point, texture filtering, guarded and
 * delayed execution of Runnables, console logging and label text fitting. Most layout methods
 * funnel into applyLayoutWith, which resizes, positions by an alignment point and then attaches to
 * a parent; the image variants then swap the drawable in layoutImageRegion. The run methods funnel
 * into runGuarded, and logConsole itself goes through runQuietly when logDirect is false, so the
 * logging and error paths depend on each other. The static logDirect flag is the only field.
 */
package app.core;

import app.config.AssetLoader;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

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

    /**
     * Compares the float ratio exactly with 4/3f, so 1024 by 768 in either orientation matches,
     * while 1280 by 720, about 1.78, does not.
     */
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
        return Gdx.graphics.getDensity();
    }

    /**
     * Divides the longer side by the shorter one, so portrait and landscape give the same ratio:
     * 768 by 1024 and 1024 by 768 both give 4/3.
     */
    public static float getAspectRatio() {
        return Math.max(getScreenWidth(), getScreenHeight()) / Math.min(getScreenWidth(), getScreenHeight());
    }

    public static int getRegionWidth(String path) {
        return getRegionWidthOf(GameAssets.getTexture(path));
    }

    public static int getRegionHeight(String path) {
        return getRegionHeightOf(GameAssets.getTexture(path));
    }

    public static int getRegionWidthOf(TextureRegion texture) {
        return texture.getRegionWidth();
    }

    public static int getRegionHeightOf(TextureRegion texture) {
        return texture.getRegionHeight();
    }

    /**
     * Casts the child at index to Label, so a child of another type throws ClassCastException and
     * an index past the end throws IndexOutOfBoundsException from Array.get.
     */
    public static Label getChildAt(Group group, int index) {
        return (Label) group.getChildren().get(index);
    }

    public static Label getSecondChild(Group group) {
        return getChildAt(group, 1);
    }

    public static float randomFloat(float min, float max) {
        return MathUtils.random(min, max);

    }

    /**
     * MathUtils.random(int, int) includes both ends, so randomInt(1, 2) returns 1 or 2.
     */
    public static int randomInt(int min, int max) {
        return MathUtils.random(min, max);
    }

    public static long randomLong(long min, long max) {
        return MathUtils.random(min, max);
    }

    /**
     * Keeps the image's current center, resizes it to the named region's size and swaps in that
     * region; the image is not added to any group.
     */
    public static void layoutImage(Image image, String path) {
        layoutImageAt(image, path, image.getX(Align.center), image.getY(Align.center), Align.center, getRegionWidth(path), getRegionHeight(path));
    }

    public static void layoutImageAt(Image image, String path, float x, float y, int align, int width, int height) {
        layoutImageWith(image, path, x, y, align, width, height, null);
    }

    public static void layoutImageFixed(Image image, String path, int width, int height) {
        layoutImageAt(image, path, image.getX(Align.center), image.getY(Align.center), Align.center, width, height);
    }

    /**
     * Centers the image on (x, y) at the region's own size, then adds it to parent when parent is
     * non-null.
     */
    public static void layoutImageSized(Image image, String path, float x, float y, Group parent) {
        layoutImageWith(image, path, x, y, Align.center, GameAssets.getTexture(path).getRegionWidth(), GameAssets.getTexture(path).getRegionHeight(), parent);
    }

    public static void layoutImageWith(Image image, String path, float x, float y, int align, int width, int height, Group parent) {
        layoutImageRegion(image, GameAssets.getTexture(path), x, y, align, width, height, parent);
    }

    /**
     * Layout runs before setDrawable, and setDrawable does not resize the image, so the size set
     * here is the one the image keeps.
     */
    public static void layoutImageRegion(Image image, TextureRegion texture, float x, float y, int align, int width, int height, Group parent) {
        applyLayoutWith(image, x, y, align, width, height, parent);
        image.setDrawable(newRegionDrawable(texture));
    }

    /**
     * The reference's center is read before the actor is resized, so passing the same actor as
     * both, as scaleXY does, grows or shrinks it about a fixed center.
     */
    public static void applyLayoutFrom(Actor actor, Actor reference, float width, float height) {
        applyLayout(actor, reference.getX(Align.center), reference.getY(Align.center), Align.center, width, height);
    }

    public static void applyLayout(Actor actor, float x, float y, int align, float width, float height) {
        applyLayoutWith(actor, x, y, align, width, height, null);
    }

    /**
     * Size is set only when at least one dimension is non-zero, so 0 by 0 keeps the current size
     * but 100 by 0 sets a height of 0. Positioning comes after sizing because the align offset
     * uses the new size: a 100 by 50 actor centered at (200, 150) gets a bottom-left of (150,
     * 125).
     */
    public static void applyLayoutWith(Actor actor, float x, float y, int align, float width, float height, Group parent) {
        if (width != 0f || height != 0f) actor.setSize(width, height);
        actor.setPosition(x, y, align);
        if (parent != null) parent.addActor(actor);
    }

    public static void setLinearFilter(Texture texture) {
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * The filter is set on the whole backing texture, so it also applies to every other region cut
     * from the same texture.
     */
    public static void setRegionLinear(TextureRegion region) {
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public static void setAllLinear(Array<TextureAtlas.AtlasRegion> regions) {
        for (TextureAtlas.AtlasRegion region : regions) {
            setRegionLinear(region);
        }
    }

    public static void setScaleCentered(Actor actor, float scale) {
        setScaleCenteredXY(actor, scale, scale);
    }

    public static void setScaleCenteredXY(Actor actor, float scaleX, float scaleY) {
        setScaleAligned(actor, scaleX, scaleY, Align.center);
    }

    /**
     * setOrigin(int) computes the origin from the current size, so the scale pivots on that point;
     * a later resize does not move the origin.
     */
    public static void setScaleAligned(Actor actor, float scaleX, float scaleY, int align) {
        actor.setOrigin(align);
        actor.setScale(scaleX, scaleY);
    }

    public static void setRotationCentered(Actor actor, float degrees) {
        setRotationAligned(actor, degrees, Align.center);
    }

    public static void setRotationAligned(Actor actor, float degrees, int align) {
        actor.setOrigin(align);
        actor.setRotation(degrees);
    }

    public static void scaleUniform(Actor actor, float scale) {
        scaleXY(actor, scale, scale);
    }

    public static void scaleXY(Actor actor, float scaleX, float scaleY) {
        // getWidth() and getHeight() are multiplied by the factors and passed as the new width and height. For
        // example, getWidth() of 50 times 2 gives 100. Factors of 0 on both axes yield 0 by 0, which
        // applyLayoutWith treats as no resize.
        applyLayoutFrom(actor, actor, actor.getWidth() * scaleX, actor.getHeight() * scaleY);
    }

    public static void scaleX(Actor actor, float scaleX) {
        // Scales the width by scaleX and leaves the height unchanged, still about the actor's
        // center.
        scaleXY(actor, scaleX, 1f);
    }

    public static void addDelayedAction(Actor actor, float duration, Action action) {
        // Actions run from the actor's act, so the delay only counts down while the actor is being
        // acted, normally as part of a stage.
        actor.addAction(Actions.delay(duration, action));
    }

    /**
     * A null runnable is skipped; the same reference is returned, so the result is null when the
     * input is null.
     */
    public static Runnable runSafely(Runnable runnable) {
        if (runnable != null) runnable.run();
        return runnable;
    }

    /**
     * Only an Exception from run is caught. Then error runs, the message is logged as message ---
     * exception message when non-null, and with crashlytics the exception goes to
     * PlatformServices. Because error runs inside the catch block, an exception it throws leaves
     * this method.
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

    /**
     * Scheduled with the libGDX Timer, so it fires after delay seconds regardless of any actor or
     * stage.
     */
    public static void runDelayed(float delay, Runnable runnable) {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                runnable.run();
            }
        }, delay);
    }

    /**
     * Unlike runDelayed, the countdown is tied to actor's act, so an actor that is no longer acted
     * never runs runnable.
     */
    public static void runAfterAction(Actor actor, float duration, Runnable runnable) {
        addDelayedAction(actor, duration, Actions.run(runnable));
    }

    public static void runQuietly(Runnable run) {
        // Passes a null message, so a failure is neither logged nor reported; logConsole calls
        // this overload, so a failing logRemote does not lead back into logConsole.
        runQuietly(run, null, null);
    }

    public static void runQuietly(Runnable run, Runnable error, String message) {
        runGuarded(false, run, error, message);
    }

    public static void logRemote(Object object) {
        // On WebGL the text goes to PlatformServices; elsewhere it is written to the app log under
        // the tag log, wrapped in ANSI blue escape codes.
        if (Helpers.isWebGL()) PlatformServices.instance.log(object.toString());
        else Gdx.app.log("log", "\u001b[34m" + object.toString() + "\u001b[0m");
    }

    public static void exitGame() {
        AssetLoader.exitGame();
    }

    /**
     * Chooses the path logConsole takes; it starts as true and, being public and static, any code
     * can switch it for the whole program.
     */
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

    public static void fitText(Label label, String contentString) {
        label.setText(contentString);
        // Resetting to getFontScaleX() before measuring keeps repeated calls from compounding earlier
        // shrinking.
        label.setFontScale(label.getFontScaleX());
        // Wrapping is turned off so getPrefWidth measures the text as one line.
        label.setWrap(false);
        if (label.getPrefWidth() <= label.getWidth()) return;
        // Scaled by getWidth()/getPrefWidth(): for example, getPrefWidth() of 200 against getWidth() of 100 halves the value.
        label.setFontScale(label.getFontScaleX() * label.getWidth() / label.getPrefWidth());
    }

    public static void fitTextWrapped(Label label, String content, boolean wrap) {
        label.setText(content);
        label.setFontScale(label.getFontScaleX());
        label.setWrap(wrap);
        // The height-driven search runs only when wrapping is on and a height has been set;
        // otherwise the text shrinks by width in one step, as in fitText.
        if (label.getHeight() != 0f && wrap) {
            if (label.getPrefHeight() <= label.getHeight()) return;

            // This tries 1.0, 0.9, down to 0.1 times getFontScaleX() and stops at the first step where getPrefHeight() is
            // within getHeight(). If none fits, the 0.1 step stays.
            for (int i = 10; i > 0; i--) {
                // getFontScaleX() is read after the previous step's change, so the factors
                // compound: from a scale of 1 the steps are 1.0, 0.9, 0.72, 0.504 and so on.
                label.setFontScale(0.1f * i * label.getFontScaleX());
                if (label.getPrefHeight() <= label.getHeight()) return;
            }
        } else {
            if (label.getPrefWidth() <= label.getWidth()) return;
            label.setFontScale(label.getFontScaleX() * label.getWidth() / label.getPrefWidth());
        }
    }

    public static Drawable newRegionDrawable(TextureRegion region) {
        return new TextureRegionDrawable(region);
    }
}
