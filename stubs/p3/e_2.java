// Stand-in: engine name for libGDX scene2d.utils.Drawable.
package p3;

public interface e_2 extends Drawable {
}
