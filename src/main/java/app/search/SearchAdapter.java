/*
 * Shows remote search results in a RecyclerView and turns taps into download or playback actions.
 * Each row binds the song title, and swaps the download icon when downloads are not supported. The
 * holder's listener must be the SearchFragment, because clicks cast it to reach the fragment's
 * download and search view models. Tapping a row gives the whole result list to the activity's
 * shared PlayerViewModel in remote mode, selects the tapped index, plays it and expands the bottom
 * sheet.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerViewModel;
import app.media.model.RemoteSongItem;
import app.util.AppInfo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;

public class SearchAdapter extends RecyclerView.Adapter
{
    /**
     * Indexed by adapter position, both for binding and for clicks.
     */
    public final List<RemoteSongItem> items;
    public final Context context;
    /**
     * Passed unchanged to each holder; clicks cast it to SearchFragment.
     */
    public final SearchItemListener listener;

    public SearchAdapter(final List<RemoteSongItem> items, final Context context, final SearchItemListener listener)
    {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i)
    {
        // The view type argument is ignored, and every row uses the same layout.
        return new SearchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_searched_song, viewGroup, false), this.listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final SearchViewHolder realHolder = (SearchViewHolder) holder;
        final RemoteSongItem item = this.items.get(position);

        realHolder.titleView.setText(item.title);

        // Only the icon changes; the download click handler is attached either way.
        if ((!AppInfo.isDownloadSupported()))
        {
            realHolder.downloadButton.setImageResource(R.drawable.ic_dl_double_arrow_24dp);
        }
    }

    /**
     * One row: the whole layout plays the song and the download button downloads it, and both are
     * routed through onClick by view id.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final AppCompatImageView downloadButton;
        public final AppCompatTextView titleView;
        public final SearchItemListener listener;

        public SearchViewHolder(final View view, final SearchItemListener listener)
        {
            super(view);
            this.downloadButton = view.findViewById(R.id.recycler_search_download_btn);
            this.titleView = view.findViewById(R.id.recycler_search_title);
            this.listener = listener;

            ((RelativeLayout) view.findViewById(R.id.recycler_search_parent_layout)).setOnClickListener(this);

            this.downloadButton.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view)
        {
            switch (view.getId())
            {
                case R.id.recycler_search_download_btn:
                {
                    // A failing download click shows the unexpected-error toast.
                    try
                    {
                        ((SearchFragment) this.listener).downloadResultAt(getAdapterPosition());
                    }
                    catch (final Exception exception)
                    {
                        ((SearchFragment) this.listener).downloadViewModel.toastMessage.setValue(R.string.toast_error_unexpected);
                    }
                    break;
                }
                case R.id.recycler_search_parent_layout:
                {
                    // getAdapterPosition is read at click time, so the index matches the row's
                    // current place in the list.
                    final int position = getAdapterPosition();
                    final SearchFragment fragment = (SearchFragment) this.listener;
                    if (fragment.getActivity() != null)
                    {
                        // Throws NullPointerException if no search results have been published
                        // yet.
                        Objects.requireNonNull(fragment.searchViewModel.searchResults.getValue());
                        // Scoped to the activity, so this is the same PlayerViewModel that the
                        // player UI observes.
                        final PlayerViewModel player = new ViewModelProvider(fragment.getActivity()).get(PlayerViewModel.class);
                        final ArrayList<RemoteSongItem> songs = fragment.searchViewModel.searchResults.getValue();
                        // Remote mode must be set before play, so that getCurrentSongSource casts
                        // items to RemoteSongItem.
                        player.localPlayback.setValue(Boolean.FALSE);
                        // The playlist becomes the same results list object, and selectSong runs
                        // before play so the title and index are set before loading starts.
                        player.playlist = songs;
                        player.selectSong(position);
                        // play resets the shared player and starts background loading, which
                        // replaces any song already playing.
                        player.play();
                        ((MainActivity) fragment.getActivity()).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Marker type with no methods; onClick casts it to SearchFragment, so only that fragment works
     * as the listener.
     */
    public interface SearchItemListener
    {
    }
}
