// Stand-in: engine name t2.FileHandle for libGDX files.FileHandle; A = writeString(text, append).
package t2;

public class FileHandle extends files.GameFile {
    public FileHandle(com.badlogic.gdx.files.FileHandle real) { super(real); }

    public void A(String text, boolean append) { writeString(text, append); }
}
