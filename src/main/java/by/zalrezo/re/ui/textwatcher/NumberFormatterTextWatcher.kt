/*
 * Reformats a numeric EditText with grouping separators as the user types, keeping any fraction
 * digits that were typed. onTextChanged records whether a decimal separator is present.
 * afterTextChanged then strips grouping separators, parses the number and writes it back in the
 * matching format.
 */
package by.zalrezo.re.ui.textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import timber.log.Timber
import java.text.DecimalFormat
import java.text.ParseException

class NumberFormatterTextWatcher(private val et: EditText) : TextWatcher {

	private val df = DecimalFormat("#,###.##").apply { isDecimalSeparatorAlwaysShown = true }
	private val dfnd = DecimalFormat("#,###")
	private var hasFractionalPart = false

	override fun afterTextChanged(s: Editable) {
		// Detached so the setText calls below don't re-enter this method; it is re-attached at the
		// end even when parsing fails.
		et.removeTextChangedListener(this)
		try {
			val inilen = et.text.length
			val v = s.toString().replace(df.decimalFormatSymbols.groupingSeparator.toString(), "")
			val n = df.parse(v)
			val cp = et.selectionStart
			if (hasFractionalPart) {
				// Shows as many fraction digits as were typed, up to the pattern's two. For
				// example, "1234.5" has one digit after the separator and becomes "1,234.5".
				df.minimumFractionDigits = minOf(v.substringAfter(df.decimalFormatSymbols.decimalSeparator).length, df.maximumFractionDigits)
				et.setText(df.format(n))
			} else {
				et.setText(dfnd.format(n))
			}
			// Shift the caret by the number of grouping separators added or removed
			val endlen = et.text.length
			val sel = cp + (endlen - inilen)
			if (sel > 0 && sel <= et.text.length) {
				et.setSelection(sel)
			} else {
				et.setSelection(et.text.length - 1)
			}
		} catch (nfe: NumberFormatException) {
			Timber.e(nfe)
		} catch (ee: ParseException) {
			Timber.e(ee)
		}
		et.addTextChangedListener(this)
	}

	override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		// The fraction check uses the locale's decimal separator.
		hasFractionalPart = s.toString().contains(df.decimalFormatSymbols.decimalSeparator.toString())
	}

	companion object {
		private const val TAG = "NumberFormatterTextWatcher"
	}
}
