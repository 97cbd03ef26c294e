// Stand-in: engine name u2.Texture for libGDX graphics.Texture; B = setFilter.
package u2;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;

public class Texture extends graphics.GameTexture {
    public Texture(Pixmap pixmap) { super(pixmap); }

    public Texture(TextureData data) { super(data); }

    public void B(TextureFilter minFilter, TextureFilter magFilter) { setFilter(minFilter, magFilter); }
}
