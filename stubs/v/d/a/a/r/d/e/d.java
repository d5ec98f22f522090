// Stand-in for the stream extractor library: the stream link factory of service h.a.
package v.d.a.a.r.d.e;

import v.d.a.a.LinkHandlerFactory;

/** Parses video links. */
public class d extends LinkHandlerFactory {
    public static final d b_3 = new d();
}
