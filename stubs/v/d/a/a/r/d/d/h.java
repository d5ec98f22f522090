// Stand-in for the stream extractor library: the stream extractor of service h.a.
package v.d.a.a.r.d.d;

import v.d.a.a.LinkHandler;

/** Finds the audio streams of one video. */
public class h extends v.d.a.a.s.c {
    public h(v.d.a.a.r.d.c service, LinkHandler link) {
        super(service, link);
    }
}
