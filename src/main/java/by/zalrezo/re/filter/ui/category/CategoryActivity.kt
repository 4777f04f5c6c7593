package by.zalrezo.re.filter.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.di.FilterFeatureComponent
import by.zalrezo.re.filter.ui.category.fragment.CategoriesFragment
import by.zalrezo.re.filter.ui.category.fragment.ParentsFragment
import views.bindView

/**
 * Category picker of the filter: the parent categories first ([ParentsFragment]), then the
 * children of the chosen parent ([CategoriesFragment], on the back stack). The fragments set the
 * [toolbar] title and write the choice into the filter.
 */
class CategoryActivity : BaseActivity() {

    val toolbar: Toolbar by bindView(R.id.toolbar)

    private val source: String by lazy { intent?.getStringExtra(KEY_SOURCE) ?: "" }

    private val applyFilterOnClose: Boolean by lazy { intent?.getBooleanExtra(KEY_APPLY_FILTER_ON_CLOSE, false) ?: false }

    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
            .get(applicationContext, FilterFeatureComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity_category)
        setupScreenContainer(this, R.id.filter_category_screen_container)
        setSupportActionBar(toolbar)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ParentsFragment.newInstance(applyFilterOnClose))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /** Opens the children of [parentId]; Back returns to the parents. */
    fun showCategories(title: String, parentId: Long) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CategoriesFragment.newInstance(title, parentId, source, applyFilterOnClose))
            .addToBackStack(null)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    companion object {
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_APPLY_FILTER_ON_CLOSE = "KEY_APPLY_FILTER_ON_CLOSE"
        private const val KEY_NEED_EDITABLE_CATEGORY = "KEY_NEED_EDITABLE_CATEGORY"

        /**
         * [applyFilterOnClose]: the choice is applied to the filter when the picker closes (for
         * callers outside the filters screen, which applies it itself). [needEditableCategory] is
         * passed on as an extra; no screen of this picker reads it.
         */
        fun intent(
            context: Context,
            source: String,
            applyFilterOnClose: Boolean = false,
            needEditableCategory: Boolean = false
        ) = Intent(context, CategoryActivity::class.java).apply {
            putExtra(KEY_SOURCE, source)
            putExtra(KEY_NEED_EDITABLE_CATEGORY, needEditableCategory)
            putExtra(KEY_APPLY_FILTER_ON_CLOSE, applyFilterOnClose)
        }
    }
}
