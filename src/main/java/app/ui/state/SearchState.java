/*
 * Five states of a search, from INITIAL and LOADING to EMPTY, DONE or ERROR.
 */
package app.ui.state;

public enum SearchState {
    INITIAL, LOADING, EMPTY, DONE, ERROR
}
