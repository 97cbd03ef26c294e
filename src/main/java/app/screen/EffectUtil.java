package app.screen;

import gameGDX.BaseScreen;

import m3.e_2;

import o3.g_2;

import app.core.Fonts;
import app.core.Sounds;
import app.core.Particle;
import app.core.UiFactory;
import app.core.Helpers;

import game.battle.MoneyManager;

public class EffectUtil {
   /**
    * The label starts empty and gets its text only after delay, through showText. It is removed at
    * the end only when removeAfterAnimation is set.
    */
   public static void animateText(float delay, com.badlogic.gdx.graphics.g2d.b_2 font, float fontScale, String text, u2.b_2 color, int align, float x, float y, float offsetY, float width, e_2 group, boolean removeAfterAnimation) {
      g_2 textImage = UiFactory.createTextLabel(font, "", align, color, fontScale, x, y, 1, width, 0.0F, group);
      textImage.k(n3.a_2.x(n3.a_2.f(delay, n3.a_2.s(() -> showText(textImage, text))), n3.a_2.k(0.0F, offsetY, 1.3F, j3.e_2.i), n3.a_2.f(1.5F, n3.a_2.h(0.5F)), n3.a_2.s(() -> removeIfNeeded(removeAfterAnimation, textImage))));
   }

   public static void showText(g_2 textImage, String text) {
      Helpers.fitText(textImage, text);
      // The coin sound plays when the text appears, not when the animation starts.
      Sounds.playCoin();
   }

   public static void removeIfNeeded(boolean removeAfterAnimation, g_2 textImage) {
      if (removeAfterAnimation) {
         textImage.Z();
      }

   }

   public static class MoneyEffectLayer extends BaseScreen {
      public static MoneyEffectLayer instance;

      // Plays the gift box effect; with creditMoney the amount is also added through MoneyManager.
      public static void showReward(long amount, boolean creditMoney) {
         (new MoneyEffectLayer()).show();
         instance.playGiftBox(amount);
         Sounds.playCoin();
         if (creditMoney) {
            // Money is credited immediately, not when the animation finishes.
            MoneyManager.instance.addMoney(amount, 0.8F);
         }

      }

      public MoneyEffectLayer() {
         instance = this;
      }

      private void onEffectEnd() {
         this.hide();
      }

      private void playFireworks(o3.d_2 image, long amount) {
         new Particle("fireworks2", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2, 3.0F, true, true, root);
         new Particle("eff_coin", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2, 1.2F, false, true, root);
         image.k(n3.a_2.v(n3.a_2.u(1.5F, 1.5F, 0.2F, j3.e_2.j), n3.a_2.f(1.5F, n3.a_2.h(1.0F))));
         // Three zeros are appended to the displayed amount. For example, amount 5 shows "+
         // $5000".
         EffectUtil.animateText(0.5F, Fonts.bold, 2.3F, "+ $" + amount + "000", u2.b_2.x, 1, BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2 - 200, 300.0F, (float)BaseScreen.WIDTH, root, false);
         // The layer hides itself two seconds after the fireworks start.
         root.k(n3.a_2.f(2.0F, n3.a_2.s(() -> this.onEffectEnd())));
      }

      public final void playGiftBox(long amount) {
         o3.d_2 giftBoxImage = UiFactory.createImageSimple("boxGift", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2, 1, root);
         // Starts at scale 0, so the box is invisible until its animation runs.
         Helpers.setScaleOnly(giftBoxImage, 0.0F);
         Sounds.playOpenGift();
         giftBoxImage.k(n3.a_2.v(n3.a_2.e(0.5F), n3.a_2.s(() -> this.playFireworks(giftBoxImage, amount))));
      }
   }
}
