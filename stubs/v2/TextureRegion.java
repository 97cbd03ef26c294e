// Stand-in: engine name v2.TextureRegion for libGDX g2d.TextureRegion; b/c = region height/width, f = getTexture.
package v2;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends com.badlogic.gdx.graphics.g2d.TextureRegion {
    public TextureRegion(Texture texture) { super(texture); }

    public TextureRegion(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }

    public TextureRegion(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }

    public int b() { return getRegionHeight(); }

    public int c() { return getRegionWidth(); }

    public Texture f() { return getTexture(); }
}
