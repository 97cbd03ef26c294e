package scene;

import common.ItemArray;

import math.Rotation;
import math.Vec3;

public class Timelines {

	/**
	 * These start as null, not as empty arrays, so check them before reading.
	 */
	public ItemArray<Keyframe<Vec3>> translationTimelines = null;
	public ItemArray<Keyframe<Rotation>> rotationTimelines = null;
	public ItemArray<Keyframe<Vec3>> scaleTimelines = null;
}
