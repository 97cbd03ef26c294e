package app.menu;

import dialog.MessageDialog;

import app.core.Helpers;

public class QuitDialog extends MessageDialog {
    public QuitDialog() {
        // Only confirm has an action, and it exits the game.
        super("THOÁT GAME", "BẠN CÓ MUỐN THOÁT GAME KHÔNG?", "CÓ", "KHÔNG", QuitDialog::quitGame, null, null);
    }

    public static void openDialog() {
        new QuitDialog();
    }

    private static void quitGame() {
        Helpers.exitGame();
    }
}
