/*
 * Common start, stop and pause commands that each report success as a boolean.
 */
package app.audio;

public interface RecorderControl {
    boolean start();
    boolean stop();
    boolean pause();
}
