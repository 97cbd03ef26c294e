// Stand-in: engine name bounds.Box for libGDX math.collision.BoundingBox; getDimensions(Vec3) returns the Vec3 it fills.
package bounds;

import com.badlogic.gdx.math.collision.BoundingBox;
import math.Vec3;

public class Box extends BoundingBox {
    public Vec3 getDimensions(Vec3 out) { super.getDimensions(out); return out; }
}
