package app.tasks

import java.util.concurrent.Executor

// Runs every submitted task right away on the calling thread.
object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        // Synchronous, so a listener added with this executor runs on whichever thread completes
        // the task.
        r.run()
    }
}
