/*
 * A bottom sheet for entering a price range and picking a currency. newInstance packs the title,
 * placeholders, optional prices, the currency list and the current and default currency into the
 * arguments Bundle. The view lifecycle reads these back: bindInitialValues fills the inputs and
 * the currency label. createCurrenciesPopup then builds the currency ListPopupWindow, waiting for
 * a layout pass if needed because the popup width comes from the currency view. Apply parses both
 * fields into nullable floats and passes them, with the currency label text, to the listener set
 * through setPriceInputListener. Reset only clears the views. The sheet dismisses itself whenever
 * it stops.
 */
package disclaimer

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import by.zalrezo.core.ktx.removeWhitespace
import by.zalrezo.filter.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import app.format2.DecimalFormatter

internal class PriceFilterSheet : BaseBottomSheetDialogFragment() {
    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_PLACEHOLDER_PRICE_FROM = "KEY_PLACEHOLDER_PRICE_FROM"
        private const val KEY_PRICE_FROM = "KEY_PRICE_FROM"
        private const val KEY_PLACEHOLDER_PRICE_TO = "KEY_PLACEHOLDER_PRICE_TO"
        private const val KEY_PRICE_TO = "KEY_PRICE_TO"
        private const val KEY_CURRENCY = "KEY_CURRENCY"
        private const val KEY_DEFAULT_CURRENCY = "KEY_DEFAULT_CURRENCY"
        private const val KEY_CURRENCIES = "KEY_CURRENCIES"
        private const val KEY_THEME = "KEY_THEME"

