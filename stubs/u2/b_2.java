// Stand-in: engine name u2.b_2 for libGDX graphics.Color; e, g, s, x are WHITE, GRAY, GREEN, YELLOW.
package u2;

public class b_2 extends Color {
    public static final b_2 e = new b_2(1f, 1f, 1f, 1f);
    public static final b_2 g = new b_2(0.5f, 0.5f, 0.5f, 1f);
    public static final b_2 s = new b_2(0f, 1f, 0f, 1f);
    public static final b_2 x = new b_2(1f, 1f, 0f, 1f);

    public b_2(float r, float g, float b, float a) { super(r, g, b, a); }

    /** Color.valueOf: "#rrggbb" or "rrggbbaa". */
    public static b_2 n(String hex) { return (b_2) valueOf(hex, new b_2(0f, 0f, 0f, 1f)); }
}
