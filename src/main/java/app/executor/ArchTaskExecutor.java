/*
 * Sends background and main-thread work through one lazily created, process-wide instance that
 * forwards every call to a delegate, which starts as a DefaultTaskExecutor. The two static
 * Executor fields look up the singleton on each execute call, so they can be handed out before
 * getInstance has ever run.
 */
package app.executor;

import androidx.arch.core.executor.TaskExecutor;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class ArchTaskExecutor extends TaskExecutor {
    public static volatile ArchTaskExecutor sInstance;

    /**
     * Every override below reads this field at call time, so whatever it holds when work is
     * submitted is what runs it.
     */
    @NonNull public TaskExecutor mDelegate;

    // 默认执行器
    @NonNull public final TaskExecutor mDefaultTaskExecutor;

    @NonNull
    public static final Executor sMainThreadExecutor =
            runnable -> getInstance().postToMainThread(runnable);

    @NonNull public static final Executor sDiskIOExecutor =
            runnable -> getInstance().executeOnDiskIO(runnable);

    @NonNull
    public static Executor getIOThreadExecutor() {
        return sDiskIOExecutor;
    }

    // 单例
    @NonNull
    public static ArchTaskExecutor getInstance() {
        // Double-checked creation: the volatile field lets the unlocked read see only a fully
        // built instance, and the second check under the class lock stops two racing first callers
        // from each creating one.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public ArchTaskExecutor() {
        mDefaultTaskExecutor = new DefaultTaskExecutor();
        mDelegate = mDefaultTaskExecutor;
    }

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
}
