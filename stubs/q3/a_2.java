// Stand-in: engine name q3.a_2 for libGDX utils.Array, with the size in field b (kept in step by b(), z() and clear()).
package q3;

import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class a_2<T> implements Iterable<T> {
    private final Array<T> items = new Array<>();
    public int b;

    public void b(T value) { items.add(value); b = items.size; }

    public T z(int index) { T value = items.removeIndex(index); b = items.size; return value; }

    public void clear() { items.clear(); b = 0; }

    public T get(int index) { return items.get(index); }

    public T peek() { return items.peek(); }

    public T first() { return items.first(); }

    /** sort(): natural order. */
    public void H() { items.sort(); }

    /** shuffle(). */
    public void G() { items.shuffle(); }

    public Iterator<T> iterator() { return items.iterator(); }
}
