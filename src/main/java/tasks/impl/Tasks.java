/*
 * Helpers around the Task API. They run a Callable on an executor and complete a
 * TaskCompletionSource with its outcome, read a task's outcome synchronously, guard against calls
 * made on the main thread, and provide a listener that releases a one-count latch on success,
 * failure or cancellation.
 */
package tasks.impl;

import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {

    /**
     * Returns the task at once; the callable's value or thrown exception completes it later on the
     * background executor. If the executor rejects the runnable, the task fails immediately
     * instead of the exception reaching the caller.
     */
    public <TResult> Task<TResult> callInBackground(Executor background,
                                                    final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();

        try {
            background.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception exc) {
                        source.setException(exc);
                    }
                }
            });
        } catch (Exception exc) {
            source.setException(exc);
        }

        return source.getTask();
    }

    /**
     * Reads the task's state once, without blocking. When l() is true it returns the result;
     * otherwise it throws an ExecutionException whose cause is getException(), which is null for a
     * canceled or still-running TaskImpl.
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException {
        // l() reports whether the task succeeded
        if (task.l()) {
            return task.getResult();
        }

        throw new ExecutionException(task.getException());
    }


    public static void checkNotMainThread(String exceptionMessage) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(exceptionMessage);
        }
    }

    public static final class BlockingCompletionListener<TResult>
            implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {

        /**
         * Counts down on any of the three outcomes, so a thread waiting on the latch resumes after
         * the first callback. Further callbacks have no effect, because the latch is already at
         * zero.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public void onCanceled() {
            latch.countDown();
        }

    }
}
