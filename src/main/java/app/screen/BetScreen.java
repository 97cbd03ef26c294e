/*
 * Lets the player choose one of six bets and a player count of 2 to 6, then starts the gameplay
 * screens. The choices are static fields loaded from SavePrefs when the class loads and saved on
 * every change, so they outlast each screen. open() builds a new screen, whose constructor records
 * itself as instance before building the UI. Static helpers reach the labels through instance. A
 * bet is affordable when the balance reaches ten times its value, except the lowest bet.
 */
package app.screen;

import app.menu.MainMenuScreen;

import app.config.GameConfig;
import app.config.NumberFormatter;

import gameGDX.BaseScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.core.ClickHelper;
import app.core.Fonts;
import core.TextMarkup;
import app.core.UiFactory;
import app.core.SavePrefs;
import app.core.Helpers;

import game.battle.BattleScreen;
import game.battle.MoneyManager;

import profile.Player;

public class BetScreen extends BaseScreen {
   public static int numPlayers;
   public static int betIndex;
   /**
    * The bet last tapped, even when it is not affordable, while betIndex only moves to affordable
    * bets. The requirement message and the bet-screen money check read this one.
    */
   public static int selectedBetIndex;
   public static int[] betValues = new int[]{10, 20, 50, 100, 200, 500};
   public static BetScreen instance;
   public static Image closeButton;
   /**
    * The background image currently shown as the highlight; selectBet hides it and shows the newly
    * chosen one.
    */
   public Image selectedBetButton;
   public Image startButton;
   public Label balanceLabel;
   public Label betLabel;

   public static void updateBalanceLabel() {
      if (instance != null && instance.balanceLabel != null) {
         instance.balanceLabel.setText("TIỀN HIỆN CÓ: $" + NumberFormatter.formatNumber(Player.getMoney()));
      }

   }

   public static void open() {
      if (MoneyManager.instance.money < 100L) {
         MoneyManager.instance.addMoney(100L, 0.8F);
      }
      new BetScreen();
   }

   // If the saved bet is not affordable, falls back to a lower one.
   public static void validateBetIndex() {
      if (!canAffordBet(betIndex)) {
         // Scans for the first i whose next bet needs at least the balance. With 1,500 the
         // requirements 200, 500 and 1,000 are below it and 2,000 is not, so i is 3 (bet 100). The
         // loop always breaks, because the unaffordable saved bet's own requirement is above the
         // balance. The chosen bet is affordable: it is index 0, or its requirement was below the
         // balance at the previous step.
         for(int i = 0; i < betValues.length - 1; ++i) {
            if (Player.getMoney() <= getBetRequirement(i + 1)) {
               betIndex = i;
               break;
            }
         }
      }

      SavePrefs.setInt("index_bet", betIndex);
      selectedBetIndex = betIndex;
      // Called only to refresh betLabel for the synced selection; the result is ignored.
      canAffordBet(selectedBetIndex);
   }

   public static int getCurrentBet() {
      return betValues[betIndex];
   }

   public static int getSelectedBet() {
      return betValues[selectedBetIndex];
   }

   public static int getBetRequirement(int index) {
      // Ten times the bet, so index 3 (bet 100) needs 1,000; MoneyDialogs.checkEnoughMoney uses
      // the same factor.
      return betValues[index] * 10;
   }

   // The lowest bet is always allowed; otherwise betLabel shows the balance the selected bet needs.
   public static boolean canAffordBet(int index) {
      boolean canPlaceBet = index == 0 || Player.getMoney() >= getBetRequirement(index);
      if (instance != null) {
         // The message uses selectedBetIndex, not the index argument, so callers set
         // selectedBetIndex first, as selectBet does. With index 4 and a balance of 1,500, the
         // 2,000 requirement fails and the label names 2,000 and the bet 200. An affordable bet
         // clears the label.
         String message = canPlaceBet ? "" : TextMarkup.normal("BẠN CẦN") + TextMarkup.highlight(" $" + NumberFormatter.formatNumber(getBetRequirement(selectedBetIndex))) + TextMarkup.normal(" ĐỂ CHƠI MỨC CƯỢC ") + TextMarkup.highlight(NumberFormatter.formatCompact(betValues[selectedBetIndex]));
         instance.betLabel.setText(message);
      }

      return canPlaceBet;
   }

   public BetScreen() {
      instance = this;
      this.buildUi();
   }

   private void onStartGame() {
      // The start check compares against GameConfig.moneyDefault rather than the bet requirement,
      // which is checked when a bet is tapped. Both menus are hidden before the gameplay screens
      // are created, and the table is set up last with the saved player count.
      if (Player.getMoney() >= GameConfig.moneyDefault) {
         this.hide();
         MainMenuScreen.instance.hide();
         GameplayScreen.createScreens();
         BattleScreen.instance.setupTable(numPlayers);
      } else {
         MoneyDialogs.checkOutOfMoney();
      }

   }

   private void onExit() {
      this.hide();
   }

   private void onBetSelected(int index, Image button) {
      this.selectBet(index, button, false);
      // Runs after selection, so an unaffordable selectedBetIndex can bring up the video donation
      // offer.
      MoneyDialogs.checkEnoughMoney(false);
   }

   private void onDecreasePlayers(Label label) {
      this.changePlayerCount(label, false);
   }

   private void onIncreasePlayers(Label label) {
      this.changePlayerCount(label, true);
   }

