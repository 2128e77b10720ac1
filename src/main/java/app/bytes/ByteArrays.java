package app.bytes;

import java.nio.charset.Charset;

/**
 * Shared charset constant, so callers don't have to look up UTF-8 by name each time.
 */
public final class ByteArrays {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Returns true if {@code a[aOffset..aOffset + byteCount) == b[bOffset..bOffset + byteCount)}.
   */
  public static boolean rangeEquals(
      byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
    // No bounds checks here: callers must pass valid ranges. A byteCount of zero or less returns
    // true.
    for (int i = 0; i < byteCount; i++) {
      if (a[i + aOffset] != b[i + bOffset]) return false;
    }
    return true;
  }

  /** Throws ArrayIndexOutOfBoundsException unless 0 <= offset, 0 <= count and offset + count <= arrayLength. */
  public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
    // OR keeps a sign bit, so one test catches either being negative. Subtracting avoids overflow:
    // length 10, offset 4, count 7 gives 6 < 7, so it throws.
    if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
      throw new ArrayIndexOutOfBoundsException(
          String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
    }
  }
}
