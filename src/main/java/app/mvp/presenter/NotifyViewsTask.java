/*
 * Runnable that BasePresenter posts to pass one command to each attached view that is still
 * reachable.
 */
package app.mvp.presenter;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

class NotifyViewsTask implements Runnable {
    final Command command;
    final BasePresenter presenter;

    NotifyViewsTask(BasePresenter presenter, Command command) {
        this.presenter = presenter;
        this.command = command;
    }

    @Override
    public void run() {
        // Loops over a copy of the references, so a view that attaches or detaches inside
        // onCommand does not disturb the loop; collected views are skipped.
        Iterator iterator = new ArrayList(presenter.viewRefs.values()).iterator();
        while (iterator.hasNext()) {
            Reference reference = (Reference) iterator.next();
            if (reference != null && reference.get() != null) {
                ((CommandReceiver) (reference.get())).onCommand(command);
            }
        }
    }
}
