/*
 * Runs online song searches from a SearchView and hands picked results to the download view model.
 * Each submit, and each text change when the view model's instantSearch flag is on, counts toward
 * an interstitial ad and then goes through startSearch. startSearch rejects empty queries and ones
 * containing YouTube link text. It can also clear the results under a remote flag or a word
 * filter; otherwise it sets LOADING and runs a SearchTask on a one-thread executor that reports
 * back through SearchViewModel. Observers on searchState and searchResults receive this fragment.
 * showStateView makes one of the info text, the results list or the progress bar visible.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic.ui.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import app.media.model.RemoteSongItem;
import app.search.NoOpRunnable;
import app.search.SearchAdapter;
import app.search.SearchResultsObserver;
import app.search.SearchStateObserver;
import app.search.SearchTask;
import app.search.SearchViewModel;
import app.ui.state.SearchState;
import app.ui.viewmodel.DownloadViewModel;
import com.quanevio.tubeplayermp3.downloadfreemusic.util.QueryFilter;

import j.e.b.y.h;
import j.g.z3;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import s.a.a.k;
import s.a.a.l;

public class SearchFragment extends Fragment implements SearchView.OnQueryTextListener, SearchAdapter.SearchItemListener {
    /* Variables & primordial actions */

    private static final int DEFAULT_INTER_THRESHOLD = 1;

    /**
     * Counts searches since the last ad; it is zeroed in onCreateView and after each ad.
     */
    public int searchCounter;

    public SearchAdapter resultsAdapter;

    public SearchViewModel searchViewModel;
    public DownloadViewModel downloadViewModel;

    public AppCompatTextView infoTextView;
    public RecyclerView resultsRecyclerView;
    public ProgressBar progressBar;

    /* Methods */

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);

        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

        downloadViewModel = new ViewModelProvider(requireActivity()).get(DownloadViewModel.class);

        searchCounter = 0;

        ((SearchView) root.findViewById(R.id.online_search_searchview)).setOnQueryTextListener(this);

        infoTextView = root.findViewById(R.id.online_search_info_textview);

        resultsRecyclerView = root.findViewById(R.id.search_results_list_rv);

        progressBar = root.findViewById(R.id.online_search_progress_bar);

        searchViewModel.searchState.observe(getViewLifecycleOwner(), new SearchStateObserver(this));
        searchViewModel.searchResults.observe(getViewLifecycleOwner(), new SearchResultsObserver(this));

        return root;
    }

    public final void incrementSearchCount() {
        boolean isInstantSearch = searchViewModel.instantSearch;
        final int times = ++searchCounter;

        // With instant search off, the first search gives times 1 and no ad, the second gives 2 >
        // 1 and shows an ad, so an ad comes every second search. With it on, an ad comes on every
        // 15th counted change.
        if ((!isInstantSearch && times > DEFAULT_INTER_THRESHOLD) || (isInstantSearch && times % 15 == 0)) {
            showInterstitialAd();
            searchCounter = 0;
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // An empty query resets the state to INITIAL, but in instant mode it is still counted and
        // passed to startSearch, which then returns false.
        if (query.isEmpty()) {
            searchViewModel.searchState.setValue(SearchState.INITIAL);
        }

        // Returning false outside instant mode leaves the text change to the SearchView's own
        // handling.
        if (searchViewModel.instantSearch) {
            incrementSearchCount();

            return startSearch(query);
        } else
            return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit is counted even when startSearch later rejects the query.
        incrementSearchCount();

        return startSearch(query);
    }

    public final boolean startSearch(final String query) {
        boolean performSearch;

        // For example, "youtube.com/watch" or any "youtu.be" link is never searched, and neither
        // is "".
        performSearch = !query.isEmpty() && !query.contains("youtu.be") && !query.contains("youtube");

        if (performSearch) {

            // When h.c().b("disabled") is true, results are cleared and EMPTY is shown without
            // searching.
            if (h.c().b("disabled")) {
                searchViewModel.searchResults.setValue(new ArrayList<RemoteSongItem>());

                searchViewModel.searchState.setValue(SearchState.EMPTY);

                return false;
            }

            if (h.c().b("everyone_v4")) {
                // Normalize the query: letters are lower-cased, other characters go through
                // the replacement table and are dropped when they have no entry
                StringBuilder normalized = QueryFilter.buffer;
                // The buffer is static and shared between calls, so it must be emptied before each
                // query is written into it.
                normalized.setLength(0);

                for (int pos = 0; pos < query.length(); pos++) {
                    char ch = query.charAt(pos);

                    // A non-letter survives only if some pair has it in slot 1, and then the slot
                    // 0 character is written in its place.
                    if (Character.isLetter(ch)) {
                        normalized.append(Character.toLowerCase(ch));
                    } else {
                        for (char[] replacement : QueryFilter.replacements) {
                            if (ch == replacement[1]) {
                                normalized.append(replacement[0]);
                                break;
                            }
                        }
                    }
                }

                // Stays false unless a hashed substring matches and none of the words listed for
                // that hash appear in the normalized text.
                boolean blocked = false;

                // Every substring up to the longest word's length is hashed and looked up;
                // a hit is allowed only if one of its listed words occurs in the query
                scan:
                for (int start = 0; start < normalized.length(); start++) {
                    // Lengths run from 1 to maxWordLength, capped by the characters left. For
                    // a normalized length of 5 and start 3, only lengths 1 and 2 are tried.
                    for (int length = 1; length < normalized.length() + 1 - start && length <= QueryFilter.maxWordLength; length++) {
                        k.a(normalized.length(), start, length);
                        // Hashes the substring of this length at start; the keys of blockedWords
                        // are compared against these values.
                        long hash = l.b.d.c(normalized, start, length);

                        if (QueryFilter.blockedWords.containsKey(hash)) {
                            boolean allowed = false;

                            for (String word : QueryFilter.blockedWords.get(hash)) {
                                if (normalized.indexOf(word) >= 0) {
                                    allowed = true;
                                    break;
                                }
                            }

                            // The first hit that no listed word allows ends both loops through the
                            // labelled break.
                            if (!allowed) {
                                blocked = true;
                                break scan;
                            }
                        }
                    }
                }

                // A blocked query ends exactly like the disabled flag: the results are emptied,
                // the state is EMPTY and the method returns false.
                if (blocked) {
                    searchViewModel.searchResults.setValue(new ArrayList<RemoteSongItem>());

                    searchViewModel.searchState.setValue(SearchState.EMPTY);

                    return false;
                }
            }

            // LOADING is set before the task is submitted, so the progress state is visible while
            // the worker runs.
            searchViewModel.searchState.setValue(SearchState.LOADING);

            Thread tempUIThread = new Thread(NoOpRunnable.instance);

            tempUIThread.start();

            // Each search creates its own one-thread pool. The task receives it together with the
            // view model and the raw query, not the normalized text.
            ExecutorService searchRunnable = Executors.newFixedThreadPool(1);

            SearchTask searchTask = new SearchTask(searchViewModel, query, searchRunnable);

            searchRunnable.submit(searchTask);
        } else
            return false;

        // Returning true tells the SearchView that this fragment handled the query.
        return true;
    }

    public void downloadResultAt(int searchResultNo) {
        // The ad attempt runs before the lookup, so it happens even when the list is null and
        // requireNonNull throws.
        showInterstitialAd();

        ArrayList<RemoteSongItem> resultsList = searchViewModel.searchResults.getValue();

        Objects.requireNonNull(resultsList, "resultsList cannot be null for onDownloadClicked operation (SearchFrag)");

        // Throws IndexOutOfBoundsException if the position is past the end of the current results
        // list.
        RemoteSongItem selectedResult = (RemoteSongItem) resultsList.get(searchResultNo);

        downloadViewModel.saveToLibrary(selectedResult);
    }

    public final void showInterstitialAd() {
        // Ads show only when z3.p0() is true. getActivity is null once the fragment is detached,
        // hence the check; the cast assumes MainActivity.
        if (z3.p0()) {
            Activity activity = getActivity();

            if (activity != null) {
                ((MainActivity) activity).showInterstitialAd();
            }
        }
    }

    public final void showStateView(View view, int stringId) {
        // Pass one of the three fields to show it and hide the others; any other view, or null,
        // hides all three. stringId is only used when infoTextView is chosen.
        if (infoTextView == view) {
            infoTextView.setVisibility(View.VISIBLE);

            infoTextView.setText(stringId);
        } else
            infoTextView.setVisibility(View.GONE);

        if (resultsRecyclerView == view)
            resultsRecyclerView.setVisibility(View.VISIBLE);
        else
            resultsRecyclerView.setVisibility(View.GONE);

        if (progressBar == view)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }
}
