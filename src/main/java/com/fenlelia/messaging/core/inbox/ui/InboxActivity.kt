/*
 * Hosts the inbox screen: on creation it places an InboxFragment in the root content view, and a
 * companion helper builds the intent that launches this activity.
 */
package com.fenlelia.messaging.core.inbox.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oblera.domain.messaging.ui.inbox.InboxFragment

open class InboxActivity: AppCompatActivity() {

    fun showInboxFragment() {
        val tag = InboxFragment.TAG

        // An existing fragment registered under the tag is reused rather than creating a second
        // instance.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: InboxFragment.newInstance()

        // If a different fragment type holds the tag, nothing is shown.
        if (fragment is InboxFragment) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showInboxFragment()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, InboxActivity::class.java)
        }
    }
}
