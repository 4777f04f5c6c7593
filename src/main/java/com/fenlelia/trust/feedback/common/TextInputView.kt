/*
 * A custom text field that wraps an EditText with a character counter and a coloured bottom line,
 * limits typing to 200 characters and sorts its content into an ERROR, FOCUSED or VALID state.
 * Text edits, focus changes and the minLength and empty-input setters all go through updateState.
 * The state setter recolours the counter and the line only when the state really changes. The
 * counter text is rebuilt from the current length, the 200 limit, minLength and an optional
 * message. Colours come from a ViewTheme, which is read from XML attributes during construction or
 * passed in later through applyViewTheme.
 */
package com.fenlelia.trust.feedback.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import base.BaseLayout
import res.R
import textinput.InputState
import utils.getColorOrNull
import utils.viewById

class TextInputView(
    context: Context,
    attrs: AttributeSet
) : BaseLayout(context, attrs) {
    /**
     * Changing the minimum can turn text that is already present valid or invalid, so both the
     * counter and the state are refreshed.
     */
    var minLength: Int = 0
        set(value) {
            if (field == value) return
            field = value
            updateCounterText()
            updateState()
        }

    var characterCounterMessage: String? = null
        set(value) {
            if (field == value) return
            field = value
            updateCounterText()
        }

    var hintText: String? = null
        set(value) {
            if (field == value) return
            field = value
            inputField.hint = value
        }

    private val bottomLine: View by viewById(R.id.bottomLine)
    private val characterCounter: TextView by viewById(R.id.characterCounter)
    private val inputField: EditText by viewById(R.id.inputField)

    /**
     * Equal states return early, so repeated text or focus events with the same outcome do not
     * recolour the views again.
     */
    private var state: InputState = InputState.UNDEFINED
        set(newState) {
            if (field == newState) return
            field = newState
            updateCounterColor()
            updateBottomLineColor()
        }

    /**
     * Stays null until a theme is applied, so every colour getter falls back to 0 until then.
     */
    private var viewTheme: ViewTheme? = null

    /**
     * The error colour is read from the current theme on every use. The others are lazy: each is
     * read once, on first use, and then frozen. A theme applied after that point does not change
     * those values, and a missing colour becomes 0, which is transparent.
     */
    private val errorColor: Int get() = viewTheme?.errorColor ?: 0
    private val primaryColor: Int by lazy { viewTheme?.primaryColor ?: 0 }
    private val commentInputLineColor: Int by lazy { viewTheme?.commentInputLineColor ?: 0 }

    var onTextChanged: (() -> Unit)? = null

    /** True when the text's length is valid (empty text too, once empty input is allowed). */
    val isInputValid: Boolean
        get() = isLengthValid()

    /**
     * Starts false, so by default empty text is checked against minLength like any other length.
     */
    private var allowEmptyInput = false

    companion object {
        private const val MAX_CHAR_COUNT = 200
    }

    init {
        initFromAttributes(attrs)
    }

    fun applyViewTheme(newViewTheme: ViewTheme) {
        this.viewTheme = newViewTheme
        // The hint colour changes only when the theme supplies one; otherwise the hint keeps the
        // colour from the layout.
        newViewTheme.lightContrastColor?.let { color -> inputField.setHintTextColor(color) }
        updateCounterText()
        // INIT is neither ERROR nor FOCUSED, so both the line and the counter take
        // commentInputLineColor until the next text or focus event sets a real state.
        state = InputState.INIT
    }

    private fun initFromAttributes(attrs: AttributeSet) {
        // The layout is inflated before anything else, because the listeners and the minLength and
        // hintText setters below need the child views.
        inflate(context, R.layout.text_input_view, this)
        // Gaining focus turns a VALID state into FOCUSED, and losing focus turns it back; ERROR
        // stays whatever the focus is.
        inputField.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                updateState()
            }
        }
        inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The counter text is refreshed on every change, as well as when minLength,
            // characterCounterMessage or the theme is set.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCounterText()
                updateState()
                onTextChanged?.invoke()
            }
        })
        // The += keeps any filters the layout already set and adds the 200-character cap.
        inputField.filters += InputFilter.LengthFilter(MAX_CHAR_COUNT)
        // A missing minLength defaults to 0, and missing strings are null; the setters skip values
        // equal to the current ones, so null defaults do no work.
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.TextInputView, 0, 0)) {
            minLength = getInt(R.styleable.TextInputView_minLength, 0)
            characterCounterMessage = getString(R.styleable.TextInputView_characterCounterMessage)
            hintText = getString(R.styleable.TextInputView_hintText)
            recycle()
        }
        // When the XML carries theme attributes, they are applied during construction, so the view
        // starts in the INIT state.
        val viewTheme = ViewTheme.fromAttributes(context, attrs)
        if (viewTheme != null) applyViewTheme(viewTheme)
    }

    /** An optional field (the comment step): empty text is valid whatever the minimum length. */
    fun setAllowEmptyInput(allow: Boolean) {
        if (allowEmptyInput == allow) return
        allowEmptyInput = allow
        updateState()
    }

    private fun isLengthValid(): Boolean {
        val textLength = inputField.text.toString().length
        val maxLength = MAX_CHAR_COUNT
        // An empty field passes here before the range check. With minLength 10 and empty input
        // allowed, "" is valid but "abc" is not, because 3 is outside 10..200.
        if (textLength == 0 && allowEmptyInput) return true
        return textLength in minLength..maxLength
    }

    private fun updateBottomLineColor() {
        bottomLine.setBackgroundColor(
            when (state) {
                InputState.ERROR -> errorColor
                InputState.FOCUSED -> primaryColor
                else -> commentInputLineColor
            }
        )
    }

    private fun updateCounterColor() {
        characterCounter.setTextColor(
            when (state) {
                InputState.ERROR -> errorColor
                else -> commentInputLineColor
            }
        )
    }

    private fun updateCounterText() {
        val maxLength = MAX_CHAR_COUNT
        val textLength = inputField.text.toString().length
        // With 12 characters typed and minLength 20, the count format is filled with 12 and 200,
        // then ". " and the minimum format filled with 20 are added, then a newline and the
        // message if one is set.
        var counterText = resources.getString(R.string.character_count_format, textLength, maxLength)
        if (minLength > 0) {
            counterText += ". " + resources.getString(R.string.min_length_format, minLength)
        }
        characterCounterMessage?.let { counterText += "\n" + it }
        characterCounter.text = counterText
    }

    private fun updateState() {
        // Validity is checked first, so text that is too short shows ERROR even while the field
        // has focus.
        state = when {
            isLengthValid().not() -> InputState.ERROR
            inputField.hasFocus() -> InputState.FOCUSED
            else -> InputState.VALID
        }
    }

    fun getText() = inputField.text.toString()
    fun setText(text: String) {
        // Equal text returns early, so the TextWatcher and the onTextChanged callback do not fire
        // and the cursor is not moved.
        if (inputField.text.toString() == text) return
        inputField.setText(text)
        // Moves the cursor to the end of the new text.
        inputField.setSelection(inputField.text.length)
    }

    data class ViewTheme(
        val primaryColor: Int? = null,
        val lightContrastColor: Int? = null,
        val errorColor: Int? = null,
        val commentInputBackgroundColor: Int? = null,
        val commentInputLineColor: Int? = null
    ) {
        companion object {
            /**
             * Returns null only when attrs is null; otherwise every field holds whatever
             * getColorOrNull gives for its attribute, and the typed array is recycled after
             * reading.
             */
            fun fromAttributes(context: Context, attrs: AttributeSet?): ViewTheme? {
                if (attrs == null) return null
                val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TextInputView, 0, 0)
                val theme = ViewTheme(
                    primaryColor = a.getColorOrNull(R.styleable.TextInputView_primaryColor),
                    lightContrastColor = a.getColorOrNull(R.styleable.TextInputView_lightContrastColor),
                    errorColor = a.getColorOrNull(R.styleable.TextInputView_errorColor),
                    commentInputBackgroundColor = a.getColorOrNull(R.styleable.TextInputView_commentInputBackgroundColor),
                    commentInputLineColor = a.getColorOrNull(R.styleable.TextInputView_commentInputLineColor)
                )
                a.recycle()
                return theme
            }
        }
    }
}
