// Stand-in: engine name q3.Timer for libGDX utils.Timer; c = schedule(task, delaySeconds).
package q3;

public class Timer extends com.badlogic.gdx.utils.Timer {
    public static <T extends Task> T c(T task, float delaySeconds) { schedule(task, delaySeconds); return task; }
}
