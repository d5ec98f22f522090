/*
 * Checks that QueryHandler runs startInsert against the ContentResolver it was built with. A
 * Robolectric-registered provider records the values it receives, and the test polls until they
 * arrive. The provider and the test share only the static inserted field, so the test clears it
 * before it starts.
 */
package app.query;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryHandlerTest {

    /** A provider that records what is inserted into it. */
    public static class BadgeProvider extends ContentProvider {
        /**
         * Volatile, so a value written on another thread is seen by the polling loop in the test.
         */
        static volatile ContentValues inserted;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Keeps the last inserted values and echoes the URI back. The other provider methods do
         * nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { inserted = values; return uri; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void insertsGoThroughTheGivenResolver() throws InterruptedException {
        // Registers the provider under the authority that the URI in startInsert names, so the
        // resolver routes the insert here.
        Robolectric.setupContentProvider(BadgeProvider.class, "app.query.badges");
        // The field is static and can keep a value from an earlier run in the same JVM, so it is
        // cleared before the insert is started.
        BadgeProvider.inserted = null;
        QueryHandler handler = new QueryHandler(new SonyHomeBadger(), RuntimeEnvironment.getApplication().getContentResolver());
        ContentValues values = new ContentValues();
        values.put("badge_count", 3);

        handler.startInsert(1, null, Uri.parse("content://app.query.badges/badge"), values);
        // Polls for up to 200 rounds of 10 ms. Each round idles the main looper, so any result the
        // handler posts back to it is also delivered.
        for (int i = 0; i < 200 && BadgeProvider.inserted == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Values holding 3 under "badge_count" must reach the provider unchanged.
        assertEquals(Integer.valueOf(3), BadgeProvider.inserted.getAsInteger("badge_count"));
    }
}
