// Stand-in for the stream extractor library: the audio formats.
package v.d.a.a;

/** Audio formats, named as the music service names them (the file extension in capitals). */
public enum f {
    M4A, MP3, OGG, OPUS, WEBM
}
