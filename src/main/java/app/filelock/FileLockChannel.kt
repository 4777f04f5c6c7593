/*
 * Holds an exclusive OS file lock on a sibling "<filename>.lck" file: lock opens that file and
 * waits on FileChannel.lock, and unlock closes the channel, which releases the lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class FileLockChannel(
    filename: String,
) {
    private val lockPath: String = "$filename.lck"
    private var channel: FileChannel? = null

    fun lock() {
        // While a channel is held, lock is a no-op, and nested calls are not counted, so one
        // unlock releases it.
        if (channel == null) {
            try {
                val lckFile = File(lockPath)
                lckFile.parentFile?.mkdirs()
                channel = FileOutputStream(lckFile).channel
                channel?.lock()
            } catch (t: Throwable) {
                channel?.close()
                channel = null
                throw IllegalStateException("Unable to lock file: '$lockPath'.", t)
            }
        }
    }

    fun unlock() {
        channel?.let { channel ->
            try {
                channel.close()
            } finally {
                this.channel = null
            }
        }
    }
}
