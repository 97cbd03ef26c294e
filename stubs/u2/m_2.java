// Stand-in: engine name u2.m_2 for libGDX graphics.Texture (the type the asset manager loads); b_2 = TextureFilter.
package u2;

import com.badlogic.gdx.graphics.TextureData;

public class m_2 extends Texture {
    public m_2(TextureData data) { super(data); }

    public static class b_2 {
        public static final TextureFilter Linear = TextureFilter.Linear;
    }
}
