// Stand-in: engine name for libGDX math.Interpolation constants under project names.
package easing;

import com.badlogic.gdx.math.Interpolation;

public final class Easing {
    public static final Interpolation SLIDE = Interpolation.smoother;
    public static final Interpolation basic = Interpolation.linear;
    public static final Interpolation landing = Interpolation.pow2Out;
}
