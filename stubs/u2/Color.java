// Stand-in: engine name u2.Color for libGDX graphics.Color.
package u2;

public class Color extends com.badlogic.gdx.graphics.Color {
    /** Its own white instance (not b_2.e, which is still null while this class initialises). */
    public static final Color e = new Color(1f, 1f, 1f, 1f);

    public Color(float r, float g, float b, float a) { super(r, g, b, a); }
}
