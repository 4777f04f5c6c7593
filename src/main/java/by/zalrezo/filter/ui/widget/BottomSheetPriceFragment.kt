/*
 * Shows a bottom sheet for entering a from/to price range and choosing a currency. create packs
 * the title, hints, optional prices and currency list into the arguments, and the lazy properties
 * and setUpPrice read them back once the view exists. The currency label opens a ListPopupWindow,
 * which is built only after the view has been laid out, and its clicks come back into this
 * fragment through CurrencyItemClickListener. Apply parses both fields and passes them, with the
 * label text, to onPriceInputListener, which must be set through setOnPriceInputListener
 * beforehand, and then closes the sheet.
 */
package by.zalrezo.filter.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat
import by.zalrezo.filter.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.re.core.formatter.NumberFormatter
import by.zalrezo.re.core.kotlin.extensions.removeWhiteSpace

/**
 * [BaseBottomSheetFragment] for price values and currencies.
 */
class BottomSheetPriceFragment : BaseBottomSheetFragment() {

    private val inputFrom: EditText by bindView(R.id.inputFrom)
    private val inputTo: EditText by bindView(R.id.inputTo)
    internal val currency: TextView by bindView(R.id.currency)

    /**
     * Empty when the argument is missing, and the popup then lists nothing.
     */
    internal val currencies: List<String> by lazy {
        arguments?.getStringArrayList(KEY_CURRENCIES) ?: emptyList()
    }

    /**
     * Used by reset, and by the popup when a position has no currency. If the key is absent it
     * falls back to the first currency, so the list must then be non-empty.
     */
    internal val defaultCurrency: String by lazy {
        arguments?.getString(KEY_DEFAULT_CURRENCY) ?: currencies[0]
    }

    private val currentCurrency: String by lazy {
        arguments?.getString(KEY_CURRENCY) ?: currencies[0]
    }

    /**
     * Dropdown for currencies.
     */
    internal lateinit var currenciesPopup: ListPopupWindow

    /**
     * Callback for the input price and selected currency.
     */
    lateinit var onPriceInputListener: (from: Float?, to: Float?, currency: String) -> Unit

    fun setOnPriceInputListener(
        onPriceInputListener: (from: Float?, to: Float?, currency: String) -> Unit
    ): BottomSheetPriceFragment {
        this.onPriceInputListener = onPriceInputListener
        return this
    }

    override val title: String
        get() = arguments?.getString(KEY_TITLE) ?: ""

    override val layout: Int
        get() = R.layout.filter_view_bottomsheet_price

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        applyButton?.setOnClickListener {
            // Without a listener the input is dropped, but the sheet still closes.
            if (this::onPriceInputListener.isInitialized) {
                // Spaces are removed before parsing, and text that still does not parse, such as
                // an empty field, is passed as null.
                onPriceInputListener(
                    inputFrom.text.toString().removeWhiteSpace().toFloatOrNull(),
                    inputTo.text.toString().removeWhiteSpace().toFloatOrNull(),
                    currency.text.toString()
                )
            }

            dismiss()
        }

        // Reset clears both fields and restores the default currency, not the one passed in; it
        // neither calls the listener nor closes the sheet.
        resetButton?.setOnClickListener {
            inputFrom.setText(null)
            inputTo.setText(null)
            currency.text = defaultCurrency
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpPrice()
        setUpPopup()
    }

    private fun setUpPrice() {
        inputFrom.hint = arguments?.getString(KEY_PLACEHOLDER_PRICE_FROM)
        // The containsKey check is needed because Bundle.getFloat returns 0 for a missing key,
        // which would show a price of 0 instead of the hint.
        if (arguments?.containsKey(KEY_PRICE_FROM) == true) {
            inputFrom.setText(NumberFormatter.formatNumber(arguments?.getFloat(KEY_PRICE_FROM)))
        }
        inputTo.hint = arguments?.getString(KEY_PLACEHOLDER_PRICE_TO)
        if (arguments?.containsKey(KEY_PRICE_TO) == true) {
            inputTo.setText(NumberFormatter.formatNumber(arguments?.getFloat(KEY_PRICE_TO)))
        }

        currency.text = currentCurrency
        currency.setOnClickListener {
            currenciesPopup.show()
        }
    }

    private fun setUpPopup() {
        val context = context ?: return
        val view = view ?: return

        // The popup width copies currency.measuredWidth, which is only meaningful after layout, so
        // creation waits for the next layout pass when none has finished yet.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            currenciesPopup = ListPopupWindow(context).apply {
                setAdapter(ArrayAdapter(view.context, R.layout.filter_view_popup_item, currencies))
                anchorView = currency
                width = currency.measuredWidth
                isModal = true
                setOnItemClickListener(CurrencyItemClickListener(this@BottomSheetPriceFragment))
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so the popup is built once
                    // and not on every later layout change.
                    view.removeOnLayoutChangeListener(this)

                    currenciesPopup =
                        ListPopupWindow(context).apply {
                            setAdapter(ArrayAdapter(view.context, R.layout.filter_view_popup_item, currencies))
                            anchorView = currency
                            width = currency.measuredWidth
                            isModal = true
                            setOnItemClickListener(CurrencyItemClickListener(this@BottomSheetPriceFragment))
                        }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()

        inputFrom.requestFocus()
    }

    override fun onStop() {
        super.onStop()

        // The sheet closes whenever the fragment stops. The state-loss variant avoids the
        // exception that dismiss throws once state has been saved.
        dismissAllowingStateLoss()
    }

    override fun addButtons() = true

    companion object {

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_PLACEHOLDER_PRICE_FROM = "KEY_PLACEHOLDER_PRICE_FROM"
        private const val KEY_PRICE_FROM = "KEY_PRICE_FROM"
        private const val KEY_PLACEHOLDER_PRICE_TO = "KEY_PLACEHOLDER_PRICE_TO"
        private const val KEY_PRICE_TO = "KEY_PRICE_TO"
        private const val KEY_CURRENCIES = "KEY_CURRENCIES"
        private const val KEY_CURRENCY = "KEY_CURRENCY"
        private const val KEY_DEFAULT_CURRENCY = "KEY_DEFAULT_CURRENCY"

        /**
         * Each Pair holds a hint and an optional price. A null price is left out of the bundle, so
         * for ("from", null) setUpPrice shows only the hint.
         */
        fun create(
            title: String,
            priceFrom: Pair<String?, Float?>,
            priceTo: Pair<String?, Float?>,
            currencies: List<String>,
            currentCurrency: String,
            defaultCurrency: String,
            @StyleRes theme: Int?
        ) = BottomSheetPriceFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_PLACEHOLDER_PRICE_FROM, priceFrom.first)
                priceFrom.second?.run { putFloat(KEY_PRICE_FROM, this) }
                putString(KEY_PLACEHOLDER_PRICE_TO, priceTo.first)
                priceTo.second?.run { putFloat(KEY_PRICE_TO, this) }
                putString(KEY_CURRENCY, currentCurrency)
                putString(KEY_DEFAULT_CURRENCY, defaultCurrency)
                // Copied into an ArrayList because putStringArrayList accepts only that type.
                putStringArrayList(KEY_CURRENCIES, ArrayList(currencies))
                // Stored under a literal key that this class never reads back.
                theme?.run { putInt("KEY_THEME", this) }
            }
        }

    }
}
