// Stand-in: engine name for libGDX scene2d.actions.Actions (static factories under obfuscated names).
package n3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.*;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class a_2 {
    public static DelayAction e(float duration) { return Actions.delay(duration); }

    public static DelayAction f(float duration, Action action) { return Actions.delay(duration, action); }

    public static AlphaAction g(float duration) { return Actions.fadeIn(duration); }

    public static AlphaAction h(float duration) { return Actions.fadeOut(duration); }

    public static RepeatAction i(Action action) { return Actions.forever(action); }

    public static MoveByAction k(float x, float y, float duration, Interpolation interpolation) { return Actions.moveBy(x, y, duration, interpolation); }

    public static RotateByAction p(float degrees, float duration) { return Actions.rotateBy(degrees, duration); }

    public static RotateByAction q(float degrees, float duration, Interpolation interpolation) { return Actions.rotateBy(degrees, duration, interpolation); }

    public static RunnableAction s(Runnable runnable) { return Actions.run(runnable); }

    public static ScaleToAction u(float x, float y, float duration, Interpolation interpolation) { return Actions.scaleTo(x, y, duration, interpolation); }

    public static SequenceAction v(Action a1, Action a2) { return Actions.sequence(a1, a2); }

    public static SequenceAction x(Action a1, Action a2, Action a3, Action a4) { return Actions.sequence(a1, a2, a3, a4); }
}
