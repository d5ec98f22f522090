/*
 * Exercises three static helpers of n.b.a against Robolectric's framework classes, one test each,
 * and checks only the observable result on the objects passed in.
 */
package n.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.WithHint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** The view helpers of n.b.a: editor hint, theme-cache flush, tooltip. */
@RunWith(RobolectricTestRunner.class)
public class AHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A parent that reports a fixed hint through WithHint; it is the only hint source in the tree.
     */
    static class HintLayout extends FrameLayout implements WithHint {
        HintLayout(Context context) { super(context); }
        @Override public CharSequence getHint() { return "Song title"; }
    }

    @Test
    public void editorHintComesFromTheNearestWithHintParent() {
        HintLayout layout = new HintLayout(context);
        LinearLayout box = new LinearLayout(context);
        EditText edit = new EditText(context);
        // The EditText sits two levels below the hint layout, so the hint must be found past its
        // direct LinearLayout parent.
        layout.addView(box);
        box.addView(edit);
        InputConnection connection = new BaseInputConnection(edit, false);

        EditorInfo info = new EditorInfo();
        // The test expects the connection that was passed in to come back, and the hint to be
        // copied into the EditorInfo.
        assertSame(connection, a.b(connection, info, edit));
        assertEquals("Song title", info.hintText);
    }

    @Test
    public void themeCacheFlushClearsUnthemedEntries() throws Exception {
        // DrawableCache's constructor is not public, so reflection with setAccessible is needed to
        // build one.
        Constructor<?> create = Class.forName("android.content.res.DrawableCache").getDeclaredConstructor();
        create.setAccessible(true);
        Object cache = create.newInstance();
        // The field is declared on the superclass ThemedResourceCache, so it is looked up there
        // and then set on the DrawableCache instance.
        Field field = Class.forName("android.content.res.ThemedResourceCache").getDeclaredField("mUnthemedEntries");
        field.setAccessible(true);
        LongSparseArray<WeakReference<Object>> entries = new LongSparseArray<>();
        entries.put(1L, new WeakReference<>(new Object()));
        field.set(cache, entries);

        a.a(cache);
        // The test checks the same array object it installed, so it passes only if the entry is
        // removed in place.
        assertEquals(0, entries.size());
    }

    @Test
    public void tooltipIsSetAndRemoved() {
        View view = new View(context);
        a.c(view, "Play");
        assertEquals("Play", view.getTooltipText());
        // The test expects null to clear the tooltip.
        a.c(view, null);
        assertNull(view.getTooltipText());
    }
}
