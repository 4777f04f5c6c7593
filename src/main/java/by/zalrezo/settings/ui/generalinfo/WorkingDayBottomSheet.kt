/*
 * Shows a bottom sheet for editing one day's working hours, with start and end time fields and an
 * "apply to other days" checkbox. The companion factory puts the title, weekend flag and initial
 * times into the fragment arguments, and lazy properties read them back once the views are built
 * in onActivityCreated. Text changes in either field re-evaluate the Clear and Save buttons. Save
 * validates both times, pads them, and hands them with the checkbox state to the save callback;
 * Clear calls the reset callback. Both callbacks are set through chainable setters, and both
 * actions dismiss the sheet.
 */
package by.zalrezo.settings.ui.generalinfo

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.core.android.ktx.setMaxLength
import by.zalrezo.re.ui.R.color
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.resources.R.string
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.base.TimeMaskWatcher
import textwatcher.SimpleTextWatcher
import settings.workingtime.WorkingTimeValidator
import kotlin.LazyThreadSafetyMode

internal class WorkingDayBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_IS_WEEKEND = "KEY_IS_WEEKEND"
        private const val KEY_START_TIME = "KEY_START_TIME"
        private const val KEY_END_TIME = "KEY_END_TIME"

        /**
         * Null times are stored as null in the bundle, so the fields start empty.
         */
        fun newInstance(
            title: String,
            isWeekend: Boolean,
            startTime: String?,
            endTime: String?
        ): WorkingDayBottomSheet {
            return WorkingDayBottomSheet().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_IS_WEEKEND to isWeekend,
                    KEY_START_TIME to startTime,
                    KEY_END_TIME to endTime
                )
            }
        }
    }

    override fun hasButtons(): Boolean = true
    override fun getLayoutResId(): Int = R.layout.settings_fragment_working_day
    override fun getTitleText(): String = arguments?.getString(KEY_TITLE).orEmpty()

    // startTime: String?
    private val startTime by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_START_TIME) }

    // endTime: String?
    private val endTime by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_END_TIME) }

    private val validator by lazy(LazyThreadSafetyMode.NONE) { WorkingTimeValidator() }
    /**
     * Falls back to true when no arguments exist, which selects the weekend wording for the
     * checkbox label.
     */
    private val isWeekend by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(KEY_IS_WEEKEND) ?: true }

    /**
     * Clicks anywhere on this container toggle the checkbox, not only on the checkbox itself.
     */
    private val apply by bindView<View>(R.id.applyContainer)
    private val applyCheckbox by bindView<ComposeView>(R.id.applyCheckbox)
    private val applyText by bindView<TextView>(R.id.applyText)

    // start: InputView
    private val start by bindView<InputView>(R.id.start)

    // end: InputView
    private val end by bindView<InputView>(R.id.end)

    // applyChecked: MutableState<Boolean>
    private var applyChecked: MutableState<Boolean> = mutableStateOf(false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        setUpCheckBox()
        applyText.text = if (isWeekend) {
            getString(string.settings_general_info_apply_weekend)
        } else {
            getString(string.settings_general_info_apply_non_weekend)
        }
        apply.setOnClickListener { toggleApply(it) }
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) = onInputChanged()
        }

        // Both fields get the mask watcher before the button watcher, so the mask runs first on
        // each edit. Five characters fit a time such as "18:30".
        start.editText.run {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            addTextChangedListener(TimeMaskWatcher(this))
            addTextChangedListener(watcher)
            setHint(string.settings_general_info_working_time_hint)

            setMaxLength(5)
        }

        end.editText.run {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            addTextChangedListener(TimeMaskWatcher(this))
            addTextChangedListener(watcher)
            setHint(string.settings_general_info_working_time_hint)

            setMaxLength(5)
        }

        start.setText(startTime)
        end.setText(endTime)

        resetButton?.setText(string.settings_clear)
        applyButton?.setText(string.settings_save)
        applyButton?.setOnClickListener { onSaveClicked(it) }
        resetButton?.setOnClickListener { onResetClicked(it) }
    }

    /**
     * Flips the shared state; the Compose checkbox reads it and redraws.
     */
    private fun toggleApply(@Suppress("UNUSED_PARAMETER") v: View) {
        applyChecked.value = applyChecked.value != true
    }

    private fun onSaveClicked(@Suppress("UNUSED_PARAMETER") v: View) = save()

    /**
     * Dismisses even when no reset callback was set.
     */
    private fun onResetClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        onResetClick?.invoke()
        dismiss()
    }

    private fun onInputChanged() {
        updateButtons()
    }

    /**
     * Clear needs at least one non-empty field, while Save needs both. For example, start "9:00"
     * with end empty enables Clear only. Without a context, for example after the fragment is
     * detached, the text colour falls back to black.
     */
    private fun updateButtons() {
        val clearButtonEnabled = !start.editText.text.isNullOrEmpty() || !end.editText.text.isNullOrEmpty()
        val clearTextRes = if (clearButtonEnabled) {
            color.secondary_text
        } else {
            color.tertiary_text
        }
        resetButton?.setTextColor(
            context?.let { ContextCompat.getColor(it, clearTextRes) }
                ?: Color.BLACK
        )
        resetButton?.isEnabled = clearButtonEnabled

        val saveButtonEnabled = !start.editText.text.isNullOrEmpty() && !end.editText.text.isNullOrEmpty()
        val saveTextRes = if (saveButtonEnabled) {
            color.zalrezo_green
        } else {
            color.zalrezo_green_disabled
        }
        applyButton?.setTextColor(
            context?.let { ContextCompat.getColor(it, saveTextRes) }
                ?: Color.BLACK
        )
        applyButton?.isEnabled = saveButtonEnabled
    }

    /**
     * Old errors are removed first, so a field that is now valid loses its message. Both fields
     * are validated before the early return, so both errors show at once. A non-null validator
     * result is used as a string resource id.
     */
    private fun save() {
        start.setError(null)
        end.setError(null)
        val startError: Int? = validator.validateWorkingTime(start.editText.text.toString())
        val endError: Int? = validator.validateWorkingTime(end.editText.text.toString())

        startError?.let { start.setError(getString(it)) }
        endError?.let { end.setError(getString(it)) }
        if (startError != null || endError != null) {
            return
        }

        var startTime = start.editText.text.toString()
        var endTime = end.editText.text.toString()
        // Adds exactly one leading zero to any shorter value, so "9:30" becomes "09:30".
        if (startTime.length < 5) {
            startTime = "0$startTime"
        }
        if (endTime.length < 5) {
            endTime = "0$endTime"
        }

        // Sends the values and dismisses the sheet. If no save callback was set, the sheet still
        // closes and nothing is reported.
        onSaveClick?.invoke(startTime, endTime, applyChecked.value)
        dismiss()
    }

    // onResetClick: () -> Unit
    private var onResetClick: (() -> Unit)? = null
    /**
     * Returns this so it can be chained with setOnSaveClick after newInstance. The callback lives
     * only in this instance and is not stored in the arguments.
     */
    fun setOnResetClick(onResetClick: () -> Unit): WorkingDayBottomSheet {
        this.onResetClick = onResetClick
        return this
    }

    // onSaveClick: (String, String, Boolean) -> Unit
    private var onSaveClick: ((String, String, Boolean) -> Unit)? = null
    /**
     * The parameters are the padded start time, the padded end time, and whether "apply to other
     * days" was checked.
     */
    fun setOnSaveClick(onSaveClick: (String, String, Boolean) -> Unit): WorkingDayBottomSheet {
        this.onSaveClick = onSaveClick
        return this
    }

    private fun setUpCheckBox() {
        // Checking the box in Compose writes to the same state that toggleApply flips, so both
        // inputs stay in sync.
        applyCheckbox.setContent {
            KufarTheme {
                Checkbox(
                    checked = applyChecked.value,
                    onCheckedChange = { applyChecked.value = it },
                    modifier = Modifier.size(32.dp)
                )
            }
        }
    }
}
