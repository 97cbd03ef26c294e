// Stand-in: engine name o2.c_2 for libGDX BitmapFontLoader; a_2 = its BitmapFontParameter.
package o2;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;

public class c_2 {
    public static class a_2 extends BitmapFontLoader.BitmapFontParameter {
    }
}
