// Stand-in for the stream extractor library: the service that h.a names.
package v.d.a.a.r.d;

import v.d.a.a.MusicSource;

/** A video service. */
public class c extends MusicSource {
}
