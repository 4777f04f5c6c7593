// Stand-in for the Huawei HMF tasks listener API (not served by any registry): only the members this project calls.
// The listener types of the Huawei HMF tasks API, under the package name the project's copied tasks/impl files use.
package taskapi

import android.os.Handler
import android.os.Looper
import com.huawei.hmf.tasks.Task
import java.util.concurrent.Executor
import tasks.impl.TaskImpl

// Plain (not fun) interfaces, so Kotlin lambdas given to Task.addOn*Listener pick the
// com.huawei.hmf.tasks.On*Listener overloads rather than these.
interface SuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

interface FailureListener {
    fun onFailure(exception: Exception)
}

interface CanceledListener {
    fun onCanceled()
}

interface CompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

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
