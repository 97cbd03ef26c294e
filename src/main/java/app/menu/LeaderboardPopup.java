package app.menu;

import app.core.Fonts;
import app.core.SavePrefs;
import app.core.UiFactory;
import app.core.Helpers;

import app.config.AssetLoader;
import app.config.AvatarNames;
import app.config.NumberFormatter;

import m3.e_2;

import o3.d_2;
import o3.g_2;
import o3.o_2;

import platform.PlatformServices;

import profile.Player;

/**
 * Top-100 list of generated bot entries plus the player. The list, the player's money when it was
 * built, and the player's rank are cached in Prefs.
 */
public class LeaderboardPopup extends e_2 {

    /**
     * -1 means no list has been built yet, so refreshTop100 builds one from scratch.
     */
    public static long cachedMoney = SavePrefs.getLong("moneyMainTop100", -1);
    /**
     * -1 means no rank. The row then shows "+99".
     */
    public static int myRank = SavePrefs.getInt("rankMainTop100", -1);
    /**
     * Saved as "name:money" entries joined by commas, with no trailing comma.
     */
    public static String cachedList = SavePrefs.getString("listTop100",
            "");
    public static q3.a_2<String> entries = new q3.a_2<>();
    public static int refreshCount = SavePrefs.getInt("countRefresh", 0);
    public static int MAX_ENTRIES = 100;

    public e_2 group = new e_2(), loading = new e_2();
    public static d_2 titleLabel;
    public static LeaderboardRow myRow;

    public LeaderboardPopup(float x, float y, e_2 g) {
        g.C0(this);
        Helpers.setSizeUniform(this, 0.9f);
        m0(x + 254, y, 1);

        group.q0(I(), y());
        group.m0(0, 0, 12);
        m3.b_2 titleBar = UiFactory.createImageSimple("leaderboard_popup", 0, 0, 1, this);
        titleLabel = UiFactory.createImageSimple("leaderboard_title", titleBar.K(1),
                titleBar.M(2) - 20, 2, this);

        o_2 bars = new o_2();
        UiFactory.createSpacer(bars, 0, titleLabel.M(4), 2,
                titleBar.I() - 25, titleBar.y() - 205,
                group);
        refreshTop100();
        // Each entry splits into name and amount. This relies on refreshTop100 having filled at
        // least 100 entries.
        for (int i = 0; i < 100; i++) {
            String e = entries.get(i);
            String[] p = e.split(":");
            bars.a1(new LeaderboardRow(i, p[0], Long.parseLong(p[1]))).l(5).i();
        }

        // The player's own row sits below the scroll pane and is not part of the list.
        myRow = new LeaderboardRow(myRank, Player.avatar, Player.name,
                Player.getMoney());
        group.C0(myRow);
        myRow.m0(titleBar.K(1), titleBar.M(4) + 25, 4);

        C0(group);
        {// Add loading
            showLoading(titleBar.K(1), titleBar.M(1));
        }

        // show the spinner instead of the list while offline
        loading.k(new m3.a_2() {
            @Override
            public boolean a(float delta) {
                // While offline the list is swapped for the spinner. Visibility changes only when
                // it differs.
                if (PlatformServices.instance.isOnline() == false) {
                    if (group.Q()) {
                        group.t0(false);
                        loading.t0(true);
                    }
                    return false;
                }
                if (group.Q() == false) {
                    group.t0(true);
                    loading.t0(false);
                }
                return false;
            }
        });
    }

    /**
     * myRow is static and null until a popup is built. The catch covers calls made before that.
     */
    public static void setMyName(String name) {
        try {
            Helpers.fitText(myRow.nameL, name);
        } catch (Exception d) {
        }
    }

