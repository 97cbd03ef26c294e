// Stand-in: a plain libGDX scene2d Actor under the engine names; j(float) is act(float).
package m3;

public class BaseActor extends com.badlogic.gdx.scenes.scene2d.Actor implements b_2 {
    public void j(float delta) { super.act(delta); }

    @Override
    public void act(float delta) { j(delta); }
}
