// Stand-in: engine name for libGDX scene2d.utils.TextureRegionDrawable (a drawable, not an actor).
package widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageView extends p3.k_2 {
    public ImageView(TextureRegion region) { super(region); }
}
