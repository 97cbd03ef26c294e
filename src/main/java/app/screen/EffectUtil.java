/*
 * Plays reward feedback: a floating text animation, and a full-screen layer that opens a gift box,
 * bursts fireworks and coins, then hides itself. showReward creates the layer, the gift box's
 * delayed action triggers the fireworks step, and that step queues the closing. Money is credited
 * only when the caller asks for it.
 */
package app.screen;

import gameGDX.BaseScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.core.Fonts;
import app.core.Sounds;
import app.core.Particle;
import app.core.UiFactory;
import app.core.Helpers;

import game.battle.MoneyManager;

public class EffectUtil {
   /**
    * The label starts empty. After delay the text appears with a coin sound, rises by offsetY over
    * 1.3 s, waits 1.5 s, fades over 0.5 s and is removed if asked, taking about delay plus 3.3 s
    * in all.
    */
   public static void animateText(float delay, BitmapFont font, float fontScale, String text, Color color, int align, float x, float y, float offsetY, float width, Group group, boolean removeAfterAnimation) {
      Label textImage = UiFactory.createTextLabel(font, "", align, color, fontScale, x, y, Align.center, width, 0.0F, group);
      textImage.addAction(Actions.sequence(Actions.delay(delay, Actions.run(() -> showText(textImage, text))), Actions.moveBy(0.0F, offsetY, 1.3F, Interpolation.pow2Out), Actions.delay(1.5F, Actions.fadeOut(0.5F)), Actions.run(() -> removeIfNeeded(removeAfterAnimation, textImage))));
   }

   public static void showText(Label textImage, String text) {
      Helpers.fitText(textImage, text);
      Sounds.playCoin();
   }

   public static void removeIfNeeded(boolean removeAfterAnimation, Label textImage) {
      if (removeAfterAnimation) {
         textImage.remove();
      }

   }

   public static class MoneyEffectLayer extends BaseScreen {
      /**
       * Replaced by each new layer, so showReward's call on instance reaches the layer it just
       * created.
       */
      public static MoneyEffectLayer instance;

      // Plays the gift box effect; with creditMoney the amount is also added through MoneyManager.
      public static void showReward(long amount, boolean creditMoney) {
         (new MoneyEffectLayer()).show();
         instance.playGiftBox(amount);
         Sounds.playCoin();
         if (creditMoney) {
            MoneyManager.instance.addMoney(amount, 0.8F);
         }

      }

      public MoneyEffectLayer() {
         instance = this;
      }

      private void onEffectEnd() {
         this.hide();
      }

      private void playFireworks(Image image, long amount) {
         new Particle("fireworks2", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2, 3.0F, true, true, root);
         new Particle("eff_coin", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2, 1.2F, false, true, root);
         image.addAction(Actions.sequence(Actions.scaleTo(1.5F, 1.5F, 0.2F, Interpolation.fastSlow), Actions.delay(1.5F, Actions.fadeOut(1.0F))));
         // The text appends three zeros to amount, so an amount of 500 reads "+ $500000".
         EffectUtil.animateText(0.5F, Fonts.bold, 2.3F, "+ $" + amount + "000", Color.YELLOW, Align.center, BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2 - 200, 300.0F, (float)BaseScreen.WIDTH, root, false);
         // The layer hides 2 s after the fireworks start, which is 2.5 s after the gift box
         // appears.
         root.addAction(Actions.delay(2.0F, Actions.run(() -> this.onEffectEnd())));
      }

      public final void playGiftBox(long amount) {
         Image giftBoxImage = UiFactory.createImageSimple("boxGift", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2, Align.center, root);
         Helpers.setRotationCentered(giftBoxImage, 0.0F);
         Sounds.playOpenGift();
         // The fireworks start 0.5 s after the gift box opens.
         giftBoxImage.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(() -> this.playFireworks(giftBoxImage, amount))));
      }
   }
}
