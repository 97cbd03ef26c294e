/*
 * Plays two-seat rounds end to end through the real screens. startGame sets the money, picks the
 * player count and the lowest bet, and clicks start and then next round. Headless.runSteps then
 * drains battle.pendingTasks, the battle's queue of pending steps. deal overwrites a seat's cards
 * and its scorer's cards so the winner is fixed. The test first cancels a round by returning to
 * the menu and checks that everything is refunded, then plays a full all-in round.
 */
package game.battle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.screen.BetScreen;
import app.screen.BettingScreen;
import app.screen.ExitDialog;
import app.screen.GameplayScreen;
import cards.HandScorer;
import game.table.PlayRound;
import game.table.Table;
import testsupport.Headless;

class RoundTest {
    static BattleScreen battle;

    @BeforeAll
    static void boot() {
        Headless.start();
        battle = BattleScreen.instance;
    }

    static void startGame(int players, long money) {
        // Adds the difference so the balance becomes exactly the amount given.
        MoneyManager.instance.addMoney(money - MoneyManager.instance.money, 0f);
        BetScreen.numPlayers = players;
        BetScreen.betIndex = 0;
        BetScreen.open();
        Headless.click(BetScreen.instance.startButton);
        Headless.click(GameplayScreen.instance.nextRoundButton);
    }

    static void deal(Table seat, HandScorer plan, String... cards) {
        List<String> fixed = Arrays.asList(cards);
        plan.cards.clear();
        plan.cards.addAll(fixed);
        plan.updateScore();
        // The scorer's list and the seat's shown faces are set to the same cards so the score and
        // the visible hand agree.
        seat.setCardFaces(fixed);
    }

    @Test
    void leavingForTheMenuCancelsTheRoundThenANewGamePlaysOut() {
        startGame(2, 100);
        ExitDialog.returnToMenu();
        Headless.runSteps(battle.pendingTasks);
        // After the cancel, the ante is returned: money is back to 100, the pot is empty and the
        // player's cards are cleared.
        assertEquals(100, MoneyManager.instance.money);
        assertEquals(0, ChipManager.instance.pot);
        assertTrue(PlayRound.instance.cards.isEmpty());

        startGame(2, 100);
        Headless.runSteps(battle.pendingTasks);
        Table bot = battle.activeUnits.get(1);
        long botStart = bot.startBalance;
        // Antes of 10 each are in; the player is first to act.
        assertEquals(20, ChipManager.instance.pot);
        deal(PlayRound.instance, battle.plans.get(0), "13c", "13d", "13h");
        deal(bot, battle.plans.get(1), "4c", "5d", "10s");

        // The player raises by the whole slider: all in with 90 more.
        BettingScreen betting = BettingScreen.instance;
        // Moving the slider to its full width selects the largest raise, which takes all the
        // player's remaining 90.
        betting.raiseSlider.updateAmount(betting.raiseSlider.sliderWidth);
        Headless.click(betting.raiseButton);
        assertEquals(0, MoneyManager.instance.money);
        // The bot (9 points) calls the 90 and raises 40; the player's set of kings wins the pot
        // of 240, and the 40 nobody matched goes back to the bot.
        Headless.runSteps(battle.pendingTasks);
        assertEquals(200, MoneyManager.instance.money);
        assertEquals(200, PlayRound.instance.balance);
        // The bot paid 10 ante and 90 to call, so it is down 100; the pot of 20 + 90 + 90 + 40 =
        // 240 minus the 40 returned leaves 200 for the player, who had 0.
        assertEquals(botStart - 100, bot.balance);
        assertEquals(0, ChipManager.instance.pot);
        assertTrue(GameplayScreen.instance.nextRoundButton.isVisible());
    }
}
