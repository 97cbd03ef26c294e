/*
 * Decides which money dialog to show when the balance falls short, and pays out the free or video
 * donations. Both amounts come from remote config, with defaults of 500 and 5,000. Every payout
 * goes through MoneyEffectLayer.showReward with crediting on. The video dialogs rely on
 * TwoButtonDialog, which runs the decline action when the video is not watched.
 */
package app.screen;

import app.menu.MainMenuScreen;

import dialog.MessageDialog;

import platform.PlatformServices;

import app.config.GameConfig;
import app.config.NumberFormatter;

import profile.Player;

public class MoneyDialogs {
   public static int donateAmount = PlatformServices.instance.getRemoteInt("donate", 500);
   public static int videoDonateAmount = PlatformServices.instance.getRemoteInt("donate_video", 5000);

   // From gameplay, declining the video goes back to the bet screen.
   public static void checkEnoughMoney(boolean isGameplay) {
      // Uses the same ten-times rule as BetScreen.getBetRequirement. Gameplay checks the bet in
      // play, while the bet screen checks the bet just tapped. Without a ready video, nothing
      // happens.
      if (Player.getMoney() < (isGameplay ? BetScreen.getCurrentBet() : BetScreen.getSelectedBet()) * 10) {
         if (PlatformServices.instance.isVideoReady()) {
            Runnable onDismiss = null;
            if (isGameplay) {
               onDismiss = MoneyDialogs::backToBetScreen;
            }

            new VideoDonateDialog("KHÔNG ĐỦ TIỀN CƯỢC", onDismiss);
            PlatformServices.instance.logEvent("NotEnoughMoney_" + (isGameplay ? "GamePlay" : "Option"));
         }

      }
   }

   public static void checkOutOfMoney() {
      if (Player.getMoney() < GameConfig.moneyDefault) {
         // The player gets money either way. With no video ready, the free donation is paid. With
         // a video, declining also pays the free donation, and watching pays the larger video
         // amount. The event is logged in both branches.
         if (!PlatformServices.instance.isVideoReady()) {
            new OutOfMoneyDialog();
         } else {
            new VideoDonateDialog("HẾT TIỀN", MoneyDialogs::giveDonate);
         }

         PlatformServices.instance.logEvent("OutOfMoney");
      }

   }

   public static int getVideoReward() {
      return videoDonateAmount;
   }

   public static int getDonateReward() {
      return donateAmount;
   }

   public static void backToBetScreen() {
      GameplayScreen.instance.hide();
      // BetScreen.open tops up a balance under 100 before building the screen.
      MainMenuScreen.launch();
      BetScreen.open();
   }

   public static void giveDonate() {
      EffectUtil.MoneyEffectLayer.showReward((long)donateAmount, true);
   }

   public static class VideoDonateDialog extends TwoButtonDialog {
      public VideoDonateDialog(String title, Runnable onDismiss) {
         super(title, "BẠN CÓ MUỐN XEM VIDEO ĐỂ NHẬN " + NumberFormatter.formatNumber(getVideoReward()) + " ?", onDismiss, VideoDonateDialog::claimVideoReward);
      }

      public static void claimVideoReward() {
         EffectUtil.MoneyEffectLayer.showReward((long)MoneyDialogs.getVideoReward(), true);
      }
   }

   public static class OutOfMoneyDialog extends MessageDialog {
      public OutOfMoneyDialog() {
         super("HẾT TIỀN", "BẠN ĐƯỢC NHẬN " + NumberFormatter.formatNumber(MoneyDialogs.getDonateReward()) + " MIỄN PHÍ!", "OK", OutOfMoneyDialog::claimReward);
      }

      public static void claimReward() {
         EffectUtil.MoneyEffectLayer.showReward((long)MoneyDialogs.getDonateReward(), true);
      }
   }
}
