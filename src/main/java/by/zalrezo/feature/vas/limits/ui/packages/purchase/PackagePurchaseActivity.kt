/*
 * Hosts the package purchase screen. It reads an optional category id from its intent and passes
 * it to PackagePurchaseFragment, which it puts in the container. Callers build the intent with
 * createIntent, so the extra key stays private.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.vas.limits.R
import views.bindView

class PackagePurchaseActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    /**
     * Read lazily on first use in onCreate. It is null when the intent carries no extras.
     */
    private val categoryId: Long? by lazy {
        intent.extras?.run {
            getLongOrNull(EXTRA_CATEGORY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_package_purchase)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The fragment is replaced on every onCreate, including after recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PackagePurchaseFragment.newInstance(categoryId))
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow just finishes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val EXTRA_CATEGORY = "EXTRA_CATEGORY"

        fun createIntent(context: Context, categoryId: Long?): Intent {
            return Intent(context, PackagePurchaseActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY, categoryId)
            }
        }
    }
}
