/*
 * Relative path of the app's music folder inside the standard Music directory.
 */
package app.media.util;

import android.os.Environment;

public class MusicPaths {

    public static final String musicDirectory = Environment.DIRECTORY_MUSIC + "/TubeMp3";

}
