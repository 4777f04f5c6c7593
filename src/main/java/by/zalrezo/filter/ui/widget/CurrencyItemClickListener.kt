/*
 * Handles a tap in the currency popup by writing the chosen currency into the fragment's label,
 * using the default one when the position has no entry, and then closing the popup.
 */
package by.zalrezo.filter.ui.widget

import android.view.View
import android.widget.AdapterView

class CurrencyItemClickListener(
    private val fragment: BottomSheetPriceFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.apply {
            currency.text =
                currencies.getOrNull(position) ?: defaultCurrency

            currenciesPopup.dismiss()
        }
    }
}
