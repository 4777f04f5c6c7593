/*
 * Opens the action's "url" parameter in the in-app web view screen, and execute starts the intent
 * only when one was built.
 */
package by.zalrezo.actions.url

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import javax.inject.Inject

class OpenUrlAction(actionData: ActionData) : Action(actionData) {

    @Inject
    lateinit var mediator: Mediator

    companion object {
        private const val KEY_URL = "url"
    }

    override fun intent(context: Context): Intent? {
        getActionsFeatureComponent(context).inject(this)

        // The safe cast gives null for a missing key or a non-String value, and a null or empty
        // url then yields no intent.
        val url: String? = actionData.params[KEY_URL] as? String

        if (!url.isNullOrEmpty())
            return WebViewActivity.openUrl(context, url)

        return null
    }

    override fun execute(context: Context) {
        intent(context)?.let { context.startActivity(it) }
    }
}
