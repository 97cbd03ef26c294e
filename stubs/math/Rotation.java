// Stand-in: engine name math.Rotation for libGDX math.Quaternion.
package math;

import com.badlogic.gdx.math.Quaternion;

public class Rotation extends Quaternion {
    public Rotation(float x, float y, float z, float w) { super(x, y, z, w); }
}
