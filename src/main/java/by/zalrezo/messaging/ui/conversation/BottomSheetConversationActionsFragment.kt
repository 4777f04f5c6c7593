/*
 * Builds a Compose bottom sheet of conversation actions: block or unblock, report, report listing,
 * mark as spam and delete conversation. Chained setters store flags and callbacks in fields, and
 * onCreateView reads them once when it builds the content, so every setter has to run before the
 * view is created. Each listener setter wraps the caller's callback so the sheet dismisses itself
 * after the callback returns.
 */
package by.zalrezo.messaging.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetConversationActionsFragment : BottomSheetDialogFragment() {

    private var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null
    private var tertiaryAction: (() -> Unit)? = null
    private var quaternaryAction: (() -> Unit)? = null

    private var blocked: Boolean = false
    private var primaryActionVisible: Boolean = false
    private var tertiaryActionVisible: Boolean = false

    override fun getTheme(): Int {
        return by.zalrezo.re.ui.R.style.BottomSheetStyleNew
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeView {
            KufarTheme {
                // Setters map to screen slots by position: primary to mark as spam, secondary to
                // delete, tertiary to report, quaternary to report listing. Report and delete fall
                // back to a no-op when unset. Mark as spam and report listing receive null unless
                // their flag is on, and also when no listener was set: for example,
                // setTertiaryActionVisible(true) with no quaternary listener still passes null.
                showConversationActionsScreen(
                    title = if (blocked) {
                        by.zalrezo.resources.R.string.mes_conversation_action_unblock
                    } else {
                        by.zalrezo.resources.R.string.mes_conversation_action_block
                    },
                    reportClick = tertiaryAction ?: {},
                    reportListingClick = if (tertiaryActionVisible) quaternaryAction else null,
                    markAsSpamClick = if (primaryActionVisible) primaryAction else null,
                    deleteConversationClick = secondaryAction ?: {},
                    close = {
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * This flag only chooses the title string: unblock when true, block when false.
     */
    fun setBlocked(isBlocked: Boolean): BottomSheetConversationActionsFragment {
        blocked = isBlocked
        return this
    }

    fun setPrimaryActionListener(primaryAction: () -> Unit): BottomSheetConversationActionsFragment {
        this.primaryAction = {
            primaryAction.invoke()
            dismiss()
        }
        return this
    }

    fun setSecondaryActionListener(secondaryAction: () -> Unit): BottomSheetConversationActionsFragment {
        this.secondaryAction = {
            secondaryAction.invoke()
            dismiss()
        }
        return this
    }

    fun setTertiaryActionListener(tertiaryAction: () -> Unit): BottomSheetConversationActionsFragment {
        this.tertiaryAction = {
            tertiaryAction.invoke()
            dismiss()
        }
        return this
    }

    fun setQuaternaryActionListener(quaternaryAction: () -> Unit): BottomSheetConversationActionsFragment {
        this.quaternaryAction = {
            quaternaryAction.invoke()
            dismiss()
        }
        return this
    }

    fun setPrimaryActionVisible(isShow: Boolean): BottomSheetConversationActionsFragment {
        primaryActionVisible = isShow
        return this
    }

    /**
     * This flag gates the quaternary callback passed as reportListingClick. The report slot fed by
     * tertiaryAction is passed whatever this flag says.
     */
    fun setTertiaryActionVisible(isShown: Boolean): BottomSheetConversationActionsFragment {
        tertiaryActionVisible = isShown
        return this
    }

    companion object {
        fun createInstance(): BottomSheetConversationActionsFragment = BottomSheetConversationActionsFragment()
    }
}
