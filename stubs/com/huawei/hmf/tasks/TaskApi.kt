// Stand-in for the Huawei HMF tasks listener API (not served by any registry): only the members this project calls.
// The task listener, completion source and default executor that the project's copied tasks/impl files use.
package com.huawei.hmf.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import tasks.impl.TaskImpl

interface TaskListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

/** Makes a task that the holder completes later, with a result or an exception. */
class TaskCompletionSource<TResult> {
    private val impl = TaskImpl<TResult>()

    val task: Task<TResult> get() = impl

    fun setResult(result: TResult) = impl.setResult(result)

    fun setException(exception: Exception) = impl.setException(exception)
}

/** The executor listeners run on when none is given: the main thread. */
object ExecutorHolder {
    private val main = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else Handler(Looper.getMainLooper()).post(command)
    }

    @JvmStatic
    fun get(): Executor = main
}
