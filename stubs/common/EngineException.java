// Stand-in: engine name common.EngineException for libGDX utils.GdxRuntimeException.
package common;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class EngineException extends GdxRuntimeException {
    public EngineException(String message) { super(message); }
}
