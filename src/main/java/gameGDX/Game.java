package gameGDX;

import app.core.Fonts;
import app.core.GameAssets;
import app.menu.MainMenuScreen;
import app.menu.QuitDialog;
import app.screen.ExitDialog;
import app.screen.GameplayScreen;
import app.screen.LoadingScreen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

import game.battle.MoneyManager;

/**
 * The application: one stage of the design size, the loading screen while the assets load, then
 * the fonts and MoneyManager, which builds the rest of the game. The platform services must be
 * set before create runs.
 */
public class Game extends ApplicationAdapter {
    public static Stage stage;
    public LoadingScreen loading;

    @Override
    public void create() {
        stage = new Stage(new FitViewport(BaseScreen.WIDTH, BaseScreen.HEIGHT));
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode != Input.Keys.ESCAPE && keycode != Input.Keys.BACK) return false;
                onBack();
                return true;
            }
        });
        loading = new LoadingScreen();
        GameAssets.loadAll(this::onLoaded);
    }

    public void onLoaded() {
        Fonts.load();
        loading.hide();
        new MoneyManager();
    }

    // The back key asks before leaving a game, and before quitting from the menu.
    public static void onBack() {
        if (GameplayScreen.instance != null && GameplayScreen.instance.getStage() != null
                && GameplayScreen.instance.isVisible()) ExitDialog.open();
        else if (MainMenuScreen.instance != null) QuitDialog.openDialog();
    }

    // Every particle effect registers here; the game keeps no list of them, as nothing reads one.
    public static void trackActor(Actor actor) {
    }

    @Override
    public void render() {
        ScreenUtils.clear(0f, 0f, 0f, 1f);
        GameAssets.update();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
