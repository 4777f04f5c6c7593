package by.zalrezo.re.core.kotlin.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get

/**
 * Walks up the parent chain looking for a ViewGroup ancestor with the given id. It also reads a
 * child by index, returning null instead of throwing when the index is out of range.
 */
fun View.findParent(id: Int): ViewGroup? {
    val v = this.parent
    return when (v) {
        !is ViewGroup -> null
        else -> when (v.id) {
            id -> v
            else -> v.findParent(id)
        }
    }
}

fun ViewGroup.getOrNull(position: Int): View? {
    return try {
        this[position]
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
