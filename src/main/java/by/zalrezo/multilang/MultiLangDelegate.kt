/*
 * Makes an activity recreate itself on a language-changed local broadcast by registering a
 * MultiLangDelegateReceiver with LocalBroadcastManager for the same action string that
 * LanguageChangedReceiver checks. create returns null when isAtLeastTiramisu() is true, so callers
 * must handle having no delegate.
 */
package by.zalrezo.multilang

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import multilang.isAtLeastTiramisu

class MultiLangDelegate private constructor(activity: Activity) {

    private var _activity: Activity? = activity
    private val activity: Activity
        get() = _activity!!

    private val langChangedReceiver: BroadcastReceiver = MultiLangDelegateReceiver(activity)

    fun register() {
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(langChangedReceiver, IntentFilter("by.zalrezo.by.zalrezo.multilang.action_language_changed"))
    }

    fun unregister() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(langChangedReceiver)
        // Clearing the reference stops the delegate holding the activity; after this, register or
        // unregister throws NullPointerException.
        _activity = null
    }

    companion object {
        fun create(activity: Activity): MultiLangDelegate? {
            return if (isAtLeastTiramisu()) null else MultiLangDelegate(activity)
        }
    }
}
