/*
 * Hosts a single ConversationFragment over the whole content area, built from the launch intent's
 * extras, and closes when the toolbar home button is pressed.
 */
package com.oblera.domain.messaging.ui.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

open class ConversationActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, ConversationActivity::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachPresenterFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
            if (item.itemId == android.R.id.home) {
                onBackPressed()
                finish()
                true
            }
            else super.onOptionsItemSelected(item)

    private fun attachPresenterFragment() {
        // A fragment already registered under this tag, as after recreation, is reused instead of
        // building a second one; if the tag holds a fragment of another type, nothing is attached.
        val fragment = supportFragmentManager.findFragmentByTag("ConversationPresenterUi") ?: ConversationFragment.newInstance(intent.extras)

        if (fragment is ConversationFragment) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, fragment, "ConversationPresenterUi")
                    .commit()
        }
    }
}
