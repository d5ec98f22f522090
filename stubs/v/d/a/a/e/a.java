// Stand-in for the stream extractor library: a page of search results.
package v.d.a.a.e;

import java.util.List;

/** One page of results. */
public class a {
    public final List<v.d.a.a.b> a;

    public a(List<v.d.a.a.b> items) {
        this.a = items;
    }
}
