package scene;

import com.badlogic.gdx.math.collision.BoundingBox;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.Mesh;

public class SpriteState {
	public String name;
	public Mesh transform;
	public int gridX;

	public int gridY;
	public int layer;

	public final Vector3 positionBuffer = new Vector3();
	public final Vector3 sizeBuffer = new Vector3();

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
	public static final BoundingBox scratch = new  BoundingBox();

	/** Computes the bounds of the mesh range and stores their center and half size in the buffers. */
	public void applyTransform() {
		// this.transform is the Mesh, and bounds is the
		// shared BoundingBox.
		final BoundingBox bounds = scratch;
		this.transform.calculateBoundingBox(bounds, gridY, layer);
		bounds.getCenter(positionBuffer);
		// Halves the dimensions, e.g. a width of 4 gives a half size of 2.
		bounds.getDimensions(sizeBuffer).scl(0.5f);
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
