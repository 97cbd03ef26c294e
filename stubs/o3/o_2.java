// Stand-in: engine name for libGDX scene2d.ui.Table; a1 = add, n1 = row.
package o3;

public class o_2 extends com.badlogic.gdx.scenes.scene2d.ui.Table implements m3.b_2 {
    public CellRef a1(m3.Actor actor) { return new CellRef(add(actor.self())); }

    public void n1() { row(); }
}
