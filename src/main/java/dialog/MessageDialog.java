/*
 * A message popup built on TitledPopup: the message sits 40 px above the frame's centre, and the
 * buttons sit along the bottom edge. A button click hides the popup before its action runs, so an
 * action that opens another popup opens it after this one has already left the stage.
 */
package dialog;

import app.core.ClickHelper;
import app.core.Helpers;
import app.core.UiFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import db.TitledPopup;

/**
 * A titled popup with a message and one or two buttons. Each button hides the dialog, then runs its
 * action (null just closes); the close button hides it, then runs onClose.
 */
public class MessageDialog extends TitledPopup {
    public Runnable onClose;

    public MessageDialog(String title, String message, String button, Runnable action) {
        // With one button, button2 is null, so button1 is centred, no second button is added, and
        // closing runs nothing extra.
        this(title, message, button, null, action, null, null);
    }

    public MessageDialog(String title, String message, String button1, String button2, Runnable action1, Runnable action2) {
        this(title, message, button1, button2, action1, action2, null);
    }

    public MessageDialog(String title, String message, String button1, String button2, Runnable action1, Runnable action2, Runnable onClose) {
        super(title);
        this.onClose = onClose;
        UiFactory.createTextLabelDefault(message, Color.WHITE, 1.3f, frame.getX(Align.center), frame.getY(Align.center) + 40, Align.center, frame.getWidth() - 140, 260, root);
        // With two buttons they sit 220 px left and right of the centre; with one, it sits at
        // offset 0.
        addButton(button1, action1, button2 == null ? 0 : -220);
        if (button2 != null) addButton(button2, action2, 220);
    }

    /**
     * This is final because the constructor calls it; an override in a subclass would run before
     * that subclass's fields were set.
     */
    public final void addButton(String text, Runnable action, float offsetX) {
        Group button = UiFactory.createButtonSimple(text, Color.WHITE, 1.2f, "btOrange", frame.getX(Align.center) + offsetX, frame.getY(Align.bottom) + 50, Align.bottom, root);
        ClickHelper.onClick(button, () -> {
            hide();
            Helpers.runSafely(action);
        });
    }

    @Override
    public void close() {
        // This overrides Popup.close, which only hides, so the close button wired up in
        // TitledPopup also runs onClose.
        hide();
        Helpers.runSafely(onClose);
    }
}
