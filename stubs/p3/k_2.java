// Stand-in: engine name for libGDX scene2d.utils.TextureRegionDrawable.
package p3;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class k_2 extends TextureRegionDrawable implements e_2 {
    public k_2(TextureRegion region) { super(region); }
}
