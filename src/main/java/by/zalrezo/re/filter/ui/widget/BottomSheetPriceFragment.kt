/*
 * Shows a bottom sheet where the user enters a price range and picks a currency from a popup list.
 * newInstance packs everything into the arguments bundle, and the lazy properties and setUpPrice
 * read it back. onViewCreated fills the inputs and builds the popup, and onActivityCreated wires
 * the apply and reset buttons. Apply parses both inputs to nullable floats, hands them with the
 * shown currency to the listener, then dismisses.
 */
package by.zalrezo.re.filter.ui.widget

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat

import by.zalrezo.re.core.formatter.NumberFormatter
import by.zalrezo.re.core.kotlin.extensions.removeWhiteSpace
import by.zalrezo.re.filter.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment

class BottomSheetPriceFragment :
  BaseBottomSheetFragment() {

  private val inputFrom: EditText by bindView(R.id.inputFrom)
  private val inputTo: EditText by bindView(R.id.inputTo)
  private val currency: TextView by bindView(R.id.currency)
  /**
   * Must be assigned, directly or through the chaining setter below, before apply is clicked; the
   * apply handler invokes it without a check.
   */
  lateinit var onPriceInputListener: ((from: Float?, to: Float?, currency: String) -> Unit)

  override val layout: Int
    get() = R.layout.filter_view_bottomsheet_price

  override val title: String
    get() = arguments?.getString(KEY_TITLE) ?: ""

  private val currencies: List<String> by lazy {
    // A missing arguments bundle or key yields an empty list.
    arguments?.getStringArrayList(KEY_CURRENCIES) ?: emptyList<String>()
  }

  private val defaultCurrency: String by lazy {
    // When the key is absent this takes the first currency, so currencies must then be non-empty.
    arguments?.getString(KEY_DEFAULT_CURRENCY) ?: currencies[0]
  }

  private val currentCurrency: String by lazy {
    arguments?.getString(KEY_CURRENCY) ?: currencies[0]
  }
  
  private lateinit var currenciesPopup: ListPopupWindow

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    applyButton?.setOnClickListener {
      // Text that toFloatOrNull cannot parse after removeWhiteSpace, including empty input, is
      // passed as null, meaning that bound is unset.
      onPriceInputListener.invoke(inputFrom.text.toString().removeWhiteSpace().toFloatOrNull(),
              inputTo.text.toString().removeWhiteSpace().toFloatOrNull(),
              currency.text.toString()
      )
      dismiss()
    }

    resetButton?.setOnClickListener {
      // Reset restores defaultCurrency rather than the currency the sheet opened with.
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
    // Bundle.getFloat returns 0 for a missing key, so containsKey separates "no price" from a
    // price of 0 and leaves the field empty for the former.
    if (arguments?.containsKey(KEY_PRICE_FROM) == true) inputFrom.setText(NumberFormatter.formatNumber(arguments?.getFloat(KEY_PRICE_FROM)))
    inputTo.hint = arguments?.getString(KEY_PLACEHOLDER_PRICE_TO)
    if (arguments?.containsKey(KEY_PRICE_TO) == true) inputTo.setText(NumberFormatter.formatNumber(arguments?.getFloat(KEY_PRICE_TO)))

    currency.text = currentCurrency
    currency.setOnClickListener {
      // Relies on setUpPopup having already assigned currenciesPopup, either at once or after the
      // first layout.
      currenciesPopup.show()
    }
  }

  // The popup takes the measured width of the currency view, so it is built only after layout.
  private fun setUpPopup() {
    // With no context or view, no popup is built.
    context?.let { context ->
      view?.let { view ->
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
          currenciesPopup = ListPopupWindow(context).apply {
            setAdapter(ArrayAdapter(view.context,
                    R.layout.filter_view_popup_item,
                    currencies
            ))
            anchorView = currency
            width = currency.measuredWidth
            isModal = true
            setOnItemClickListener(
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                      currency.text = if (position in 0..currencies.lastIndex) currencies[position] else defaultCurrency
                      currenciesPopup.dismiss()
                    })
          }
        } else {
          // Otherwise the popup is built on the next layout pass, when measurements exist.
          view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
              view: View,
              left: Int,
              top:
              Int,
              right: Int,
              bottom: Int,
              oldLeft: Int,
              oldTop: Int,
              oldRight: Int,
              oldBottom: Int
            ) {
              // Removing the listener first means the popup is built once, not on every later
              // layout change.
              view.removeOnLayoutChangeListener(this)

              currenciesPopup = ListPopupWindow(context).apply {
                setAdapter(ArrayAdapter(view.context,
                        R.layout.filter_view_popup_item,
                        currencies
                ))
                anchorView = currency
                width = currency.measuredWidth
                isModal = true
                setOnItemClickListener(
                        AdapterView.OnItemClickListener { _, _, position, _ ->
                          currency.text = if (position in 0..currencies.lastIndex) currencies[position] else defaultCurrency
                          currenciesPopup.dismiss()
                        })
              }
            }
          })
        }
      }
    }
  }

  override fun addButtons(): Boolean = true

  /**
   * Returns this so it can chain onto newInstance, e.g. newInstance(...).onPriceInputListener {
   * from, to, cur -> }.
   */
  fun onPriceInputListener(listener: ((from: Float?, to: Float?, currency: String) -> Unit)): BottomSheetPriceFragment {
    this.onPriceInputListener = listener
    return this
  }

  companion object {

    fun newInstance(
      title: String,
      priceFrom: Pair<String, Float?>,
      priceTo: Pair<String, Float?>,
      currencies: List<String>,
      currentCurrency: String,
      defaultCurrency: String
    ): BottomSheetPriceFragment {
      val bundle = Bundle().apply {
        putString(KEY_TITLE, title)

        putString(KEY_PLACEHOLDER_PRICE_FROM, priceFrom.first)
        // A null price is left out of the bundle, so setUpPrice leaves that input empty and shows
        // only its hint.
        priceFrom.second?.let { putFloat(KEY_PRICE_FROM, it) }

        putString(KEY_PLACEHOLDER_PRICE_TO, priceTo.first)
        priceTo.second?.let { putFloat(KEY_PRICE_TO, it) }

        putString(KEY_CURRENCY, currentCurrency)
        putString(KEY_DEFAULT_CURRENCY, defaultCurrency)
        // putStringArrayList needs an ArrayList, so the list is copied into one.
        putStringArrayList(KEY_CURRENCIES, ArrayList(currencies))
      }

      val fragment = BottomSheetPriceFragment()
      fragment.arguments = bundle
      return fragment
    }

    private const val KEY_PLACEHOLDER_PRICE_FROM = "KEY_PLACEHOLDER_PRICE_FROM"
    private const val KEY_PLACEHOLDER_PRICE_TO = "KEY_PLACEHOLDER_PRICE_TO"
    private const val KEY_PRICE_FROM = "KEY_PRICE_FROM"
    private const val KEY_PRICE_TO = "KEY_PRICE_TO"
    private const val KEY_CURRENCY = "KEY_CURRENCY"
    private const val KEY_DEFAULT_CURRENCY = "KEY_DEFAULT_CURRENCY"
    private const val KEY_TITLE = "KEY_TITLE"
    private const val KEY_CURRENCIES = "KEY_CURRENCIES"
  }
}
