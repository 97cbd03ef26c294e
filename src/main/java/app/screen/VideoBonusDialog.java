package app.screen;

import db.TitledPopup;

import gameGDX.BaseScreen;

import m3.a_2;

import o3.g_2;

import app.core.Helpers;
import app.core.UiFactory;

import platform.PlatformServices;

/**
 * Offers a multiplied win for watching a rewarded video. The watch action fires by itself when the
 * countdown ends.
 */
public class VideoBonusDialog extends TitledPopup {
   public static String skipButtonName = "btOrange";
   public static String watchButtonName = "btGreen_Video";
   public g_2 countdownLabel;

   public static String formatCountdown(int timer) {
      return "Quảng cáo sau " + timer + "s";
   }

   public VideoBonusDialog(int winAmount) {
      super("THẮNG LỚN");
      // The close button is hidden, so the dialog can only be left through its two buttons.
      this.closeButton.t0(false);
      this.setMessage("XEM QUẢNG CÁO ĐỂ NHẬN x" + BigWinDialog.percentWin + " TIỀN THẮNG?");
      this.addButton("Bỏ qua", skipButtonName, -200.0F, () -> this.onSkip(winAmount));
      Runnable onFinish = () -> this.onWatch(winAmount);
      m3.Group button = this.addButton(formatCountdown(5), watchButtonName, 200.0F, onFinish);
      g_2 label = Helpers.getFirstChild(button);
      this.countdownLabel = label;
      // Counts down and starts the video when the time runs out.
      label.k(new a_2() {
         // Starts at 6 because the label truncates. For example, 5.9 shows "5s", so the first full
         // second reads 5.
         public float time = 6.0F;

         @Override
         public boolean a(float delta) {
            // Returning true ends this action, so onFinish runs once from here.
            if (this.time <= 0.0F) {
               VideoBonusDialog.this.countdownLabel.N0(VideoBonusDialog.formatCountdown(0));
               VideoBonusDialog.this.onClose(onFinish);
               return true;
            } else {
               this.time -= delta;
               // The cast truncates toward zero, so the last second shows "0s".
               VideoBonusDialog.this.countdownLabel.N0(VideoBonusDialog.formatCountdown((int)this.time));
               return false;
            }
         }
      });
      this.countdownLabel.V(58.0F, 0.0F);
      this.countdownLabel.K0(0.55F);
      Helpers.fitText(this.countdownLabel, formatCountdown(5));
   }

   private void onClose(Runnable action) {
      this.hide();
      Helpers.runSafely(action);
   }

   private void onSkip(int amount) {
      EffectUtil.MoneyEffectLayer.showReward((long)amount, false);
      this.countdownLabel.o();
   }

   public static void onReward(int amount, boolean success) {
      if (success) {
         // On success the amount is multiplied; the round already paid it once. For example, 300
         // with percentWin 2 shows 600 and credits 300 more. Otherwise only the base amount is
         // shown, without crediting.
         BigWinDialog.giveVideoReward(amount);
      } else {
         EffectUtil.MoneyEffectLayer.showReward(amount, false);
      }
   }

   private void onWatch(int amount) {
      this.countdownLabel.o();
      PlatformServices.instance.showRewardedVideo(success -> onReward(amount, success));
   }

   public final m3.Group addButton(String text, String imageName, float offsetX, Runnable onClickAction) {
      // Every button hides the dialog before running its own action.
      Runnable closeAndAction = () -> this.onClose(onClickAction);
      return UiFactory.createTitledButton(text, imageName, (float)(BaseScreen.WIDTH / 2) + offsetX, frame.M(4) + 40.0F, 4, 1.1F, 1.1F, root, closeAndAction);
   }

   public final void setMessage(String text) {
      g_2 textImage = UiFactory.createTextLabelFont("", 1, u2.b_2.e, 1.3F, frame.K(1), frame.M(2) - 80.0F, 2, (float)frame.I() - 70.0F, 250.0F, root);
      Helpers.fitText(textImage, text);
   }
}
