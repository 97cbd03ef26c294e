/*
 * Checks the bot's betting choices and the table's raise and chip arithmetic on seat 1 of a
 * two-seat table that is built once. Before each test, seat resets the bot to a 1000 balance with
 * its ante of 10 already in. owe sets the table's current bet so the bot owes the given amount on
 * top of that 10. decide loads cards into seat 1's scorer and asks BotBrain for a decision at the
 * given step count. Tests that try two cases call seat() again in between.
 */
package game.battle;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.screen.GameplayScreen;
import cards.HandScorer;
import game.ai.BotBrain;
import game.table.Table;
import testsupport.Headless;

class TableRulesTest {
    static Table bot;

    @BeforeAll
    static void boot() {
        Headless.start();
        // The screens are built only when an earlier start has not already made them.
        if (GameplayScreen.instance == null) GameplayScreen.createScreens();
        BattleScreen.instance.setupTable(2);
        bot = BattleScreen.instance.activeUnits.get(1);
    }

    // A bot with 1000 that put in the ante of 10 and owes `owed` more.
    @BeforeEach
    void seat() {
        ChipManager.instance.setChipIndex(0);
        bot.clearRound();
        bot.balance = 1000;
        bot.betTotal = 10;
    }

    static void owe(long owed) {
        // currentBet is the total each seat must match; with 10 already in, owe(20) sets it to 30.
        ChipManager.instance.currentBet = 10 + owed;
    }

    static void decide(long owed, int stepCount, String... cards) {
        owe(owed);
        HandScorer plan = BattleScreen.instance.plans.get(1);
        plan.cards.clear();
        for (String c : cards) plan.addCard(c);
        plan.updateScore();
        BotBrain.decide(1, stepCount);
    }

    @Test
    void weakHandFoldsWhenItOwes() {
        // With 2, 3 and 8 and 10 owed, the bot folds and its balance is untouched.
        decide(10, 2, "2c", "3d", "8s");
        assertTrue(bot.folded);
        assertEquals(1000, bot.balance);
    }

    @Test
    void weakHandChecksWhenNothingIsOwed() {
        decide(0, 2, "2c", "3d", "8s");
        assertTrue(!bot.folded);
        assertEquals(0, bot.lastBet);
    }

    @Test
    void middlingHandCallsACheapBetButFoldsADearOne() {
        // The same hand calls when it owes 20 but folds when it owes 30.
        decide(20, 2, "2c", "3d", "10s");
        assertEquals(20, bot.lastBet);
        seat();
        decide(30, 2, "2c", "3d", "10s");
        assertTrue(bot.folded);
    }

    @Test
    void strongHandRaisesInTheFirstTwoPassesOnly() {
        decide(10, 2, "7c", "7d", "7s");
        // At step 2, the set of sevens calls the 10 owed and raises 70 on top, for a last bet of
        // 80; at step 5, the same hand only calls the 10.
        assertEquals(10 + 70, bot.lastBet);
        seat();
        decide(10, 5, "7c", "7d", "7s");
        assertEquals(10, bot.lastBet);
    }

    @Test
    void goodPointsFoldAgainstABetOverHalfTheBalance() {
        // 600 is more than half of the 1000 balance, so even a pair of fours folds.
        decide(600, 2, "4c", "4d", "10s");
        assertTrue(bot.folded);
    }

    @Test
    void raiseRoundsDownToTensOnTopOfWhatIsOwed() {
        owe(100);
        // With 100 owed, the raise of 257 rounds down to 250, so the bet is 350; the balance drops
        // from 1000 to 650 and the table's bet becomes 10 + 350 = 360.
        bot.raise(257);
        assertEquals(350, bot.lastBet);
        assertEquals(650, bot.balance);
        assertEquals(360, ChipManager.instance.currentBet);
    }

    @Test
    void raiseGoesAllInWhenTheBalanceIsShort() {
        bot.balance = 300;
        owe(100);
        // The 350 needed is more than the 300 held, so the bot puts in all 300 and is left at 0.
        bot.raise(257);
        assertEquals(300, bot.lastBet);
        assertEquals(0, bot.balance);
        assertTrue(bot.isAllIn());
    }

    @Test
    void splitsAmountsIntoAtMostTenChipsOfEachValue() {
        ChipManager chips = ChipManager.instance;
        // The arrays count chips of each value, smallest value first: 1270 uses one chip each of
        // three values and two of the largest, and 6000 stops at ten of the largest.
        assertArrayEquals(new int[] {0, 1, 1, 0, 1, 2}, chips.splitIntoChips(1270));
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 10}, chips.splitIntoChips(6000));
    }
}
