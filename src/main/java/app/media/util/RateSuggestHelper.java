/*
 * Records in private shared preferences whether the rating prompt has been shown, as a boolean
 * stored under a key read from string resources.
 */
package app.media.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

public class RateSuggestHelper {

    public final Context context;

    public RateSuggestHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns true until markRatingPrompted has run, because a missing key reads as false.
     */
    public boolean shouldPromptRating() {
        return !context.getSharedPreferences("com.quanevio.tubeplayermp3.prefs", Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.id_ratings_key), false);
    }

    /**
     * apply updates the in-memory value at once and writes it to disk in the background.
     */
    public void markRatingPrompted() {
        SharedPreferences preferences = context.getSharedPreferences("com.quanevio.tubeplayermp3.prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.id_ratings_key), true);
        editor.apply();
    }
}
