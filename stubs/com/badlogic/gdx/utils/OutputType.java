// Stand-in: engine name utils.OutputType for libGDX JsonWriter.OutputType.
package com.badlogic.gdx.utils;

public class OutputType {
    public static final JsonWriter.OutputType json = JsonWriter.OutputType.json;
}