        fun newInstance(
                title: String,
                priceFrom: Pair<String, Float?>,
                priceTo: Pair<String, Float?>,
                currencies: List<String>,
                currentCurrency: String,
                defaultCurrency: String,
                theme: Int?
        ): PriceFilterSheet {
            val args = Bundle()

            args.putString(KEY_TITLE, title)
            args.putString(KEY_PLACEHOLDER_PRICE_FROM, priceFrom.first)
            // A null price is left out of the Bundle entirely. bindInitialValues then uses
            // containsKey to tell a missing price from a stored 0f.
            priceFrom.second?.let { args.putFloat(KEY_PRICE_FROM, it) }
            args.putString(KEY_PLACEHOLDER_PRICE_TO, priceTo.first)
            priceTo.second?.let { args.putFloat(KEY_PRICE_TO, it) }
            args.putString(KEY_CURRENCY, currentCurrency)
            args.putString(KEY_DEFAULT_CURRENCY, defaultCurrency)
            // The list is copied into an ArrayList because putStringArrayList accepts only that
            // type.
            args.putStringArrayList(KEY_CURRENCIES, ArrayList(currencies))

            theme?.let { args.putInt(KEY_THEME, it) }

            return PriceFilterSheet().apply { arguments = args }
        }
    }

    private val inputFrom by bindView<EditText>(R.id.inputFrom)
    private val inputTo by bindView<EditText>(R.id.inputTo)
    private val currency by bindView<TextView>(R.id.currency)

    /**
     * With no arguments this is an empty list. The currencies[0] fallbacks of the next two
     * properties therefore need a non-empty list whenever a currency key is absent.
     */
    private val currencies by lazy { arguments?.getStringArrayList(KEY_CURRENCIES) ?: emptyList<String>() }
    private val currentCurrency by lazy { arguments?.getString(KEY_CURRENCY) ?: currencies[0] }
    private val defaultCurrency by lazy { arguments?.getString(KEY_DEFAULT_CURRENCY) ?: currencies[0] }

    /**
     * Assigned only by createCurrenciesPopup, possibly after the first layout pass.
     * onCurrenciesClick and CurrencyItemClickListener read it.
     */
    private lateinit var currenciesPopup: ListPopupWindow
    /**
     * Public and possibly never set. onApplyClick checks isInitialized before calling it.
     */
    lateinit var onPriceInputListener: (Float?, Float?, String) -> Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        applyButton?.setOnClickListener { onApplyClick() }
        resetButton?.setOnClickListener { onResetClick() }
    }

    override fun onResume() {
        super.onResume()
        inputFrom.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        // The sheet closes every time it stops. dismissAllowingStateLoss lets this run even after
        // the instance state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values are bound first so the currency label holds its text before the popup measures
        // and anchors to that view.
        bindInitialValues()
        createCurrenciesPopup()
    }

    /**
     * Returns this, so it can be chained after creation, e.g.
     * newInstance(...).setPriceInputListener { from, to, cur -> }.
     */
    fun setPriceInputListener(onPriceInputListener: (priceFrom: Float?, priceTo: Float?, currency: String) -> Unit): PriceFilterSheet {
        this.onPriceInputListener = onPriceInputListener
        return this
    }

    override fun hasButtons(): Boolean {
        return true
    }

    override fun getTitleText(): String {
        return arguments?.getString(KEY_TITLE) ?: ""
    }

    override fun getLayoutResId(): Int {
        return R.layout.filter_view_bottomsheet_price
    }

    private fun bindInitialValues() {
        inputFrom.hint = arguments?.getString(KEY_PLACEHOLDER_PRICE_FROM)
        if (arguments?.containsKey(KEY_PRICE_FROM) == true) {
            // The containsKey check guards getFloat, which would otherwise return 0f for a missing
            // key.
            inputFrom.setText(DecimalFormatter.formatNullable(arguments?.getFloat(KEY_PRICE_FROM)))
        }

        inputTo.hint = arguments?.getString(KEY_PLACEHOLDER_PRICE_TO)
        if (arguments?.containsKey(KEY_PRICE_TO) == true) {
            inputTo.setText(DecimalFormatter.formatNullable(arguments?.getFloat(KEY_PRICE_TO)))
        }

        currency.text = currentCurrency
        currency.setOnClickListener { onCurrenciesClick() }
    }

    private fun createCurrenciesPopup() {
        // Without a context or a view, the method returns early and the popup stays unassigned.
        val requiredContext = this.context ?: return
        val requiredView = view ?: return

        // A view that is already laid out with no pending layout request has a valid measuredWidth
        // now, so the popup is built immediately.
        if (requiredView.isLaidOut && !requiredView.isLayoutRequested) {
            currenciesPopup = ListPopupWindow(requiredContext).apply {
                setAdapter(ArrayAdapter(requiredView.context, R.layout.filter_view_popup_item, currencies))
                anchorView = currency
                width = currency.measuredWidth
                isModal = true
                setOnItemClickListener(CurrencyItemClickListener())
            }

            return
        }

        // The popup width depends on the currency view, so wait for the first layout pass
        requiredView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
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
                        // The listener removes itself on the first layout change, so the popup is
                        // built only once.
                        view.removeOnLayoutChangeListener(this)

                        currenciesPopup = ListPopupWindow(requiredContext).apply {
                            setAdapter(ArrayAdapter(view.context, R.layout.filter_view_popup_item, currencies));
                            anchorView = currency
                            width = currency.measuredWidth
                            isModal = true
                            setOnItemClickListener(CurrencyItemClickListener())
                        };
                    }
                }
        )
    }

    private fun onApplyClick() {
        if (::onPriceInputListener.isInitialized) {
            // After removeWhitespace, text that does not parse as a float becomes null. For
            // example, "100" gives 100f, while an empty field or "1,5" gives null.
            onPriceInputListener.invoke(
                    inputFrom.text.toString().removeWhitespace().toFloatOrNull(),
                    inputTo.text.toString().removeWhitespace().toFloatOrNull(),
                    currency.text.toString()
            )
        }
        // The sheet dismisses even when no listener was set.
        dismiss()
    }

    private fun onResetClick() {
        inputFrom.setText(null)
        inputTo.setText(null)
        // Reset only changes the views. The listener hears nothing until the user taps apply.
        currency.text = defaultCurrency
    }

    private fun onCurrenciesClick() {
        currenciesPopup.show()
    }

    /**
     * An inner class, so it can reach the currency view, the list and the popup of this sheet.
     */
    private inner class CurrencyItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // A position outside the list, for example -1, falls back to the default currency
            // instead of throwing.
            currency.text = if (position in 0 until currencies.size) {
                currencies[position]
            } else {
                defaultCurrency
            }
            currenciesPopup.dismiss()
        }
    }
}
