package com.quanevio.tubeplayermp3.downloadfreemusic.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The blocked-word list of the online search, filled by CacheFileLoader from the downloaded word
 * list, and the table that turns look-alike digits and symbols into letters before the lookup.
 */
public final class QueryFilter {
    /**
     * Shared builder for the normalized query; searches run on the main thread.
     */
    public static final StringBuilder buffer = new StringBuilder();

    /**
     * Pairs of {output, input}: the input character is written as the output letter.
     */
    public static final char[][] replacements = {
            {'o', '0'}, {'i', '1'}, {'z', '2'}, {'e', '3'}, {'a', '4'}, {'s', '5'}, {'g', '6'},
            {'t', '7'}, {'b', '8'}, {'g', '9'}, {'a', '@'}, {'s', '$'}, {'i', '!'}, {'l', '|'},
            {'c', '('}, {'x', '%'}, {'t', '+'}
    };

    /**
     * Length of the longest listed word.
     */
    public static int maxWordLength = 0;

    /**
     * Hash of a blocked word to the words that make a match with it allowed.
     */
    public static final Map<Long, String[]> blockedWords = new HashMap<>();
}
