// Stand-in for the download library's stored download record.
package j.a.a.t;

/** A stored download record (the stand-in stores none). */
public class d {
}
