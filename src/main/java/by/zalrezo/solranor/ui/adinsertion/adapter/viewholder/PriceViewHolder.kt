/*
 * Renders an ad form's price block as an Epoxy model: a general price field, plus optional
 * per-square-meter and regular price fields, each with its own currency selector, and a shared
 * "free" checkbox. The model's fields are set, then bind hands them to PriceHolder.bindPrice,
 * which binds the currency selector, the input attributes and the change watcher for each
 * PriceType in turn. User input goes back out through PriceListener: typed text via
 * ParameterTextWatcher, currency picks via a ListPopupWindow, and the free toggle via
 * onFreeCheckedChanged. The holder keeps one watcher and one popup per PriceType, so each rebind
 * replaces them and unbind removes the watchers.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.transition.TransitionManager
import pellemex.PelleMexItem.Price
import pellemex.PelleMexItem.PriceRegular
import pellemex.PelleMexItem.PriceSqrMeter
import by.zalrezo.solranor.R
import by.zalrezo.core.android.ktx.isContentDifferent
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import app.epoxy.base.EditTextEpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import phonemask.DecimalTextWatcher
import price.input.PriceLimitWatcher

/**
 * Holds the data for one price block; Epoxy calls bind and unbind to push it into a recycled
 * PriceHolder.
 */
abstract class PriceViewHolder : EpoxyModelWithHolder<PriceViewHolder.PriceHolder>() {

    /**
     * Must be set before the first bind, because lateinit throws if it is read while unset; its
     * currencies, currency parameter and isFree flag are also used for the optional fields.
     */
    lateinit var price: Price
    /**
     * Null means there is no square-meter field, so its container is hidden rather than bound.
     */
    var sqrPrice: PriceSqrMeter? = null
    var regularPrice: PriceRegular? = null
    lateinit var listener: PriceListener

    public override fun getDefaultLayout(): Int = R.layout.solranor_view_price

    /**
     * Full bind used for a fresh holder; all view work is done in PriceHolder.bindPrice.
     */
    override fun bind(holder: PriceHolder) {
        super.bind(holder)
        holder.bindPrice(price, sqrPrice, regularPrice, listener)
    }

    override fun bind(holder: PriceHolder, previouslyBoundModel: EpoxyModel<*>) {
        // No rebind when the free state differs from the previously bound model
        if (previouslyBoundModel is PriceViewHolder) {
            // Returning here skips super.bind, so the holder keeps the text, watchers and checkbox
            // listener from the earlier bind for this update, and bindPrice does not run with the
            // new data.
            if (previouslyBoundModel.price.isFree != price.isFree) {
                return
            }
        }
        super.bind(holder, previouslyBoundModel)
    }

    /**
     * Detaching the parameter watchers stops a recycled holder from reporting edits to this
     * model's listener.
     */
    override fun unbind(holder: PriceHolder) {
        super.unbind(holder)
        holder.removeWatchers()
    }

    /**
     * Callbacks through which the holder reports edits; the parameter value passed back tells the
     * receiver which field changed.
     */
    interface PriceListener {
        fun onNumberValueChanged(parameterValue: ParameterValue.NumberValue2, text: String)
        fun onFreeChanged(isFree: Boolean)
        fun onTextValueChanged(parameterValue: ParameterValue.TextValue, text: String)
        fun onCurrencySelected(value: ParameterValueItem, currency: ParameterValue.SingleValue)
    }

    /**
     * Selects which of the holder's three watcher and popup slots a call reads or replaces.
     */
    enum class PriceType {
        GENERAL, SQR, REGULAR
    }

    /**
     * Keeps three parallel sets of views, one per PriceType, and for each type the last popup and
     * parameter watcher it created.
     */
    class PriceHolder : EditTextEpoxyHolder() {

        private val currency: TextView by bindViewById(R.id.currency)
        private val price: InputView by bindViewById(R.id.price)
        private val currencyContainer: View by bindViewById(R.id.currencyContainer)
        private val priceWithCurrencyContainer: View by bindViewById(R.id.priceWithCurrencyContainer)
        private val currencyDropDown: View by bindViewById(R.id.currencyDropDown)
        private val freeCheckbox: SelectCheckbox by bindViewById(R.id.freeCheckbox)
        private val freeCheckboxDivider: View by bindViewById(R.id.freeCheckboxDivider)

