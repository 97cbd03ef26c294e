// Stand-in: engine name v2.i_2 for libGDX g2d.TextureRegion.
package v2;

import com.badlogic.gdx.graphics.Texture;

public class i_2 extends TextureRegion {
    public i_2(Texture texture) { super(texture); }

    public i_2(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }
}
