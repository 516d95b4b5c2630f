package com.raltazo.intell.commonlib.utils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A cache folder's size bookkeeping.
 */
class DiskCache {

    /**
     * Counts the folder's files and bytes on a worker thread (DirSizeTask) when made.
     */
    static class SizeCalculator {
        final File directory;
        final AtomicLong totalSize = new AtomicLong();
        final AtomicInteger fileCount = new AtomicInteger();
        /**
         * Atomic and synchronized, because the worker thread may write these while other threads
         * read them.
         */
        final Map<File, Long> lastModifiedMap = Collections.synchronizedMap(new HashMap<File, Long>());

        SizeCalculator(File directory) {
            this.directory = directory;
            new Thread(new DirSizeTask(this)).start();
        }

        long sizeOf(File file) {
            // File.length() is 0 for a file that does not exist.
            return file.length();
        }
    }
}
