/*
 * Receiver that gets each command a presenter posts to it.
 */
package app.mvp.presenter;

public interface CommandReceiver<S extends Command>{
    void onCommand(S command);
}
