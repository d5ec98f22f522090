// Stand-in for the hashing library's checks and string-hashing entry point.
package s.a.a;

public final class k {
    /** The one instance. */
    public static final k b = new k();

    private k() {
    }

    /**
     * Checks that {@code count} characters from {@code off} lie within {@code length}; throws
     * IndexOutOfBoundsException otherwise.
     */
    public static void a(int length, int off, int count) {
        if (off < 0 || count < 0 || off > length - count) {
            throw new IndexOutOfBoundsException(
                    "off " + off + ", count " + count + ", length " + length);
        }
    }

    /** The hash of {@code chars[off, off + len)} with {@code hash}: same as {@code hash.c(..)}. */
    public long f(CharSequence chars, Hash64 hash, int off, int len) {
        return hash.c(chars, off, len);
    }
}
