/*
 * Builds the list of every asset, grouped by AssetType, all inside the constructor. Each add files
 * a key, a path and, for an atlas region, the atlas's base name. Most keys double as file names,
 * so key "btX" maps to "texture/btX.png".
 */
package assets;

import java.util.HashMap;

import com.badlogic.gdx.utils.Array;

import assets.AssetInfo.AssetType;

/**
 * Every asset the game reads through GameAssets, by type. Plain textures are files in "texture/";
 * card faces and backs are regions of "atlas/cards.atlas".
 */
public class AssetCatalog {

    /**
     * Each type's array is created on its first add. A type that was never added has no entry, so
     * get returns null for it.
     */
    public HashMap<AssetType, Array<AssetInfo>> byType = new HashMap<>();

    public AssetCatalog() {
        add("bgMenu", AssetType.Texture, "texture/bgMenu.jpg", null);
        add("bgGame", AssetType.Texture, "texture/bgGame.jpg", null);
        for (String key : new String[]{"headerMenu", "btStart", "btMoreGame", "btSetting", "boxMoneyMenu", "boxAva",
                "footerMenu", "btShop", "btLuckySpin", "btGift", "btRate", "btGuide", "circle",
                "leaderboard_popup", "leaderboard_title", "leaderboard_bar", "iconMoney", "rank_1", "rank_2", "rank_3",
                "tick", "btOrange", "btGreen_Video", "tfbg", "btEdit", "btActive", "btUnActive",
                "boxGiftDay", "boxDay_Daily", "boxMoney_Daily", "iconDoneDaily", "boxGift",
                "btX", "spin1", "spin2", "spinOverlay", "spinArrow", "btSpin",
                "txtMucCuoc", "overlay_betMoney", "btSub", "btPlus", "btVanMoi",
                "table_play", "btMenu", "btGuide_Game", "header", "box", "bar_money", "hand",
                "btn_red", "btn_blue", "btn_green", "slider_bg", "knock"}) {
            add(key, AssetType.Texture, "texture/" + key + ".png", null);
        }
        // The ranges differ. Avatars run ava0 to ava13, while daily icons start at 1 (iconDaily_1
        // to iconDaily_7), which matches the id + 1 that GiftScreen's day boxes ask for.
        for (int i = 0; i < 14; i++) add("ava" + i, AssetType.Texture, "texture/ava" + i + ".png", null);
        for (int i = 1; i <= 7; i++) add("iconDaily_" + i, AssetType.Texture, "texture/iconDaily_" + i + ".png", null);
        for (int i = 0; i < 6; i++) add("money" + i, AssetType.Texture, "texture/money" + i + ".png", null);
        // Chip keys and files carry a k suffix: 10 gives key "10k" and path "texture/10k.png".
        for (int chip : new int[]{10, 20, 50, 100, 200, 500}) {
            add(chip + "k", AssetType.Texture, "texture/" + chip + "k.png", null);
        }

        // Card faces "1c".."13s" and backs "back_0".."back_3" are regions of one atlas.
        add("cards", AssetType.Atlas, "atlas/cards.atlas", null);
        // The empty string in rank + "" + suit makes this string concatenation; without it, an int
        // plus a char would add as numbers. Rank 1 with 'c' gives "1c". That makes 13 × 4 = 52
        // faces, each with a null path and "cards" as its atlas.
        for (int rank = 1; rank <= 13; rank++) {
            for (char suit : "cdhs".toCharArray()) add(rank + "" + suit, AssetType.Texture, null, "cards");
        }
        for (int i = 0; i < 4; i++) add("back_" + i, AssetType.Texture, null, "cards");

        for (String font : new String[]{"regular", "bold", "large"}) {
            add(font, AssetType.Font, "font/" + font + ".fnt", null);
        }
        for (String effect : new String[]{"victory", "eff_star", "btEffect2", "fireworks2", "eff_coin", "newround", "win2"}) {
            add(effect, AssetType.ParticleAtlas, "particle/" + effect + ".p", null);
        }
        // AnimatedActor looks this atlas up by the same key and plays the regions named after it.
        add("Character_casio", AssetType.Spine, "spine/Character_casio.atlas", null);
        for (String sound : new String[]{"Bet0", "Bet1", "Bet2", "Clap1", "Clap2", "Clap3", "Click", "Coin", "DailyGift",
                "Dissapoint", "DownCards", "Follow", "LaserOff", "LaserOn", "OpenGift", "PlayCard", "Punch", "Spin",
                "Start", "Suprise1", "Suprise2", "TurnOff", "Yeah1", "Yeah2"}) {
            // Sound keys keep the sfx_ prefix of their file names, so Click is registered as
            // "sfx_Click".
            add("sfx_" + sound, AssetType.Sound, "sound/sfx_" + sound + ".wav", null);
        }
    }

    /**
     * Entries keep insertion order within their type's array. Duplicate keys are not checked, so a
     * repeated key is added twice.
     */
    private void add(String key, AssetType type, String path, String atlas) {
        byType.computeIfAbsent(type, t -> new Array<>()).add(new AssetInfo(key, type, path, atlas));
    }
}
