/*
 * A single phone entry view that displays the local part of a number with its first two digits in
 * parentheses. It reports the number with "375" prepended and the parentheses removed. A text
 * watcher adds or strips the parentheses as the user types and marks the field dirty whenever it
 * is non-empty. validate only checks dirty fields. A click, gaining focus or any text change
 * clears the error display. inflateView runs init before setUp because the watcher attaches to the
 * EditText that init finds.
 */
package se.alvotia.belarus.component.phone

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import se.alvotia.belarus.R
import se.alvotia.belarus.component.SectionParameterEx
import se.alvotia.belarus.component.phone.validator.PhoneValidator
import se.alvotia.belarus.models.other.SectionData
import se.alvotia.belarus.models.other.SectionParameter
import se.alvotia.belarus.utils.AnimationUtil

class PhoneInputField(ctx: Context, attrs: AttributeSet?) : SectionParameterEx(ctx, attrs) {

    companion object {
        /**
         * Matches either parenthesis character so that getPhone can strip them.
         */
        val regex = "[)(]".toRegex()
    }

    val TAG = PhoneInputField::class.simpleName

    private lateinit var textInput: EditText

    /**
     * A one-shot flag. It is set when the watcher deletes a leading "(" at length 3, so that the
     * nested length-2 pass caused by that delete leaves the digits without braces.
     */
    var shouldAppendBraces = true

    /**
     * Set by the watcher after each edit, including text put in by setPhone, and read by validate.
     */
    var dirty = false

    override fun setParameter(parameter: SectionParameter?) {
    }

    override fun getLayoutResID() : Int {
        return -1
    }

    override fun inflateView(context: Context) {
        init()
        setUp()
    }

    override fun getSectionValue(): SectionData {
        return SectionData(getPhone())
    }

    fun getPhone(): String {

        // Example: text "(29)1234567" gives "375291234567", and an empty field gives just "375".
        return "375" + textInput.text.toString().replace(regex, "")
    }

    override fun setSectionValue(data: SectionData) {
        setPhone(data.getValue() as String?)
    }

    override fun setEnabled(enable: Boolean) {
        // Posted to the view's queue rather than applied at once. The background and text colours
        // are reset whatever enable is.
        this.post {
            textInput.setEnabled(enable)
            textInput.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            textInput.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
        }
    }

    fun setPhone(oldPhoneNum: String?) {
        oldPhoneNum?.let {
            // Strip the country code and show the two-digit operator code in braces
            val phoneNum = it.removePrefix("+").removePrefix("375")
            // Example: "+375291234567" becomes "291234567" and is shown as "(29)1234567". A
            // one-character remainder such as "2" is shown as is.
            textInput.setText(if (phoneNum.length < 2) phoneNum else "(${phoneNum.substring(0, 2)})${phoneNum.substring(2, phoneNum.length)}")
        } ?: run {
            // A null number clears the field.
            textInput.setText(oldPhoneNum)
        }
    }

    override fun setErrorText(errorText: String?) {
        textInput.requestFocus()
        errorText?.isBlank()
        AnimationUtil.expandView(mErrorTitle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mErrorTitle.text = Html.fromHtml(errorText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            mErrorTitle.text = Html.fromHtml(errorText)
        }
    }

    override fun clearErrorTitle() {
        mErrorTitle.getText()?.isBlank()
        AnimationUtil.collapseView(mErrorTitle)
        mErrorTitle.text = null
        textInput.error = null
    }

    fun validate(validator: PhoneValidator): Boolean {
        // A field that was never typed into, or was emptied, passes without running the validator.
        if (dirty) {
            // -1 means the phone passed validation, otherwise it is an error string resource
            val preValidatePhone = validator.preValidatePhone(getPhone())
            if (preValidatePhone != -1) {
                setErrorText(context.getString(preValidatePhone))
                return false
            }
        }
        return true
    }

    private fun init() {
        orientation = LinearLayout.HORIZONTAL
        val view = LayoutInflater.from(context)
                .inflate(R.layout.phone_input_layout, this, true)

        textInput = view.findViewById(R.id.phone)
        // mErrorTitle is assigned here, and setErrorText and clearErrorTitle both rely on it.
        mErrorTitle = view.findViewById<TextView>(R.id.error_title) as TextView
    }

    private fun setUp() {

        textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearErrorTitle()
                val len = s.toString().length

                // Wrap the first two digits (operator code) in braces while typing
                if (len == 2) {
                    if (!shouldAppendBraces) {
                        shouldAppendBraces = true
                        return
                    }
                    // append and insert re-enter this watcher. "29)" has length 3 but already
                    // contains ")", and "(29)" has length 4, so neither pass changes anything
                    // further.
                    if (!s.toString().contains("(") && !s.toString().contains(")")) {
                        s?.append(")")
                        s?.insert(0, "(")
                    }
                } else if (s.toString().length == 3) {
                    // Example: deleting ")" from "(29)" leaves "(29", and the nested pass at
                    // length 2 then keeps it as "29".
                    if (s.toString().startsWith("(")) {
                        shouldAppendBraces = false
                        s?.delete(0, 1)
                    } else if (!s.toString().contains(")")) {
                        // Covers three digits arriving at once. "291" becomes "29)1" and then
                        // "(29)1", and the re-entered passes at lengths 4 and 5 make no further
                        // change.
                        s?.insert(2, ")")
                        s?.insert(0, "(")
                    }
                }
                // Runs after the brace edits, so dirty reflects the final text. The nested pass
                // that returns early skips this line, but the outer pass still reaches it.
                dirty = !(s.isNullOrEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        textInput.setOnClickListener {
            clearErrorTitle()
        }

        textInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                clearErrorTitle()
            }
        }
    }
}
