/*
 * Application holding one process-wide media player that player view models reuse.
 */
package app.player;

import android.app.Application;
import android.media.MediaPlayer;

public class PlayerApplication extends Application
{
    public static MediaPlayer sharedPlayer;
}
