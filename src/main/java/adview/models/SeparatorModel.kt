/*
 * Epoxy divider row; each bind applies its pixel height and colour resource to the item view
 * itself.
 */
package adview.models

import androidx.annotation.ColorRes
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.adview.R
import by.zalrezo.core.android.utils.Android
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SeparatorModel : EpoxyModelWithHolder<EditTextEpoxyHolder>() {
    @EpoxyAttribute
    var dividerHeight: Int = Android.dpToPxInt(1)

    @EpoxyAttribute
    @ColorRes
    var dividerColor: Int = by.zalrezo.re.ui.R.color.divider

    override fun getDefaultLayout(): Int {
        return R.layout.adview_separator_holder_item
    }

    override fun bind(holder: EditTextEpoxyHolder) {
        super.bind(holder)
        val dividerLayoutParams = holder.itemView.layoutParams
        dividerLayoutParams.height = dividerHeight
        // Setting the params back requests a new layout, so the height change takes effect.
        holder.itemView.layoutParams = dividerLayoutParams
        holder.itemView.setBackgroundColor(ContextResources.getColor(holder.itemView.context, dividerColor))
    }
}