        private val sqrCurrency: TextView by bindViewById(R.id.sqrCurrency)
        private val sqrPrice: InputView by bindViewById(R.id.sqrPrice)
        private val sqrCurrencyContainer: View by bindViewById(R.id.sqrCurrencyContainer)
        private val sqrPriceWithCurrencyContainer: View by bindViewById(R.id.sqrPriceWithCurrencyContainer)
        private val sqrCurrencyDropDown: View by bindViewById(R.id.sqrCurrencyDropDown)

        private val regularPriceCurrency: TextView by bindViewById(R.id.regularPriceCurrency)
        private val regularPrice: InputView by bindViewById(R.id.regularPrice)
        private val regularPriceCurrencyContainer: View by bindViewById(R.id.regularPriceCurrencyContainer)
        private val regularPriceWithCurrencyContainer: View by bindViewById(R.id.regularPriceWithCurrencyContainer)
        private val regularPriceDropDown: View by bindViewById(R.id.regularPriceDropDown)

        /**
         * These stay null until the item view has been laid out after a bind with a currency
         * parameter, so a click before then shows nothing.
         */
        private var generalPopup: ListPopupWindow? = null
        private var sqrPopup: ListPopupWindow? = null
        private var regularPopup: ListPopupWindow? = null

        /**
         * Stored so that exactly this instance can be removed before the next bind or on unbind.
         */
        private var generalWatcher: TextWatcher? = null
        private var sqrWatcher: TextWatcher? = null
        private var regularWatcher: TextWatcher? = null

        /**
         * Formatting watchers are added once per view creation, not per bind, and are never
         * removed. They are added before any ParameterTextWatcher, so TextView calls them first
         * for each change.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            price.editText.addTextChangedListener(DecimalTextWatcher(price.editText))
            price.editText.addTextChangedListener(PriceLimitWatcher(price.editText))
            sqrPrice.editText.addTextChangedListener(DecimalTextWatcher(sqrPrice.editText))
            sqrPrice.editText.addTextChangedListener(PriceLimitWatcher(sqrPrice.editText))
            regularPrice.editText.addTextChangedListener(DecimalTextWatcher(regularPrice.editText))
            regularPrice.editText.addTextChangedListener(PriceLimitWatcher(regularPrice.editText))
            sqrPrice.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            price.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            regularPrice.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        /**
         * The general field is always bound; the other two are bound only when present and hidden
         * otherwise. All three take currencies from the general price and use its isFree flag.
         * Helper text comes from the general price's resource id, is a fixed string for the
         * square-meter field, and is absent for the regular field.
         */
        fun bindPrice(
            price: Price,
            sqrPrice: PriceSqrMeter?,
            regularPrice: PriceRegular?,
            listener: PriceListener
        ) {
            bindCurrency(
                currencyContainer,
                currencyDropDown,
                price.currencies,
                price.currencyParameter?.values ?: emptyList(),
                price.currencyParameter,
                listener,
                PriceType.GENERAL
            )
            bindPriceFields(
                this.price,
                currency,
                priceWithCurrencyContainer,
                price.label,
                price.currency,
                price.isFree,
                price.error,
                price.helperTextRes?.let { context.getString(it) },
                price.isDecimal
            )

            bindTextWatcher(
                this.price,
                price.value,
                price.parameterValue,
                PriceType.GENERAL,
                listener
            )

            if (sqrPrice != null) {
                bindCurrency(
                    sqrCurrencyContainer, sqrCurrencyDropDown,
                    price.currencies,
                    price.currencyParameter?.values ?: emptyList(),
                    price.currencyParameter,
                    listener,
                    PriceType.SQR
                )
                bindPriceFields(
                    this.sqrPrice,
                    sqrCurrency,
                    sqrPriceWithCurrencyContainer,
                    sqrPrice.label,
                    sqrPrice.currency,
                    price.isFree,
                    sqrPrice.error,
                    context.getString(ResourcesR.string.solranor_square_meter_price_info),
                    sqrPrice.isDecimal
                )
                bindTextWatcher(
                    this.sqrPrice,
                    sqrPrice.value,
                    sqrPrice.parameterValue,
                    PriceType.SQR,
                    listener
                )
            } else {
                // Once hidden here, the container stays hidden: updateContainersVisibility touches
                // it only when a square-meter item is passed.
                sqrPriceWithCurrencyContainer.isVisible = false
            }
            if (regularPrice != null) {
                bindCurrency(
                    regularPriceCurrencyContainer,
                    regularPriceDropDown,
                    price.currencies,
                    price.currencyParameter?.values ?: emptyList(),
                    price.currencyParameter,
                    listener,
                    PriceType.REGULAR
                )
                bindPriceFields(
                    this.regularPrice,
                    regularPriceCurrency,
                    regularPriceWithCurrencyContainer,
                    regularPrice.label,
                    regularPrice.currency,
                    price.isFree,
                    regularPrice.error,
                    null,
                    regularPrice.isDecimal
                )
                bindTextWatcher(
                    this.regularPrice,
                    regularPrice.value,
                    regularPrice.parameterValue,
                    PriceType.REGULAR,
                    listener
                )
            } else {
                regularPriceWithCurrencyContainer.isVisible = false
            }

            // Bound last, after the fields have taken their visibility from isFree.
            bindFreeCheckbox(
                price,
                listener,
                sqrPrice,
                regularPrice
            )
        }

