// Stand-in: engine name files.GameFile for libGDX files.FileHandle; reads and writes go through the backend's handle.
package files;

import com.badlogic.gdx.files.FileHandle;
import java.io.InputStream;
import java.io.OutputStream;

public class GameFile extends FileHandle {
    private final FileHandle real;

    public GameFile(FileHandle real) {
        super(real.path(), real.type());
        this.real = real;
    }

    public InputStream read() { return real.read(); }

    public OutputStream write(boolean append) { return real.write(append); }
}
