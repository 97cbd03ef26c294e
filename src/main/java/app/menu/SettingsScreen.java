package app.menu;

import app.core.ClickHelper;
import app.core.SavePrefs;
import app.core.Sounds;
import app.core.UiFactory;
import app.core.Helpers;

import db.TitledPopup;

import o3.d_2;

public class SettingsScreen extends TitledPopup {

    /**
     * Read once from the "back" pref when the class loads. selectBack keeps this field and the
     * pref in step.
     */
    public static int selectedBack = SavePrefs.getInt("back", 0);
    public d_2 selectedBackButton;

    public SettingsScreen() {
        super("CÀI ĐẶT");

        u2.b_2 c = u2.b_2.e;
        m3.b_2 sound = UiFactory.createTextLabelFont("ÂM THANH", 8, c, 1.3f,
                frame.K(8) + 80, frame.M(1) + 75, 8, 260, 110, root);
        d_2 btSound = UiFactory.createImageSimple(Sounds.soundButtonState(), sound.K(16) + 248, sound.M(1), 8, root);
        ClickHelper.onClick(btSound, () -> toggleSound(btSound));

        m3.b_2 backType = UiFactory.createTextLabelFont("LOẠI BÀI", 8, c, 1.3f,
                sound.K(1), sound.M(4) - 60, 2, sound.I(), sound.y(),
                root);

        // Four back choices. The one matching selectedBack is tinted e and remembered, and the
        // rest are tinted g.
        for (int i = 0; i < 4; i++) {
            d_2 bt = UiFactory.createImageSimple("back_" + i, backType.K(16) + i * 145, backType.M(1), 8, root);
            Helpers.setSizeUniform(bt, 0.85f);
            if (selectedBack == i)
                selectedBackButton = bt;
            bt.f0(selectedBack == i ? u2.b_2.e : u2.b_2.g);
            final SettingsScreen s = this;
            final int index = i;
            ClickHelper.onClick(bt, () -> s.selectBack(bt, index));
        }
    }

    public static void open() {
        new SettingsScreen();
    }

    public static void toggleSound(d_2 btSound) {
        Sounds.toggleSound((o3.Image) btSound);
    }

    /**
     * Recolor the old button before the reference moves, or two buttons would stay highlighted.
     */
    private void selectBack(d_2 bt, int index) {
        selectedBackButton.f0(u2.b_2.g);
        selectedBackButton = bt;
        selectedBackButton.f0(u2.b_2.e);
        selectedBack = index;

        SavePrefs.setInt("back", index);
    }
}
