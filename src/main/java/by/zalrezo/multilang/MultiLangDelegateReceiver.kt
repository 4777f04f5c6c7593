/*
 * Recreates the held activity whenever a language-changed broadcast reaches it.
 */
package by.zalrezo.multilang

import android.app.Activity

class MultiLangDelegateReceiver(private val activity: Activity) : LanguageChangedReceiver() {

    override fun onLanguageChanged() {
        activity.recreate()
    }
}
