/*
 * Runs a two-step category picker and returns the choice to its caller. It reads a list of parents
 * from its intent and shows them in a CategoryFragment. When the fragment reports a parent,
 * selectParent either pushes a second CategoryFragment for that parent's categories or finishes
 * right away. finishWithCategory records the chosen category and returns both choices as extras
 * with RESULT_OK. The selectedParent and selectedCategory fields survive recreation through the
 * saved-instance bundle. Callers should build the intent with newIntent, because reading parents
 * throws when the extra is absent.
 */
package by.zalrezo.solranor.ui.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import views.bindView
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import by.zalrezo.core.android.activity.BaseActivity

class CategoryActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(by.zalrezo.re.ui.R.id.toolbar)

    /**
     * This is read lazily on first access, which is the first showParents call. checkNotNull
     * throws IllegalStateException if the activity was started without the KEY_PARENTS extra.
     */
    val parents: List<ParentEntity> by lazy {
        checkNotNull(intent.getParcelableArrayListExtra<ParentEntity>("KEY_PARENTS")) {
            "CategoryActivity must be started with parents extra"
        }
    }


    /**
     * selectParent and finishWithCategory set these fields, and onSaveInstanceState and onCreate
     * carry them across recreation.
     */
    var selectedParent: ParentEntity? = null
    var selectedCategory: CategoryEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solranor_activity_categories)
        setupScreenContainer(this, R.id.solranor_categories_screen_container)
        setupToolbar()

        // The parents fragment is added only on first creation. On recreation the FragmentManager
        // restores the fragments and back stack itself, and replacing here would throw them away.
        if(savedInstanceState == null) {
            showParents()
        } else {
            selectedParent = savedInstanceState.getParcelable("KEY_SELECTED_PARENT")
            selectedCategory = savedInstanceState.getParcelable("KEY_SELECTED_CATEGORY")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            // Sending Up to the back dispatcher pops the categories fragment back to the parent
            // list. When only the parent list is showing, it finishes the activity.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("KEY_SELECTED_PARENT", selectedParent)
        outState.putParcelable("KEY_SELECTED_CATEGORY", selectedCategory)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(by.zalrezo.resources.R.string.categories)
    }

    private fun showParents() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, CategoryFragment.newInstance(parents), "parents")
                .commit()
    }

    fun showCategories(parentEntity: ParentEntity) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, CategoryFragment.newInstance(parentEntity), "categories")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit()
    }

    fun selectParent(parent: ParentEntity) {
        selectedParent = parent

        // The booking parent skips the category list and is selected right away.
        if (parent.value != 25000L) {
            showCategories(parent)
        } else {
            val categoryEntity = CategoryEntity(25010L, "Booking")
            finishWithCategory(categoryEntity)
        }
    }

    /**
     * Each extra is put only when its field is non-null. If this runs without an earlier
     * selectParent, the result carries the category only.
     */
    fun finishWithCategory(categoryEntity: CategoryEntity) {
        selectedCategory = categoryEntity
        setResult(Activity.RESULT_OK, Intent().apply {
            selectedParent?.let {
                putExtra("KEY_SELECTED_PARENT", it)
            }
            selectedCategory?.let {
                putExtra("KEY_SELECTED_CATEGORY", it)
            }
        })
        finish()
    }

    companion object {

        fun newIntent(context: Context, parents: List<ParentEntity>): Intent {
            return Intent(context, CategoryActivity::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
                // only ArrayList.
                putParcelableArrayListExtra("KEY_PARENTS", ArrayList(parents))
            }
        }
    }
}
