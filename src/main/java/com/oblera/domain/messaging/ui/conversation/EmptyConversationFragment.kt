package com.oblera.domain.messaging.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The conversation pane of the two-pane inbox when no conversation is open (none selected, or the
 * open one was deleted): an empty page.
 */
class EmptyConversationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        @JvmStatic
        fun create(): EmptyConversationFragment = EmptyConversationFragment()
    }
}
