/*
 * Epoxy footer with no bound data or listeners: it only inflates footer_progress, both when Epoxy
 * builds the view itself and through the default layout id.
 */
package app.ui.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModel

@EpoxyModelClass
abstract class FooterProgressModel : EpoxyModel<View>() {

    override fun buildView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.footer_progress, parent, false)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.footer_progress
    }
}
