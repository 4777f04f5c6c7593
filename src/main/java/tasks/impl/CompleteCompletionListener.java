/*
 * Task listener that posts an OnCompleteListener call to the given executor for every finished
 * task, whatever its outcome. It passes the task itself so the callback can inspect success,
 * failure or cancellation. The call runs under a private lock and is skipped when the listener is
 * null.
 */
package tasks.impl;

import com.huawei.hmf.tasks.Task;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.TaskListener;

import java.util.concurrent.Executor;

public final class CompleteCompletionListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public OnCompleteListener<TResult> listener;

    public Executor executor;

    public CompleteCompletionListener(Executor Executor,
                                      OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = Executor;
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
