package com.raltazo.intell.commonlib.utils;

/**
 * Holds two strings and, when run, passes them to LogUtils.formatMessage, then writes the result
 * with LogUtils.output.
 */
final class LogTask implements Runnable {
    final String first;
    final String second;

    LogTask(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
       LogUtils.output(LogUtils.formatMessage(first, second));
    }
}
