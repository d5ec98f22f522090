// Stand-in for the stream extractor library: the stream link factory of service h.b.
package v.d.a.a.r.c.d;

import v.d.a.a.LinkHandlerFactory;

/** Parses track links. */
public class b extends LinkHandlerFactory {
    public static final b a_4 = new b();
}
