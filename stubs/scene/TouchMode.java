// Stand-in: engine name for libGDX scene2d Touchable (an enum, so a holder of its constants).
package scene;

public final class TouchMode {
    public static final com.badlogic.gdx.scenes.scene2d.Touchable childrenOnly = com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly;
}
