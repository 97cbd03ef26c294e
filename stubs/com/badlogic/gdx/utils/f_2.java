// Stand-in: engine name utils.f_2 for libGDX JsonValue; d = addChild, n0 = toJson, K/H/B = getString/getInt/get, z = asString, d_2 = ValueType.
package com.badlogic.gdx.utils;

public class f_2 extends JsonValue {
    public f_2(ValueType type) { super(type); }

    public f_2(String value) { super(value); }

    /** The same JSON as an f_2: an object or array shares its children, a value keeps its text. */
    public static f_2 of(JsonValue value) {
        if (value == null || value instanceof f_2) return (f_2) value;
        f_2 view = new f_2(value.type());
        if (value.isValue()) view.set(value.asString());
        else { view.child = value.child; view.size = value.size; }
        view.name = value.name;
        return view;
    }

    public void d(String name, JsonValue value) { addChild(name, value); }

    public String n0(JsonWriter.OutputType outputType) { return toJson(outputType); }

    public String K(String name) { return getString(name); }

    public int H(String name) { return getInt(name); }

    public f_2 B(String name) { return of(get(name)); }

    public String z() { return asString(); }

    public static class d_2 {
        public static final ValueType object = ValueType.object;
    }
}
