// Stand-in: engine name for libGDX scene2d.ui.ScrollPane.
package o3;

public class j_2 extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane implements m3.b_2 {
    public j_2(m3.Actor actor) { super(actor.self()); }
}
