/*
 * Shows a UserFeedbackFragment for one user id taken from the launching intent. createIntent puts
 * the id under KEU_USER_ID. onCreate inflates the layout, adds the fragment only on a fresh start,
 * and then installs the toolbar as the action bar with a back arrow. Tapping that arrow finishes
 * the activity.
 */
package by.zalrezo.userpofile.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import binding.BindViews
import compat.ContextResources
import feedbacklist.UserFeedbackFragment
import userprofile.R

class UserFeedbackActivity : BaseActivity() {

    val toolbar: Toolbar by BindViews.bindView(this, R.id.toolbar)
    /**
     * The extra is read only on first access, and a missing extra gives -1.
     */
    val userIdLazy = lazy { intent.getLongExtra(KEU_USER_ID, -1) }

    val userId: Long by userIdLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_feedback)
        addFragmentIfNeeded(savedInstanceState)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity but still goes on to super, whose return value is
        // used.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun addFragmentIfNeeded(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.feedback_container, UserFeedbackFragment.newInstance(userId))
                .commit()
        }
    }

    fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.user_feedback_title)
        toolbar.navigationIcon = ContextResources.getDrawable(this, R.drawable.ic_arrow_back)
    }

    companion object {
        const val KEU_USER_ID = "KEU_USER_ID"

        fun createIntent(context: Context, userId: Long): Intent {
            return Intent(context, UserFeedbackActivity::class.java).also {
                it.putExtra(KEU_USER_ID, userId)
            }
        }
    }
}
