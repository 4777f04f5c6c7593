/*
 * Epoxy model that only inflates the fs_divider_view layout. It has no data to bind, so its holder
 * adds nothing to BaseEpoxyHolder.
 */
package app.epoxy.models

import by.zalrezo.favorites.subscriptions.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

@EpoxyModelClass
abstract class DividerModel : EpoxyModelWithHolder<DividerModel.DividerHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.fs_divider_view
    }

    class DividerHolder : BaseEpoxyHolder()
}
