// Stand-in: engine name u2.Pixmap for libGDX graphics.Pixmap; L = setColor, s = fillRectangle, a = dispose.
package u2;

public class Pixmap extends com.badlogic.gdx.graphics.Pixmap {
    public Pixmap(int width, int height, Format format) { super(width, height, format); }

    public void L(com.badlogic.gdx.graphics.Color color) { setColor(color); }

    public void s(int x, int y, int width, int height) { fillRectangle(x, y, width, height); }

    public void a() { dispose(); }
}
