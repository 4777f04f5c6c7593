/*
 * Hosts the report-reason screen. On creation it places a ReportReasonFragment, built from the
 * launching intent's extras, over the whole content area. The companion builds the launch intents,
 * and one of them adds partner id, item type and item id extras, which reach the fragment through
 * those extras.
 */
package com.fenlelia.messaging.core.report.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import reportreason.ReportReasonFragment

open class ReportUserActivity : AppCompatActivity() {

    fun showReportFragment() {
        val fragmentManager = supportFragmentManager
        // It looks up an existing fragment by tag first, so a fragment the manager already holds
        // is reused rather than rebuilt.
        var reportReasonFragment = fragmentManager.findFragmentByTag(ReportReasonFragment.tag())

        if (null == reportReasonFragment) {
            reportReasonFragment = ReportReasonFragment.newInstance(
                intent.extras,
            )
        }
        // The type check also covers another kind of fragment registered under the same tag; in
        // that case nothing is committed.
        if (reportReasonFragment is ReportReasonFragment) {
            fragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    reportReasonFragment,
                    ReportReasonFragment.tag(),
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showReportFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up navigation runs the back handling and then calls finish, so the activity closes
            // even if the back handling did not close it.
            onBackPressed()
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context): Intent = Intent(context, ReportUserActivity::class.java)

        fun createIntentWithExtras(
            context: Context,
            partnerId: String,
            itemType: String,
            itemId: String,
        ): Intent {
            return createIntent(context).apply {
                putExtra("PARTNER_ID", partnerId)
                putExtra("ITEM_TYPE", itemType)
                putExtra("ITEM_ID", itemId)
            }
        }
    }
}
