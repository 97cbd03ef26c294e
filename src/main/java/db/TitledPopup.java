package db;

import app.core.ClickHelper;
import app.core.UiFactory;

import gameGDX.Popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A popup with a panel (frame), its title on top and a close button that calls close().
 */
public class TitledPopup extends Popup {
    public Image frame, closeButton;

    public TitledPopup(String title) {
        frame = UiFactory.createImageFromRegion(blank(), WIDTH / 2, HEIGHT / 2, 1, 1000, 600, root);
        frame.setColor(0.15f, 0.22f, 0.4f, 1f);
        UiFactory.createTextLabelDefault(title, Color.WHITE, 1.5f, frame.getX(1), frame.getY(2) - 10, 2, frame.getWidth() - 240, 90, root);
        closeButton = UiFactory.createImageSimple("btX", frame.getX(16) - 15, frame.getY(2) - 15, 18, root);
        ClickHelper.onClick(closeButton, this::close);
    }
}
