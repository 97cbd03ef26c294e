package profile;

import app.core.Helpers;
import app.core.SavePrefs;
import app.menu.LeaderboardPopup;
import app.menu.MainMenuScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import game.battle.MoneyManager;

/**
 * The player's data: the money is MoneyManager's; the name and avatar are saved, with the defaults
 * the player's own seat shows.
 */
public class Player {
    public static String name = SavePrefs.getString("name", "Bạn");
    public static String avatar = SavePrefs.getString("avatar", "ava0");

    public static long getMoney() {
        return MoneyManager.instance.money;
    }

    // Trimmed and cut to 16 letters; an empty answer keeps the current name.
    public static String cleanName(String typed) {
        String clean = typed.trim();
        if (clean.isEmpty()) return name;
        return clean.length() > 16 ? clean.substring(0, 16) : clean;
    }

    // Saves the name and shows it in the menu header and the leaderboard's own row.
    public static void setName(String value) {
        name = value;
        SavePrefs.setString("name", value);
        if (MainMenuScreen.instance != null) {
            MainMenuScreen.instance.nameLabel.setFontScale(1f);
            Helpers.fitText(MainMenuScreen.instance.nameLabel, value);
        }
        LeaderboardPopup.setMyName(value);
    }

    // Saves the avatar and shows it in the menu header and the leaderboard's own row.
    public static void setAvatar(String value) {
        avatar = value;
        SavePrefs.setString("avatar", value);
        if (MainMenuScreen.instance != null) {
            Image button = MainMenuScreen.instance.avatarButton;
            Helpers.layoutImageFixed(button, value, (int) button.getWidth(), (int) button.getHeight());
        }
        if (LeaderboardPopup.myRow != null) LeaderboardPopup.myRow.avatar.setAvatarImage(value);
    }
}
