/*
 * Declares callbacks for start, finish and retry, and for errors that carry an integer code.
 */
package callback

interface Listener {
    fun onStarted()
    fun onFinished()
    fun onError(code: Int)
    fun onRetry()
}
