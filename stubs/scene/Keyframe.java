// Stand-in: engine name scene.Keyframe for libGDX g3d.model.NodeKeyframe.
package scene;

import com.badlogic.gdx.graphics.g3d.model.NodeKeyframe;

public class Keyframe<T> extends NodeKeyframe<T> {
    public Keyframe(float keytime, T value) { super(keytime, value); }
}
