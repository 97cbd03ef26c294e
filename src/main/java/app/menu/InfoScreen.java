/*
 * Lets the player edit their display name and pick one of fourteen avatars, keeping both as
 * pending values in nameStr and avatarStr until OK is pressed. Text input and avatar taps only
 * update those fields and the alpha highlight. onConfirm closes the popup and then writes the
 * avatar and name to Player. A per-frame action moves the green tick onto whichever Image
 * avatarSelected points to, so selection code only has to change that field. openIfFirstRun shows
 * the popup a single time, gated by a saved flag.
 */
package app.menu;

import app.core.ClickHelper;
import app.core.SavePrefs;
import app.core.UiFactory;
import app.core.Helpers;

import db.TitledPopup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import profile.Player;

public class InfoScreen extends TitledPopup {

    public Image avatarSelected, btTick;
    public String nameStr, avatarStr;

    public InfoScreen() {
        super("THÔNG TIN");
        // Starts from the current profile, so pressing OK without changes writes the same values
        // back.
        nameStr = Player.name;
        avatarStr = Player.avatar;

        Group group = UiFactory.createEditFieldSimple(Player.name, frame.getX(Align.center), frame.getY(Align.center) + 135, Align.center, root);
        // The edit field's label is fetched by child position, so the order in which UiFactory
        // builds that group matters here.
        Label name = Helpers.getChildAt(group, 2);

        ClickHelper.onTextInput(
                group, name, () -> onNameEntered(name), null, "Nhập Tên");

        Table t = UiFactory.createTable(gameGDX.Popup.WIDTH / 2, group.getY(Align.bottom) - 20, Align.top,
                gameGDX.Popup.WIDTH, 300, root);
        int i = 0;
        // Builds ava0 to ava13. After each seventh image the table starts a new row, which gives
        // two rows of seven.
        while (i < 14) {
            String key = "ava" + i;
            Image e = UiFactory.createImageByName(key);
            e.setName(key);
            ClickHelper.onClick(e, () -> onAvatarChosen(e, key));
            t.add(e).space(25);
            i++;
            if (i % 7 == 0)
                t.row();
            // Every avatar starts at half alpha. The preselected one is then raised to 1 by
            // selectAvatar in the next step.
            setAvatarAlpha(e, 0.5f);
            if (Player.avatar.equals(key))
                selectAvatar(e, key);
        }

        t.addActor(btTick = UiFactory.createImageFor("tick", null));
        Helpers.setScaleCentered(btTick, 1.5f);
        btTick.setColor(Color.GREEN);
        // keeps the tick mark on top of the selected avatar
        btTick.addAction(new Action() {

            @Override
            public boolean act(float delta) {
                if (avatarSelected == null)
                    return false;
                // Repositions only when the centers differ. Returning false keeps this action
                // attached for as long as the tick exists.
                if (btTick.getX(Align.center) != avatarSelected.getX(Align.center)
                        || btTick.getY(Align.center) != avatarSelected.getY(Align.center)) {
                    btTick.setPosition(avatarSelected.getX(Align.center), avatarSelected.getY(Align.center), Align.center);
                }
                return false;
            }
        });

        ClickHelper.onClick(UiFactory.createButton("OK", Color.WHITE, 1.3f, "btOrange",
                gameGDX.Popup.WIDTH / 2, 70, Align.bottom, 326, 115, root),
                () -> onConfirm());
    }

    public static void open() {
        new InfoScreen();
    }

    public static void openIfFirstRun() {
        // The flag defaults to true and is cleared before opening, so only the first call shows
        // the popup.
        if (SavePrefs.getBoolean("isRegister", true)) {
            SavePrefs.setBoolean("isRegister", false);
            InfoScreen.open();
        }
    }

    private void onNameEntered(Label n) {
        // Only the cleaned name is kept. Player is not touched until OK.
        nameStr = Player.cleanName(n.getText().toString());
    }

    private void onAvatarChosen(Image e, String key) {
        avatarStr = e.getName();
        // The previous selection fades back before the new one brightens. setAvatarAlpha ignores
        // null, so this also works when nothing was preselected.
        setAvatarAlpha(avatarSelected, 0.5f);
        selectAvatar(e, key);
    }

    private void onConfirm() {
        close();
        Player.setAvatar(avatarStr);
        Player.setName(nameStr);
    }

    public final void setAvatarAlpha(Image b, float alpha) {
        if (b != null)
            b.getColor().a = alpha;
    }

    public final void selectAvatar(Image e, String key) {
        avatarSelected = e;
        avatarSelected.setName(key);
        setAvatarAlpha(avatarSelected, 1f);
    }
}
