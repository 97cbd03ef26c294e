package app.core;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The fonts the labels use, filled by load() from the loaded fonts "regular", "bold" and "large",
 * with colour markup on.
 */
public class Fonts {
    public static BitmapFont defaultFont, main, regular, bold, large;

    public static void load() {
        regular = get("regular");
        bold = get("bold");
        large = get("large");
        defaultFont = regular;
        main = bold;
    }

    private static BitmapFont get(String key) {
        BitmapFont font = GameAssets.getFont(key);
        font.getData().markupEnabled = true;
        return font;
    }
}
