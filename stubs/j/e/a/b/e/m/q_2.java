// Stand-in for the platform library's argument checks.
package j.e.a.b.e.m;

public final class q_2 {
    private q_2() {
    }

    /** Throws IllegalArgumentException with {@code message} when {@code condition} is false. */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Returns {@code value}; throws NullPointerException with {@code message} when it is null. */
    public static <T> T j(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
