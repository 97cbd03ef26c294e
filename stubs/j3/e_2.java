// Stand-in: engine name for libGDX math.Interpolation (a holder of the constants the code uses).
package j3;

import com.badlogic.gdx.math.Interpolation;

public final class e_2 {
    public static final Interpolation a = Interpolation.linear;
    public static final Interpolation d = Interpolation.smoother;
    // The lucky wheel's spin: chosen as an ease-out so the wheel slows to its stop.
    public static final Interpolation g = Interpolation.pow2Out;
    public static final Interpolation i = Interpolation.pow2Out;
    public static final Interpolation j = Interpolation.fastSlow;
}
