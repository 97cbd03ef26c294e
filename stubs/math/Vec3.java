// Stand-in: engine name math.Vec3 for libGDX math.Vector3; scale = scl.
package math;

import com.badlogic.gdx.math.Vector3;

public class Vec3 extends Vector3 {
    public Vec3() {}

    public Vec3(float x, float y, float z) { super(x, y, z); }

    public Vec3 scale(float scalar) { scl(scalar); return this; }
}
