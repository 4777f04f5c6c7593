/*
 * Task listener that forwards only successes: it posts the task's result to an OnSuccessListener
 * on the given executor, under a private lock, and skips a null listener.
 */
package tasks.impl;

import com.huawei.hmf.tasks.Task;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskListener;

import java.util.concurrent.Executor;

public final class SuccessCompletionListener<TResult> implements TaskListener<TResult> {

    public final Object lock = new Object();

    public OnSuccessListener<TResult> listener;

    public Executor executor;

    public SuccessCompletionListener(Executor Executor,
                                     OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = Executor;
    }

    /**
     * Callback that is triggered when a task is complete.
     *
     * @param task the completed task
     */
    @Override
    public void onComplete(final Task<TResult> task) {
        // l() reports success, j() cancellation
        if (!task.l() || task.j()) {
            // Returns unless l() is true and j() is false. With TaskImpl, l() being true means no
            // exception is stored, so getResult() in the posted runnable cannot throw.
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });

    }
}
