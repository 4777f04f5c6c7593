/*
 * Hosts ConversationFragment as the whole content view and passes the launch intent's extras to
 * it. onCreate puts the fragment in place, and the toolbar home item leaves the screen.
 */
package com.fenlelia.messaging.core.conversation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.oblera.domain.messaging.ui.conversation.ConversationFragment

open class ConversationActivity : AppCompatActivity() {

    private fun showConversationFragment() {
        // A fragment already registered under the tag, such as one restored after a configuration
        // change, is reused instead of building a new one from the extras.
        var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment == null) {
            fragment = ConversationFragment.newInstance(intent.extras)
        }
        // The type check skips the transaction when the tag belongs to a fragment of another type.
        if (fragment is ConversationFragment) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showConversationFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "ConversationPresenterUi"
        fun createIntent(context: Context) = Intent(context, ConversationActivity::class.java)
    }
}
