/*
 * Static helpers for three-way comparison of ints and longs, positive-argument and non-null
 * checks, and null-tolerant equality, plus one shared BiMarker instance.
 */
package inquiry;

import atmosphere.BiMarker;

import java.util.Objects;

public final class Checks {

  /**
   * Compares instead of subtracting, so extreme values cannot overflow:
   * compareLong(Long.MIN_VALUE, 1) gives -1, where the difference would wrap to a positive number.
   */
  public static int compareLong(long x, long y) {
    return x < y ? -1 : x > y ? 1 : 0;
  }

  public static int compareInt(int x, int y) {
    return x < y ? -1 : x > y ? 1 : 0;
  }

  /**
   * Zero counts as invalid. The value is returned so the check can be used inline in an
   * assignment.
   */
  public static int checkPositive(int value, String valueName) {
    if (value <= 0) {
      throw new IllegalArgumentException(valueName + " > 0 required but it was " + value);
    }
    return value;
  }

  public static boolean equal(Object a, Object b) {
    // Null-safe: equal(null, null) is true, and equal(null, x) is false for any non-null x.
    return a == b || (a != null && a.equals(b));
  }

  public static <T> T checkNotNull(T t, String message) {
    return Objects.requireNonNull(t, message);
  }

  public static final BiMarker<Object, Object> OBJECT_PREDICATE = new ObjectPredicate();

  public static final class ObjectPredicate implements BiMarker<Object, Object> {
  }
}
