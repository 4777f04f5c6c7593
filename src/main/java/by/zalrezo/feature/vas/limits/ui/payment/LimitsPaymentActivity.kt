/*
 * Hosts the limits payment screen. It shows a toolbar with an Up button and places
 * LimitsPaymentFragment in the container, passing it the package type, ad id and category read
 * from the launching intent. createIntent writes the extras that the lazy properties later read,
 * so callers start this activity through it.
 */
package by.zalrezo.feature.vas.limits.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.model.VasLimitPackageType
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType as LimitPackage

class LimitsPaymentActivity : BaseActivity() {

    /**
     * Read lazily without locking, which fits access from the main thread in onCreate. The cast
     * needs the extra to be present, and createIntent always puts it.
     */
    private val limitPackage: VasLimitPackageType by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<Parcelable>(LIMIT_PACKAGE_TYPE) as VasLimitPackageType
    }

    private val adId: Long? by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent?.extras?.getLongOrNull(AD_ID)
    }

    private val category: Long by lazy(mode = LazyThreadSafetyMode.NONE) {
        // An absent category extra reads as -1L.
        intent.getLongExtra(CATEGORY, -1L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_limits_payment)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Adds the fragment only on first create; after recreation the restored instance is kept.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                LimitsPaymentFragment.newInstance(
                    packageType = limitPackage,
                    adId = adId,
                    category = category,
                )
            )
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes this screen rather than navigating to a parent activity.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val LIMIT_PACKAGE_TYPE = "LIMIT_PACKAGE_TYPE"
        private const val AD_ID = "AD_ID"
        private const val CATEGORY = "CATEGORY"

        /**
         * The package DTO is converted to VasLimitPackageType so it can travel as a Parcelable
         * extra; adId and category may be null.
         */
        fun createIntent(context: Context, adId: Long?, category: Long?, packageType: LimitPackage): Intent {
            return Intent(context, LimitsPaymentActivity::class.java)
                .putExtra(LIMIT_PACKAGE_TYPE, VasLimitPackageType.fromDto(packageType))
                .putExtra(AD_ID, adId)
                .putExtra(CATEGORY, category)
        }
    }
}
