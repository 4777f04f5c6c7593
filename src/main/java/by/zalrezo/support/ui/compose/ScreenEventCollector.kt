/*
 * Turns each SupportEffect from the support view model into an Android action on the host
 * activity: going back, starting the chat activity, opening the reference page in a web view, or
 * handing an external app choice to openSupportApp. The helpers it calls live in SupportScreen.kt.
 */
package by.zalrezo.support.ui.compose

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import by.zalrezo.support.ui.chat.TalkMeChatActivity
import kotlinx.coroutines.flow.FlowCollector
import support.SupportEffect

internal class ScreenEventCollector(
    private val activity: Activity,
) : FlowCollector<SupportEffect> {

    override suspend fun emit(value: SupportEffect) {
        handleEvent(value)
    }

    private fun handleEvent(event: SupportEffect) {
        // NavigateBack only works when the activity is an AppCompatActivity; for any other
        // Activity the safe cast yields null and the effect is silently dropped.
        when (event) {
            is SupportEffect.NavigateBack -> {
                (activity as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
            is SupportEffect.OpenChat -> {
                val intent = TalkMeChatActivity.createIntent(activity)
                activity.startActivity(intent)
            }
            is SupportEffect.OpenReferenceInfo -> {
                openUrl(activity, "https://helpcenter.example/knowledge_base/24285")
            }
            is SupportEffect.OpenExternalApp -> {
                openSupportApp(activity, event.destination)
            }
        }
    }
}
