/*
 * Task listener that runs an OnCanceledListener only when the finished task's j() is true, and
 * ignores all other outcomes. The callback is posted to the given executor rather than run on the
 * completing thread. It runs under the listener's own lock behind a null check, so a null listener
 * is simply skipped.
 */
package tasks.impl;

import com.huawei.hmf.tasks.Task;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.TaskListener;

import java.util.concurrent.Executor;

public final class CancelCompletionListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public OnCanceledListener listener;

    public Executor executor;

    public CancelCompletionListener(Executor Executor,
                                    OnCanceledListener listener) {
        this.listener = listener;
        this.executor = Executor;
    }

    @Override
    public void onComplete(final Task<TResult> task) {

        // j() reports whether the task was canceled
        if (task.j()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
