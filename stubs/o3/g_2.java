// Stand-in: engine name for libGDX scene2d.ui.Label; obfuscated members hand on to the real Label.
package o3;

public class g_2 extends com.badlogic.gdx.scenes.scene2d.ui.Label implements m3.b_2, widgets.TextLabel {
    public g_2(CharSequence text, LabelStyle style) { super(text, style); }

    public float F0() { return getFontScaleX(); }

    public com.badlogic.gdx.utils.StringBuilder G0() { return getText(); }

    public void I0(int alignment) { setAlignment(alignment); }

    public void K0(float fontScale) { setFontScale(fontScale); }

    public void N0(CharSequence text) { setText(text); }

    public void O0(boolean wrap) { setWrap(wrap); }

    public float c() { return getPrefHeight(); }

    public float e() { return getPrefWidth(); }
}
