/*
 * Offers null-tolerant equality, hashing and null checks across Android API levels. From API 19
 * on, equals and hash delegate to java.util.Objects through the nested class; below that, the same
 * results are computed directly.
 */
package util;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

/**
 * Version of {@link Objects} that can be used on all supported platforms.
 */
public class ObjectsCompat {

  public static boolean equals(Object a, Object b) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      return ObjectsCompatApi19.equals(a, b);
    }

    // Two nulls compare equal, while a null first argument with a non-null second returns false
    // without calling equals.
    return (a == b) || (a != null && a.equals(b));
  }

  public static int hash(Object... values) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      return ObjectsCompatApi19.hash(values);
    }

    // Objects.hash returns Arrays.hashCode of the array, so both branches hash alike; for example,
    // no values gives 1.
    return Arrays.hashCode(values);
  }

  public static <T> T requireNonNull(T object) {
    if (object == null) throw new NullPointerException();
    return object;
  }

  public static <T> T requireNonNullWithMessage(T object,
                                                String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  public static class ObjectsCompatApi19 {

    public static boolean equals(Object a, Object b) {
      return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
      return Objects.hash(values);
    }
  }
}
