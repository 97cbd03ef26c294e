package testsupport;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Timer;

import app.core.GameAssets;
import gameGDX.Game;
import platform.PlatformServices;

/**
 * Boots the game once per JVM without a display: a headless application with a mocked GL, the
 * test platform, then the game's own start-up (loading screen, every asset, fonts, MoneyManager).
 * Saved preferences start empty. Game code runs on the calling test thread only: nothing renders
 * and the Timer is stopped (runSteps plays a queue of timed steps instead).
 */
public final class Headless {
    public static final TestPlatform platform = new TestPlatform();
    public static Game game;

    public static synchronized void start() {
        if (game != null) return;
        HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
        cfg.preferencesDirectory = ".prefs-test/";
        new HeadlessApplication(new ApplicationAdapter() {}, cfg);
        GL20 gl = mock(GL20.class);
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        when(gl.glCreateShader(anyInt())).thenReturn(1, 2, 3, 4, 5, 6);
        when(gl.glCreateProgram()).thenReturn(1, 2, 3);
        when(gl.glGenBuffer()).thenReturn(1, 2, 3, 4, 5, 6, 7, 8);
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.app.getPreferences("Save").clear();
        Gdx.app.getPreferences("Save").flush();
        PlatformServices.instance = platform;
        Timer.instance().stop();

        Game g = new Game();
        g.create();
        g.resize(1280, 720);
        while (GameAssets.onLoaded != null) {
            GameAssets.manager.finishLoading();
            GameAssets.update();
        }
        game = g;
    }

    /** A tap on the actor's centre: touch down, then up. */
    public static void click(Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(Game.stage);
            event.setStageX(at.x);
            event.setStageY(at.y);
            actor.fire(event);
        }
    }

    /**
     * Runs the queued timer tasks, and those they queue, in order of their due times (as the Timer
     * would, without waiting), until none is left scheduled. Tasks cancelled meanwhile do not run.
     */
    public static void runSteps(List<? extends Timer.Task> queue) {
        List<Timer.Task> seen = new ArrayList<>();
        List<Long> due = new ArrayList<>();
        long clock = 0, mark = System.nanoTime() / 1000000;
        while (true) {
            for (Timer.Task task : new ArrayList<Timer.Task>(queue)) {
                if (seen.contains(task)) continue;
                seen.add(task);
                due.add(clock + task.getExecuteTimeMillis() - mark);
            }
            int next = -1;
            for (int i = 0; i < seen.size(); i++)
                if (seen.get(i).isScheduled() && (next < 0 || due.get(i) < due.get(next))) next = i;
            if (next < 0) return;
            Timer.Task task = seen.get(next);
            clock = due.get(next);
            task.cancel();
            mark = System.nanoTime() / 1000000;
            task.run();
        }
    }

    /** Runs the stage's actions for the given time, in steps of a frame. */
    public static void act(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 60f) Game.stage.act(1 / 60f);
    }
}
