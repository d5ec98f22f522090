// Stand-in for the stream extractor library: its checked extraction error.
package v.d.a.a.l;

/** Extraction failed: unknown item, bad link or an answer that could not be read. */
public class c extends Exception {
    private static final long serialVersionUID = 1L;

    public c(String message) {
        super(message);
    }

    public c(String message, Throwable cause) {
        super(message, cause);
    }
}
