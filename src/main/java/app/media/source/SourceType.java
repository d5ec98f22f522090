/*
 * Names the five sources SongSourceResolver can pull streams from.
 */
package app.media.source;

public enum SourceType {
    UTUBEMSC,UTUBE,SOUNDCLOUD,MEDIACCC,PEERTUBE;
}
