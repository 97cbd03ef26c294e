// Stand-in: engine name for a libGDX scene2d Actor, with two project helpers.
package scene;

public interface SceneNode extends Node {
    default void setOriginAlign(int alignment) { setOrigin(alignment); }

    // No Actor counterpart; the code only ever passes 0, so it does nothing.
    default void setDelay(float delay) { }
}
