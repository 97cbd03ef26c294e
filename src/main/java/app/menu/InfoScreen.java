package app.menu;

import app.core.ClickHelper;
import app.core.SavePrefs;
import app.core.UiFactory;
import app.core.Helpers;

import db.TitledPopup;

import m3.e_2;

import o3.d_2;
import o3.g_2;
import o3.o_2;

import profile.Player;

/**
 * Popup for editing the player's name and avatar. Choices stay in nameStr and avatarStr and are
 * written to Player only when OK is pressed.
 */
public class InfoScreen extends TitledPopup {

    public d_2 avatarSelected, btTick;
    public String nameStr, avatarStr;

    public InfoScreen() {
        super("THÔNG TIN");
        nameStr = Player.name;
        avatarStr = Player.avatar;

        m3.Group group = UiFactory.createEditFieldSimple(Player.name, frame.K(1), frame.M(1) + 135, 1, root);
        g_2 name = Helpers.getChildAt(group, 2);
        InfoScreen s = this;

        ClickHelper.onTextInput(
                group, name, () -> s.onNameEntered(name), null, "Nhập Tên");

        o_2 t = UiFactory.createStack(gameGDX.Popup.WIDTH / 2, group.M(4) - 20, 2,
                gameGDX.Popup.WIDTH, 300, root);
        int i = 0;
        // Fourteen avatars, ava0 to ava13. Because i is incremented before the check, a row break
        // follows ava6 and ava13, giving two rows of seven.
        while (i < 14) {
            String key = "ava" + i;
            d_2 e = UiFactory.createImageByName(key);
            e.i0(key);
            ClickHelper.onClick(e, () -> s.onAvatarChosen(e, key));
            t.a1(e).l(25);
            i++;
            if (i % 7 == 0)
                t.n1();
            // Every avatar starts at half scale. The preselected one is then raised to 1 by
            // selectAvatar in the next step.
            setButtonScale(e, 0.5f);
            if (Player.avatar.equals(key))
                selectAvatar(e, key);
        }

        t.addActor(btTick = UiFactory.createImageFor("tick", null));
        Helpers.setSizeUniform(btTick, 1.5f);
        btTick.f0(u2.b_2.s);
        // keeps the tick mark on top of the selected avatar
        btTick.k(new m3.a_2() {

            @Override
            public boolean a(float delta) {
                if (avatarSelected == null)
                    return false;
                if (btTick.K(1) != avatarSelected.K(1)
                        || btTick.M(1) != avatarSelected.M(1)) {
                    btTick.m0(avatarSelected.K(1), avatarSelected.M(1), 1);
                }
                return false;
            }
        });

        ClickHelper.onClick(UiFactory.createButton("OK", u2.b_2.e, 1.3f, "btOrange",
                gameGDX.Popup.WIDTH / 2, 70, 4, 326, 115, root),
                () -> s.onConfirm());
    }

    public static void open() {
        new InfoScreen();
    }

    public static void openIfFirstRun() {
        // A missing flag reads as true, so the screen opens on the first run only. The flag is
        // cleared before opening, so later calls do nothing.
        if (SavePrefs.getBoolean("isRegister", true)) {
            SavePrefs.setBoolean("isRegister", false);
            InfoScreen.open();
        }
    }

    private void onNameEntered(g_2 n) {
        nameStr = Player.cleanName(n.G0().toString());
    }

    private void onAvatarChosen(d_2 e, String key) {
        avatarStr = e.z();
        // The previous selection shrinks back before the new one grows. setButtonScale ignores
        // null, so this also works when nothing was preselected.
        setButtonScale(avatarSelected, 0.5f);
        selectAvatar(e, key);
    }

    /**
     * A name that was never edited stays at its starting value, Player.name.
     */
    private void onConfirm() {
        close();
        Player.setAvatar(avatarStr);
        Player.setName(nameStr);
    }

    public final void setButtonScale(d_2 b, float s) {
        if (b != null)
            b.w().a = s;
    }

    public final void selectAvatar(d_2 e, String key) {
        avatarSelected = e;
        avatarSelected.i0(key);
        setButtonScale(avatarSelected, 1f);
    }
}
