/*
 * Checks start-up through Headless.start: once it returns, the loading screen is off the stage,
 * the main menu has been built with content, and the battle roster has six entries. It also checks
 * that Escape on the menu opens the quit dialog.
 */
package gameGDX;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.menu.MainMenuScreen;
import app.menu.QuitDialog;
import app.screen.GameplayScreen;
import com.badlogic.gdx.Input;
import game.battle.BattleScreen;
import testsupport.Headless;

class StartupTest {
    @Test
    void startUpLoadsThenBuildsTheMainMenu() {
        Headless.start();
        assertNull(Headless.game.loading.getStage());
        assertNotNull(MainMenuScreen.instance);
        assertTrue(MainMenuScreen.instance.root.hasChildren());
        assertEquals(6, BattleScreen.instance.roster.size());
    }

    @Test
    void escapeOnTheMenuAsksToQuit() {
        Headless.start();
        // Hides the gameplay screen if another test created it, so Escape is handled by the menu.
        if (GameplayScreen.instance != null) GameplayScreen.instance.hide();
        Game.stage.keyDown(Input.Keys.ESCAPE);
        // The quit dialog is added as the last child of the stage root.
        assertTrue(Game.stage.getRoot().getChildren().peek() instanceof QuitDialog);
    }
}
