package com.bumptech.glide.b;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the obfuscated copy of Glide's disk LRU cache that owns {@link a_2}, its clean-up task.
 * The served Glide keeps its own cache's journal and counters private, and nothing in the app creates
 * a cache of this kind, so this holds just the members the task uses: the journal writer {@code s}
 * (null once closed), the redundant-operation count {@code u}, and the trim and rebuild steps.
 */
class b_2 {
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    Writer s;
    int u;

    /** Trims the cache to its maximum size; this stand-in holds no entries. */
    void y() {
    }

    /** True when the journal holds enough redundant operations to be rebuilt. */
    boolean u() {
        return u >= REDUNDANT_OP_COMPACT_THRESHOLD;
    }

    /** Rebuilds the journal: writes out what the writer holds. */
    void x() throws IOException {
        s.flush();
    }
}
