/*
 * Finds a playable stream for an item id from the source that AppInfo currently selects: it builds
 * an extractor for that source, runs it, and returns the first listed stream whose d field is
 * f.M4A or f.MP3.
 */
package app.media.resolver;

import app.media.source.SourceType;
import app.util.AppInfo;

import java.io.IOException;

import v.d.a.a.f;
import v.d.a.a.h;
import v.d.a.a.r.c.c.d;
import v.d.a.a.s.c;

public class SongSourceResolver {

    /**
     * Returns null when no listed stream matches or when either caught exception type is thrown,
     * so callers must check the result.
     */
    public v.d.a.a.s.a resolveAudioStream(String id) {
        SourceType src = AppInfo.getSourceType();
        v.d.a.a.s.a result = null;

        try {
            c extractor;

            switch (src) {
                case UTUBEMSC:
                case UTUBE:
                    v.d.a.a.r.d.c youtube = h.a;
                    extractor = new v.d.a.a.r.d.d.h(youtube, v.d.a.a.r.d.e.d.b_3.b(id));
                    break;
                case MEDIACCC:
                    // Always resolves the fixed events endpoint, the id is not used here
                    v.d.a.a.r.a.a mediaCcc = h.c;
                    extractor = mediaCcc.f(mediaCcc.g().b("https://api.media.ccc.de/public/events/"));
                    break;
                case PEERTUBE:
                    h.d.j();
                    extractor = h.d.e("https://framatube.org/videos/watch/"+id);
                    break;
                // Any source not matched above, SOUNDCLOUD included, takes this branch.
                case SOUNDCLOUD:
                default:
                    v.d.a.a.r.c.b soundcloud = h.b;
                    extractor = new d(soundcloud, v.d.a.a.r.c.d.b.a_4.b(id));
                    break;
            }

            extractor.a();

            // The first match in list order wins, and later streams of either accepted kind are
            // ignored.
            for (v.d.a.a.s.a audioStream : extractor.f()) {
                if (audioStream.d == f.M4A || audioStream.d == f.MP3) {
                    result = audioStream;
                    break;
                }
            }
        } catch (IOException | v.d.a.a.l.c e) {
            e.printStackTrace();
        }

        return result;
    }
}
