/*
 * Shows an information dialog built from the signup_dialog_info layout, whose close and ok
 * controls both dismiss it.
 */
package by.zalrezo.signup.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import by.zalrezo.signup.R

class SignupInfoDialog(private val context: Context) {

    private var dialog: Dialog? = null

    @SuppressLint("InflateParams")
    fun show() {
        // Does nothing while the dialog is already showing. A dismissed dialog is shown again as
        // it is rather than rebuilt, so the layout is inflated only once.
        if (dialog?.isShowing != true) {
            dialog?.apply { dialog?.show() } ?: let {
                val viewRegistration =
                    LayoutInflater.from(context).inflate(R.layout.signup_dialog_info, null, false).apply {
                        // The listeners read the dialog field when clicked, and by then the
                        // assignment below has already run.
                        findViewById<ImageView>(R.id.close)?.setOnClickListener { dialog?.dismiss() }
                        findViewById<Button>(R.id.ok)?.setOnClickListener { dialog?.dismiss() }
                    }
                dialog = AlertDialog.Builder(context)
                    .setView(viewRegistration)
                    .show()
            }
        }
    }

}
