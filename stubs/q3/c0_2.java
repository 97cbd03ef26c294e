// Stand-in: engine name q3.c0_2 for libGDX utils.Timer; c = schedule(task, delaySeconds); a_2 = Timer.Task, a = cancel.
package q3;

public class c0_2 extends com.badlogic.gdx.utils.Timer {
    public static <T extends Task> T c(T task, float delaySeconds) { schedule(task, delaySeconds); return task; }

    public abstract static class a_2 extends Task {
        public void a() { cancel(); }
    }
}
