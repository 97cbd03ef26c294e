// Stand-in: engine name graphics.GameTexture for libGDX graphics.Texture.
package graphics;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class GameTexture extends Texture {
    public GameTexture(Pixmap pixmap) { super(pixmap); }

    public GameTexture(TextureData data) { super(data); }

    public TextureData getData() { return getTextureData(); }
}
