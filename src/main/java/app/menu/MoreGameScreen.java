/*
 * Shows a popup of other games taken from a remote JSON list, each as an icon and name that opens
 * its store page when tapped. The list lives in the static group stage, which every popup instance
 * shares. Each new popup reattaches it to its own root, and builds items only while the group is
 * empty, so the first opening builds the grid and later openings reuse it. fetchMoreGames parses
 * and shuffles the entries, then posts addGameItems to fill a table with at most eight GameItems.
 */
package app.menu;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.core.ClickHelper;
import app.core.Helpers;
import app.core.UiFactory;
import app.config.RemoteImage;

import gameGDX.BaseScreen;

import platform.PlatformServices;

import db.TitledPopup;

public class MoreGameScreen extends TitledPopup {
    /**
     * Because this group is static, its children persist after a popup closes. Adding it to a new
     * root detaches it from its previous parent, as scene2d does.
     */
    public static Group stage = new Group();

    public MoreGameScreen() {
        super("GAME KHÁC");
        root.addActor(stage);

        PlatformServices.instance.logEvent("MoreGameScreen");
        if (stage.getChildren().size == 0) Helpers.runQuietly(this::loadGamesOnShow);
    }

    public static void openScreen() {
        new MoreGameScreen();
    }

    private void loadGamesOnShow() {
        fetchMoreGames(stage);
    }

    public final void fetchMoreGames(Group parent) {
        // The remote string moreGameRequest supplies the JSON, with a built-in fallback. Only the
        // crossData array is read; the other top-level fields are ignored.
        String result = PlatformServices.instance.getRemoteString("moreGameRequest",
                "{\"result\":true,\"message\":\"Request success\",\"crossData\":[{\"name\":\"Space Shooter\",\"name_vi\":\"Space Shooter\",\"packageUrl\":\"com.example.spaceshooter\",\"icon512\":\"http:\\/\\/static.cdn.example\\/ads\\/bmb\\/icon128.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/ads\\/bmb\\/icon128.png\"},{\"name\":\"Xi Dach\",\"name_vi\":\"Xi Dach\",\"packageUrl\":\"com.xidach\",\"icon512\":\"http:\\/\\/static.cdn.example\\/xidach\\/icon_xidach_128.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/xidach\\/icon_xidach_128.png\"},{\"name\":\"Li\\u00eang\",\"name_vi\":\"Li\\u00eang\",\"packageUrl\":\"game.lieng\",\"icon512\":\"http:\\/\\/static.cdn.example\\/ads\\/lieng\\/icon_lieng_512.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/ads\\/lieng\\/icon_lieng_128.png\"},{\"name\":\"Animal connect\",\"name_vi\":\"N\\u1ed1i Th\\u00fa\",\"packageUrl\":\"com.noithu\",\"ads_l\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_l.jpg\",\"ads_p\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_p.jpg\",\"icon512\":\"http:\\/\\/static.cdn.example\\/ads\\/noithu\\/noithu512.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/ads\\/noithu\\/noithu128.png\"},{\"name\":\"Binh X\\u1eadp X\\u00e1m\",\"name_vi\":\"Binh X\\u1eadp X\\u00e1m\",\"packageUrl\":\"com.maubinh\",\"ads_l\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_l.jpg\",\"ads_p\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_p.jpg\",\"icon512\":\"http:\\/\\/static.cdn.example\\/ads\\/maubinh\\/icon_maubinh_512.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/ads\\/maubinh\\/icon_maubinh_128.png\"},{\"name\":\"Catte\",\"name_vi\":\"Catte\",\"packageUrl\":\"game.catte\",\"ads_l\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_l.jpg\",\"ads_p\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_p.jpg\",\"icon512\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte512.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte128.png\"},{\"name\":\"Ph\\u1ecfm T\\u00e1 L\\u1ea3\",\"name_vi\":\"Ph\\u1ecfm T\\u00e1 L\\u1ea3\",\"packageUrl\":\"com.phomtala\",\"ads_l\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_l.jpg\",\"ads_p\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_p.jpg\",\"icon512\":\"http:\\/\\/static.cdn.example\\/ads\\/phomlib\\/icon_phom_lib_128.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/ads\\/phomlib\\/icon_phom_lib_128.png\"},{\"name\":\"S\\u00e2m L\\u1ed1c\",\"name_vi\":\"S\\u00e2m L\\u1ed1c\",\"packageUrl\":\"game.samloc\",\"ads_l\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_l.jpg\",\"ads_p\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_p.jpg\",\"icon512\":\"http:\\/\\/static.cdn.example\\/samloc\\/128.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/samloc\\/128.png\"},{\"name\":\"Tile Animal\",\"name_vi\":\"Tile Animal\",\"packageUrl\":\"com.tilematch\",\"icon512\":\"http:\\/\\/static.cdn.example\\/tilematch\\/128.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/tilematch\\/128.png\"},{\"name\":\"TLMN\",\"name_vi\":\"Ti\\u1ebfn L\\u00ean\",\"packageUrl\":\"com.tienlenmiennam\",\"ads_l\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_l.jpg\",\"ads_p\":\"http:\\/\\/static.cdn.example\\/ads\\/catte\\/catte_p.jpg\",\"icon512\":\"http:\\/\\/static.cdn.example\\/ads\\/tl6\\/icon5122.png\",\"icon128\":\"http:\\/\\/static.cdn.example\\/ads\\/tl6\\/icon128.png\"}],\"updateData\":{\"forceUpdate\":false,\"newPackage\":\"\"},\"configData\":{\"slideCross\":true}}");
        JsonValue jValue = new JsonReader().parse(result);
        Array<JsonValue> items = new Array<>();
        for (JsonValue jsonValue : jValue.get("crossData"))
            items.add(jsonValue);
        // Shuffling randomizes the order on each build. When there are more than eight entries, it
        // also varies which ones pass the cap.
        items.shuffle();

        // The table is centered horizontally, 30 below the frame's center, and 150 smaller than
        // the frame in each dimension. It is added to parent now and filled later.
        Table gameList = UiFactory.createTable(BaseScreen.WIDTH / 2, frame.getY(Align.center) - 30, Align.center, frame.getWidth() - 150, frame.getHeight() - 150, parent);

        // Item creation is deferred through postRunnable, so it runs on the application's render
        // thread before the next frame rather than inside this call.
        Gdx.app.postRunnable(() -> addGameItems(items, gameList));
    }

