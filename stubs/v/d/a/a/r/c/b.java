// Stand-in for the stream extractor library: the service that h.b names.
package v.d.a.a.r.c;

import v.d.a.a.MusicSource;

/** A track service (the app's default source). */
public class b extends MusicSource {
}
