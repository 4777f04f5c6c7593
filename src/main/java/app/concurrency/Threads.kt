/*
 * Builds a thread that runs the given block, applying daemon flag, name, class loader and priority
 * only when supplied, and starts it unless start is false.
 */
package app.concurrency

fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() = block()
    }
    if (isDaemon) {
        thread.isDaemon = true
    }
    // Zero or below, including the default -1, keeps the priority the thread inherited from its
    // creator.
    if (priority > 0) {
        thread.priority = priority
    }
    name?.let(thread::setName)
    contextClassLoader?.let(thread::setContextClassLoader)
    if (start) {
        thread.start()
    }
    return thread
}
