/*
 * Tests the scene's Actor tree. It checks that a child's world transform is built from its
 * parent's, that a skin binding's bone matrix comes from a bone's world transform and its bind
 * pose, and that the tree refuses a cycle and moves a re-inserted child away from its old parent.
 */
package scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.GdxRuntimeException;
import org.junit.jupiter.api.Test;

class ActorTreeTest {

    @Test
    void childWorldTransformAndBoneMatrixFollowTheParent() {
        Actor root = new Actor();
        Actor bone = new Actor();
        root.localPosition.set(10f, 0f, 0f);
        root.color.setEulerAngles(0f, 0f, 90f); // a quarter turn about z
        bone.localPosition.set(1f, 2f, 3f);
        root.addChild(bone);
        root.updateTransforms(true);
        // The quarter turn maps the child's (1, 2, 3) to (-2, 1, 3), and adding the parent's (10,
        // 0, 0) gives (8, 1, 3).
        assertVec(8f, 1f, 3f, bone.worldTransform.getTranslation(new Vector3()));

        // bind pose = inverse of the bone's world transform now, so its bone matrix is the identity until it moves
        SkinBinding binding = new SkinBinding();
        binding.bindPoses = new ArrayMap<>(Actor.class, Matrix4.class);
        // cpy comes first because Matrix4.inv inverts in place and would otherwise overwrite the
        // bone's world transform.
        binding.bindPoses.put(bone, bone.worldTransform.cpy().inv());
        binding.boneMatrices = new Matrix4[] {new Matrix4()};
        root.renderables.add(binding);

        root.localPosition.add(0f, 5f, 0f);
        root.updateTransforms(true);
        root.updateBones(true);
        // The bone matrix is its world transform times the bind pose, so after the root moves up
        // 5, only that move remains: (0, 5, 0).
        assertVec(0f, 5f, 0f, binding.boneMatrices[0].getTranslation(new Vector3()));
        assertVec(8f, 6f, 3f, bone.worldTransform.getTranslation(new Vector3()));
    }

    @Test
    void addingAnAncestorAsChildIsRefusedAndMovingAChildDetachesIt() {
        Actor root = new Actor(), mid = new Actor(), leaf = new Actor();
        root.addChild(mid);
        mid.addChild(leaf);
        // Adding root under its own descendant would make a cycle; it throws, and root is left
        // with no parent.
        assertThrows(GdxRuntimeException.class, () -> leaf.addChild(root));
        assertSame(null, root.getParent());

        // insertChild returns the index used, and re-parenting takes leaf out of mid's children.
        assertEquals(0, root.insertChild(0, leaf));
        assertSame(root, leaf.getParent());
        assertEquals(0, mid.children.size);
    }

    /**
     * The tolerance absorbs float rounding from the rotation.
     */
    private static void assertVec(float x, float y, float z, Vector3 v) {
        assertEquals(x, v.x, 1e-4f);
        assertEquals(y, v.y, 1e-4f);
        assertEquals(z, v.z, 1e-4f);
    }
}
