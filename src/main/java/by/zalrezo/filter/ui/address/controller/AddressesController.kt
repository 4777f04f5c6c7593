/*
 * Builds an Epoxy list that starts with a search header and then has one row per checked value,
 * with a divider model between each pair of rows. The query, the values and the search-progress
 * flag are kept as state. Each setter stores the new value and then calls requestModelBuild, so
 * buildModels runs again with the current state. The one QueryListener is passed to the header and
 * to every row, so it must implement both model listener interfaces.
 */
package by.zalrezo.filter.ui.address.controller

import address.epoxy.models.AddressSearchViewHolderModel_
import address.epoxy.models.AddressViewHolderModel_
import address.addressSearchViewHolderModel
import address.addressViewHolderModel
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.CheckedValue
import app.epoxy.base.SpaceDividerModel_
import com.airbnb.epoxy.EpoxyController

class AddressesController(
    private val context: Context,
    private val listener: QueryListener
) : EpoxyController() {

    /**
     * Setting this rebuilds the models so the header shows the new text; a null query is passed to
     * the header unchanged.
     */
    var query: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Private so it changes only through showSearchProgress, which also requests the rebuild.
     */
    private var showSearchProgress: Boolean = false

    var values: List<CheckedValue<*>> = ArrayList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        addressSearchViewHolderModel {
            id2("search")
            listener(listener)
            showProgress(showSearchProgress)
            query(query)
        }
        // Rows are added in list order after the header; an empty list leaves the header alone.
        values.forEachIndexed { index, value ->
            addressViewHolderModel {
                ids(index)
                value(value)
                listener(listener)
            }
            // Dividers go only between rows: with three values, dividers follow indices 0 and 1
            // (ids "divider0" and "divider1") and none follows the last row.
            if (index != values.size - 1) {
                add(
                    SpaceDividerModel_()
                        .setIdString("divider$index")
                        .setMarginLeft3(Android.dpToPxInt(16))
                        .setMarginRight2(Android.dpToPxInt(16))
                        .setWidth2(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                        .setHeight2(Android.dpToPxInt(1))
                        .setBackground3(ColorDrawable(ContextCompat.getColor(context, R.color.divider)))
                )
            }
        }
    }

    fun showSearchProgress(showSearchProgress: Boolean) {
        this.showSearchProgress = showSearchProgress
        requestModelBuild()
    }

    interface QueryListener :
        AddressSearchViewHolderModel_.Listener,
        AddressViewHolderModel_.Listener
}
