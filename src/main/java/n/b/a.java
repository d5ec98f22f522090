package n.b;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.lang.reflect.Field;

import androidx.appcompat.widget.TooltipCompat;
import androidx.appcompat.widget.WithHint;

public final class a {
  public static boolean b;

  public static Field a;

  public static boolean d;

  public static Class<?> c;

  public static boolean h;

  public static Field g;

  public static boolean f;

  public static Field e;

  /**
   * Fills an empty hintText from the nearest ancestor that is a WithHint, climbing only while the parent
   * is a View. A null connection or an existing hint leaves the editor info unchanged. The given
   * connection is always returned.
   */
  public static InputConnection b(InputConnection paramInputConnection, EditorInfo paramEditorInfo, View paramView) {
    if (paramInputConnection != null && paramEditorInfo.hintText == null) {
      ViewParent viewParent = paramView.getParent();
      while (true) {
        ViewParent current = viewParent;
        if (current instanceof View) {
          if (current instanceof WithHint) {
            paramEditorInfo.hintText = ((WithHint)current).getHint();
            return paramInputConnection;
          } 
          viewParent = current.getParent();
          continue;
        } 
        break;
      } 
    } 
    return paramInputConnection;
  }

  /**
   * Clears the mUnthemedEntries LongSparseArray of a ThemedResourceCache through reflection. The
   * class and field lookups run once each. d and f record that a lookup was tried, so after a
   * failure c or e stays null and later calls return early.
   */
  public static void a(Object paramObject) {
    if (!d) {
      try {
        c = Class.forName("android.content.res.ThemedResourceCache");
      } catch (ClassNotFoundException classNotFoundException) {
        Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", classNotFoundException);
      } 
      d = true;
    } 
    Class<?> clazz = c;
    if (clazz == null)
      return; 
    if (!f) {
      try {
        e = clazz.getDeclaredField("mUnthemedEntries");
        e.setAccessible(true);
      } catch (NoSuchFieldException noSuchFieldException) {
        Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", noSuchFieldException);
      } 
      f = true;
    } 
    Field field = e;
    if (field == null)
      return; 
    LongSparseArray longSparseArray = null;
    try {
      longSparseArray = (LongSparseArray)field.get(paramObject);
    } catch (IllegalAccessException illegalAccessException) {
      Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", illegalAccessException);
    } 
    if (longSparseArray != null) {
      longSparseArray.clear();
      return;
    } 
  }

  /**
   * From API 26 the platform setTooltipText is used. Below that, TooltipCompat sets the tooltip;
   * empty or null text removes it along with the long-click and hover listeners.
   */
  public static void c(View paramView, CharSequence paramCharSequence) {
    if (Build.VERSION.SDK_INT >= 26) {
      paramView.setTooltipText(paramCharSequence);
      return;
    } 
    TooltipCompat.setTooltipText(paramView, paramCharSequence);
  }
}
