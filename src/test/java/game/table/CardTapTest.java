package game.table;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.screen.BetScreen;
import app.screen.GameplayScreen;
import game.battle.BattleScreen;
import game.battle.MoneyManager;
import gameGDX.Game;
import testsupport.Headless;

class CardTapTest {
    @BeforeAll
    static void boot() {
        Headless.start();
    }

    @Test
    void thePlayersCardTurnsOverWhenTheFingerLifts() {
        MoneyManager.instance.addMoney(100 - MoneyManager.instance.money, 0f);
        BetScreen.numPlayers = 2;
        BetScreen.open();
        Headless.click(BetScreen.instance.startButton);
        Headless.click(GameplayScreen.instance.nextRoundButton);
        Headless.runSteps(BattleScreen.instance.pendingTasks);
        Headless.act(1f);

        // The tap listener acts on exit, which the stage fires for the pointer once it is lifted.
        // The cards overlap, so the one tapped is whichever lies on top at the middle card's centre.
        Card middle = PlayRound.instance.cards.get(1);
        Stage stage = Game.stage;
        Vector2 point = middle.localToStageCoordinates(new Vector2(middle.getWidth() / 2, middle.getHeight() / 2));
        Card card = (Card) stage.hit(point.x, point.y, true);
        Vector2 at = stage.stageToScreenCoordinates(point);
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.act(0);
        assertFalse(card.revealed);
        stage.touchUp((int) at.x, (int) at.y, 0, 0);
        stage.act(0);
        assertTrue(card.revealed);
    }
}
