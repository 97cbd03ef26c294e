/*
 * Drives the game's dialogs on a headless libGDX stage. Each test sets the money or the platform's
 * video flags, opens a dialog the way the game opens it, finds a button by its label text and
 * clicks it. It then checks that the dialog removed itself and that money or saved preferences
 * changed as expected. Headless.start runs once for the whole class, so MoneyManager, SavePrefs,
 * the stage and the platform flags are shared between tests. Each test therefore sets the money it
 * needs through setMoney instead of counting on what earlier tests left.
 */
package dialog;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.core.SavePrefs;
import app.menu.InfoScreen;
import app.menu.LeaderboardPopup;
import app.menu.MainMenuScreen;
import app.screen.BigWinDialog;
import app.screen.EffectUtil;
import app.screen.MoneyDialogs;
import app.screen.RateDialog;
import app.screen.VideoBonusDialog;
import game.battle.MoneyManager;
import gameGDX.BaseScreen;
import gameGDX.Game;
import profile.Player;
import testsupport.Headless;

// Each kind of dialog, opened as the game opens it, with a tap on its buttons.
class DialogsTest {
    @BeforeAll
    static void start() {
        Headless.start();
    }

    static long money() {
        return MoneyManager.instance.money;
    }

    static void setMoney(long amount) {
        // Adds the difference to the current amount, so going from 1200 to 50 adds -1150.
        MoneyManager.instance.addMoney(amount - money(), 0);
    }

    static BaseScreen top() {
        // A newly opened dialog is the last actor on the stage, and peek returns the last element
        // of the actor array; the cast fails if that actor is not a BaseScreen.
        return (BaseScreen) Game.stage.getActors().peek();
    }

    /**
     * Depth-first search that checks each child in order and descends into a group before moving
     * on to the next sibling. It returns the first Label whose text matches exactly, or null if
     * there is none.
     */
    static Label label(Group group, String text) {
        for (Actor a : group.getChildren()) {
            if (a instanceof Label && ((Label) a).getText().toString().equals(text)) return (Label) a;
            Label inner = a instanceof Group ? label((Group) a, text) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    void outOfMoneyWithoutVideoPaysTheDonationOnOk() {
        // With no video ready, checkOutOfMoney opens the plain out-of-money dialog; the next test
        // sets the flag to true and gets the video donate dialog instead.
        Headless.platform.videoReady = false;
        setMoney(50);
        MoneyDialogs.checkOutOfMoney();
        BaseScreen dialog = top();
        assertTrue(dialog instanceof MoneyDialogs.OutOfMoneyDialog);
        Headless.click(label(dialog, "OK"));
        // A null stage means the dialog removed itself after the click.
        assertNull(dialog.getStage());
        assertEquals(50 + MoneyDialogs.donateAmount, money());
    }

    @Test
    void decliningTheVideoDonateStillPaysTheDonation() {
        Headless.platform.videoReady = true;
        setMoney(50);
        MoneyDialogs.checkOutOfMoney();
        BaseScreen dialog = top();
        assertTrue(dialog instanceof MoneyDialogs.VideoDonateDialog);
        // Declining the video still pays the donation, so the money ends up the same as in the
        // plain dialog.
        Headless.click(label(dialog, "KHÔNG"));
        assertNull(dialog.getStage());
        assertEquals(50 + MoneyDialogs.donateAmount, money());
    }

    @Test
    void closingTheRatePromptSwitchesItOffForGood() {
        RateDialog.canShowRate = true;
        RateDialog.open();
        RateDialog dialog = (RateDialog) top();
        Headless.click(dialog.closeButton);
        assertNull(dialog.getStage());
        // Closing saves canShowRate as false, and countAndShow then declines to show the prompt,
        // so the setting outlasts this dialog.
        assertFalse(SavePrefs.getBoolean("canShowRate", true));
        assertFalse(RateDialog.countAndShow());
    }

    @Test
    void watchingTheBigWinVideoMakesTheWinDouble() {
        Headless.platform.videoReady = true;
        Headless.platform.videoWatched = true;
        setMoney(1000);
        BigWinDialog.tryShow(500);
        BaseScreen dialog = top();
        assertTrue(dialog instanceof BigWinDialog);
        Headless.click(label(dialog, "XEM"));
        assertNull(dialog.getStage());
        // The round paid the 500 already: x2 adds the rest.
        assertEquals(1000 + 500 * (BigWinDialog.winMultiplier - 1), money());

        boolean[] ran = new boolean[2];
        // With videoWatched still true, showRewardedVideo runs its first callback and not the
        // second.
        MoneyManager.instance.showRewardedVideo(() -> ran[0] = true, () -> ran[1] = true);
        assertArrayEquals(new boolean[] {true, false}, ran);
    }

    @Test
    void theVideoBonusCountdownClosesTheDialogAndPaysOnce() {
        Headless.platform.videoWatched = true;
        setMoney(1000);
        VideoBonusDialog dialog = new VideoBonusDialog(300);
        // Advancing the stage by 7 lets the countdown run out; the dialog closes and pays the
        // multiplied bonus exactly once, as if the video were watched.
        Headless.act(7);
        assertNull(dialog.getStage());
        assertEquals(1000 + 300 * (BigWinDialog.winMultiplier - 1), money());
    }

    @Test
    void theRateButtonOpensTheRatePage() {
        RateDialog.open();
        // The title says ĐÁNH GIÁ too: the button is the last part of the dialog.
        Headless.click(label((Group) ((RateDialog) top()).root.getChildren().peek(), "ĐÁNH GIÁ"));
        // Headless.platform.logged records the platform calls the game makes, so opening the rate
        // page shows up as "rate".
        assertTrue(Headless.platform.logged.contains("rate"));
    }

    @Test
    void skippingTheVideoBonusShowsTheRewardLayerWithoutPaying() {
        setMoney(1000);
        VideoBonusDialog dialog = new VideoBonusDialog(300);
        // Skipping closes the dialog and shows the money effect layer, which removes itself after
        // 3 more units of stage time without changing the 1000.
        Headless.click(label(dialog, "Bỏ qua"));
        assertNull(dialog.getStage());
        BaseScreen effect = top();
        assertTrue(effect instanceof EffectUtil.MoneyEffectLayer);
        Headless.act(3);
        assertNull(effect.getStage());
        assertEquals(1000, money());
    }

    @Test
    void typedNameAndChosenAvatarAreSavedAndShown() {
        Input input = Gdx.input;
        // The mock answers getTextInput at once with a padded name; the finally block puts the
        // original input back so later tests are unaffected.
        Gdx.input = new MockInput() {
            @Override
            public void getTextInput(TextInputListener listener, String title, String text, String hint) {
                listener.input("  Minh  ");
            }
        };
        try {
            InfoScreen.open();
            InfoScreen info = (InfoScreen) top();
            // The click goes to the label's parent, the group around the current name, which opens
            // the text input.
            Headless.click(label(info, Player.name).getParent());
            Headless.click(info.root.findActor("ava3"));
            Headless.click(label(info, "OK"));
        } finally {
            Gdx.input = input;
        }
        // The surrounding spaces are trimmed, and the new name reaches the saved prefs, the main
        // menu label and the player's leaderboard row.
        assertEquals("Minh", Player.name);
        assertEquals("Minh", SavePrefs.getString("name", ""));
        assertEquals("ava3", SavePrefs.getString("avatar", ""));
        assertEquals("Minh", MainMenuScreen.instance.nameLabel.getText().toString());
        assertEquals("Minh", LeaderboardPopup.myRow.nameL.getText().toString());
    }
}
