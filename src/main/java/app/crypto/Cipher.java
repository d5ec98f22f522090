package app.crypto;

/**
 * Stores titles as ".cache" file names: each byte is raised by the key byte at its index modulo
 * the key length. SongScanTask lowers them again when it lists the library.
 */
public class Cipher {
    public final byte[] key;

    public Cipher(String key) {
        this.key = key.getBytes();
    }

    public String encrypt(String text) {
        final byte[] bytes = text.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] += key[i % key.length];
        }
        return new String(bytes);
    }
}
