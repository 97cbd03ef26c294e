/*
 * Uses Robolectric's captured log to check that LogWriter writes one log line for each
 * newline-separated piece and drops empty pieces.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {

  @Test
  public void writesOneLogLinePerLineDroppingEmptyOnes() {
    LogWriter writer = new LogWriter("cards");
    // The nine chars are the whole string: "deal", two newlines, then "bet". The empty piece
    // between the newlines must not be logged.
    writer.write("deal\n\nbet".toCharArray(), 0, 9);
    writer.flush();
    List<String> lines = ShadowLog.getLogsForTag("cards").stream().map(log -> log.msg).collect(Collectors.toList());
    assertEquals(List.of("deal", "bet"), lines);
  }
}
