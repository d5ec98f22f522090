package app.crypto;

import java.nio.charset.StandardCharsets;

/**
 * Stores titles as ".cache" file names: each byte is raised by the key byte at its index modulo
 * the key length, and each shifted byte becomes one character of the name. SongScanTask lowers
 * them again when it lists the library.
 */
public class Cipher {
    public final byte[] key;

    public Cipher(String key) {
        this.key = key.getBytes();
    }

    public String encrypt(String text) {
        final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] += key[i % key.length];
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
