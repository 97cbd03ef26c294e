/*
 * Shows a top-100 money leaderboard in which the player is ranked against generated bot amounts.
 * refreshTop100 builds or reuses a list of "name:money" strings. It keeps them in the static
 * entries array and saves them as one comma-joined string, together with the player's last counted
 * money and zero-based rank. The constructor calls it, turns each of the first 100 entries into a
 * LeaderboardRow inside a scroll pane, and pins a separate row for the player below the list. An
 * action on the loading group swaps the list for a spinner whenever the platform reports being
 * offline.
 */
package app.menu;

import app.core.Fonts;
import app.core.SavePrefs;
import app.core.UiFactory;
import app.core.Helpers;

import app.config.AssetLoader;
import app.config.AvatarNames;
import app.config.NumberFormatter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import platform.PlatformServices;

import profile.Player;

public class LeaderboardPopup extends Group {

    /**
     * This static leaderboard state is read from SavePrefs once, when the class loads. A value of
     * -1 in moneyMainTop100 means no list has been generated yet.
     */
    public static long cachedMoney = SavePrefs.getLong("moneyMainTop100", -1);
    public static int myRank = SavePrefs.getInt("rankMainTop100", -1);
    public static String cachedList = SavePrefs.getString("listTop100",
            "");
    public static Array<String> entries = new Array<>();
    public static int refreshCount = SavePrefs.getInt("countRefresh", 0);
    public static int MAX_ENTRIES = 100;

    public Group group = new Group(), loading = new Group();
    public static Image titleImage;
    public static LeaderboardRow myRow;

