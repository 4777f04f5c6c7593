/*
 * Presents a date picker inside an AlertDialog and hands the chosen date back through a callback.
 * Callers configure it with the chainable setters, an optional starting calendar and the listener,
 * before the dialog is created. This order matters because onCreateDialog reads the calendar once
 * while building the views. The picker's change callback keeps selectedDate current; OK passes
 * that value to the listener and dismisses, while Cancel only cancels the dialog.
 */
package by.zalrezo.settings.ui.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import by.zalrezo.settings.R
import app.fragment.ViewBindingDialogFragment
import java.time.LocalDate
import java.util.Calendar

class DatePickerBottomSheet : ViewBindingDialogFragment() {

    private var onDateChosenListener: ((LocalDate?) -> Unit)? = null

    private var okButton: View? = null
    private var cancelButton: View? = null
    private var datePicker: DatePicker? = null

    private var calendar: Calendar? = null
    /**
     * Stays null until the picker reports a change, so pressing OK without touching the picker
     * passes null to the listener.
     */
    private var selectedDate: LocalDate? = null

    /**
     * The view is inflated with no parent because the AlertDialog supplies its own container
     * through setView, which is why the inflation lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater
            .from(context)
            .inflate(R.layout.settings_fragment_personal_data_date_dialog, null)
        okButton = dialogView.findViewById(R.id.ok)
        cancelButton = dialogView.findViewById(R.id.cancel)
        datePicker = dialogView.findViewById(R.id.date)
        initDatePicker()
        bindButtons()

        return AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
    }

    private fun bindButtons() {
        okButton?.setOnClickListener {
            onOkClicked()
        }

        cancelButton?.setOnClickListener {
            onCancelClicked()
        }
    }

    /**
     * The listener runs before the dialog is dismissed, so it sees the date while the fragment is
     * still showing.
     */
    private fun onOkClicked() {
        onDateChosenListener?.invoke(selectedDate)
        dialog?.dismiss()
    }

    private fun onCancelClicked() {
        dialog?.cancel()
    }

    /**
     * DatePicker counts months from 0, while LocalDate counts them from 1, hence the + 1. For
     * example, picker month 0 with day 15 becomes LocalDate month 1, day 15.
     */
    private fun onDateChanged(@Suppress("UNUSED_PARAMETER") view: DatePicker?, year: Int, month: Int, day: Int) {
        selectedDate = LocalDate.of(year, month + 1, day)
    }

    private fun initDatePicker() {
        // Without a calendar from setCalendar, the current moment is used.
        val calendar = calendar ?: Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] - 1
        val day = calendar[Calendar.DAY_OF_MONTH] - 1
        datePicker?.init(
            year,
            month,
            day
        ) { picker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int -> onDateChanged(picker, selectedYear, selectedMonth, selectedDay) }
        // The calendar's own time becomes the upper limit, so no later date can be picked.
        datePicker?.maxDate = calendar.timeInMillis
    }

    /**
     * Takes effect only when called before the dialog is created, because initDatePicker reads it
     * there.
     */
    fun setCalendar(calendar: Calendar): DatePickerBottomSheet {
        this.calendar = calendar
        return this
    }

    fun setOnDateChosenListener(onDateChoosedListener: ((LocalDate?) -> Unit)?): DatePickerBottomSheet {
        this.onDateChosenListener = onDateChoosedListener
        return this
    }

    companion object {
        fun newInstance(): DatePickerBottomSheet {
            return DatePickerBottomSheet()
        }
    }
}
