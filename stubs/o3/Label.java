// Stand-in: engine name for libGDX scene2d.ui.Label (see o3.g_2).
package o3;

public class Label extends g_2 {
    public Label(CharSequence text, LabelStyle style) { super(text, style); }
}
