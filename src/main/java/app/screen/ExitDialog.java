package app.screen;

import dialog.MessageDialog;

import game.battle.BattleScreen;

import app.menu.MainMenuScreen;

public class ExitDialog extends MessageDialog {
   public ExitDialog() {
      // Only the first button has an action; the other one just closes the dialog.
      super("TẠM DỪNG", "BẠN CÓ MUỐN THOÁT RA MENU KHÔNG?", "MENU", "TIẾP TỤC", () -> returnToMenu(), (Runnable)null, (Runnable)null);
   }

   public static void open() {
      new ExitDialog();
   }

   public static void returnToMenu() {
      GameplayScreen.instance.cleanup();
      MainMenuScreen.launch();
      // The round's queued steps are cancelled; the next start sets the table up anew.
      BattleScreen.instance.cancelPending();
   }
}
