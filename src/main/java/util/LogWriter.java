/*
 * Writer that sends text to the Android debug log one line at a time. Characters collect in a
 * buffer, and each newline logs the buffer under the tag and then clears it.
 */
package util;

import android.util.Log;

import java.io.Writer;

@Deprecated
public class LogWriter extends Writer {

  public final String tag;

  public StringBuilder buffer = new StringBuilder(128);

  public LogWriter(String tag) {
    this.tag = tag;
  }

  @Override
  public void write(char[] cbuf, int off, int len) {
    for (int i = 0; i < len; i++) {
      char c = cbuf[off + i];

      // For example, writing "ab\ncd" logs "ab" and keeps "cd" until the next newline, flush or
      // close; empty lines are never logged.
      if (c == '\n') {
        flushLine();
        continue;
      }

      buffer.append(c);
    }
  }

  public final void flushLine() {
    if (buffer.length() > 0) {
      Log.d(tag, buffer.toString());
      buffer.delete(0, buffer.length());
    }
  }

  @Override
  public void flush() {
    flushLine();
  }

  @Override
  public void close() {
    flushLine();
  }

}
