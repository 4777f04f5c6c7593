/*
 * Alert bar that hides only from VISIBLE and shows only from GONE, so an INVISIBLE view is left as
 * it is.
 */
package com.oblera.domain.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class ConversationAlertView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    fun hide() {
        if (this.visibility == View.VISIBLE) {
            this.visibility = View.GONE
        }
    }

    fun showWithTracking(trackShowConversationAlert: () -> Unit) {
        if (this.visibility == View.GONE) {
            this.visibility = View.VISIBLE
            // Fires only on an actual change from GONE to VISIBLE, so repeated calls don't track
            // twice.
            trackShowConversationAlert()
        }
    }
}
