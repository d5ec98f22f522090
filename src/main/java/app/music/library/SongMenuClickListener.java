/*
 * Opens the per-song popup menu from the row's menu button and sends its item clicks to the row's
 * view holder. Before showing it, reflection looks for PopupMenu's private field named "mPopup"
 * and calls setForceShowIcon(true) on the helper it holds, so item icons are drawn.
 */
package app.music.library;

import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageButton;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SongMenuClickListener implements View.OnClickListener {
    public final MusicListCallbacks.SongViewHolder songsHolder;
    public final AppCompatImageButton popupButton;

    public SongMenuClickListener(MusicListCallbacks.SongViewHolder songsHolder, AppCompatImageButton popupButton) {
        this.songsHolder = songsHolder;
        this.popupButton = popupButton;
    }

    @Override
    public final void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(popupButton.getContext(), popupButton);
        try {
            // Force the popup to show the item icons through its hidden helper
            Class clazz = popupMenu.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs whether or not the reflection worked, so the menu still appears, only
            // without icons if the helper call failed.
            popupMenu.inflate(R.menu.popup_menu_library);
            popupMenu.setOnMenuItemClickListener(songsHolder);
            popupMenu.show();
        }
    }
}
