/*
 * Serializes work on a filename across threads and, optionally, processes: a ReentrantLock shared
 * by filename is taken first, then the file lock if enabled, and onLocked runs while both are
 * held.
 */
package app.filelock

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MultiProcessLock(
    filename: String,
    useFileLock: Boolean,
) {
    companion object {
        /**
         * Keyed by filename and never pruned, so every instance created for the same name shares
         * one thread lock.
         */
        private val locks = mutableMapOf<String, ReentrantLock>()

        private fun newFileLock(key: String): FileLockChannel = FileLockChannel(key)

        private fun getThreadLock(key: String): ReentrantLock =
            synchronized(this) {
                locks.getOrPut(key) {
                    ReentrantLock()
                }
            }
    }

    private val threadLock: ReentrantLock = getThreadLock(filename)
    private val fileLock: FileLockChannel? = if (useFileLock) newFileLock(filename) else null

    fun <T> withLock(
        onLocked: () -> T,
        onLockError: (t: Throwable) -> Nothing,
    ): T {
        threadLock.withLock {
            var isLocked = false
            try {
                fileLock?.lock()
                isLocked = true
                try {
                    return onLocked()
                } finally {
                    fileLock?.unlock()
                }
            } catch (t: Throwable) {
                // Only failures while acquiring the file lock reach onLockError; exceptions from
                // onLocked or from unlock are rethrown unchanged.
                if (isLocked) {
                    throw t
                } else {
                    onLockError(t)
                }
            }
        }
    }
}
