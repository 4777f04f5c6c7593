/*
 * Alert layout that only switches between VISIBLE and GONE. showAndTrack runs its callback only on
 * a move from GONE to VISIBLE, so repeated calls track once, and an INVISIBLE view is left
 * unchanged.
 */
package com.fenlelia.messaging.core.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ConversationAlertView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    fun hide() {
        if (visibility == VISIBLE) {
            visibility = GONE
        }
    }

    fun showAndTrack(trackShowConversationAlert: () -> Unit) {
        if (visibility == GONE) {
            visibility = VISIBLE
            trackShowConversationAlert.invoke()
        }
    }
}