    public LeaderboardPopup(float x, float y, Group g) {
        g.addActor(this);
        Helpers.setScaleCentered(this, 0.9f);
        setPosition(x + 254, y, Align.center);

        group.setSize(getWidth(), getHeight());
        group.setPosition(0, 0, Align.bottomLeft);
        Actor background = UiFactory.createImageSimple("leaderboard_popup", 0, 0, Align.center, this);
        titleImage = UiFactory.createImageSimple("leaderboard_title", background.getX(Align.center),
                background.getY(Align.top) - 20, Align.top, this);

        Table bars = new Table();
        UiFactory.createScrollPane(bars, 0, titleImage.getY(Align.bottom), Align.top,
                background.getWidth() - 25, background.getHeight() - 205,
                group);
        // Must run before the loop below, which reads entries 0 to 99 and splits each one into a
        // name and an amount.
        refreshTop100();
        for (int i = 0; i < 100; i++) {
            String[] p = entries.get(i).split(":");
            bars.add(new LeaderboardRow(i, p[0], Long.parseLong(p[1]))).space(5).row();
        }

        // The player's row uses the saved rank, so it shows +99 while myRank is still -1.
        myRow = new LeaderboardRow(myRank, Player.avatar, Player.name,
                Player.getMoney());
        group.addActor(myRow);
        myRow.setPosition(background.getX(Align.center), background.getY(Align.bottom) + 25, Align.bottom);

        addActor(group);
        {// Add loading
            showLoading(background.getX(Align.center), background.getY(Align.center));
        }

        // show the spinner instead of the list while offline
        loading.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                if (PlatformServices.instance.isOnline() == false) {
                    if (group.isVisible()) {
                        group.setVisible(false);
                        loading.setVisible(true);
                    }
                    return false;
                }
                if (group.isVisible() == false) {
                    group.setVisible(true);
                    loading.setVisible(false);
                }
                return false;
            }
        });
    }

    /**
     * Any exception is swallowed. This includes the NullPointerException thrown when no popup has
     * been built yet and myRow is still null.
     */
    public static void setMyName(String name) {
        try {
            Helpers.fitText(myRow.nameL, name);
        } catch (Exception d) {
        }
    }

    public final void refreshTop100() {
        // First run: generate 100 bot amounts, add the player's money and sort ascending. Taking
        // from the end then turns the 101 values into the top 100, and the smallest is dropped.
        if (cachedMoney == -1) {
            cachedMoney = Player.getMoney();
            SavePrefs.setLong("moneyMainTop100", cachedMoney);

            entries.clear();
            cachedList = "";

            // Create new
            Array<Long> monies = new Array<>();
            while (monies.size < 100)
                monies.add(Helpers.randomLong(100_000_000, 1_000_000_000));
            monies.add(cachedMoney);
            monies.sort();
            for (int i = 0; i < MAX_ENTRIES; i++) {
                // peek returns the last and largest remaining amount. Removing it makes the list
                // come out from richest to poorest, so index i is the zero-based rank.
                long money = monies.peek();
                monies.removeIndex(monies.size - 1);
                // Bot names are picked by position, so AvatarNames.topNames needs at least 100 entries.
                String e = ((cachedMoney == money) ? Player.name : AvatarNames.topNames[i]) + ":"
                        + money;
                cachedList += e + ",";
                entries.add(e);

                // The player's row is found by matching the amount. When the player's money is
                // below all 100 kept amounts, no row matches and myRank keeps its previous value.
                if (cachedMoney == money) {
                    myRank = i;
                    SavePrefs.setInt("rankMainTop100", i);
                }
            }

            // Drops the trailing comma before saving.
            SavePrefs.setString("listTop100", cachedList.substring(0, cachedList.length() - 1));
            return;
        }
        // The list is regenerated only when the player's money has grown since the last list. The
        // new bots are drawn between the old list's smallest and largest amounts.
        if (cachedMoney < Player.getMoney()) {
            cachedMoney = Player.getMoney();
            SavePrefs.setLong("moneyMainTop100", cachedMoney);

            // The cached list runs from the largest amount down to the smallest.
            String[] cached = cachedList.split(",");
            long max = Long.parseLong(cached[0].split(":")[1]);
            long min = Long.parseLong(cached[cached.length - 1].split(":")[1]);

            // When the new money already lies inside the old range, each such rise counts toward a
            // tenth refresh.
            if (cachedMoney >= min &&
                    cachedMoney <= max) {
                SavePrefs.setInt("countRefresh", ++refreshCount);

                if (refreshCount >= 10) {
                    refreshCount = 0;
                    SavePrefs.setInt("countRefresh", 0);
                    // On that tenth refresh, a player ranked 0 to 10 gets a wider range. For
                    // example, with money of 500,000,000 the bots are drawn from 100,000,000 to
                    // 5,000,000,000, so they can land far above the player.
                    if (myRank >= 0 &&
                            myRank <= 10) {
                        min = cachedMoney / 5;
                        max = cachedMoney * 10;
                    }
                }
            }

            // When money exceeds the old maximum, the range is not widened, so the player sorts
            // above every bot and gets rank 0.
            entries.clear();
            cachedList = "";

            // Create new
            Array<Long> monies = new Array<>();
            while (monies.size < 100)
                monies.add(Helpers.randomLong(min, max));
            monies.add(cachedMoney);
            monies.sort();

            for (int i = 0; i < MAX_ENTRIES; i++) {
                long money = monies.peek();
                monies.removeIndex(monies.size - 1);
                String e = ((cachedMoney == money) ? Player.name : AvatarNames.topNames[i]) + ":"
                        + money;
                cachedList += e + ",";
                entries.add(e);

                if (cachedMoney == money) {
                    myRank = i;
                    SavePrefs.setInt("rankMainTop100", i);
                }
            }

            SavePrefs.setString("listTop100", cachedList.substring(0, cachedList.length() - 1));

            return;

        } else if (cachedList.length() > 1) {
            entries.clear();

            for (int i = 0; i < MAX_ENTRIES; i++)

                for (String e : cachedList.split(","))
                    entries.add(e);
        }

    }

    public final void showLoading(float x, float y) {
        // The spinner is added to this popup rather than to group, so hiding group for the offline
        // state leaves it visible.
        addActor(loading);

        Actor top = UiFactory.createImageAuto(AssetLoader.loadTexture("preload/loading_circle.png"),
                x, y, Align.center, loading);
        Helpers.scaleUniform(top, 0.7f);
        top.setOrigin(Align.center);
        // Turning -15 degrees every 0.05 seconds rotates the ring 300 degrees per second
        // clockwise, without end.
        top.addAction(Actions.forever(Actions.rotateBy(-15, 0.05f)));

        Actor center = UiFactory.createImageAuto(AssetLoader.loadTexture("preload/loading_center.png"),
                top.getX(Align.center), top.getY(Align.center), Align.center, loading);
        Helpers.scaleUniform(center, 0.7f);
        // The center pulses, fading out and back in over 1.2 seconds per cycle.
        center.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.6f), Actions.fadeIn(0.6f))));

        // Starts hidden. The online check added in the constructor decides its visibility from the
        // first frame.
        loading.setVisible(false);

    }

    /**
     * A 402 by 83 bar holding the rank, avatar, name and money. rank is zero-based and is
     * displayed as rank + 1.
     */
    public static class LeaderboardRow extends Group {

        public game.table.PlayerAvatar avatar;
        public Label nameL;

        /**
         * Player row constructor. The avatar is given by name, and the name label is kept in nameL
         * so that setMyName can update it.
         */
        public LeaderboardRow(int rank, String avatarName, String name, long money) {
            setSize(402, 83);
            Actor bar = UiFactory.createImageAt("leaderboard_bar", 0, 0, Align.bottomLeft,
                    (int) getWidth(),
                    (int) getHeight(),
                    this);
            Label rankL = UiFactory.createTextLabel(Fonts.large,
                    "" + (rank + 1), Align.center, Color.WHITE,
                    1.5f, bar.getX(Align.left),
                    bar.getY(Align.center), Align.left, 110, getHeight(), this);
            // Ranks of 100 or more, and -1 for unranked, display +99 instead of the number.
            if (rank >= 100 || rank == -1)
                rankL.setText("" + "+99");
            // Ranks 0, 1 and 2 hide the number and show the rank_1, rank_2 or rank_3 image at the
            // same center.
            if (rank < 3 && rank >= 0) {
                rankL.setVisible(false);
                Helpers.scaleUniform(UiFactory.createImageSimple("rank_" + ((rank == 0) ? 1 : ((rank == 1) ? 2 : 3)),
                        rankL.getX(Align.center), rankL.getY(Align.center), Align.center, this),
                        1);
            }

            avatar = new game.table.PlayerAvatar(avatarName, rankL.getX(Align.right) - 15,
                    rankL.getY(Align.center), Align.left, this, 0.55f);

            // The name sits 18 above the bar's middle, right-aligned 5 in from its right edge. The
            // money icon and amount go 18 below the middle and share the same 220 width.
            nameL = UiFactory.createTextLabelAligned("", Align.left, Color.WHITE,
                    0.9f, bar.getX(Align.right) - 5, bar.getY(Align.center) + 18, Align.right,
                    220,
                    rankL.getHeight(), this);
            Helpers.fitText(nameL, name);

            Actor moneyIcon = UiFactory.createImageSimple("iconMoney", nameL.getX(Align.left), bar.getY(Align.center) - 18,
                    Align.left,
                    this);
            Label moneyL = UiFactory.createTextLabelAligned("", Align.left, Color.YELLOW, 0.9f,
                    moneyIcon.getX(Align.right),
                    moneyIcon.getY(Align.center) + 2, Align.left, 220 - moneyIcon.getWidth(),
                    rankL.getHeight(), this);

            Helpers.fitText(moneyL, NumberFormatter.formatNumber(money));
        }

        /**
         * Bot row constructor. The avatar is picked at random through Helpers.randomInt(0, 13), so
         * it can differ each time the popup is built. The name label here is local, which leaves
         * the nameL field unset.
         */
        public LeaderboardRow(int rank, String name, long money) {
            setSize(402, 83);
            Actor bar = UiFactory.createImageAt("leaderboard_bar", 0, 0, Align.bottomLeft,
                    (int) getWidth(),
                    (int) getHeight(),
                    this);
            Label rankL = UiFactory.createTextLabel(Fonts.large, (rank + 1) + "", Align.center, Color.WHITE,
                    1.5f, bar.getX(Align.left), bar.getY(Align.center),
                    Align.left, 110, getHeight(), this);
            if (rank >= 100 || rank == -1)
                rankL.setText("+99");
            if (rank < 3 && rank >= 0) {
                rankL.setVisible(false);
                Helpers.scaleUniform(UiFactory.createImageSimple("rank_" + ((rank == 0) ? 1 : ((rank == 1) ? 2 : 3)),
                        rankL.getX(Align.center), rankL.getY(Align.center), Align.center, this),
                        1);
            }

            avatar = new game.table.PlayerAvatar("ava" + Helpers.randomInt(0, 13), rankL.getX(Align.right) - 15,
                    rankL.getY(Align.center), Align.left, this, 0.55f);

            Label nameL = UiFactory.createTextLabelAligned("", Align.left, Color.WHITE,
                    0.9f, bar.getX(Align.right) - 5, bar.getY(Align.center) + 18, Align.right,
                    220, rankL.getHeight(),
                    this);
            Helpers.fitText(nameL, name);

            Actor moneyIcon = UiFactory.createImageSimple("iconMoney", nameL.getX(Align.left), bar.getY(Align.center) - 18,
                    Align.left, this);
            Label moneyL = UiFactory.createTextLabelAligned("",
                    Align.left, Color.YELLOW, 0.9f, moneyIcon.getX(Align.right),
                    moneyIcon.getY(Align.center) + 2,
                    Align.left, 220 - moneyIcon.getWidth(), rankL.getHeight(), this);

            Helpers.fitText(moneyL, NumberFormatter.formatNumber(money));
        }
    }

}
