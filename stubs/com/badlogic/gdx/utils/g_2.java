// Stand-in: engine name utils.g_2 for libGDX JsonWriter.OutputType.
package com.badlogic.gdx.utils;

public class g_2 {
    public static final JsonWriter.OutputType json = JsonWriter.OutputType.json;
}
