package app.core;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.b_2;

/**
 * The fonts the labels use, filled by load() from the loaded fonts "regular", "bold" and "large",
 * with colour markup on.
 */
public class Fonts {
    public static b_2 defaultFont, main, regular, bold, large;

    public static void load() {
        regular = get("regular");
        bold = get("bold");
        large = get("large");
        defaultFont = regular;
        main = bold;
    }

    private static b_2 get(String key) {
        BitmapFont font = GameAssets.getFont(key);
        font.getData().markupEnabled = true;
        return new b_2(font.getData(), font.getRegions(), font.usesIntegerPositions());
    }
}
