// Stand-in for the download library's database migration base class.
package j.a.a.t.h;

/** A database migration (the stand-in's migrations do nothing). */
public abstract class a {
}