   public final void changePlayerCount(Label label, boolean increase) {
      // Keeps numPlayers within 2 to 6: an increase is ignored at 6 and a decrease at 2. The new
      // value is saved under num_Player and shown in the label.
      if (!increase || numPlayers < 6) {
         if (increase || numPlayers > 2) {
            SavePrefs.setInt("num_Player", numPlayers += increase ? 1 : -1);
            label.setText("" + numPlayers);
         }
      }
   }

   // While initializing, only marks the button of the saved bet.
   public final void selectBet(int index, Image button, boolean isInit) {
      if (isInit) {
         button.setVisible(betIndex == index);
         if (betIndex == index) {
            this.selectedBetButton = button;
         }
      } else {
         // Set before the check, so the requirement message and later dialogs refer to the tapped
         // bet even when it fails.
         selectedBetIndex = index;
         if (canAffordBet(index)) {
            if (this.selectedBetButton == button) {
               return;
            }

            // Only an affordable bet that is not already highlighted becomes betIndex, is saved
            // and takes the highlight; otherwise the old highlight stays.
            betIndex = index;
            SavePrefs.setInt("index_bet", index);
            this.selectedBetButton.setVisible(false);
            this.selectedBetButton = button;
            button.setVisible(true);
         }
      }

   }

   public final void buildUi() {
      closeButton = UiFactory.createImageSimple("btX", BaseScreen.WIDTH - 70, BaseScreen.HEIGHT - 65, Align.topRight, root);
      ClickHelper.onClick(closeButton, () -> this.onExit());
      this.betLabel = UiFactory.createTextLabel(Fonts.regular, " ", Align.center, Color.WHITE, 1.2F, BaseScreen.WIDTH / 2, BaseScreen.HEIGHT - 10, Align.top, (float)BaseScreen.WIDTH, 40.0F, root);
      Actor betHeader = UiFactory.createImageSimple("txtMucCuoc", BaseScreen.WIDTH / 2, this.betLabel.getY(Align.bottom), Align.top, root);
      this.balanceLabel = UiFactory.createTextLabel(Fonts.regular, "TIỀN HIỆN CÓ: $" + NumberFormatter.formatNumber(Player.getMoney()), Align.center, Color.valueOf("#ffff33"), 1.6F, BaseScreen.WIDTH / 2, betHeader.getY(Align.bottom) + 7.0F, Align.top, BaseScreen.WIDTH, 60.0F, root);
      // Runs after betLabel exists, because canAffordBet writes to instance.betLabel. It also runs
      // before the bet loop, so the initial highlight lands on an affordable bet.
      validateBetIndex();
      Table betListStack = UiFactory.createTable((float)(BaseScreen.WIDTH / 2), this.balanceLabel.getY(Align.bottom) - 23.0F, Align.top, 500.0F, 250.0F, root);

      // Six items, one per betValues entry and images money0 to money5. The row break after item 2
      // lays them out as a 3 by 2 grid.
      for(int i = 0; i < 6; ++i) {
         Group betItem = new Group();
         betItem.setSize(150.0F, 130.0F);
         // The background also serves as the selection highlight, whose visibility selectBet
         // toggles, while clicks go to moneyIcon drawn over it.
         Image moneyBackground = UiFactory.createImageSimple("overlay_betMoney", betItem.getWidth() / 2.0F, betItem.getHeight() / 2.0F, Align.center, betItem);
         Helpers.setRotationCentered(moneyBackground, 1.05F);
         Image moneyIcon = UiFactory.createImageSimple("money" + i, moneyBackground.getX(Align.center), moneyBackground.getY(Align.center), Align.center, betItem);
         betListStack.add(betItem);
         if (i == 2) {
            betListStack.row();
         }

         this.selectBet(i, moneyBackground, true);
         // A copy of i, because the lambda can only capture an effectively final local.
         int betIndexForClick = i;
         ClickHelper.onClick(moneyIcon, () -> this.onBetSelected(betIndexForClick, moneyBackground));
      }

      Actor playerHeader = UiFactory.createTextLabelDefault("SỐ NGƯỜI CHƠI", Color.WHITE, 1.3F, (float)(BaseScreen.WIDTH / 2 - 165), betListStack.getY(Align.bottom) - 15.0F, Align.top, 400.0F, 70.0F, root);
      Label numPlayersLabel = UiFactory.createTextLabelDefault("" + numPlayers, Color.WHITE, 1.5F, playerHeader.getX(Align.right) + 50.0F, playerHeader.getY(Align.center), Align.left, 200.0F, 80.0F, root);
      Image decreaseButton = UiFactory.createImageAt("btSub", numPlayersLabel.getX(Align.left), numPlayersLabel.getY(Align.center), Align.right, 39, 59, root);
      Image increaseButton = UiFactory.createImageAt("btPlus", numPlayersLabel.getX(Align.right), numPlayersLabel.getY(Align.center), Align.left, 39, 59, root);
      ClickHelper.onClick(decreaseButton, () -> this.onDecreasePlayers(numPlayersLabel));
      ClickHelper.onClick(increaseButton, () -> this.onIncreasePlayers(numPlayersLabel));
      this.startButton = UiFactory.createImageSimple("btVanMoi", (float)(BaseScreen.WIDTH / 2), 30.0F, Align.bottom, root);
      ClickHelper.onClick(this.startButton, () -> this.onStartGame());
   }

   static {
      // Defaults when nothing is saved are six players and the lowest bet; the selection starts
      // equal to the saved bet.
      numPlayers = SavePrefs.getInt("num_Player", 6);
      betIndex = SavePrefs.getInt("index_bet", 0);
      selectedBetIndex = betIndex;
   }
}
