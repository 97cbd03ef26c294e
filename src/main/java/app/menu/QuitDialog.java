package app.menu;

import dialog.MessageDialog;

import app.core.Helpers;

public class QuitDialog extends MessageDialog {
    public QuitDialog() {
        // Only confirm has an action, and it only clears ads.
        super("THOÁT GAME", "BẠN CÓ MUỐN THOÁT GAME KHÔNG?", "CÓ", "KHÔNG", QuitDialog::quitGame, null, null);
    }

    public static void openDialog() {
        new QuitDialog();
    }

    private static void quitGame() {
        Helpers.clearAds();
    }
}
