// Stand-in: engine name math.MathHelper for libGDX math.MathUtils.
package math;

import com.badlogic.gdx.math.MathUtils;

public class MathHelper {
    public static int nextPowerOfTwo(int value) { return MathUtils.nextPowerOfTwo(value); }
}
