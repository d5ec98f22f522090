// Stand-in for the download library's logger type.
package j.a.b;

/** A logger of the download library that can be switched off. */
public interface q_2 {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void debug(String message);

    void error(String message, Throwable error);
}
