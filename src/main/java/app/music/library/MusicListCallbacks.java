/*
 * RecyclerView adapter for the library's local songs: it shows each song's title and size, and its
 * view holders turn row taps and popup menu choices into play, delete and rename actions on the
 * owning fragment. Two list references are kept: allSongs is the full list handed in, and songs is
 * what is currently displayed and is swapped by SongFilter. Each row remembers its song's id
 * rather than its adapter position, so actions still reach the right entry of the full list while
 * a search filter is active.
 */
package app.music.library;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.music.MusicFragment;

import app.media.model.LocalSongItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class MusicListCallbacks extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    public final MusicListListener actionListener;
    /**
     * Full, unfiltered list that SongFilter searches; when built by MusicListObserver it is the
     * very list the view model holds, so deletes and renames there change it in place.
     */
    public final List<LocalSongItem> allSongs;
    /**
     * Rows currently shown; starts as the full list and is replaced by each filter result.
     */
    public List<LocalSongItem> songs;

    public MusicListCallbacks(List<LocalSongItem> songList, Context context, MusicListListener listener) {
        this.songs = songList;
        this.allSongs = songList;
        this.context = context;
        this.actionListener = listener;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SongViewHolder holder = (SongViewHolder) viewHolder;
        holder.nameText.setText(songs.get(position).title);
        // The size is rounded to two decimals half-up through its decimal string, so 3.14159
        // becomes 3.14 and the row reads the item_volume text followed by "3.14 MB".
        holder.sizeText.setText(String.format("%s %s MB",
                context.getString(R.string.item_volume),
                new BigDecimal(Float.toString(songs.get(position).size)).setScale(2, RoundingMode.HALF_UP).floatValue()
        ));
        // The id is kept equal to the song's index in the full list by reindexSongs, so a row in a
        // filtered view still points at the right song.
        holder.position = songs.get(position).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View itemView = inflater.inflate(R.layout.adapter_library_song, parent, false);
        return new SongViewHolder(itemView, actionListener);
    }

    @Override
    public Filter getFilter() {
        return new SongFilter(this);
    }

    /**
     * Marker type only; the holders cast it back to MusicFragment to call into it.
     */
    public interface MusicListListener {}

    public static class SongViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        /**
         * Index of the bound song in the full list, not the adapter position.
         */
        public int position;
        public final TextView nameText;
        public final TextView sizeText;
        public final MusicListListener actionListener;

        public SongViewHolder(View itemView, MusicListListener listener) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.recycler_file_name);
            this.sizeText = itemView.findViewById(R.id.recycler_file_size);
            // Only the text area plays the song on tap; the popup button gets its own listener.
            final LinearLayoutCompat textLayout = itemView.findViewById(R.id.recycler_textviews_parent);
            textLayout.setOnClickListener(this);
            this.actionListener = listener;
            final AppCompatImageButton popupMenuButton = itemView.findViewById(R.id.recycler_song_popup_btn);
            popupMenuButton.setOnClickListener(new SongMenuClickListener(this, popupMenuButton));
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.recycler_textviews_parent:
                    ((MusicFragment) this.actionListener).playSongAt(this.position);
                break;
                default:
                break;
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            final int itemKey = item.getItemId();
            switch (itemKey) {
                case R.id.popup_action_play:
                    ((MusicFragment) this.actionListener).playSongAt(this.position);
                    break;
                // The song is read before deleteSong removes it. On success the full list has
                // already shrunk and been reindexed, so the adapter is refreshed and the current
                // search query is applied again to rebuild the filtered rows.
                case R.id.popup_action_delete: {
                    final MusicFragment fragment = (MusicFragment) this.actionListener;
                    final int position = this.position;
                    assert fragment.musicViewModel.musicList.getValue() != null;
                    final LocalSongItem songToDelete = fragment.musicViewModel.musicList.getValue().get(position);
                    final boolean isSongDeleted = fragment.musicViewModel.deleteSong(position);
                    if (isSongDeleted) {
                        fragment.musicListCallbacks.notifyDataSetChanged();
                        fragment.musicListCallbacks.getFilter().filter(fragment.librarySearchView.getQuery());
                        Toast.makeText(
                                fragment.requireContext(),
                                songToDelete.title + fragment.getString(R.string.toast_deleted_successfully),
                                Toast.LENGTH_SHORT
                        ).show();
                        fragment.syncPlaylistSongs();
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.toast_delete_failed, Toast.LENGTH_LONG).show();
                    }
                }
                break;
                // The title minus any ".mp3" is prefilled in an edit box; OK passes the typed text
                // and this full-list index to RenameDialogListener, and Cancel just closes.
                case R.id.popup_action_rename: {
                    final MusicFragment fragment = (MusicFragment) this.actionListener;
                    final int position = this.position;
                    assert fragment.musicViewModel.musicList.getValue() != null;
                    final String songName =
                            fragment.musicViewModel.musicList.getValue().get(position).title.replace(".mp3", "");
                    final EditText userHint = new EditText(fragment.requireContext());
                    userHint.setText(songName);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(R.string.alert_rename_title);
                    builder.setMessage(R.string.alert_rename_desc);
                    builder.setView(userHint);
                    builder.setPositiveButton(R.string.action_ok, new RenameDialogListener(fragment, userHint, position));
                    builder.setNegativeButton(R.string.action_cancel, CancelDialogListener.INSTANCE);
                    builder.show();
                    break;
                }
                default:
                // Unknown items return false so the menu treats the click as unhandled.
                return false;
            }
            return true;
        }
    }
}
