// Stand-in: engine name for libGDX scene2d.utils.TextureRegionDrawable.
package graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TexturePicture extends p3.k_2 implements Picture {
    public TexturePicture(TextureRegion region) { super(region); }
}
