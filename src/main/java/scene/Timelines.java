/*
 * Holds the translation, rotation and scale keyframe arrays of one node; each stays null until
 * assigned.
 */
package scene;

import com.badlogic.gdx.graphics.g3d.model.NodeKeyframe;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

public class Timelines {

	public Array<NodeKeyframe<Vector3>> translationTimelines = null;
	public Array<NodeKeyframe<Quaternion>> rotationTimelines = null;
	public Array<NodeKeyframe<Vector3>> scaleTimelines = null;
}
