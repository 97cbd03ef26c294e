/*
 * Shows a big-win popup that offers a multiplied reward for watching a video, and starts the video
 * itself when a countdown on the watch button runs out. Both buttons first hide the popup, then
 * run their action. Skipping plays the base reward effect, while watching requests a rewarded
 * video and passes its result to onReward. The countdown is an Action on the watch button's label,
 * so clearing that label's actions stops it.
 */
package app.screen;

import db.TitledPopup;

import gameGDX.BaseScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.core.Helpers;
import app.core.UiFactory;

import platform.PlatformServices;

public class VideoBonusDialog extends TitledPopup {
   public static String skipButtonName = "btOrange";
   public static String watchButtonName = "btGreen_Video";
   /**
    * The second child of the watch button group, used as the countdown text.
    */
   public Label countdownLabel;

   public static String formatCountdown(int timer) {
      return "Quảng cáo sau " + timer + "s";
   }

   public VideoBonusDialog(int winAmount) {
      super("THẮNG LỚN");
      // The stock close button is hidden; the popup is left through its buttons or the countdown.
      this.closeButton.setVisible(false);
      this.setMessage("XEM QUẢNG CÁO ĐỂ NHẬN x" + BigWinDialog.winMultiplier + " TIỀN THẮNG?");
      this.addButton("Bỏ qua", skipButtonName, -200.0F, () -> this.onSkip(winAmount));
      Runnable onFinish = () -> this.onWatch(winAmount);
      Group button = this.addButton(formatCountdown(5), watchButtonName, 200.0F, onFinish);
      Label label = Helpers.getSecondChild(button);
      this.countdownLabel = label;
      // Counts down and starts the video when the time runs out.
      label.addAction(new Action() {
         // Starts at 6 so the shown whole seconds begin at 5, since (int)5.9 is 5. Then 0 shows
         // for the last second before the video starts.
         public float time = 6.0F;

         @Override
         public boolean act(float delta) {
            if (this.time <= 0.0F) {
               VideoBonusDialog.this.countdownLabel.setText(VideoBonusDialog.formatCountdown(0));
               // Takes the same hide-then-watch path as tapping the button; returning true ends
               // this action.
               VideoBonusDialog.this.onClose(onFinish);
               return true;
            } else {
               this.time -= delta;
               VideoBonusDialog.this.countdownLabel.setText(VideoBonusDialog.formatCountdown((int)this.time));
               return false;
            }
         }
      });
      this.countdownLabel.moveBy(58.0F, 0.0F);
      this.countdownLabel.setFontScale(0.55F);
      Helpers.fitText(this.countdownLabel, formatCountdown(5));
   }

   private void onClose(Runnable action) {
      this.hide();
      Helpers.runSafely(action);
   }

   private void onSkip(int amount) {
      EffectUtil.MoneyEffectLayer.showReward((long)amount, false);
      // Stops the countdown so it cannot start the video after a skip.
      this.countdownLabel.clearActions();
   }

   public static void onReward(int amount, boolean success) {
      if (success) {
         // On success the amount is multiplied; the round already paid it once. For example, 300
         // with winMultiplier 2 shows 600 and credits 300 more. Otherwise only the base amount is
         // shown, without crediting.
         BigWinDialog.giveVideoReward(amount);
      } else {
         EffectUtil.MoneyEffectLayer.showReward(amount, false);
      }
   }

   private void onWatch(int amount) {
      // Stops the countdown so a tap and the timer cannot both request the video.
      this.countdownLabel.clearActions();
      PlatformServices.instance.showRewardedVideo(success -> onReward(amount, success));
   }

   public final Group addButton(String text, String imageName, float offsetX, Runnable onClickAction) {
      Runnable closeAndAction = () -> this.onClose(onClickAction);
      // Buttons sit 40 px above the frame's bottom, shifted left or right of center by offsetX.
      return UiFactory.createTitledButton(text, imageName, (float)(BaseScreen.WIDTH / 2) + offsetX, frame.getY(Align.bottom) + 40.0F, Align.bottom, 1.1F, 1.1F, root, closeAndAction);
   }

   public final void setMessage(String text) {
      Label textImage = UiFactory.createTextLabelAligned("", Align.center, Color.WHITE, 1.3F, frame.getX(Align.center), frame.getY(Align.top) - 80.0F, Align.top, frame.getWidth() - 70.0F, 250.0F, root);
      Helpers.fitText(textImage, text);
   }
}
