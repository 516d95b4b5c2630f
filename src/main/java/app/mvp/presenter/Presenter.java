/*
 * Contract for attaching command-receiving views to a presenter and detaching them.
 */
package app.mvp.presenter;

public interface Presenter<S extends Command, V extends CommandReceiver> {
    void attachView(V v);

    void detachView(V v);
}
