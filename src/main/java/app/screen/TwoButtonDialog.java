package app.screen;

import dialog.MessageDialog;

import game.battle.MoneyManager;

public class TwoButtonDialog extends MessageDialog {
   public TwoButtonDialog(String title, String message, Runnable onCancel, Runnable onWatchVideo) {
      // The watch button goes through watchVideo, which passes the cancel action along as well.
      super(title, message, "KHÔNG", "XEM", onCancel, () -> watchVideo(onCancel, onWatchVideo));
   }

   public static void watchVideo(Runnable onCancel, Runnable onWatchVideo) {
      // Both callbacks are handed to MoneyManager.showRewardedVideo: the watch action runs when the video
      // was watched, the cancel action otherwise.
      MoneyManager.instance.showRewardedVideo(onWatchVideo, onCancel);
   }

   public static void open(String title, String message, Runnable onCancel, Runnable onWatchVideo) {
      new TwoButtonDialog(title, message, onCancel, onWatchVideo);
   }
}
