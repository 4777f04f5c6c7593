/*
 * Gives the default behaviour behind the forwarding executor. Disk work runs on a fixed pool of
 * four named threads. Main-thread work is posted through a Handler on the main Looper, created on
 * the first post. The main-thread test compares the caller with the main Looper's thread.
 */
package app.executor;

import androidx.arch.core.executor.TaskExecutor;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {

    // 磁盘IO线程池
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(0);

        // 为新线程命名
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // The counter starts at 0, so the first four pool threads are named arch_disk_io_0 to
            // arch_disk_io_3; a thread the pool replaces after one dies takes the next number.
            thread.setName("arch_disk_io_" + threadCount.getAndIncrement());
            return thread;
        }
    });

    // 主线程Handler引用
    @Nullable public volatile Handler mMainHandler;

    // 同步锁
    public final Object mLock = new Object();

    // 使用DiskIO线程池执行任务
    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        mDiskIO.execute(runnable);
    }

    // 发消息到主线程
    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        // Double-checked lazy setup: volatile makes a handler built by one thread visible to
        // others, and rechecking under mLock keeps two first posters from both creating handlers.
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {

                    // 初始化mMainHandler
                    mMainHandler = createAsync(Looper.getMainLooper());
                }
            }
        }
        mMainHandler.post(runnable);
    }

    // 是否是主线程
    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @NonNull
    public static Handler createAsync(@NonNull Looper looper) {
        return AsyncHandlerFactory.create(looper);
    }

    // 创建异步Handler
    public static class AsyncHandlerFactory {
        @NonNull
        public static Handler create(@NonNull Looper looper) {
            // Messages posted through a Handler from createAsync are not held back by
            // synchronization barriers such as display vsync.
            return Handler.createAsync(looper);
        }
    }
}
