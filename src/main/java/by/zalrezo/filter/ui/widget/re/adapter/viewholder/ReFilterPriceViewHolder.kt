/*
 * Shows a price filter row with "from" and "to" numeric inputs and a currency selector that opens
 * a popup list. Each input gets a PriceTextWatcher that, on any edit, reads both fields and
 * reports the pair to the Listener together with the item's price parameter. The model's o9
 * override binds the holder, and its N9 override calls refreshInputs, which passes both edit texts
 * to removeTextWatchers. The currency view is enabled and opens the popup only when the item
 * offers more than one currency. Choosing an entry reports it, shows it in the currency view and
 * closes the popup.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder

import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import by.zalrezo.filter.R
import by.zalrezo.re.ui.widget.OutlineInputView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import items.FilterItems
import params.ParamValue
import utils.ViewUtils
import watchers.TextWatcherAdapter

abstract class ReFilterPriceViewHolder : EpoxyModelWithHolder<ReFilterPriceViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItems.PriceFilterItem

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun w9(): Int = 0

    override fun s9(): Int = R.layout.E

    override fun o9(holder: ViewHolder) {
        super.o9(holder)
        holder.bind(filterItem, listener)
    }

    override fun N9(holder: ViewHolder) {
        super.N9(holder)
        holder.refreshInputs()
    }

    interface Listener {
        fun onPriceRangeChanged(
            priceParameter: ParamValue.PriceParamValue,
            from: String?,
            to: String?
        )

        fun onCurrencyChanged(currenciesParameter: ParamValue.CategoryParamValue, currency: String)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val priceFrom: OutlineInputView by bind(R.id.B)

        private val priceTo: OutlineInputView by bind(R.id.m0)

        private lateinit var currenciesPopup: ListPopupWindow

        private val currency: TextView by bind(R.id.q)

        private val title: TextView by bind(R.id.l0)

        fun bind(filterItem: FilterItems.PriceFilterItem, listener: Listener) {
            title.text = filterItem.title

            bindInputs(filterItem, listener)
            bindCurrency(filterItem, listener)
            // This runs on each bind whatever the currency count, so currenciesPopup is
            // initialized once bind returns, even when the currency view stays disabled.
            setupCurrenciesPopup(filterItem, listener)
        }

        fun bindInputs(filterItem: FilterItems.PriceFilterItem, listener: Listener) {
            priceFrom.apply {
                // The watcher is added after updateText, so setting the bound text reports no
                // range change.
                updateText(editText, filterItem.priceFrom)
                addTextWatcher(editText, PriceTextWatcher(filterItem.priceParameter, listener))
                // hint and staticHint get the same string. Kotlin's lowercase() uses
                // invariant-locale rules, so the result does not depend on the device locale.
                hint = context.getString(R.string.M).lowercase()
                staticHint = context.getString(R.string.M).lowercase()
            }

            priceTo.apply {
                updateText(editText, filterItem.priceTo)
                addTextWatcher(editText, PriceTextWatcher(filterItem.priceParameter, listener))
                hint = context.getString(R.string.S).lowercase()
                staticHint = context.getString(R.string.S).lowercase()
            }
        }

        fun refreshInputs() {
            removeTextWatchers(priceFrom.editText)
            removeTextWatchers(priceTo.editText)
        }

        /**
         * One watcher type serves both inputs. Whichever field changes, it reports both current
         * texts: typing 100 into "from" while "to" holds 500 reports ("100", "500"). An empty
         * field is reported as an empty string, never as null.
         */
        inner class PriceTextWatcher(
            private val parameterValue: ParamValue.PriceParamValue,
            private val listener: Listener
        ) : TextWatcherAdapter() {

            override fun afterTextChanged(s: Editable?) {
                val from = priceFrom.editText.text.toString()
                val to = priceTo.editText.text.toString()
                listener.onPriceRangeChanged(parameterValue, from, to)
            }
        }

        /**
         * These input settings do not depend on the filter item, so they are applied here and not
         * in bind.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)

            with(priceFrom.editText) {
                // setRawInputType changes the keyboard to a decimal number pad without installing
                // a key listener, so typed characters are not filtered by it.
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                isSingleLine = true
                imeOptions = EditorInfo.IME_ACTION_DONE
            }

            with(priceTo.editText) {
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                isSingleLine = true
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

        private fun bindCurrency(filterItem: FilterItems.PriceFilterItem, listener: Listener) {
            with(currency) {
                text = filterItem.currentCurrency
                // With zero or one currency the view is disabled and no click listener is set
                // here, so it cannot open the popup.
                if (filterItem.currencies.size <= 1) {
                    isEnabled = false
                } else {
                    isEnabled = true
                    setupCurrenciesPopup(filterItem, listener)

                    setOnClickListener {
                        it.showCurrenciesPopup()
                    }
                }
            }
        }

        private fun View.showCurrenciesPopup() {
            // The popup width comes from currency.measuredWidth when it is built, which is 0 if
            // the view had not been measured yet. In that case a width of 62 dp is used.
            if (currenciesPopup.width <= 0) {
                currenciesPopup.width = ViewUtils.dp(62)
            }
            currenciesPopup.show()
            // Hides the soft keyboard, for example one left open by a price input, while the popup
            // is shown.
            ViewUtils.hideKeyboard(containerView)
        }

        private fun setupCurrenciesPopup(filterItem: FilterItems.PriceFilterItem, listener: Listener) {
            currenciesPopup = ListPopupWindow(context).apply {
                setAdapter(
                    ArrayAdapter(
                        this@ViewHolder.context, R.layout.g0, filterItem.currencies
                    )
                )
                anchorView = currency
                width = currency.measuredWidth
                // Modal, so the popup takes focus while it is open.
                isModal = true

                setOnItemClickListener { parent, view, position, id ->
                    val currency =
                        if (position in 0..(filterItem.currencies.lastIndex)) filterItem.currencies[position]
                        else filterItem.currentCurrency
                    listener.onCurrencyChanged(filterItem.currenciesParameter, currency)
                    // The qualifier is needed because the local val currency hides the holder's
                    // currency view inside this lambda.
                    this@ViewHolder.currency.text = currency
                    currenciesPopup.dismiss()
                }
            }
        }
    }
}
