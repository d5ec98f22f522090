/*
 * Runs one search off the main thread and publishes the outcome to SearchViewModel. The configured
 * source type chooses both the content filter and the search service. Results become
 * RemoteSongItem entries whose title is cleaned or composed per source, and the state ends as
 * DONE, EMPTY or ERROR. The executor passed in is shut down after the outcome is posted.
 */
package app.search;

import app.media.model.RemoteSongItem;
import app.media.source.SourceType;
import app.ui.state.SearchState;
import app.util.AppInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import v.d.a.a.h;

public final class SearchTask implements Runnable
{
    public final SearchViewModel viewModel;

    public final String query;

    public final ExecutorService executor;

    public SearchTask(final SearchViewModel viewModel, final String query, final ExecutorService executor)
    {
        this.viewModel = viewModel;

        this.query = query;

        this.executor = executor;

    }

    @Override
    public final void run()
    {
        final SearchViewModel thisViewModel = this.viewModel;
        final String query = this.query;

        ArrayList<RemoteSongItem> results = new ArrayList<>();
        // Read once to pick the filter and service; the conversion loop reads the source type
        // again.
        final SourceType sourceType = AppInfo.getSourceType();
        try
        {
            final ArrayList<String> searchType = new ArrayList<>();
            // Filter and service are both chosen by this ordinal, so reordering the SourceType
            // constants changes both.
            switch (sourceType.ordinal())
            {
                case 0:
                {
                    searchType.add("music_songs");
                    break;
                }
                case 1:
                case 3:
                {
                    searchType.add("all");
                    break;
                }
                case 4:
                {
                    searchType.add("videos");
                    break;
                }
                default:
                {
                    searchType.add("tracks");
                    break;
                }
            }
            final int serviceIndex = sourceType.ordinal();
            // Ordinals 0 and 1 share one service while 3 and 4 each have their own, and the
            // remaining ordinals, including 2, use the final choice.
            final v.d.a.a.q.b searchRequest = (serviceIndex == 0 || serviceIndex == 1 ? h.a
                    : serviceIndex == 3 ? h.c : serviceIndex == 4 ? h.d : h.b).b(query, searchType, "");
            searchRequest.a();

            final v.d.a.a.e.a videosResults = searchRequest.f();

            // An empty result set skips conversion and is reported as EMPTY.
            if (!videosResults.a.isEmpty())
            {
                final SourceType currentSourceType = AppInfo.getSourceType();

                for (final Object element : videosResults.a)
                {
                    final v.d.a.a.b item = (v.d.a.a.b) element;
                    // A case-insensitive pattern that removes every occurrence of "video" from
                    // titles in the UTUBE branch.
                    final String webPage = "(?i)video";
                    switch (currentSourceType)
                    {
                        case UTUBE:
                        {
                            // For example, "Song (Official Video)" becomes "Song (Official )" and
                            // then "Song (Official)"; "A Video B" becomes "A  B" and then "A B".
                            final String title = item.g.replaceAll(webPage, "").replace(" )", ")").replace(" ]", "]").replace("  ", " ");
                            results.add(new RemoteSongItem(title, item.f, item.h));
                            break;
                        }
                        case UTUBEMSC:
                        {
                            // Formats "%s - %s" from the field the other branches use as the title
                            // plus a field of the subtype the item is cast to.
                            results.add(new RemoteSongItem(String.format("%s - %s", item.g, ((v.d.a.a.s.d) item).j_3), item.f, item.h));
                            break;
                        }
                        default:
                        {
                            results.add(new RemoteSongItem(item.g, item.f, item.h));
                        }
                    }
                }
            }
        }
        catch (final v.d.a.a.l.c | IOException e)
        {
            e.printStackTrace();
            // Null marks failure and differs from an empty list, which reports EMPTY.
            results = null;
        }
        // Null results post only ERROR and leave the previous searchResults unchanged; an empty
        // list still replaces them before EMPTY is posted.
        if (results != null)
        {
            thisViewModel.searchResults.postValue(results);
            thisViewModel.searchState.postValue(results.isEmpty() ? SearchState.EMPTY : SearchState.DONE);
        }
        else
        {
            thisViewModel.searchState.postValue(SearchState.ERROR);
        }
        // Ends the executor's thread once the outcome is posted.
        this.executor.shutdown();
    }
}
