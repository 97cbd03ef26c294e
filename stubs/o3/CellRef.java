// Stand-in: the engine's scene2d.ui.Cell as the code chains it (the real Cell cannot be subclassed: Table makes it).
package o3;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class CellRef {
    final Cell<?> cell;

    CellRef(Cell<?> cell) { this.cell = cell; }

    public CellRef a() { cell.center(); return this; }

    public CellRef e() { cell.expand(); return this; }

    public CellRef g() { cell.fill(); return this; }

    public void i() { cell.row(); }

    public CellRef l(float space) { cell.space(space); return this; }
}
