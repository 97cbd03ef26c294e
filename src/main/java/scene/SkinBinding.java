package scene;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ArrayMap;

/**
 * Bind poses per actor and the bone matrices computed from them.
 */
public class SkinBinding {
	/**
	 * Paired by index with boneMatrices. updateBones skips this binding if either is null or their
	 * sizes differ.
	 */
	public ArrayMap<Actor, Matrix4> bindPoses;
	public Matrix4[] boneMatrices;
}