    private void addGameItems(Array<JsonValue> items, Table gameList) {
        int itemCount = items.size;
        // With the cap at eight and a row break after index 3, the grid has at most two rows of
        // four. For example, six entries give 4 on the first row and 2 on the second. Each item is
        // a quarter of the table's width and half its height, so an 800x400 table gives 200x200
        // items.
        if (itemCount > 8) itemCount = 8; // Limit to 8 items

        for (int i = 0; i < itemCount; i++) {
            GameInfo gameInfo = new GameInfo(items.get(i));
            GameItem gameItem = new GameItem(gameInfo, gameList.getWidth() / 4f, gameList.getHeight() / 2f);

            gameList.add(gameItem).center().expand().fill();

            if (i == 3) // break after the fourth item
                gameList.row();
        }
    }

    public class GameInfo {
        public String name;
        public String packageUrl;
        public Drawable icon;

        /**
         * Each crossData entry needs name_vi, packageUrl and icon128. JsonValue.getString without
         * a default throws when a key is missing, and that would stop the loop of addGameItems.
         */
        public GameInfo(JsonValue jsonValue) {
            name = jsonValue.getString("name_vi");
            packageUrl = jsonValue.getString("packageUrl");

            icon = new RemoteImage(jsonValue.getString("icon128"), 180, 180).view;
        }

        public Drawable getIcon() {
            return icon;
        }

        private String getName() {
            return name;
        }

        private String getPackageUrl() {
            return packageUrl;
        }
    }

    public class GameItem extends Group {

        public GameItem(GameInfo gameInfo, float width, float height) {
            setSize(width, height);

            // The icon is a square half the item's width, anchored at the top center. The name
            // label sits directly below it and takes the remaining height.
            Actor iconView = UiFactory.createImageFromDrawable(gameInfo.getIcon(), width / 2, height, Align.top, (int) (0.5f * width), (int) (0.5f * width), this);
            ClickHelper.onClick(iconView, () -> openGame(gameInfo));

            UiFactory.createTextLabelDefault(gameInfo.getName(), Color.WHITE, 0.8f, iconView.getX(Align.center), iconView.getY(Align.bottom), Align.top, width, height - iconView.getHeight(), this);
        }

        /**
         * Passes the entry's packageUrl to the platform store call.
         */
        private void openGame(GameInfo gameInfo) {
            PlatformServices.instance.openStore(gameInfo.getPackageUrl());
        }
    }
}