        private fun bindFreeCheckbox(
            priceItem: Price,
            listener: PriceListener,
            sqrPrice: PriceSqrMeter?,
            regularPrice: PriceRegular?
        ) {
            // The old listener is cleared before setChecked so that restoring the state from data
            // does not run onFreeCheckedChanged and send a spurious onFreeChanged.
            freeCheckbox.setOnCheckedChangeListener(null)
            freeCheckbox.setChecked(priceItem.isFree)
            freeCheckbox.setOnCheckedChangeListener { isChecked ->
                onFreeCheckedChanged(sqrPrice, regularPrice, listener, isChecked)
            }
            // Hiding the checkbox does not change its checked state, so a hidden checkbox can
            // still hold isFree = true.
            freeCheckbox.isVisible = priceItem.isShowFreeCheckbox
            freeCheckboxDivider.isVisible = priceItem.isShowFreeCheckbox
        }

        /**
         * Applies the static attributes of one field: hint, currency label, numeric input type,
         * visibility, padding, helper text and error.
         */
        private fun bindPriceFields(
            price: InputView,
            currency: TextView,
            priceWithCurrencyContainer: View,
            label: String?,
            currencyName: String?,
            isFree: Boolean,
            error: String?,
            helperText: String?,
            isDecimal: Boolean
        ) {
            price.inputLayout.hint = label
            currency.text = currencyName
            // For a decimal field this is TYPE_CLASS_NUMBER (2) or TYPE_NUMBER_FLAG_DECIMAL
            // (8192), which gives 8194; otherwise it is 2.
            val inputType = if (isDecimal) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                InputType.TYPE_CLASS_NUMBER
            }
            // Assigning inputType restarts the input method, so it is done only when the value
            // actually changes instead of on every bind.
            if (price.editText.inputType != inputType) {
                price.editText.inputType = inputType
            }
            // A free price hides the whole field and its currency selector.
            priceWithCurrencyContainer.isVisible = !isFree
            price.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            // Leaves room at the end of the input for the currency selector
            price.editText.updatePadding(right = Android.dpToPxInt(56))
            price.setHelperText(helperText)
            price.setError(error)
        }

        /**
         * The order matters: the old watcher is removed before setText and the new one is added
         * after it, so writing the model's own value into the field is not reported to the
         * listener as a user edit.
         */
        private fun bindTextWatcher(
            price: InputView,
            value: String?,
            parameterValue: ParameterValue?,
            priceType: PriceType,
            listener: PriceListener
        ) {
            when (priceType) {
                PriceType.GENERAL -> price.editText.removeTextChangedListener(generalWatcher)
                PriceType.SQR -> price.editText.removeTextChangedListener(sqrWatcher)
                PriceType.REGULAR -> price.editText.removeTextChangedListener(regularWatcher)
            }
            // The text is written only when isContentDifferent reports a difference, so a field
            // that already shows the value keeps its cursor. After a write, the cursor is moved to
            // the end.
            if (price.editText.text.toString().isContentDifferent(value)) {
                price.setText(value)
                price.editText.setSelection(price.editText.length())
            }

            // Each bind creates a new watcher tied to the current parameter value and listener,
            // and stores it in this type's slot.
            ParameterTextWatcher(parameterValue, listener).also {
                when (priceType) {
                    PriceType.GENERAL -> generalWatcher = it
                    PriceType.SQR -> sqrWatcher = it
                    PriceType.REGULAR -> regularWatcher = it
                }
                price.editText.addTextChangedListener(it)
            }
        }

