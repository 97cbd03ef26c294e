/*
 * Groups timeline sets under a single float time value.
 */
package scene;

import com.badlogic.gdx.utils.Array;

public class Track {
	public Array<Timelines> keys = new Array<Timelines>();
	public float time;
}
