/*
 * Thin wrappers over scene2d's own Actions. Each public method builds one timed tween and passes
 * it to run, which chains onEnd after it when one is given. The fully qualified names are needed
 * because this class shares its simple name with scene2d's Actions.
 */
package core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tweens an actor. Each call adds its own action, so calls on one actor run side by side. The
 * optional onEnd runs after the tween.
 */
public class Actions {
    /**
     * moveToAligned puts the point chosen by align at (x, y) when it ends. For example,
     * Align.center moves the actor's centre there, not its bottom-left corner.
     */
    public static void moveTo(Actor actor, float x, float y, int align, float duration, Interpolation interpolation, Action onEnd) {
        run(actor, com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(x, y, align, duration, interpolation), onEnd);
    }

    public static void scaleTo(Actor actor, float scaleX, float scaleY, float duration, Interpolation interpolation, Action onEnd) {
        run(actor, com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(scaleX, scaleY, duration, interpolation), onEnd);
    }

    public static void rotateTo(Actor actor, float degrees, float duration, Interpolation interpolation, Action onEnd) {
        run(actor, com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(degrees, duration, interpolation), onEnd);
    }

    /**
     * Tweens all four channels of the actor's colour, alpha included, to the given colour.
     */
    public static void colorTo(Actor actor, Color color, float duration, Interpolation interpolation, Action onEnd) {
        run(actor, com.badlogic.gdx.scenes.scene2d.actions.Actions.color(color, duration, interpolation), onEnd);
    }

    private static void run(Actor actor, Action tween, Action onEnd) {
        // A null onEnd adds the bare tween. Otherwise a sequence wraps it, so onEnd runs only once
        // the tween's full duration has passed.
        actor.addAction(onEnd == null ? tween : com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(tween, onEnd));
    }
}
