package by.zalrezo.feature.vas.limits.ui.packages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import by.zalrezo.re.core.di.DaggerComponentsFactory

/**
 * The user's limit packages (VasLimitsFeatureApi.userPackages): a toolbar with up navigation over
 * UserPackagesContainerFragment, hosted the way PackagePurchaseActivity hosts its fragment. The
 * view is built in code (toolbar + R.id.container), as no layout for this screen is in the sources.
 */
class UserPackagesActivity : BaseActivity() {

    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = Toolbar(this).apply { id = R.id.toolbar }
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Only on first creation: after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, UserPackagesContainerFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun openUserPackages(context: Context): Intent = Intent(context, UserPackagesActivity::class.java)
    }
}
