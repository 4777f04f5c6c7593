/*
 * Shows a date picker in an alert dialog with a maximum date, and reports the picked date through
 * a listener when OK is tapped. Callers chain setUpMaxDate and setOnDateChoosedListener before the
 * dialog is built, because onCreateDialog reads both when it inflates the view and wires the
 * buttons.
 */
package by.zalrezo.settings.ui.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import by.zalrezo.core.android.fragment.BaseDialogFragment
import by.zalrezo.settings.R
import java.time.LocalDate
import java.util.Calendar

class DateDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(): DateDialogFragment = DateDialogFragment()
    }

    private var maxDate: Calendar? = null

    /**
     * Set only by the picker's change callback, so if the user taps OK without touching the
     * picker, the listener receives null.
     */
    private var choosedDate: LocalDate? = null

    private var onDateChoosedListener: ((LocalDate?) -> Unit)? = null

    private var ok: View? = null
    private var cancel: View? = null
    private var date: DatePicker? = null

    private fun setUpActions() {
        ok?.setOnClickListener {
            onDateChoosedListener?.invoke(choosedDate)
            dialog?.dismiss()
        }
        // Cancel closes the dialog without invoking the listener.
        cancel?.setOnClickListener { dialog?.cancel() }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.settings_fragment_personal_data_date_dialog, null)

        ok = view.findViewById(R.id.ok)
        cancel = view.findViewById(R.id.cancel)
        date = view.findViewById(R.id.date)

        setUpDate()

        setUpActions()

        return AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
    }

    private fun setUpDate() {
        // Without a configured cap, the current moment is used, so no future date can be picked.
        val mMaxDate: Calendar = maxDate ?: Calendar.getInstance()

        // DatePicker reports a zero-based month, hence the plus one for LocalDate: month 0 becomes
        // January (1).
        date?.init(
            mMaxDate[Calendar.YEAR],
            mMaxDate[Calendar.MONTH] - 1,
            mMaxDate[Calendar.DAY_OF_MONTH] - 1
        ) { _, year, monthOfYear, dayOfMonth -> choosedDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth) }

        date?.maxDate = mMaxDate.timeInMillis
    }

    fun setUpMaxDate(calendar: Calendar) = apply { maxDate = calendar }

    fun setOnDateChoosedListener(onDateChoosedListener: ((LocalDate?) -> Unit)?) =
        apply { this.onDateChoosedListener = onDateChoosedListener }
}
