// Stand-in for the download library's client interface.
package j.a.a;

import j.a.b.m_2;

/** A download client. */
public interface e {

    /**
     * Downloads the request's URL to its file in the background, then calls onDone with the
     * request or onError with the error, on the main thread.
     */
    void a(q_2 request, m_2 onDone, m_2 onError);
}
