// Stand-in: engine name q3.Array for libGDX utils.Array.
package q3;

public class Array<T> extends com.badlogic.gdx.utils.Array<T> {
}
