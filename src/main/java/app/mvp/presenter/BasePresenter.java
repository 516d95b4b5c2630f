/*
 * Keeps attached views in weak references keyed by their hashCode and delivers commands to them
 * through a Handler, so views can be garbage-collected even if they are never detached.
 */
package app.mvp.presenter;

import android.os.Handler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * V层使用弱引用避免内存泄漏
 **/
public abstract class BasePresenter<S extends Command, V extends CommandReceiver> implements Presenter<S,V>{

    protected Map<Integer, Reference<V>> viewRefs = new HashMap<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * posted commands reach views on that thread.
     */
    protected Handler handler = new Handler();

    protected BasePresenter() {
    }

    protected void postCommand(final S command) {
        handler.post(
                new NotifyViewsTask(this, command)
                );
    }

    @Override
    public void attachView(V view) {
        if(view == null) return;
        int id = view.hashCode();
        // A view whose hashCode matches an already attached one is ignored, and the first
        // reference stays.
        if(viewRefs.containsKey(id)) return;
        Reference<V> ref = new WeakReference<>(view);
        viewRefs.put(view.hashCode(), ref);
    }

    @Override
    public void detachView(V view) {
        if(view == null) return;
        int id = view.hashCode();
        if(viewRefs.containsKey(id)) {
            viewRefs.get(id).clear();
            viewRefs.remove(id);
        }
    }


}
