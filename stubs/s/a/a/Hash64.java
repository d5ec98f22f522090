// Stand-in for the hashing library's 64-bit string hash function (FNV-1a over the characters).
package s.a.a;

/**
 * 64-bit FNV-1a over the UTF-16 characters of a range, low byte then high byte of each.
 */
public final class Hash64 {
    private static final long OFFSET_BASIS = 0xcbf29ce484222325L;
    private static final long PRIME = 0x100000001b3L;

    Hash64() {
    }

    /** The hash of {@code chars[off, off + len)}. */
    public long c(CharSequence chars, int off, int len) {
        k.a(chars.length(), off, len);
        long hash = OFFSET_BASIS;
        for (int i = off; i < off + len; i++) {
            char ch = chars.charAt(i);
            hash = (hash ^ (ch & 0xff)) * PRIME;
            hash = (hash ^ (ch >>> 8)) * PRIME;
        }
        return hash;
    }
}
