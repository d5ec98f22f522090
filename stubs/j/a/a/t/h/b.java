// Stand-in for one of the download library's database migrations (empty).
package j.a.a.t.h;

/** A database migration. */
public class b extends a {
}
