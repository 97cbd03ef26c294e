// Stand-in: engine name for libGDX scene2d.ui.Image (see o3.d_2).
package o3;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends d_2 {
    public Image() { }

    public Image(Drawable drawable) { super(drawable); }

    public Image(TextureRegion region) { super(region); }
}
