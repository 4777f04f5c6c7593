/*
 * Supplies the external-values picker as a bottom sheet dialog fragment. The fragment is built
 * from the title, the values URL, the selection callback and an optional search placeholder, and
 * is returned unshown.
 */
package taxonomy

import by.zalrezo.feature.taxonomy.widget.external.SelectExternalBottomSheet
import androidx.fragment.app.DialogFragment
import app.navigation.ExternalValuesPicker
import app.navigation.SelectedValue

class TaxonomyWidgetFactory : ExternalValuesPicker {

    override fun createPicker(
        title: String,
        externalValuesUrl: String,
        searchPlaceholder: String?,
        callback: (SelectedValue) -> Unit
    ): DialogFragment {
        // newInstance takes the callback before the placeholder, so the arguments are reordered
        // relative to createPicker's own parameters.
        return SelectExternalBottomSheet.newInstance(
            title,
            externalValuesUrl,
            callback,
            searchPlaceholder
        )
    }

}
