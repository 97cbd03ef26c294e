/*
 * Drives the main menu's features headlessly: the lucky wheel, shop gift, daily gift, leaderboard,
 * sound toggle and more-games list. Each test clicks the same actors a player would, then checks
 * MoneyManager's money, the SavePrefs values and the labels on the stage. Money, prefs and the
 * stage persist from test to test, so payouts are checked against the money read just before. Each
 * test sets videoReady and videoWatched on the shared Headless platform itself.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.config.DayTracker;
import app.config.GameConfig;
import app.core.SavePrefs;
import app.core.Sounds;
import game.battle.MoneyManager;
import gameGDX.Game;
import gift.GiftScreen;
import profile.Player;
import testsupport.Headless;

// The main menu's jobs, each through the button or call the menu uses.
class MenuJobsTest {
    @BeforeAll
    static void start() {
        Headless.start();
    }

    static long money() {
        return MoneyManager.instance.money;
    }

    // The newest label on the stage showing the text.
    static Label label(Group g, String text) {
        // Each later match overwrites found, including matches inside nested groups, so the last
        // match in depth-first child order is returned; the result is null if nothing matches.
        Label found = null;
        for (Actor a : g.getChildren()) {
            if (a instanceof Label && ((Label) a).getText().toString().equals(text)) found = (Label) a;
            if (a instanceof Group && label((Group) a, text) != null) found = label((Group) a, text);
        }
        return found;
    }

    static Label label(String text) {
        return label(Game.stage.getRoot(), text);
    }

    @Test
    void wheelSpinPaysItsSlotOrDoubleThroughTheVideo() {
        // With no video ready, the spin pays only the plain slot amount.
        Headless.platform.videoReady = false;
        LuckyWheelScreen.open();
        LuckyWheelScreen wheel = LuckyWheelScreen.instance;
        wheel.setSpinsLeft(1);
        long before = money();
        Headless.click(wheel.spinBtn);
        Headless.act(7);
        // The slot is read from where the wheel stopped, so the expected payout follows whatever
        // slot it landed on.
        int slot = wheel.angleToSlot(wheel.wheel.getRotation());
        assertEquals(before + GameConfig.luckySpinBonuses[slot], money());
        assertEquals(0, LuckyWheelScreen.spinsLeft);

        Headless.platform.videoReady = true;
        Headless.platform.videoWatched = true;
        wheel.setSpinsLeft(1);
        before = money();
        Headless.click(wheel.spinBtn);
        Headless.act(7);
        slot = wheel.angleToSlot(wheel.wheel.getRotation());
        // With a video ready and fully watched, clicking "XEM" pays twice the slot's bonus, and
        // the new total is saved under "money".
        Headless.click(label("XEM"));
        assertEquals(before + 2 * GameConfig.luckySpinBonuses[slot], money());
        assertEquals(before + 2 * GameConfig.luckySpinBonuses[slot], SavePrefs.getLong("money", 0));
    }

    @Test
    void shopGiftPaysThroughTheVideoOrShowsTheToast() {
        Headless.platform.videoReady = true;
        Headless.platform.videoWatched = true;
        ShopScreen.open();
        Actor box = null;
        for (Actor a : ((ShopScreen) Game.stage.getActors().peek()).root.getChildren())
            if (a instanceof ShopScreen.DailyGiftBox) box = ((Group) a).getChildren().first();
        long before = money();
        Headless.click(box);
        assertEquals(before + GameConfig.shopBonus, money());

        Headless.platform.videoWatched = false;
        // When the video is not watched, the second click pays nothing, so money stays at the
        // first payout and the failure toast label appears.
        Headless.click(box);
        assertEquals(before + GameConfig.shopBonus, money());
        assertNotNull(label("Xem video không thành công"));
    }

    @Test
    void dailyGiftPaysOnceADay() {
        // A last-login day of 0 makes the day count as changed, which lets the first box be
        // claimed.
        SavePrefs.setInt(DayTracker.lastLoginKey, 0);
        GiftScreen gift = new GiftScreen();
        long before = money();
        Headless.click(gift.boxes[0]);
        // The second click on the same box must not pay again; afterwards the day no longer counts
        // as changed and the done icon is visible.
        Headless.click(gift.boxes[0]);
        assertEquals(before + GameConfig.dailyLoginBonuses[0], money());
        assertFalse(DayTracker.isDayChanged());
        assertTrue(gift.boxes[0].icDone.isVisible());
    }

    @Test
    void leaderboardIsSavedAndRebuiltAfterMoreMoney() {
        // A cached money of -1 makes the popup build a fresh list of 100 entries and save it, with
        // the current money under moneyMainTop100.
        LeaderboardPopup.cachedMoney = -1;
        new LeaderboardPopup(0, 0, new Group());
        assertEquals(money(), SavePrefs.getLong("moneyMainTop100", -1));
        String saved = SavePrefs.getString("listTop100", "");
        assertEquals(100, saved.split(",").length);

        // As after a restart: only what was saved, then more money than the cached list's top.
        LeaderboardPopup.cachedMoney = SavePrefs.getLong("moneyMainTop100", -1);
        LeaderboardPopup.cachedList = saved;
        LeaderboardPopup.entries.clear();
        // Two billion more than before puts the player above every saved entry, so the rebuilt
        // list starts with "name:money" at rank 0 and is saved again.
        MoneyManager.instance.addMoney(2_000_000_000L, 0);
        new LeaderboardPopup(0, 0, new Group());
        assertEquals(Player.name + ":" + money(), LeaderboardPopup.entries.first());
        assertEquals(0, LeaderboardPopup.myRank);
        assertEquals(0, SavePrefs.getInt("rankMainTop100", -1));
        assertNotEquals(saved, SavePrefs.getString("listTop100", ""));
        assertEquals(money(), SavePrefs.getLong("moneyMainTop100", -1));
    }

    @Test
    void soundButtonMutesAndUnmutes() {
        boolean muted = Sounds.muted;
        SettingsScreen.open();
        Label title = label("ÂM THANH");
        // The toggle is the sibling right after the "ÂM THANH" title among its parent's children.
        Actor button = title.getParent().getChildren().get(title.getZIndex() + 1);
        Headless.click(button);
        assertEquals(!muted, Sounds.muted);
        // Each read uses the opposite of the expected value as its default, so the check fails if
        // nothing was saved.
        assertEquals(!muted, SavePrefs.getBoolean("sound", muted));
        Headless.click(button);
        assertEquals(muted, SavePrefs.getBoolean("sound", !muted));
    }

    @Test
    void moreGamesListsEightAndOpensTheStore() throws InterruptedException {
        MoreGameScreen.stage.clearChildren();
        MoreGameScreen.openScreen();
        // The screen fills its stage after openScreen returns, so each loop polls up to 100 times
        // at 20 ms, first for the list and then for all eight entries.
        for (int i = 0; i < 100 && MoreGameScreen.stage.getChildren().size == 0; i++) Thread.sleep(20);
        Group list = (Group) MoreGameScreen.stage.getChildren().first();
        for (int i = 0; i < 100 && list.getChildren().size < 8; i++) Thread.sleep(20);
        assertEquals(8, list.getChildren().size);
        // Clearing the log first means the single "store " entry can only come from clicking the
        // first game.
        Headless.platform.logged.clear();
        Headless.click(((Group) list.getChildren().first()).getChildren().first());
        assertEquals(1, Headless.platform.logged.size());
        assertTrue(Headless.platform.logged.get(0).startsWith("store "));
    }
}
