// Stand-in for the stream extractor library: the stream extractor of service h.b.
package v.d.a.a.r.c.c;

import v.d.a.a.LinkHandler;

/** Finds the audio streams of one track. */
public class d extends v.d.a.a.s.c {
    public d(v.d.a.a.r.c.b service, LinkHandler link) {
        super(service, link);
    }
}
