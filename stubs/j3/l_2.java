// Stand-in: engine name j3.l_2 for libGDX math.Vector2 (fields a, b = x, y; b(x, y) = set); its values never reach libGDX.
package j3;

public class l_2 {
    public float a, b;

    public l_2(float x, float y) { a = x; b = y; }

    public l_2 b(float x, float y) { a = x; b = y; return this; }
}