    public final void refreshTop100() {
        if (cachedMoney == -1) {
            cachedMoney = Player.getMoney();
            SavePrefs.setLong("moneyMainTop100", cachedMoney);

            entries.clear();
            cachedList = "";

            // Create new
            q3.a_2<Long> monies = new q3.a_2<>();
            // 100 bot amounts plus the player's gives 101 values. Only 100 are taken from the end,
            // so one value is dropped.
            while (monies.b < 100)
                monies.b(Helpers.randomLong(100_000_000, 1_000_000_000));
            monies.b(cachedMoney);
            monies.H();
            for (int i = 0; i < MAX_ENTRIES; i++) {
                long money = monies.peek();
                monies.z(monies.b - 1);
                // Bot names are picked by position, so AvatarNames.topNames needs at least 100 entries.
                String e = ((cachedMoney == money) ? Player.name : AvatarNames.topNames[i]) + ":"
                        + money;
                cachedList += e + ",";
                entries.b(e);

                // If the player's amount is the value dropped, myRank keeps its old value.
                if (cachedMoney == money) {
                    myRank = i;
                    SavePrefs.setInt("rankMainTop100", i);
                }
            }

            // The trailing comma is removed before saving.
            SavePrefs.setString("listTop100", cachedList.substring(0, cachedList.length() - 1));
            return;
        }
        // Money has grown, so the list is rebuilt with bots inside the old list's money range.
        if (cachedMoney < Player.getMoney()) {
            cachedMoney = Player.getMoney();
            SavePrefs.setLong("moneyMainTop100", cachedMoney);

            // The cached list runs from the largest amount down to the smallest.
            String[] cached = cachedList.split(",");
            long max = Long.parseLong(cached[0].split(":")[1]);
            long min = Long.parseLong(cached[cached.length - 1].split(":")[1]);

            // Refreshes landing inside the range are counted. On every tenth, a rank of 0 to 10
            // widens the range: 2,000,000 gives 400,000 to 20,000,000.
            if (cachedMoney >= min &&
                    cachedMoney <= max) {
                SavePrefs.setInt("countRefresh", ++refreshCount);

                if (refreshCount >= 10) {
                    refreshCount = 0;
                    SavePrefs.setInt("countRefresh", 0);
                    if (myRank >= 0 &&
                            myRank <= 10) {
                        min = cachedMoney / 5;
                        max = cachedMoney * 10;
                    }
                }
            }

            entries.clear();
            cachedList = "";

            // Create new
            q3.a_2<Long> monies = new q3.a_2<>();
            while (monies.b < 100)
                monies.b(Helpers.randomLong(min, max));
            monies.b(cachedMoney);
            monies.H();

            for (int i = 0; i < MAX_ENTRIES; i++) {
                long money = monies.peek();
                monies.z(monies.b - 1);
                String e = ((cachedMoney == money) ? Player.name : AvatarNames.topNames[i]) + ":"
                        + money;
                cachedList += e + ",";
                entries.b(e);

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
                    entries.b(e);
        }

    }

    public final void showLoading(float x, float y) {
        C0(loading);

        m3.b_2 top = UiFactory.createImageAuto(AssetLoader.loadTexture("preload/loading_circle.png"),
                x, y, 1, loading);
        Helpers.scaleUniform(top, 0.7f);
        top.j0(1);
        top.k(n3.a_2.i(n3.a_2.p(-15, 0.05f)));

        m3.b_2 center = UiFactory.createImageAuto(AssetLoader.loadTexture("preload/loading_center.png"),
                top.K(1), top.M(1), 1, loading);
        Helpers.scaleUniform(center, 0.7f);
        center.k(n3.a_2.i(n3.a_2.v(n3.a_2.h(0.6f), n3.a_2.g(0.6f))));

        // The spinner starts hidden. The action in the constructor shows it while offline.
        loading.t0(false);

    }

    public static class LeaderboardRow extends e_2 {

        public game.table.PlayerAvatar avatar;
        public g_2 nameL;

        /**
         * Row for the player, with the avatar passed in. Display rank is rank + 1; 100 or more, or
         * -1, shows "+99", and 0 to 2 show the rank_1 to rank_3 images.
         */
        public LeaderboardRow(int rank, String avaPkg, String name, long money) {
            q0(402, 83);
            m3.b_2 bar = UiFactory.createImageAt("leaderboard_bar", 0, 0, 12,
                    (int) I(),
                    (int) y(),
                    this);
            g_2 rankL = UiFactory.createTextLabel(Fonts.large,
                    "" + (rank + 1), 1, u2.b_2.e,
                    1.5f, bar.K(8),
                    bar.M(1), 8, 110, y(), this);
            if (rank >= 100 || rank == -1)
                rankL.N0("" + "+99");
            if (rank < 3 && rank >= 0) {
                rankL.t0(false);
                Helpers.scaleUniform(UiFactory.createImageSimple("rank_" + ((rank == 0) ? 1 : ((rank == 1) ? 2 : 3)),
                        rankL.K(1), rankL.M(1), 1, this),
                        1);
            }

            avatar = new game.table.PlayerAvatar(avaPkg, rankL.K(16) - 15,
                    rankL.M(1), 8, this, 0.55f);

            nameL = UiFactory.createTextLabelFont("", 8, u2.b_2.e,
                    0.9f, bar.K(16) - 5, bar.M(1) + 18, 16,
                    220,
                    rankL.y(), this);
            Helpers.fitText(nameL, name);

            m3.b_2 moneyIcon = UiFactory.createImageSimple("iconMoney", nameL.K(8), bar.M(1) - 18,
                    8,
                    this);
            g_2 moneyL = UiFactory.createTextLabelFont("", 8, u2.b_2.x, 0.9f,
                    moneyIcon.K(16),
                    moneyIcon.M(1) + 2, 8, 220 - moneyIcon.I(),
                    rankL.y(), this);

            Helpers.fitText(moneyL, NumberFormatter.formatNumber(money));
        }

        /**
         * Bot row. Same layout, but the avatar is a random ava key from randomInt(0, 13).
         */
        public LeaderboardRow(int rank, String name, long money) {
            q0(402, 83);
            m3.b_2 bar = UiFactory.createImageAt("leaderboard_bar", 0, 0, 12,
                    (int) I(),
                    (int) y(),
                    this);
            g_2 rankL = UiFactory.createTextLabel(Fonts.large, (rank + 1) + "", 1, u2.b_2.e,
                    1.5f, bar.K(8), bar.M(1),
                    8, 110, y(), this);
            if (rank >= 100 || rank == -1)
                rankL.N0("+99");
            if (rank < 3 && rank >= 0) {
                rankL.t0(false);
                Helpers.scaleUniform(UiFactory.createImageSimple("rank_" + ((rank == 0) ? 1 : ((rank == 1) ? 2 : 3)),
                        rankL.K(1), rankL.M(1), 1, this),
                        1);
            }

            avatar = new game.table.PlayerAvatar("ava" + Helpers.randomInt(0, 13), rankL.K(16) - 15,
                    rankL.M(1), 8, this, 0.55f);

            g_2 nameL = UiFactory.createTextLabelFont("", 8, u2.b_2.e,
                    0.9f, bar.K(16) - 5, bar.M(1) + 18, 16,
                    220, rankL.y(),
                    this);
            Helpers.fitText(nameL, name);

            m3.b_2 moneyIcon = UiFactory.createImageSimple("iconMoney", nameL.K(8), bar.M(1) - 18,
                    8, this);
            g_2 moneyL = UiFactory.createTextLabelFont("",
                    8, u2.b_2.x, 0.9f, moneyIcon.K(16),
                    moneyIcon.M(1) + 2,
                    8, 220 - moneyIcon.I(), rankL.y(), this);

            Helpers.fitText(moneyL, NumberFormatter.formatNumber(money));
        }
    }

}
