/*
 * Command that carries a variable parameter list, set through withParams.
 */
package app.mvp.presenter;

public interface Command<S extends Command> {
    S withParams(Object... val);

    Object[] getParams();
}
