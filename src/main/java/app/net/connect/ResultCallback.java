/*
 * Receives results of type T; ApSocketClient passes each ApResult it reports through it.
 */
package app.net.connect;

public interface ResultCallback<T> {
    void onResult(T result);
}
