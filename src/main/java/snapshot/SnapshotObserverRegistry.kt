package snapshot

import androidx.collection.ScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import kotlin.collections.List as IndexedList

/**
 * Registered observers, or null when none are set.
 */
var observers: IndexedList<SnapshotObserver>? = null

/**
 * Tells every observer that [result] was created from [parent], passing the observers it created.
 */
fun IndexedList<SnapshotObserver>.applyObservers(
    parent: Snapshot,
    result: Snapshot,
    observerMap: Map<SnapshotObserver, SnapshotObservers>?
) {
    for (i in 0 until size) {
        val ob = this[i]
        // Observers that returned no SnapshotObservers from createObservers are still notified,
        // with null.
        ob.onSnapshotAttached(result, parent, observerMap?.get(ob))
    }
}

// ===========
// Notify APIs
// ===========

/**
 * Notify all observers of the [changes] in [snapshot].
 */
fun notifyChanged(snapshot: Snapshot, changes: ScatterSet<StateObject>?) {
    val obs = observers ?: return
    // Returning here skips building the converted change set when nobody would receive it.
    if (obs.isEmpty()) return
    // A null change set reaches observers as an empty set, never as null.
    val set: Set<Any> = changes?.asSet() ?: emptySet()
    for (i in 0 until obs.size) obs[i].onChanged(snapshot, set)
}

/**
 * Notify all observers that [snapshot] is disposed.
 */
fun notifyDisposed(snapshot: Snapshot) {
    val obs = observers ?: return
    for (i in 0 until obs.size) obs[i].onDisposed(snapshot)
}

// =========================
// Creation-time combination
// =========================

/**
 * Combine observers from all registry entries for a *new* snapshot.
 * @return Pair(combined SnapshotObservers, map SnapshotObserver -> SnapshotObservers)
 */
fun IndexedList<SnapshotObserver>.createCombinedObservers(
    parent: Snapshot,
    readonly: Boolean,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
): Pair<SnapshotObservers, Map<SnapshotObserver, SnapshotObservers>?> {
    var read = readObserver
    var write = writeObserver
    var bySnapshot: MutableMap<SnapshotObserver, SnapshotObservers>? = null

    for (i in 0 until size) {
        val ob = this[i]
        val so = ob.createObservers(parent, readonly)
            ?: continue

        // The new observer is placed first, so the last registry entry runs first and the caller's
        // observer runs last.
        read = chainObservers(so.readObserver, read)
        write = chainObservers(so.writeObserver, write)

        // The map is created lazily, so it stays null when no observer returned anything.
        if (bySnapshot == null) {
            bySnapshot = mutableMapOf()
        }

        bySnapshot[ob] = so
    }

    // The combined lambdas are null only if the caller passed null and no entry supplied one.
    return SnapshotObservers(readObserver = read, writeObserver = write) to bySnapshot
}

// ===========
// Small utils
// ===========

fun chainObservers(
    first: ((Any) -> Unit)?,
    second: ((Any) -> Unit)?,
): ((Any) -> Unit)? = when {
    // Null sides are dropped instead of being wrapped, so chaining with no observers adds no extra
    // call.
    first == null -> second
    second == null -> first
    else -> { obj -> first(obj); second(obj) }
}
