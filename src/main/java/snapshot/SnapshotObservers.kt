package snapshot

/**
 * Holds the observer lambdas returned by [SnapshotObserver.createObservers]; the same instance
 * is passed back to [SnapshotObserver.onSnapshotAttached].
 */
class SnapshotObservers(
    val readObserver: ((Any) -> Unit)? = null,
    val writeObserver: ((Any) -> Unit)? = null
)
