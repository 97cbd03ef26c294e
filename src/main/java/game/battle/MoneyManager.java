/*
 * Holds the player's balance, saves it with SavePrefs, reports it to the platform services and
 * picks which win dialog to show. Its constructor also boots the game: it loads the balance, then
 * creates ChipManager, BotRoster and BattleScreen and opens the main menu.
 */
package game.battle;

import app.core.Helpers;
import app.core.SavePrefs;
import app.menu.InfoScreen;
import app.config.NumberFormatter;
import app.menu.MainMenuScreen;
import app.screen.BetScreen;
import app.screen.BigWinDialog;
import app.screen.GameplayScreen;
import app.screen.VideoBonusDialog;

import platform.PlatformServices;


public class MoneyManager {
    public long money = 10;
    public boolean paused;
    public static MoneyManager instance;

    public MoneyManager() {
        MoneyManager.instance = this;

        // the saved balance never starts below 1000
        this.money = SavePrefs.getLong("money", 5000);
        if (this.money < 1000L){
            this.money = 1000L;
            SavePrefs.setLong("money", this.money);
        }

        new ChipManager();
        new BotRoster();
        new BattleScreen();
        MainMenuScreen.launch();
        InfoScreen.openIfFirstRun();
    }

    private void updateMoneyUi(long money, float duration) {
        GameplayScreen.instance.animateBalance(this.money, money, duration);
    }

    public static void runByCondition(Runnable runOnTrue, Runnable runOnFalse, boolean condition) {
        Helpers.runSafely(condition ? runOnTrue : runOnFalse);
    }

    public boolean addMoney(long amount, float anim) {
        final long newBalance = this.money + amount;
        // A change that would go below zero returns false and alters nothing: 300 plus -500 is
        // refused.
        if (newBalance < 0) return false;
        // updateMoneyUi animates from this.money, so it runs before the field is assigned.
        Helpers.runQuietly(() -> updateMoneyUi(newBalance, anim));
        this.money = newBalance;
        SavePrefs.setLong("money", this.money);
        PlatformServices.instance.reportMoney(this.money);
        // The menu and the bet screen show the new balance too.
        if (MainMenuScreen.instance != null) MainMenuScreen.instance.moneyLabel.setText(NumberFormatter.formatNumber(this.money));
        BetScreen.updateBalanceLabel();
        return true;
    }

    public void showWin(int amount) {
        int setting = PlatformServices.instance.getRemoteInt("percent_showBigWin", 70);
        // With the default of 70, rolls of 71 to 100 open the video bonus and the others open the
        // big win dialog. A setting of zero or below always picks the big win dialog.
        boolean showVideoBonus = setting > 0 &&
                Helpers.randomInt(1, 100) > setting;
        if (showVideoBonus) {
            new VideoBonusDialog(amount);
        } else BigWinDialog.tryShow(amount);
    }

    public void showRewardedVideo(Runnable onWatched, Runnable onSkipped) {
        PlatformServices.instance.showRewardedVideo(condition -> runByCondition(onWatched, onSkipped, condition));
    }

    public void release() {

    }
}
