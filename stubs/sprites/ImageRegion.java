// Stand-in: engine name sprites.ImageRegion for libGDX g2d.TextureRegion.
package sprites;

import com.badlogic.gdx.graphics.Texture;

public class ImageRegion extends v2.TextureRegion {
    public ImageRegion(Texture texture) { super(texture); }

    public ImageRegion(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
}
