/*
 * Hosts the wallet refill fragment under a toolbar with an up arrow and reports success to the
 * screen that started it. The fragment ends the activity through finishWithSuccess, which sets
 * RESULT_OK before finishing so the caller receives that result. Callers build the launch intent
 * with createIntent.
 */
package by.zalrezo.vas.ui.walletrefill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.vas.R

import views.bindView

@StabilityInferred(parameters = 0)
class WalletRefillActivity : BaseActivity() {

    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            title = getString(R.string.wallet_refill_title)
            setDisplayHomeAsUpEnabled(true)
        }
    }


    fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_refill)
        setUpToolbar()

        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start keeps a single fragment in the content container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, WalletRefillFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up acts like back, and the return value still comes from the superclass.
            onBackPressed()
            super.onOptionsItemSelected(item)
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, WalletRefillActivity::class.java)
        }
    }
}