        /**
         * With no currency parameter, the container becomes a plain label with no background, no
         * dropdown and no click handling. Otherwise it becomes a clickable selector whose popup is
         * created after layout.
         */
        private fun bindCurrency(
            currencyContainer: View,
            currencyDropDown: View,
            currencies: List<String>,
            currenciesItems: List<ParameterValueItem>,
            currencyParameter: ParameterValue.SingleValue?,
            listener: PriceListener,
            priceType: PriceType
        ) {
            // This resets the background and click listener that an earlier bind with a parameter
            // may have set on this recycled view.
            if (currencyParameter == null) {
                currencyContainer.visibility = View.VISIBLE
                currencyDropDown.visibility = View.GONE
                currencyContainer.background = null
                currencyContainer.setOnClickListener(null)
                return
            }
            currencyContainer.setBackgroundResource(R.drawable.solranor_bg_currency)
            currencyContainer.visibility = View.VISIBLE
            currencyDropDown.visibility = View.VISIBLE

            currencyContainer.setOnClickListener {
                showCurrencyPopup(priceType, it)
            }
            val context = context
            val holder = this
            // The popup is sized from the container's measured width, which is only known after
            // layout. Each bind builds a new popup and replaces the one stored for this type.
            itemView.doOnLayout {
                ListPopupWindow(context).apply {
                    setAdapter(
                        ArrayAdapter(
                            holder.itemView.context,
                            R.layout.solranor_view_popup_currency_item,
                            currencies
                        )
                    )
                    anchorView = currencyContainer
                    width = currencyContainer.measuredWidth
                    isModal = true
                    // The label text is taken from currencies at the position, falling back to the
                    // last entry. The item sent to the listener is taken from currenciesItems at
                    // the same position, so the two lists are matched by index.
                    setOnItemClickListener { _, _, position, _ ->
                        currency.text = currencies.getOrElse(position) { currencies.last() }
                        dismiss()
                        listener.onCurrencySelected(
                            currenciesItems[position],
                            currencyParameter
                        )
                    }
                    when (priceType) {
                        PriceType.GENERAL -> generalPopup = this
                        PriceType.SQR -> sqrPopup = this
                        PriceType.REGULAR -> regularPopup = this
                    }
                }
            }
        }

        /**
         * Hides the keyboard first, passing null when the item's context is not an Activity, then
         * shows the popup stored for the type, if one exists yet.
         */
        fun showCurrencyPopup(priceType: PriceType, view: View) {
            val context: Activity? = itemView.context as? Activity
            Android.hideKeyboard(context)
            when (priceType) {
                PriceType.GENERAL -> generalPopup?.show()
                PriceType.SQR -> sqrPopup?.show()
                PriceType.REGULAR -> regularPopup?.show()
            }
        }

        /**
         * Animates the change on the parent view. The optional containers are touched only when
         * their items exist, so an absent field is never made visible.
         */
        fun updateContainersVisibility(
            isShow: Boolean,
            sqrPrice: PriceSqrMeter?,
            regularPrice: PriceRegular?
        ) {
            TransitionManager.beginDelayedTransition(itemView.parent as ViewGroup)
            if (sqrPrice != null) {
                sqrPriceWithCurrencyContainer.isVisible = isShow
            }
            if (regularPrice != null) {
                regularPriceWithCurrencyContainer.isVisible = isShow
            }
            priceWithCurrencyContainer.isVisible = isShow
        }

        /**
         * When the box is ticked (free = true), all present price containers are hidden, and then
         * the listener is told.
         */
        private fun onFreeCheckedChanged(
            sqrPrice: PriceSqrMeter?,
            regularPrice: PriceRegular?,
            listener: PriceListener,
            free: Boolean
        ) {
            updateContainersVisibility(
                !free,
                sqrPrice,
                regularPrice
            )
            listener.onFreeChanged(free)
        }

        /**
         * Only the per-bind parameter watchers are removed; the formatting watchers from bindView
         * stay attached for the holder's lifetime.
         */
        fun removeWatchers() {
            price.editText.removeTextChangedListener(generalWatcher)
            sqrPrice.editText.removeTextChangedListener(sqrWatcher)
            regularPrice.editText.removeTextChangedListener(regularWatcher)
        }
    }

    // Passes the entered text on to the listener for the bound parameter value
    class ParameterTextWatcher(
        private val parameterValue: ParameterValue?,
        private val listener: PriceListener
    ) : TextWatcher {

        /**
         * Only the final text matters here, so both earlier callbacks do nothing.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        /**
         * A null Editable is reported as an empty string. Only NumberValue2 and TextValue are
         * forwarded; for example, "12.5" in a NumberValue2 field calls onNumberValueChanged(value,
         * "12.5"). A null or any other parameter value is ignored.
         */
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            when (val value = parameterValue) {
                is ParameterValue.NumberValue2 -> listener.onNumberValueChanged(value, text)
                is ParameterValue.TextValue -> listener.onTextValueChanged(value, text)
                else -> Unit
            }
        }
    }
}
