// Stand-in: engine name g2d.b_2 for libGDX BitmapFont (built from a loaded font's data and regions).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class b_2 extends BitmapFont {
    public b_2(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { super(data, pageRegions, integer); }
}
