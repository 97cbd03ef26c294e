/*
 * Builds the settings popup with a sound toggle and a choice of four card backs. The chosen back
 * index is kept in the static selectedBack, which is loaded from and saved to the "back"
 * preference. The matching button is tracked so that a new choice can gray out the old one.
 */
package app.menu;

import app.core.ClickHelper;
import app.core.SavePrefs;
import app.core.Sounds;
import app.core.UiFactory;
import app.core.Helpers;

import db.TitledPopup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class SettingsScreen extends TitledPopup {

    public static int selectedBack = SavePrefs.getInt("back", 0);
    public Image selectedBackButton;

    public SettingsScreen() {
        super("CÀI ĐẶT");

        Color c = Color.WHITE;
        Actor sound = UiFactory.createTextLabelAligned("ÂM THANH", Align.left, c, 1.3f,
                frame.getX(Align.left) + 80, frame.getY(Align.center) + 75, Align.left, 260, 110, root);
        // The button's image name comes from Sounds.soundButtonState, so it reflects the sound
        // setting at the moment the popup opens. A click passes the button to Sounds.toggleSound.
        Image btSound = UiFactory.createImageSimple(Sounds.soundButtonState(), sound.getX(Align.right) + 248, sound.getY(Align.center), Align.left, root);
        ClickHelper.onClick(btSound, () -> toggleSound(btSound));

        Actor backType = UiFactory.createTextLabelAligned("LOẠI BÀI", Align.left, c, 1.3f,
                sound.getX(Align.center), sound.getY(Align.bottom) - 60, Align.top, sound.getWidth(), sound.getHeight(),
                root);

        // Four back choices. The one matching selectedBack is tinted Color.WHITE and remembered, and the
        // rest are tinted Color.GRAY.
        for (int i = 0; i < 4; i++) {
            // Buttons are laid out left to right, 145 apart, starting at the label's right edge.
            Image bt = UiFactory.createImageSimple("back_" + i, backType.getX(Align.right) + i * 145, backType.getY(Align.center), Align.left, root);
            Helpers.setScaleCentered(bt, 0.85f);
            if (selectedBack == i)
                selectedBackButton = bt;
            bt.setColor(selectedBack == i ? Color.WHITE : Color.GRAY);
            final int index = i;
            ClickHelper.onClick(bt, () -> selectBack(bt, index));
        }
    }

    public static void open() {
        new SettingsScreen();
    }

    public static void toggleSound(Image btSound) {
        Sounds.toggleSound(btSound);
    }

    private void selectBack(Image bt, int index) {
        // Relies on selectedBackButton having been set by the constructor from the saved index.
        selectedBackButton.setColor(Color.GRAY);
        selectedBackButton = bt;
        selectedBackButton.setColor(Color.WHITE);
        selectedBack = index;

        SavePrefs.setInt("back", index);
    }
}
