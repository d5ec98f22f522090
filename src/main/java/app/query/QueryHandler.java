/*
 * An AsyncQueryHandler bound to the given ContentResolver, adding no behaviour of its own.
 */
package app.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class QueryHandler extends AsyncQueryHandler {
    public QueryHandler(SonyHomeBadger sonyHomeBadger, ContentResolver contentResolver) {
        super(contentResolver);
    }
}
