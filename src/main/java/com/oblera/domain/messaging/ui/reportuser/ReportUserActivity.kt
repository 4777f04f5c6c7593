/*
 * Hosts ReportUserFragment as the activity's whole content and passes on the intent extras, which
 * createIntentWithItem fills with the partner id, item type and item id. The Up button closes the
 * screen.
 */
package com.oblera.domain.messaging.ui.reportuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import reportuser.ReportUserFragment

/**
 * Simple activity that can be started to report an user disregarding in what flow of
 * the messaging the user want to report a discussion partner.
 */
open class ReportUserActivity : AppCompatActivity() {

	companion object {
		fun createIntent(context: Context) = Intent(context, ReportUserActivity::class.java)
		fun createIntentWithItem(context: Context, partnerId: String, itemType: String, itemId: String) = createIntent(context).apply {
			putExtra("PARTNER_ID", partnerId)
			putExtra("ITEM_TYPE", itemType)
			putExtra("ITEM_ID", itemId)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		showReportUserFragment()
	}

	override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
		android.R.id.home -> {
			// The back press is followed by an explicit finish, so the activity closes even if the
			// back handling does not end it.
			onBackPressed()
			finish()
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	fun showReportUserFragment() {
		val fragmentManager = supportFragmentManager
		val fragmentTag = ReportUserFragment.TAG
		// A fragment already registered under the tag, for example after recreation, is reused;
		// otherwise a new one is built from the extras.
		val reportFragment = fragmentManager.findFragmentByTag(fragmentTag)?.run { this } ?: ReportUserFragment.newInstance(intent.extras)
		// The tag lookup can return any Fragment, so only a ReportUserFragment gets placed.
		if (reportFragment is ReportUserFragment) {
			fragmentManager.beginTransaction()
					.replace(android.R.id.content, reportFragment, fragmentTag)
					.commit()
		}
	}
}
