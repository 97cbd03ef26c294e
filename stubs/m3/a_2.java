// Stand-in: engine name for libGDX scene2d Action; a(float) is act(float).
package m3;

public abstract class a_2 extends com.badlogic.gdx.scenes.scene2d.Action {
    public abstract boolean a(float delta);

    @Override
    public boolean act(float delta) { return a(delta); }
}
