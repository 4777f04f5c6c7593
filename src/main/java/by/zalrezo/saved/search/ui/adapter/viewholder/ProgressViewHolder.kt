/*
 * Epoxy model for a loading footer: it only inflates footer_progress and binds no data or
 * listeners, with the layout id as its view type.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import by.zalrezo.saved.search.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView

@EpoxyModelClass
abstract class ProgressViewHolder : EpoxyModelWithView<View>() {

    @LayoutRes
    override fun getViewType(): Int = R.layout.footer_progress

    override fun buildView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.footer_progress, parent, false)
    }
}
