/*
 * Epoxy model for a section title: it stores a string resource id, and its nested holder sets that
 * resource on the title TextView at bind time.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import androidx.annotation.StringRes

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
internal abstract class AVTitleModel : EpoxyModelWithHolder<AVTitleModel.ViewHolder>() {

    /**
     * Defaults to the seller title, so a model built without a title still shows that string.
     */
    @EpoxyAttribute
    @StringRes
    open var title: Int = R.string.adview_seller

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(title)
    }

    override fun getDefaultLayout(): Int = R.layout.adview_title_item

    internal class ViewHolder : BaseEpoxyHolder() {
        val title: TextView by bindView(R.id.title)

        fun bind(@StringRes titleRes: Int) {
            title.setText(titleRes)
        }
    }
}
