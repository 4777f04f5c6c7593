package snapshot

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Observes creation, changes and disposal of snapshots.
 *
 * All methods are no-ops by default.
 */
interface SnapshotObserver {
    /**
     * Returns the read/write observers for a new snapshot of [parent], or null for "no observers".
     */
    fun createObservers(parent: Snapshot, readonly: Boolean): SnapshotObservers? {
        // Default no-op
        return null
    }

    /**
     * Called with a newly created [snapshot], its [parent] and the [observers] this observer
     * returned from [createObservers], or null if it returned none.
     */
    fun onSnapshotAttached(
        snapshot: Snapshot,
        parent: Snapshot,
        observers: SnapshotObservers?
    ) {
        // Default no-op
    }

    /**
     * Called with the objects [changed] in [snapshot].
     */
    fun onChanged(snapshot: Snapshot, changed: Set<Any>) {
        // Default no-op
    }

    /**
     * Called when [snapshot] is disposed.
     */
    fun onDisposed(snapshot: Snapshot) {
        // Default no-op
    }
}
