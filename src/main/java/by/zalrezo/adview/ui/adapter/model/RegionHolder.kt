/*
 * Shows a region name in a single TextView, and a null name leaves that view empty.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class RegionHolder : BaseEpoxyHolder() {
    val region: TextView by bindView(R.id.region)

    fun bind(regionName: String?) {
        region.text = regionName
    }
}
