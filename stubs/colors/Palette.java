// Stand-in: the two text colours of the round screens (white labels, yellow amounts), as libGDX Colors.
package colors;

import u2.Color;

public class Palette {
    public static final Color LABEL = new Color(1f, 1f, 1f, 1f);
    public static final Color AMOUNT = new Color(1f, 1f, 0f, 1f);
}
