/*
 * Runs the launched app for three seconds of the clock, then reads its window's decor view twice:
 * once in a walk that prints each shown, non-empty text, and once as a drawing into a bitmap saved
 * as PNG.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: `mvn test -Dtest=StartApp` runs the app from its launcher under Robolectric, prints
 * the texts its main screen shows and saves a screenshot to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
public class StartApp extends AppHarness {

    @Test
    public void start() throws IOException {
        MainActivity activity = launch();
        // Lets 3000 ms of posted work run first, so the screen read below is the one shown after
        // the start.
        idleFor(3000);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ", title: " + activity.getSupportActionBar().getTitle());
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, set by the w411dp-h800dp qualifier; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, and returning here skips
        // that whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
