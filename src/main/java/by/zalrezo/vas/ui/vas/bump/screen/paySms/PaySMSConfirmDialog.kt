/*
 * Shows a confirmation dialog whose button closes the hosting activity with RESULT_OK. That result
 * goes back to whichever screen started the activity for a result.
 */
package by.zalrezo.vas.ui.vas.bump.screen.paySms

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.bump.base.VasBaseDialog

internal class PaySMSConfirmDialog : VasBaseDialog() {

  companion object {
    fun newInstance() = PaySMSConfirmDialog()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.dialog_pay_sms_confirm, container, false)
    val button = view.findViewById<ProgressButton>(R.id.confirm_button)
    // The safe calls turn a click into a no-op once the dialog is no longer attached to an
    // activity.
    button.setOnClickListener {
      activity?.setResult(Activity.RESULT_OK)
      activity?.finish()
    }
    return view
  }
}
