/*
 * Asks for a store rating once enough trigger calls have been counted. Once the dialog is hidden,
 * canShowRate is saved as false and it is never offered again.
 */
package app.screen;

import com.badlogic.gdx.math.MathUtils;

import dialog.MessageDialog;

import app.core.Helpers;
import app.core.SavePrefs;

import platform.PlatformServices;

public class RateDialog extends MessageDialog {
   public static int rateCount;
   public static int numRate;
   public static boolean canShowRate;

   public RateDialog() {
      super("ĐÁNH GIÁ", "Nếu bạn thích game này, hãy để lại cho chúng tôi 1 lời đánh giá, cảm ơn!", "BỎ QUA", "ĐÁNH GIÁ", (Runnable)null, () -> openRatePage());
      PlatformServices.instance.logEvent("RateScreen");
   }

   // Shows the dialog after a delay once the counter reaches numRate.
   public static boolean countAndShow() {
      if (!canShowRate) {
         return false;
      } else if (++rateCount >= numRate) {
         Helpers.runDelayed(2.0F, () -> open());
         return true;
      } else {
         return false;
      }
   }

   public static void open() {
      new RateDialog();
   }

   public static void openRatePage() {
      PlatformServices.instance.openRate();
   }

   @Override
   public void hide() {
      canShowRate = false;
      SavePrefs.setBoolean("canShowRate", false);
      super.hide();
   }

   static {
      numRate = PlatformServices.instance.getRemoteInt("num_Rate", MathUtils.random(5, 10));
      canShowRate = SavePrefs.getBoolean("canShowRate", true);
   }
}
