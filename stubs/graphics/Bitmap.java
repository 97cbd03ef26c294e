// Stand-in: engine name graphics.Bitmap for libGDX graphics.Pixmap; drawBitmap = drawPixmap.
package graphics;

import com.badlogic.gdx.graphics.Pixmap;

public class Bitmap extends Pixmap {
    public Bitmap(byte[] encoded, int offset, int length) { super(encoded, offset, length); }

    public Bitmap(int width, int height, Format format) { super(width, height, format); }

    public void drawBitmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight);
    }
}
