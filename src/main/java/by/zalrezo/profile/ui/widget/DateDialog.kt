package by.zalrezo.profile.ui.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.DatePicker

import by.zalrezo.profile.R

import java.util.Calendar

import org.threeten.bp.LocalDate

class DateDialog {

    var onDateChoosed: ((date: LocalDate?) -> Unit)? = null

    private var dialog: Dialog? = null

    fun show(context: Context) {
        // A second call while the dialog is visible does nothing, so two dialogs never stack.
        if (dialog?.isShowing == true) {
            return
        }

        val view = LayoutInflater.from(context).inflate(R.layout.profile_date_dialog, null)
        val okBtn = view.findViewById<Button>(R.id.ok)!!
        val cancelBtn = view.findViewById<Button>(R.id.cancel)!!
        val datePicker = view.findViewById<DatePicker>(R.id.date)!!

        cancelBtn.setOnClickListener {
            dialog?.dismiss()
            dialog = null
        }

        okBtn.setOnClickListener {
            // Reports the date the picker currently displays, whether or not the user moved it.
            onDateChoosed?.invoke(LocalDate.of(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth))
            dialog?.dismiss()
        }

        val calendar = Calendar.getInstance()
        // The picker opens five years back, and that same instant becomes the latest date that can
        // be chosen.
        calendar.add(Calendar.YEAR, -5)
        // Calendar months run 0 to 11 while LocalDate months run 1 to 12, hence month + 1 when the
        // OK button reads the picker. The month and day passed to init are the calendar's own.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
        datePicker.maxDate = calendar.timeInMillis

        dialog = AlertDialog.Builder(context)
                .setView(view)
                .create()
        dialog?.show()
    }

    fun hide() {
        dialog?.dismiss()
    }
}
