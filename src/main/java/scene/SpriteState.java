package scene;

import bounds.Box;

import math.Vec3;

import render.MeshData;

public class SpriteState {
	public String name;
	public MeshData transform;
	public int gridX;

	public int gridY;
	public int layer;

	public final Vec3 positionBuffer = new Vec3();
	public final Vec3 sizeBuffer = new Vec3();

	public boolean matchesKey(SpriteState state) {

		// transform is compared by reference. name, gridX aside, and the two buffers play no part
		// in the match.
		return state == this ||
			(state != null &&
				state.transform == transform &&
				state.gridX == gridX &&
				state.gridY == gridY &&
				state.layer == layer);
	}

	/**
	 * Shared by all instances, so applyTransform is not reentrant and the box contents hold only
	 * until the next call.
	 */
	public static final Box scratch = new  Box();

	/** Computes the bounds of the mesh range and stores their center and half size in the buffers. */
	public void applyTransform() {
		// This local shadows the field. this.transform is the MeshData, and transform is the
		// shared Box.
		final Box transform = scratch;
		this.transform.computeBounds(transform, gridY, layer);
		transform.getCenter(positionBuffer);
		// Halves the dimensions, e.g. a width of 4 gives a half size of 2.
		transform.getDimensions(sizeBuffer).scale(0.5f);
		sizeBuffer.len();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
		if (o == this) return true;
		if (!(o instanceof SpriteState)) return false;
		return matchesKey((SpriteState) o);
	}
}
