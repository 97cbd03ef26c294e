package scene;

import common.ItemArray;

public class Track {
	/**
	 * Starts empty rather than null. time starts at 0.
	 */
	public ItemArray<Timelines> keys = new ItemArray<Timelines>();
	public float time;
}
