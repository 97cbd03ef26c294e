// Stand-in: engine name for libGDX scene2d Touchable (an enum, so a holder of its constants).
package m3;

public final class Touchable {
    public static final com.badlogic.gdx.scenes.scene2d.Touchable disabled = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
}
