/*
 * Builds the shared frame of titled dialogs in its constructor. Subclasses then place their own
 * content on root, positioned against frame, once super(title) has returned.
 */
package db;

import app.core.ClickHelper;
import app.core.UiFactory;

import gameGDX.Popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * A popup with a panel (frame), its title on top and a close button that calls close().
 */
public class TitledPopup extends Popup {
    public Image frame, closeButton;

    public TitledPopup(String title) {
        // A 1000×600 panel centred on the 1280×720 design, drawn from the shared white region and
        // tinted dark blue on the next line.
        frame = UiFactory.createImageFromRegion(blank(), WIDTH / 2, HEIGHT / 2, Align.center, 1000, 600, root);
        frame.setColor(0.15f, 0.22f, 0.4f, 1f);
        // The title box is 240 px narrower than the frame, which leaves room for the close button
        // in the top-right corner.
        UiFactory.createTextLabelDefault(title, Color.WHITE, 1.5f, frame.getX(Align.center), frame.getY(Align.top) - 10, Align.top, frame.getWidth() - 240, 90, root);
        closeButton = UiFactory.createImageSimple("btX", frame.getX(Align.right) - 15, frame.getY(Align.top) - 15, Align.topRight, root);
        // The method reference dispatches virtually, so a subclass that overrides close(), such as
        // MessageDialog, gets its own version.
        ClickHelper.onClick(closeButton, this::close);
    }
}
