/*
 * Task listener that forwards only failures: it hands the task's exception to an OnFailureListener
 * on the given executor, under a private lock, and skips a null listener.
 */
package tasks.impl;

import com.huawei.hmf.tasks.Task;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.TaskListener;

import java.util.concurrent.Executor;

public final class FailureCompletionListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public OnFailureListener listener;

    public Executor executor;

    public FailureCompletionListener(Executor Executor,
                                     OnFailureListener listener) {
        this.executor = Executor;
        this.listener = listener;
    }

    /**
     * Callback that is triggered when a task is complete.
     *
     * @param task the completed task
     */
    @Override
    public void onComplete(final Task<TResult> task) {
        // l() reports success, j() cancellation
        if (task.l() || task.j()) {
            // Success and cancellation both return early, so the failure callback fires only for a
            // task with neither flag set. With TaskImpl, that leaves only tasks completed through
            // setException with a non-null exception.
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
