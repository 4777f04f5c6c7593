/*
 * Abstract broadcast receiver that calls onLanguageChanged only for the language-changed action
 * string and ignores every other intent; subclasses decide how to react.
 */
package by.zalrezo.multilang

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class LanguageChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "by.zalrezo.by.zalrezo.multilang.action_language_changed") {
            onLanguageChanged()
        }
    }

    abstract fun onLanguageChanged()

    companion object
}
