/*
 * Task that a producer completes once, by result, exception or cancellation, and that reports
 * completion to listeners wrapped in the four completion-listener classes. A listener added before
 * completion is queued; one added after completion is called at once on the adding thread. Each
 * wrapper then posts its callback to its own executor. All state changes and the queue are guarded
 * by one lock, and notifyAll on that lock wakes any thread waiting on it.
 */
package tasks.impl;

import com.huawei.hmf.tasks.Task;

import com.huawei.hmf.tasks.ExecutorHolder;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {

    public final Object lock = new Object();

    public boolean completed;

    /**
     * Volatile because j() reads it without taking the lock; it is written only under the lock,
     * together with completed.
     */
    public volatile boolean canceled;

    public TResult result;

    public Exception exception;

    /**
     * Holds queued wrappers until completion. notifyListeners then sets it to null, and enqueue
     * never touches it after that because k() already returns true.
     */
    public List<TaskListener<TResult>> listeners = new ArrayList<>();

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        // The overloads without an executor take theirs from ExecutorHolder.get().
        return addOnCanceledListener(ExecutorHolder.get(), listener);
    }

    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return enqueue(new CancelCompletionListener<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(ExecutorHolder.get(), listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return enqueue(new CompleteCompletionListener<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(ExecutorHolder.get(), listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return enqueue(new FailureCompletionListener<>(executor, listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(ExecutorHolder.get(), listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return enqueue(new SuccessCompletionListener<>(executor, listener));
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    // whether the task was canceled
    @Override
    public boolean j() {
        return canceled;
    }

    // whether the task has completed in any way
    @Override
    public boolean k() {
        synchronized (lock) {
            return completed;
        }
    }

    // whether the task completed without cancellation or exception
    @Override
    public boolean l() {
        synchronized (lock) {
            // Example: after setException(null), completed is true and exception is null, so l()
            // returns true and the task counts as successful with a null result.
            return completed && !j() && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                // A failed task throws here with the stored exception as the cause. A canceled or
                // unfinished task returns result, which is still null.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Task<TResult> enqueue(TaskListener<TResult> listener) {
        boolean complete;
        synchronized (lock) {
            // Checking completion and adding to the list in one locked step ensures that a
            // listener cannot arrive between completion and notifyListeners and be missed. The
            // late call on line below runs outside the lock.
            complete = k();
            if (!complete) {
                this.listeners.add(listener);
            }
        }
        if (complete) {
            listener.onComplete(this);
        }
        return this;
    }

    public void setException(Exception exception) {
        synchronized (lock) {
            // The first of setException, setResult or trySetCanceled wins and later calls are
            // ignored; only trySetCanceled tells its caller whether it won.
            if (completed) {
                return;
            }

            this.completed = true;
            this.exception = exception;

            lock.notifyAll();
            // Listeners run while the lock is held. The wrappers only post to their executors, so
            // user callbacks run later unless an executor runs them on this same thread.
            notifyListeners();
        }
    }

    public void setResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            this.completed = true;
            this.result = result;

            lock.notifyAll();
            notifyListeners();
        }
    }

    public boolean trySetCanceled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            this.completed = true;
            this.canceled = true;
            lock.notifyAll();
            notifyListeners();

            return true;
        }
    }

    public void notifyListeners() {
        synchronized (lock) {
            for (TaskListener<TResult> listener : listeners) {
                // An exception from a wrapper propagates out of the completing call after the
                // state is already set. Wrappers later in the list are then not called, and the
                // list is not cleared. Checked exceptions are rewrapped as RuntimeException.
                try {
                    listener.onComplete(this);
                } catch (RuntimeException exception) {
                    throw exception;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            listeners = null;
        }
    }

}
