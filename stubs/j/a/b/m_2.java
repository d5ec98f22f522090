// Stand-in for the download library's callback type: receives a result or an error value.
package j.a.b;

/** A callback of the download library; the library calls it on the main thread. */
public interface m_2 {

    void a(Object obj);
}
