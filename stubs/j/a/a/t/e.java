// Stand-in for the download library's database type.
package j.a.a.t;

/** A database of download records of type T. */
public interface e<T> {
}
