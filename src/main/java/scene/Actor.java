package scene;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

public class Actor {
	public String name;
	public Actor parent;
	/** If true (the default), the world transform of the parent will be inherited. */
	public boolean inheritTransform = true;

	public final Vector3 localPosition = new Vector3();
	public final Quaternion color = new Quaternion(0f,0f,0f,1);
	public final Vector3 scale = new Vector3(1f,1f,1f);

	public final Matrix4 localTransform = new Matrix4();
	public final Matrix4 worldTransform = new Matrix4();

	public Array<SkinBinding> renderables = new Array<SkinBinding>(2);

	public final Array<Actor> children = new Array<Actor>(2);

	/** When true, getLocalTransform() keeps the current local matrix instead of rebuilding it. */
	public boolean dirty;

	public void updateBones(boolean all) {
		// Reads the bound actors' worldTransform fields without recomputing them, so run
		// updateTransforms first. Bindings with null arrays, or with pose and matrix counts that
		// differ, are skipped silently.
		for (SkinBinding binding : renderables) {
			if (binding.bindPoses == null || binding.boneMatrices == null)
				continue;
			int N = binding.bindPoses.size;
			if (N != binding.boneMatrices.length)
				continue;
			for (int i = 0; i < N; ++i) {
				// bone matrix = bound actor's world transform * its bind pose
				binding.boneMatrices[i]
					.set(binding.bindPoses.keys[i].worldTransform)
					.mul(binding.bindPoses.values[i]);
			}
		}
		if (all) {
			for (Actor child : children)
				child.updateBones(true);
		}
	}

	/** Returns the Matrix4 for this actor's local transformation matrix, rebuilt from position, rotation and scale unless dirty is set. */
	public Matrix4 getLocalTransform () {
		// With dirty set, a matrix written directly into localTransform survives. Otherwise it is
		// rebuilt on every call.
		if (!dirty)	localTransform.set(localPosition, color, scale);
		return localTransform;
	}

	/** Calculates the local and world transform matrices, optionally for all children too. Note that this method relies on
	 * the parent's world transform matrix being up to date. */
	public void updateTransforms(boolean all) {
		// Self before children, so each child combines with its parent's freshly updated world
		// matrix. Starting from a non-root actor uses whatever world matrix its parent already
		// has.
		getLocalTransform();
		getWorldTransform();
		if (all) {
			for (Actor child : children)
				child.updateTransforms(true);
		}
	}

	public Matrix4 getWorldTransform () {
		if (inheritTransform && parent != null) {
			// Uses the parent's stored matrix, not getWorldTransform(), so a stale parent gives a
			// stale result.
			worldTransform.set(parent.worldTransform).mul(localTransform);
		} else {
			worldTransform.set(localTransform);
		}
		return worldTransform;
	}

	public static Actor findActor(Array<Actor> actors, String name, boolean recursive,
																boolean ignoreCase) {
		// Every actor at this level is checked before any is descended into, so a shallower match
		// wins. Each actor's name must be non-null. Returns null when nothing matches.
		int N = actors.size;
		if (ignoreCase) {
			for (int i = 0; i < N; ++i) {
				Actor a = actors.get(i);
				if (a.name.equalsIgnoreCase(name))
					return a;
			}
		} else {
			for (int i = 0; i < N; ++i) {
				Actor a = actors.get(i);
				if (a.name.equals(name))
					return a;
			}
		}
		if (recursive) {
			for (int i = 0; i < N; ++i) {
				Actor item = Actor.findActor(actors.get(i).children, name, true, ignoreCase);
				if (item != null)
					return item;
			}
		}
		return null;
	}

	public Actor getParent() {
		return parent;
	}

	/** Adds the specified actor as a child of this actor. If the actor is already the child of another actor, it is
	 * removed from that actor's children. */
	public <T extends Actor> int addChild(T actor) {
		return insertChild(-1, actor);
	}

	public <T extends Actor> int insertChild(int ndx, T actor) {
		Actor parent = this;
		// Walks up from this actor. Adding this actor or any of its ancestors would make a cycle,
		// so that throws.
		while (parent != null) {
			if (parent == actor)
				throw new GdxRuntimeException("Cannot add a parent as a child");
			parent = parent.getParent();
		}
		Actor current = actor.getParent();
		// Detaching first means re-adding to the same parent moves the child. ndx then indexes the
		// list after removal.
		if (current != null && !current.removeChild(actor))
			throw new GdxRuntimeException("Could not remove child from its current parent");
		// A negative or out-of-range ndx appends. The returned value is the index actually used.
		if (ndx >= 0 && ndx < children.size) {
			children.insert(ndx, actor);
		} else {
			ndx = children.size;
			children.add(actor);
		}
		actor.parent = this;
		return ndx;
	}

	/** Removes the first instance of the actor as a direct child of this actor, if it exists
	 * @return true if the actor was removed */
	public <T extends Actor> boolean removeChild(T actor) {
		// parent is cleared only when the actor was found among the direct children.
		if (!children.removeValue(actor, true)) return false;
		actor.parent = null;
		return true;
	}
}
