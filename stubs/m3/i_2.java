// Stand-in: engine name for libGDX scene2d Touchable (an enum, so a holder of its constants).
package m3;

public final class i_2 {
    public static final com.badlogic.gdx.scenes.scene2d.Touchable enabled = com.badlogic.gdx.scenes.scene2d.Touchable.enabled;
    public static final com.badlogic.gdx.scenes.scene2d.Touchable disabled = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
}
