/*
 * Runs over the immediate entries of the calculator's directory, summing each entry's size from
 * the calculator's sizeOf and counting entries, then stores both totals in the calculator's shared
 * atomic fields; it also records every entry's last-modified time in the calculator's map.
 */
package com.raltazo.intell.commonlib.utils;

import java.io.File;

/**
 * Counts the files in the directory and sums their sizes, recording each file's last-modified time.
 */
class DirSizeTask implements Runnable {

        final DiskCache.SizeCalculator calculator;

        DirSizeTask(DiskCache.SizeCalculator owner) {
            calculator = owner;
        }

        @Override
        public void run() {
            File[] fileList = calculator.directory.listFiles();
            // listFiles gives null when the path is not a readable directory, in which case the
            // stored totals and map are left untouched.
            if (fileList != null) {
                int totalSize = 0;
                int fileCount = 0;

                for (File file : fileList) {
                    totalSize += calculator.sizeOf(file);
                    ++fileCount;
                    calculator.lastModifiedMap.put(file, file.lastModified());
                }

                // Both totals are published only after the loop, so the calculator never sees a
                // partial sum from this task.
                calculator.totalSize.set(totalSize);
                calculator.fileCount.set(fileCount);
            }
        }
}
