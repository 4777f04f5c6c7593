/*
 * Lets the user pick a category by drilling down from parents to a child. The activity-scoped
 * CategoryChooserVM loads categories, and its state switches a ViewAnimator between the progress,
 * error and content children. Its selectedCategory drives the flow. A parent is stored in the
 * result intent, its subcategories replace the list fragment and its name becomes the title. A
 * child is stored and the activity finishes with RESULT_OK. CategoryChooserFragment instances get
 * the same view model and report taps to it.
 */
package by.zalrezo.feature.vas.limits.ui.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import views.bindView
import by.zalrezo.category.model.Category
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import javax.inject.Inject

class CategoryChooserActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, CategoryChooserActivity::class.java)

        /**
         * Keys under which the chosen parent and child categories are returned in the result
         * intent.
         */
        const val EXTRA_PARENT_CATEGORY = "EXTRA_PARENT_CATEGORY"
        const val EXTRA_CHILD_CATEGORY = "EXTRA_CHILD_CATEGORY"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var categoryChooserVM: CategoryChooserVM

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(R.id.error)
    private val retry: Button by bindView(by.zalrezo.re.ui.R.id.retry)

    /**
     * One intent is reused across selections, so a child picked after drilling into a parent is
     * returned along with that parent's extra.
     */
    private val result = Intent()

    /**
     * Gets the Dagger component factory registered as an application system service and injects
     * viewModelFactory from LimitsComponent; setupViewModel needs this done first.
     */
    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_chooser)
        // Views are set up before the view model because its observers and the first load touch
        // the bound views.
        setupViews()
        setupViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button, shown as a close icon, finishes without calling setResult, so the
        // caller gets the default canceled result.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onCategoryChosen() {
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun setupViewModel() {
        // Scoped to this activity, so fragments that ask with the activity as owner get this same
        // instance.
        categoryChooserVM = ViewModelProvider(this, viewModelFactory).get(CategoryChooserVM::class.java)
        categoryChooserVM.state.observe(this, {
            // Each state shows the animator child with the matching view id
            when (it) {
                is CategoryChooserVM.ViewState.LoadingState -> {
                    // indexOfFirst returns -1 when no child has the id; for example, with
                    // displayedChild 0 and index -1, require throws IllegalArgumentException.
                    val index = animator.children.indexOfFirst { child -> child.id == R.id.progress }
                    if (animator.displayedChild != index) {
                        require(index >= 0) { "View with ID ${R.id.progress} not found." }
                        animator.displayedChild = index
                    }
                }
                is CategoryChooserVM.ViewState.ErrorState -> {
                    val index = animator.children.indexOfFirst { child -> child.id == R.id.error }
                    if (animator.displayedChild != index) {
                        require(index >= 0) { "View with ID ${R.id.error} not found." }
                        animator.displayedChild = index
                    }
                    // Error details are bound on every error state, even when the error child was
                    // already displayed.
                    error.setupError(it.error)
                }
                is CategoryChooserVM.ViewState.LoadedState -> {
                    val index = animator.children.indexOfFirst { child -> child.id == R.id.content }
                    if (animator.displayedChild != index) {
                        require(index >= 0) { "View with ID ${R.id.content} not found." }
                        animator.displayedChild = index
                    }
                    // Each loaded state puts the top-level list back into the container.
                    showCategories(it.categories)
                }
            }
        })
        categoryChooserVM.selectedCategory.observe(this) {
            when (it) {
                is Category.ParentCategory -> {
                    // A parent choice only drills down: the activity stays open and waits for a
                    // child.
                    result.putExtra(EXTRA_PARENT_CATEGORY, it)
                    showCategories(it.subcategories)
                    title = it.name
                }
                is Category.ChildCategory -> {
                    // A child choice ends the flow.
                    result.putExtra(EXTRA_CHILD_CATEGORY, it)
                    onCategoryChosen()
                }
            }
        }

        // The first load starts only after both observers are attached.
        startCategoryFlow()
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.limits_toolbar_close)
        }
        retry.setOnClickListener {
            // Retry reruns the same load used on creation.
            startCategoryFlow()
        }
    }

    private fun showCategories(categories: List<Category>) {
        // replace swaps the current list fragment without a back stack entry, so Back leaves the
        // activity instead of returning to the parent level.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, CategoryChooserFragment.newInstance(categories))
                .commit()
    }

    private fun startCategoryFlow() {
        categoryChooserVM.loadCategories()
    }
}
