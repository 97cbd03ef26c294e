package util;

import android.text.TextUtils;

import java.util.Objects;

/** A set of methods to check that a set of input criterias is met. */
public final class Preconditions {

  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression the condition to check.
   * @param errorMessage the exception message to use if the check fails.
   * @throws IllegalArgumentException if {@code expression} is false.
   */
  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      // String.valueOf turns a null message into the text "null" instead of throwing a second
      // NullPointerException.
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference to check.
   * @return the non-null reference that was validated.
   * @throws NullPointerException if {@code reference} is null.
   */
  public static <T> T  checkNotNull(T  reference) {
    // Throws with no message. Use checkNotNullWithMessage when the failure needs to be identified.
    Objects.requireNonNull(reference);
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference  an object reference to check.
   * @param errorMessage the exception message to use if the check fails.
   * @return  the non-null reference that was validated.
   * @throws NullPointerException if {@code reference} is null.
   */
  public static  <T> T checkNotNullWithMessage(T reference, Object errorMessage) {
    if (reference == null) {
      // errorMessage is converted only on failure, so an object with a costly toString costs
      // nothing while the check passes.
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * Throws an IllegalArgumentException if the sequence is null or empty, otherwise returns it.
   *
   * @param expectNotNull the sequence to check and return
   * @param ex            the exception message to use if the check fails
   * @return The expectNotNull value
   */
  public static <T extends CharSequence> T checkNotEmpty(T expectNotNull,
                                                        Object ex) throws IllegalArgumentException {
    // Null and length 0 both fail. Whitespace-only text such as " " passes.
    if (TextUtils.isEmpty(expectNotNull)) {
      throw new IllegalArgumentException(String.valueOf(ex));
    }

    // Returns the same reference, so a check and an assignment fit in one expression.
    return expectNotNull;
  }
}
