// Stand-in for the hashing library's hash family holder.
package s.a.a;

/**
 * Holds the 64-bit hash function in {@link #d}; {@link #a} and {@link #b} are the one instance.
 */
public final class l {
    public static final l a = new l();
    public static final l b = a;

    /** The 64-bit string hash. */
    public final Hash64 d = new Hash64();

    private l() {
    }
}
