// Stand-in for the download library's database wrapper: a plain holder of the database.
package j.a.a.t;

/** Wraps a database. */
public class g {

    public final e<d> database;

    public g(e<d> database) {
        this.database = database;
    }
}
