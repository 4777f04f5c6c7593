/*
 * Shows a tip about paying by card. The dialog inflates its layout, and both the toolbar's
 * navigation button and the understand button close it by popping the parent fragment manager's
 * back stack.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.bump.base.VasBaseDialog

class PayCardTipDialog : VasBaseDialog() {

    companion object {
        fun newInstance(): PayCardTipDialog = PayCardTipDialog()
    }

    /**
     * lateinit views are set in onViewCreated and must not be read before it runs.
     */
    private lateinit var bUnderstand: ProgressButton
    private lateinit var toolbar: Toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pay_card_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null when the layout lacks this id, and then the !! throws straight
        // away.
        bUnderstand = view.findViewById<ProgressButton>(R.id.understandButton)!!
        toolbar = view.findViewById<Toolbar>(R.id.payCardTipToolbar)!!
        toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        bUnderstand.setOnClickListener { parentFragmentManager.popBackStack() }
    }
}
