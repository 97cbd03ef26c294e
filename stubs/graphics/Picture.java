// Stand-in: engine name for libGDX scene2d.utils.Drawable.
package graphics;

public interface Picture extends p3.e_2 {
}
