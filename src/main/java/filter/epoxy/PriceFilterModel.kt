/*
 * Renders a price-range filter row with two numeric inputs and a currency picker through Epoxy.
 * bind hands the FilterItem.Price and listener to PriceHolder, which sets the title, attaches a
 * watcher to each input and builds a ListPopupWindow of currency labels anchored to the currency
 * text. An edit in either input reports both raw strings together, and a popup pick reports the
 * chosen label and shows it in the row. unbind clears the input watchers, since every bind adds
 * new ones.
 */
package filter.epoxy

import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.re.ui.widget.OutlineInputView
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder
import textwatcher.SimpleTextWatcher

@EpoxyModelClass
internal abstract class PriceFilterModel : EpoxyModelWithHolder<PriceFilterModel.PriceHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.Price

    @EpoxyAttribute
    lateinit var listener: PriceListener

    public override fun getDefaultLayout(): Int = R.layout.filter_view_price

    override fun bind(holder: PriceHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }

    override fun unbind(holder: PriceHolder) {
        super.unbind(holder)
        // Both inputs get a new PriceTextWatcher on every bind, so their watchers are cleared here
        // when the row is unbound.
        holder.releaseInputs()
    }

    internal class PriceHolder : EditTextEpoxyHolder() {

        val priceFrom by bindViewById<OutlineInputView>(R.id.fromPrice)
        val priceTo by bindViewById<OutlineInputView>(R.id.toPrice)
        private val title by bindViewById<TextView>(R.id.title)
        private val currency by bindViewById<TextView>(R.id.currency)
        /**
         * Rebuilt by setupCurrencyPopup on every bind; the currency click listener reads this
         * field at click time, so it opens the most recently built popup.
         */
        lateinit var currenciesPopup: ListPopupWindow

        /**
         * Reads both inputs rather than only the edited one, so the listener always receives the
         * full pair; e.g. typing 5 into the to field while from holds 100 reports ("100", "5").
         * Values are passed as unparsed strings and may be empty.
         */
        inner class PriceTextWatcher(
            private val parameterValue: ParameterValue.RangeInputValue,
            private val listener: PriceListener,
        ) : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                val from = priceFrom.editText.text.toString()
                val to = priceTo.editText.text.toString()
                listener.onPriceChanged(parameterValue, from, to)
            }
        }

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Configured once per view rather than per item: digits with a decimal point, one
            // line, and a Done key. setRawInputType changes the keyboard type without replacing
            // the field's key listener.
            priceFrom.editText.apply {
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                setSingleLine(true)
                imeOptions = EditorInfo.IME_ACTION_DONE
            }

            priceTo.editText.apply {
                setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                setSingleLine(true)
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

        internal fun bindItem(
            filterItem: FilterItem.Price,
            listener: PriceListener,
        ) {
            title.text = filterItem.title
            setupPriceInputs(filterItem, listener)
            bindCurrency(filterItem, listener)
            // Runs even when bindCurrency returned early, so currenciesPopup is always initialized
            // after bindItem; with more than one currency the popup is built twice and this later
            // instance is the one that gets shown.
            setupCurrencyPopup(filterItem, listener)
        }

        fun bindCurrency(
            priceItem: FilterItem.Price,
            listener: PriceListener,
        ) {
            currency.text = priceItem.defaultCurrency

            // With zero or one label there is nothing to choose, so the text only shows the
            // default currency and is disabled.
            if (priceItem.currenciesLabels.size <= 1) {
                currency.isEnabled = false
                return
            }

            currency.isEnabled = true
            setupCurrencyPopup(priceItem, listener)
            currency.setOnClickListener {
                // measuredWidth can still be 0 when the popup is built before the first layout; by
                // click time the view has a width, so a popup width of 0 is replaced by, e.g., the
                // currency view's 120 px.
                if (currenciesPopup.width <= 0) {
                    currenciesPopup.width = currency.width
                }
                currenciesPopup.show()
                Android.hideKeyboardForView(itemView)
            }
        }

        fun setupCurrencyPopup(
            priceItem: FilterItem.Price,
            listener: PriceListener,
        ) {
            // Popup rows come from currenciesLabels in order, so a clicked position indexes the
            // same list in the item listener.
            currenciesPopup = ListPopupWindow(context).apply {
                setAdapter(
                    ArrayAdapter(
                        context,
                        R.layout.filter_view_popup_item,
                        priceItem.currenciesLabels,
                    )
                )
                anchorView = currency
                width = currency.measuredWidth
                isModal = true
                // A position outside currenciesLabels falls back to defaultCurrency; the listener
                // gets the nullable currencies parameter together with the picked label.
                setOnItemClickListener(
                    AdapterView.OnItemClickListener { _, _, idx, _ ->
                        val currency =
                            priceItem
                                .currenciesLabels
                                .getOrElse(idx) { priceItem.defaultCurrency }
                        listener.onCurrencyChanged(
                            priceItem.currencies,
                            currency,
                        )
                        // The local val named currency shadows the TextView field, so the label is
                        // set through this@PriceHolder.
                        this@PriceHolder.currency.text = currency
                        currenciesPopup.dismiss()
                    }
                )
            }
        }

        fun setupPriceInputs(
            priceItem: FilterItem.Price,
            listener: PriceListener,
        ) {
            priceFrom.apply {
                // A new watcher is added on every bind and stays until releaseInputs; it is
                // attached before bindText writes the item's stored value.
                editText.addTextWatcher(PriceTextWatcher(priceItem.parameterValue, listener))
                editText.bindText(priceItem.priceFrom)
                setHint(context.getString(ResourcesR.string.from).lowercase())
                setStaticHint(context.getString(ResourcesR.string.from).lowercase())
            }

            priceTo.apply {
                editText.addTextWatcher(PriceTextWatcher(priceItem.parameterValue, listener))
                editText.bindText(priceItem.priceTo)
                setHint(context.getString(ResourcesR.string.to).lowercase())
                setStaticHint(context.getString(ResourcesR.string.to).lowercase())
            }
        }

        internal fun releaseInputs() {
            priceFrom.editText.clearWatchers()
            priceTo.editText.clearWatchers()
        }
    }

    internal interface PriceListener {

        /**
         * Receives both raw input strings, which may be empty or not valid numbers, along with the
         * range parameter they belong to.
         */
        fun onPriceChanged(
            priceParameter: ParameterValue.RangeInputValue,
            from: String,
            to: String,
        )

        /**
         * currenciesParameter is passed through from FilterItem.Price.currencies and may be null;
         * currency is the picked label or the default.
         */
        fun onCurrencyChanged(
            currenciesParameter: ParameterValue.SingleValue?,
            currency: String,
        )
    }
}
