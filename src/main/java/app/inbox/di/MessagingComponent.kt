/*
 * Declares the messaging feature's injection entry points: one method for each fragment or bottom
 * sheet class takes that instance, and an accessor exposes the app preferences. An instance comes
 * from Factory, which needs a MessagingFeatureDependencies object, so that object must exist
 * before any screen can be injected.
 */
package app.inbox.di

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.messaging.ui.conversation.ConversationFragment
import by.zalrezo.messaging.ui.conversation.MessageActionsBottomSheet
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesActionsFragment
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesFragment
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesStopEditFragment
import by.zalrezo.messaging.ui.customtemplates.CustomTemplatesFragment
import by.zalrezo.messaging.ui.inbox.InboxFragment

abstract class MessagingComponent {

    abstract val preferences: AppPreferences

    abstract fun injectMessageActions(messageActionsFragment: MessageActionsBottomSheet)

    abstract fun injectConversation(conversationFragment: ConversationFragment)

    abstract fun injectCustomTemplatesActions(customTemplatesActionsFragment: BottomSheetCustomTemplatesActionsFragment)

    abstract fun injectBottomSheetCustomTemplates(customTemplatesFragment: BottomSheetCustomTemplatesFragment)

    abstract fun injectCustomTemplatesStopEdit(customTemplatesStopEditFragment: BottomSheetCustomTemplatesStopEditFragment)

    abstract fun injectCustomTemplates(customTemplatesFragment: CustomTemplatesFragment)

    abstract fun injectInbox(inboxFragment: InboxFragment)

    /**
     * Creation takes all outside needs as one combined object rather than as separate arguments.
     */
    interface Factory {
        fun create(messagingFeatureDependencies: MessagingFeatureDependencies): MessagingComponent
    }
}
