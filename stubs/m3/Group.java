// Stand-in: engine name for libGDX scene2d Group; obfuscated members hand on to the real Group.
package m3;

public class Group extends com.badlogic.gdx.scenes.scene2d.Group implements b_2 {
    public void C0(Actor actor) { addActor(actor.self()); }

    public void D0(int index, Actor actor) { addActorAt(index, actor.self()); }

    public void H0() { clearChildren(); }

    // A snapshot of the children, as engine actors (every child the code adds is one).
    public q3.a_2<b_2> O0() {
        q3.a_2<b_2> children = new q3.a_2<>();
        for (com.badlogic.gdx.scenes.scene2d.Actor child : getChildren()) children.b((b_2) child);
        return children;
    }

    public boolean Q0(Actor actor) { return removeActor(actor.self()); }
}
