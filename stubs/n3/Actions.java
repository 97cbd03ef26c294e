// Stand-in: engine name for libGDX scene2d.actions.Actions (f = delay, s = run).
package n3;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public final class Actions {
    public static DelayAction f(float duration, Action action) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(duration, action); }

    public static RunnableAction s(Runnable runnable) { return com.badlogic.gdx.scenes.scene2d.actions.Actions.run(runnable); }
}
