/*
 * Keeps a pool of bot avatars and names and seats a random bot at a table, with a balance scaled
 * to the player's money in MoneyManager. The constructor sets the static instance and fills the
 * pool. Each seating shuffles the two lists separately and takes their first entries, so the
 * pairing of image and name varies.
 */
package game.battle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import game.table.Table;

import app.core.GameAssets;
import app.core.Helpers;


import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;


public class BotRoster {

    public static BotRoster instance;
    public List<Drawable> avatars;
    public List<String> names;

    public BotRoster() {
        BotRoster.instance = this;
        initLists();
        registerCallback();
    }

    public final void initLists() {
        avatars = new ArrayList<>();
        names = new ArrayList<>();

        // Loads textures ava1 to ava13, which gives thirteen avatars for twelve names.
        for (int n = 1; n <= 13; n++)
            avatars.add(new TextureRegionDrawable(
                GameAssets.getTexture("ava" + n)));

        names.add("NightOwl42");
        names.add("stonepaw");
        names.add("maple.leaf");
        names.add("river2020");
        names.add("Quillbert");
        names.add("sand0708");
        names.add("Vlantern");
        names.add("oct03rd91");
        names.add("N1ghtF0x");
        names.add("falcon_swift");
        names.add("cubestack");
        names.add("Farawayland77");
    }

    public final void registerCallback() {
    }

    /**
     * Each call removes the chosen avatar and name without putting them back, so the pool shrinks
     * by one.
     */
    public void seatRandomPlayer(Table table, int side) {
        Collections.shuffle(avatars);
        Collections.shuffle(names);

        long money = MoneyManager.instance.money;

        // bot balance is drawn between the clamped player balance and twice that
        if (money < 5000L) money = 5000L;
        if (money > 1000000000L) money = 1000000000L;

        // Example: a balance of 2000 is raised to 5000, which gives a bot balance between 5000 and
        // 10000.
        long botBalance = Helpers.randomLong(money, 2 * money);
        table.setPlayer(avatars.get(0), names.get(0), botBalance, side);

        avatars.remove(0);
        names.remove(0);
    }

    public void seatRandomPlayerAndKeep(Table table, boolean slide) {
        // The current owner is saved before switching so it can rejoin the pool, which keeps both
        // lists the same size.
        Drawable prev = table.ownerImage;
        String prevName = table.ownerName;
        Collections.shuffle(avatars);
        Collections.shuffle(names);

        long money = MoneyManager.instance.money;

        if (money < 5000L) money = 5000L;
        if (money > 1000000000L) money = 1000000000L;

        long botBalance = Helpers.randomLong(money, 2 * money);
        table.switchPlayer(avatars.get(0), names.get(0), botBalance, slide);

        avatars.remove(0);
        names.remove(0);

        // the replaced player goes back into the pool
        avatars.add(prev);
        names.add(prevName);
    }
}
