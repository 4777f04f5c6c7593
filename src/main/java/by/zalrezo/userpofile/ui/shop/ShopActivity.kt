/*
 * Hosts the shop screen: the launching intent carries either a string account id or a long custom
 * shop id, and both are read lazily and handed to a ShopFragment placed in the layout's container.
 * Each companion factory writes exactly one of the two extras, so the other property reads back as
 * null. The dependency component is built on its first access from the activity's dependencies.
 */
package by.zalrezo.userpofile.ui.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.userpofile.R
import userprofile.shop.di.DaggerShopComponent
import userprofile.shop.di.ShopFeatureInjector
import userprofile.shop.di.UserProfileFeatureDependencies
import app.di4.activityDependencies

class ShopActivity : BaseActivity() {

    companion object {
        private fun createComponent(activity: ShopActivity): ShopFeatureInjector {
            // The `as` cast throws if the object registered for UserProfileFeatureDependencies is
            // of another type.
            return DaggerShopComponent.builder().create(activity.activityDependencies().get(UserProfileFeatureDependencies::class.java) as UserProfileFeatureDependencies)
        }

        fun shopIntent(context: Context, accountId: String): Intent {
            return Intent(context, ShopActivity::class.java).apply {
                putExtra(KEY_ACCOUNT_ID, accountId)
            }
        }

        fun customShopIntent(context: Context, accountId: Long): Intent {
            return Intent(context, ShopActivity::class.java).apply {
                putExtra(KEY_CUSTOM_SHOP_ACCOUNT_ID, accountId)
            }
        }

        private const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        private const val KEY_CUSTOM_SHOP_ACCOUNT_ID = "KEY_CUSTOM_SHOP_ACCOUNT_ID"
    }

    /**
     * Null when the screen was opened through customShopIntent, because that factory never writes
     * this key.
     */
    val accountId: String? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getString(KEY_ACCOUNT_ID) }
    /**
     * Null when the screen was opened through shopIntent; the fragment gets both values and must
     * handle either being absent.
     */
    val customShopAccountId: Long? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getLongOrNull(KEY_CUSTOM_SHOP_ACCOUNT_ID) }


    /**
     * This uses the default synchronized lazy, unlike the two intent properties, and the component
     * is not created until something reads it.
     */
    val component: ShopFeatureInjector by lazy { createComponent(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.up_activity_shop)
        setupScreenContainer(this, R.id.up_shop_container)
        // Only add the fragment on first creation; it is restored automatically afterwards
        if (savedInstanceState == null) {
            showShopFragment()
        }
    }

    private fun showShopFragment() {
        // Replace, rather than add, keeps one shop fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.up_shop_container, ShopFragment.newInstance(accountId, customShopAccountId)).commit()
    }
}
