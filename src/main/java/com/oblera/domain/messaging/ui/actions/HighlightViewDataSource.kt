/*
 * Keeps views that match the provider's current highlight and hands back the view for the active
 * highlight type along with its style. The views are held weakly so they are not kept alive. Both
 * add overloads check the model at call time, and the queries read it again later, so a view
 * stored under an older model is returned only if its type still matches.
 */
package com.oblera.domain.messaging.ui.actions

import android.view.View
import androidx.collection.SparseArrayCompat
import com.oblera.domain.messaging.utils.MessagingHighlightProvider
import com.oblera.domain.messaging.utils.isNotNull
import java.lang.ref.WeakReference
import kotlin.Pair

class HighlightViewDataSource(private val messagingHighlightProvider: MessagingHighlightProvider,
                              internal val highlightTypeViewHashMap: SparseArrayCompat<WeakReference<View>> = SparseArrayCompat()) {

    fun add(type: Int, integrationName: String, view: View){
        messagingHighlightProvider.highlightModel?.let {
            when (it.highlightType == type && it.integrationName == integrationName) {
                // The view is keyed by type only, so a later match for the same type replaces the
                // earlier view.
                true -> highlightTypeViewHashMap.put(type, WeakReference(view))
                false -> Unit
            }
        }
    }

    fun add(type: Int, view: View){
        messagingHighlightProvider.highlightModel?.let {
            when (it.highlightType == type) {
                true -> highlightTypeViewHashMap.put(type, WeakReference(view))
                false -> Unit
            }
        }
    }

    fun highlightViewStylePair(): Pair<View?, Int>? {
        // This returns null only when there is no model; a view that was never stored or has been
        // collected gives a pair whose first value is null.
        val model = messagingHighlightProvider.highlightModel ?: return  null

        return highlightTypeViewHashMap.get(
                model.highlightType)?.get() to model.style

    }

    fun highlightViewType(): Int {
        val highlightModel = messagingHighlightProvider.highlightModel
        return if (highlightModel.isNotNull()) {
            highlightModel!!.highlightType
        } else {
            -1
        }
    }

    fun clearHighlightTypeViewHashMap() {
        highlightTypeViewHashMap.clear()
    }
}
