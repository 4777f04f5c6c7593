package com.oblera.domain.messaging.ui.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oblera.domain.messaging.ui.inbox.InboxFragment

open class InboxActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds an explicit intent for this activity, with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, InboxActivity::class.java)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInboxFragment()
    }

    fun showInboxFragment() {

        // Reusing the fragment found under the inbox tag avoids stacking a second inbox after
        // recreation, since the fragment manager restores fragments on its own when
        // savedInstanceState is non-null.
        val messagingFragment = supportFragmentManager.findFragmentByTag(InboxFragment.TAG)
                ?: InboxFragment.newInstance()

        // Only an InboxFragment is committed; anything else found under the tag is left as is.
        if (messagingFragment is InboxFragment) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, messagingFragment, InboxFragment.TAG)
                    .commit()
        }
    }
}
