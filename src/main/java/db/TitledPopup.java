package db;

import app.core.ClickHelper;
import app.core.UiFactory;

import gameGDX.Popup;

import o3.Image;

/**
 * A popup with a panel (frame), its title on top and a close button that calls close().
 */
public class TitledPopup extends Popup {
    public Image frame, closeButton;

    public TitledPopup(String title) {
        frame = UiFactory.createImageFromRegion(blank(), WIDTH / 2, HEIGHT / 2, 1, 1000, 600, root);
        frame.setColor(0.15f, 0.22f, 0.4f, 1f);
        UiFactory.createTextLabelDefault(title, u2.b_2.e, 1.5f, frame.K(1), frame.M(2) - 10, 2, frame.I() - 240, 90, root);
        closeButton = UiFactory.createImageSimple("btX", frame.K(16) - 15, frame.M(2) - 15, 18, root);
        ClickHelper.onClick(closeButton, this::close);
    }
}
