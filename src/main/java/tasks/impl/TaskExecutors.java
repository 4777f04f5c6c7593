/*
 * Supplies executors for task callbacks. There is one shared executor that posts work to the
 * Android main thread through a Handler, and a factory for background thread pools sized from the
 * processor count.
 */
package tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
     */
    public static final int CORE_POOL_SIZE = AVAILABLE_PROCESSORS + 1;
    public static final int MAX_POOL_SIZE = AVAILABLE_PROCESSORS * 2 + 1;

    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
        // Lets core threads exit too after one idle second, so a pool that is not in use holds no
        // threads.
        executorService.allowCoreThreadTimeOut(true);
        return executorService;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // A new Handler is made on each call. It only posts, so the command runs later on the
            // main looper, even when execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
