/*
 * Returns the same fragment it was built with as the owner on every call.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.fragment.app.Fragment

private class ConversationFragmentOwnerProducer(
    private val activity: Fragment
): Function0<Fragment> {

    override fun invoke(): Fragment {
        return activity
    }
}
