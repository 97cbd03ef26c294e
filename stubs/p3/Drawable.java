// Stand-in: engine name for libGDX scene2d.utils.Drawable.
package p3;

public interface Drawable extends com.badlogic.gdx.scenes.scene2d.utils.Drawable {
}
