// Stand-in for the download library's download provider: a plain holder of the database wrapper.
package j.a.a.y;

/** Gives access to the stored downloads. */
public class a {

    public final j.a.a.t.g database;

    public a(j.a.a.t.g database) {
        this.database = database;
    }
}
