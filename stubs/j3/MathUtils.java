// Stand-in: engine name j3.MathUtils for libGDX math.MathUtils; k/m/n = random(float/int/long range).
package j3;

public class MathUtils extends f_2 {
    public static long n(long start, long end) { return com.badlogic.gdx.math.MathUtils.random(start, end); }
}
