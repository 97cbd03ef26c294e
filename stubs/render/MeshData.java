// Stand-in: engine name render.MeshData for libGDX graphics.Mesh; computeBounds = calculateBoundingBox(out, offset, count).
package render;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.math.collision.BoundingBox;

public class MeshData extends Mesh {
    public MeshData(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
        super(isStatic, maxVertices, maxIndices, attributes);
    }

    public BoundingBox computeBounds(BoundingBox out, int offset, int count) { return calculateBoundingBox(out, offset, count); }
}
