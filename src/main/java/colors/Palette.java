// The two text colours of the round screens: white labels, yellow amounts.
package colors;

import com.badlogic.gdx.graphics.Color;

public class Palette {
    public static final Color LABEL = new Color(1f, 1f, 1f, 1f);
    public static final Color AMOUNT = new Color(1f, 1f, 0f, 1f);
}
