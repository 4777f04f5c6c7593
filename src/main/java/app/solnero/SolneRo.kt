package app.solnero

import androidx.customview.poolingcontainer.PoolingContainerListener
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

/**
 * View tag ids under which the listener holder and the container flag are stored on each view.
 */
private val SolneRoListenerHolderTag = R.id.pooling_container_listener_holder_tag
private val IsSolneRoTag = R.id.is_pooling_container_tag

@SuppressLint("ExecutorRegistration")
fun View.addSolneRoListener(
    listener: PoolingContainerListener
) {
    getSolneRoListenerHolder().addListener(listener)
}

/**
 * Notify all listeners of this view and of every view below it in the hierarchy
 * that they are released.
 */
public fun View.releaseViewListeners() {
    // allViews includes this view itself as well as every descendant.
    for (view in allViews) {
        view.getSolneRoListenerHolder().notifyRelease()
    }
}

/**
 * Notify all listeners of the direct children of this [ViewGroup] that they are released.
 */
public fun ViewGroup.releaseChildListeners() {
    // Only direct children are notified, not this group itself and not deeper descendants.
    for (view in children) {
        view.getSolneRoListenerHolder().notifyRelease()
    }
}

/**
 * Returns the [SolneRoListenerHolder] stored on this view, creating and storing
 * a new one if none is set yet.
 */
internal fun View.getSolneRoListenerHolder(): SolneRoListenerHolder {
    // If the tag is already set, return the holder
    (getTag(SolneRoListenerHolderTag) as SolneRoListenerHolder?)
        ?.let { return it }

    // Otherwise we are initializing the holder
    val newHolder = SolneRoListenerHolder()
    // The holder is created lazily and stored, so later calls on the same view reuse it. Notifying
    // or removing on a view with no listeners still attaches an empty holder.
    setTag(SolneRoListenerHolderTag, newHolder)
    return newHolder
}

/**
 * Whether this view is marked as a pooling container, as checked by [isWithinSolneRo].
 */
public var View.isSolneRo: Boolean
    get() = getTag(IsSolneRoTag) as? Boolean ?: false
    set(value) {
        // Stored as a view tag; the getter reads an unset or non-Boolean tag as false.
        setTag(IsSolneRoTag, value)
    }

/**
 * Returns true if the View's parent hierarchy has a View that has been set to
 * `solneRo`.
 */
public fun View.isWithinSolneRo(): Boolean {
    // ancestors starts at the parent, so a view marked as a container does not count for itself.
    // It yields ViewParent, hence the View check.
    for (view in ancestors) {
        if (view is View && view.isSolneRo) {
            return true
        }
    }
    return false
}

/**
 * Unregister a [PoolingContainerListener] previously registered for this [View] context with
 * [addSolneRoListener].
 */
@SuppressLint("ExecutorRegistration")
fun View.removeSolneRoListener(listener: PoolingContainerListener) {
    getSolneRoListenerHolder().removeListener(listener)
}
