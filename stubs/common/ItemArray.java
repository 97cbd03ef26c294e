// Stand-in: engine name common.ItemArray for libGDX utils.Array.
package common;

import com.badlogic.gdx.utils.Array;

public class ItemArray<T> extends Array<T> {
    public ItemArray() {}

    public ItemArray(int capacity) { super(capacity); }
}
