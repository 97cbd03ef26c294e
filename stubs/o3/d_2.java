// Stand-in: engine name for libGDX scene2d.ui.Image; obfuscated members hand on to the real Image.
package o3;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class d_2 extends com.badlogic.gdx.scenes.scene2d.ui.Image implements m3.b_2, widgets.ImageNode {
    public d_2() { }

    public d_2(Drawable drawable) { super(drawable); }

    public d_2(TextureRegion region) { super(region); }

    public void E0(Drawable drawable) { setDrawable(drawable); }
}
