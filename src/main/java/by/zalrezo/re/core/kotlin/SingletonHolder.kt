package by.zalrezo.re.core.kotlin

/**
 * Lazily creates a single instance using double-checked locking
 * with [synchronized]; the creator is released after the first use.
 */
open class SingletonHolder<T, in A>(creator: (A) -> T) {
    /**
     * Cleared after the first creation so whatever it captured can be collected.
     */
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // Only the first caller's argument is used; later arguments are ignored.
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
