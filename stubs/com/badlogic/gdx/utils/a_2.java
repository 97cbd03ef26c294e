// Stand-in: engine name utils.a_2 for libGDX utils.ArrayMap, with the size in field c; p/r = key/value at, u = put.
package com.badlogic.gdx.utils;

public class a_2<K, V> {
    private final ArrayMap<K, V> map = new ArrayMap<>();
    public int c;

    public K p(int index) { return map.getKeyAt(index); }

    public V r(int index) { return map.getValueAt(index); }

    public void u(K key, V value) { map.put(key, value); c = map.size; }
}
