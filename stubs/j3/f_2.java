// Stand-in: engine name j3.f_2 for libGDX math.MathUtils; k/m = random(float, float)/random(int, int).
package j3;

import com.badlogic.gdx.math.MathUtils;

public class f_2 {
    public static float k(float start, float end) { return MathUtils.random(start, end); }

    public static int m(int start, int end) { return MathUtils.random(start, end); }
}
